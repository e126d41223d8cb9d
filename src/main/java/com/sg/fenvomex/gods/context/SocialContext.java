/*
 * Context that maps the names LOGIN and FEED to their social function classes for ActionScript and
 * returns its TAG from its getTag override.
 */
package com.sg.fenvomex.gods.context;

import com.adobe.fre.FREFunction;
import com.sg.fenvomex.gods.funs.social.FeedFunction;
import com.sg.fenvomex.gods.funs.social.LoginFunction;

import java.util.HashMap;
import java.util.Map;

public class SocialContext extends ContextBase {
	
	public static final String TAG = "com.sg.fenvomex.gods.context.SocialContext";

	public enum FUNS
	{
		//the very same names of functions in the AS
		LOGIN,
		FEED,
		
	}
	
	/**
	 * 定义所有需要暴露给ActionScript的接口
	 *
	 * @return Map
	 */
	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		// This LoginFunction is the one imported from the social package, not the billing
		// LoginFunction that shares its simple name.
		functionMap.put(FUNS.LOGIN.toString(), new LoginFunction());
		functionMap.put(FUNS.FEED.toString(), new FeedFunction());
        return functionMap;
	}

	@Override
	public String getTag() {
		return TAG;
	}

}
