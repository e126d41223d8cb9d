/*
 * Tracks the friend list of one usid. The constructor gets a social service for the descriptor.
 * a() asks that service for the friends, passing a new d built on this object, and a(String) reads
 * the friend cache. The a interface declares callbacks for refresh start, first load, refreshed
 * list and failure.
 */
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
	static final String TAG = b.class.getName();

	Context context;

	/** 列出其好友的usid */
	String usid;

	/** 好友缓存 */
	FriendStore friendStore = new FriendStore();

	/** 当前显示的好友列表 */
	List<UMFriend> friends;

	Handler handler = new c(this);

	a listener;

	private UMSocialService service;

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
		this.context = context;
		this.usid = usid;
		this.listener = listener;
		this.service = UMServiceFactory.getUMSocialService(descriptor, RequestType.SOCIAL);
	}

	/**
	 * Reads friendStore only; the service is not contacted.
	 */
	List<UMFriend> a(String usid) {
		return friendStore.a(usid);
	}

	/**
	 * 刷新好友列表
	 */
	public void a() {
		// Returns nothing; any result reaches the d object passed here.
		service.getFriends(context, new d(this), usid);
	}

}
