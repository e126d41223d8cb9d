/*
 * Public static fields hold the SDK's state for the whole process: the service and page addresses,
 * the game and payment parameters, the current user, the listener, the context and the shared
 * views. Any class reads and writes them directly.
 */
package com.quavivan.config;

import android.content.Context;
import android.webkit.WebView;

import com.quavivan.game.TopBar;
import com.quavivan.game.YouGameCallbackListener;
import com.quavivan.game.YouGameLogin;
import com.quavivan.game.info.GameParam;
import com.quavivan.game.info.PaymentParam;
import com.quavivan.game.info.User;

/**
 * The SDK's shared state, and the addresses of the account service and of the web pages.
 */
public class Config {

	/** 账号服务地址 */
	public static String SERVICE_URL = "https://service.gamesdk.example";
	/** 网页地址 */
	public static String WEB_URL = "http://service.game.example";

	/**
	 * INIT fills this, and Common.getServiceSign reads its CP key, so it must be set before any
	 * signed request.
	 */
	public static GameParam GAME_PARAM;
	public static PaymentParam PAYMENT_PARAM;
	public static User USER_CURRENT;
	public static YouGameCallbackListener<String> LISTENER;
	public static Context CONTEXT;
	public static String GAMETITLE;
	public static YouGameLogin GAMELOGIN;
	public static boolean ISFASTREGISTER = false;
	public static boolean IS_SCREEN_VERTICAL = false;
	public static String PHONE_NUMBER = "";
	public static String PHONE_IMEI = "";
	public static String USER_NAME = "";
	public static TopBar TOPBAR;
	public static WebView web;
}
