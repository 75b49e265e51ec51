/*
 * Splash screen that, after a 2-second delay, opens GuideActivity on the first launch or
 * MainActivity on later launches, then finishes itself. onCreate loads the preferences and builds
 * both intents. firstloadjudge picks one by the stored "fristload" flag and hands it to delaytowel
 * or delaytomain, which schedule it on a shared Timer. The resume and pause callbacks forward each
 * lifecycle change to JPush.
 */
package lmx.jiahexueyuan.com.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import java.util.Timer;
import java.util.TimerTask;

import lmx.jiahexueyuan.com.MainActivity;
import lmx.jiahexueyuan.com.R;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before leaving the splash; both scheduling methods pass it to
     * Timer.schedule.
     */
    private final long SPLASH_LENGTH = 2000;
    ImageView rootView;
    Handler handler = new Handler();

    String iphone;
    String response_qq;

    private SharedPreferences sharedPreferences ;
    private SharedPreferences.Editor editor ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        rootView = (ImageView)findViewById(R.id.rootView);

        sharedPreferences=getSharedPreferences("lmx.jiahexueyuan.com", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        final Intent it = new Intent(this, GuideActivity.class);
        final Intent ittomain = new Intent(this, MainActivity.class);

        final Timer timer = new Timer();
        /*延时跳转*/
        firstloadjudge(timer,it , ittomain);

    }

    public void firstloadjudge(final Timer timer ,final Intent it ,final Intent ittomain){
        // A missing key defaults to true, so a fresh install counts as the first load.
        boolean fristload = sharedPreferences.getBoolean("fristload", true);
        if (fristload){
            delaytowel(timer, it);
            // Clearing the flag right after scheduling the guide sends later launches to
            // MainActivity instead; commit writes synchronously before the method returns.
            editor.putBoolean("fristload", false);
            editor.commit();
        }else {
            delaytomain(timer, ittomain);
        }
    }


    public void delaytowel(final Timer timer,final Intent it) {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread, not the UI thread, about 2000 ms after
                // scheduling.
                startActivity(it);
                SplashActivity.this.finish();
            }
        };
        timer.schedule(task, SPLASH_LENGTH);
    }

    public void delaytomain(final Timer timer,final Intent ittomain){

        TimerTask task2 = new TimerTask() {
            @Override
            public void run() {
                startActivity(ittomain);
                SplashActivity.this.finish();
            }
        };
        timer.schedule(task2, SPLASH_LENGTH);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with JPushInterface.onPause below, so the push library sees each resume and pause
        // of this screen.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}
