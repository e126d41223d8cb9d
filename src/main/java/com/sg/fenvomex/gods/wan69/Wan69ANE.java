/*
 * Serves as the native extension entry point: the runtime asks createContext for a context by
 * name, and the matching context class supplies the functions ActionScript can call, while
 * initialize and dispose only log.
 */
package com.sg.fenvomex.gods.wan69;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.sg.fenvomex.gods.wan69.context.AccountContext;
import com.sg.fenvomex.gods.wan69.context.BasicContext;
import com.sg.fenvomex.gods.wan69.context.PayContext;

public class Wan69ANE implements FREExtension {

    public static final String TAG = "com.sg.fenvomex.gods.wan69.Wan69ANE";
    public static enum ANEContext {
        BASIC, ACCOUNT, PAY
    }
	
	@Override
	public FREContext createContext(String name) {
        // Compares name with the enum constant names, so ActionScript must pass exactly "BASIC",
        // "ACCOUNT" or "PAY"; any other name, including null, leaves the result null.
        FREContext _context = null;
        if (ANEContext.BASIC.toString().equals(name)) {
            _context = new BasicContext();
        } else if (ANEContext.ACCOUNT.toString().equals(name)) {
            _context = new AccountContext();
        } else if (ANEContext.PAY.toString().equals(name)) {
            _context = new PayContext();
        }
        return _context;
	}

	@Override
	public void dispose() {
        Log.d(TAG, "Wan69ANE dispose");
	}

	@Override
	public void initialize() {
        Log.d(TAG, "Wan69ANE initialize");
	}

}
