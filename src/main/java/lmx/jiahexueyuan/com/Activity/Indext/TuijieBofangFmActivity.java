/*
 * Shows one course's detail page: it plays the course media from a URL, shows course and expert
 * details and a list of related courses, and lets the user follow the expert, post a comment, open
 * the purchase screen or download a file. onCreate reads the user id from preferences and the
 * course id from the intent, binds the views in init, then starts loadCourseInfo and placeOrder,
 * each on its own background thread. Each of those threads sends a blocking POST, keeps the body
 * in a field, then fires an async GET whose callback parses the stored body. Tapping a related
 * course replaces lmx_id and pose and runs both loaders again. Audio playback goes through Player
 * and a SeekBar, video through SuperVideoPlayer with orientation switching, and downloads through
 * FileDownloader, which reports progress via a Handler.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.RoundImageView;
import lmx.jiahexueyuan.com.download.util.Player;
import lmx.jiahexueyuan.com.net.download.DownloadProgressListener;
import lmx.jiahexueyuan.com.net.download.FileDownloader;
import lmx.jiahexueyuan.com.object.kcml;
import lmx.jiahexueyuan.com.zhifubao.PayDemoActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class TuijieBofangFmActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tapping this row opens the course comment screen, passing the current course id and expert
     * id.
     */
    LinearLayout index_kecheng_pinglun;
    /**
     * Image in the locked panel; tapping it opens jiahehuiyuanActivity.
     */
    ImageView tuijie_bofangshiping_no_vip_gmhyk;
    /**
     * Image in the locked panel; tapping it opens TuijieGengduoxuexituanActivity.
     */
    ImageView tuijie_bofangshiping_no_vip_ktxxt;
    /**
     * Locked panel, made visible only when the server's yn_view is not 1.
     */
    RelativeLayout jh_no_vip_bj;
    /**
     * Submit button for a comment; tapping it runs fabiao.
     */
    TextView tuijie_bofang_text_fabaio;
    /**
     * Comment input; fabiao reads it again by id on a worker thread and clears it once the server
     * answers "1".
     */
    EditText tuijie_bofang_edittext_fabiaoneirong;


    ListView index_kechengshiping_kclb;//课程目录ListView，可以显示多个课程
    ImageView image_fm;//封面

    TextView tuijie_bofangshiping_no_vip_bj_biaoti;
    /**
     * Hidden in both branches of loadCourseInfo's access check.
     */
    FrameLayout frame_yes_vip_bj;
    /**
     * 课程标题
     */
    TextView tuijie_bofangshiping_biaoti;


    /**
     * Holds the media URL from the server's true_path; audio play and video play both read the URL
     * back from this view's text, so the view also serves as storage.
     */
    TextView weike_url;
    TextView tuijie_bofangshiping_jianjie;//商品简介/课程介绍
    TextView tuijie_bofangshiping_money;//课程价格
    TextView tuijie_bofangshiping_bofangcishu;//播放次数
    TextView tuijie_bofangshiping_pinglunshu;//评论数量
    RoundImageView tuijie_bofangshiping_zj_touxiang;//专家头像
    TextView tuijie_bofangshiping_zj_name;//专家名字
    TextView tuijie_bofangshiping_zj_guanzhu;//专家关注
    /**
     * Holds the expert id as text; toggleFollow reads the id from here rather than from zjid.
     */
    TextView tuijie_bofangshiping_zj_eid;//专家ID
    TextView tuijie_bofangshiping_id;
    /**
     * Follow button; its label, either 关注 or 已关注, is the only follow state toggleFollow checks.
     */
    TextView tuijie_bofangshiping_zj_eidyes_no_guanzhu;//关注按钮
    /**
     * Buy button, shown only when the course is locked; it opens the payment screen with the order
     * fields.
     */
    TextView tuijie_bofang_text_goumai;//购买按钮
    LinearLayout lin_fm;
    int cs_yn_buy;
    LinearLayout lin_yes_vip_fabiao;

    ImageView img_xian;
    LinearLayout lin_bt;
    LinearLayout lin_lmx;
    LinearLayout lin_heng;


    /**
     * Expert id taken from the exp block, set only when the course is viewable; fabiao sends it
     * and the comment screen receives it.
     */
    String zjid;


    /**
     * Raw body of the order POST; placeOrder's callback parses this field.
     */
    String response_syt;
    /**
     * Raw body of the course POST; loadCourseInfo's callback parses this field.
     */
    String response_shiping;
    /**
     * Raw result code of the follow request, checked in its callback.
     */
    String response_gz;
    /**
     * Current user id, sent as uid in every request; null if neither preference file holds a
     * value.
     */
    String iphone;
    /**
     * Raw result code of the unfollow request.
     */
    String response_qxgz;
    /**
     * After a load, holds the id of the last entry in the related-course list; an empty list
     * leaves it unchanged.
     */
    String xx_id;

    /**
     * Id of the course now shown; a click in the related-course list replaces it before both
     * loaders run again.
     */
    String lmx_id;
    /**
     * Order number from the order request, passed to the payment screen as ddh.
     */
    String syt_ddh;
    /**
     * Amount from the order request with a "0" appended, passed to the payment screen as money.
     */
    String syt_money;
    /**
     * Label sent as zxfs to the payment screen, set just before that screen opens.
     */
    String hym;
    /**
     * Only used as the default when reading the third-party account; it is never assigned here, so
     * that default is null.
     */
    String response_qq;
    String response_fabiao;//发表评论请求后返回的数据

    /**
     * Index of the related course the user picked; -1 means none picked yet, and the adapter then
     * highlights row 0.
     */
    int pose = -1;
    /**
     * Rebuilt on every load, so it always wraps the latest related-course list.
     */
    MyAdapter myAdapter;

    /**
     * Download source URL typed by the user.
     */
    private EditText pathText;
    /**
     * Shows download progress as a whole-number percentage.
     */
    private TextView resultView;
    private Button downloadButton;
    private Button stopButton;
    private ImageView playBtn;
    private Button playBtns;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN moves the window up instead of resizing it, so the comment input stays above
        // the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_tuijie_bofang_fm);
        View decorView = getWindow().getDecorView();
        // Lets the layout draw under the status bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        //获取个人ID
        // 读取本地用户
        SharedPreferences sharedPreferences = getSharedPreferences("info",
                MODE_PRIVATE);
        // iphone is still null here, so a missing "iphone" key leaves it null and sends control to
        // the fallback below.
        iphone = sharedPreferences.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        if (iphone == null) {
            SharedPreferences sharedPreferences_qq = getSharedPreferences(
                    "ThreeAccount_numbers", MODE_PRIVATE);
            // Third-party login account, used as the user id when no phone login is stored.
            iphone = sharedPreferences_qq.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }
        //获取id
        lmx_id = getIntent().getStringExtra("id");
        System.out.println("获得id==" + lmx_id);
        // init must come before the loaders, because their callbacks write into the views it
        // binds.
        init();
        loadCourseInfo();//加载课程
        // The order is fetched up front so the buy button has an order number and amount when
        // tapped.
        placeOrder();
        pathText = (EditText) findViewById(R.id.path);
        resultView = (TextView) findViewById(R.id.resultView);
        downloadButton = (Button) findViewById(R.id.downloadbutton);
        stopButton = (Button) findViewById(R.id.stopbutton);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // One listener serves the download, stop and both play controls and dispatches on view id.
        ButtonClickListener listener = new ButtonClickListener();
        downloadButton.setOnClickListener(listener);
        stopButton.setOnClickListener(listener);


        playBtn = (ImageView) findViewById(R.id.btn_online_play);
        playBtn.setOnClickListener(listener);
        playBtns = (Button) findViewById(R.id.btn_online_plays);
        playBtns.setOnClickListener(listener);


        musicProgress = (SeekBar) findViewById(R.id.music_progress);
        // Player is given the seek bar it works with, so it must exist before being passed in.
        player = new Player(musicProgress);
        musicProgress.setOnSeekBarChangeListener(new SeekBarChangeEvent());

    }

    /**
     * Turns a seek bar position into a media position and seeks only when the user lets go of the
     * thumb.
     */
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        /**
         * Target position in the same units as getDuration, kept between the change and release
         * callbacks.
         */
        int progress;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Multiplying before dividing keeps integer division from truncating; for duration
            // 200000, progress 50 and max 100 this gives 10000000 / 100 = 100000, while 50 / 100
            // first would give 0.
            this.progress = player.mediaPlayer.getDuration() * progress / seekBar.getMax();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeking happens once on release instead of on every drag step.
            player.mediaPlayer.seekTo(progress);

        }

    }

    /**
     * Handles the download, stop and play/pause buttons, and owns the download task now running.
     */
    private final class ButtonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.downloadbutton:


                    String path = pathText.getText().toString();
                    // Only the last path segment is encoded; with no '/' in the text, lastIndexOf
                    // returns -1 and the whole text counts as the file name with an empty prefix.
                    String filename = path.substring(path.lastIndexOf('/') + 1);
                    //将文件名进行url编码
                    try {
                        filename = URLEncoder.encode(filename, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        // UTF-8 is always supported on Java, so this catch does not run in
                        // practice.
                        e.printStackTrace();
                    }
                    path = path.substring(0, path.lastIndexOf("/") + 1)
                            + filename;

                    //判断是否有SD卡,如果有则获取存储路径
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        // The file is saved to the root of external storage, and only when that
                        // storage is mounted.
                        File savDir = Environment.getExternalStorageDirectory();
                        download(path, savDir);

                    } else {
                        Toast.makeText(getApplicationContext(),
                                R.string.sdcarderror, Toast.LENGTH_LONG).show();
                    }
                    downloadButton.setEnabled(false);
                    stopButton.setEnabled(true);
                    break;
                case R.id.stopbutton:
                    // Forwards the stop request to the current task's FileDownloader.
                    exit();
                    Toast.makeText(getApplicationContext(), "Now thread is Stopping!!", Toast.LENGTH_LONG).show();
                    downloadButton.setEnabled(true);
                    stopButton.setEnabled(false);
                    break;

                // The play image and the play button both lead here; the button's label is the
                // playing state, checked and flipped on each tap.
                case R.id.btn_online_play: {
                    playBtns = (Button) findViewById(R.id.btn_online_plays);
                    String text = playBtns.getText().toString();
                    // "在线播放" means not playing: switch the label and icon to pause, then start
                    // playback from weike_url.
                    if (text.equals("在线播放")) {
                        playBtns.setText("暂停");
                        playBtn.setImageResource(R.mipmap.a_zanting);
                        // playUrl runs off the main thread so loading the stream does not block
                        // the UI.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                player.playUrl(weike_url.getText().toString());
                            }
                        }).start();
                    } else if (text.equals("暂停")) {
                        // "暂停" means playing: switch the label and icon back to play and pause on
                        // a worker thread.
                        playBtns.setText("在线播放");
                        playBtn.setImageResource(R.mipmap.a_bofang);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                player.pause();
                            }
                        }).start();
                    }
                    break;

                }
            }
        }

        /**
         * 退出下载
         */
        private void exit() {
            // task is null until the first download starts, so stopping before then does nothing.
            if (task != null)
                task.exit();
        }

        /**
         * Only the task started last is kept, so stop reaches that task alone.
         */
        private DownloadTask task;


        /**
         * Runs one download on its own thread: it builds the FileDownloader, sizes the progress
         * bar to the file and forwards progress to the handler.
         */
        private final class DownloadTask implements Runnable {
            private String path;
            private File saveDir;
            private FileDownloader loader;

            public DownloadTask(String path, File saveDir) {
                this.path = path;
                this.saveDir = saveDir;
            }
            /**
             * 退出下载
             */
            public void exit() {
                // loader is created inside run, so exit before run has reached that point does
                // nothing.
                if (loader != null)
                    loader.exit();
            }

            /**
             * Each size report becomes a PROCESSING message, so the progress widgets are updated
             * on the handler's thread and not the download thread.
             */
            DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
                @Override
                public void onDownloadSize(int size) {
                    Message msg = new Message();
                    msg.what = PROCESSING;
                    // UIHandler uses this size as the bar's absolute progress, compared with the
                    // file size, not as an increment.
                    msg.getData().putInt("size", size);
                    handler.sendMessage(msg);
                }
            };

            public void run() {
                try {
                    // A failure building the downloader or while downloading lands in the catch
                    // and posts FAILURE.
                    loader = new FileDownloader(getApplicationContext(), path, saveDir, 3);
                    // The maximum is set before downloading starts, so each percentage is measured
                    // against the full file size.
                    progressBar.setMax(loader.getFileSize());//设置进度条的最大刻度为文件的长度
                    loader.download(downloadProgressListener);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendMessage(handler.obtainMessage(FAILURE));
                }
            }
        }

        private void download(String path, File savDir) {
            task = new DownloadTask(path, savDir);
            // Each download gets a new thread; the task reference is replaced before that thread
            // starts.
            new Thread(task).start();
        }

    }

    /**
     * Seek bar for audio progress, bound in onCreate and handled by SeekBarChangeEvent.
     */
    private SeekBar musicProgress;

    /**
     * Audio player; onDestroy stops it and sets it to null.
     */
    private Player player;
    /**
     * Message code for a download progress update.
     */
    private static final int PROCESSING = 1;
    /**
     * Message code for a download failure.
     */
    private static final int FAILURE = -1;

    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there and it can touch views.
     */
    private Handler handler = new UIHandler();

    private final class UIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PROCESSING: //更新进度
                    progressBar.setProgress(msg.getData().getInt("size"));
                    // Float division gives the fraction done: progress 512 of max 2048 is 0.25,
                    // shown as "25%"; with max 0 the division gives NaN, which casts to 0.
                    float num = (float) progressBar.getProgress() / (float) progressBar.getMax();
                    int result = (int) (num * 100); //计算进度
                    resultView.setText(result + "%");
                    // A finished download is detected by progress reaching the maximum, not by any
                    // separate signal.
                    if (progressBar.getProgress() == progressBar.getMax()) { //下载完成
                        Toast.makeText(getApplicationContext(), R.string.success, Toast.LENGTH_LONG).show();
                    }
                    break;
                case FAILURE:   //下载失败
                    Toast.makeText(getApplicationContext(), R.string.error, Toast.LENGTH_LONG).show();
                    break;
            }
        }
    }

    /**
     * Binds every view the page uses and sets the activity as click listener for the follow, buy,
     * comment, locked-panel and video-play controls.
     */
    private void init() {


        jh_no_vip_bj = (RelativeLayout) findViewById(R.id.jh_no_vip_bj);
        tuijie_bofangshiping_no_vip_bj_biaoti = (TextView) findViewById(R.id.tuijie_bofangshiping_no_vip_bj_biaoti);
        tuijie_bofangshiping_no_vip_ktxxt = (ImageView) findViewById(R.id.tuijie_bofangshiping_no_vip_ktxxt);
        tuijie_bofangshiping_no_vip_gmhyk = (ImageView) findViewById(R.id.tuijie_bofangshiping_no_vip_gmhyk);

        //课程标题跟横线
        lin_bt = (LinearLayout) findViewById(R.id.lin_bt);
        //课程地址
        weike_url = (TextView) findViewById(R.id.weike_url);
        //课程目录跟横线
        lin_lmx = (LinearLayout) findViewById(R.id.lin_lmx);
        lin_heng = (LinearLayout) findViewById(R.id.lin_heng);
        frame_yes_vip_bj = (FrameLayout) findViewById(R.id.frame_yes_vip_bj);

        lin_fm = (LinearLayout) findViewById(R.id.lin_fm);
        // The video player and its play button are fields declared further down.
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
        // The follow button goes through onClick and on to toggleFollow.
        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setOnClickListener(this);
        tuijie_bofang_text_goumai = (TextView) findViewById(R.id.tuijie_bofang_text_goumai);
        tuijie_bofang_text_goumai.setOnClickListener(this);

        //课程目录
        index_kechengshiping_kclb = (ListView) findViewById(R.id.index_kechengshiping_kclb);


        lin_yes_vip_fabiao = (LinearLayout) findViewById(R.id.lin_yes_vip_fabiao);

        tuijie_bofang_edittext_fabiaoneirong = (EditText) findViewById(R.id.tuijie_bofang_edittext_fabiaoneirong);
        tuijie_bofang_text_fabaio = (TextView) findViewById(R.id.tuijie_bofang_text_fabaio);


        index_kecheng_pinglun = (LinearLayout) findViewById(R.id.index_kecheng_pinglun);
        image_fm = (ImageView) findViewById(R.id.image_fm);
        index_kecheng_pinglun.setOnClickListener(this);
        tuijie_bofang_text_fabaio.setOnClickListener(this);
        tuijie_bofangshiping_no_vip_ktxxt.setOnClickListener(this);
        tuijie_bofangshiping_no_vip_gmhyk.setOnClickListener(this);

        img_xian = (ImageView) findViewById(R.id.img_xian);


        // The play button is handled in onClick ahead of the switch.
        mPlayBtnView.setOnClickListener(this);
        // Registers the close and orientation callbacks defined in mVideoPlayCallback.
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
    }

    /**
     * 判断权限并加载课程
     */

    private void loadCourseInfo() {


        // The thread sends a blocking POST and stores the body in response_shiping, then sends an
        // async GET to the same URL; that callback parses response_shiping and ignores its own
        // response argument.
        Thread thread_shiping = new Thread() {
            @Override
            public void run() {
                response_shiping = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_BOFANG, "&uid=" + iphone + "&id=" + lmx_id);
                System.out.println("请求的数据SS66:" + Contants.TUIJIE_SHIPING_BOFANG + "&uid=" + iphone + "&id=" + lmx_id);
                //将现有的课程目录数据加到列表中
                final List<kcml> kcml_lists = new ArrayList<kcml>();
                try {

                    OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_BOFANG + "&uid=" + iphone + "&id=" + lmx_id, new OkHttpClientManager.ResultCallback() {

                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                // Top-level object with yn_view, yn_buy, cs, exp, comment_num and
                                // cs_list; any missing key or bad value throws and ends up in the
                                // catch below, leaving the page as it was.
                                JSONObject j1 = new JSONObject(response_shiping.toString());//第一个大括号，包含课程信息
                                // The flag is read as a string and then parsed, so a non-numeric
                                // value throws NumberFormatException, which the catch below also
                                // handles.
                                int yn_view = Integer.parseInt(j1.getString("yn_view").toString());
                                int yn_buy = Integer.parseInt(j1.getString("yn_buy").toString());
                                System.out.println("cs_yn_buy==" + cs_yn_buy);

                                // Only 1 unlocks the course; any other value takes the locked
                                // branch.
                                if (yn_view == 1) {//可以观看
                                    // Viewable: hide both lock panels and the buy button, and show
                                    // the cover, media URL, title and list headers and the comment
                                    // bar.
                                    jh_no_vip_bj.setVisibility(View.GONE);
                                    frame_yes_vip_bj.setVisibility(View.GONE);
                                    lin_yes_vip_fabiao.setVisibility(View.VISIBLE);
                                    tuijie_bofang_text_goumai.setVisibility(View.GONE);
                                    lin_fm.setVisibility(View.VISIBLE);
                                    weike_url.setVisibility(View.VISIBLE);
                                    lin_bt.setVisibility(View.VISIBLE);
                                    lin_lmx.setVisibility(View.VISIBLE);
                                    lin_heng.setVisibility(View.VISIBLE);
                                    tuijie_bofangshiping_biaoti.setVisibility(View.VISIBLE);
                                    img_xian.setVisibility(View.VISIBLE);

                                    String lists = j1.getString("cs");//获得课程信息cs块
                                    // cs is read as text and parsed a second time into its own
                                    // object.
                                    JSONObject j2 = new JSONObject(lists);

                                    tuijie_bofangshiping_biaoti.setText(j2.getString("name"));//标题

                                    // The URL goes into a view's text, which the audio and video
                                    // play actions read later.
                                    weike_url.setText(j2.getString("true_path"));//微课视频地址
                                    String img_bj = j2.getString("pic");
                                    //音频组布局，音频的图片
                                    ImageLoader.getInstance().displayImage(img_bj, image_fm);
                                    tuijie_bofangshiping_jianjie.setText(j2.getString("msg"));//简介
                                    tuijie_bofangshiping_money.setText("￥" + j2.getString("money"));//收费金额
                                    tuijie_bofangshiping_bofangcishu.setText(j2.getString("play_number") + "次播放数");//播放次数
                                    tuijie_bofangshiping_pinglunshu.setText("评论(" + j1.getString("comment_num") + ")");//评论数

                                    String listss = j1.getString("exp");//获得专家信息exp块
                                    JSONObject j3 = new JSONObject(listss);
                                    String mImageUri = j3.getString("pic");
                                    System.out.println("科比退役？？？？？？？？？？？？？？？？" + j3.getString("pic"));

                                    ImageLoader.getInstance().displayImage(mImageUri, tuijie_bofangshiping_zj_touxiang); //专家图片
                                    tuijie_bofangshiping_zj_name.setText(j3.getString("nick_name"));//专家名字
                                    tuijie_bofangshiping_zj_guanzhu.setText(j3.getString("follow_num") + "人关注");//粉丝，关注人数
                                    tuijie_bofangshiping_zj_eid.setText(j3.getString("expertid"));//专家ID
                                    // zjid is set only in this branch, so after a locked course it
                                    // keeps its earlier value.
                                    zjid = j3.getString("expertid");

                                    String gz = j3.getString("yn_follow");//是否关注
                                    // "1" means the user already follows the expert; the label set
                                    // here is the state toggleFollow reads.
                                    if (gz.equals("1")) {
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setText("已关注");
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setTextColor(Color.parseColor("#ffffff"));
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setBackgroundResource(R.color.heng_a);
                                    } else {
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setText("关注");
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setTextColor(Color.parseColor("#ffffff"));
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setBackgroundResource(R.color.index_zj_two);
                                    }


                                } else {//不可观看，需要购买
                                    System.out.println();
                                    // Locked: show the purchase panel and buy button, hide the
                                    // player, title and list headers, and still fill in the expert
                                    // details.
                                    jh_no_vip_bj.setVisibility(View.VISIBLE);
                                    frame_yes_vip_bj.setVisibility(View.GONE);
                                    lin_fm.setVisibility(View.GONE);

                                    weike_url.setVisibility(View.GONE);
                                    lin_bt.setVisibility(View.GONE);
                                    lin_lmx.setVisibility(View.GONE);
                                    lin_heng.setVisibility(View.GONE);

                                    tuijie_bofangshiping_biaoti.setVisibility(View.GONE);
                                    img_xian.setVisibility(View.GONE);


                                    lin_yes_vip_fabiao.setVisibility(View.GONE);
                                    tuijie_bofang_text_goumai.setVisibility(View.VISIBLE);

                                    String listss = j1.getString("exp");//获得专家信息exp块
                                    JSONObject j3 = new JSONObject(listss);
                                    String mImageUri = j3.getString("pic");
                                    ImageLoader.getInstance().displayImage(mImageUri, tuijie_bofangshiping_zj_touxiang);
                                    tuijie_bofangshiping_zj_name.setText(j3.getString("nick_name"));//专家名字
                                    tuijie_bofangshiping_zj_guanzhu.setText(j3.getString("follow_num") + "人关注");//粉丝，关注人数
                                    tuijie_bofangshiping_zj_eid.setText(j3.getString("expertid"));//专家ID
                                    String gz = j3.getString("yn_follow");//是否关注
                                    if (gz.equals("1")) {
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setText("已关注");
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setTextColor(Color.parseColor("#ffffff"));
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setBackgroundResource(R.color.heng_a);
                                    } else {
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setText("关注");
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setTextColor(Color.parseColor("#ffffff"));
                                        tuijie_bofangshiping_zj_eidyes_no_guanzhu.setBackgroundResource(R.color.color_xian);
                                    }


                                }


                                // The related-course list is built in both branches.
                                String kcml1 = j1.getString("cs_list");//课程目录

                                System.out.println("list==:" + kcml1);
                                JSONArray jsonArrays = new JSONArray(kcml1);
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    // Every entry must have pic, name, add_datetime, play_number,
                                    // money and id; a missing field throws and the list is never
                                    // attached.
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    System.out.println("长度==" + jsonArrays.length());
                                    kcml ml = new kcml();

                                    ml.setPic(jsonObject.getString("pic"));
                                    ml.setBiaoti(jsonObject.getString("name"));
                                    ml.setShijian(jsonObject.getString("add_datetime"));
                                    ml.setCishu(jsonObject.getString("play_number"));
                                    ml.setMoney(jsonObject.getString("money"));
                                    ml.setId(jsonObject.getString("id"));

                                    // Overwritten on each pass, so after the loop it holds the
                                    // last entry's id.
                                    xx_id = jsonObject.getString("id");


                                    kcml_lists.add(ml);
                                }
                                // A new adapter each time; it reads pose while drawing rows, so
                                // the highlight follows the latest selection.
                                myAdapter = new MyAdapter(TuijieBofangFmActivity.this, kcml_lists);
                                index_kechengshiping_kclb.setAdapter(myAdapter);
                                index_kechengshiping_kclb.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The course id is read back from the row's text, which
                                        // the adapter set from the entry's id.
                                        TextView kcid = (TextView) view.findViewById(R.id.tuijie_shipingbofang_kechengmulu_id);
                                        lmx_id = kcid.getText().toString();
                                        // pose is stored before the reload, so the rebuilt list
                                        // highlights the row that was tapped.
                                        pose = position;
                                        System.out.println("点击了" + pose);
                                        System.out.println("课程播放id==" + lmx_id);
                                        // Both loaders run again for the new course, so the
                                        // details, list and order all match it; this listener is
                                        // attached again with the new adapter.
                                        loadCourseInfo();//加载课程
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
        };
        thread_shiping.start();


    }

    /**
     * 生成课程订单号
     */

    private void placeOrder() {
        // Same pattern as loadCourseInfo: a blocking POST for the current course with type=2, then
        // an async GET whose callback parses the stored body, response_syt.
        Thread thread_pinglun = new Thread() {
            @Override
            public void run() {

                response_syt = GetPostUtil.sendPost(Contants.ME_SHOUYINGTAI, "&id=" + lmx_id + "&uid=" + iphone + "&type=2");
                System.out.println("请求的数据66:" + Contants.ME_SHOUYINGTAI + "&id=" + lmx_id + "&uid=" + iphone + "&type=2");

                try {

                    OkHttpClientManager.getAsyn(Contants.ME_SHOUYINGTAI + "&id=" + lmx_id + "&uid=" + iphone + "&type=2", new OkHttpClientManager.ResultCallback() {

                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(Object response) {
                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");

                                // Expects ordernumber and money; if parsing fails, the order
                                // fields keep their earlier values, which are null before the
                                // first success.
                                JSONObject j1 = new JSONObject(response_syt.toString());
                                syt_ddh = j1.getString("ordernumber").toString();
                                // A literal "0" is added to the end of the money text, so "9.9"
                                // becomes "9.90".
                                syt_money = j1.getString("money").toString() + "0";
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
        };
        thread_pinglun.start();
    }

    @Override
    public void onClick(View v) {
        // The play button is checked before the switch; its id matches no case there, so the
        // switch does nothing for it.
        if (v.getId() == R.id.play_btn) {
        mPlayBtnView.setVisibility(View.GONE);
        mSuperVideoPlayer.setVisibility(View.VISIBLE);
        // The controller stays on screen instead of hiding itself.
        mSuperVideoPlayer.setAutoHideController(false);


        // This local has the field's name but looks up the same view, so it reads the URL
        // loadCourseInfo stored.
        TextView weike_url = (TextView) findViewById(R.id.weike_url);
        String lmx = weike_url.getText().toString();
        Uri uri = Uri.parse(lmx);
        // Plays from position 0, so each tap starts from the beginning.
        mSuperVideoPlayer.loadAndPlay(uri, 0);
        }
        switch (v.getId()) {
            case R.id.index_kecheng_pinglun:
                Intent in = new Intent();
                // Sends the current course id, which changes after a click in the related-course
                // list.
                in.putExtra("kc_id", lmx_id);
                in.putExtra("zj_id", zjid);
                in.setClass(TuijieBofangFmActivity.this, TuijieShipingKechengpinglunActivity.class);
                startActivity(in);
                break;
            case R.id.tuijie_bofangshiping_no_vip_ktxxt:
                Intent intent = new Intent();
                intent.setClass(TuijieBofangFmActivity.this, TuijieGengduoxuexituanActivity.class);
                startActivity(intent);
                break;
            case R.id.tuijie_bofangshiping_no_vip_gmhyk:
                Intent intent1 = new Intent();
                intent1.setClass(TuijieBofangFmActivity.this, jiahehuiyuanActivity.class);
                startActivity(intent1);
                break;
            // 我要关注
            case R.id.tuijie_bofangshiping_zj_eidyes_no_guanzhu:
                // Whether this follows or unfollows depends on the button's current label.
                toggleFollow();
                break;
            case R.id.tuijie_bofang_text_goumai:
                hym = "学院课程";
                Intent intents = new Intent();
                // These stay null if the order request has not finished or its parsing failed.
                intents.putExtra("money", syt_money);
                intents.putExtra("ddh", syt_ddh);
                intents.putExtra("zxfs", hym);
                System.out.println("money==" + syt_money);
                System.out.println("dingdanhao==" + syt_ddh);
                System.out.println("hym==" + hym);
                intents.setClass(TuijieBofangFmActivity.this, PayDemoActivity.class);
                startActivity(intents);
                break;
            case R.id.tuijie_bofang_text_fabaio:
                fabiao();
                break;


        }
    }

    /**
     * 发表评论
     */

    private void fabiao() {
        // The whole comment flow runs on a worker thread: read the input, encode it, send the POST
        // and report the result through runOnUiThread.
        Thread thread = new Thread() {
            @Override
            public void run() {

                // The input is read through findViewById here instead of through the field bound
                // in init.
                EditText et = (EditText) findViewById(R.id.tuijie_bofang_edittext_fabiaoneirong);
                String fabiaoneirong = et.getText().toString();
                try {
                    // Encoding keeps reserved characters from splitting the form body: "a&b c"
                    // becomes "a%26b+c", so an "&" cannot start a new parameter.
                    fabiaoneirong = URLEncoder.encode(fabiaoneirong, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                response_fabiao = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_FABIAOPINGLUN, "uid=" + iphone + "&cid=" + lmx_id + "&eid=" + zjid + "&info=" + fabiaoneirong);
                System.out.println("请求的数据66qq:" + Contants.TUIJIE_SHIPING_FABIAOPINGLUN + "uid=" + iphone + "&cid=" + lmx_id + "&eid=" + zjid + "&info=" + fabiaoneirong);
                // Reply codes: "1" is success and clears the input, "0" is failure, and any other
                // reply is shown as not logged in.
                if (response_fabiao.equals("1")) {
                    EditText et1 = (EditText) findViewById(R.id.tuijie_bofang_edittext_fabiaoneirong);
                    // View changes and toasts go through runOnUiThread because this code runs on
                    // the worker thread.
                    runOnUiThread(new Runnable() { public void run() { et1.setText(""); } });

                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieBofangFmActivity.this, "发表成功", Toast.LENGTH_SHORT).show(); } });
                } else if (response_fabiao.equals("0")) {
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieBofangFmActivity.this, "发表失败", Toast.LENGTH_SHORT).show(); } });
                } else {
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieBofangFmActivity.this, "未登入", Toast.LENGTH_SHORT).show(); } });
                }
                super.run();
            }
        };
        thread.start();
    }

    /**
     * 关注或者取消关注
     */
    private void toggleFollow() {
        System.out.println("关注==" + tuijie_bofangshiping_zj_eidyes_no_guanzhu.getText().toString());
        String gz = tuijie_bofangshiping_zj_eidyes_no_guanzhu.getText().toString();
        if (gz.equals("关注")) {

            Thread thread = new Thread() {
                @Override
                public void run() {


                    // The expert id comes from the id view, which loadCourseInfo fills in both the
                    // viewable and locked branches.
                    TextView tj_eid = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_eid);//专家ID
                    String zj_eid = tj_eid.getText().toString();
                    // A blocking POST stores the reply in response_gz, then an async GET follows;
                    // the callback checks response_gz, not its own argument.
                    response_gz = GetPostUtil.sendPost(Contants.TUIJIE_GUANZHU, "&eid=" + zj_eid + "&uid=" + iphone);
                    System.out.println("请求的数据66:" + Contants.TUIJIE_GUANZHU + "&eid=" + zj_eid + "&uid=" + iphone);
                    try {
                        OkHttpClientManager.getAsyn(Contants.TUIJIE_GUANZHU + "&eid=" + zj_eid + "&uid=" + iphone, new OkHttpClientManager.ResultCallback() {

                            @Override
                            public void onError(Request request, Exception e) {
                            }

                            @Override
                            public void onResponse(Object response) {
                                Log.i("TAG", "" + response);

                                try {

                                    // Reply codes: 1 followed, 0 failed, -2 already followed, -1
                                    // bad parameters; any other value does nothing.
                                    if (response_gz.equals("1")) {
                                        TextView gzs = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_guanzhu);
                                        String gzText = gzs.getText().toString();
                                        // The count is cut from the label before "人": "12人关注"
                                        // gives "12", then 13 and "13人关注"; a label with no "人"
                                        // makes indexOf return -1, substring throws, and the catch
                                        // leaves the page unchanged.
                                        String followCount = gzText.substring(0, gzText.indexOf("人"));
                                        System.out.println("截取==" + followCount);
                                        int count = Integer.parseInt(followCount);
                                        int newCount = count + 1;
                                        String newCountText = String.valueOf(newCount);
                                        gzs.setText(newCountText + "人关注");

                                        TextView gzz = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_eidyes_no_guanzhu);
                                        // Changing the label switches the next tap to the unfollow
                                        // path.
                                        gzz.setText("已关注");
                                        gzz.setBackgroundColor(getResources().getColor(R.color.index_nine));
                                        gzz.setTextColor(getResources().getColor(R.color.index_bj));
                                    } else if (response_gz.equals("0")) {
                                        Toast.makeText(TuijieBofangFmActivity.this, "关注失败", Toast.LENGTH_SHORT).show();
                                    } else if (response_gz.equals("-2")) {
                                        Toast.makeText(TuijieBofangFmActivity.this, "已关注", Toast.LENGTH_SHORT).show();
                                    } else if (response_gz.equals("-1")) {
                                        Toast.makeText(TuijieBofangFmActivity.this, "参数错误", Toast.LENGTH_SHORT).show();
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
            };
            thread.start();
        } else if (gz.equals("已关注")) {
            // Unfollow path, the same pattern with response_qxgz and the unfollow URL.
            Thread threads = new Thread() {
                @Override
                public void run() {


                    TextView tj_eid = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_eid);//专家ID
                    String zj_eid = tj_eid.getText().toString();
                    response_qxgz = GetPostUtil.sendPost(Contants.TUIJIE_QUXIAOGUANZHU, "&eid=" + zj_eid + "&uid=" + iphone);
                    System.out.println("请求的数据77:" + response_qxgz);
                    try {
                        OkHttpClientManager.getAsyn(Contants.TUIJIE_QUXIAOGUANZHU + "&eid=" + zj_eid + "&uid=" + iphone, new OkHttpClientManager.ResultCallback() {

                            @Override
                            public void onError(Request request, Exception e) {
                            }

                            @Override
                            public void onResponse(Object response) {
                                Log.i("TAG", "" + response);

                                try {

                                    // Reply codes: 1 unfollowed, 0 failed, -1 bad parameters; -2
                                    // and any other value do nothing.
                                    if (response_qxgz.equals("1")) {
                                        TextView gzss = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_guanzhu);
                                        String gzText = gzss.getText().toString();
                                        String followCount = gzText.substring(0, gzText.indexOf("人"));
                                        System.out.println("截取==" + followCount);
                                        int count = Integer.parseInt(followCount);
                                        // The count goes down by one: "13人关注" becomes "12人关注".
                                        int newCount = count - 1;
                                        String newCountText = String.valueOf(newCount);
                                        gzss.setText(newCountText + "人关注");


                                        TextView gzs = (TextView) findViewById(R.id.tuijie_bofangshiping_zj_eidyes_no_guanzhu);
                                        // Changing the label back to 关注 switches the next tap to
                                        // the follow path.
                                        gzs.setText("关注");
                                        gzs.setBackgroundColor(getResources().getColor(R.color.btn_sousuo));
                                        gzs.setTextColor(getResources().getColor(R.color.index_bj));
                                    } else if (response_qxgz.equals("0")) {
                                        Toast.makeText(TuijieBofangFmActivity.this, "关注失败", Toast.LENGTH_SHORT).show();
                                    } else if (response_qxgz.equals("-1")) {
                                        Toast.makeText(TuijieBofangFmActivity.this, "参数错误", Toast.LENGTH_SHORT).show();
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
            };
            threads.start();


        }

    }

    /**
     * Shows the related-course list, one row per kcml, and colours the title of the current row
     * red.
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
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // A row layout is inflated only when no recycled view is given; its child lookups are
            // stored in a ViewHolder kept in the tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                convertView = LayoutInflater.from(context).inflate(R.layout.item_tuijie_shipingbofang_kechengmulu, null);

                viewHolder.kcml_pic = (ImageView) convertView.findViewById(R.id.tuijie_shipingbofang_kechengmulu_pic);
                viewHolder.kcml_biaoti = (TextView) convertView.findViewById(R.id.tuijie_shipingbofang_kechengmulu_biaoti);
                viewHolder.kcml_id = (TextView) convertView.findViewById(R.id.tuijie_shipingbofang_kechengmulu_id);


                viewHolder.kcml_shijian = (TextView) convertView.findViewById(R.id.tuijie_shipingbofang_kechengmulu_shijian);
                viewHolder.kcml_cishu = (TextView) convertView.findViewById(R.id.tuijie_shipingbofang_kechengmulu_cishu);
                viewHolder.kcml_money = (TextView) convertView.findViewById(R.id.tuijie_shipingbofang_kechengmulu_money);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            kcml kc = list.get(position);

            String mImageUri = kc.getPic();
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.kcml_pic);
            viewHolder.kcml_biaoti.setText(kc.getBiaoti());
            // The id written here is what the list's item click handler reads to choose the next
            // course.
            viewHolder.kcml_id.setText(kc.getId());

            // With pose -1 the first row is highlighted; otherwise the row at pose is. Both
            // colours are set every time because a recycled row would otherwise keep an old red
            // title.
            if (pose == -1) {
                if (position == 0) {
                    viewHolder.kcml_biaoti.setTextColor(Color.parseColor("#ffD24041"));
                } else {
                    viewHolder.kcml_biaoti.setTextColor(Color.parseColor("#333333"));
                }
            } else {
                if (position == pose) {
                    viewHolder.kcml_biaoti.setTextColor(Color.parseColor("#ffD24041"));
                } else {
                    viewHolder.kcml_biaoti.setTextColor(Color.parseColor("#333333"));
                }
            }
            viewHolder.kcml_shijian.setText(kc.getShijian());
            // Play count shown as the server's number followed by "次观看".
            viewHolder.kcml_cishu.setText(kc.getCishu() + "次观看");
            viewHolder.kcml_money.setText("￥" + kc.getMoney());

            return convertView;
        }

        /**
         * Child views of one row, found once when the row is inflated and reused on recycling.
         */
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
     * Video player bound in init; it is shown only after its play button is tapped.
     */
    private SuperVideoPlayer mSuperVideoPlayer;
    /**
     * Play button over the video area; hidden while playing and shown again when the video closes.
     */
    private View mPlayBtnView;

    /**
     * Callbacks from the video player: close restores the page and the page-type toggle switches
     * orientation.
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            // Close the player, bring back the play button, hide the player, and return to
            // portrait if landscape was requested.
            mSuperVideoPlayer.close();
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        @Override
        public void onSwitchPageType() {
            // The check uses the requested orientation, not the actual one, so an unset request
            // falls to the else branch and switches to landscape.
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
     * Android calls this only for configuration changes the activity declares it handles; the
     * player is resized to match the new orientation.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSuperVideoPlayer != null) {

            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //切换为横屏

                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().invalidate();

                float height = DensityUtil.getWidthInPx(this);
                float width = DensityUtil.getHeightInPx(this);
                // The local names are swapped: the player's height comes from getHeightInPx and
                // its width from getWidthInPx.
                mSuperVideoPlayer.getLayoutParams().height = (int) width;
                mSuperVideoPlayer.getLayoutParams().width = (int) height;


            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                //切换为竖屏

                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Leaving landscape clears the fullscreen flag on the window attributes and drops
                // the no-limits layout flag.
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);


                float width = DensityUtil.getWidthInPx(this);
                // In portrait the player spans the screen width and is 200dp tall, converted to
                // pixels.
                float height = DensityUtil.dip2px(this, 200.f);

                mSuperVideoPlayer.getLayoutParams().height = (int) height;
                mSuperVideoPlayer.getLayoutParams().width = (int) width;
            }
        }

    }

    /**
     * 恢复页面成竖屏
     */
    private void resetPageToPortrait() {
        // Acts only if landscape was requested, and then also shrinks the player's page type.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and its reference dropped when the activity is destroyed; the null
        // check covers a player already cleared.
        if (player != null) {
            player.stop();//停止播放
            player = null;//释放资源
        }

    }

    /**
     * Takes a View, the signature an android:onClick layout attribute needs; it simply closes the
     * page.
     */
    public void back(View view) {
        finish();
    }
}
