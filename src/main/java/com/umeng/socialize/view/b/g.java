/*
 * Handles a user-info fetch. onStart sets SYNC and then calls callback.a(). onComplete first marks
 * platforms found in the locally stored map, then applies server accounts on success. It reports
 * the result to the callback and finally returns the state to STABLE.
 */
package com.umeng.socialize.view.b;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.bean.q;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socom.net.o;

import java.util.Map;
import java.util.Set;

class g implements SocializeListeners.FetchUserListener {
	final e manager;
	private final e.a callback;
	
	g(e manager, e.a callback){
		this.manager = manager;
		this.callback = callback;
	}

    @Override
    public void onComplete(int status, SocializeUser user) {

        Map<SHARE_MEDIA, String> snsMap = com.umeng.socialize.a.d.a(manager.context);
        // This local marking happens whatever the status, so a failed fetch can still set e and g.
        if (snsMap != null && snsMap.size() > 0) {
            Set<SHARE_MEDIA> platformSet = snsMap.keySet();
            for (p sp : manager.platforms) {
                SHARE_MEDIA platform = SHARE_MEDIA.convertToEmun(sp.a);
                if (platformSet.contains(platform)) {
                    sp.e = true;
                    sp.g = snsMap.get(platform);
                }
            }
        }

        // A null loginAccount leaves any earlier one in place rather than clearing it.
        if (status == 200 && user != null && user.accounts != null) {
            // 从用户信息提取已绑定账号信息
            if (user.loginAccount != null) {
                manager.loginAccount = user.loginAccount;
            }

            manager.a(user);
        } else {
            q.a(manager.context, status, null);
        }

        if (this.callback != null) {
            // The result depends only on status, so 200 with a null user or accounts still reports
            // SUCCESS.
            this.callback.a(status == 200 ? o.a.SUCCESS
                    : o.a.FAIL);
        }

        // This runs after the callback, so observers see STABLE only once the caller has had the
        // result.
        manager.a(e.c.STABLE);
    }

    @Override
    public void onStart() {
        manager.a(e.c.SYNC);

        if (callback != null) {
            callback.a();
        }
    }
}
