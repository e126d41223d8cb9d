/*
 * Native extension entry point that picks one of three context classes by comparing the requested
 * context type with the names of its ANEContext constants. Its dispose and initialize hooks only
 * log.
 */
package com.sg.fenvomex.gods;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.sg.fenvomex.gods.context.AnalyticsContext;
import com.sg.fenvomex.gods.context.FeedbackContext;
import com.sg.fenvomex.gods.context.SocialContext;

public class UmengANE implements FREExtension{
	
	public enum ANEContext{
		
		ANALYTICS,
		
		FEEDBACK,
		
		SOCIAL,
		
     	
	}
    public static final String TAG = "com.sg.fenvomex.gods.UmengANE";

	@Override
	public FREContext createContext(String contextType) {
		FREContext context = null;
	
		// Each check calls equals on the constant's name, so a null type does not throw. An
		// unmatched or null type returns null; for example, feedback in lower case yields null.
		if (ANEContext.FEEDBACK.toString().equals(contextType))
		{
			context = new FeedbackContext();
		}
		else if (ANEContext.ANALYTICS.toString().equals(contextType))
		{
			context = new AnalyticsContext();
		}
		else if (ANEContext.SOCIAL.toString().equals(contextType))
		{
			context = new SocialContext();
		}

		return context;
	}
	

	@Override
	public void dispose() {
        Log.d(TAG, "UmengANE dispose");
	}

	@Override
	public void initialize() {
        Log.d(TAG, "UmengANE initialize");

	}

}
