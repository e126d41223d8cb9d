/*
 * Hosts one platform web page in a WebView and lets that page call this activity's public methods
 * through a JavaScript bridge named javatojs. Each bridge call that needs the server shows the
 * shared progress dialog, gets a Login or Register result (on a worker thread for most calls),
 * packs an operation type and result code into a Bundle, and sends it to handler. The handler runs
 * on the UI thread, dismisses the dialog and answers the page by loading a javascript: URL, or
 * finishes the activity after a successful login. Saved accounts from DBHelper prefill the login
 * form and feed a hidden spinner, and goBackScript decides what the top bar's left button does.
 */
package com.quavivan.game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.quavivan.config.Config;
import com.quavivan.game.user.DBHelper;
import com.quavivan.game.user.Login;
import com.quavivan.game.user.PasswordItem;
import com.quavivan.game.user.Pay;
import com.quavivan.game.user.Register;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The activity itself is the object registered with addJavascriptInterface, so its public methods
 * are the page's entry points.
 */
@SuppressLint({ "SetJavaScriptEnabled", "HandlerLeak" })
public class WebActivity extends Activity
{
	// Vertical root that stacks the top bar, the WebView and the spinner in that order.
	protected LinearLayout layout;
	// Left top-bar button; it stays invisible unless goBackScript is non-empty, which the SHOW_UI
	// message checks.
	private Button btn;
	// 提示框
	private ProgressDialog pd;
	// Saved-account picker; it stays invisible and is only opened programmatically by
	// SHOW_LOGIN_HISTORY.
	protected Spinner spinner;// 列表项
	protected String uiName = "";
	private DBHelper dbHelper;
	// Static, so a value set by showHistory outlives this activity and applies to the next
	// WebActivity until showHistory sets it again.
	protected static String goBackScript="";
	
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		
		uiName = getIntent().getStringExtra("uiName");
		
