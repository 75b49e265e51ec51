/*
 * A screen that only shows the me_guankanlishi layout full-screen and closes when back is tapped.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import lmx.jiahexueyuan.com.R;

public class MeGuankanlishiActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_guankanlishi);
        // Lets the layout draw under the status bar, the same flag the sharing-record screen sets.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
    /**
     * 返回
     */
    public void back(View view){
        finish();
    }
}
