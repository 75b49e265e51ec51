/*
 * Shows the user's account balance and opens the detail and withdrawal screens. onCreate resolves
 * the user id from preferences, falling back to the third-party account file, then init binds the
 * views and registers the activity as their click listener. lmx fetches the balance on a
 * background thread. Clicks pass through onClick to a private helper that chooses the target
 * screen by view id.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;

import org.json.JSONObject;

public class MeShouyimingxiActivity extends AppCompatActivity implements View.OnClickListener {


    LinearLayout lin_czmx,lin_txmx;
    TextView txwd_czmx,txwd_txmx,wdye_money,wdye_tixian;
    /**
     * response_qq is never assigned here, so as the fallback default it is null.
     */
    String iphone,response_money,response_qq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_shouyimingxi);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SharedPreferences sharedPreferences =getSharedPreferences("info", Context.MODE_PRIVATE);
        iphone = sharedPreferences.getString("iphone",iphone);
        System.out.println("个人id=="+iphone);
        // If neither preferences file holds an id, iphone stays null and the request sends
        // "uid=null".
        if (iphone==null){
            SharedPreferences sharedPreferences_number =getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers",response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);

        }
        init();
        lmx();
    }

    private void init() {
        lin_czmx = (LinearLayout)findViewById(R.id.lin_czmx);
        lin_txmx = (LinearLayout)findViewById(R.id.lin_txmx);
        txwd_czmx = (TextView) findViewById(R.id.txwd_czmx);
        txwd_txmx = (TextView) findViewById(R.id.txwd_txmx);
        wdye_money= (TextView) findViewById(R.id.wdye_money);
        wdye_tixian= (TextView) findViewById(R.id.wdye_tixian);
        lin_czmx.setOnClickListener(this);
        lin_txmx.setOnClickListener(this);
        txwd_czmx.setOnClickListener(this);
        txwd_txmx.setOnClickListener(this);
        wdye_tixian.setOnClickListener(this);
    }

    /*点击事件*/
    @Override
    public void onClick(View v) {
        // This calls the private startActivity(View) overload, which is told apart from
        // Activity.startActivity(Intent) by its parameter type.
        startActivity(v);
    }
    private void startActivity(View v) {
        // All four detail views open ZhanghaoMingxiActivity, and only wdye_tixian opens
        // Meyinhangkatixian; any other id does nothing.
        switch (v.getId()) {
            case R.id.lin_czmx:
                startActivity(new Intent(this, ZhanghaoMingxiActivity.class));
                break;
            case R.id.txwd_czmx:
                startActivity(new Intent(this, ZhanghaoMingxiActivity.class));
                break;
            case R.id.lin_txmx:
                startActivity(new Intent(this, ZhanghaoMingxiActivity.class));
                break;
            case R.id.txwd_txmx:
                startActivity(new Intent(this,ZhanghaoMingxiActivity.class));
                break;
            case R.id.wdye_tixian:
                startActivity(new Intent(this,Meyinhangkatixian.class));
                break;

            default:
                break;
        }
    }

    private void lmx() {
        new Thread() {
            public void run() {
                // This body has no leading "&", so Contants.ME_WDYE must end where "uid=" can
                // follow directly.
                response_money = GetPostUtil.sendPost(Contants.ME_WDYE, "uid=" + iphone);
                System.out.println("请求的数据66:" + response_money);


                try {
                    OkHttpClientManager.getAsyn(Contants.ME_WDYE + "uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }
                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？？");
                                // Parses the POST reply in response_money, not the callback
                                // argument; {"money":"12.50"} shows as "￥12.50". A missing key or
                                // a null reply is caught and leaves the text unchanged.
                                JSONObject j1 = new JSONObject(response_money.toString());
                                wdye_money.setText("￥"+j1.getString("money"));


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


    public void back(View view) {
        finish();
    }
}
