/*
 * Runs the sign-in screen, which signs a user in either by phone and password or through QQ,
 * WeChat or Sina Weibo authorized with ShareSDK. The phone path posts to the server on a worker
 * thread and stores the returned user id. In the third-party path, authorize asks the platform for
 * the user's profile, and onComplete copies it into fields and the Three* preference editors
 * before posting MSG_AUTH_COMPLETE. handleMessage then turns the platform name and gender into
 * short codes and posts them to the server. The hand handler, on message 1, empties the stored
 * login data, deletes cached avatar images and signs out of every still-valid platform.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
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

import com.mob.tools.utils.UIHandler;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.HashMap;

import lmx.jiahexueyuan.com.Activity.Index.classic.OnekeyShare;
import lmx.jiahexueyuan.com.Activity.Indext.Tuijie_LoginsActivity;
import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.MainActivity;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;

/**
 * ShareSDK reports authorization results through the PlatformActionListener methods onComplete,
 * onError and onCancel. These turn the results into UIHandler messages, and handleMessage, as the
 * Handler.Callback, answers each one with a toast or the server login.
 */
public class MeLoginActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback, PlatformActionListener{
    private TextView login_qq, login_sina;
    private Button login_weixin;
    private Button btnRemoveMsg, btnShare;
    //路径
    @SuppressLint("SdCardPath")
    private static String path = "/sdcard/myHead/";
    /**
     * paths and pathss hold the same directory, so the wipe in hand asks to delete the same
     * userIcon.jpg twice; the second delete finds nothing.
     */
    private static String paths="/storage/emulated/0/com.goobole.lmx/download/";
    private static String pathss="/storage/emulated/0/com.goobole.lmx/download/";
    private static String pathsss="/org.example.test";
    //注册
    EditText login_iphone;
    TextView user_register_button;
    TextView login_wjmm;
    EditText login_passwork,Three_number;
    Button user_login_button;
    ImageView imageView;

    //保存信息
    public SharedPreferences sharedPreferences;
    /**
     * onCreate binds each editor to its own preference file: editor to "info", ThreeAccount_number
     * to "ThreeAccount_numbers", and the other four to the file named after them. These are the
     * same files that hand later clears.
     */
    public SharedPreferences.Editor editor,ThreeAccount_number,ThreeId,ThreeSex,ThreeHeadPortrait,ThreeName;

    //返回数据
    String response_qq,i_iphone,password;
    String iphone,responses;
    String mSex = null;
    String phones;
    //开源
    ProgressBar progressBar;

    TextView go_zhanghaodenglu;
    Button zhuche;
    /**
     * onComplete fills these fields and the MSG_AUTH_COMPLETE branch of handleMessage reads them;
     * th_name starts as the platform name and is rewritten there to a short code.
     */
    String openid,gender,head_url,Three_nicknames,th_name;
    String unionid;
    private Handler handler;
    private static final int LOGIN_SUCCESS = 1;
    private static final int LOGIN_FAILED = 2;
    /**
     * MSG_* values are the what codes sent through UIHandler; each of 1 to 5 selects one case in
     * handleMessage.
     */
    private static final int MSG_USERID_FOUND = 1;

    private static final int MSG_LOGIN = 2;

    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR= 4;
    private static final int MSG_AUTH_COMPLETE = 5;

