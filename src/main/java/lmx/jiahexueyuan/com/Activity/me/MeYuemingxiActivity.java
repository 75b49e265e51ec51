/*
 * Shows two entries, each with a separate label, and tapping any of the four views opens
 * ZhanghaoMingxiActivity. init makes this activity the click listener for all four, and onClick
 * passes the view to a private startActivity(View) overload that switches on its id.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import lmx.jiahexueyuan.com.R;

public class MeYuemingxiActivity extends AppCompatActivity implements View.OnClickListener {
    TextView txwd_czmx, txwd_txmx;
    LinearLayout lin_czmx, lin_txmx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_yuemingxi);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        init();
    }

    private void init() {
        lin_czmx = (LinearLayout) findViewById(R.id.lin_czmx);
        lin_txmx = (LinearLayout) findViewById(R.id.lin_txmx);
        txwd_czmx = (TextView) findViewById(R.id.txwd_czmx);
        txwd_txmx = (TextView) findViewById(R.id.txwd_txmx);
        lin_czmx.setOnClickListener(this);
        lin_txmx.setOnClickListener(this);
        txwd_czmx.setOnClickListener(this);
        txwd_txmx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(v);
    }

    /**
     * Chosen over Activity.startActivity(Intent) by argument type; the calls inside pass an
     * Intent, so they reach the framework method, not this one.
     */
    private void startActivity(View v) {
        switch (v.getId()) {
            case R.id.lin_czmx:
                startActivity(new Intent(MeYuemingxiActivity.this, ZhanghaoMingxiActivity.class));
                break;
            case R.id.txwd_czmx:
                startActivity(new Intent(MeYuemingxiActivity.this, ZhanghaoMingxiActivity.class));
                break;
            case R.id.lin_txmx:
                startActivity(new Intent(MeYuemingxiActivity.this, ZhanghaoMingxiActivity.class));
                break;
            case R.id.txwd_txmx:
                startActivity(new Intent(MeYuemingxiActivity.this, ZhanghaoMingxiActivity.class));
                break;
            // Clicks on any other id do nothing.
            default:
        }
    }

    public void back(View view) {
        finish();
    }
}
