/*
 * Checkout screen for a course order. onCreate takes the user id from preferences and the course
 * id and quantity from the intent, then init requests an order for them on a background thread and
 * shows the returned order number and amount. Tapping the lin_zhifubao row reads those two values
 * back from the screen and opens PayDemoActivity with them, so they carry an order only after the
 * response has filled the views.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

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
import lmx.jiahexueyuan.com.zhifubao.PayDemoActivity;

import org.json.JSONObject;

/**
 * The Class ShouyintaiActivity:收银台
 */
public class ShouyintaiActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * They show the order number and amount from the server, and the payment click reads them back
     * from here.
     */
    TextView syt_ddh,syt_money;
    
    String quantity,dingdanhao,hym,money,iphone,kc_id,response_syt,response_qq;
    
    LinearLayout lin_zhifubao;
    
    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shouyintai);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        SharedPreferences pref = getSharedPreferences("info",
                MODE_PRIVATE);
        // The default is the field's current value, which is still null here, so a missing
        // "iphone" entry leaves iphone null.
        iphone = pref.getString("iphone", iphone);
        // With no stored phone it falls back to the third-party account number, whose default
        // response_qq is also null; iphone can therefore stay null and is then sent as the text
        // null.
        if(iphone == null) {
            SharedPreferences pref_qq = getSharedPreferences(
                    "ThreeAccount_numbers", MODE_PRIVATE);
            iphone = pref_qq.getString("Three_numbers",response_qq);
        }
        Intent intent = getIntent();
        kc_id = intent.getStringExtra("kc_id");
        // The shuliang extra is sent as the type parameter of the order request.
        quantity = intent.getStringExtra("shuliang");
        initViews();
        init();
    }
    
    /**
     * Inits the views.
     */
    private void initViews() {
        syt_ddh = (TextView) findViewById(R.id.syt_ddh);
        syt_money = (TextView) findViewById(R.id.syt_money);
        lin_zhifubao= (LinearLayout) findViewById(R.id.lin_zhifubao);
        // The payment row is the only view this class registers for onClick.
        lin_zhifubao.setOnClickListener(this);
    }
    
    /**
     * Creates the order and shows its number and amount.
     */
    private void init() {
        new Thread(){
            @Override
            public void run() {
                //id=kc_id&uid=iphone&type=shuliang
                response_syt = GetPostUtil.sendPost(Contants.ME_SHOUYINGTAI,
                        "&id="+kc_id+"&uid="+iphone+"&type="+quantity);
                try {
                    // The same query is then issued as a GET on the base URL plus query; its
                    // callback parses response_syt from sendPost, not its response argument.
                    OkHttpClientManager.getAsyn(Contants.ME_SHOUYINGTAI + "&id="+kc_id+
                            "&uid="+iphone+"&type="+quantity, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                                // On failure the order number and amount keep their layout
                                // defaults.
                                return;
                        }

                        @Override
                        public void onResponse(Object response) {
                                try {
                                    // A body without ordernumber or money throws here and the
                                    // error is only printed; if ordernumber is present it is
                                    // already shown before the money lookup fails.
                                    JSONObject j1=new JSONObject(response_syt.toString());
                                    syt_ddh.setText(j1.getString("ordernumber"));
                                    syt_money.setText(j1.getString("money"));
                                }catch (Exception e){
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
    
    /**
     * Back.
     *
     * @param view the view
     */
    public void back(View view){
        finish();
    }
    /** (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        // Passes to the private overload below, which is chosen over
        // Activity.startActivity(Intent) because the argument is a View.
        startActivity(v);
    }

    /**
     * Start activity.
     *
     * @param v the v
     */
    private void startActivity(View v){
        // Only the payment row is handled; a click from any other view falls through and does
        // nothing.
        switch (v.getId()){
            case R.id.lin_zhifubao:
                // Values are taken from the displayed text, so before the order response arrives
                // they are whatever the layout shows.
                dingdanhao=syt_ddh.getText().toString();
                money=syt_money.getText().toString();
                // A fixed description is sent as the zxfs extra, whatever course is being bought.
                hym="晨光课程";
                Intent intent=new Intent();
                intent.putExtra("money",money);
                intent.putExtra("ddh",dingdanhao);
                intent.putExtra("zxfs",hym);
                intent.setClass(ShouyintaiActivity.this,PayDemoActivity.class);
                // Resolves to Activity.startActivity(Intent) by argument type, not back to this
                // method.
                startActivity(intent);
                break;
        }
    }
}