		// pay.html and feedback.html are always portrait; every other page follows
		// Config.IS_SCREEN_VERTICAL. uiName must be passed in the intent, since equals is called
		// on it directly.
		if (uiName.equals("pay.html")||uiName.equals("feedback.html")) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} else {
			if (Config.IS_SCREEN_VERTICAL) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		}

		layout = new LinearLayout(this);
		// The WebView client and onPageFinished below rely on pd already being shown before
		// loading starts.
		super.setContentView(layout);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);

		// 页面加载提示
		pd = ProgressDialog.show(this, null, "页面加载中，请稍候..");

		// 打开数据库
		dbHelper = new DBHelper(this);

		// 标题栏
		Config.TOPBAR = new TopBar(Config.CONTEXT);
		Config.TOPBAR.setBackgroundColor(Color.parseColor("#000000"));
		layout.addView(Config.TOPBAR);
		// The left button starts hidden because no goBackScript is known until the page calls
		// showHistory.
		btn = (Button) Config.TOPBAR.findViewById(TopBar.LEFT_BTN_ID);
		btn.setVisibility(View.INVISIBLE);


		// WEB
		Config.web = new WebView(this);
		Config.web.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		Config.web.setId(100);
		Config.web.setWebViewClient(new WebViewClient() {
			// Returns true for every URL, so the WebView never navigates on its own. Platform
			// pages are reloaded in place, and anything else goes to an external ACTION_VIEW
			// handler. If no app can open it, the link is dropped after the stack trace is
			// printed.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 覆盖这个方法保证了访问平台的另一个页面时，仍然在WebView中打开；其他地址交给系统浏览器，不让它调用javatojs接口。
				if (isPlatformPage(url)) {
					view.loadUrl(url);
				} else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
				return true; // 返回true说明由本方法处理该连接。
			}

			public void onPageFinished(WebView view, String url) {

				// The first page load ends the loading dialog shown in onCreate.
				pd.dismiss();

				// 保存的账号和密码只填入平台自己的页面
				if (isPlatformPage(url)) {
					setLastUserAndPassword();
				}
			}

		});
		layout.addView(Config.web);
		Config.web.getSettings().setJavaScriptEnabled(true);
		// JavaScript on the page reaches this activity as window.javatojs. Bridge calls arrive off
		// the UI thread, which is why view and page updates are routed through handler.
		Config.web.addJavascriptInterface(this, "javatojs");

		// For example, uiName "login.html" loads WEB_URL + "/html/v3/login.html". pay.html and
		// payhistory.html replace this default URL below.
		String urlview = Config.WEB_URL + "/html/v3/" + uiName;
		if (uiName.equals("pay.html")) {
			urlview = Pay.payUrl();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		
		if (uiName.equals("payhistory.html")) {
			urlview = Config.WEB_URL + "/member/payrecord?tp=day&h=y&un="+Config.USER_CURRENT.getNickName();
		}
		
		Config.web.loadUrl(urlview);
		Config.TOPBAR.setTopBarClickListener(new TopBarClickListener() {

			@Override
			public void rightBtnClick() {
				finish();
			}

			@Override
			public void leftBtnClick() {
				// A script recorded by showHistory takes priority over the WebView's own history.
				if(goBackScript.length()>0){
					Config.web.loadUrl(goBackScript);
				}else{
					Config.web.goBack();
				}
			}
		});

		spinner = new Spinner(this);
		layout.addView(spinner);
		spinner.setOnItemSelectedListener(new SpinnerSelectedListener());
		spinner.setVisibility(View.INVISIBLE);

		TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE); 


		// Each lookup is wrapped separately, so a failure such as a missing phone permission
		// leaves that Config field unchanged without affecting the other.
		try{
			String phone = tm.getLine1Number();
			Config.PHONE_NUMBER =phone;
		}catch(Exception e){
		}
		try{
			String imei = tm.getDeviceId();
			Config.PHONE_IMEI = imei;
		}catch(Exception e){
		}
		
		
		 
	}

	// Created while the activity is being constructed on the main thread, so messages from worker
	// threads are handled on the UI thread. A missing retCode reads as 0 through Bundle.getInt and
	// falls into each case's final else branch.
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			int retCode = msg.getData().getInt("retCode");
			int retType = msg.getData().getInt("retType");

			switch (retType) {
			case OperateType.LOGIN:
				// Success reports to Config.LISTENER and closes the web UI. Only -101 shows an
				// error on the page.
				if (retCode == 1) {
					Config.LISTENER.callback(retCode,"");
					finish();
				} else if (retCode == -101) {
					String jsStr = "javascript:showLoginError()";
					Config.web.loadUrl(jsStr);
				}
				break;
			case OperateType.REG:
				// Account and password are escaped before being placed in single-quoted JavaScript
				// arguments. A -101 result from register has no branch here, so the page only sees
				// the dialog close.
				if (retCode == 1) {
					String account = msg.getData().getString("account");
					String password = msg.getData().getString("password");
					// 跳转到注册成功
					String jsStr = "javascript:showRegSuccess('" + escapeJs(account)
							+ "','" + escapeJs(password) + "')";
					Config.web.loadUrl(jsStr);
				} else if (retCode == -102) {
					String jsStr = "javascript:showReisterUserExists()";
					Config.web.loadUrl(jsStr);
				}
				break;
			case OperateType.LOGIN_GAME:
				if (retCode == 1) {
					Config.LISTENER.callback(retCode,"");
					String game_account = msg.getData().getString("account");
					String game_password = msg.getData().getString("password");
					// The game account and password go to Config.GAMELOGIN only after the listener
					// has been told of success, and just before the activity closes.
					Config.GAMELOGIN.process(game_account,game_password);
					finish();
				} else if (retCode == -101) {
					Config.web.loadUrl("javascript:showLoginError()");
				}
				break;
			case OperateType.SHOW_UI:
				// Only flips visibility when it differs, so repeated SHOW_UI messages are
				// harmless.
				if (goBackScript.length()==0){
					if(btn.getVisibility()==View.VISIBLE){
						btn.setVisibility(View.INVISIBLE);
					}
				}else{
					if(btn.getVisibility()==View.INVISIBLE){
						btn.setVisibility(View.VISIBLE);
					}
				}
				break;
			case OperateType.SHOW_LOGIN_HISTORY:
				// When there are no saved accounts, nothing is shown.
				List<PasswordItem> users = dbHelper.queryAllUsers();
				if (users.size() > 0) {
					ArrayAdapter<PasswordItem> adapter = new ArrayAdapter<PasswordItem>(
							WebActivity.this,
							android.R.layout.simple_spinner_item, users);
					adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinner.setAdapter(adapter);

					// Opens the dropdown even though the spinner itself is invisible. A pick then
					// goes through SpinnerSelectedListener.
					spinner.performClick();
					
				}
				break;
			case OperateType.SHOW_BIND_STEP:
				// sendBindSMS only produces 1 or -1, so a failed send lands in the final else
				// branch.
				if (retCode == 1) {
					// 发送成功时不做提示
				} else if (retCode == -200) {
					Toast.makeText(WebActivity.this, "您已经绑定过手机了，无需重新绑定",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:show_error('您已经绑定过手机了，无需重新绑定')";
					Config.web.loadUrl(jsStr);
				} else {
					Toast.makeText(WebActivity.this, "短信发送失败，请重新点击获取验证码",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:show_error('短信发送失败，请重新点击获取验证码')";
					Config.web.loadUrl(jsStr);
				}
				break;
			case OperateType.SHOW_BIND:
				// bindMobile maps server -1 to -200 and leaves other failures without a retCode,
				// which reads as 0 and reaches the final else branch.
				if (retCode == 1) {
					String account = msg.getData().getString("account");
					String mobile = msg.getData().getString("mobile");
					String jsStr = "javascript:show_success('" + escapeJs(account)
							+ "','" + escapeJs(mobile)+ "')";
					Config.web.loadUrl(jsStr);
				} else if (retCode == -200) {
					Toast.makeText(WebActivity.this, "您已经绑定过手机了，无需重新绑定",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:show_error('您已经绑定过手机了，无需重新绑定')";
					Config.web.loadUrl(jsStr);
				} else {
					Toast.makeText(WebActivity.this, "短信发送失败，请重新点击获取验证码",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:show_error('短信发送失败，请重新点击获取验证码')";
					Config.web.loadUrl(jsStr);
				}
				break;
			case OperateType.SHOW_BIND_PASSWORD_STEP:
				// The codes -201, -202 and -203 come from sendPassWordBindSMS mapping server
				// results -1, -2 and -3.
				if (retCode == 1) {
					// 跳转到第二步
					String jsStr = "javascript:password_show_step_two()";
					Config.web.loadUrl(jsStr);
					Toast.makeText(WebActivity.this, "验证短信已经发送成功，请查收",Toast.LENGTH_LONG).show();
				} else if (retCode ==  -201) {
					Toast.makeText(WebActivity.this, "您的账号未绑定手机号码，无法找回",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:password_show_error('您的账号未绑定手机号码，无法找回')";
					Config.web.loadUrl(jsStr);
				} else if (retCode ==  -202) {
					Toast.makeText(WebActivity.this, "您提供手机号码与绑定的不一致",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:password_show_error('您提供手机号码与绑定的不一致')";
					Config.web.loadUrl(jsStr);
				} else if (retCode ==  -203) {
					Toast.makeText(WebActivity.this, "您输入的账号不存在",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:password_show_error('您输入的账号不存在')";
					Config.web.loadUrl(jsStr);
				} else {
					Toast.makeText(WebActivity.this, "短信发送失败，请重新点击获取验证码",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:password_show_error('短信发送失败，请重新点击获取验证码')";
					Config.web.loadUrl(jsStr);
				}
				break;
			case OperateType.SHOW_BIND_PASSWORD_CHECKCODE_SUCCESS:
				// -204 is checkPassWordCode's mapping of a server -1, meaning a wrong SMS code.
				if (retCode == 1) {
					// 跳转到第三步
					String jsStr = "javascript:password_show_set_password()";
					Config.web.loadUrl(jsStr);
				} else if (retCode ==  -204) {
					Toast.makeText(WebActivity.this, "短信验证码不正确，请重新输入",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:password_show_error('短信验证码不正确，请重新输入')";
					Config.web.loadUrl(jsStr);
				} else {
					Toast.makeText(WebActivity.this, "验证失败，请重新尝试",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:password_show_error('验证失败，请重新尝试')";
					Config.web.loadUrl(jsStr);
				}
				break;
			case OperateType.SHOW_BIND_PASSWORD_SET_PASSWORD:
				// Success passes the escaped account to the page's success screen.
				if (retCode == 1) {
					String account = msg.getData().getString("account");
					// 跳转到密码修改成功
					String jsStr = "javascript:password_show_set_password_success('" + escapeJs(account)
							+ "')";
					Config.web.loadUrl(jsStr);
				} else if (retCode ==  -204) {
					Toast.makeText(WebActivity.this, "短信验证码不正确，请重新输入",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:password_show_error('短信验证码不正确，请重新输入')";
					Config.web.loadUrl(jsStr);
				} else {
					Toast.makeText(WebActivity.this, "短信发送失败，请重新点击获取验证码",Toast.LENGTH_LONG).show();
					String jsStr = "javascript:password_show_error('短信发送失败，请重新点击获取验证码')";
					Config.web.loadUrl(jsStr);
				}
				break;
			case OperateType.SHOW_FEEDBACK:
				if (retCode == 1) {
					// 跳转到反馈成功
					String jsStr = "javascript:feedback_show_success()";
					Config.web.loadUrl(jsStr);
				} else {
					String jsStr = "javascript:feedback_show_error('提交反馈失败，请重新提交')";
					Config.web.loadUrl(jsStr);
				}
				break;
			}
			// Runs for every message type, including SHOW_UI and SHOW_LOGIN_HISTORY, where no new
			// dialog was shown. Dismissing an already-dismissed dialog has no effect.
			pd.dismiss();
		}
	};

	/**
	 * 是否是平台自己（WEB_URL 或 SERVICE_URL 下）的页面
	 */
	private static boolean isPlatformPage(String url) {
		return url.startsWith(Config.WEB_URL + "/") || url.startsWith(Config.SERVICE_URL + "/");
	}

	/**
	 * 转义反斜杠和单引号，用于拼接到 javascript: 语句的字符串参数中
	 */
	private static String escapeJs(Object value) {
		// String.valueOf turns null into the text "null".
		String text = String.valueOf(value);
		// Backslashes are doubled first so that the backslash added before a quote is not doubled
		// again. For example, O'Ne\il becomes O\'Ne\\il.
		return text.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * 平台账号登录
	 * 
	 * @param account
	 * @param password
	 * @param remember
	 */
	public void login(final String account,final String password,final String remember) {
		// 登录提示
		pd = ProgressDialog.show(this, "演示平台", "登录中，请稍候……");
		// The network call Login_You runs on the worker thread below, not on the bridge thread.
		final Login login = new Login(account,password);
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("retType", OperateType.LOGIN);
				boolean login_success = login.Login_You();
				// 登录成功
				if (login_success) {
					// Only "1" saves the password. Otherwise the account is saved with an empty
					// password and flag 0, so later prefills leave the password field blank.
					if (remember.equals("1")) {
						dbHelper.insertOrUpdate(account, password, 1);
					} else {
						dbHelper.insertOrUpdate(account, "", 0);
					}
					// 保存用户名
					Config.USER_NAME = account;
					bundle.putInt("retCode", 1);
				} else {
					bundle.putInt("retCode", -101);
				}
				message.setData(bundle);
				handler.sendMessage(message);
			}
		});
		thread.start();
	}
	
	/**
	 * 游戏账号登录
	 * 
	 * @param account
	 * @param password
	 * @param remember
	 */
	public void loginGame(final String account,final String password,final String remember) {
		// 登录提示

		pd = ProgressDialog.show(this, null, "登录中，请稍候……");
		// The password is not given to Login here. It travels in the Bundle to Config.GAMELOGIN
		// instead.
		final Login login = new Login(account,"");
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("retType", OperateType.LOGIN_GAME);
				boolean login_success = login.Login_Game();
				// Put in the Bundle whatever the result, but the handler reads them only on
				// success.
				bundle.putString("account", account);
				bundle.putString("password", password);
				// 登录成功
				if (login_success) {
					
					if (remember.equals("1")) {
						dbHelper.insertOrUpdate(account, password, 1);
					} else {
						dbHelper.insertOrUpdate(account, "", 0);
					}
					bundle.putInt("retCode", 1);
				} else {
					bundle.putInt("retCode", -101);
				}
				message.setData(bundle);
				handler.sendMessage(message);
			}
		});
		thread.start();
	}
	@SuppressLint("SetJavaScriptEnabled")
	public void register(String account,final String password)
	{
		// 注册提示
		pd = ProgressDialog.show(this, null, "注册中，请稍候……");
		final String user_name;
		// A blank or whitespace-only account gets a generated name: "Y", six date digits, then
		// Math.round of a value in [10000, 99999), giving 10000 to 99999. For example, "Y" + six
		// digits + "12345".
		if (account.trim().length() == 0) {
			SimpleDateFormat format = new SimpleDateFormat("yyMMdd",
					Locale.CHINESE);
			String datestr = format.format(Calendar.getInstance().getTime());
			user_name = "Y" + datestr
					+ Math.round(Math.random() * 89999 + 10000);
		}else{
			user_name=account;
		}
			
		// 注册新用户
		final Register reg = new Register(user_name,password);
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("retType", OperateType.REG);
				int reg_success = reg.register_Ifeng();
				// Server result 1 means success, -1 maps to -102 (user exists), and anything else
				// maps to -101. A new account is always saved with its password.
				if (reg_success==1) {
					bundle.putInt("retCode", 1);
					bundle.putString("account", user_name);
					bundle.putString("password", password);
					dbHelper.insertOrUpdate(user_name, password, 1);
					// 保存用户名
					Config.USER_NAME = user_name;
					
				} else if(reg_success== -1){
					bundle.putInt("retCode", -102);
				}else{
					bundle.putInt("retCode", -101);
				}
				message.setData(bundle);
				handler.sendMessage(message);
			}
		});
		thread.start();
	}
	@SuppressLint("SetJavaScriptEnabled")
	public void enterGame() {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("retType", OperateType.LOGIN);
		bundle.putInt("retCode", 1);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void gameLoginShow()
	{
		try {
			// UTF-8 is always supported on the platform, so the catch never runs in practice. The
			// title is URL-encoded for the query string and JavaScript-escaped for the call below.
			Config.web.loadUrl(Config.WEB_URL + "/html/v3/login_old.html?title="+URLEncoder.encode(Config.GAMETITLE, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Config.web.loadUrl("javascript:setGameTitle('"+escapeJs(Config.GAMETITLE)+"')");
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void showHistory(String goScript)
	{		
		if (goScript.trim().length()>0 && !goScript.contains("http://")){
			goBackScript ="javascript:"+goScript+"()";
		}else if(goScript.contains("http://")){
			goBackScript="javascript:window.location.href='"+goScript+"'";
		}else{
			goBackScript="";
		}
			
		// Button visibility must change on the UI thread, so the update goes through handler.
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("retType", OperateType.SHOW_UI);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void showLoginHistory() {
		Message message = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("retType", OperateType.SHOW_LOGIN_HISTORY);
		message.setData(bundle);
		handler.sendMessage(message);
	}

	/**
	 * 设置第一个保存的用户和密码 做为初次加载的默认值
	 */
	public void setLastUserAndPassword() {

		// Uses the first row from queryAllUsers. GetValue is the first argument, and
		// showSetPassword also treats it as the user name.
		List<PasswordItem> user = dbHelper.queryAllUsers();
		if (user != null && user.size()>0) {
			Config.web.loadUrl("javascript:setLoginPassWord('"
					+ escapeJs(user.get(0).GetValue()) + "','"
					+ escapeJs(user.get(0).GetID()) + "')");
		}
	}

	/**
	 * 当选择下拉列表其中一个值的时候，刷新网页的用户名和密码
	 */
	class SpinnerSelectedListener implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Reads the spinner's current selection rather than position. Both refer to the item
			// just chosen.
			Config.web.loadUrl("javascript:setLoginPassWord('"
					+ escapeJs(((PasswordItem) (spinner.getSelectedItem())).GetValue()) + "','"
					+ escapeJs(((PasswordItem) (spinner.getSelectedItem())).GetID()) + "')");
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * 发送绑定短信
	 * 
	 * @param mobile
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void sendBindSMS(final String mobile) {
		// Sends for Config.USER_NAME, so a prior login or register must have set it.
		pd = ProgressDialog.show(this, null, "验证短信发送中...");
		final Login login = new Login(Config.USER_NAME,"");
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				boolean hs_send = login.Send_Message(Config.USER_NAME, mobile);
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("retType", OperateType.SHOW_BIND_STEP);
				if (hs_send) {
					bundle.putInt("retCode", 1);
					bundle.putString("account", Config.USER_NAME);
					bundle.putString("mobile", mobile);
				} else {
					bundle.putInt("retCode", -1);
				}
				message.setData(bundle);
				handler.sendMessage(message);
			}
		});
		thread.start();
	}
	
	/**
	 * 绑定手机
	 * 
	 * @param mobile
	 * @param code
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void bindMobile(final String mobile,final String code) {
		// Unlike most other server calls, Bind_Mobile runs on the calling thread. The result still
		// goes through handler so the page update happens on the UI thread.
		pd = ProgressDialog.show(this, null, "绑定中...");
		final Login login = new Login(Config.USER_NAME,"");
		
				int bind_state = login.Bind_Mobile(Config.USER_NAME, mobile, code);
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("retType", OperateType.SHOW_BIND);
				if (bind_state == 1) {
					bundle.putInt("retCode", 1);
					bundle.putString("account", Config.USER_NAME);
					bundle.putString("mobile", mobile);
				} else if (bind_state == -1) {
					bundle.putInt("retCode", -200);
				}
				message.setData(bundle);
				handler.sendMessage(message);

	}
	
	/**
	 *密码修改
	 * 
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void showSetPassword() {
		String user_name="";
		List<PasswordItem> user = dbHelper.queryAllUsers();
		// With no saved accounts, the page is opened with an empty user_name.
		if (user.size() > 0) {
			user_name = user.get(0).GetValue();
		}
		Config.web.loadUrl(Config.WEB_URL + "/html/v3/password.html"+"?user_name="+user_name);
	}
	
	/**
	 * 密码修改第一步发送绑定短信
	 * 
	 * @param account
	 * @param mobile
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void sendPassWordBindSMS(final String account,final String mobile) {
		pd = ProgressDialog.show(this, null, "验证短信发送中...");
		final Login login = new Login(account,"");
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				int bind_state = login.Send_Password_Message(account, mobile);
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("retType", OperateType.SHOW_BIND_PASSWORD_STEP);
				// Server codes 1, -1, -2 and -3 map to 1, -201, -202 and -203. Any other code
				// becomes -1, which the handler reports as an SMS send failure.
				if (bind_state == 1) {
					bundle.putInt("retCode", 1);
					bundle.putString("account", account);
					bundle.putString("mobile", mobile);
				} else if (bind_state == -1) {
					bundle.putInt("retCode", -201);
				} else if (bind_state == -2) {
					bundle.putInt("retCode",  -202);
				} else if (bind_state == -3) {
					bundle.putInt("retCode",  -203);
				} else {
					bundle.putInt("retCode", -1);
				}
				message.setData(bundle);
				handler.sendMessage(message);
			}
		});
		thread.start();
	}
	
	/**
	 * 密码修改第二步到第三步
	 * 
	 * @param account  用户名
	 * @param mobile  手机号码
	 * @param code 验证码
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void checkPassWordCode(final String account,final String mobile,final String code) {
		pd = ProgressDialog.show(this, null, "验证短信发送中...");
		final Login login = new Login(account,"");
		
				// Runs on the calling thread like bindMobile. A server -1 becomes -204, and any
				// other failure becomes -1.
				int bind_state = login.Check_Message_Code(account, mobile, code);
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("retType", OperateType.SHOW_BIND_PASSWORD_CHECKCODE_SUCCESS);
				if (bind_state == 1) {
					bundle.putInt("retCode", 1);
					bundle.putString("account", account);
					bundle.putString("mobile", mobile);
				} else if (bind_state == -1) {
					bundle.putInt("retCode", -204);
				} else {
					bundle.putInt("retCode", -1);
				}
				message.setData(bundle);
				handler.sendMessage(message);
			
	}
	
	/**
	 * 设置密码
	 * 
	 * @param account
	 * @param mobile
	 * @param code
	 * @param password
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void setPassWord(final String account,final String mobile, final String code,final String password) {
		pd = ProgressDialog.show(this, null, "密码重置中...");
		final Login login = new Login(account,"");
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// The account, mobile and SMS code are sent again with the new password. A server
				// -1 is reported as a wrong code (-204).
				int bind_state = login.Set_Password(account, mobile, code,password);
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("retType", OperateType.SHOW_BIND_PASSWORD_SET_PASSWORD);
				if (bind_state == 1) {
					bundle.putInt("retCode", 1);
					bundle.putString("account", account);
				} else if (bind_state == -1) {
					bundle.putInt("retCode", -204);
				} else {
					bundle.putInt("retCode", -1);
				}
				message.setData(bundle);
				handler.sendMessage(message);
			}
		});
		thread.start();
		
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public void showLogin()
	{		
		
		Config.web.loadUrl(Config.WEB_URL + "/html/v3/login.html");
		
	}
	@SuppressLint("SetJavaScriptEnabled")
	public void feedbackShow()
	{		
		// Opens feedback through the SDK with Config.CONTEXT rather than navigating this WebView.
		YouGameSDK.init().showActivity(Config.CONTEXT,"feedback");
	}
	@SuppressLint("SetJavaScriptEnabled")
	public void feedbackHide()
	{		
		finish();
	}
	
	/**
	 * 提交反馈
	 * 
	 * @param content
	 */
	@SuppressLint("SetJavaScriptEnabled")
	public void postFeedback(final String content) {
		pd = ProgressDialog.show(this, null, "反馈提交中...");
		final Login login = new Login(Config.USER_NAME,"");
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// The CPID from Config.GAME_PARAM is sent as text along with the current user
				// name.
				int bind_state = login.Post_Feedback(Config.USER_NAME, String.valueOf(Config.GAME_PARAM.getCPID()), content);
				Message message = new Message();
				Bundle bundle = new Bundle();
				bundle.putInt("retType", OperateType.SHOW_FEEDBACK);
				if (bind_state == 1) {
					bundle.putInt("retCode", 1);
					bundle.putString("account", Config.USER_NAME);
				} else {
					bundle.putInt("retCode", -1);
				}
				message.setData(bundle);
				handler.sendMessage(message);
			}
		});
		thread.start();
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView history first, and falls back to the default handling
		// only when there is nothing left to go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& Config.web.canGoBack()) // 表示按返回键
		{

			Config.web.goBack(); // 后退
			return true; // 已处理
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
    protected void onDestroy() {
            // pd may already be dismissed or its window gone, so any exception is caught and
            // printed. The dialog is dismissed before the activity is torn down.
            try {
            	pd.dismiss();
            } catch (Exception e) {
                    System.out.println("myDialog取消，失败！");
            }
            super.onDestroy();
            // dbHelper is released after super.onDestroy. The null check covers an onCreate that
            // stopped before the helper was created.
            if(dbHelper!=null){
            	dbHelper.cleanup();
            }
    }


}
