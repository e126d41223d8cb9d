// Stand-in for the Umeng social SDK (com.umeng.socialize): tells the user a failed status.
package com.umeng.socialize.bean;

import android.content.Context;
import android.widget.Toast;

public class q {
    public static void a(Context context, int status, String message) {
        Toast.makeText(context, message != null ? message : "操作失败 (" + status + ")",
                Toast.LENGTH_SHORT).show();
    }
}
