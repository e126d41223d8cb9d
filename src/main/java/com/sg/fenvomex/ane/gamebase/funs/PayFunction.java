/*
 * Starts a billing request from four ActionScript arguments and returns null. The outcome arrives
 * later in a shared callback that only logs the item index and result code. Conversion and state
 * errors are printed and swallowed, so ActionScript gets no sign that billing was skipped.
 */
package com.sg.fenvomex.ane.gamebase.funs;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class PayFunction implements FREFunction {
    public static final String TAG = "com.sg.fenvomex.ane.gamebase.funs.PayFunction";

    /** 用于计费 */
    GameInterface.IPayCallback billingCallback = new GameInterface.IPayCallback() {

        // This single callback object is created along with the function and is reused by every
        // doBilling call that this instance makes.
        @Override
        public void onResult(int resultCode, String billingIndex, Object arg2) {
            Log.d(TAG, "Billing result of items[" + billingIndex + "] is: " + resultCode);
        }
    };

    @Override
    public FREObject call(FREContext freContext, FREObject[] freObjects) {
        Log.d(TAG, "GamebaseANE pay: ");
        Boolean isTrial = false;
        Boolean isRepeat = false;
        // These defaults never reach doBilling, because any failed conversion jumps to a catch
        // block before the call.
        String payCode = "null" ;
        String mm_id = "null";

        try{
            // Expected argument order is index 0 trial flag, 1 repeat flag, 2 pay code, and 3 the
            // id passed as doBilling's fifth argument. Callers must pass at least four arguments,
            // since a shorter array throws ArrayIndexOutOfBoundsException, which is not among the
            // caught types.
            isTrial = freObjects[0].getAsBool();
            isRepeat = freObjects[1].getAsBool();
            payCode = freObjects[2].getAsString();
            mm_id = freObjects[3].getAsString();

            GameInterface.doBilling(freContext.getActivity(),
                    isTrial,
                    isRepeat,
                    payCode,
                    mm_id,
                    billingCallback
            );
        }catch (IllegalStateException e){
            e.printStackTrace();
        }catch (FRETypeMismatchException e){
            e.printStackTrace();
        }catch (FREInvalidObjectException e){
            e.printStackTrace();
        }catch (FREWrongThreadException e){
            e.printStackTrace();
        }
        return null;
    }
}
