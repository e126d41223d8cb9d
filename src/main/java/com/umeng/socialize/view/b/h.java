/*
 * Listens to a platform's delete-authorization request. onStart sets SYNC and then calls
 * callback.a(). onComplete reports SUCCESS for status 200 and FAIL otherwise.
 */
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
	final e manager;
	
	private final e.a callback;

	private final p accPlatform;

	/**
	 * 构造一个删除授权监听者
	 * 
	 * @param manager
	 *            账号管理类
	 * @param callback
	 *            刷新过账号信息回调
	 * @param accPlatform
	 *            平台
	 */
	h(e manager, e.a callback,
			p accPlatform) {
		this.manager = manager;
		this.callback = callback;
		this.accPlatform = accPlatform;
	}

	@Override
	public void onComplete(int status, SocializeEntity entity) {
		// e is cleared on status 200, with or without a callback.
		if (status == 200) {
			this.accPlatform.e = false;
		}
		if (this.callback != null) {
			if (status == 200) {
				this.callback.a(o.a.SUCCESS);
			} else {
				this.callback.a(o.a.FAIL);
			}
		}
		// STABLE is set on every completion, success or failure, so a failed delete does not leave
		// the state stuck at SYNC.
		manager.a(e.c.STABLE);
	}

	@Override
	public void onStart() {
		manager.a(e.c.SYNC);
		if (this.callback != null) {
			this.callback.a();
		}
	}
}
