/*
 * Shows the billing library's exit prompt over the context's activity and returns null at once.
 * The user's later choice reaches ActionScript as an asynchronous status event.
 */
package com.sg.fenvomex.ane.gamebase.funs;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ExitFunction implements FREFunction {
    public static final String TAG = "com.sg.fenvomex.ane.gamebase.funs.ExitFunction";

    private FREContext _context = null;

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        Log.d(TAG, "GamebaseANE exit: ");
        // The anonymous callbacks read this field when they fire, so they dispatch to whichever
        // context the most recent call stored.
        _context = freContext;
        GameInterface.exit(freContext.getActivity(), new GameInterface.GameExitCallback() {
            @Override
            public void onCancelExit() {
                // A cancel arrives as code TAG with level 0, and a confirm arrives with level 1.
                _context.dispatchStatusEventAsync(TAG, "0");
            }

            @Override
            public void onConfirmExit() {
                _context.dispatchStatusEventAsync(TAG, "1");
            }
        });
        return null;
    }
}
