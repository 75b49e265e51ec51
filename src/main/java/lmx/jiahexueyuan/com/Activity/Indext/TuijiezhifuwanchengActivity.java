/*
 * Shows two strings taken from the launching Intent, the extras "ddhs" and "money", in two
 * TextViews. Tapping the fanhui button opens MainActivity. onCreate lays the content out under the
 * status bar and then calls init, which binds the views and the click listener.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import lmx.jiahexueyuan.com.MainActivity;
import lmx.jiahexueyuan.com.R;

public class TuijiezhifuwanchengActivity  extends AppCompatActivity implements View.OnClickListener {

    TextView ddh;
    TextView money;
    Button fanhui;

    String a_ddh;

    String a_money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijiezhifuwancheng);
        //布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        init();
    }

    public void init()
    {
        // getStringExtra returns null when the extra is missing, and setText then shows empty
        // text.
        a_ddh=getIntent().getStringExtra("ddhs");
        a_money=getIntent().getStringExtra("money");
        System.out.println("--"+a_ddh);
        ddh=(TextView)findViewById(R.id.zfcg_ddh);
        money=(TextView)findViewById(R.id.zfcg_money);
        fanhui=(Button)findViewById(R.id.fanhui);
        fanhui.setOnClickListener(this);
        ddh.setText(a_ddh);
        money.setText(a_money);
    }

    @Override
    public void onClick(View v) {
        startActivity(v);
    }
    private void startActivity(View v) {
        Intent intent;
        switch (v.getId())
        {
            // MainActivity is started without finishing this screen, so Back returns here; any
            // other id falls through with no action.
            case R.id.fanhui:  //跳转回首页
                intent=new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
        }
    }
}
