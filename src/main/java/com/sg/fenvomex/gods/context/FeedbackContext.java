/*
 * Context that exposes a single function under the key FEEDBACK and returns its TAG from its
 * getTag override of ContextBase.
 */
package com.sg.fenvomex.gods.context;

import com.adobe.fre.FREFunction;
import com.sg.fenvomex.gods.funs.feedback.FeedbackFunction;

import java.util.HashMap;
import java.util.Map;

public class FeedbackContext extends ContextBase {
	
	public static final String TAG = "com.sg.fenvomex.gods.context.FeedbackContext";

	
	
	public enum FUNS
	{
		//the very same names of functions in the AS
		FEEDBACK,

		
	}
	
	/**
	 * 定义所有需要暴露给ActionScript的接口
	 *
	 * @return Map
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {
		// The key is the enum constant's name, so it must equal the ActionScript function name
		// exactly, including case.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put(FUNS.FEEDBACK.toString(), new FeedbackFunction());
        return functionMap;
	}

	@Override
	public String getTag() {
		return TAG;
	}

}
