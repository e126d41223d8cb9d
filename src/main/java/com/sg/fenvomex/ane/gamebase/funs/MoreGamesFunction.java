/*
 * Asks the billing library to show its more-games view over the context's activity. No arguments
 * are read, and null is always returned.
 */
package com.sg.fenvomex.ane.gamebase.funs;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class MoreGamesFunction implements FREFunction {
    public static final String TAG = "com.sg.fenvomex.ane.gamebase.funs.MoreGamesFunction";

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        Log.d(TAG, "GamebaseANE moregames: ");
        GameInterface.viewMoreGames(freContext.getActivity());
        return null;
    }
}
