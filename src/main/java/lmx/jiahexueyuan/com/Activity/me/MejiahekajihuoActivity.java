/*
 * Binds a card number to the signed-in account. onCreate resolves the account id into iphone,
 * first from the "info" preferences and then from "ThreeAccount_numbers", and init hooks the
 * submit button to this activity. A click goes through startActivity(View) to bindCard. On a
 * worker thread, bindCard checks the number's length, posts uid and card_number to
 * Contants.ME_XXKJH and turns the reply into a toast, closing the screen only on "1".
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.R;

public class MejiahekajihuoActivity extends AppCompatActivity implements View.OnClickListener{
    EditText me_hykjh_kahao;
    Button bt_hykjh_kahao;
    String iphone;
    String response_qq;
    String response_xuexikajihuo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mejiahekajihuo);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SharedPreferences sharedPreferences = this.getSharedPreferences("info", MODE_PRIVATE);
        // iphone is still null at this point, so a missing "iphone" key leaves it null and sends
        // control into the fallback below.
        iphone = sharedPreferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = this.getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
            // The fallback default response_qq is never set in this class, so iphone stays null
            // when neither preference file holds an id, and the request then sends "uid=null".
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }
        init();
    }
    private void init(){
        me_hykjh_kahao=(EditText)findViewById(R.id.me_hykjh_kahaos);
        bt_hykjh_kahao=(Button) findViewById(R.id.bt_hykjh_kahao);
        bt_hykjh_kahao.setOnClickListener(this);

    }
    private void bindCard(){
        new Thread(){
            public void run() {

                EditText cardEdit = (EditText) MejiahekajihuoActivity.this.findViewById(R.id.me_hykjh_kahaos);
                final String cardNumber = cardEdit.getText().toString();
                System.out.println("lmx的长度:" + cardNumber.length());
                // The accepted range is 10 to 20 characters inclusive: a 9-character entry stops
                // here, a 21-character one stops at the next branch, and a 15-character one is
                // sent.
                if( cardNumber.length()<10){

                    // A Toast needs a Looper on the calling thread, so prepare() gives this worker
                    // one and loop() then keeps the thread dispatching the toast's messages; the
                    // lines after loop() wait on it.
                    Looper.prepare();
                    Toast.makeText(MejiahekajihuoActivity.this, "长度没超过10", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }else
                if( cardNumber.length()>20){
                    Looper.prepare();
                    Toast.makeText(MejiahekajihuoActivity.this, "长度没超过20", Toast.LENGTH_SHORT).show();
                    Looper.loop();
                }else {
                    response_xuexikajihuo = GetPostUtil.sendPost(Contants.ME_XXKJH, "uid=" + iphone + "&card_number=" + cardNumber);
                    System.out.println("请求的数据66:" + Contants.ME_XXKJH + "uid=" + iphone + "&card_number=" + cardNumber);
                    System.out.println("科比退役？？？？？？？？？？？？？？？？" + response_xuexikajihuo.toString());
                    // Replies are matched as exact strings: "404" shows an invalid-card toast, "1"
                    // success, "0" failure, and any other text, an empty body included, the
                    // card-already-used message.
                    if (response_xuexikajihuo.toString().equals("404")) {
                        Looper.prepare();
                        Toast.makeText(MejiahekajihuoActivity.this, "无效家和卡号", Toast.LENGTH_SHORT).show();
                        Looper.loop();
                    } else if (response_xuexikajihuo.toString().equals("1")) {
                        Looper.prepare();
                        Toast.makeText(MejiahekajihuoActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        // finish() has to come before loop(), because loop() blocks this thread
                        // and nothing after it would run in time.
                        finish();
                        Looper.loop();
                    } else if (response_xuexikajihuo.toString().equals("0")) {
                        Looper.prepare();
                        Toast.makeText(MejiahekajihuoActivity.this, "失败", Toast.LENGTH_SHORT).show();
                        Looper.loop();
                    } else {
                        Looper.prepare();
                        Toast.makeText(MejiahekajihuoActivity.this, "此卡已使用", Toast.LENGTH_SHORT).show();
                        Looper.loop();
                    }
                }
                super.run();
            }
        }.start();

    }

    public void back(View view){
        finish();
    }
    @Override
    public void onClick(View v) {
        startActivity(v);
    }
    /**
     * A private overload of startActivity that takes a View and dispatches on the clicked view's
     * id; it starts no activity itself.
     */
    private void startActivity(View v){
        switch (v.getId()){
            case R.id.bt_hykjh_kahao:
                bindCard();
                break;
        }
    }
}
