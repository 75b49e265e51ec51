/*
 * Membership purchase screen. It works out the user id from shared preferences; tapping the buy
 * button requests an order on a background thread, then opens PayDemoActivity with the returned
 * amount and order number. back simply finishes the activity.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.zhifubao.PayDemoActivity;

import org.json.JSONObject;

public class jiahehuiyuanActivity extends AppCompatActivity implements  View.OnClickListener {

    String iphone;
    TextView huiyuan_money;
    String dingdanhao;
    String money;
    String response_ddh;
    String response_qq;

    Button bt_tuijie_ljgm;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijie_jiahehuiyuan);

        // 布局延伸到状态栏下
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        SharedPreferences sharedPreferences = getSharedPreferences("info", MODE_PRIVATE);
        // The default is the still-null field, so a missing key falls back to the third-party
        // account number, and then to null if that key is missing as well.
        iphone = sharedPreferences.getString("iphone", iphone);
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
        }

        init();
    }
    private void init(){
        bt_tuijie_ljgm = (Button) findViewById(R.id.bt_tuijie_ljgm);
        bt_tuijie_ljgm.setOnClickListener(this);

        huiyuan_money = (TextView) findViewById(R.id.huiyuan_money);


    }

    // 后退
    public void back(View view) {
        finish();

    }


    @Override
    public void onClick(View v) {
        startActivity(v);
    }

    /**
     * Handles clicks for the one registered button. This method overloads the framework's
     * startActivity(Intent), and the call inside the thread resolves to the Intent version by its
     * argument type.
     */
    private void startActivity(View v) {
        switch (v.getId()) {
            case R.id.bt_tuijie_ljgm:
                new Thread(){
                    public void run() {

                        String url1 = Contants.TUIJIE_GMHY_HQDDH;
                        // The post body is just the uid pair, for example &uid=abc; the order
                        // endpoint is the URL constant.
                        String s1 = "&uid=" + iphone;

                        // 发送请求
                         response_ddh= GetPostUtil.sendPost(
                                 url1, s1);


                        try {
                            // If sendPost returns null, toString throws; that exception, like a
                            // missing money or ordernumber key, is caught, so no payment screen
                            // opens and nothing is shown.
                            JSONObject j1 = new JSONObject(response_ddh.toString());
                            money = j1.getString("money");
                            dingdanhao = j1.getString("ordernumber");

                            String hym = "星辰会员";
                            // cs is always 1 and zxfs is always the 星辰会员 label on this screen;
                            // together with money and ddh these are the extra keys the payment
                            // activity receives.
                            String cs = "1";


                            Intent intent = new Intent();
                            intent.putExtra("money", money);
                            intent.putExtra("ddh", dingdanhao);
                            intent.putExtra("cs", cs);
                            intent.putExtra("zxfs", hym);
                            intent.setClass(jiahehuiyuanActivity.this, PayDemoActivity.class);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        super.run();
                    };}.start();

                break;


        }
    }
}
