/*
 * Exposes six billing-library operations to ActionScript by mapping enum constant names to
 * FREFunction objects. The runtime asks getFunctions for that table. When the context is released,
 * dispose logs and also sends a status event.
 */
package com.sg.fenvomex.ane.gamebase;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.sg.fenvomex.ane.gamebase.funs.ExitFunction;
import com.sg.fenvomex.ane.gamebase.funs.InitFunction;
import com.sg.fenvomex.ane.gamebase.funs.LoginFunction;
import com.sg.fenvomex.ane.gamebase.funs.MoreGamesFunction;
import com.sg.fenvomex.ane.gamebase.funs.MusicEnableFunction;
import com.sg.fenvomex.ane.gamebase.funs.PayFunction;

import java.util.HashMap;
import java.util.Map;

public class GamebaseContext extends FREContext{

    public static final String TAG = "com.sg.fenvomex.ane.gamebase.context.GamebaseContext";

    //function names
    //the very same names of functions in the AS
    public enum FUNS{
        /**
         * The key used is each constant's name, not its ordinal, so renaming a constant changes
         * the name ActionScript must call.
         */
        INIT,
        LOGIN,
        EXIT,
        MOREGAMES,
        PAY,
        MUSICENABLE,


    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Log.d(TAG, "GamebaseContext getFunctions");
        // A new map holding new function instances is built on each call; nothing is cached
        // between calls.
        Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

        functionMap.put(FUNS.INIT.toString(), new InitFunction());
        functionMap.put(FUNS.LOGIN.toString(), new LoginFunction());
        functionMap.put(FUNS.EXIT.toString(), new ExitFunction());
        functionMap.put(FUNS.MOREGAMES.toString(), new MoreGamesFunction());
        functionMap.put(FUNS.PAY.toString(), new PayFunction());
        functionMap.put(FUNS.MUSICENABLE.toString(), new MusicEnableFunction());


        return functionMap;
    }

    @Override
    public void dispose() {
        Log.d(TAG, "dispose");
        // ActionScript listeners receive code dispose and level equal to TAG, because
        // dispatchStatusEventAsync takes the code first and the level second.
        dispatchStatusEventAsync("dispose", TAG);
    }
}
