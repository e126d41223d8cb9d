/*
 * Exposes a single function, INIT, which hands the SDK setup values from ActionScript to the game
 * SDK.
 */
package com.sg.fenvomex.gods.wan69.context;

import com.adobe.fre.FREFunction;
import com.sg.fenvomex.gods.wan69.funs.InitFunction;

import java.util.HashMap;
import java.util.Map;

public class BasicContext extends ContextBase {

    public static final String TAG = "com.sg.fenvomex.gods.wan69.context.BasicContext";

    public static enum FUNS {
        INIT
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        // Each call builds a fresh map and a fresh InitFunction, keyed by the enum name "INIT".
        Map<String, FREFunction> funMap = new HashMap<String, FREFunction>();
        funMap.put(FUNS.INIT.toString(), new InitFunction());
        return funMap;
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