    //清除本地登录信息并注销第三方账号
    Handler hand = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 triggers the wipe; any other message is passed to the superclass and
            // otherwise ignored.
            if (msg.what == 1) {
                // Each file is cleared with commit, which writes before returning, so the empty
                // state is on disk before the image files are removed.
                SharedPreferences sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
                sharedPreferences.edit().clear().commit();
                SharedPreferences sharedPreferencesv = getSharedPreferences("phone", Context.MODE_PRIVATE);
                sharedPreferencesv.edit().clear().commit();
                SharedPreferences sharedPreferencesd = getSharedPreferences("hx", Context.MODE_PRIVATE);
                sharedPreferencesd.edit().clear().commit();
                SharedPreferences sharedPreferencese = getSharedPreferences("ncname", Context.MODE_PRIVATE);
                sharedPreferencese.edit().clear().commit();
                SharedPreferences sharedPreferencesf = getSharedPreferences("image", Context.MODE_PRIVATE);
                sharedPreferencesf.edit().clear().commit();
                SharedPreferences sharedPreferencesg = getSharedPreferences("nc", Context.MODE_PRIVATE);
                sharedPreferencesg.edit().clear().commit();
                SharedPreferences sharedPreferencesk = getSharedPreferences("sexs", Context.MODE_APPEND);
                sharedPreferencesk.edit().clear().commit();
                SharedPreferences sharedPreferencesm = getSharedPreferences("ThreeHeadPortrait", Context.MODE_APPEND);
                sharedPreferencesm.edit().clear().commit();
                SharedPreferences sharedPreferencesn = getSharedPreferences("ThreeName", Context.MODE_APPEND);
                sharedPreferencesn.edit().clear().commit();
                SharedPreferences sharedPreferencesl = getSharedPreferences("ThreeSex", Context.MODE_APPEND);
                sharedPreferencesl.edit().clear().commit();
                SharedPreferences sharedPreferenceso = getSharedPreferences("ThreeId", Context.MODE_APPEND);
                sharedPreferenceso.edit().clear().commit();
                SharedPreferences sharedPreferencesp = getSharedPreferences("ThreeAccount_numbers", Context.MODE_APPEND);
                sharedPreferencesp.edit().clear().commit();
                SharedPreferences sharedPreferencesq = getSharedPreferences("Three_hx", Context.MODE_APPEND);
                sharedPreferencesq.edit().clear().commit();
                SharedPreferences sharedPreferencesr = getSharedPreferences("Three_id", Context.MODE_APPEND);
                sharedPreferencesr.edit().clear().commit();
                // File.delete returns false rather than throwing when the file is absent, and the
                // result is not checked, so a missing avatar does not stop the rest of the wipe.
                File f = new File(path + "heads.jpg");
                f.delete();
                File fs = new File(paths + "userIcon.jpg");
                fs.delete();
                File fss = new File(pathss + "userIcon.jpg");
                fss.delete();
                File fsss = new File(pathsss + "/test.png");
                fsss.delete();
                // removeAccount is called only for platforms whose stored authorization is still
                // valid; the others are left as they are.
                Platform qq = ShareSDK.getPlatform(MeLoginActivity.this, QQ.NAME);
                Platform wechat = ShareSDK.getPlatform(MeLoginActivity.this, Wechat.NAME);
                Platform weibo = ShareSDK.getPlatform(MeLoginActivity.this, SinaWeibo.NAME);
                if(qq.isValid()){
                    qq.removeAccount();
                }if(wechat.isValid()){
                    wechat.removeAccount();
                }if(weibo.isValid()){
                    weibo.removeAccount();
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_login);
        //状态栏全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //开源
        ShareSDK.initSDK(this);
        // ShareSDK.initSDK above prepares the SDK used later by getPlatform and the platform
        // constructors in the click handler; onDestroy calls stopSDK to match.
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //登录
        sharedPreferences = getSharedPreferences("info", Context.MODE_PRIVATE);
        // sharedPreferences is reassigned for each file and only the editors are kept, so after
        // onCreate the field refers to the "ThreeName" file.
        editor = sharedPreferences.edit();
        //登录账号
        sharedPreferences = getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
        ThreeAccount_number = sharedPreferences.edit();
        //id
        sharedPreferences = getSharedPreferences("ThreeId", Context.MODE_PRIVATE);
        ThreeId = sharedPreferences.edit();
        //性别
        sharedPreferences = getSharedPreferences("ThreeSex", Context.MODE_PRIVATE);
        ThreeSex = sharedPreferences.edit();
        //头像
        sharedPreferences = getSharedPreferences("ThreeHeadPortrait", Context.MODE_PRIVATE);
        ThreeHeadPortrait = sharedPreferences.edit();
        //昵称
        sharedPreferences = getSharedPreferences("ThreeName", Context.MODE_PRIVATE);
        ThreeName = sharedPreferences.edit();
        //手机
        login_iphone = (EditText) findViewById(R.id.login_iphone);
        //注册按钮
        user_register_button = (TextView) findViewById(R.id.user_register_button);
        //忘记密码
        login_wjmm = (TextView) findViewById(R.id.login_wjmm);
        //密码
        login_passwork = (EditText) findViewById(R.id.login_passwork);
        // Three_number later shows the raw response of the third-party login request.
        Three_number = (EditText) findViewById(R.id.Three_number);
        //登录按钮
        user_login_button = (Button)findViewById(R.id.user_login_button);

        imageView = (ImageView) findViewById(R.id.imageView);

        // Every listener here is this activity, so all clicks reach onClick and are told apart by
        // view id.
        login_wjmm.setOnClickListener(this);
        user_register_button.setOnClickListener(this);
        user_login_button.setOnClickListener(this);
        //开源
        login_qq = (TextView) findViewById(R.id.ivQQ);
        login_weixin = (Button) findViewById(R.id.ivWeChat);
        login_sina = (TextView) findViewById(R.id.ivSinaWeibo);
        btnRemoveMsg = (Button) findViewById(R.id.btnRemoveMsg);
        btnShare = (Button) findViewById(R.id.btnShare);
        progressBar = (ProgressBar) findViewById(R.id.schedule);
        go_zhanghaodenglu = (TextView) findViewById(R.id.go_zhanghaodenglu);
        zhuche = (Button) findViewById(R.id.zhuche);
        zhuche.setOnClickListener(this);
        //开源
        go_zhanghaodenglu.setOnClickListener(this);
        btnRemoveMsg.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        login_qq.setOnClickListener(this);
        login_weixin.setOnClickListener(this);
        login_sina.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Hands off to the private startActivity(View) overload. Inside it, calls that pass an
        // Intent still resolve to Activity.startActivity(Intent).
        startActivity(v);
    }

