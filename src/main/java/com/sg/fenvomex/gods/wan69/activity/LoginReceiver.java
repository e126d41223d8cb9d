/*
 * Receives the login result broadcast that LoginFunction sends and forwards the user id to
 * ActionScript as a LOGIN_RECEIVE status event on the context it was built with; prepare must
 * stamp each outgoing intent, since onReceive drops any intent without the token.
 */
package com.sg.fenvomex.gods.wan69.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.adobe.fre.FREContext;
import com.sg.fenvomex.gods.wan69.context.AccountContext;

import java.util.UUID;

public class LoginReceiver extends BroadcastReceiver{
	public static final String LOGINRECEIVER_ACTION = "com.sg.fenvomex.gods.wan69.activity.loginreceiver";
	private static final String EXTRA_TOKEN = "com.sg.fenvomex.gods.wan69.activity.loginreceiver.token";
	private static final String TOKEN = UUID.randomUUID().toString();
	private FREContext _context;
	public static void prepare(Intent intent, Context context){
		intent.setPackage(context.getPackageName());
		intent.putExtra(EXTRA_TOKEN, TOKEN);
	}
	public LoginReceiver(FREContext context){
		_context = context;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		if (!TOKEN.equals(intent.getStringExtra(EXTRA_TOKEN))) {
			return;
		}
		Bundle bundle = intent.getExtras();
		// Passing the token check means extras exist, so bundle is non-null; getInt gives 0 when
		// "uid" is missing or not an int, so the event then carries "0".
		int uid = bundle.getInt("uid");
		_context.dispatchStatusEventAsync(AccountContext.LOGIN_RECEIVE, String.valueOf(uid));
	}

}
