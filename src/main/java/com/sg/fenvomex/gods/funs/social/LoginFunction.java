/*
 * Shows the Umeng social login dialog over the calling activity and returns null at once, without
 * waiting for a result. The args are not read, and the listener only defers to the library's
 * default success handling, so nothing is passed back to the caller.
 */
package com.sg.fenvomex.gods.funs.social;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class LoginFunction implements FREFunction {

	public static final String TAG = "com.sg.fenvomex.gods.funs.social.LoginFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		UMSocialService controller = UMServiceFactory
				.getUMSocialService("登陆", RequestType.SOCIAL);
		controller.showLoginDialog(context.getActivity(), new SocializeListeners.LoginListener() {

			@Override
			public void loginSuccessed(SHARE_MEDIA platform, boolean success) {
				super.loginSuccessed(platform, success);
			}
		});

		return null;
	}

}
