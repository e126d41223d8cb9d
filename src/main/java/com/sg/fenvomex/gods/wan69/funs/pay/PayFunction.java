/*
 * Starts an SDK payment with a fresh bill number plus the extra and notify URL from ActionScript,
 * then returns null at once; the payment's outcome reaches only the log through the callback,
 * never ActionScript.
 */
package com.sg.fenvomex.gods.wan69.funs.pay;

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
import com.quavivan.game.info.PaymentParam;

import java.util.UUID;

/**
 * Uses args[1] as extra and args[2] as notify URL; args[0] is never read. If either cannot be
 * read, no payment is started.
 */
public class PayFunction implements FREFunction {

    public static final String TAG = "com.sg.fenvomex.gods.wan69.funs.pay.PayFunction";

    @Override
    public FREObject call(FREContext context, FREObject[] args) {
    	
    	YouGameCallbackListener<String> payCallbackListener = new YouGameCallbackListener<String>() {
            
            @Override
            public void callback(int code, String msg) {
            	// Only the result code is logged; msg is dropped and no status event is
            	// dispatched.
            	Log.e("YouSDK Pay:", "code"+code);
            }
        };
        // 新建支付参数对象
        PaymentParam payparam = new PaymentParam();
        try {
            // A random UUID is made on each call, so each call gets its own bill number even when
            // the arguments are identical.
            payparam.setCPBillNo(UUID.randomUUID().toString());
            payparam.setExtra(args[1].getAsString());
            payparam.setNotifyURL(args[2].getAsString());
            Log.e(TAG, "extra:"+payparam.getExtra());
            Log.e(TAG, "notifyURL:"+payparam.getNotifyURL());
            Log.e(TAG, "cpBillNo:"+payparam.getCPBillNo());
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return null;
        } catch (FRETypeMismatchException e) {
            e.printStackTrace();
            return null;
        } catch (FREInvalidObjectException e) {
            e.printStackTrace();
            return null;
        } catch (FREWrongThreadException e) {
            e.printStackTrace();
            return null;
        }
        // Reached only when all three setters succeeded; a null-listener exception from the SDK is
        // printed and the method still returns null.
        try {
            // 发起支付
            YouGameSDK.init().pay(context.getActivity(), payCallbackListener, payparam);
        } catch (YouGameCallbackListenerNullException e) {
            e.printStackTrace();
        }

        // Logged as soon as pay returns, which marks the request as started, not finished.
        Log.d(TAG, "Wan69ANE pay start");
        return null;
    }

}
