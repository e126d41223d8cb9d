package com.sg.fenvomex.gods.wan69.funs.account;

import android.content.IntentFilter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sg.fenvomex.gods.wan69.activity.LoginReceiver;

/**
 * Registers a LoginReceiver bound to this context; each call adds another receiver, and this code
 * never unregisters any.
 */
public class ReceiverFunction implements FREFunction{
	public static final String TAG = "com.sg.fenvomex.gods.wan69.funs.account.ReceiverFunction";
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		LoginReceiver receiver = new LoginReceiver(context);
		context.getActivity().registerReceiver(receiver, new IntentFilter(LoginReceiver.LOGINRECEIVER_ACTION));
		return null;
	}

}
