// Stand-in for Adobe AIR's native extension API (com.adobe.fre).
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
    public FREInvalidObjectException(String message) {
        super(message);
    }
}
