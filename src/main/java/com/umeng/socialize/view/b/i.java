package com.umeng.socialize.view.b;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socom.net.o;

class i implements SocializeListeners.OauthCallbackListener {
	final e manager;
	
	private final e.a callback;

	private final p accPlatform;

	/***
	 * 构造一个授权监听者
	 * 
	 * @param manager
	 *            账号管理类
	 * @param cb
	 *            刷新过帐号信息回调
	 * @param accPlatform
	 *            平台
	 */
	i(e manager, e.a cb,
			p accPlatform) {
		this.manager = manager;
		this.callback = cb;
		this.accPlatform = accPlatform;
	}

	@Override
	public void onComplete(Bundle value, SHARE_MEDIA platform) {
		// Success is judged only by a non-empty uid in the bundle; value is assumed non-null.
		// A successful authorization sets e, with or without a callback.
		if (!TextUtils.isEmpty(value.getString("uid"))) {
			this.accPlatform.e = true;
		}
		if (this.callback != null) {
			if (!TextUtils.isEmpty(value.getString("uid"))) {
				this.callback.a(o.a.SUCCESS);
			} else {
				this.callback.a(o.a.FAIL);

			}

		}
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA platform) {

		if (this.callback != null) {
			// Errors never change e, so the platform keeps its previous bound state.
			this.callback.a(o.a.FAIL);
		}

	}

}
