/*
 * Holds distinct int codes from 0 to 12 for SDK commands such as login, register and pay, and for
 * pages to show; each is a compile-time constant, so code that uses one gets its value inlined.
 */
package com.quavivan.game;

public class OperateType {
	public static final int INIT = 0;
	//登录命令
	public static final int LOGIN = 1;
	//注册命令
	public static final int REG = 2;
	//支付命令
	public static final int PAY = 3;
	//游戏登录
	public static final int LOGIN_GAME=4;
     //显示登录注册页面
	public static final int SHOW_UI = 5;
	public static final int SHOW_LOGIN_HISTORY = 6;
	public static final int SHOW_BIND_STEP = 7;
	public static final int SHOW_BIND = 8;
	public static final int SHOW_BIND_PASSWORD_STEP = 9;
	public static final int SHOW_BIND_PASSWORD_CHECKCODE_SUCCESS = 10;
	public static final int SHOW_BIND_PASSWORD_SET_PASSWORD = 11;
	public static final int SHOW_FEEDBACK = 12;

}
