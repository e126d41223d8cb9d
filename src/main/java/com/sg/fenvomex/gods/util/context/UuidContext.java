/*
 * Builds a fresh map on each getFunctions call that binds the exact name CREATE to a new
 * CreateFunction, which callers must use to reach it. getTag returns this class's tag.
 */
package com.sg.fenvomex.gods.util.context;

import com.adobe.fre.FREFunction;
import com.sg.fenvomex.gods.util.funs.CreateFunction;

import java.util.HashMap;
import java.util.Map;

public class UuidContext extends ContextBase {
	public static final String TAG = "com.sg.fenvomex.gods.util.context.UuidContext";
	
	
	public static enum FUNS {
		CREATE;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put(FUNS.CREATE.toString(), new CreateFunction());
		
		return functionMap;
	}

	public String getTag() {
		return TAG;
	}

}
