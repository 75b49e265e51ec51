/*
 * Shows a fixed detail screen from its layout, with the window laid out full screen, and loads no
 * data; back(View) closes it.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import lmx.jiahexueyuan.com.R;

public class TuijieXuexitianXiangqingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijie_xuexitian_xiangqing);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    public void back(View view) {
        this.finish();
    }
}
