/*
 * An AIR extension function that ignores its arguments, opens the Umeng feedback activity over the
 * context's activity and returns null to ActionScript.
 */
package com.sg.fenvomex.gods.funs.feedback;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.umeng.fb.FeedbackAgent;

/**
 * Opens the Umeng feedback screen for the host activity.
 */
public class FeedbackFunction implements FREFunction {

	public static final String TAG = "com.sg.fenvomex.gods.funs.feedback.FeedbackFunction";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		Log.d(TAG, "UmengANE feedback");
		new FeedbackAgent(context.getActivity()).startFeedbackActivity();
		return null;
	}

}
