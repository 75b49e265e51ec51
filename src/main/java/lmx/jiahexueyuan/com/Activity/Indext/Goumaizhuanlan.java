/*
 * Shows one column's detail page and lets the user favorite it, follow its expert, and either buy
 * it or open a player for it. onCreate finds a user id in SharedPreferences and reads the column
 * id and play-mode extras. It then binds views, shows the catalogue fragment and starts two
 * requests: init fills the page from the detail endpoint, and zhuanlan fetches an order number and
 * price for checkout. Much of the state lives in view text: the labels on the follow, favorite and
 * buy controls decide what a tap does, and hidden text views carry the expert id and a course id.
 * Clicks on those controls go through onClick to the private startActivity(View), while changes
 * swaps the two header fragments in frame_kcjs.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.Fragment.FragmentXiangqingjieshao;
import lmx.jiahexueyuan.com.Fragment.Fragment_kechengmulu;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.RoundImageView;
import lmx.jiahexueyuan.com.zhifubao.PayDemoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推介页购买专栏
 *
 */
public class Goumaizhuanlan extends AppCompatActivity implements View.OnClickListener {
    // 声明
    FrameLayout frame_kcjs;
    /**
     * Header tabs. tv_kcml shows the catalogue fragment and tv_xqjs shows the detail fragment;
     * BottomMenu keeps their selected state and text colour in step.
     */
    TextView  tv_kcml, tv_xqjs;
    /**
     * Underline bars under the two tabs; BottomMenu moves the heng_a and heng_b colour resources
     * between them to mark the active tab.
     */
    TextView heng_a, heng_b;

    // 声明RelativeLayout
    RelativeLayout rel_shoucang;

    // 声明TextView
    TextView yes_no_guanzhu, tv_gmzl, tuijie_shoucang;

    // 声明TextView（详情页）
    TextView tuijie_kcxq_biaoti, tuijie_kcxq_jianjie, tuijie_kcxq_money, tuijie_kcxq_qishu, tuijie_kcxq_renshu;
    /**
     * tuijie_eid and gmzl_tzid hold data, not just display: rym reads the expert id back from
     * tuijie_eid, and startActivity reads the course id from gmzl_tzid.
     */
    TextView tuijie_zj_name, tuijie_zj_guanzhu, tuijie_eid, gmzl_tzid;

