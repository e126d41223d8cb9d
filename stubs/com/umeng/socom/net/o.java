// Stand-in for the Umeng common library (com.umeng.socom.net): the outcome of a request.
package com.umeng.socom.net;

public class o {
    public enum a {
        SUCCESS, FAIL
    }
}
