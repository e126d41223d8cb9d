// Stand-in for the Umeng social SDK (com.umeng.socialize): the platforms a service's config lists.
package com.umeng.socialize.common;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.p;

import java.util.ArrayList;
import java.util.List;

public class i {
    public static List<p> a(Context context, SocializeConfig config) {
        List<p> list = new ArrayList<p>();
        for (SHARE_MEDIA media : config.getPlatforms()) {
            list.add(new p(media.toString()));
        }
        return list;
    }
}