    private void startActivity(View v) {
        switch (v.getId()){
            //登录
            case R.id.user_login_button:
                loginWithPhone();
                break;
            //忘记密码
            case R.id.login_wjmm:
                startActivity(new Intent(this, PhoneCodeActivity.class));
                break;
            //注册
            case R.id.user_register_button:
                Intent intent = new Intent(this, MeRegisterActivity.class);
                startActivity(intent);
                break;
            //微信登录
            case R.id.ivWeChat:
                // The login result comes back later through onComplete, onError or onCancel, not
                // from this call.
                authorize(new Wechat(this));
                System.out.println("zzzzzzzzz===");
                break;
            // zhuche opens the same registration screen as user_register_button.
            case R.id.zhuche:
                Intent intentq = new Intent(this, MeRegisterActivity.class);
                startActivity(intentq);
                break;
            //新浪登录
            case R.id.ivSinaWeibo:
                authorize(new SinaWeibo(this));
                break;
            //QQ登录
            case R.id.ivQQ:
                authorize(new QQ(this));
                break;
            case R.id.go_zhanghaodenglu:
                Intent intents = new Intent(this,Tuijie_LoginsActivity.class);
                startActivity(intents);
                break;
            case R.id.btnRemoveMsg:
                // Signs out of each valid platform but, unlike hand, leaves the local preference
                // files and images untouched.
                Platform qq = ShareSDK.getPlatform(MeLoginActivity.this, QQ.NAME);
                Platform wechat = ShareSDK.getPlatform(MeLoginActivity.this, Wechat.NAME);
                Platform weibo = ShareSDK.getPlatform(MeLoginActivity.this, SinaWeibo.NAME);
                if(qq.isValid()){
                    qq.removeAccount();
                }if(wechat.isValid()){
                    wechat.removeAccount();
                }if(weibo.isValid()){
                    weibo.removeAccount();
                }
                break;
            case R.id.btnShare:
                // Opens the share dialog with fixed title, text, image and link.
                OnekeyShare oks = new OnekeyShare();
                //关闭sso授权
                oks.disableSSOWhenAuthorize();
                // title标题，印象笔记、邮箱、信息、微信、人人网和QQ空间使用
                oks.setTitle("分享标题");
                // titleUrl是标题的网络链接，仅在仅在人人网和QQ空间使用
                oks.setTitleUrl("http://blog.example/share");
                // text是分享文本，所有平台都需要这个字段
                oks.setText("分享文本内容");
                // url在微信、微博，易信、QQ和QQ空间使用，否则可以不提供
                oks.setImageUrl("http://img.example/20161115193036196");
                oks.setUrl("http://blog.example/share");
                //site是分享此内容的网站名称，仅在QQ空间使用
                oks.setSite(getString(R.string.app_name));
                // 启动分享GUI
                oks.show(this);
                break;
            default:
                break;
        }
    }

