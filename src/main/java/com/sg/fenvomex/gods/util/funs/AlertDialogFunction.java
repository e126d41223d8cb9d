/*
 * Shows a confirm dialog whose message is the first argument and reports the choice back
 * asynchronously as a status event with this class's tag as code. The level is "1" for the
 * positive button and "0" for the negative. The call returns null before any button is pressed.
 */
package com.sg.fenvomex.gods.util.funs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

/**
 * 创建一个确认窗口
 *
 */
public class AlertDialogFunction implements FREFunction {

	public static final String TAG = "com.sg.fenvomex.gods.util.funs.AlertDialogFunction";
	/**
	 * Kept for the button listeners, which run after call returns, and a later call overwrites it.
	 */
	private FREContext context;

	@Override
	public FREObject call(FREContext aircontext, FREObject[] args) {
		this.context = aircontext;

		// Stays empty if reading the argument fails, so the dialog still shows with a blank
		// message.
		String content = "";

		Log.d(TAG, "UtilANE show AlertDialog: ");
		try {
			content = args[0].getAsString();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(
				aircontext.getActivity());
		// Not cancelable, so the dialog closes only through one of the two buttons, and each of
		// them dispatches one event.
		builder.setMessage(content)
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						context.dispatchStatusEventAsync(TAG, "1");
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						context.dispatchStatusEventAsync(TAG, "0");
					}
				});
		// 创建一个AlertDialog
		AlertDialog alert = builder.create();
		// 显示对话框
		alert.show();

		Log.d(TAG, "UtilANE show AlertDialog: " + content);

		return null;
	}

}
