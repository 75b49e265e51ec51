/*
 * Opens a screen from the tuijie_wdxuexiquan layout, drawn behind the status bar, with a back
 * handler that finishes it.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import lmx.jiahexueyuan.com.R;

public class WdxuexiquanActivity extends AppCompatActivity implements  View.OnClickListener {



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijie_wdxuexiquan);

        // 布局延伸到状态栏下
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);


        init();

    }

    public void init(){



    }




    // 后退
    public void back(View view) {
        finish();

    }


    @Override
    public void onClick(View v) {
        startActivity(v);
    }

    /**
     * The switch has no case labels, so no view id has any effect here.
     */
    private void startActivity(View v) {
        switch (v.getId()) {


        }
    }




}
