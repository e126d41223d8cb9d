/*
 * Sends account requests to the service at Config.SERVICE_URL: password login, game login, SMS
 * code sending, mobile binding, password reset and feedback. Each method builds a UTF-8
 * URL-encoded POST form, executes it with a new DefaultHttpClient, parses the body as a JSON
 * object and maps its string "code" field to a boolean or int result. Login_You, Login_Game and
 * Send_Message read the ids from Config.GAME_PARAM and add a sign from Common.getServiceSign over
 * concatenated fields. The two login methods build a User from "data" on code "1" and store it in
 * Config.USER_CURRENT. Every method shuts its client down in finally and turns caught JSON, parse
 * and IO exceptions into its failure value.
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
 * 登录操作类
 */
public class Login {
	
	/**
	 * Set once by the constructor; Login_You sends both fields, Login_Game sends only account, and
	 * the other methods take the account as a parameter instead.
	 */
	private String account;		// 用户账号
	private String password;	// 用户密码
	
	public Login(String account, String password)
	{
		this.account 	= account;
		this.password 	= password;
	}
	/**
	 *  使用账号和密码登录。
	 *  
	 * @return  如果登录成功并且获取用户信息成功，则返回true；否则，返回false。
	 */
	public boolean Login_You(){
		
		// The service is chosen by the query string; all other values travel in the POST body.
		String url = Config.SERVICE_URL + "/service?service=user.login";
		HttpPost request = new HttpPost(url);
		// A fresh client per call, released in the finally block even when a return inside try has
		// already run.
		DefaultHttpClient client = new DefaultHttpClient();
        try {
        	// 构建POST数据
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			
			// The ids are read from Config.GAME_PARAM at call time, so GameParam must be filled
			// first; an unset id is sent as "0".
			params.add(new BasicNameValuePair("cp_id", String.valueOf(Config.GAME_PARAM.getCPID())));
			params.add(new BasicNameValuePair("account", account));
			params.add(new BasicNameValuePair("password", password));
			// client_ip is posted but not part of this method's sign.
			String client_ip = Common.getLocalIpAddress();
			params.add(new BasicNameValuePair("client_ip", client_ip));
			params.add(new BasicNameValuePair("game_id", String.valueOf(Config.GAME_PARAM.getGameID())));
			params.add(new BasicNameValuePair("server_id", String.valueOf(Config.GAME_PARAM.getServerID())));
			
			// Values are joined with no separators in this fixed order, e.g. cp 10, game 2, server
			// 3, account "abc", password "pw" give "1023abcpw"; reordering changes the sign.
			String paramsstr = String.valueOf(Config.GAME_PARAM.getCPID()) 
					+ String.valueOf(Config.GAME_PARAM.getGameID()) 
					+ String.valueOf(Config.GAME_PARAM.getServerID()) 
					+ account + password; 
			
			String sign = Common.getServiceSign(paramsstr);
			params.add(new BasicNameValuePair("sign", sign)); 
			// UTF-8 makes non-ASCII accounts or passwords percent-encode as their UTF-8 bytes.
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			
			// 获取响应的Response
			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity());
					
			// 生成JSON对象
			JSONTokener jsonParser = new JSONTokener(retSrc);
			// The cast throws an uncaught ClassCastException if the body is valid JSON but not an
			// object; a missing "code" throws JSONException, which ends in false.
			JSONObject jsons = (JSONObject) jsonParser.nextValue();
			
			// 从JSON对象取出相应的值
			String code = jsons.getString("code");
			// 如果登录成功
			if (code.equals("1")){
				// Any missing key in "data" throws JSONException before Config.USER_CURRENT is
				// assigned, so the previous user stays in place and the method returns false.
				JSONObject datas = jsons.getJSONObject("data");
				User user = new User();
				user.setUserID(datas.getInt("user_id"));
				user.setNickName(datas.getString("nick_name"));
				// Only the exact string "1" marks the user as adult; any other value gives false.
				if (datas.getString("adult").equals("1") ){
					user.setAdult(true);
				}else{
					user.setAdult(false);
				}				
				user.setTicket(datas.getString("ticket"));
				// Replaces the global current user that Pay.payUrl later reads.
				Config.USER_CURRENT = user;
				return true;        
				
			}else{
				//登录失败
				return false;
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
		// Reached only after one of the caught exceptions.
		return false;	 

	}
	
	/**
	 * 该方法需要配合注册方法一起使用。
	 * 登录游戏，成功时保存返回的用户信息。
	 * @return  请求出错时返回False；否则，返回True。
	 */
	public boolean Login_Game()
	{
		// Posts to user.logingame; the doc comment pairs it with registration.
		String url = Config.SERVICE_URL + "/service?service=user.logingame";
		HttpPost request = new HttpPost(url);
		DefaultHttpClient client = new DefaultHttpClient();
		
		
		try {
			// 构建POST数据
			String cp_id = String.valueOf(Config.GAME_PARAM.getCPID());
			String game_id = String.valueOf(Config.GAME_PARAM.getGameID());
			String server_id = String.valueOf(Config.GAME_PARAM.getServerID());
			// The request always claims adult "1", whatever the user's real status, and that value
			// is part of the sign.
			String adult = "1"; 
			String client_ip = Common.getLocalIpAddress();
			String account = this.account;
								
			String paramsstr = cp_id + game_id + server_id + account + adult + client_ip; 
			
			String sign = Common.getServiceSign(paramsstr);
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("cp_id", cp_id));
			params.add(new BasicNameValuePair("game_id", game_id));
			params.add(new BasicNameValuePair("server_id", server_id));
			params.add(new BasicNameValuePair("adult", adult));
			params.add(new BasicNameValuePair("client_ip", client_ip));
			params.add(new BasicNameValuePair("account", account));
			params.add(new BasicNameValuePair("sign", sign)); 	
			
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			
			// 获取相应的response
			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity());
					
			// 生成json对象
			JSONObject jsons = (JSONObject) new JSONTokener(retSrc).nextValue();
			
			// 从json对象里提取出相应的数据
			String code = jsons.getString("code");
			// Only code "1" stores a user; other codes also return true, so the boolean only
			// separates a completed exchange from a caught exception, and Config.USER_CURRENT
			// shows whether a user was set.
			if (code.equals("1")){
				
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
				return true;        
				
			}else {
				//登录失败
					return true;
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
		// False only after a caught exception.
		return false;	
	}
	
	/**
	 * 发送验证码
	 * @param account		用户平台账号ID
	 * @param mobile
	 * @return
	 */
	public boolean Send_Message(String account, String mobile){
		
		// Asks the service to send a verification code to the mobile for the account given as a
		// parameter, not the field.
		String url = Config.SERVICE_URL + "/service?service=user.bind.sendcode";
		HttpPost request = new HttpPost(url);
		DefaultHttpClient client = new DefaultHttpClient();
		
		try {
			String cp_id = String.valueOf(Config.GAME_PARAM.getCPID());
			String game_id = String.valueOf(Config.GAME_PARAM.getGameID());
			String server_id = String.valueOf(Config.GAME_PARAM.getServerID());
			
			// Sign over cp, game, server, account and mobile joined without separators; the mobile
			// goes out as phone_number.
			String paramsstr = cp_id + game_id + server_id + account + mobile;
			String sign = Common.getServiceSign(paramsstr);
			
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			
			params.add(new BasicNameValuePair("cp_id", cp_id));
			params.add(new BasicNameValuePair("game_id", game_id));
			params.add(new BasicNameValuePair("server_id", server_id));
			params.add(new BasicNameValuePair("account", account));
			params.add(new BasicNameValuePair("phone_number", mobile));
			params.add(new BasicNameValuePair("sign", sign));
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
		
			// 获取相应的response
			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity());
					
			// 生成JSON对象
			JSONObject jsons = (JSONObject) new JSONTokener(retSrc).nextValue();

			// 从JSON对象里取出相应的数据
			String code = jsons.getString("code");
			// True only for code "1"; every other code and every caught exception give false.
			if (code.equals("1")){
				return true;
			}else{
				return false;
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
		return false;	 
	}
	/**
	 * 绑定手机号码。
	 * @param account	用户平台账号ID
	 * @param mobile
	 * @param bindcode
	 * @return		1表示绑定成功
	 * 				0表示绑定失败
	 * 				-1表示手机号码已被占用
	 */
	public int Bind_Mobile(String account, String mobile, String bindcode){
		
		// Unsigned and without game ids: only account, phone number and the received code are
		// posted.
		String url = Config.SERVICE_URL + "/service?service=user.bind.mobile";
		HttpPost request = new HttpPost(url);
		DefaultHttpClient client = new DefaultHttpClient();
        try {
        	//构建POST数据
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("account", account));
			params.add(new BasicNameValuePair("phone_number", mobile));
			params.add(new BasicNameValuePair("code", bindcode));
			
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			
			// 获取响应的Response
			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity());
					
			// 生成JSON对象
			JSONTokener jsonParser = new JSONTokener(retSrc);
			JSONObject jsons = (JSONObject) jsonParser.nextValue();

			// 从JSON对象里取出相应的数据
			String code = jsons.getString("code");
			// Maps "1" to 1 and "18" to -1; every other code and every exception give 0, so 0
			// cannot tell a rejected code from a failed request.
			if (code.equals("1")){
				return 1;
			}else if(code.equals("18")){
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
		    return 0;	
	}
	/**
	 * 添加手机号，发送密码更改验证码
	 * @param account	用户平台账号ID
	 * @param mobile	手机号码
	 * @return			1表示成功
	 * 					0表示请求错误
	 * 					-1表示手机号码未绑定
	 * 					-2表示手机号码不匹配
	 * 					-3表示请稍后重发
	 */
	public int Send_Password_Message(String account, String mobile){
		
		// Requests a password-change code for an account whose bound mobile is given; this request
		// is unsigned too.
		String url = Config.SERVICE_URL + "/service?service=user.bind.sendpasswordcode";
		HttpPost request = new HttpPost(url);
		DefaultHttpClient client = new DefaultHttpClient();
        try {
        	//构建POST数据
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("account", account));
			params.add(new BasicNameValuePair("phone_number", mobile));
			
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			
			// 获取响应的Response
			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity());
					
			// 生成JSON对象
			JSONTokener jsonParser = new JSONTokener(retSrc);
			JSONObject jsons = (JSONObject) jsonParser.nextValue();

			// 从JSON对象里取出相应的数据
			String code = jsons.getString("code");
			// Maps "1" to 1, "19" to -1, "8" to -3 and "20" to -2; any other code leaves the chain
			// and reaches the return 0 below.
			if (code.equals("1")){
				return 1;
			}else if(code.equals("19")){
				return -1;
			}else if(code.equals("8")){
				return -3;
			}else if(code.equals("20")){
				return -2;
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
		    return 0;	 

	}
	/**
	 * 验证码提交检查
	 * @param account		用户平台账号ID
	 * @param mobile		手机号码
	 * @param message_code	短信密码
	 * @return				1表示成功
	 * 						0表示请求错误
	 * 						-1表示验证码错误，请重新提交
	 * 						
	 */
	public int Check_Message_Code(String account, String mobile, String message_code){
		
		// Checks a received SMS code against account and mobile without changing anything.
		String url = Config.SERVICE_URL + "/service?service=user.bind.checkmobile";
		HttpPost request = new HttpPost(url);
		DefaultHttpClient client = new DefaultHttpClient();
        try {
        	//构建数据
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("account", account));
			params.add(new BasicNameValuePair("code", message_code));
			params.add(new BasicNameValuePair("phone_number", mobile));
			
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			
			// 提交编制后的数据并获取响应的Response
			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity());
					
			// 生成JSON对象
			JSONTokener jsonParser = new JSONTokener(retSrc);
			JSONObject jsons = (JSONObject) jsonParser.nextValue();

			// 从JSON对象里取出相应的数据
			String code = jsons.getString("code");
			// "1" gives 1 and "20" gives -1; other codes fall through to the final return 0, the
			// same value as a caught exception.
			if (code.equals("1")){
				return 1;
			}else if(code.equals("20")){
				return -1;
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
		    return 0;	 

	}
	/**
	 * 设置密码的方法
	 * @param account			用户平台账号ID
	 * @param mobile			手机号码
	 * @param message_code		短信密码
	 * @param password			新密码
	 * @return					1表示成功
	 * 							0表示请求错误
	 * 							-1表示验证码错误，请重新提交
	 */
	public int Set_Password(String account, String mobile, String message_code, String password){
		
		// Posts the new password with account, mobile and SMS code, so the caller needs the code
		// received earlier by SMS.
		String url = Config.SERVICE_URL + "/service?service=user.bind.setpassword";
		HttpPost request = new HttpPost(url);
		DefaultHttpClient client = new DefaultHttpClient();
        try {
        	//构建POST数据
			List<NameValuePair> params = new ArrayList<NameValuePair>();	
			params.add(new BasicNameValuePair("account", account));
			params.add(new BasicNameValuePair("code", message_code));
			params.add(new BasicNameValuePair("phone_number", mobile));
			params.add(new BasicNameValuePair("password", password));
			
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			
			// 提交编制后的数据并获取响应的Response
			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity());
					
			// 生成JSON对象
			JSONTokener jsonParser = new JSONTokener(retSrc);
			JSONObject jsons = (JSONObject) jsonParser.nextValue();

			// 从JSON对象里取出相应的数据
			String code = jsons.getString("code");
			// Same mapping as Check_Message_Code: "1" to 1, "20" to -1, everything else 0.
			if (code.equals("1")){
				return 1;
			}else if(code.equals("20")){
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
		    return 0;	 

	}
	/**
	 * 用户反馈。用户在使用游戏的过程中遇到问题，或者建议的时候，可以通过这个接口向CP方反馈。
	 * 
	 * @param account	用户平台账号ID
	 * @param parterid	CP ID
	 * @param content	反馈内容
	 * @return			1表示成功
	 * 					0表示失败
	 */
	public int Post_Feedback(String account, String parterid, String content){
		
		// The cp_id sent here is the caller's parterid argument, not Config.GAME_PARAM's CP id.
		String url = Config.SERVICE_URL + "/service?service=user.feedback";
		HttpPost request = new HttpPost(url);
		DefaultHttpClient client = new DefaultHttpClient();
        try {
        	//构建POST数据
			List<NameValuePair> params = new ArrayList<NameValuePair>();
		
			params.add(new BasicNameValuePair("account", account));
			params.add(new BasicNameValuePair("cp_id", parterid));
			params.add(new BasicNameValuePair("content", content));
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			
			// 获取响应的Response
			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity());
					
			// 生成JSON对象
			JSONTokener jsonParser = new JSONTokener(retSrc);
			JSONObject jsons = (JSONObject) jsonParser.nextValue();

			// 从JSON对象里取出相应的数据
			String code = jsons.getString("code");
			// 1 only for code "1"; any other code and any exception give 0.
			if (code.equals("1")){
				return 1;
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
		    return 0;	 

	}
	
}
