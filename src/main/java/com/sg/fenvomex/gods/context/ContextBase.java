package com.sg.fenvomex.gods.context;

import android.util.Log;

import com.adobe.fre.FREContext;

/**
 * Base of the extension contexts: each names itself by getTag(), which dispose() reports.
 */
public abstract class ContextBase extends FREContext {

	/**
	 * This value is used both as the log tag and as the level of the dispose event.
	 */
	public abstract String getTag();

	@Override
	public void dispose() {
		Log.d(getTag(), "dispose");
		// Sends a "dispose" status event to ActionScript, with the context's tag as the level.
		dispatchStatusEventAsync("dispose", getTag());
	}

}
