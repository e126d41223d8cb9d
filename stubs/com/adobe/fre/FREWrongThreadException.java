// Stand-in for Adobe AIR's native extension API (com.adobe.fre).
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
    public FREWrongThreadException(String message) {
        super(message);
    }
}
