/*
 * Entry point of a native extension. It hands out a new GamebaseContext for every requested
 * context, and its dispose and initialize hooks only write debug log lines.
 */
package com.sg.fenvomex.ane.gamebase;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class GamebaseANE implements FREExtension{

    public static final String TAG = "com.sg.fenvomex.ane.gamebase.GamebaseANE";

    @Override
    public FREContext createContext(String s) {
        GamebaseContext context = new GamebaseContext();
        return context;
    }

    @Override
    public void dispose() {
        Log.d(TAG, "GamebaseANE dispose");
    }

    @Override
    public void initialize() {
        Log.d(TAG, "GamebaseANE initialize");
    }
}
