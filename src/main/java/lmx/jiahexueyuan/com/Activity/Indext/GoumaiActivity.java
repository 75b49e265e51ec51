/*
 * Activity that shows the tuijie_goumai layout, extended under the status bar, and closes itself
 * through back.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import lmx.jiahexueyuan.com.R;

public class GoumaiActivity extends AppCompatActivity {

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijie_goumai);

//        布局延伸到状态栏下
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }


    /**
     * The View parameter fits the android:onClick handler signature and is ignored.
     */
    public void back(View view){
        finish();
    }
}
