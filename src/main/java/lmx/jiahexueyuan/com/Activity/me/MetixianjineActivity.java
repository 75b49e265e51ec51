/*
 * Withdraws money from the balance to a chosen bank card. onCreate resolves the account id from
 * the "info" preferences, falling back to "ThreeAccount_numbers". It then takes the card id from
 * the intent extra "value", wires the confirm button and calls loadBalance to fill the
 * available-balance label. A click on confirm goes through startActivity(View) to withdraw, which
 * posts the amount, card id and uid on a worker thread and shows one toast per known reply.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.Request;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;

import org.json.JSONObject;

public class MetixianjineActivity extends AppCompatActivity implements View.OnClickListener{
    String iphone;
    String response_qq;
    EditText tixian_jine;
    Button me_tixian_querentixian;
    String response_money;
    String yue;
    TextView tixian_money;
    String yhk_id;
    String response_queren;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metixianjine);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SharedPreferences sharedPreferences = this.getSharedPreferences("info", MODE_PRIVATE);
        iphone = sharedPreferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = this.getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }
        Intent intent=getIntent();
        // This is null when the extra is absent, and string concatenation in withdraw then sends
        // "mcid=null".
        yhk_id=intent.getStringExtra("value");
        System.out.println("银行卡id=="+yhk_id);
        tixian_jine=(EditText)findViewById(R.id.tixian_jine);
        me_tixian_querentixian=(Button)findViewById(R.id.me_tixian_querentixian);
        tixian_money=(TextView)findViewById(R.id.tixian_money);
        me_tixian_querentixian.setOnClickListener(this);
        loadBalance();
    }
    private void loadBalance(){
        new Thread(){
            public void run() {
                // The balance is fetched twice: this blocking POST stores the body in
                // response_money, and the GET below only schedules the callback that parses it.
                response_money=GetPostUtil.sendPost(Contants.ME_WDYE,"uid="+iphone);
                System.out.println("请求的数据66:" + response_money);
                try {
                    String url = Contants.ME_WDYE + "uid=" + iphone;
                    OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback< Object >() {
                        // This handler is empty, so a failed GET leaves the balance label as laid
                        // out.
                        @Override
                        public void onError(Request request, Exception e) {

                        }
                        @Override
                        public void onResponse(Object response) {
                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // The callback parses response_money, not its own response
                                // argument, so the label reflects the POST reply; for
                                // {"money":"12.50"} it reads 可用余额12.50元. A missing key or a
                                // non-JSON body is caught and leaves the label unchanged.
                                JSONObject balanceJson = new JSONObject(response_money.toString());
                                yue = balanceJson.getString("money").toString();
                                tixian_money.setText("可用余额"+balanceJson.getString("money")+"元");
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
    @Override
    public void onClick(View v) {
        startActivity(v);
    }
    private void startActivity(View v){
        switch (v.getId()){
            case  R.id.me_tixian_querentixian:
                withdraw();
                break;
        }
    }
    private void withdraw(){
        new Thread(){
            public void run() {
                String jine=tixian_jine.getText().toString();
                // The body starts with "&", for example "&money=50&mcid=7&uid=..." for an entry of
                // 50 and card 7; the amount is sent exactly as typed, with no local check.
                response_queren=GetPostUtil.sendPost(Contants.ME_TIXIAN_QUEREN,"&money=" + jine + "&mcid="+yhk_id+"&uid="+iphone);
                System.out.println("请求的数据66:" + response_queren);
                System.out.println("请求的数据66:" + Contants.ME_TIXIAN_QUEREN + "&money=" + jine + "&mcid="+yhk_id+"&uid="+iphone);
                // These are four separate tests on exact strings. Since the values differ, at most
                // one matches, and any other reply, such as an empty body, shows no toast. "202"
                // means not logged in, "500" insufficient balance, "1" success and "0" failure.
                if(response_queren.toString().equals("202")){
                    // Toasts are posted to the main thread with runOnUiThread because this code
                    // runs on the worker.
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(MetixianjineActivity.this, "未登入", Toast.LENGTH_SHORT).show(); } });
                }
                if(response_queren.toString().equals("500")){
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(MetixianjineActivity.this, "余额不足", Toast.LENGTH_SHORT).show(); } });
                }
                if(response_queren.toString().equals("1")){
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(MetixianjineActivity.this, "提取成功", Toast.LENGTH_SHORT).show(); } });
                }
                if(response_queren.toString().equals("0")){
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(MetixianjineActivity.this, "提取失败", Toast.LENGTH_SHORT).show(); } });
                }
                super.run();
            }
        }.start();
    }
    /**
     * Public with a single View parameter, the signature a layout's android:onClick attribute
     * requires.
     */
    public void back(View view){
        finish();
    }
}
