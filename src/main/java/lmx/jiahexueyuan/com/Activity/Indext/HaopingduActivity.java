/*
 * Shows the static tuijie_haopingdu layout, drawn under the status bar, with no data loading;
 * back(View) just finishes the activity.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import lmx.jiahexueyuan.com.R;

/**
 * 好评度页面
 */
public class HaopingduActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijie_haopingdu);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    // 返回
    public void back(View view) {
        finish();
    }
}
