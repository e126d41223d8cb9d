package com.umeng.socialize.view.b;

import android.content.Context;
import android.os.Handler;

import com.umeng.socialize.a.FriendStore;
import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.List;

/**
 * 好友列表更新器。
 * 
 */
public class b {
	static final String b = b.class.getName();

	Context h;

	/** 列出其好友的usid */
	String f;

	/** 好友缓存 */
	FriendStore k = new FriendStore();

	/** 当前显示的好友列表 */
	List<UMFriend> l;

	Handler n = new c(this);

	a o;

	private UMSocialService m;

	/**
	 * 好友列表更新监听者
	 */
	public static interface a {
		/** 开始刷新 */
		void a();

		/** 首次加载的列表 */
		void c(List<UMFriend> friends);

		/** 刷新后的列表 */
		void a(List<UMFriend> friends);

		/** 刷新失败 */
		void b();
	}

	public b(Context context, String descriptor, String usid, a listener) {
		this.h = context;
		this.f = usid;
		this.o = listener;
		this.m = UMServiceFactory.getUMSocialService(descriptor, RequestType.SOCIAL);
	}

	List<UMFriend> a(String usid) {
		return k.a(usid);
	}

	/**
	 * 刷新好友列表
	 */
	public void a() {
		m.getFriends(h, new d(this), f);
	}

}
