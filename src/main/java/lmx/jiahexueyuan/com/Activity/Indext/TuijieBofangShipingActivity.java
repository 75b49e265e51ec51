/*
 * Shows one course's video page. onCreate takes the user id from shared preferences and the course
 * id from the launching intent, binds the views, and starts two background requests. One request
 * fetches an order number and price for the buy button. The other fetches the course detail, which
 * decides between the playable layout and a purchase guide, and also fills the expert card and the
 * course list. Tapping a list row replaces lmx_id and repeats both requests. A single click
 * handler routes play, comments, purchase, membership, follow toggling and comment posting, and
 * the video player is resized on rotation and switched between shrink and expand page types
 * through its callback.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.RoundImageView;
import lmx.jiahexueyuan.com.object.kcml;
import lmx.jiahexueyuan.com.zhifubao.PayDemoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class TuijieBofangShipingActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Course list; every detail response replaces its adapter with a new MyAdapter built from that
     * response's cs_list.
     */
    ListView index_kechengshiping_kclb; // 课程目录
    LinearLayout index_kecheng_pinglun;
    MyAdapter myAdapter;
    /**
     * User id sent as uid in every request; set once in onCreate and not changed afterwards.
     */
    String iphone;
    /**
     * Current course id: it starts as the intent extra "id" and is replaced when a list row is
     * tapped, so later detail, order, comment and posting requests all use the latest value.
     */
    String lmx_id;
    /**
     * Raw bodies from the blocking GetPostUtil.sendPost calls; the async callbacks below parse
     * these fields, not their own response argument.
     */
    String response_shiping, response_gz, response_qxgz, response_qq,response_syt;
    TextView tuijie_bofangshiping_id; // 课程id
    TextView tuijie_bofangshiping_biaoti;//课程标题
    TextView tuijie_bofangshiping_jianjie;//课程简介
    TextView tuijie_bofangshiping_money;//课程价格
    TextView tuijie_bofangshiping_bofangcishu;//课程播放次数
    TextView tuijie_bofangshiping_pinglunshu;//课程评论数

    RoundImageView tuijie_bofangshiping_zj_touxiang;//专家头像
    TextView tuijie_bofangshiping_zj_name;//专家名称
    TextView tuijie_bofangshiping_zj_guanzhu;//专家关注数
    TextView tuijie_bofangshiping_zj_eid;//专家id
    /**
     * Its label is the only follow state kept on this page; toggleFollow compares it to exactly
     * "关注" or "已关注" to choose follow or unfollow.
     */
    TextView tuijie_bofangshiping_zj_eidyes_no_guanzhu;//关注或者已关注按钮

    TextView tuijie_bofang_text_goumai;// 购买按钮

    EditText tuijie_bofang_edittext_fabiaoneirong;
    TextView tuijie_bofang_text_fabaio;


    FrameLayout frame_yes_vip_bj;
    LinearLayout lin_yes_vip_fabiao;//用户视频播放界面，发表那部分

    /**
     * Expert id, assigned only when the detail response has yn_view equal to 1; it is passed to
     * the comments screen and sent as eid when posting a comment.
     */
    String zjid;

    /**
     * Guide shown instead of the player when the detail response has yn_view other than 1.
     */
    RelativeLayout jh_no_vip_bj; // vip不可见，引导界面
    TextView tuijie_bofangshiping_no_vip_bj_biaoti;
    ImageView tuijie_bofangshiping_no_vip_ktxxt;
    ImageView tuijie_bofangshiping_no_vip_gmhyk;
    LinearLayout lin_bt; // 标题文字
    /**
     * Holds the video path from the detail's true_path; the play button reads its text back as the
     * URI to play.
     */
    TextView weike_url;
    LinearLayout lin_lmx;
    LinearLayout lin_heng;
    /**
     * Index of the last tapped list row, or -1 before any tap; MyAdapter uses it to pick which
     * title is drawn in red, with -1 meaning row 0.
     */
    int pose=-1;
    /**
     * Fixed label sent to the payment screen as "zxfs" when the buy button is tapped.
     */
    String payType;//付款方式
    /**
     * syt_ddh and syt_money are filled by placeOrder's callback and forwarded to PayDemoActivity;
     * before that callback runs they are still null.
     */
    String  syt_ddh;//商约提交订单返回的订单号
    String  syt_money;//商约提交订单返回的价格
    String  response_fabiao;
    /**
     * Overwritten for every entry while cs_list is parsed, so it ends holding the last entry's id.
     */
    String xx_id;


    ImageView img_xian; // vip界面的横线

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN makes the window pan rather than resize when the soft keyboard opens, so the
        // comment field stays in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_tuijie_bofang_shiping);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // The default passed to getString is the iphone field itself, which is still null at this
        // point, so a missing key yields null.
        SharedPreferences sharedPreferences = getSharedPreferences("info",
                Activity.MODE_PRIVATE);

        iphone = sharedPreferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);

        // Falls back to the third-party account number; its default, response_qq, is also still
        // null here, so iphone remains null if neither key is stored.
        if (iphone == null){
            SharedPreferences sharedPreferences_number = getSharedPreferences("ThreeAccount_numbers", Activity.MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }



        lmx_id = getIntent().getStringExtra("id");
        System.out.println("获得id==" + lmx_id);


        // init must run before the requests start, because their callbacks write into the views it
        // binds.
        init();
        // placeOrder and loadCourseDetail each start their own thread, and nothing orders one
        // request relative to the other.
        placeOrder();

        loadCourseDetail();
    }

    /**
     * Binds every view field, makes this activity the click listener for play, follow, buy, post,
     * comments and both guide images, and attaches mVideoPlayCallback. That callback is a field
     * initializer, so it already exists when onCreate reaches this call.
     */
    private void init() {
       // 信息
        jh_no_vip_bj = (RelativeLayout) findViewById(R.id.jh_no_vip_bj);
        tuijie_bofangshiping_no_vip_bj_biaoti = (TextView) findViewById(R.id.tuijie_bofangshiping_no_vip_bj_biaoti);
        tuijie_bofangshiping_no_vip_ktxxt = (ImageView) findViewById(R.id.tuijie_bofangshiping_no_vip_ktxxt);
        tuijie_bofangshiping_no_vip_gmhyk = (ImageView) findViewById(R.id.tuijie_bofangshiping_no_vip_gmhyk);
        lin_bt = (LinearLayout) findViewById(R.id.lin_bt);
         weike_url = (TextView) findViewById(R.id.weike_url);

        lin_lmx = (LinearLayout) findViewById(R.id.lin_lmx);
        lin_heng = (LinearLayout) findViewById(R.id.lin_heng);
        frame_yes_vip_bj = (FrameLayout) findViewById(R.id.frame_yes_vip_bj);
        mSuperVideoPlayer = (SuperVideoPlayer) findViewById(R.id.video_player_item_shiping);
        mPlayBtnView = findViewById(R.id.play_btn);
        tuijie_bofangshiping_id = (TextView) findViewById(R.id.tuijie_bofangshiping_id);
        tuijie_bofangshiping_biaoti = (TextView) findViewById(R.id.tuijie_bofangshiping_biaoti);
        tuijie_bofangshiping_jianjie = (TextView) findViewById(R.id.tuijie_bofangshiping_jianjie);
        tuijie_bofangshiping_money = (TextView) findViewById(R.id.tuijie_bofangshiping_money);
        tuijie_bofangshiping_bofangcishu = (TextView) findViewById(R.id.tuijie_bofangshiping_bofangcishu);
        tuijie_bofangshiping_pinglunshu = (TextView) findViewById(R.id.tuijie_bofangshiping_pinglunshu);

        tuijie_bofangshiping_zj_touxiang = (RoundImageView) findViewById(R.id.tuijie_bofangshiping_zj_touxiang);
        tuijie_bofangshiping_zj_name = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_name);
        tuijie_bofangshiping_zj_guanzhu = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_guanzhu);
        tuijie_bofangshiping_zj_eid = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_eid);

        tuijie_bofangshiping_zj_eidyes_no_guanzhu = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_eidyes_no_guanzhu);

        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setOnClickListener(this);

        tuijie_bofang_text_goumai = (TextView) findViewById(R.id.tuijie_bofang_text_goumai);

        tuijie_bofang_text_goumai.setOnClickListener(this);

        index_kechengshiping_kclb = (ListView) findViewById(R.id.index_kechengshiping_kclb); // 课程目录

        lin_yes_vip_fabiao = (LinearLayout) findViewById(R.id.lin_yes_vip_fabiao);

        tuijie_bofang_edittext_fabiaoneirong = (EditText) findViewById(R.id.tuijie_bofang_edittext_fabiaoneirong);

        tuijie_bofang_text_fabaio = (TextView) findViewById(R.id.tuijie_bofang_text_fabaio);

        index_kecheng_pinglun = (LinearLayout) findViewById(R.id.index_kecheng_pinglun);

        index_kecheng_pinglun.setOnClickListener(this);

        tuijie_bofang_text_fabaio.setOnClickListener(this);

        tuijie_bofangshiping_no_vip_ktxxt.setOnClickListener(this);
        tuijie_bofangshiping_no_vip_gmhyk.setOnClickListener(this);

        img_xian = (ImageView) findViewById(R.id.img_xian);



        // The play button has no case in onClick's switch; a separate if before the switch handles
        // it.
        mPlayBtnView.setOnClickListener(this); // 点击触发播放

        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
    }

    /**
     * Loads the detail for the current lmx_id and uid. It fills the header, the expert card and
     * the course list, and chooses between the player layout and the purchase guide. It also
     * reinstalls the row click listener, which calls this method again for the chosen course.
     */
    private void loadCourseDetail() {

        // Runs on a worker thread because sendPost blocks until the server answers.
        new Thread() {
            @Override
            public void run() {

                // Blocking POST whose body is stored in response_shiping before the async GET
                // below is issued, so the field is set by the time onResponse parses it.
                response_shiping = GetPostUtil
                        .sendPost(
                                Contants.TUIJIE_SHIPING_BOFANG,
                                "&uid=" + iphone + "&id="
                                        + lmx_id);
                System.out.println("请求的数据SS66:" + Contants.TUIJIE_SHIPING_BOFANG + "&uid=" + iphone + "&id="
                        + lmx_id);
                final List<kcml> kcml_lists = new ArrayList<kcml>();
                try {
                    // Async GET to the same endpoint with the parameters appended to the URL. Its
                    // onResponse builds the UI from response_shiping, and onError does nothing, so
                    // a failed request leaves the page unchanged.
                    OkHttpClientManager
                            .getAsyn(Contants.TUIJIE_SHIPING_BOFANG + "&uid="
                                    + iphone + "&id="
                                    + lmx_id, new OkHttpClientManager.ResultCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                }

                                @Override
                                public void onResponse(Object response) {
                                    try {
                                        System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                        JSONObject j1 = new JSONObject(
                                                response_shiping.toString());
                                        // yn_view and yn_buy arrive as strings and go through
                                        // parseInt. A non-numeric value throws, which skips
                                        // everything after it into the catch at the end; yn_buy is
                                        // only printed.
                                        int  yn_view =Integer.parseInt(j1.getString("yn_view").toString());
                                        int  yn_buy =Integer.parseInt(j1.getString("yn_buy").toString());
                                        System.out.println("1111111111" + yn_view);
                                        System.out.println("2222222222" + yn_buy);
                                        // A yn_view of 1 shows the player, posting bar, title and
                                        // divider and hides the guide and buy button; any other
                                        // value does the reverse.
                                        if (yn_view == 1) {

                                            // 有视图相关
                                            jh_no_vip_bj.setVisibility(View.GONE); // 隐藏引导页
                                            frame_yes_vip_bj.setVisibility(View.VISIBLE); // 视图播放
                                            lin_yes_vip_fabiao.setVisibility(View.VISIBLE); // 发表等
                                            tuijie_bofang_text_goumai.setVisibility(View.GONE); // 隐藏购买
                                            weike_url.setVisibility(View.VISIBLE);
                                            lin_bt.setVisibility(View.VISIBLE);
                                            lin_lmx.setVisibility(View.VISIBLE);
                                            lin_heng.setVisibility(View.VISIBLE);
                                            tuijie_bofangshiping_biaoti.setVisibility(View.VISIBLE);
                                            img_xian.setVisibility(View.VISIBLE);

                                            // "cs" holds the course fields as a nested JSON object
                                            // string.
                                            String lists = j1.getString("cs"); // 相关json数据

                                            JSONObject j2 = new JSONObject(
                                                    lists);
                                            tuijie_bofangshiping_biaoti.setText(j2.getString("name"));//标题
                                            weike_url.setText(j2.getString("true_path"));//课程路径
                                            tuijie_bofangshiping_jianjie.setText(j2.getString("msg"));//简介
                                            tuijie_bofangshiping_money.setText("￥" + j2.getString("money"));
                                            tuijie_bofangshiping_bofangcishu.setText(j2.getString("play_number") + "次播放数");
                                            tuijie_bofangshiping_pinglunshu.setText("评论(" + j1.getString("comment_num") + ")");

                                            // "exp" holds the expert fields: avatar URL, nickname,
                                            // follower count, id and follow flag.
                                            String listss = j1.getString("exp");

                                            JSONObject j3 = new JSONObject(
                                                    listss);
                                            String mImageUri = j3.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUri,
                                                    tuijie_bofangshiping_zj_touxiang);
                                            tuijie_bofangshiping_zj_name.setText(j3.getString("nick_name"));//昵称
                                            // The "N人关注" format matters: toggleFollow cuts the
                                            // number out before "人" to add or subtract one.
                                            tuijie_bofangshiping_zj_guanzhu.setText(j3.getString("follow_num") + "人关注");
                                            tuijie_bofangshiping_zj_eid.setText(j3.getString("expertid"));
                                            // Only this branch stores zjid; when yn_view is not 1,
                                            // zjid keeps whatever value an earlier response gave
                                            // it.
                                            zjid=j3.getString("expertid");
                                            String gz= j3.getString("yn_follow");
                                            // A yn_follow of "1" sets the label "已关注"; any other
                                            // value sets "关注". These exact strings drive
                                            // toggleFollow's branch choice.
                                            if (gz.equals("1")){

                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setText("已关注");
                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setTextColor(Color
                                                        .parseColor("#ffffff"));
                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setBackgroundResource(R.color.heng_a);
                                            }else {
                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setText("关注");
                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setTextColor(Color
                                                        .parseColor("#ffffff"));
                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setBackgroundResource(R.color.index_zj_two);

                                            }

                                        } else {
                                            // Guide branch: the expert card is filled the same
                                            // way, but weike_url and zjid are not updated here.
                                            System.out.println();
                                            jh_no_vip_bj.setVisibility(View.VISIBLE); // 引导页
                                            frame_yes_vip_bj.setVisibility(View.GONE); // 视图播放
                                            weike_url.setVisibility(View.GONE);
                                            lin_bt.setVisibility(View.GONE);
                                            lin_lmx.setVisibility(View.GONE);
                                            lin_heng.setVisibility(View.GONE);
                                            tuijie_bofangshiping_biaoti.setVisibility(View.GONE);
                                            img_xian.setVisibility(View.GONE); // vip界面的横线
                                            lin_yes_vip_fabiao.setVisibility(View.GONE); // 发表全部课程
                                            tuijie_bofang_text_goumai.setVisibility(View.VISIBLE); // 显示购买
                                            String listss = j1.getString("exp");

                                            JSONObject j3 = new JSONObject(
                                                    listss);
                                            String mImageUri = j3.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUri,
                                                    tuijie_bofangshiping_zj_touxiang);
                                            tuijie_bofangshiping_zj_name.setText(j3.getString("nick_name"));//昵称
                                            tuijie_bofangshiping_zj_guanzhu.setText(j3.getString("follow_num") + "人关注");
                                            tuijie_bofangshiping_zj_eid.setText(j3.getString("expertid"));
                                            // Same label rule as the other branch, so toggleFollow
                                            // behaves the same whichever layout is shown.
                                            String gz= j3.getString("yn_follow");
                                            if (gz.equals("1")){

                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setText("已关注");
                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setTextColor(Color
                                                        .parseColor("#ffffff"));
                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setBackgroundResource(R.color.heng_a);
                                            }else {
                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setText("关注");
                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setTextColor(Color
                                                        .parseColor("#ffffff"));
                                                tuijie_bofangshiping_zj_eidyes_no_guanzhu.setBackgroundResource(R.color.color_xian);

                                            }
                                        }

                                        // cs_list is parsed in both branches; each element becomes
                                        // one kcml row of picture, name, time, play count, price
                                        // and id.
                                        String kcml1 = j1.getString("cs_list");

                                        System.out.println("list==:" + kcml1);
                                        JSONArray jsonArrays = new JSONArray(kcml1);
                                        for (int i = 0; i < jsonArrays.length(); i++) {
                                            // The cast requires each array element to be a JSON
                                            // object; anything else throws and ends parsing in the
                                            // catch, before the adapter is set.
                                            JSONObject jsonObject = (JSONObject) jsonArrays
                                                    .get(i);
                                            System.out.println("长度==" + jsonArrays.length());
                                            kcml ml = new kcml();
                                            ml.setPic(jsonObject.getString("pic"));
                                            ml.setBiaoti(jsonObject.getString("name"));//名称
                                            ml.setShijian(jsonObject.getString("add_datetime"));//时间
                                            ml.setCishu(jsonObject.getString("play_number"));//播放次数
                                            ml.setMoney(jsonObject.getString("money"));//金额
                                            ml.setId(jsonObject.getString("id"));
                                            xx_id = jsonObject.getString("id");
                                            kcml_lists.add(ml);
                                        }
                                        // kcml_lists is created fresh for each call of
                                        // loadCourseDetail, so the new adapter holds only this
                                        // response's rows.
                                        myAdapter = new MyAdapter(TuijieBofangShipingActivity.this,
                                                kcml_lists);
                                        index_kechengshiping_kclb.setAdapter(myAdapter);

                                        index_kechengshiping_kclb.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                // The course id comes from the row's id TextView,
                                                // which getView fills from kcml.getId.
                                                TextView kcid = (TextView) view.findViewById(R.id.tuijie_shipingbofang_kechengmulu_id);

                                                lmx_id = kcid.getText().toString();
                                                // Stored before the reload so the adapter built from
                                                // the next response highlights this row index.
                                                pose=position;
                                                System.out.println("点击了"+pose);
                                                System.out.println("课程播放id=="+lmx_id);

                                                // Both requests read lmx_id when they start, so they
                                                // use the id just taken from the row.
                                                loadCourseDetail();
                                                placeOrder();


                                            }
                                        });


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
     * Requests an order record for the current course with type=2. A blocking POST fills
     * response_syt, then an async GET hits the same endpoint, and its callback copies ordernumber
     * and money into syt_ddh and syt_money for the buy button.
     */
    private void placeOrder() {

        new Thread() {
            @Override
            public void run() {

                response_syt = GetPostUtil
                        .sendPost(
                                Contants.ME_SHOUYINGTAI,
                                "&id=" + lmx_id + "&uid="
                                        + iphone+"&type=2");
                System.out.println("请求的数据66:" + Contants.ME_SHOUYINGTAI + "&id=" + lmx_id + "&uid="
                        + iphone+"&type=2");

                try {
                    OkHttpClientManager
                            .getAsyn(Contants.ME_SHOUYINGTAI + "&id="
                                    + lmx_id + "&uid="
                                    + iphone+"&type=2", new OkHttpClientManager.ResultCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                }

                                @Override
                                public void onResponse(Object response) {
                                    try {
                                        System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                       JSONObject j1 = new JSONObject(
                                             response_syt.toString());
                                          // A missing key or a non-JSON body throws, and the
                                          // exception is caught below; syt_ddh and syt_money then
                                          // keep their previous values.
                                          syt_ddh =j1.getString("ordernumber").toString();
                                          syt_money =j1.getString("money").toString();
                                        System.out.println("1111" + syt_ddh);
                                        System.out.println("2222" + syt_money);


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
     * Play button and player are bound in init. Before the first tap the play button is visible,
     * and onCloseVideo restores that state.
     */
    private View mPlayBtnView;
    private SuperVideoPlayer mSuperVideoPlayer;

    @Override
    public void onClick(View view) {

        // Handled before the switch, which has no case for this id and falls through to default.
        if (view.getId() == R.id.play_btn) {
        mPlayBtnView.setVisibility(View.GONE);
        mSuperVideoPlayer.setVisibility(View.VISIBLE);
        // Keeps the controller on screen instead of letting the player hide it automatically.
        mSuperVideoPlayer.setAutoHideController(false);

        // Re-finds the weike_url view and uses its text, as set from true_path by
        // loadCourseDetail, as the video URI; playback starts at position 0.
        TextView weike_url = (TextView) findViewById(R.id.weike_url);
        String lmx1 = weike_url.getText().toString();
        Uri uri=Uri.parse(lmx1);


        mSuperVideoPlayer.loadAndPlay(uri, 0);
        }


        switch (view.getId()) {

            // The comments screen receives the current course id and zjid.
            case R.id.index_kecheng_pinglun: {
                Intent in = new Intent();
                in.putExtra("kc_id", lmx_id);
                in.putExtra("zj_id", zjid);
                in.setClass(this, TuijieShipingKechengpinglunActivity.class);
                startActivity(in);

            }
            break;
            // Both guide images open other screens; neither passes any extras.
            case R.id.tuijie_bofangshiping_no_vip_ktxxt: {
                Intent intent = new Intent();
                intent.setClass(this, TuijieGengduoxuexituanActivity.class);
                startActivity(intent);
            }
            break;
            case R.id.tuijie_bofangshiping_no_vip_gmhyk: {


                  Intent intent = new Intent();
                  intent.setClass(this, jiahehuiyuanActivity.class);
                  startActivity(intent);

            }
            break;
            case R.id.tuijie_bofangshiping_zj_eidyes_no_guanzhu:
                toggleFollow();
                break;
            // Buy: passes syt_money with the character "0" appended, so a money of "9.9" arrives
            // as "9.90", along with the order number and payType, to PayDemoActivity.
            case R.id.tuijie_bofang_text_goumai:
                payType = "示例课程";
                Intent intents = new Intent();
                intents.putExtra("money", syt_money+"0");
                intents.putExtra("ddh",syt_ddh);
                intents.putExtra("zxfs",payType);
                System.out.println("money=="+syt_money);
                System.out.println("dingdanhao=="+syt_ddh);
                System.out.println("hym=="+payType);

                intents.setClass(this, PayDemoActivity.class);
                startActivity(intents);

                break;
            // Posts the comment typed in the posting bar.
            case R.id.tuijie_bofang_text_fabaio:
                fabiao();
                break;
            default:
                break;
        }
    }

    /**
     * Posts a comment on a worker thread. The text is URL-encoded as UTF-8 so characters such as &
     * and = do not split the form body; for example "a&b" is sent as "a%26b". A reply of "1"
     * clears the field and shows success, "0" shows failure, and any other reply shows the
     * not-logged-in message. Each UI change goes through runOnUiThread.
     */
    private void fabiao() {


        new Thread() {
            @Override
            public void run() {

                EditText et = (EditText) findViewById(R.id.tuijie_bofang_edittext_fabiaoneirong);
                String fabiaoneirong = et.getText().toString();

                try {
                    // UTF-8 is a standard charset, so this catch is not expected to run; if it
                    // did, the raw text would be sent.
                    fabiaoneirong = URLEncoder.encode(fabiaoneirong, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                response_fabiao = GetPostUtil
                        .sendPost(
                                Contants.TUIJIE_SHIPING_FABIAOPINGLUN,
                                "uid=" + iphone + "&cid="
                                        + lmx_id + "&eid=" + zjid + "&info=" + fabiaoneirong);
                System.out.println("请求的数据66qq:" + Contants.TUIJIE_SHIPING_FABIAOPINGLUN + "uid=" + iphone + "&cid="
                        + lmx_id + "&eid=" + zjid + "&info=" + fabiaoneirong);
                // The reply is compared as a whole string, so surrounding whitespace or extra text
                // falls into the last branch.
                if (response_fabiao.equals("1")) {
                   EditText  yz = (EditText) findViewById(R.id.tuijie_bofang_edittext_fabiaoneirong);
                    runOnUiThread(new Runnable() { public void run() { yz.setText(""); } });
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieBofangShipingActivity.this, "发表成功", Toast.LENGTH_SHORT).show(); } });
                } else if (response_fabiao.equals("0")) {
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieBofangShipingActivity.this, "发表失败", Toast.LENGTH_SHORT).show(); } });
                } else {
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieBofangShipingActivity.this, "未登入", Toast.LENGTH_SHORT).show(); } });
                }

                super.run();
            }
        }.start();
    }

    /**
     * Chooses follow or unfollow from the button's current label. "关注" sends a follow request and
     * "已关注" sends an unfollow; any other label sends nothing. Each branch repeats the
     * blocking-then-async pattern used elsewhere and updates the count and label only when the
     * reply is "1".
     */
    private void toggleFollow() {
        System.out.println("关注=="+tuijie_bofangshiping_zj_eidyes_no_guanzhu.getText().toString());
        String gz=tuijie_bofangshiping_zj_eidyes_no_guanzhu.getText().toString();
        if (gz.equals("关注")){
        new Thread() {
            @Override
            public void run() {

                // Uses the hidden expert id view, which loadCourseDetail fills in both layouts,
                // unlike zjid.
                TextView tj_eid = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_eid);
                String zj_eid = tj_eid.getText().toString();

                response_gz = GetPostUtil
                        .sendPost(
                                Contants.TUIJIE_GUANZHU,
                                "&eid=" + zj_eid + "&uid="
                                        + iphone);
                System.out.println("请求的数据66:" + Contants.TUIJIE_GUANZHU + "&eid=" + zj_eid + "&uid="
                        + iphone);
                try {
                    OkHttpClientManager
                            .getAsyn(Contants.TUIJIE_GUANZHU + "&eid="
                                    + zj_eid + "&uid="
                                    + iphone, new OkHttpClientManager.ResultCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                }

                                @Override
                                public void onResponse(Object response) {
                                    Log.i("TAG", "" + response);
                                    try {

                                        // A reply of "1" means followed. For example, "12人关注" is
                                        // cut to "12", raised to 13 and written back as "13人关注".
                                        if (response_gz.equals("1")) {
                                              TextView gzss = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_guanzhu);
                                              String text = gzss.getText().toString();
                                              // If the text has no "人", indexOf returns -1 and
                                              // substring throws; the catch below swallows it and
                                              // the label stays unchanged.
                                              String numText = text.substring(0, text.indexOf("人"));
                                              System.out.println("截取==" + numText); // 截取字符串
                                              int count = Integer.parseInt(numText);
                                            // 加1
                                              int newCount = count + 1;
                                            // 转换回字符串
                                              String newText =  String.valueOf(newCount);
                                              gzss.setText(newText + "人关注");

                                            // Switching the label to "已关注" makes the next tap take
                                            // the unfollow branch.
                                            TextView gzz = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_eidyes_no_guanzhu);
                                            gzz.setText("已关注");
                                            gzz.setBackgroundColor(getResources().getColor(
                                                    R.color.index_nine));
                                            gzz.setTextColor(getResources().getColor(
                                                    R.color.index_bj));


                                        } else if (response_gz.equals("0")) {
                                            // Other replies: "0" is failure, "-2" already
                                            // followed, "-1" bad parameters; any other reply
                                            // changes nothing and shows nothing.
                                            Toast.makeText(
                                                    TuijieBofangShipingActivity.this,
                                                    "关注失败", Toast.LENGTH_SHORT).show();
                                        } else if (response_gz.equals("-2")) {
                                            Toast.makeText(
                                                    TuijieBofangShipingActivity.this,
                                                    "已关注", Toast.LENGTH_SHORT).show();
                                        } else if (response_gz.equals("-1")) {
                                            Toast.makeText(
                                                    TuijieBofangShipingActivity.this,
                                                    "参数错误", Toast.LENGTH_SHORT).show();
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
        } else if (gz.equals("已关注")) {
            // Unfollow branch: same request pattern against TUIJIE_QUXIAOGUANZHU.
            new Thread() {
            @Override
            public void run() {

                TextView tj_eid = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_eid);
                String zj_eid = tj_eid.getText().toString();

                response_qxgz = GetPostUtil
                        .sendPost(
                                Contants.TUIJIE_QUXIAOGUANZHU,
                                "&eid=" + zj_eid + "&uid="
                                        + iphone);
                // Logs the blocking POST's reply; the URL is not printed here.
                System.out.println("请求的数据77:" + response_qxgz);
                try {
                    OkHttpClientManager
                            .getAsyn(Contants.TUIJIE_QUXIAOGUANZHU + "&eid="
                                    + zj_eid + "&uid="
                                    + iphone, new OkHttpClientManager.ResultCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                }

                                @Override
                                public void onResponse(Object response) {
                                    Log.i("TAG", "" + response);
                                    try {

                                        // A reply of "1" means unfollowed. For example, "13人关注"
                                        // becomes "12人关注", and the label goes back to "关注", so the
                                        // next tap follows again.
                                        if (response_qxgz.equals("1")) {
                                              TextView gzss = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_guanzhu);
                                              String text = gzss.getText().toString();
                                              String numText = text.substring(0, text.indexOf("人"));
                                              System.out.println("截取==" + numText); // 截取字符串
                                              int count = Integer.parseInt(numText);
                                            // 减1
                                              int newCount = count - 1;
                                            // 转换回字符串
                                              String newText =  String.valueOf(newCount);
                                              gzss.setText(newText + "人关注");

                                            TextView gzs = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_eidyes_no_guanzhu);
                                            gzs.setText("关注");
                                            gzs.setBackgroundColor(getResources().getColor(
                                                    R.color.btn_sousuo));
                                            gzs.setTextColor(getResources().getColor(
                                                    R.color.index_bj));
                                        } else if (response_qxgz.equals("0")) {
                                            // Only "0" and "-1" get a message here; unlike the
                                            // follow branch, there is no "-2" case.
                                            Toast.makeText(
                                                    TuijieBofangShipingActivity.this,
                                                    "关注失败", Toast.LENGTH_SHORT).show();
                                        } else if (response_qxgz.equals("-1")) {
                                            Toast.makeText(
                                                    TuijieBofangShipingActivity.this,
                                                    "参数错误", Toast.LENGTH_SHORT).show();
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
     * List adapter over the kcml rows. It is an inner class so getView can read the activity's
     * pose field to choose the highlighted row.
     */
    public class MyAdapter extends BaseAdapter {

        private Context context;
        private List<kcml> list;

        public MyAdapter(Context context, List<kcml> list) {
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            // Row count is the size of the list passed in; the adapter keeps that same list
            // object.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the item id; the course id is carried by the row's id TextView
            // instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // View-holder reuse: a row view is inflated and its children are looked up only once,
            // then cached in the view's tag for recycled rows.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated without a parent, so the item layout's root layout parameters are not
                // applied against the ListView.
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_tuijie_shipingbofang_kechengmulu, null);

                viewHolder.kcml_pic = (ImageView) convertView
                        .findViewById(R.id.tuijie_shipingbofang_kechengmulu_pic);
                viewHolder.kcml_biaoti = (TextView) convertView
                        .findViewById(R.id.tuijie_shipingbofang_kechengmulu_biaoti);
                viewHolder.kcml_id = (TextView) convertView
                        .findViewById(R.id.tuijie_shipingbofang_kechengmulu_id);
                viewHolder.kcml_shijian = (TextView) convertView
                        .findViewById(R.id.tuijie_shipingbofang_kechengmulu_shijian);
                viewHolder.kcml_cishu = (TextView) convertView
                        .findViewById(R.id.tuijie_shipingbofang_kechengmulu_cishu);
                viewHolder.kcml_money = (TextView) convertView
                        .findViewById(R.id.tuijie_shipingbofang_kechengmulu_money);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            kcml kc = list.get(position);
            //将数据放入viewHolder中
            String mImageUri = kc.getPic();
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.kcml_pic);

            viewHolder.kcml_biaoti.setText(kc.getBiaoti());
            // Writes the course id into the row so the item click listener can read it back.
            viewHolder.kcml_id.setText(kc.getId());

            // Highlight rule: with pose at -1 only row 0 is red, otherwise only the row at index
            // pose. For example, tapping row 2 sets pose to 2, and the adapter built from the next
            // response paints row 2 red and every other row grey. Every row gets an explicit
            // color, so recycled views do not keep an old highlight.
            if (pose==-1){
                if (position==0){
                    viewHolder.kcml_biaoti.setTextColor(
                            Color.parseColor("#ffD24041"));

                }else {
                    viewHolder.kcml_biaoti.setTextColor(
                            Color.parseColor("#333333"));
                }
            }else {

                if (position==pose){
                    viewHolder.kcml_biaoti.setTextColor(
                            Color.parseColor("#ffD24041"));
                } else {
                    viewHolder.kcml_biaoti.setTextColor(
                            Color.parseColor("#333333"));
                }


            }

            viewHolder.kcml_shijian.setText(kc.getShijian());
            // Play count and price get fixed suffix and prefix here; the kcml fields hold only the
            // raw strings from the response.
            viewHolder.kcml_cishu.setText(kc.getCishu() + "次观看");
            viewHolder.kcml_money.setText("￥" + kc.getMoney());

            return convertView;
        }

        class ViewHolder {

            public ImageView kcml_pic;
            public TextView kcml_biaoti;
            public TextView kcml_id;
            public TextView kcml_shijian;
            public TextView kcml_cishu;
            public TextView kcml_money;
        }

    }
    /**
     * On landscape, the window goes fullscreen and the player is sized to the whole screen. On
     * portrait, the fullscreen and no-limits flags are cleared, and the player takes the full
     * width at 200dp high. Nothing happens if the player was never bound.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSuperVideoPlayer != null) {
             if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().invalidate();
                // The local names are swapped: height holds the screen width and width holds the
                // screen height. They are also assigned crosswise, so the player ends up as wide
                // as getWidthInPx and as tall as getHeightInPx.
                float height = DensityUtil.getWidthInPx(this);
                float width = DensityUtil.getHeightInPx(this);

                 mSuperVideoPlayer.getLayoutParams().height = (int) width;
                 mSuperVideoPlayer.getLayoutParams().width = (int) height;

            } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                WindowManager.LayoutParams attr = getWindow().getAttributes();
                // Clears only the fullscreen bit in the current flags and leaves the other window
                // flags as they are.
                attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attr);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                float width = DensityUtil.getWidthInPx(this);
                // 200dp converted to pixels for the current density, for example 600 px at a
                // density of 3.
                float height = DensityUtil.dip2px(this, 200.f);

                 mSuperVideoPlayer.getLayoutParams().height = (int) height;
                 mSuperVideoPlayer.getLayoutParams().width = (int) width;
            }
        }
    }

    /**
     * Acts only if landscape was requested. It requests portrait and puts the player in SHRINK
     * mode, so the controller's page type matches the orientation.
     */
    private void resetPageToPortrait() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    /**
     * Player callbacks: closing returns the page to the play button in portrait, and the page-type
     * switch flips between portrait with SHRINK and landscape with EXPAND.
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            mSuperVideoPlayer.close();
            // Showing the play button again lets the next tap reload the URL from weike_url
            // through onClick.
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        @Override
        public void onSwitchPageType() {
            // The check uses the requested orientation, not the current one, so the first switch
            // from a page that never requested landscape goes to landscape.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            }
        }

        @Override
        public void onPlayFinish() {

        }
    };

    /**
     * Ends this activity and returns to the previous screen.
     */
    public void back(View view) {

        finish();

    }



}
