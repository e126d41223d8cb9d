// Stand-in for the Umeng social SDK (com.umeng.socialize): a failed social request.
package com.umeng.socialize.exception;

public class SocializeException extends Exception {
    public SocializeException(String message) {
        super(message);
    }
}
