package com.umeng.socialize.view.b;

import com.umeng.socialize.bean.p;
import com.umeng.socom.net.o;

class k implements e.a {

	final e a_3;
	private final e.a b;

	private final p c;

	/**
	 * 构造一个绑定回调
	 * 
	 * @param argManager
	 *            账号管理类
	 * @param callback
	 *            刷新过帐号信息回调
	 * @param accPlatform
	 *            平台
	 */
	k(e argManager, e.a callback,
			p accPlatform) {
		this.a_3 = argManager;
		this.b = callback;
		this.c = accPlatform;
	}

	@Override
	public void a() {
		if (b != null) {
			b.a();
		}
	}

	@Override
	public void a(o.a state) {
		// Sets the bound flag only on success, before passing the outcome on.
		if (state == o.a.SUCCESS) {
			this.c.e = true;
		}

		if (this.b != null) {
			b.a(state);
		}
	}

}
