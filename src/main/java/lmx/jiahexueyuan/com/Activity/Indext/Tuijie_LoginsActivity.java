/*
 * Runs a phone-and-password login screen. Tapping the login button reads both fields on a worker
 * thread and posts them to the login endpoint; when the reply is a positive integer, it is stored
 * under "iphone" in the "info" preferences and MainActivity opens. onCreate must run first: it
 * starts ShareSDK and JPush and creates the SharedPreferences editors that the other members write
 * through. Clicks are routed by view id to login, the forgot-password screen or registration. A
 * separate Handler, when sent message 1, wipes the stored account preferences and cached image
 * files and removes QQ, WeChat and Weibo authorisations.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import java.io.File;
import java.util.HashMap;

import lmx.jiahexueyuan.com.Activity.me.MeRegisterActivity;
import lmx.jiahexueyuan.com.Activity.me.PhoneCodeActivity;
import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.MainActivity;
import lmx.jiahexueyuan.com.R;

/**
 * 登录界面
 *
 */
public class Tuijie_LoginsActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback, PlatformActionListener {
    private static final int MSG_LOGIN = 2;
    private static final int MSG_USERID_FOUND = 1;
    private Handler handler;
    String mSex = null;
    private static final int LOGIN_SUCCESS = 1;
    private static final int LOGIN_FAILED = 2;
    //控件
    EditText login_iphone;  //手机号
    EditText login_passwork; //密码
    TextView login_wjmm; //忘记密码
    TextView user_register_button;  //注册
    Button user_login_button; //登录
    String iphone;  //手机
    String password; //密码
    /**
     * Raw reply text from the login request; on success this same string is what gets saved under
     * "iphone".
     */
    String responses;  //接收返回ID
    String phones;  //手机号
    String openid;
    ProgressBar progressBar;
    String response_qq;

    //myHead
    @SuppressLint("SdCardPath")
    private static String path = "/sdcard/myHead/";
    /**
     * Directories the logout Handler deletes cached image files from; paths and pathss hold the
     * same directory string.
     */
    private static String paths = "/storage/emulated/0/com.goobole.lmx/download/";
    private static String pathss = "/storage/emulated/0/com.goobole.lmx/download/";
    private static String pathsss="/org.chenlijian.test";

    //三方登录的参数
    String Three_nicknames; //昵称
    String head_url;  //头像
    String gender;   //性别

    /**
     * Editor for the "info" preferences file; login writes the returned id through it and the
     * logout Handler clears that file.
     */
    public SharedPreferences.Editor editor;
    /**
     * Reassigned in onCreate once per preferences file, so after onCreate it refers to the
     * "ThreeName" file, not "info".
     */
    public SharedPreferences sharedPreferences;

    //登录后的第三方数据保存

