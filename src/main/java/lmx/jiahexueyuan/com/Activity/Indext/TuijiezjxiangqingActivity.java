/*
 * Shows one expert's detail page. onCreate works out the user id from shared preferences, reads
 * the expert id from the launching intent, binds the views, fetches the expert's profile on a
 * background thread and shows the course fragment by default. Two tab labels swap the single
 * container between the course and introduction fragments, recoloring the labels and their
 * underline views. The follow button sends a second request. It takes the expert id from the
 * tuijie_eid text that the profile response filled in, and it picks follow or unfollow from the
 * button's current label, so that label also serves as the follow state.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.Fragment.Fragmentjianjie;
import lmx.jiahexueyuan.com.Fragment.Fragmentkecheng;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.RoundImageView;

import org.json.JSONObject;

public class TuijiezjxiangqingActivity extends AppCompatActivity implements  View.OnClickListener {

    //定义组件
    Fragmentkecheng fragmentkecheng;
    Fragmentjianjie fragmentjianjie;
    /**
     * fm is set in Fragment() and reused by every tab click, so clicks depend on Fragment() having
     * run in onCreate; ft holds the latest transaction and is replaced on each switch.
     */
    FragmentManager fm = null;
    FragmentTransaction ft = null;
    /**
     * heng_aa and heng_bb sit under tv_kc and tv_jianjie; their background colors mark which tab
     * is active.
     */
    TextView yes_no_guanzhu, zjguanzhushu, tuijie_eid, zjname, heng_aa, heng_bb, tv_jianjie, tv_kc;
    RoundImageView zjxq_zjtouxiang;
    FrameLayout fragment_jianjie;


    /**
     * iphone is sent as uid in every request; response_qq is never assigned, so it only serves as
     * a null default in the lookup below.
     */
    String iphone;
    String response_gzs;
    String response_qq;
    String response_kechengxiangqing;
    /**
     * Taken from the intent extra zjid; if the caller omits it the field is null and string
     * concatenation puts the text null into the request.
     */
    String zjid;
    // 加载专家
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijiezjxiangqing);
        // 布局延伸到状态栏下
        View decorView = getWindow().getDecorView();
        // This flag lets the layout draw behind the status bar while the bar itself stays visible.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);


        // The default passed is the field itself, still null at this point, so a missing key
        // leaves iphone null and triggers the fallback to the third-party account number.
        SharedPreferences sharedPreferences = getSharedPreferences("info", MODE_PRIVATE);
        iphone = sharedPreferences.getString("iphone", iphone);
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
            // If this key is missing too, iphone stays null and later URLs carry uid=null.
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
        }
        // 接收专家id
        zjid = getIntent().getStringExtra("zjid");
        //找组件
        init();
        // 加载专家信息
        loadExpertInfo();
        // 默认视图需要Fragment，便于切换 并选中默认布局的按钮
        Fragment();

    }


    /**
     * Must run before loadExpertInfo and Fragment, which both write to the views looked up here;
     * the three clickable views all share this activity's onClick.
     */
    private void init() {
        zjxq_zjtouxiang = (RoundImageView) findViewById(R.id.zjxq_zjtouxiang);
        zjname = (TextView) findViewById(R.id.zjname);
        zjguanzhushu = (TextView) findViewById(R.id.zjguanzhushu);
        tuijie_eid = (TextView) findViewById(R.id.tuijie_eid);
        yes_no_guanzhu = (TextView) findViewById(R.id.yes_no_guanzhu);
        fragment_jianjie = (FrameLayout) findViewById(R.id.fragment_jianjie);

        tv_kc = (TextView) findViewById(R.id.tv_kc);
        tv_jianjie = (TextView) findViewById(R.id.tv_jianjie);
        heng_aa = (TextView) findViewById(R.id.heng_aa);
        heng_bb = (TextView) findViewById(R.id.heng_bb);
        //添加监听事件
        tv_kc.setOnClickListener(this);
        tv_jianjie.setOnClickListener(this);
        yes_no_guanzhu.setOnClickListener(this);
    }


    // 实例化fragment并初始化按钮状态以及背景颜色
    private void Fragment() {
        // Both fragments are created once here and reused on every tab switch, so each keeps the
        // same instance while the activity lives.
        fm = getSupportFragmentManager();

        fragmentkecheng = new Fragmentkecheng();
        fragmentjianjie = new Fragmentjianjie();
        // 初始化按钮状态
        tv_kc.setSelected(true);
        // 初始化按钮字体颜色
        tv_kc.setTextColor(Color.parseColor("#ffD24041"));
        // 初始化按钮下横线颜色
        heng_aa.setBackgroundResource(R.color.heng_a);
        // 初始化按钮下显示新的Fragment
        ft = fm.beginTransaction();
        // replace removes whatever the container holds and adds the course fragment, which makes
        // courses the default tab.
        ft.replace(R.id.fragment_jianjie,fragmentkecheng);
        ft.commit(); // 提交一个事务

    }

    // 加载专家信息
    private void loadExpertInfo(){

        // The thread only builds the URL and passes it to OkHttpClientManager.getAsyn; when the
        // network call runs and when the callback fires is up to that helper.
        new Thread(){public void run() {

            try {
                String url = Contants.TUIJIE_KECHENGXIANG;
                // For uid abc and expert 7 this gives TUIJIE_KECHENGXIANG followed by
                // &uid=abc&expertid=7.
                String s1 = url+"&uid="+iphone+"&expertid="+zjid;

                OkHttpClientManager.getAsyn(s1, new OkHttpClientManager.ResultCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure nothing is updated, so the header views keep their layout
                        // text.
                        return;
                    }
                    @Override
                    public void onResponse(Object response) {
                        try {
                            JSONObject j1 = new JSONObject
                                    (response.toString());
                            // A missing key throws JSONException, caught below, so the fields
                            // after it stay unfilled; for example, without follow_num the name is
                            // set but the expert id and follow label are not.
                            String mImageUri = j1.getString("pic");
                            ImageLoader.getInstance().displayImage(mImageUri, zjxq_zjtouxiang);
                            zjname.setText(j1.getString("true_name"));
                            zjguanzhushu.setText(j1.getString("follow_num")+"人关注");
                            // toggleFollow reads this view's text to build its request, so the
                            // follow action depends on this line having run.
                            tuijie_eid.setText(j1.getString("expertid"));

                            // 判断关注状态 0 为未关注，否则为已关注
                            if (j1.getString("yn_follow").equals("0")){
                                yes_no_guanzhu.setText("关注");

                            }else {
                                yes_no_guanzhu.setText("已关注");
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.run();
        };}.start();
    }


    @Override
    public void onClick(View v) {
        startActivity(v);
    }

    /**
     * Handles clicks from all three listeners. It first clears both tabs' selected state and
     * queues hides on a fresh transaction, then each case applies its own state.
     */
    private void startActivity(View v) {
        FragmentTransaction transaction = fm.beginTransaction();
        resetAllSelector();
        hideAllFragment(transaction);

        switch (v.getId()) {
            // The reset above also runs for this case, so both tab labels lose their selected
            // state while their colors and the shown fragment stay unchanged.
            case R.id.yes_no_guanzhu:
                toggleFollow();   // 点击关注或已关注按钮
                break;
            case R.id.tv_kc:
                // The courses tab gets the selected state, the highlight text color and the heng_a
                // underline; the other tab reverts to black text and heng_b.
                tv_kc.setSelected(true);
                tv_jianjie.setSelected(false);

                tv_kc.setTextColor(Color.parseColor("#ffD24041"));
                tv_jianjie.setTextColor(Color.parseColor("#000000"));

                heng_aa.setBackgroundResource(R.color.heng_a);
                heng_bb.setBackgroundResource(R.color.heng_b);

                // A separate transaction swaps the course fragment into the container; replace
                // adds it, which is what makes it visible.
                ft = fm.beginTransaction();
                ft.replace(R.id.fragment_jianjie,fragmentkecheng);
                ft.commit(); // 提交一个事务

                break;
            case R.id.tv_jianjie:
                tv_kc.setSelected(false);
                tv_jianjie.setSelected(true);

                tv_kc.setTextColor(Color.parseColor("#000000"));
                tv_jianjie.setTextColor(Color.parseColor("#ffD24041"));

                heng_aa.setBackgroundResource(R.color.heng_b);
                heng_bb.setBackgroundResource(R.color.heng_a);
                ft = fm.beginTransaction();
                ft.replace(R.id.fragment_jianjie,fragmentjianjie);
                ft.commit(); // 提交一个事务
                break;

        }
    }


    /**
     * Chooses the request from the button's current label: 关注 sends work=0 to follow and 已关注 sends
     * work=1 to unfollow; any other label sends nothing.
     */
    private void toggleFollow(){
        TextView gzs = (TextView) findViewById(R.id.yes_no_guanzhu);
        String gz = gzs.getText().toString();

        if (gz.equals("关注")){
            new Thread(){
                public void run() {
                    TextView tj_eid = (TextView) findViewById(R.id.tuijie_eid);
                    // The id comes from the header text set by loadExpertInfo, not from zjid, so a
                    // click before the profile loads sends whatever text the layout gave that
                    // view.
                    String zj_eid = tj_eid.getText().toString();
                    try {
                        String url = Contants.TUIJIE_KECHENGXIANG_GUANZHU;
                        // For expert 7 and user abc this gives TUIJIE_KECHENGXIANG_GUANZHU
                        // followed by &expertid=7&uid=abc&work=0.
                        String s1 = url + "&expertid="+zj_eid + "&uid=" + iphone+"&work=0";

                        OkHttpClientManager.getAsyn(s1, new OkHttpClientManager.ResultCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                return;
                            }
                            @Override
                            public void onResponse(Object response) {
                                Log.i("TAG",""+response);
                                try {
                                    // Only a response equal to "1" flips the button and "0" shows
                                    // a failure toast; any other response produces only the log
                                    // line.
                                    if (response.equals("1")){
                                        TextView gzz = (TextView) findViewById(R.id.yes_no_guanzhu);
                                        // Switching the label here makes the next click take the
                                        // unfollow branch.
                                        gzz.setText("已关注");
                                        gzz.setBackgroundColor(getResources().getColor(R.color.index_nine));
                                        gzz.setTextColor(getResources().getColor(R.color.index_bj));
                                    }else if (response.equals("0")){
                                        Toast.makeText(TuijiezjxiangqingActivity.this,"关注失败",Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.run();
                };}.start();


        }else if (gz.equals("已关注")){
            new Thread(){
                public void run() {
                    TextView tj_eid = (TextView) findViewById(R.id.tuijie_eid);
                    String zj_eid = tj_eid.getText().toString();
                    try {
                        String url = Contants.TUIJIE_KECHENGXIANG_GUANZHU;
                        // Same endpoint and parameters as the follow branch; only work=1 differs.
                        String s1 = url + "&expertid="+zj_eid + "&uid=" + iphone+"&work=1";

                        OkHttpClientManager.getAsyn(s1, new OkHttpClientManager.ResultCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                return;
                            }
                            @Override
                            public void onResponse(Object response) {
                                Log.i("TAG",""+response);
                                try {
                                    if (response.equals("1")){
                                        TextView gzs = (TextView) findViewById(R.id.yes_no_guanzhu);
                                        // Setting the label back to 关注 with the btn_sousuo
                                        // background restores the state that sends work=0 on the
                                        // next click.
                                        gzs.setText("关注");
                                        gzs.setBackgroundColor(getResources().getColor(R.color.btn_sousuo));
                                        gzs.setTextColor(getResources().getColor(R.color.index_bj));

                                    }else if (response.equals("0")){
                                        Toast.makeText(TuijiezjxiangqingActivity.this,"取消失败",Toast.LENGTH_SHORT).show();
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });



                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    super.run();
                };}.start();


        }
    }
    // 隐藏所有Fragment
    public void hideAllFragment(FragmentTransaction transaction){
        // The null checks let this run before Fragment() has created the instances.
        if(fragmentkecheng != null){
            transaction.hide(fragmentkecheng);
        }
        if(fragmentjianjie != null){
            transaction.hide(fragmentjianjie);
        }
    }

    // 重置所有文本的选中状态
    public void resetAllSelector(){
        tv_kc.setSelected(false);
        tv_jianjie.setSelected(false);
    }

    // 后退
    public void back(View view) {
        finish();

    }

}
