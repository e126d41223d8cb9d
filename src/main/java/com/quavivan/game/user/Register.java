/*
 * Registers a new account with the service and, on success, makes it the current user.
 * register_Ifeng reads ids from Config.GAME_PARAM and device details from Common and Config, signs
 * part of them, posts a UTF-8 form to user.register and maps the JSON "code" to 1, -1 or 0.
 * Config.USER_CURRENT is set only for code "1", after every field of "data" has been read.
 */
package com.quavivan.game.user;

import com.quavivan.config.Config;
import com.quavivan.game.Common;
import com.quavivan.game.info.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.ParseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 注册操作类
 */
public class Register {

	/**
	 * Stored by the constructor and both sent in the form and the sign.
	 */
	private String account;		// 账号
	private String password;	// 密码	
	
	public Register(String account, String password)
	{
		this.account	= account;
		this.password 	= password;
	}
	
	/**
	 * 
	 * 注册时用的方法
	 * 
	 * 
	 * @return  注册成功 返回1
	 * 			注册失败 返回0
	 * 			账户已存在 返回-1
	 */
	public int register_Ifeng(){
		
		String url = Config.SERVICE_URL + "/service?service=user.register";
		HttpPost request = new HttpPost(url);
		DefaultHttpClient client = new DefaultHttpClient();

		try {
			
			String cp_id 		= String.valueOf(Config.GAME_PARAM.getCPID());
			String game_id 		= String.valueOf(Config.GAME_PARAM.getGameID());
			String server_id 	= String.valueOf(Config.GAME_PARAM.getServerID());
			// Always registers as adult "1"; the value is part of the sign.
			String adult 		= "1";
			String client_ip 	= Common.getLocalIpAddress();
			String account 		= this.account;
			String password 	= this.password; 
			String phone_info 	= Common.getPhoneInfo();
			String phone_number = Config.PHONE_NUMBER;
			String phone_imei 	= Config.PHONE_IMEI;
			String channel_id 	= String.valueOf(Config.GAME_PARAM.getChannelID());
			
			
			
			String paramsstr = cp_id + game_id + server_id + account + password + adult + client_ip; 				
			String sign = Common.getServiceSign(paramsstr);
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("cp_id", cp_id));
			params.add(new BasicNameValuePair("game_id", game_id));
			params.add(new BasicNameValuePair("server_id", server_id));
			params.add(new BasicNameValuePair("adult", adult));
			params.add(new BasicNameValuePair("client_ip", client_ip));
			params.add(new BasicNameValuePair("account", account));
			params.add(new BasicNameValuePair("password", password));
			params.add(new BasicNameValuePair("phone_number", phone_number));
			params.add(new BasicNameValuePair("phone_imei", phone_imei));
			params.add(new BasicNameValuePair("phone_info", phone_info));
			params.add(new BasicNameValuePair("channel_id", channel_id));
			params.add(new BasicNameValuePair("sign", sign));
			
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));

			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity());

			
			JSONObject jsons = (JSONObject) new JSONTokener(retSrc).nextValue();


			String code = jsons.getString("code");
			if (code.equals("1")){
				// A missing key in "data" throws JSONException before USER_CURRENT is set, so the
				// method returns 0 and the previous user remains.
				JSONObject datas = jsons.getJSONObject("data");
				User user = new User();
				user.setUserID(datas.getInt("user_id"));
				user.setNickName(datas.getString("nick_name"));
				if (datas.getString("adult").equals("1") ){
					user.setAdult(true);
				}else{
					user.setAdult(false);
				}				
				user.setTicket(datas.getString("ticket"));
				Config.USER_CURRENT = user;
				return 1;
			}else if(code.equals("17")){
				// Code "17" is reported as -1, which the doc comment calls an existing account.
				return -1;
			}else{ 
				return 0;
			}
			
			
			} catch (JSONException e) {
			e.printStackTrace();
			} catch (ParseException e) {
			e.printStackTrace();
			} catch (IOException e) {
			e.printStackTrace();
			} finally {
			client.getConnectionManager().shutdown();
			}
			// Reached only after a caught exception, giving the same 0 as a rejected registration.
			return 0;	
	}
	
	
}
