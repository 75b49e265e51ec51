/*
 * Shows the phone number passed in under "phonecode" and holds the code and new-password inputs,
 * plus a resend button. The inner TimeCount drives that button's countdown label and clickability.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import lmx.jiahexueyuan.com.R;

public class RetrievePasswordActivity extends AppCompatActivity implements View.OnClickListener{
    String response,verificationCode,responses,response_yzm;
    Button pass_submit;
    EditText codeInput,reset_Password;
    TextView phone;
    private Button retry;
    private TimeCount time;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_password);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        phone= (TextView) findViewById(R.id.phone);
        pass_submit= (Button) findViewById(R.id.pass_submit);
        pass_submit.setOnClickListener(this);
        codeInput= (EditText) findViewById(R.id.zh_yzm);
        reset_Password= (EditText) findViewById(R.id.reset_Password);

        retry = (Button) findViewById(R.id.retry);
        retry.setOnClickListener(this);
        // 60000 ms in total with a tick every 1000 ms, so the label counts down about sixty
        // seconds before onFinish re-enables the button.
        time = new TimeCount(60000, 1000);

        into();
    }

    @Override
    public void onClick(View v) {}

    public void back( View v){finish();}

    public void into(){

        // The key must match the extra written by PhoneCodeActivity.
        String phones=getIntent().getStringExtra("phonecode");
        phone.setText(phones);
    }

    /**
     * An inner class so it can reach retry. Each tick keeps the button unclickable, and onFinish
     * restores it with a new label.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }
        @Override
        public void onFinish() {//计时完毕时触发
            retry.setText("重新验证");
            retry.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished){//计时过程显示
            retry.setClickable(false);
            // Integer division truncates: 59000 ms shows "请等59秒重发", while 58999 ms already shows
            // 58.
            retry.setText("请等" + millisUntilFinished / 1000+"秒重发");
        }
    }




}
