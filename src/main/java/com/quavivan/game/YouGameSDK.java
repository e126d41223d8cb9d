/*
 * Entry point of the SDK: a lazily created shared instance whose methods check their arguments,
 * store the listener, context and parameters in static Config fields, and open WebActivity on an
 * HTML page picked by name. Config is the shared state. pay and payHistory read
 * Config.USER_CURRENT to choose between their own page and login, and showActivity reads
 * ISFASTREGISTER, GAMELOGIN and GAMETITLE to build the page address.
 */
package com.quavivan.game;

import android.content.Context;
import android.content.Intent;

import com.quavivan.config.Config;
import com.quavivan.game.info.GameParam;
import com.quavivan.game.info.PaymentParam;
import com.quavivan.game.info.User;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class YouGameSDK {

	/** 唯一instance */
	private static YouGameSDK SDK = null;

    /**
     * synchronized, so two threads making the first call cannot create two instances.
     */
    public static synchronized YouGameSDK init(){
    	if( SDK == null) SDK = new YouGameSDK();
    	return SDK;
    }
	public void initSDK(Context ctx, GameParam gameParams, YouGameCallbackListener<String> listener) throws YouGameCallbackListenerNullException {
    	if(ctx==null){
    		throw new YouGameCallbackListenerNullException("需要应用程序上下文");
    	}
        if (listener==null) {
            throw new YouGameCallbackListenerNullException("初始化回函数不能为空！");
        }
    	Config.GAME_PARAM = gameParams;
    
    	// The callback fires with status 1 and empty data before initSDK returns.
    	listener.callback(1, "");
    	
    }    
	/**
	 * 用户登录接口 面板
	 * 
	 * @param listener
	 *            回调函数
	 */
	 public void login(Context ctx, YouGameCallbackListener<String> listener)  throws YouGameCallbackListenerNullException {
	    	if(ctx==null){
	    		throw new YouGameCallbackListenerNullException("需要应用程序上下文");
	    	}
	        if (listener==null) {
	            throw new YouGameCallbackListenerNullException("需要有回掉函数");
	        }
	         // This overwrites the listener and context from any earlier call. Config.GAMELOGIN
	         // from an earlier four-argument login is not cleared, so the login page still gets
	         // the game-login parameters.
	         Config.LISTENER = listener;
	         Config.CONTEXT = ctx;
	         showActivity(ctx, "login");
	    }
	
	 /**
		 * 用户登录接口
		 * 
		 * @param listener
		 *            回调函数
		 * @param gamelogin
		 *            游戏验证回掉函数
		 */
		 public void login(Context ctx, YouGameCallbackListener<String> listener,YouGameLogin gamelogin,String gameTitle)  throws YouGameCallbackListenerNullException {
		    	if(ctx==null){
		    		throw new YouGameCallbackListenerNullException("需要应用程序上下文");
		    	}
		        if (listener==null) {
		            throw new YouGameCallbackListenerNullException("需要有回掉函数");
		        }
		        if(gamelogin==null){
		        	throw new YouGameCallbackListenerNullException("需要有游戏验证回掉函数");
		        }
		         Config.LISTENER = listener;
		         Config.CONTEXT = ctx;
		         // A null gameTitle is stored as an empty title, which URLEncoder.encode takes.
		         Config.GAMETITLE=gameTitle==null?"":gameTitle;
		         Config.GAMELOGIN=gamelogin;
		         showActivity(ctx, "login");
		    }
	/**
	 * 支付接口
	 * 
	 * @param listener
	 *            异步回函数
	 * @param paymentParams
	 *            支付参数
	 * @throws YouGameCallbackListenerNullException
	 */
	public void pay(Context ctx, YouGameCallbackListener<String> listener,
			PaymentParam paymentParams)
			throws YouGameCallbackListenerNullException {
		// The checks run in the order listener, context, params, so when several are null the
		// first one decides the message.
		if (listener==null) {
			throw new YouGameCallbackListenerNullException("需要有回掉函数");
		}
		if(ctx==null){
    		throw new YouGameCallbackListenerNullException("需要应用程序上下文");
    	}
		if(paymentParams==null){
			throw new YouGameCallbackListenerNullException("需要支付参数");
		}

		Config.LISTENER = listener;
		Config.CONTEXT = ctx;
		Config.PAYMENT_PARAM = paymentParams;
	// The callback with 1 and "" fires as soon as startActivity returns, not when the payment
	// ends; with no stored user only the login page opens and no callback is made.
	if(Config.USER_CURRENT!=null){
		showActivity(ctx, "pay");
		Config.LISTENER.callback(1,"");
	}
	else{ 
		showActivity(ctx, "login");
	}
	}
	 /**
		 * 支付记录接口
		 * 
		 * @param listener
		 *            异步回函数
		 * @throws YouGameCallbackListenerNullException
		 */
    public void payHistory(Context ctx, YouGameCallbackListener<String> listener) throws YouGameCallbackListenerNullException{
		if(ctx==null){
    		throw new YouGameCallbackListenerNullException("需要应用程序上下文");
    	}
		 if (listener==null) {
			 throw new YouGameCallbackListenerNullException("需要有回掉函数");
		 }
		 Config.LISTENER = listener;
	    Config.CONTEXT = ctx;
	    if(Config.USER_CURRENT!=null){
			showActivity(ctx, "payhistory");
			Config.LISTENER.callback(1,"");
		}
		else{
			showActivity(ctx, "login");
		}
	}

	
	 /**
	  * Requires a stored user; when Config.USER_CURRENT is null this dereference throws
	  * NullPointerException.
	  */
	 public String getTicket(){
	    	return Config.USER_CURRENT.getTicket();
	    }
	    public User getUser(){
	    	return Config.USER_CURRENT;
	    }
	/**
	 * 打开WebActivity显示对应页面
	 */

	public void showActivity(Context ctx, String uiname) {
		Intent it = new Intent(ctx, WebActivity.class);
		// Example: with ISFASTREGISTER true and a game login set with title "My Game", uiName
		// becomes "login.html?1=58&ifr=true&gamelogin=true&title=My+Game".
		if (uiname.equals("login")) {
			String loginstr=uiname+ ".html?1=58";
			if(Config.ISFASTREGISTER){
				loginstr+="&ifr=true";
			}
			if(Config.GAMELOGIN!=null){
				try {
					// UTF-8 is always supported in Java, so in practice this catch does not run.
					loginstr+="&gamelogin=true&title="+URLEncoder.encode(Config.GAMETITLE,"UTF-8");
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
			it.putExtra("uiName", loginstr);
			
		}else if(uiname.equals("login_old")){
			try {
				it.putExtra("uiName", uiname + ".html?title="+URLEncoder.encode(Config.GAMETITLE,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else {
			// Any other name maps to name plus ".html"; for example, "payhistory" becomes
			// "payhistory.html".
			it.putExtra("uiName", uiname + ".html");
		}
		ctx.startActivity(it);

	}

	
}
