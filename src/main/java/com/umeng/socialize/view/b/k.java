/*
 * Wraps a caller's callback for a bind, forwarding the start notice and the result. It sets the
 * platform's e on SUCCESS, which i already did whenever the uid was non-empty.
 */
package com.umeng.socialize.view.b;

import com.umeng.socialize.bean.p;
import com.umeng.socom.net.o;

class k implements e.a {

	final e manager;
	private final e.a callback;

	private final p accPlatform;

	/**
	 * 构造一个绑定回调
	 * 
	 * @param manager
	 *            账号管理类
	 * @param callback
	 *            刷新过帐号信息回调
	 * @param accPlatform
	 *            平台
	 */
	k(e manager, e.a callback,
			p accPlatform) {
		this.manager = manager;
		this.callback = callback;
		this.accPlatform = accPlatform;
	}

	@Override
	public void a() {
		if (callback != null) {
			callback.a();
		}
	}

	@Override
	public void a(o.a state) {
		// The flag is set before forwarding, so the inner callback sees e true on SUCCESS.
		if (state == o.a.SUCCESS) {
			this.accPlatform.e = true;
		}

		if (this.callback != null) {
			callback.a(state);
		}
	}

}