    ImageView tuijie_kcxq_pic;
    /**
     * Round avatar view that init fills with the expert's picture URL through ImageLoader.
     */
    RoundImageView tuijie_zj_touxiang;//专家头像
    String tuijie_sc;//是否收藏
    /**
     * Both fragment instances are created once in Fragment() and reused by every tab switch in
     * changes.
     */
    Fragment_kechengmulu fragment_kechengmulu;// 课程目录
    FragmentXiangqingjieshao fragmentXiangqingjieshao;// 详情介绍
    /**
     * fm is set in Fragment(); ft is replaced by a fresh transaction on each switch, because a
     * committed transaction cannot be reused.
     */
    FragmentManager fm = null;
    FragmentTransaction ft = null;
    /**
     * spfm comes from the "fms" extra and picks the player in startActivity; one_id and one_id2
     * get the course id copied from gmzl_tzid just before a player is launched.
     */
    String spfm, one_id, one_id2;//播放方式，单个课程id
    //缓存id
    String iphone, response_qq,gmzl_ddh,gmzl_money,hym,response_qxgz,response_shoucang,response_quxiaoshoucang,response_syt,response_kcxq;
    /**
     * xx_id is the column id from the "id" extra, sent as id or cid in every request. The fields
     * just above hold the user id sent as uid (iphone) and the order number and price that
     * zhuanlan stores for the payment screen.
     */
    String  xx_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijie_goumaizhuanlan);
        // Lets the layout extend under the status bar.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //缓存id
        SharedPreferences pref = getSharedPreferences("info", MODE_PRIVATE);
        // iphone is still null here, so the default is null and a missing "iphone" key leaves it
        // null.
        iphone = pref.getString("iphone", iphone);
        if (iphone == null) {
            // Falls back to the stored third-party account number. response_qq is also null, so if
            // both keys are missing, iphone stays null and every URL carries "uid=null" through
            // string concatenation.
            SharedPreferences pref_number = getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
            iphone = pref_number.getString("Three_numbers", response_qq);
        }
        // 获取intent传值
        Intent intent = getIntent();
        xx_id = intent.getStringExtra("id");
        spfm=intent.getStringExtra("fms");
        // Views must be bound before Fragment() styles tv_kcml and before any response callback
        // writes to them. init and zhuanlan run on their own threads, so their responses can
        // arrive in either order.
        findViewById();
        Fragment();
        init();
       zhuanlan();
    }

    /**
     * Private no-argument overload, separate from Activity.findViewById(int). It binds every view
     * field and registers this activity as the click listener for the follow, favorite and buy
     * controls only.
     */
    private void findViewById() {
        frame_kcjs = (FrameLayout) findViewById(R.id.frame_kcjs);
        // 头部Fragment(课程目录,详情介绍)
        tv_kcml = (TextView) findViewById(R.id.tv_kcml);
        tv_xqjs = (TextView) findViewById(R.id.tv_xqjs);
        heng_a = (TextView) findViewById(R.id.heng_a);
        heng_b = (TextView) findViewById(R.id.heng_b);
        tv_gmzl = (TextView) findViewById(R.id.tv_gmzl);
       gmzl_tzid=(TextView) findViewById(R.id.gmzl_tzid);
        tuijie_kcxq_pic = (ImageView) findViewById(R.id.tuijie_kcxq_pic);
        tuijie_kcxq_biaoti = (TextView) findViewById(R.id.tuijie_kcxq_biaoti);
        tuijie_kcxq_jianjie = (TextView) findViewById(R.id.tuijie_kcxq_jianjie);
        tuijie_kcxq_money = (TextView) findViewById(R.id.tuijie_kcxq_money);
        tuijie_kcxq_qishu = (TextView) findViewById(R.id.tuijie_kcxq_qishu);
        tuijie_kcxq_renshu = (TextView) findViewById(R.id.tuijie_kcxq_renshu);
        //专家
        tuijie_zj_touxiang = (RoundImageView) findViewById(R.id.tuijie_zj_touxiang);
        tuijie_zj_name = (TextView) findViewById(R.id.tuijie_zj_name);
        tuijie_zj_guanzhu = (TextView) findViewById(R.id.tuijie_zj_guanzhu);
        yes_no_guanzhu = (TextView) findViewById(R.id.yes_no_guanzhu);
        //收藏
        tuijie_shoucang = (TextView) findViewById(R.id.tuijie_shoucang);
        //获取专家eid
        tuijie_eid = (TextView) findViewById(R.id.tuijie_eid);
        rel_shoucang = (RelativeLayout) findViewById(R.id.rel_shoucang);
        rel_shoucang.setOnClickListener(this);
        tuijie_shoucang.setOnClickListener(this);
        yes_no_guanzhu.setOnClickListener(this);
        tv_gmzl.setOnClickListener(this);
    }

    /**
     * Shows the catalogue fragment first and styles tv_kcml the same way BottomMenu does for that
     * tab; heng_b is not touched here and keeps its layout colour.
     */
    private void Fragment() {
        fm = getSupportFragmentManager();
        fragment_kechengmulu = new Fragment_kechengmulu();
        fragmentXiangqingjieshao = new FragmentXiangqingjieshao();
        tv_kcml.setSelected(true);
        tv_kcml.setTextColor(Color.parseColor("#ffD24041"));
        heng_a.setBackgroundResource(R.color.heng_a);
        ft = fm.beginTransaction();
        // replace, not add, so a later replace in changes swaps the content instead of stacking
        // fragments.
        ft.replace(R.id.frame_kcjs, fragment_kechengmulu);
        ft.commit();

    }
    /**
     * 详情推介页面数据
     */
    private void init() {
        // The request is started from a new thread, which ends once getAsyn returns; page fields
        // are filled only inside onResponse.
        new Thread() {
            @Override
            public void run() {
                try {
                    // Builds a URL such as TUIJIE_KCXQ + "&id=12&uid=u1"; the values are
                    // concatenated with no encoding.
                    OkHttpClientManager
                            .getAsyn(Contants.TUIJIE_KCXQ + "&id="
                                            + xx_id + "&uid=" + iphone,
                                    new OkHttpClientManager.ResultCallback() {
                                        // Empty handler: after a failed request the page keeps its
                                        // layout defaults, and every label-driven action starts
                                        // from those texts.
                                        @Override
                                        public void onError(
                                                Request request,
                                                Exception e) {

                                        }

                                        @Override
                                        public void onResponse(
                                                Object response) {
                                            // Any missing key makes getString throw JSONException,
                                            // which the catch below swallows, so every field after
                                            // the failing key stays unset.
                                            try {
                                                JSONObject j1=new JSONObject(response.toString());
                                                // "0" shows "收藏"; any other value shows "已收藏".
                                                // shoucang() later compares this exact label to
                                                // choose between favoriting and unfavoriting.
                                                String yes_no_sc=j1.getString("yn_collect");
                                                if(yes_no_sc.equals("0")){
                                                    tuijie_shoucang.setText("收藏");
                                                }else{
                                                    tuijie_shoucang.setText("已收藏");
                                                }

                                                String mImageUri=j1.getString("pic");
                                                ImageLoader.getInstance().displayImage(mImageUri, tuijie_kcxq_pic);
                                                tuijie_kcxq_biaoti.setText(j1.getString("name"));
                                                tuijie_kcxq_jianjie.setText(j1.getString("simple_msg"));
                                                // A literal "0" is appended to the price string, so
                                                // money "9.9" is shown as "￥9.90".
                                                tuijie_kcxq_money.setText("￥"+j1.getString("money")+"0");
                                                //是否购买该专栏
                                                String gm=j1.getString("yn_buy").toString();
                                                // yn_vip is checked before yn_buy. If either is "1",
                                                // the label means already bought, and startActivity
                                                // then opens a player instead of payment.
                                                String vip=j1.getString("yn_vip").toString();
                                                if(vip.equals("1")) {
                                                    tv_gmzl.setText("立即观看(已购买)");//已购买
                                                } else if (gm.equals("1")) {
                                                    tv_gmzl.setText("立即观看(已购买)");//已购买
                                                }else {
                                                    tv_gmzl.setText("购买专栏");//未购买
                                                }
                                                //获取专家信息
                                                String zj=j1.getString("e");
                                                // The "e" value is read as a string and parsed again
                                                // as the expert object.
                                                JSONObject j2=new JSONObject(zj);
                                                String mImageUri_zj=j2.getString("pic");
                                                ImageLoader.getInstance().displayImage(mImageUri_zj, tuijie_zj_touxiang);
                                                tuijie_zj_name.setText(j2.getString("true_name"));
                                                // Stores the expert id in a hidden-purpose text view
                                                // so rym can send it later as eid.
                                                tuijie_eid.setText(j2.getString("expertid"));

                                                // The "N人关注" format matters: rym cuts the number off
                                                // before "人" to change the count, so changing this
                                                // wording would break that update.
                                                tuijie_zj_guanzhu.setText(j2.getString("follow_num")+"人关注");

                                                String gz = j2.getString("yn_follow");
                                                // The label "已关注" or "关注" set here decides whether
                                                // rym unfollows or follows on the next tap.
                                                if ("1".equals(gz) ) {//1:已关注
                                                    yes_no_guanzhu.setText("已关注");
                                                    yes_no_guanzhu.setBackgroundColor(Color.parseColor("#999999"));
                                                } else {
                                                    yes_no_guanzhu.setText("关注");//可以关注
                                                    yes_no_guanzhu.setBackgroundColor(Color.parseColor("#F57846"));
                                                }
											/* 专栏 课程id */
                                                String lists=j1.getString("c");
                                                // "c" is the column's course list; its length and
                                                // its first entry feed the fields below.
                                                JSONArray jsonArrays=new JSONArray(lists);

                                                // Each pass reads element 0, so gmzl_tzid ends up
                                                // holding the id of the first course; startActivity
                                                // passes that id to the player.
                                                for(int i = 0; i< jsonArrays.length(); i++){
                                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(0);
                                                    //课程id
                                                    gmzl_tzid.setText(jsonObject.getString("id"));
                                                }
                                                //课程系列课程更新期数
                                                String qs = String.valueOf(jsonArrays.length());
                                                    // The episode count is the array length; three
                                                    // courses give "已更新3期".
                                                    tuijie_kcxq_qishu.setText("已更新" + qs + "期");
                                                  //专栏人数
                                                JSONObject jsonObjectq = (JSONObject) jsonArrays.get(0);
                                                    // Learner count comes from the first course only.
                                                    // For an empty "c" array, get(0) throws, the catch
                                                    // swallows it, and tuijie_kcxq_renshu keeps its
                                                    // layout text.
                                                    String rs =jsonObjectq.getString("play_number");
                                                    if (rs != null) {

                                                        tuijie_kcxq_renshu.setText(rs + "人已学");// 该专栏已学人数

                                                    } else if (rs == null) {
                                                        tuijie_kcxq_renshu.setText("0人已学");// 该专栏0人已学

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
            }
        }.start();
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Delegates to the private startActivity(View) overload, not to
        // Activity.startActivity(Intent).
        startActivity(v);
    }


    /**
     * 切换内容
     */

    public void changes(View v) {
        // 点击头部切换内容fragment
        BottomMenu(v);
        // BottomMenu restyles the tabs first, then the matching fragment replaces the container
        // content. Any other view id leaves both the styling and the content unchanged.
        if (v.getId() == R.id.tv_kcml) {
            ft = fm.beginTransaction();
            ft.replace(R.id.frame_kcjs, fragment_kechengmulu);
            ft.commit();
        } else if (v.getId() == R.id.tv_xqjs) {
            ft = fm.beginTransaction();
            ft.replace(R.id.frame_kcjs, fragmentXiangqingjieshao);
            ft.commit();
        }
    }

    /**
     * 改变头部背景颜色图标
     */
    public void BottomMenu(View v) {

        // The selected tab gets red text and the heng_a colour on its bar; the other tab gets
        // black text and the heng_b colour.
        if (v.getId() == R.id.tv_kcml) {
            tv_kcml.setSelected(true);
            tv_xqjs.setSelected(false);
            tv_kcml.setTextColor(Color.parseColor("#ffD24041"));
            tv_xqjs.setTextColor(Color.parseColor("#000000"));
            heng_a.setBackgroundResource(R.color.heng_a);
            heng_b.setBackgroundResource(R.color.heng_b);
        } else if (v.getId() == R.id.tv_xqjs) {
            tv_kcml.setSelected(false);
            tv_xqjs.setSelected(true);
            tv_kcml.setTextColor(Color.parseColor("#000000"));
            tv_xqjs.setTextColor(Color.parseColor("#ffD24041"));
            heng_a.setBackgroundResource(R.color.heng_b);
            heng_b.setBackgroundResource(R.color.heng_a);
        }
    }

    /**
     * 意图实现
     *
     * @param v
     */
    private void startActivity(View v) {
        // One Intent is built for every case, but only the buy-button branches fill and launch it.
        Intent intent = new Intent();
        // Dispatch by view id: the follow button goes to rym, both favorite controls go to
        // shoucang, and the buy button goes to payment or a player.
        switch (v.getId()) {
            // 关注专家
            case R.id.yes_no_guanzhu:
                // 判断是否点击关注
                rym();
                break;
            // 点击收藏（专栏）
            case R.id.rel_shoucang:
                shoucang();
                break;
            case R.id.tuijie_shoucang:
                shoucang();
                break;
            //  购买专栏到支付（支付宝）
            case R.id.tv_gmzl:
                // Only the exact label "购买专栏" leads to payment. gmzl_money and gmzl_ddh are set by
                // zhuanlan's response, so these extras are null if that response has not arrived
                // or failed to parse.
                if (tv_gmzl.getText().toString().equals("购买专栏")) {
                    // A fixed label, sent to the payment screen under "zxfs".
                    hym = "示例课程";
                    // 获取用户id,订单号传递到支付页面
                    intent.putExtra("money", gmzl_money);//价格
                    intent.putExtra("ddh", gmzl_ddh);//订单号
                    intent.putExtra("zxfs", hym);//专栏分类
                    intent.setClass(this, PayDemoActivity.class);
                    startActivity(intent);

                } else if (spfm.equals("FM")) {
                    //  点击专栏课程获取课程id跳转进该课程播放界面,根据id调用数据
                    TextView gmzl_id = (TextView) findViewById(R.id.gmzl_tzid);
                    // A spfm value of "FM" opens TuijieBofangFmActivity; any other value goes to
                    // the branch below and opens TuijieBofangShipingActivity. Both receive the
                    // first course id that init put into gmzl_tzid, under "id".
                    one_id = gmzl_id.getText().toString();
                    intent.putExtra("id", one_id);
                    intent.setClass(this, TuijieBofangFmActivity.class);
                    startActivity(intent);

                }else{
                    TextView gmzl_id = (TextView) findViewById(R.id.gmzl_tzid);
                    one_id2 = gmzl_id.getText().toString();
                    intent.putExtra("id", one_id2);
                    intent.setClass(this, TuijieBofangShipingActivity.class);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }
    /**
     * 关注专家（网络）
     */
    private void rym()
    {
        // The label is read on the click thread before any request starts; a label other than "关注"
        // or "已关注" makes the tap do nothing.
        final String gz = yes_no_guanzhu.getText().toString();
        if (gz.equals("关注")) {
            new Thread() {
                @Override
                public void run() {
                    // Reads the expertid that init stored in tuijie_eid; if init has not filled it
                    // yet, the layout's text is sent as eid.
                    TextView tj_eid = (TextView) findViewById(R.id.tuijie_eid);
                    String zj_eid = tj_eid.getText().toString();
                    try {
                        OkHttpClientManager
                                .getAsyn(Contants.TUIJIE_GUANZHU
                                                + "&eid=" + zj_eid + "&uid="
                                                + iphone, new OkHttpClientManager.ResultCallback() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(Object response) {
                                        Log.i("TAG", "" + response);
                                        try {
                                            // The response is compared as a string: "1" means
                                            // success, "0" failure, "-2" already followed and "-1"
                                            // bad parameters. Any other value is ignored with no
                                            // feedback.
                                            if (response.equals("1")) {
                                                TextView gzs = (TextView) findViewById(R.id.tuijie_zj_guanzhu);
                                                String a = gzs.getText()
                                                        .toString();
                                                // For the text "12人关注", b is "12" and the label
                                                // becomes "13人关注". If the text has no "人", indexOf
                                                // returns -1, substring throws, and the catch leaves
                                                // both labels unchanged.
                                                String b = a.substring(0,
                                                        a.indexOf("人"));
                                                System.out.println("截取=="
                                                        + b);
                                                int i1 = Integer.parseInt(b);
                                                int v = i1 + 1;
                                                String s = String.valueOf(v);
                                                gzs.setText(s + "人关注");
                                                TextView gzz = (TextView) findViewById(R.id.yes_no_guanzhu);
                                                // Flipping the label makes the next tap take the
                                                // unfollow branch.
                                                gzz.setText("已关注");
                                                gzz.setBackgroundColor(getResources().getColor(R.color.index_nine));
                                                gzz.setTextColor(getResources().getColor(R.color.index_bj));

                                                // 关注成功

                                            } else if (response.equals("0")) {
                                                Toast.makeText(Goumaizhuanlan.this, "关注失败", Toast.LENGTH_SHORT).show();

                                            } else if (response.equals("-2")) {
                                                Toast.makeText(Goumaizhuanlan.this, "已关注", Toast.LENGTH_SHORT).show();
                                            } else if(response.equals("-1")){
                                                Toast.makeText(Goumaizhuanlan.this, "参数错误", Toast.LENGTH_SHORT).show();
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
                }

            }.start();

        } else if (gz.equals("已关注")) {// 取消关注
            new Thread() {
                @Override
                public void run() {
                    TextView tj_eid = (TextView) findViewById(R.id.tuijie_eid);
                    String zj_eid = tj_eid.getText().toString();
                    try {
                        OkHttpClientManager
                                .getAsyn(Contants.TUIJIE_QUXIAOGUANZHU
                                                + "&eid=" + zj_eid + "&uid="
                                                + iphone, new OkHttpClientManager.ResultCallback() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(Object response) {
                                        Log.i("TAG", "" + response);
                                        try {
                                            // Mirror of the follow path: on "1", "13人关注" becomes
                                            // "12人关注", using the same parsing and the same failure
                                            // when "人" is missing.
                                            if (response.equals("1")) {
                                                TextView gzsq = (TextView) findViewById(R.id.tuijie_zj_guanzhu);
                                                String a = gzsq.getText()
                                                        .toString();
                                                String b = a.substring(0,
                                                        a.indexOf("人"));
                                                int i1 = Integer.parseInt(b);
                                                int v = i1 - 1;
                                                String s = String.valueOf(v);
                                                gzsq.setText(s + "人关注");
                                                TextView gzs = (TextView) findViewById(R.id.yes_no_guanzhu);
                                                // Restores "关注" so the next tap sends a follow
                                                // request again.
                                                gzs.setText("关注");
                                                gzs.setBackgroundColor(getResources().getColor(R.color.btn_sousuo));
                                                gzs.setTextColor(getResources().getColor(R.color.index_bj));
                                                // 取消关注成功

                                            } else if (response.equals("0")) {
                                                Toast.makeText(Goumaizhuanlan.this, "关注失败", Toast.LENGTH_SHORT).show();

                                            } else if(response.equals("-1")){
                                                Toast.makeText(Goumaizhuanlan.this, "参数错误", Toast.LENGTH_SHORT).show();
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
                }

            }.start();

        }
    }
    /**
     * 购买该专栏(网络)
     */
    private void zhuanlan() {
        // Runs once when the page opens, not when the buy button is tapped. It requests the order
        // number and price with type=1 and stores them for startActivity's payment branch.
        new Thread() {
            @Override
            public void run() {

                try {
                    OkHttpClientManager
                            .getAsyn(Contants.ME_SHOUYINGTAI + "&id="
                                            + xx_id + "&uid=" + iphone+ "&type=1",
                                    new OkHttpClientManager.ResultCallback() {
                                        @Override
                                        public void onError(Request request, Exception e) {

                                        }

                                        @Override
                                        public void onResponse(Object response) {

                                            try {
                                                JSONObject j1=new JSONObject(response.toString());
                                                //提交订单请求之后获得订单号
                                                String ddhS=j1.getString("ordernumber").toString();
                                                 // Kept in a field because the payment intent is
                                                 // built later, on a tap.
                                                 gmzl_ddh = ddhS;

                                                // Appends "0" as init does for display, so "9.9" is
                                                // stored as "9.90".
                                                String gmzl_moneys=j1.getString("money").toString()+"0";
                                                gmzl_money=gmzl_moneys;

                                            } catch (Exception e) {
                                                // On a parse failure gmzl_ddh and gmzl_money keep
                                                // their previous values, which are null unless an
                                                // earlier response set them.
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                super.run();
            }

        }.start();

    }
    /**
     * 收藏和取消收藏
     */
    private void shoucang() {
        // The label set by init, or by the callbacks below, selects which request is sent; a label
        // matching neither value makes the tap do nothing.
        String shoucang = tuijie_shoucang.getText().toString();
        if (shoucang.equals("收藏")) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        // Favoriting calls TUIJIE_SHOUCANG with cid=xx_id and type=1; unfavoriting
                        // below calls TUIJIE_QUXIAOSHOUCANG with type=2.
                        OkHttpClientManager
                                .getAsyn(Contants.TUIJIE_SHOUCANG + "&cid="
                                                + xx_id + "&uid=" + iphone+ "&type=1",
                                        new OkHttpClientManager.ResultCallback() {
                                            @Override
                                            public void onError(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onResponse(Object response) {
                                                Log.i("TAG", "" + response);
                                                try {
                                                    // On "1" the label becomes "已收藏" and both favorite
                                                    // controls are recoloured, so the next tap
                                                    // unfavorites; "0" and "-1" show toasts, and other
                                                    // values are ignored.
                                                    if (response.equals("1")) {
                                                        TextView scsss=(TextView) findViewById(R.id.tuijie_shoucang);
                                                        scsss.setTextColor(getResources().getColor(R.color.index_bj));
                                                        scsss.setText("已收藏");
                                                        RelativeLayout rel_shoucangs = (RelativeLayout) findViewById(R.id.rel_shoucang);
                                                        rel_shoucangs.setBackgroundColor(getResources().getColor(R.color.sc));
                                                    } else if (response.equals("0")) {
                                                        Toast.makeText(Goumaizhuanlan.this, "收藏失败", Toast.LENGTH_SHORT).show();
                                                    }else if(response.equals("-1")){
                                                        Toast.makeText(Goumaizhuanlan.this, "参数错误", Toast.LENGTH_SHORT).show();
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
                }
            }.start();

        } else if (shoucang.equals("已收藏")) {
            // 取消收藏
            new Thread() {
                @Override
                public void run() {
                    try {
                        // The unfavorite request targets the same column id and user id as the
                        // favorite request above.
                        OkHttpClientManager
                                .getAsyn(Contants.TUIJIE_QUXIAOSHOUCANG + "&cid="
                                                + xx_id + "&uid=" + iphone+ "&type=2",
                                        new OkHttpClientManager.ResultCallback() {
                                            @Override
                                            public void onError(Request request, Exception e) {

                                            }

                                            @Override
                                            public void onResponse(Object response) {
                                                try {
                                                    // Reverses the favorite styling and restores "收藏",
                                                    // so the next tap favorites again.
                                                    if (response.equals("1")) {
                                                        TextView scs=(TextView) findViewById(R.id.tuijie_shoucang);
                                                        scs.setText("收藏");
                                                        scs.setTextColor(getResources().getColor(R.color.index_three));
                                                        RelativeLayout rel_shoucang = (RelativeLayout) findViewById(R.id.rel_shoucang);
                                                        rel_shoucang.setBackgroundColor(getResources().getColor(R.color.index_bj));
                                                    } else if (response.equals("0")) {
                                                        Toast.makeText(Goumaizhuanlan.this, "取消收藏失败", Toast.LENGTH_SHORT).show();
                                                    }else if(response.equals("-1")){
                                                        Toast.makeText(Goumaizhuanlan.this, "参数错误", Toast.LENGTH_SHORT).show();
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
                }
            }.start();

        }
    }



    /**
     * 隐藏所有的内容Fragment，避免重叠
     */
    public void hideAllFragment(FragmentTransaction transaction) {
        // Only adds hide operations to the caller's transaction, which the caller must still
        // commit. The null checks let it run before Fragment() has created the instances.
        if (fragment_kechengmulu != null) {
            transaction.hide(fragment_kechengmulu);
        }
        if (fragmentXiangqingjieshao != null) {
            transaction.hide(fragmentXiangqingjieshao);
        }
    }

    /**
     * 重置所有文本的选中状态
     */
    public void resetAllSelector() {
        // Clears only the selected state; text colours and underline bars keep whatever BottomMenu
        // last set.
        tv_kcml.setSelected(false);
        tv_xqjs.setSelected(false);

    }

    // 返回
    public void back(View view) {
        // Closes this screen and returns to the previous activity on the back stack.
        finish();
    }


}
