package com.quavivan.game.info;

/**
 * 用户信息类
 */
public class User {
	
	private int user_id;
	private String nick_name;
	/**
	 * Login and Register set this to true only when the response's "adult" field is exactly "1".
	 */
	private boolean is_adult;
	/**
	 * Stays null until a successful login or register copies it from the response.
	 */
	private String ticket = null;
	
	/**
	 * 获取用户ID
	 * @return
	 */
	public int getUserID(){
		return this.user_id;
	}
	
	/**
	 * 设置用户ID
	 * @param user_id
	 */
	public void setUserID( int user_id){
		this.user_id = user_id;
	}
	
	/**
	 * 获取昵称
	 * @return
	 */
	public String getNickName(){
		return this.nick_name;
	}
	
	/**
	 * 设置昵称
	 * @param nick_name
	 */
	public void setNickName( String nick_name){
		this.nick_name = nick_name;
	}
	
	/**
	 * 获取是否成年
	 * @return
	 */
	public boolean getAdult() {
		return this.is_adult;
	}
	
	/**
	 * 设置是否成年
	 * @param is_adult
	 */
	public void setAdult( boolean is_adult){
		this.is_adult = is_adult;
	}
	
	/**
	 * 获取账号凭证
	 * @return
	 */
	public String getTicket(){
		return this.ticket;
	}
	
	/**
	 * 设置账号凭证
	 * @param ticket
	 */
	public void setTicket( String ticket){
		this.ticket = ticket;
	}
}
