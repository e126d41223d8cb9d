// Stand-in for the Umeng social SDK (com.umeng.socialize): the platforms signed in on this device,
// with their usids, kept in SharedPreferences.
package com.umeng.socialize.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class d {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("umeng_socialize_sns", Context.MODE_PRIVATE);
    }

    public static Map<SHARE_MEDIA, String> a(Context context) {
        Map<SHARE_MEDIA, String> map = new HashMap<SHARE_MEDIA, String>();
        for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet()) {
            map.put(SHARE_MEDIA.convertToEmun(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return map;
    }

    /** Stores the usid of a signed-in platform, or removes the platform when usid is null. */
    public static void a(Context context, SHARE_MEDIA platform, String usid) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (usid == null) {
            editor.remove(platform.toString());
        } else {
            editor.putString(platform.toString(), usid);
        }
        editor.commit();
    }
}
