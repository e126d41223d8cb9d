// Stand-in for Adobe AIR's native extension API (com.adobe.fre): wraps one ActionScript value.
package com.adobe.fre;

public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    /**
     * Never throws FREWrongThreadException here, unlike AIR, which throws it when an FREObject is
     * made off the thread AIR called the function on.
     */
    public static FREObject newObject(boolean value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    private <T> T as(Class<T> type) throws FRETypeMismatchException {
        if (!type.isInstance(value)) {
            throw new FRETypeMismatchException("not a " + type.getSimpleName() + ": " + value);
        }
        return type.cast(value);
    }

    public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException,
            FREWrongThreadException {
        return as(Boolean.class);
    }

    public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException,
            FREWrongThreadException {
        return as(Integer.class);
    }

    public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException,
            FREWrongThreadException {
        return as(String.class);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
