/*
 * Exposes one function, PAY, to ActionScript, keyed by the constant name "PAY".
 */
package com.sg.fenvomex.gods.wan69.context;

import com.adobe.fre.FREFunction;
import com.sg.fenvomex.gods.wan69.funs.pay.PayFunction;

import java.util.HashMap;
import java.util.Map;

public class PayContext extends ContextBase {

    public static final String TAG = "com.sg.fenvomex.gods.wan69.context.PayContext";

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> funMap = new HashMap<String, FREFunction>();
        // FUNS here resolves to the nested enum declared below, not to the enums of the other
        // contexts.
        funMap.put(FUNS.PAY.toString(), new PayFunction());
        return funMap;
    }

    @Override
    public String getTag() {
        return TAG;
    }

    public static enum FUNS {
        PAY
    }

}
