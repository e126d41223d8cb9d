/*
 * Initialises the billing library against the context's activity and returns null. The two log
 * lines bracket the call, so a hang or exception inside initializeApp shows as a start entry with
 * no end entry.
 */
package com.sg.fenvomex.ane.gamebase.funs;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class InitFunction implements FREFunction {
    public static final String TAG = "com.sg.fenvomex.ane.gamebase.funs.InitFunction";

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        Log.d(TAG, "GamebaseANE init start: ");
        GameInterface.initializeApp(freContext.getActivity());
        Log.d(TAG, "GamebaseANE init end: ");
        return null;
    }
}
