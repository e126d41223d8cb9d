/*
 * Builds a fresh map on each getFunctions call that binds the exact name ALERTDIALOG to a new
 * AlertDialogFunction, which callers must use to reach it. getTag returns this class's tag.
 */
package com.sg.fenvomex.gods.util.context;

import com.adobe.fre.FREFunction;
import com.sg.fenvomex.gods.util.funs.AlertDialogFunction;

import java.util.HashMap;
import java.util.Map;

public class UtilContext extends ContextBase {
	public static final String TAG = "com.sg.fenvomex.gods.util.context.UtilContext";

	public static enum FUNS {
		ALERTDIALOG;
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put(FUNS.ALERTDIALOG.toString(), new AlertDialogFunction());

		return functionMap;
	}

	public String getTag() {
		return TAG;
	}

}
