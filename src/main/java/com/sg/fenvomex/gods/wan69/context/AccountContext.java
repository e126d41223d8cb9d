/*
 * Exposes the account functions LOGIN and RECEIVER to ActionScript; RECEIVER has to run before
 * LOGIN so that a LoginReceiver is registered when the login broadcast arrives, and dispose
 * removes that receiver.
 */
package com.sg.fenvomex.gods.wan69.context;

import com.adobe.fre.FREFunction;
import com.sg.fenvomex.gods.wan69.funs.account.LoginFunction;
import com.sg.fenvomex.gods.wan69.funs.account.ReceiverFunction;

import java.util.HashMap;
import java.util.Map;

public class AccountContext extends ContextBase {

    public static final String TAG = "com.sg.fenvomex.gods.wan69.context.AccountContext";

    /**
     * The status event code LoginReceiver sends; ActionScript listens for it by this value.
     */
    public static final String LOGIN_RECEIVE = "login_receive";

    public static enum FUNS {
        LOGIN, RECEIVER
    }

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> funMap = new HashMap<String, FREFunction>();
        funMap.put(FUNS.LOGIN.toString(), new LoginFunction());
        funMap.put(FUNS.RECEIVER.toString(), new ReceiverFunction());
        return funMap;
    }

    @Override
    public void dispose() {
        // Removes the LoginReceiver that ReceiverFunction registered for this context, if any, so
        // no status event is dispatched to a disposed context.
        ReceiverFunction.unregister(this);
        super.dispose();
    }

    @Override
    public String getTag() {
        return TAG;
    }

}
