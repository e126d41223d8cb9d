// Stand-in for the Umeng common library's logger (com.umeng.socom.Log), writing to android.util.Log.
package com.umeng.socom;

public class Log {
    public static void c(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, msg);
    }
}
