/*
 * Reads five values from ActionScript into a GameParam, sets fast registration and vertical screen
 * to false, and starts the game SDK with the application context; the SDK's result callback only
 * logs its code and message, and the function always returns null to ActionScript.
 */
package com.sg.fenvomex.gods.wan69.funs;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.quavivan.game.YouGameCallbackListener;
import com.quavivan.game.YouGameCallbackListenerNullException;
import com.quavivan.game.YouGameSDK;
import com.quavivan.game.info.GameParam;

public class InitFunction implements FREFunction {

    public static final String TAG = "com.sg.fenvomex.gods.wan69.funs.InitFunction";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
        GameParam gp = new GameParam();
        // The args map in order to setCPID, setCPKey, game id, server id and channel id, and only
        // args[1] is read as a string; the first read that throws skips the remaining setters, yet
        // the SDK is still initialised below with whatever was set.
        try {
            gp.setCPID(args[0].getAsInt());
            gp.setCPKey(args[1].getAsString());
            gp.setGameID(args[2].getAsInt());
            gp.setServerID(args[3].getAsInt());
            gp.setChannelID(args[4].getAsInt());
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
        }
        gp.setIsFastRegister(false);
        gp.setScreenVertical(false);
        try {
            YouGameSDK.init().initSDK(context.getActivity().getApplicationContext(), gp,
                    new YouGameCallbackListener<String>() {

                        @Override
                        public void callback(int code, String msg) {
                        	// The result is only logged and nothing is sent back to ActionScript,
                        	// so the caller cannot learn from this function whether init
                        	// succeeded.
                        	Log.e("YouGameSDK","YouGameSDK初始化接口返回数据 msg:"+msg+",code:"+code);
                        }
                    });
        } catch (YouGameCallbackListenerNullException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "Wan69ANE basic init");
        return null;
    }

}
