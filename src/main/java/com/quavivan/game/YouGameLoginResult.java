/*
 * Holds a login check result: an int code and a ticket, which default to 0 and null.
 */
package com.quavivan.game;

/**
 * 验证回掉函数的返回结果
 */
public class YouGameLoginResult {
	private int  _loginResult;
	private String _ticket;
	
	public int getLoginResult(){
		return _loginResult;
	}
	public void setLoginResult(int loginResult){
		this._loginResult=loginResult;
	}
	public String getTicket(){
		return _ticket;
	}
	public void setTicket(String ticket){
		this._ticket=ticket;
	}
	
}