    //登录接口
    private void loginWithPhone() {
        // The request is blocking, so it runs on a new thread; every toast is sent back through
        // runOnUiThread.
        new Thread(){
            @Override
            public void run() {
                //获取输入框的数据
                iphone = login_iphone.getText().toString();
                password = login_passwork.getText().toString();
                //发送post请求
                if (login_iphone.getText().toString().length() != 0 && login_passwork.getText().toString().length() != 0) {
                    if (login_iphone.getText().toString().length() == 0) {
                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeLoginActivity.this, "手机号码不能为空", Toast.LENGTH_SHORT).show(); } });
                        return;
                    }
                    // The phone number must be exactly 11 characters. For example, a 10-character
                    // entry shows the wrong-number toast and returns before any request.
                    if (login_iphone.getText().toString().length() != 11) {
                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeLoginActivity.this, "手机号码不正确", Toast.LENGTH_SHORT).show(); } });
                        return;
                    }
                    // The phone number is sent as "name" and the password as "password" in the
                    // POST body; the reply is read as a user id.
                    responses = GetPostUtil.sendPost(Contants.ME_LOGIN, "name=" + iphone + "&password=" + password);
                    System.out.println("id==" + responses);
                    // The regex allows an optional minus sign and 1 to 9 digits, so parseInt
                    // cannot overflow. Any other reply, such as "error", an empty string or ten
                    // digits, becomes 0. For example, "123" gives id 123 and succeeds, while "-5"
                    // fails the id>0 test.
                    int id = responses.matches("-?\\d{1,9}") ? Integer.parseInt(responses) : 0;
                    //登录成功
                    if(id>0) {
                        //保存服务器返回的用户id
                        editor.putString("iphone", responses);
                        // The raw id string is kept under key "iphone" in the "info" file.
                        editor.commit();
                        // MainActivity is opened before the success toast is queued.
                        Intent intent = new Intent(MeLoginActivity.this, MainActivity.class);
                        startActivity(intent);
                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeLoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show(); } });
                    }else {
                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeLoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show(); } });
                    }
                } else {
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(MeLoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show(); } });
                }
                super.run();
            }
        }.start();
    }

    /****************************************************开源**************************************************************/
    private void authorize(Platform plat) {
        // A platform that is already valid with a non-empty cached user id skips the profile
        // request. It only shows the userid_found and MSG_LOGIN toasts, so onComplete and the
        // server login are not reached on this path.
        System.out.println("5555"+plat.isValid());
        if (plat.isValid()) {
            String userId = plat.getDb().getUserId();
            if (!TextUtils.isEmpty(userId)) {
                UIHandler.sendEmptyMessage(MSG_USERID_FOUND, this);
                login(plat.getName(), userId, null);
                return;
            }
        }
        // The listener must be set before showUser, whose profile result arrives in onComplete
        // with ACTION_USER_INFOR.
        plat.setPlatformActionListener(this);
        plat.SSOSetting(false);
        plat.showUser(null);
    }

    /**
     * Only the platform name is put in the message; handleMessage uses it to fill the loginings
     * string.
     */
    private void login(String plat, String userId, HashMap<String, Object> userInfo) {
        Message msg = new Message();
        msg.what = MSG_LOGIN;
        msg.obj = plat;
        UIHandler.sendMessage(msg, this);
    }
    @Override
    protected void onDestroy() {
        // Pairs with ShareSDK.initSDK in onCreate.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }
    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what) {
            case MSG_USERID_FOUND: {
                Toast.makeText(this, R.string.userid_found, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_LOGIN: {
                String text = getString(R.string.loginings, msg.obj);
                Toast.makeText(this, text, Toast.LENGTH_SHORT).show();

            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText(this, R.string.auth_cancel, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_AUTH_ERROR: {
                Toast.makeText(this, R.string.auth_error, Toast.LENGTH_SHORT).show();
            }
            break;
            case MSG_AUTH_COMPLETE: {
                Toast.makeText(this, R.string.auth_complete, Toast.LENGTH_SHORT).show();
                System.out.println("7777777777"+ gender);
                System.out.println("8888888888"+ Three_nicknames);
                System.out.println("99999998999"+ head_url);
                System.out.println("00000000000"+ openid);
                System.out.println("63221212121"+ th_name);
                System.out.println("55555555555s"+ unionid);

                // Maps platform names to server codes: "QQ" gives "qq", "SinaWeibo" gives "wb" and
                // "Wechat" gives "wx"; any other name is sent unchanged.
                if("QQ".equals(th_name)){
                    th_name="qq";
                }else if("SinaWeibo".equals(th_name)){
                    th_name="wb";
                }else if ("Wechat".equals(th_name)){
                    th_name="wx";
                }
                // "m" gives sex "1", null or the text "null" also gives "1", and "f" gives "2".
                // Any other value leaves mSex as it was, which is null the first time. For
                // example, gender "f" sends sex=2.
                if ("m".equals(gender)){
                    mSex="1";
                }else if(gender == null || gender.equals("null")){
                    mSex="1";
                }else if(gender.equals("f")){
                    mSex="2";
                }
                // Stored under "mSex" in "ThreeSex" before the request starts.
                ThreeSex.putString("mSex",mSex);
                ThreeSex.commit();

                new Thread(){
                    @Override
                    public void run() {
                        // Sends a blocking POST to ME_QQ_LOGIN; nickname and picture URL go
                        // through MeRegisterActivity.encodeParam, and unionid is sent as the
                        // openid parameter. The reply is saved raw under "Three_numbers".
                        response_qq = GetPostUtil.sendPost(Contants.ME_QQ_LOGIN,"&type="+th_name+"&nickname="+ MeRegisterActivity.encodeParam(Three_nicknames)+"&sex="+mSex+"&pic="+ MeRegisterActivity.encodeParam(head_url)+"&openid="+unionid);
                        System.out.println("请求收到的第三方登录:" + Contants.ME_QQ_LOGIN+"&type="+th_name+"&nickname="+ Three_nicknames+"&sex="+mSex+"&pic="+ head_url+"&openid="+unionid);
                        System.out.println("ss头像:=="+ head_url);
                        System.out.println("请求收到的第三方登录返回值:"+ response_qq);
                        ThreeAccount_number.putString("Three_numbers",response_qq);
                        ThreeAccount_number.commit();
                        try {
                            // Sends a second request to the same URL with the same parameters. Its
                            // callback ignores its own body and uses response_qq from the POST
                            // above, and onError does nothing, so a failed second request gives no
                            // feedback.
                            OkHttpClientManager.getAsyn(Contants.ME_QQ_LOGIN+"&type="+th_name+"&nickname="+ MeRegisterActivity.encodeParam(Three_nicknames)+"&sex="+mSex+"&pic="+ MeRegisterActivity.encodeParam(head_url)+"&openid="+unionid
                            ,new OkHttpClientManager.ResultCallback<Object>() {
                                        @Override
                                        public void onError(Request request, Exception e) {
                                        }
                                        @Override
                                        public void onResponse(Object response) {
                                            try {
                                                // MainActivity is opened whatever the reply. Success
                                                // is judged only by response_qq being non-null, so
                                                // even an empty reply shows "login succeeded".
                                                Three_number.setText(response_qq);
                                                Intent intent = new Intent(MeLoginActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                if (response_qq != null) {
                                                    Toast.makeText(MeLoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                                                } else {
                                                    Toast.makeText(MeLoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        super.run();
                    }
                }.start();
            }
            break;
            default:
                break;
        }
        // Returning false tells the caller that this callback did not fully handle the message.
        return false;
    }
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Only the user-info action is handled; other actions completing are ignored.
        if (action == Platform.ACTION_USER_INFOR) {
            Log.e("asd","platform.getName():"+platform.getName());
            Log.e("asd","platform.getDb().getUserId()"+platform.getDb().getUserId());
            // Prefixing "" turns a null user id into the text "null", never a null reference.
            openid=""+platform.getDb().getUserId();
            // unionid is read from the platform database by key, and it is what handleMessage
            // sends to the server as openid.
            unionid=platform.getDb().get("unionid");
            gender=platform.getDb().getUserGender();
            head_url = platform.getDb().getUserIcon();
            Three_nicknames=platform.getDb().getUserName();
            System.out.println("4444444444"+ gender);
            th_name=platform.getName();
            // The fields above are set before MSG_AUTH_COMPLETE is posted, so the handler reads
            // this login's values.
            UIHandler.sendEmptyMessage(MSG_AUTH_COMPLETE, this);
            // Queues the MSG_LOGIN toast behind the auth-complete message.
            login(platform.getName(), platform.getDb().getUserId(), res);
            Log.e("asd","openid:"+openid);
            Log.e("asd","gender:"+gender);
            Log.e("asd","head_url:"+head_url);
            Log.e("asd","nickname:"+Three_nicknames);

            System.out.println("3333333333"+openid);
            // Each value is committed straight after it is put, in the "ThreeId",
            // "ThreeHeadPortrait" and "ThreeName" files.
            ThreeId.putString("unionid",unionid);
            ThreeId.commit();
            ThreeId.putString("openid",openid);
            ThreeId.commit();
            System.out.println("4444444444"+ gender);
            System.out.println("5555555555"+ head_url);
            ThreeHeadPortrait.putString("head_url", head_url);
            ThreeHeadPortrait.commit();
            System.out.println("6666666666"+ Three_nicknames);
            ThreeName.putString("nickname", Three_nicknames);
            ThreeName.commit();
        }
    }
    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // Only a failed user-info request shows the error toast, but the stack trace is printed
        // for any action.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_ERROR, this);
        }
        t.printStackTrace();

    }
    @Override
    public void onCancel(Platform platform, int action) {
        // Cancelling the user-info request shows the cancel toast; cancelling other actions does
        // nothing.
        if (action == Platform.ACTION_USER_INFOR) {
            UIHandler.sendEmptyMessage(MSG_AUTH_CANCEL, this);
        }
    }
    /**
     * Closes this screen and returns to whichever activity is beneath it.
     */
    public void back(View view) {
        finish();
    }
}
