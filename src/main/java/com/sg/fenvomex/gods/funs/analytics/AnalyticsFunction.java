/*
 * Forwards the host app's lifecycle to the Umeng analytics agent: the first argument picks
 * onResume (0) or onPause (1), each given the activity's base context. Conversion and threading
 * failures are printed and swallowed, and the call always returns null.
 */
package com.sg.fenvomex.gods.funs.analytics;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.umeng.analytics.MobclickAgent;

public class AnalyticsFunction implements FREFunction {

	public static final String TAG = "com.sg.fenvomex.gods.funs.funs.AnalyticsFunction";
	
	public static final int ONRESUME = 0;
	public static final int ONPAUSE  = 1;

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			// Any value other than 0 or 1 does nothing, and args must hold at least one element
			// before it is indexed.
			if(args[0].getAsInt() == ONRESUME){
				//统计时长功能使用此方法
				MobclickAgent.onResume(context.getActivity().getBaseContext());
			}else if(args[0].getAsInt() == ONPAUSE){
				//停止函数
				MobclickAgent.onPause(context.getActivity().getBaseContext());
			}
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
