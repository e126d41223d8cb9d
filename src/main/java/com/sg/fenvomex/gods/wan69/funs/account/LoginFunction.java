/*
 * Starts the SDK login and reports its result through a package-restricted broadcast that
 * LoginReceiver turns into a status event; the RECEIVER function must already have registered that
 * receiver, or the broadcast has no listener here. The call returns null at once, and the result
 * arrives later in the callback.
 */
package com.sg.fenvomex.gods.wan69.funs.account;

import android.content.Intent;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.sg.fenvomex.gods.wan69.activity.LoginReceiver;
import com.quavivan.game.YouGameCallbackListener;
import com.quavivan.game.YouGameCallbackListenerNullException;
import com.quavivan.game.YouGameSDK;
import com.quavivan.game.info.User;

public class LoginFunction implements FREFunction {

    public static final String TAG = "com.sg.fenvomex.gods.wan69.funs.account.LoginFunction";
    /**
     * Overwritten on each call and read inside the callback, so a callback from an earlier login
     * broadcasts through the activity of the latest calling context.
     */
    private FREContext _context;
    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	_context = context;
    	Log.e(TAG,"登录中!");
        YouGameCallbackListener<String> loginCallbackListener = new YouGameCallbackListener<String>() {

            @Override
            public void callback(int code, String msg) {
            	Intent intent = new Intent(LoginReceiver.LOGINRECEIVER_ACTION);
            	LoginReceiver.prepare(intent, _context.getActivity());
            	// Code 1 puts the SDK user's id under "uid", code -101 puts an empty string, and
            	// any other code adds no uid; the broadcast below is sent in every case, and
            	// LoginReceiver reads uid 0 for both the empty string and the missing key.
            	if (code == 1) {
                    // 登录成功
            		String ticket = YouGameSDK.init().getTicket();
                    User user = YouGameSDK.init().getUser();
                    // the ticket itself is a credential and is not written to the log
                    Log.e("YouSDK Ticket:", ticket == null ? "none" : "received");
                    Log.e("YouSDK", "登录成功!" + user.getNickName() + ":" + user.getUserID());
                    intent.putExtra("uid", user.getUserID());
                }
                if (code == -101) {
                    // 登录失败
                    intent.putExtra("uid", "");
                    Log.e("YouSDK", "登录失败!");
                }
            	_context.getActivity().sendBroadcast(intent);
            }
        };

        try {
            YouGameSDK.init().login(context.getActivity(), loginCallbackListener);
        } catch (YouGameCallbackListenerNullException e) {
            e.printStackTrace();
        }

        return null;
    }

}
