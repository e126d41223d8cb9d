/*
 * Builds a fresh map on each getFunctions call that binds the exact name SEND to a new
 * SendFunction, which callers must use to reach it. getTag returns this class's tag.
 */
package com.sg.fenvomex.gods.util.context;

import com.adobe.fre.FREFunction;
import com.sg.fenvomex.gods.util.funs.SendFunction;

import java.util.HashMap;
import java.util.Map;

public class SmsContext extends ContextBase {
	public static final String TAG = "com.sg.fenvomex.gods.util.context.SmsContext";

	public static enum FUNS {
		SEND;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put(FUNS.SEND.toString(), new SendFunction());

		return functionMap;
	}

	public String getTag() {
		return TAG;
	}

}
