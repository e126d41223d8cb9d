/*
 * Manages the platform list built from the service config and the bind state of each entry. It
 * starts platform work through the service: user info through g, authorization through i, and
 * deletion through h. c picks between the last two and wraps the result in k or j. Listeners g and
 * h move state between SYNC and STABLE through a(c). A real change reaches trigger f, which
 * notifies each registered observer.
 */
package com.umeng.socialize.view.b;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socom.net.o;

import java.util.ArrayList;
import java.util.List;

/**
 * 社交账号管理器。
 * 
 */
public class e {
	private static final String TAG = e.class.getName();

	private UMSocialService service;

	Context context;

	/** 支持的平台 **/
	List<p> platforms;

	/** 当前登录的账号 */
	SnsAccount loginAccount;

	public e(Context context, String apiKey) {
		this.context = context;
		// a(c) dereferences trigger, so both must be set before any request can call back.
		this.state = c.STABLE;
		this.trigger = new f(this);

		this.service = UMServiceFactory.getUMSocialService(apiKey,
				RequestType.SOCIAL);
		this.platforms = com.umeng.socialize.common.i.a(context,
				this.service.getConfig());
	}

	/**
	 * Matches every account against every platform by case-insensitive name. It stores the account
	 * and usid in h and g, and sets e only for a non-empty usid. Neither e nor f is ever cleared
	 * here. user.accounts must be non-null, which g checks first.
	 */
	void a(SocializeUser user) {
		for (SnsAccount ac : user.accounts) {
			for (p sp : this.platforms) {

				if (!TextUtils.isEmpty(sp.a)
						&& !TextUtils.isEmpty(ac.getPlatform())
						&& sp.a.equalsIgnoreCase(ac.getPlatform())) {
					sp.h = ac;
					sp.g = ac.getUsid();
					if (!TextUtils.isEmpty(sp.g)) {
						sp.e = true;
					}

					// 设置默认的分享平台
					try {
						// Unlike the match above, this test is case-sensitive. A null
						// default_platform throws, the catch swallows it, and f stays unchanged.
						if (user.default_platform.toString().equals(sp.a)) {
							sp.f = true;
						}
					} catch (Exception e) {

					}
				}
			}
		}
	}

	public List<p> a() {
		return platforms;
	}

	public static enum c {
		SYNC, STABLE;
	};

	/**
	 * 账号状态改变接口
	 * 
	 * 
	 */
	public static interface b {
		void a(c state);
	}

	public static interface a {

		void a();

		void a(o.a status);
	}

	public synchronized void a(p sp, a authCb) {

		service.deleteOauth(context, SHARE_MEDIA.convertToEmun(sp.a),
				new h(this, authCb, sp));
	}

	public void a(a authCb) {
		this.service.getUserInfo(context, new g(this,
				authCb));
	}

	// 社交监听者集合
	List<b> observers;

	/**
	 * 添加账号状态监听者。
	 * 
	 * @param observer
	 *            观察者对象
	 */
	public void a(b observer) {
		if (observers == null) {
			observers = new ArrayList<b>();
		}
		// Duplicates are found by equals and are logged, not added twice.
		if (observers.contains(observer)) {
			Log.d(TAG, "this OBListener has register..");
		} else {
			observers.add(observer);
		}
	}

	/**
	 * 触发器。当前状态改变时触发
	 */
	private b trigger;

	private c state;

	/**
	 * The trigger fires only on a real change, so a second SYNC from an overlapping request
	 * notifies nobody. Observers run while this object's lock is held.
	 */
	public synchronized void a(c state) {
		if (this.state != state) {
			this.state = state;
			this.trigger.a(state);
		}
	}

	public SnsAccount b() {
		return loginAccount;
	}

	/**
	 * 对媒体平台进行授权
	 */
	public synchronized void b(p sp,
			a authCallback) {

		// The start notice goes out before the request, because listener i has no onStart of its
		// own.
		if (authCallback != null) {
			authCallback.a();
		}

		this.service.doOauthVerify(context, SHARE_MEDIA.convertToEmun(sp.a),
				new i(this, authCallback, sp));

	}

	public void b(b observer) {
		if (observers != null && observers.contains(observer)) {
			observers.remove(observer);
		}
	}

	/**
	 * 切换授权状态：已授权则删除授权，否则进行授权
	 */
	public void c(p accPlatform, a authCallback) {
		// Example: e true sends a delete that j wraps; e false sends an authorization that k
		// wraps.
		if (accPlatform.e) {
			// 直接在unbind的回调里面处理绑定信息
			this.a(accPlatform, new j(this, authCallback, accPlatform));
		} else {
			this.b(accPlatform, new k(this, authCallback, accPlatform));
		}
	}

}
