/*
 * Submits a form with name, phone and message fields together with the stored user id, and reports
 * the server's answer in a toast. onCreate resolves the id, and init binds the fields and
 * registers the submit button. A click on that button runs lmx, which reads the fields,
 * URL-encodes them, posts on a worker thread and picks one of three messages from the returned id
 * and ordernumber values.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.R;

import org.json.JSONObject;

public class MeXxttxxtActivity extends AppCompatActivity implements View.OnClickListener {

 Button me_ktxxt_tijiao;
  EditText ktxxt_name ,ktxxt_phone,ktxxt_sf;
    String iphone,response_ktxxt,response_qq;
  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN makes the window pan rather than resize when the keyboard opens over the
        // form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_me_xxttxxt);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
      SharedPreferences preferences = getSharedPreferences(
              "info", MODE_PRIVATE);
      iphone = preferences.getString("iphone", iphone);
      System.out.println("个人id=="+iphone);
      if(iphone==null){
          SharedPreferences sharedPreferences_number = getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
          iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
          System.out.println("您获得的第三方账号是qqqq："+iphone);
      }
        init();
    }

    /**
   * 初始化
   */
  private void init() {
      ktxxt_name = (EditText) this.findViewById(R.id.ktxxt_name);
      ktxxt_phone = (EditText) this.findViewById(R.id.ktxxt_phone);
      ktxxt_sf=(EditText) this.findViewById(R.id.ktxxt_sf);
      me_ktxxt_tijiao=(Button)findViewById(R.id.me_ktxxt_tijiao);
      me_ktxxt_tijiao.setOnClickListener(this);
  }

  /**
   * Routes to the private startActivity(View) overload, which only reacts to the submit button id.
   * It takes a View, so it is distinct from Activity.startActivity(Intent).
   */
  public void onClick(View v) {
     startActivity(v);
  }

  /**
   * 响应点击事件
   *
   * @param v
   */
  private void startActivity(View v) {

      switch (v.getId()) {
          case R.id.me_ktxxt_tijiao:
              lmx();
              break;
          default:
              break;
      }
  }

    private void lmx() {
        new Thread() {


            public void run() {

                // The field text is read on the worker thread at the moment the request is built.
                final String zsxm = ktxxt_name.getText().toString();
                final String sjh = ktxxt_phone.getText().toString();
                final String sf = ktxxt_sf.getText().toString();

                // Each value passes through encodeParam, so characters such as & or = in a field
                // cannot split the query, and a null id is sent as an empty uid.
                response_ktxxt = GetPostUtil
                        .sendPost(Contants.ME_WDXXT_KTXXT_TIJIAO, "&uid=" + encodeParam(iphone) + "&true_name=" + encodeParam(zsxm) + "&phone=" + encodeParam(sjh) + "&msg=" + encodeParam(sf));
                System.out.println("请求的数据66:" + Contants.ME_WDXXT_KTXXT_TIJIAO + "&uid=" + iphone + "&true_name=" + zsxm + "&phone=" + sjh + "&msg=" + sf);


                try {

                    // getString throws if id or ordernumber is missing; that lands in the catch
                    // below and no toast appears.
                    JSONObject j1 = new JSONObject(response_ktxxt.toString());

                    System.out.println("数据...=="+j1.getString("ordernumber"));
                    System.out.println("数据1...=="+j1.getString("id"));

                        // An id other than "0" with a non-empty ordernumber asks the user to
                        // activate membership first. A non-"0" id with an empty ordernumber
                        // reports success. An id of "0" says the user is already a group leader or
                        // not yet a VIP.
                        if (!"0".equals(j1.getString("id").toString()) &&
                                !"".equals(j1.getString("ordernumber").toString()) &&
                                j1.getString("ordernumber").toString() != null) {
                            // Looper.prepare gives this worker thread the message queue a Toast
                            // needs off the main thread. Looper.loop then keeps the thread serving
                            // it, so code after it on this thread waits until the looper quits.
                            Looper.prepare();
                            Toast.makeText(MeXxttxxtActivity.this, "您还不是会员，请先开通星河会员", Toast.LENGTH_SHORT).show();
                            Looper.loop();
                        }


                        else if (!j1.getString("id").equals("0")&&(j1.getString("ordernumber").toString().equals("")||
                                j1.getString("ordernumber").toString()==null)){
                            Looper.prepare();
                            Toast.makeText(MeXxttxxtActivity.this, "开通成功", Toast.LENGTH_SHORT).show();
                            Looper.loop();
                        }else if(j1.getString("id").toString().equals("0")){
                            Looper.prepare();
                            Toast.makeText(MeXxttxxtActivity.this, "您当前已是团长或者还不是vip会员", Toast.LENGTH_SHORT).show();
                            Looper.loop();
                        }


                        } catch(Exception e){
                            e.printStackTrace();
                        }


                        super.run();
                    }

            }.start();
        }

    /**
     * Returns "" for null and the UTF-8 form encoding otherwise; for example "a b&c" becomes
     * "a+b%26c". Every Java platform must support UTF-8, so the catch is not expected to fire.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public void back(View v){
        finish();
    }
}
