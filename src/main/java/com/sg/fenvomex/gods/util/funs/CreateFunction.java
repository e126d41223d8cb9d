/*
 * Returns a UUID string to the caller: a true first argument asks DeviceUuidFactory for the
 * activity's device UUID, while false yields a fresh random one. Any conversion or threading
 * failure is printed, and null is returned.
 */
package com.sg.fenvomex.gods.util.funs;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.sg.fenvomex.gods.util.DeviceUuidFactory;

import java.util.UUID;

/**
 * 创建UUID
 *
 */
public class CreateFunction implements FREFunction {
	
	public static final String TAG = "com.sg.fenvomex.gods.util.funs.CreateFunction";

	@Override
	public FREObject call(FREContext aircontext, FREObject[] args) {
		UUID uuid = null; 
		FREObject result = null;
		
		Log.d(TAG, "UtilANE uuid create: ");
		try {
			//检测是否为永久的UUID
			if(args[0].getAsBool()){
				uuid = new DeviceUuidFactory(aircontext.getActivity()).getDeviceUuid(); 
			}else{
				uuid = UUID.randomUUID();
			}
			result =  FREObject.newObject(uuid.toString());
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		}
		
		// uuid is null here when the try failed early, and concatenation then logs the text null.
		Log.d(TAG, "UtilANE uuid create: "+uuid);

		return result;
	}

}
