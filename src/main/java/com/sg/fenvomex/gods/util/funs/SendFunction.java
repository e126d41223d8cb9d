package com.sg.fenvomex.gods.util.funs;

import android.app.PendingIntent;
import android.content.Intent;
import android.telephony.SmsManager;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Sends a text message: args[0] is the destination number, args[1] the body.
 */
public class SendFunction implements FREFunction {
	
	public static final String TAG = "com.sg.fenvomex.gods.util.funs.SendFunction";

	@Override
	public FREObject call(FREContext aircontext, FREObject[] args) {
		
		try {
			String toNum = args[0].getAsString();
			String sms = args[1].getAsString();
			
			//发送短信
			SmsManager smsManager = SmsManager.getDefault();
			// Empty Intent with request code 0 and no flags; the sent-status broadcast carries
			// nothing this class listens for.
			PendingIntent sentIntent = PendingIntent.getBroadcast(aircontext.getActivity(), 0, new Intent(), 0);
			// No delivery intent is given; a body longer than one SMS part is split and sent as parts.
			ArrayList<String> parts = smsManager.divideMessage(sms);
			smsManager.sendMultipartTextMessage(toNum, null, parts,
					new ArrayList<PendingIntent>(Collections.nCopies(parts.size(), sentIntent)), null);
			Log.d(TAG, "UtilANE sms send");
			
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}

		return null;
	}

}
