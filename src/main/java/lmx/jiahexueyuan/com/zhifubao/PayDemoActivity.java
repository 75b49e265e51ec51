/*
 * Reads money, ddh and zxfs from the starting intent and shows them. A click disables the button,
 * builds an order string and runs PayTask.pay on a new thread, because the call blocks. The raw
 * result is posted to mHandler as a SDK_PAY_FLAG message, back on the main thread. There the
 * resultStatus field is extracted: "9000" opens the completion screen with the order number and
 * amount and closes this one; any other value, including none, re-enables the button and shows a
 * failure toast.
 */
package lmx.jiahexueyuan.com.zhifubao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import lmx.jiahexueyuan.com.Activity.Indext.TuijiezhifuwanchengActivity;
import lmx.jiahexueyuan.com.R;

/**
 * 支付页面：显示订单（项目、金额、订单号），点击支付后在子线程调用 PayTask，
 * resultStatus 为 9000 时进入支付完成页，否则提示支付失败并留在本页。
 */
public class PayDemoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The what code that marks payment results; the handler ignores any other message.
     */
    private static final int SDK_PAY_FLAG = 1;

    TextView pay_zxfs, pay_money, pay_ddh;
    Button pay_button;

    String money, ddh, zxfs;

    /**
     * Built with no looper argument while the activity is constructed on the main thread, so
     * results are handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // A null result or one without a resultStatus part yields null, which fails the
                // "9000" check and takes the failure branch.
                String resultStatus = getResultStatus((String) msg.obj);
                if ("9000".equals(resultStatus)) {
                    Intent intent = new Intent(PayDemoActivity.this, TuijiezhifuwanchengActivity.class);
                    // The order number is passed on under "ddhs", not the "ddh" key it came in
                    // under.
                    intent.putExtra("ddhs", ddh);
                    intent.putExtra("money", money);
                    startActivity(intent);
                    finish();
                } else {
                    pay_button.setEnabled(true);
                    Toast.makeText(PayDemoActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_demo);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        Intent intent = getIntent();
        money = intent.getStringExtra("money");
        ddh = intent.getStringExtra("ddh");
        zxfs = intent.getStringExtra("zxfs");

        pay_zxfs = (TextView) findViewById(R.id.pay_zxfs);
        pay_money = (TextView) findViewById(R.id.pay_money);
        pay_ddh = (TextView) findViewById(R.id.pay_ddh);
        pay_button = (Button) findViewById(R.id.pay_button);
        pay_zxfs.setText(zxfs);
        pay_money.setText(money);
        pay_ddh.setText(ddh);
        pay_button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Disabled so that a second tap cannot start a parallel payment; only the failure branch
        // enables it again.
        pay_button.setEnabled(false);
        // Values are joined as they are: ddh A1, money 9.9 and zxfs X give
        // "out_trade_no=A1&total_amount=9.9&subject=X".
        final String orderInfo = "out_trade_no=" + ddh + "&total_amount=" + money + "&subject=" + zxfs;
        new Thread() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(PayDemoActivity.this);
                String result = payTask.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    /** 从 "resultStatus={9000};memo={...};result={...}" 中取出 resultStatus */
    private static String getResultStatus(String result) {
        if (result == null) {
            return null;
        }
        // For "resultStatus={9000};memo={};result={}" the first part matches, and stripping the
        // prefix and the closing brace leaves "9000".
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus={") && part.endsWith("}")) {
                return part.substring("resultStatus={".length(), part.length() - 1);
            }
        }
        return null;
    }

    /**
     * Closes the screen without paying; nothing else is cleaned up.
     */
    public void back(View view) {
        finish();
    }
}
