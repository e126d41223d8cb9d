/*
 * Returns the billing library's music-enabled flag to ActionScript, wrapped as a Boolean
 * FREObject.
 */
package com.sg.fenvomex.ane.gamebase.funs;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class MusicEnableFunction implements FREFunction{
    public static final String TAG = "com.sg.fenvomex.ane.gamebase.funs.MusicEnableFunction";

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        Log.d(TAG, "GamebaseANE music enable start: ");
        // Stays null if wrapping fails on the wrong thread, so ActionScript then receives null
        // rather than true or false.
        FREObject r = null;
        try{
            r = FREObject.newObject(GameInterface.isMusicEnabled());
        }catch (FREWrongThreadException e){
            e.printStackTrace();
        }
        Log.d(TAG, "GamebaseANE music enable end: ");
        return r;

    }


}
