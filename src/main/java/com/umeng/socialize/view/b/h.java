package com.umeng.socialize.view.b;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socom.net.o;

/**
 * 删除授权监听者。
 * 
 */
class h implements SocializeListeners.SocializeClientListener {
	final e a_3;
	
	private final e.a b;

	private final p c_2;

	/**
	 * 构造一个删除授权监听者
	 * 
	 * @param argManager
	 *            账号管理类
	 * @param callback
	 *            刷新过账号信息回调
	 * @param accPlatform
	 *            平台
	 */
	h(e argManager, e.a callback,
			p accPlatform) {
		this.a_3 = argManager;
		this.b = callback;
		this.c_2 = accPlatform;
	}

	@Override
	public void onComplete(int status, SocializeEntity entity) {
		// e is cleared on status 200, with or without a callback.
		if (status == 200) {
			this.c_2.e = false;
		}
		if (this.b != null) {
			if (status == 200) {
				this.b.a(o.a.SUCCESS);
			} else {
				this.b.a(o.a.FAIL);
			}
		}
		// STABLE is set regardless of status, pairing with SYNC from onStart.
		a_3.a(e.c.STABLE);
	}

	@Override
	public void onStart() {
		a_3.a(e.c.SYNC);
		if (this.b != null) {
			this.b.a();
		}
	}
}
