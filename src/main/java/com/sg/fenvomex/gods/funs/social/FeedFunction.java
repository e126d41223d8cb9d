/*
 * Opens the Umeng share panel over the calling activity, then attaches a post listener that shows
 * a long toast when a share starts and when it completes. The listener is kept in a static field
 * so each call can unregister the one the previous call added before registering its own.
 */
package com.sg.fenvomex.gods.funs.social;

import android.content.Context;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class FeedFunction implements FREFunction {

	public static final String TAG = "com.sg.fenvomex.gods.funs.social.FeedFunction";
	
	/**
	 * Set from the activity on every call, and the toasts read it only when they fire, so they use
	 * whatever activity the latest call stored.
	 */
	public Context context;

	/** The listener the last call registered; the next call unregisters it first. */
	private static SocializeListeners.SnsPostListener registered;

	@Override
	public FREObject call(FREContext freContext, FREObject[] args) {
		this.context = freContext.getActivity();
		UMSocialService controller = UMServiceFactory
				.getUMSocialService("测试分享", RequestType.SOCIAL);
		controller.openShare(freContext.getActivity(), false);
		
		// you can also add customize listener here
		SocializeListeners.SnsPostListener mSnsListener = new SocializeListeners.SnsPostListener() {
			@Override
			public void onStart() {
				Toast.makeText(context, "ActionBarExample callback on onStart",
						Toast.LENGTH_LONG).show();
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int eCode,
					SocializeEntity entity) {
				Toast.makeText(context,
						"ActionBarExample callback on onComplete",
						Toast.LENGTH_LONG).show();
			}
		};
		// The controller returned for the same descriptor keeps one listener, the last call's.
		controller.unregisterListener(registered);
		// Stored before registering, so the next call removes exactly this instance.
		registered = mSnsListener;
		controller.registerListener(mSnsListener);
		return null;
	}

}
