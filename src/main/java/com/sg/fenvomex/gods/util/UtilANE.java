/*
 * Serves as the Adobe AIR native-extension entry point: the runtime calls createContext with a
 * type string, and the matching enum constant's name selects a UUID, SMS or general-utility
 * context. initialize and dispose only log.
 */
package com.sg.fenvomex.gods.util;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.sg.fenvomex.gods.util.context.SmsContext;
import com.sg.fenvomex.gods.util.context.UtilContext;
import com.sg.fenvomex.gods.util.context.UuidContext;

public class UtilANE implements FREExtension {
	public static final String TAG = "com.sg.fenvomex.gods.util.UtilANE";
	public static enum ANEContext{UUID,SMS,UTIL};

	@Override
	public FREContext createContext(String contextType) {
		FREContext context = null;
	
		// Matching is exact and case-sensitive, so an unknown or null type returns a null context.
		if(ANEContext.UUID.toString().equals(contextType)){
			context = new UuidContext();
		}else if(ANEContext.SMS.toString().equals(contextType)){
			context = new SmsContext();
		}else if(ANEContext.UTIL.toString().equals(contextType)){
			context = new UtilContext();
		}
		
		return context;
	}

	@Override
	public void dispose() {
		Log.d(TAG, "UtilANE dispose");
	}

	@Override
	public void initialize() {
		Log.d(TAG, "UtilANE initialize");
	}

}
