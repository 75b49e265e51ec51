/*
 * Runs the sign-up screen, where the user enters a phone number, a password twice and an SMS code.
 * Tapping the code button posts the phone number on a worker thread and stores the reply in the
 * field response. The thread then sends message 0x123 to handler, which runs on the main thread
 * and maps the reply to a toast. For any unlisted reply, handler starts a 60-second countdown that
 * keeps the code button disabled. Submitting checks field lengths and that the passwords match,
 * posts the form on a worker thread, and turns the reply code into a toast or, on "1", the login
 * screen.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.R;

public class MeRegisterActivity extends AppCompatActivity implements View.OnClickListener {


	TextView Register_dr;

	//注册用户的手机号
	private EditText register_username;
	//1.设置登陆密码
	private EditText register_passwd;
	//2.再次输入登陆密码
	private EditText reregister_passwd;
	//短信注册的按钮
	private Button register_submit;
	//获取验证码的按钮
	private Button register_yzm;
	//短信验证码接收
	String response;
	//定义倒计时
	private TimeCount time;
	//短信验证码输入数字的栏
	private EditText register_sryzms;
	//返回的页面参数
	String responses;
	//点击返回按钮图标
	ImageView register_back;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_me_register);

		//获得当前窗体对象
		Window window = this.getWindow();
		//设置当前窗体布局为全屏
		window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


		//找到首页登录按钮

		Register_dr = (TextView) findViewById(R.id.zctx_login);

		//获得输入注册的手机号
		register_username = (EditText) findViewById(R.id.register_username);
		//输入登陆密码
		register_passwd = (EditText) findViewById(R.id.register_passwd);
		//再次输入登陆密码
		reregister_passwd = (EditText) findViewById(R.id.reregister_passwd);
		//立即注册的按钮
		register_submit = (Button) findViewById(R.id.register_submit);
		//获取验证码的按钮
		register_yzm = (Button) findViewById(R.id.bt_yzm);
		//输入短信验证码的栏
		register_sryzms = (EditText) findViewById(R.id.register_sryzms);
		//返回的图标
		register_back = (ImageView) findViewById(R.id.register_back);
		register_submit.setOnClickListener(this);
		register_yzm.setOnClickListener(this);

		//返回图标的点击事件
		register_back.setOnClickListener(this);

		//实例化时间
		time = new TimeCount(60000, 1000);
		// A view keeps only the last click listener set on it, so the handlers that logins()
		// installs are what the code and submit buttons run; into() then points the login text at
		// this activity's onClick.
		logins();
		into();

	}

	//提交的注册接口
	public void logins() {


		register_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					// Only a warning toast when focus leaves: exactly 11 characters is expected,
					// but nothing stops the user from going on.
					if (register_username.getText().toString().length() != 11) {
						Toast.makeText(MeRegisterActivity.this, "手机号码输入错误", Toast.LENGTH_SHORT).show();
					}
				}
			}
		});

		//发送短信验证码的方法
		register_yzm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				new Thread() {
					public void run() {
						//手机号
						String phone = register_username.getText().toString();
						//请求接口，获取验证码
						response = GetPostUtil.sendPost(Contants.ME_ZHUCHEYANZHENGMA, "name=" + encodeParam(phone));
						System.out.println("12321" + response);
						// handler reads the shared field response after this message arrives, so
						// response must be written before the message is sent.
						handler.sendEmptyMessage(0x123);
					}

				}.start();
			}
		});






		//提交事件
		register_submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread() {
					public void run() {

						//获取注册的手机号
						String phone = register_username.getText().toString();
						//获取输入的短信验证码
						String yzm = register_sryzms.getText().toString();
						//获取登录的密码
						String pwd = register_passwd.getText().toString();
						System.out.println("lmx" + phone);
						System.out.println("rym=" + yzm);

						//短信注册系统部分
						if (register_username.getText().toString().length() != 0 && register_username.getText().toString().length() == 11 && register_sryzms.getText().toString().length() == 4 && register_passwd.getText().toString().length() != 0 && reregister_passwd.getText().toString().length() != 0) {

							//判断密码一致
							if (!reregister_passwd.getText().toString().equals(register_passwd.getText().toString())) {
								// Mismatched passwords stop here, before any request is made.
								runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeRegisterActivity.this, "两次密码不能不一致", Toast.LENGTH_SHORT).show(); } });
								return;

							}
							// Each value is URL-encoded, so a password such as "a b&c" is sent as
							// "a+b%26c" and cannot split the form into extra fields.
							responses = GetPostUtil.sendPost(Contants.ME_ZHUCHE, "password=" + encodeParam(pwd) + "&name=" + encodeParam(phone) + "&rand=" + encodeParam(yzm));
							System.out.println("请求" + responses);

							// The server answers with a code string: "205" means the number is
							// taken, "1" success, "203" a wrong code, "202" bad parameters; any
							// other reply, including null, falls to the generic failure toast.
							if ("205".equals(responses)) {
								runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeRegisterActivity.this, "注册手机号已存在", Toast.LENGTH_SHORT).show(); } });



						}
						 else if ("1".equals(responses)) {
							//注册成功
								Intent intent = new Intent(MeRegisterActivity.this, MeLoginActivity.class);
								// Opens the login screen without finishing this one, so Back
								// returns to the filled-in form.
								startActivity(intent);
								runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeRegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show(); } });

							} else if ("203".equals(responses)) {
								runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeRegisterActivity.this, "验证码不一致", Toast.LENGTH_SHORT).show(); } });

							} else if ("202".equals(responses)) {
								runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeRegisterActivity.this, "参数错误", Toast.LENGTH_SHORT).show(); } });
							} else {
								runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeRegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show(); } });
							}
						} else {
							// Reached when the phone is not 11 characters, the code is not exactly
							// 4 characters, or either password is empty; for example, a 6-digit
							// code lands here without any request.
							runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeRegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show(); } });
						}
					}
				}.start();
			}
		});
	}

	/**
	 * String.valueOf turns null into the text "null", so a missing value is sent as "null" rather
	 * than throwing. UTF-8 is always supported, so the catch only wraps the checked exception.
	 */
	static String encodeParam(String value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	//实例化点击事件
	public void into() {
		Register_dr.setOnClickListener(this);
	}

	//创建点击事件的方法
	@Override
	public void onClick(View v) {
		startActivity(v);
	}

	/**
	 * Routes clicks by view id: the login text opens the login screen, the back icon finishes, and
	 * other ids do nothing.
	 */
	private void startActivity(View v) {
		switch (v.getId()) {

			case R.id.zctx_login:
				Intent intent = new Intent(this, MeLoginActivity.class);
				startActivity(intent);
				break;
			case R.id.register_back:
				back(v);
				break;
			default:
				break;
		}
	}

	//返回功能
	public void back(View view) {
		this.finish();
	}

	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// When the countdown ends, the button becomes usable again and shows the retry label.
			register_yzm.setText("重新验证");
			register_yzm.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			register_yzm.setClickable(false);

			// Shows the whole seconds left; for example, 45300 ms remaining gives 45 because of
			// integer division.
			register_yzm.setText("请等" + millisUntilFinished / 1000 + "秒重发");
		}
	}


	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// 0x123 is the only message sent, by the code-request thread.
			if (msg.what == 0x123) {

				// Checks the phone text as it is when the reply arrives, not as it was when the
				// request was sent.
				if (register_username.getText().toString().length() == 0 || register_username.getText().toString().length() != 11) {
					Toast.makeText(MeRegisterActivity.this, "手机号码不正确", Toast.LENGTH_SHORT).show();
				} else {

					if ("yzmno".equals(response)) {
						Toast.makeText(MeRegisterActivity.this, "请求验证码失败", Toast.LENGTH_SHORT).show();
					} else if ("1".equals(response)) {
						//通过response判断
						Toast.makeText(MeRegisterActivity.this, "手机号码为空", Toast.LENGTH_SHORT).show();
					} else if ("2".equals(response)) {
						//通过response判断
						Toast.makeText(MeRegisterActivity.this, "用户名重复", Toast.LENGTH_SHORT).show();
					} else if ("3".equals(response)) {
						Toast.makeText(MeRegisterActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
					} else if ("0".equals(response)) {
						Toast.makeText(MeRegisterActivity.this, "系统异常", Toast.LENGTH_SHORT).show();
					} else {
						// Every reply that matches none of the listed values, including null, ends
						// up here. This is the only branch that starts the countdown.
						Toast.makeText(MeRegisterActivity.this, "请等待", Toast.LENGTH_SHORT).show();
						time.start();
					}
				}

			}
		}

	};
}
