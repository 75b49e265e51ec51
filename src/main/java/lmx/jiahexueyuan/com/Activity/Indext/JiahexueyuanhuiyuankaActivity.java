/*
 * Shows a membership card screen with an AmountView quantity control and three clickable rows,
 * each opening another screen. onCreate sets the layout and configures the AmountView, then calls
 * init, which registers this activity as the click listener of all three rows. onClick hands the
 * tapped view to the private startActivity overload, which chooses the target screen by view id.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import lmx.jiahexueyuan.com.AmountView;
import lmx.jiahexueyuan.com.R;

public class JiahexueyuanhuiyuankaActivity extends AppCompatActivity implements View.OnClickListener{
    LinearLayout lin_wyzs,tv_haopingdu,lin_wygm;
    private AmountView mAmountView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiahexueyuanhuiyuanka);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN); //隐藏状态下图片等
        // The cast assumes amount_view in the layout is an AmountView; 50 is passed to it before
        // the change listener is attached.
        mAmountView = (AmountView) findViewById(R.id.amount_view);
        mAmountView.setGoods_storage(50);
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                // Each change shows a short toast with the new amount, for example "Amount=>  3".
                Toast.makeText(getApplicationContext(), "Amount=>  " + amount, Toast.LENGTH_SHORT).show();
            }
        });

        init();//初始化各种控件
    }
    public void init() {
        lin_wyzs = (LinearLayout) findViewById(R.id.lin_wyzs);
        lin_wygm = (LinearLayout) findViewById(R.id.lin_wygm);
        tv_haopingdu = (LinearLayout) findViewById(R.id.tv_haopingdu);
        tv_haopingdu.setOnClickListener(this);
        lin_wyzs.setOnClickListener(this);
        lin_wygm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(v);
    }
    /**
     * Maps tuijie_haopingdu to HaopingduActivity, lin_wyzs to ZengsongActivity and lin_wygm to
     * GoumaiActivity; any other id falls through the switch and nothing starts.
     */
    private void startActivity(View v) {
        switch (v.getId()) {
            case R.id.tv_haopingdu:
                startActivity(new Intent(this, HaopingduActivity.class));
                break;
            case R.id.lin_wyzs:
                startActivity(new Intent(this, ZengsongActivity.class));
                break;
            case R.id.lin_wygm:
                startActivity(new Intent(this, GoumaiActivity.class));
                break;
        }
    }

    // 返回方法
    public void back(View view) {
        // Closes this screen and returns to the one below it on the back stack.
        finish();
    }
}