    public SharedPreferences.Editor ThreeAccount_number;
    /**
     * Editors for the per-field third-party account files, one file each, all opened in onCreate
     * and cleared by the logout Handler.
     */
    public SharedPreferences.Editor ThreeId;
    public SharedPreferences.Editor ThreeSex;
    public SharedPreferences.Editor ThreeHeadPortrait;
    public SharedPreferences.Editor ThreeName;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;
    String i_iphone;
    ImageView imageView;
    String th_name;  //用户名


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijie__logins);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // ShareSDK must be initialised before ShareSDK.getPlatform runs in the logout Handler.
        ShareSDK.initSDK(this);
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //存储储控件
        sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        // Created once here and reused by every login attempt; commit in login writes it to disk
        // synchronously.
        editor = sharedPreferences.edit();

        //第三方登录后数据存储
        sharedPreferences = getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
        // Each getSharedPreferences call below overwrites sharedPreferences, keeping only the
        // editor for that file.
        ThreeAccount_number = sharedPreferences.edit();
        sharedPreferences = getSharedPreferences("ThreeId", Context.MODE_PRIVATE);
        ThreeId = sharedPreferences.edit();
        sharedPreferences = getSharedPreferences("ThreeSex", Context.MODE_PRIVATE);
        ThreeSex = sharedPreferences.edit();
        sharedPreferences = getSharedPreferences("ThreeHeadPortrait", Context.MODE_PRIVATE);
        ThreeHeadPortrait = sharedPreferences.edit();
        sharedPreferences = getSharedPreferences("ThreeName", Context.MODE_PRIVATE);
        ThreeName = sharedPreferences.edit();
        login_iphone = (EditText) findViewById(R.id.login_iphone);
        user_register_button = (TextView) findViewById(R.id.user_register_button);
        login_wjmm = (TextView) findViewById(R.id.login_wjmm);
        login_passwork = (EditText) findViewById(R.id.login_passwork);
        Three_number = (EditText) findViewById(R.id.Three_number);
        user_login_button = (Button) findViewById(R.id.user_login_button);
        imageView = (ImageView) findViewById(R.id.imageView);

        // Only these three views route clicks through onClick; other views would need their own
        // listener.
        login_wjmm.setOnClickListener(this);
        user_register_button.setOnClickListener(this);
        user_login_button.setOnClickListener(this);

        progressBar = (ProgressBar) findViewById(R.id.schedule);
    }
    @Override
    public void onClick(View v) {
        startActivity(v);
    }


    /**
     * Dispatches by view id: the login button starts the background login, forgot-password opens
     * PhoneCodeActivity, register opens MeRegisterActivity, and any other id does nothing.
     */
    private void startActivity(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.user_login_button:  //登录按钮
                login();  //开启登陆线程
                break;
            case R.id.login_wjmm: //忘记密码
                startActivity(new Intent(this, PhoneCodeActivity.class));
                break;
            case R.id.user_register_button: //注册账号
                intent = new Intent(this, MeRegisterActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    EditText Three_number;

    /**
     * 登录验证
     */
    private void login() {
        // A new thread per tap keeps the network call in sendPost off the main thread; each toast
        // is posted back with runOnUiThread because a Toast must be shown from the UI thread.
        new Thread() {
            @Override
            public void run() {
                //普通登录
                iphone = login_iphone.getText().toString();
                password = login_passwork.getText().toString();
                // Both fields must be non-empty; otherwise the outer else shows the login-failure
                // toast without any request.
                if (login_iphone.getText().toString().length() != 0 && login_passwork.getText().toString().length() != 0)
                //如果输入框不为空
                {
                    if (login_iphone.getText().toString().length() == 0)
                    //如果手机号码的输入为空
                    {
                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(Tuijie_LoginsActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show(); } });
                        return;
                    } if (login_iphone.getText().toString().length() != 11)
                    //如果手机号码不等于11
                    {
                        // Only the length is checked, so any 11-character entry passes; a
                        // 10-character entry such as 1380013800 shows this toast and returns
                        // before sending anything.
                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(Tuijie_LoginsActivity.this, "手机号码不正确", Toast.LENGTH_SHORT).show(); } });
                        return;
                    }
                    // Sends the phone number as the name parameter together with the password; the
                    // reply is parsed below as an integer id.
                    responses = GetPostUtil.sendPost(Contants.ME_LOGIN, "name=" + iphone + "&password=" + password);
                    System.out.println("id==" + responses);
                    // Non-numeric replies become 0, and the limit of 1 to 9 digits keeps parseInt
                    // inside int range. For example "42" gives 42 and succeeds, while "-1" gives
                    // -1 and "error" or "1234567890" give 0, all of which fail.
                    int id = responses.matches("-?\\d{1,9}") ? Integer.parseInt(responses) : 0;
                    if (id > 0)
                    //登录成功,跳转页面
                    {
                        // Stores the reply string, which is the id, not the typed phone number,
                        // under the key "iphone".
                        editor.putString("iphone", responses);
                        editor.commit();
                        // This activity is not finished, so it stays on the back stack beneath
                        // MainActivity.
                        Intent intent = new Intent(Tuijie_LoginsActivity.this, MainActivity.class);
                        startActivity(intent);
                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(Tuijie_LoginsActivity.this, "登录成功", Toast.LENGTH_SHORT).show(); } });
                    }
                    else {
                        //登录失败
                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(Tuijie_LoginsActivity.this, "登录失败", Toast.LENGTH_SHORT).show(); } });
                    }
                } else {
                    //登录失败
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(Tuijie_LoginsActivity.this, "登录失败", Toast.LENGTH_SHORT).show(); } });
                }
                // A Thread built without a Runnable does nothing in its own run, so this call adds
                // no work.
                super.run();
            }
        }.start();
    }

    //返回按钮
    public void back(View view) {
        // Public with a View parameter so it can be used as a click handler; it only closes this
        // screen.
        finish();
    }

    /**
     * 清除本地登录数据和头像图片，并注销第三方平台授权
     */
    Handler hand = new Handler()
    {
        // The Handler is built during construction on the main thread, so this runs on the main
        // looper. Only what == 1 acts; other messages are ignored.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1) {
                //清除缓存
                SharedPreferences share = getSharedPreferences("info",Context.MODE_PRIVATE);
                // clear().commit() removes every key from the named file synchronously; the file
                // itself is left in place.
                share.edit().clear().commit();
                SharedPreferences share2 = getSharedPreferences("phone",Context.MODE_PRIVATE);
                share2.edit().clear().commit();
                SharedPreferences share3 = getSharedPreferences("hx",Context.MODE_PRIVATE);
                share3.edit().clear().commit();
                SharedPreferences share4 = getSharedPreferences("ncname",Context.MODE_PRIVATE);
                share4.edit().clear().commit();
                SharedPreferences share5 = getSharedPreferences("image",Context.MODE_PRIVATE);
                share5.edit().clear().commit();
                SharedPreferences share6 = getSharedPreferences("nc",Context.MODE_PRIVATE);
                share6.edit().clear().commit();
                SharedPreferences share7 = getSharedPreferences("sexs",Context.MODE_APPEND);
                share7.edit().clear().commit();


                //清除第三方登录数据
                SharedPreferences sp7 = getSharedPreferences("ThreeHeadPortrait", Context.MODE_APPEND);
                sp7.edit().clear().commit();

                // These are the same third-party files whose editors onCreate opened, plus
                // Three_hx and Three_id.
                SharedPreferences sp3 = getSharedPreferences("ThreeName", Context.MODE_APPEND);
                sp3.edit().clear().commit();

                SharedPreferences sp1 = getSharedPreferences("ThreeSex", Context.MODE_APPEND);
                sp1.edit().clear().commit();

                SharedPreferences sp2 = getSharedPreferences("ThreeId", Context.MODE_APPEND);
                sp2.edit().clear().commit();
                SharedPreferences sp4 = getSharedPreferences("ThreeAccount_numbers", Context.MODE_APPEND);
                sp4.edit().clear().commit();
                SharedPreferences sp5 = getSharedPreferences("Three_hx", Context.MODE_APPEND);
                sp5.edit().clear().commit();
                SharedPreferences sp6 = getSharedPreferences("Three_id", Context.MODE_APPEND);
                sp6.edit().clear().commit();

                //删除存储在本地的图片
                File file = new File(path + "heads.jpg");
                // File.delete returns false instead of throwing when the file is absent, so images
                // that were never saved are skipped silently.
                file.delete();
                File file1=new File(paths+"userIcon.jpg");
                file1.delete();
                File file2=new File(pathss+"userIcon.jpg");
                file2.delete();
                File file3=new File(pathsss+"/test.png");
                file3.delete();
                // getPlatform depends on the ShareSDK.initSDK call made in onCreate.
                Platform qq = ShareSDK.getPlatform(Tuijie_LoginsActivity.this, QQ.NAME);
                Platform wx = ShareSDK.getPlatform(Tuijie_LoginsActivity.this, Wechat.NAME);
                Platform wb = ShareSDK.getPlatform(Tuijie_LoginsActivity.this, SinaWeibo.NAME);
                //判断指定平台是否已经完成授权
                if (qq.isValid()) {
                    // Each platform is checked on its own, so only accounts that are still
                    // authorised have removeAccount called.
                    qq.removeAccount();
                }
                if (wx.isValid()) {
                    wx.removeAccount();
                }
                if (wb.isValid()) {
                    wb.removeAccount();
                }
            }
        }
    };


    /**
     * Handler.Callback method; returning false means no message is handled here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;

    }

    /**
     * The ShareSDK callbacks below are empty, so completion, error and cancel results for any
     * platform cause no action.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }
}
