package com.sg.fenvomex.gods.wan69.funs.account;

import android.content.IntentFilter;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sg.fenvomex.gods.wan69.activity.LoginReceiver;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a LoginReceiver bound to this context; a later call on the same context, or its
 * dispose, unregisters it, so each context has one receiver at most.
 */
public class ReceiverFunction implements FREFunction{
	public static final String TAG = "com.sg.fenvomex.gods.wan69.funs.account.ReceiverFunction";

	private static final Map<FREContext, LoginReceiver> receivers = new HashMap<FREContext, LoginReceiver>();
	
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		unregister(context);
		LoginReceiver receiver = new LoginReceiver(context);
		receivers.put(context, receiver);
		context.getActivity().registerReceiver(receiver, new IntentFilter(LoginReceiver.LOGINRECEIVER_ACTION));
		return null;
	}

	public static void unregister(FREContext context) {
		LoginReceiver receiver = receivers.remove(context);
		if (receiver != null) {
			context.getActivity().unregisterReceiver(receiver);
		}
	}

}
