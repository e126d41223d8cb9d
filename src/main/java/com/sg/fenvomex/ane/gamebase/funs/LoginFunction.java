/*
 * Registers a login listener with the billing library for the context's activity and returns null
 * immediately. Results arrive later through the listener, which only logs them and sends nothing
 * back to ActionScript.
 */
package com.sg.fenvomex.ane.gamebase.funs;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class LoginFunction implements FREFunction {
    public static final String TAG = "com.sg.fenvomex.ane.gamebase.funs.LoginFunction";

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        Log.d(TAG, "GamebaseANE login: ");
        // A new callback object is created on every call, so each call registers a separate
        // listener.
        GameInterface.ILoginCallback loginCallback = new GameInterface.ILoginCallback() {
            @Override
            public void onResult(int resultCode, String resultStr, Object arg2) {
                // Codes 1 and 2 are logged as success and 11 and 22 as failure; any other code,
                // such as 0, is logged as unknown. resultStr and arg2 are not read.
                switch (resultCode) {

                    case 1:
                    case 2: {
                        Log.d(TAG, "Login success");
                        break;
                    }
                    case 11:
                    case 22: {
                        Log.d(TAG, "Login fail");
                        break;
                     }
                    default: {
                        Log.d(TAG, "Login unkown");
                        break;
                     }
                }

            }
        };

        //set login callback
        GameInterface.setLoginListener(freContext.getActivity(), loginCallback);

        return null;
    }
}
