/*
 * Shows the guide layout full screen and, when its start button is tapped, opens MainActivity and
 * closes itself.
 */
package lmx.jiahexueyuan.com.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import lmx.jiahexueyuan.com.MainActivity;
import lmx.jiahexueyuan.com.R;

/**
 * 首次启动的引导页，“立即体验”进入首页。
 */
public class GuideActivity extends AppCompatActivity implements View.OnClickListener {
    Button guide_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Lays the content out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        guide_start = (Button) findViewById(R.id.guide_start);
        guide_start.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guide_start:
                startActivity(new Intent(this, MainActivity.class));
                // Finishing takes the guide off the back stack, so pressing Back in MainActivity
                // does not return here.
                finish();
                break;
        }
    }
}
