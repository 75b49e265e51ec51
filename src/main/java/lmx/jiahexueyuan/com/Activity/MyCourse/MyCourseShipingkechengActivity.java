/*
 * Shows the upcoming video-course layout full screen; back() finishes the activity and returns to
 * the previous screen.
 */
package lmx.jiahexueyuan.com.Activity.MyCourse;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import lmx.jiahexueyuan.com.R;

/**
 * 我的课程：即将开始的视频课程页面
 */
public class MyCourseShipingkechengActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_shipingkecheng);
        // Lays the content out behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    // 返回
    public void back(View view) {
        finish();
    }
}
