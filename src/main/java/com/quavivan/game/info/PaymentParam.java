package com.quavivan.game.info;

import com.quavivan.config.Config;

/**
 * 游戏支付参数类
 */
public class PaymentParam {

	private String cp_bill_no;									//CP订单号
	private String extra;										//CP透传参数
	/**
	 * Kept as a double; Pay sends it through String.valueOf, so 6 goes out as "6.0" and 0.5 as
	 * "0.5".
	 */
	private double cp_bill_money;								//订单金额	
	private int server_id;
	private String notify_url;
	
	/**
	 * 获取CP订单号。
	 * @return
	 */
	public String getCPBillNo(){
		return this.cp_bill_no;
	}
	
	/**
	 * 设置CP订单号。
	 * @param cpBillNo
	 */
	public void setCPBillNo( String cpBillNo ){
		this.cp_bill_no = cpBillNo;
	}
	
	/**
	 * 获取CP透传信息。
	 * @return
	 */
	public String getExtra(){
		return this.extra;
	}
	
	/**
	 * 设置CP透传信息。
	 * @param extra
	 */
	public void setExtra( String extra ){
		this.extra = extra;
	}
	
	/**
	 * 获取订单金额
	 * @return
	 */
	public double getCPBillMoney(){
		return this.cp_bill_money;
	}
	
	/**
	 * 设置订单金额
	 * @param cpBillMoney
	 */
	public void setCPBillMoney( double cpBillMoney){
		this.cp_bill_money = cpBillMoney;
	}
	/**
	 * 获取服务器ID，未设置时使用游戏参数中的服务器ID
	 * @return
	 */
	public int getServerID(){		
		// Fallback rule: a payment server id of 0 or below uses the game's id if that is positive.
		// E.g. 0 and 3 gives 3, 0 and 0 gives 0, and 5 and 3 gives 5.
		if (this.server_id <=0 && Config.GAME_PARAM.getServerID() >0){
				return Config.GAME_PARAM.getServerID();
		}else {
			return this.server_id;
		}
	}
	/**
	 * 设置服务器ID
	 * @param ServerID
	 */
	public void setServerID( int ServerID){
		this.server_id = ServerID;
	}
	/**
	 * 获取异步通知URL地址
	 * @return
	 */
	public String getNotifyURL(){
		return this.notify_url;
	}
	/**
	 * 设置异步通知URL地址
	 * @param NotifyURL
	 */
	public void setNotifyURL( String NotifyURL){
		this.notify_url = NotifyURL;
	}

}
