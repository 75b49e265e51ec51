/*
 * Takes a phone number, asks the server whether it belongs to an account, and on a reply of "1"
 * opens RetrievePasswordActivity with that number. It then fires a second request that sends a
 * code. The button click drives everything: onClick hands the view to a private startActivity
 * overload, which runs the network calls on a background thread. A reply of "0" is silent; any
 * other reply shows a failure toast on the UI thread.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.R;

public class PhoneCodeActivity extends AppCompatActivity implements View.OnClickListener{
    /**
     * Filled on the worker threads: response_phone holds the account-check reply, response the
     * second reply, and iphone the number that was sent.
     */
    String response,response_phone,iphone;
    EditText editText;
    Button nextButton;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_code);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        nextButton= (Button) findViewById(R.id.xyb);
        nextButton.setOnClickListener(this);
        editText= (EditText) findViewById(R.id.phone_code);
        into();
    }

    public void into(){
        // Caps input at 11 characters; longer text is cut off as it is typed or pasted.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
    }

    public void back( View v){finish();}

    /**
     * This startActivity takes a View, so it overloads, and does not replace, the inherited
     * startActivity(Intent) called below.
     */
    public void onClick(View v) {startActivity(v);}
    private void startActivity(View v) {
        switch(v.getId()){
            case R.id.xyb:
                // The POST blocks until the server answers, so it runs off the main thread.
                new Thread(){
                    @Override
                    public void run() {
                        iphone=editText.getText().toString();
                        response_phone= GetPostUtil.sendPost(Contants.ME_YANZHENGZHANGHAP, "name=" +iphone);
                        System.out.println("response_phone请求"+response_phone);
                        // Only the exact string "1" moves on. A null reply fails both equals
                        // checks and reaches the toast branch.
                        if("1".equals(response_phone)){
                            Intent intent=new Intent(PhoneCodeActivity.this,RetrievePasswordActivity.class);
                            intent.putExtra("phonecode",editText.getText().toString().trim());
                            startActivity(intent);
                            // The code request runs on its own thread after the next screen is
                            // started, so navigation does not wait for it; its reply is only
                            // stored in response.
                            new Thread(){
                                @Override
                                public void run() {
                                    String phone= editText.getText().toString();
                                    response= GetPostUtil.sendPost(Contants.ME_ZHUCHEYANZHENGMA, "&name=" +phone);
                                    System.out.println("kss");
                                }
                            }.start();
                        }
                        else if(!"0".equals(response_phone)){
                            // Toast 必须在主线程显示
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(PhoneCodeActivity.this,"发送失败！",Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }.start();
                break;
        }
    }
}
