package com.quavivan.game.info;

import com.quavivan.config.Config;

/**
 * 游戏接入参数类
 */
public class GameParam {
	
	/**
	 * Plain holder; the ids are read elsewhere through Config.GAME_PARAM and go into request
	 * fields and signatures.
	 */
	private int cp_id;
	private int game_id;
	private int server_id;
	private int channel_id;
	private String cp_key;
		
	/**
	 * 设置CPID
	 * @param CPID
	 */
	public void setCPID( int CPID ){
		cp_id = CPID;
	}
	/**
	 * 获取CPID
	 * @return
	 */
	public int getCPID(){
		return this.cp_id;
	}
	/**
	 * 设置游戏ID。请先在CP管理中心注册游戏产品，并查看配置信息，可以获取游戏ID。
	 * @param game_id
	 */
	public void setGameID( int game_id){
		this.game_id = game_id;
	}
	/**
	 * 获取游戏ID
	 * @return
	 */
	public int getGameID(){
		return this.game_id;
	}
	/**
	 * 设置服务器ID，具体服务器ID在管理中心设置。
	 * @param server_id
	 */
	public void setServerID( int server_id){
		this.server_id = server_id;
	}
	/**
	 * 获取服务器ID。
	 * @return
	 */
	public int getServerID(){
		return this.server_id;
	}
	/**
	 * 设置渠道ID。请先在管理中心注册渠道。
	 * @param channel_id
	 */
	public void setChannelID( int channel_id){
		this.channel_id = channel_id;
	}
	
	/**
	 * 获取渠道ID。
	 * @return
	 */
	public int getChannelID(){
		return this.channel_id;
	}
	/**
	 * 设置通信密钥，请先在管理中心注册游戏产品，并查看配置信息，可以获取游戏消息接口密钥。
	 * @param cp_key
	 */
	public void setCPKey( String cp_key) {
		this.cp_key = cp_key;
	}
	/**
	 * 获取通信密钥。
	 * @return
	 */
	public String getCPKey(){
		return this.cp_key;
	}
	/**
	 * 设置是否快速注册
	 * @param isFastRegister
	 */
	public void setIsFastRegister(boolean isFastRegister){
		// Writes a global Config flag rather than a field, so the last call on any instance wins,
		// and there is no getter here.
		Config.ISFASTREGISTER = isFastRegister;
	}
	/**
	 * 设置横竖屏
	 * @param isScreenVertical
	 */
	public void setScreenVertical(boolean isScreenVertical){
		// Also global: this changes Config.IS_SCREEN_VERTICAL for the whole app, not just for this
		// instance.
		Config.IS_SCREEN_VERTICAL = isScreenVertical;
	}
}
