/*
 * Builds the WAP payment page address from the game, payment and user settings held in Config; it
 * sends no request itself and only returns the URL.
 */
package com.quavivan.game.user;

import com.quavivan.config.Config;

import java.net.URLEncoder;

public class Pay {
	/**
	 * Wap支付
	 * 
	 * @return 					拼接好参数的Wap支付地址
	 */
	public static String payUrl(){
		String cp_id 		= String.valueOf(Config.GAME_PARAM.getCPID());
		String game_id 		= String.valueOf(Config.GAME_PARAM.getGameID());
		// PaymentParam.getServerID falls back to the game's server id when its own is zero or
		// below, e.g. 0 and 5 give 5.
		String server_id 	= String.valueOf(Config.PAYMENT_PARAM.getServerID());
		
		String user_id 		= String.valueOf(Config.USER_CURRENT.getUserID());
		String cp_bill_no 	= String.valueOf(Config.PAYMENT_PARAM.getCPBillNo());
		String extra 		= String.valueOf(Config.PAYMENT_PARAM.getExtra());
		String money		= String.valueOf(Config.PAYMENT_PARAM.getCPBillMoney());
		String channel_id 	= String.valueOf(Config.GAME_PARAM.getChannelID());
		String notify_url 	= String.valueOf(Config.PAYMENT_PARAM.getNotifyURL());
		
		// Only extra and notify_url are URL-encoded; String.valueOf turns a null into the text
		// "null", and Config.USER_CURRENT must already hold a user.
		String payurl = Config.SERVICE_URL + "/wappay/index?cp_id=" + cp_id 
				+ "&channel_id=" + channel_id
				+ "&game_id=" + game_id
				+ "&server_id=" + server_id
				+ "&user_id=" + user_id 
				+ "&cp_bill_no=" + cp_bill_no
				+ "&money=" + money
				+ "&extra=" + URLEncoder.encode(extra) 
				+ "&notify_url=" + URLEncoder.encode(notify_url); 
		return payurl;
	}

}
