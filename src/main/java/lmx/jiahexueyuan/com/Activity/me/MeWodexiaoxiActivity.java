/*
 * Displays the activity_me_wodexiaoxi layout edge to edge with no data loading; back closes the
 * screen with finish.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import lmx.jiahexueyuan.com.R;

public class MeWodexiaoxiActivity extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_wodexiaoxi);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    public void back(View v){
        finish();
    }
}
