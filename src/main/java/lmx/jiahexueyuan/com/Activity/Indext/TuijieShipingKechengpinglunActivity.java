/*
 * Shows a course's comment thread, loads its comments and replies from the server, and posts new
 * comments and replies. onCreate reads the course and section ids from the Intent and the account
 * id from SharedPreferences, then init binds views and listeners and inits fills the header and
 * calls lmx. lmx fetches the comment list on a worker thread and fills CommentAdapter, whose rows
 * each get a ReplyAdapter over that comment's replies. Sending goes through ClickListener until a
 * row or a reply name is tapped; that tap replaces the send button's listener with one that posts
 * the reply directly. Worker threads write the response_* fields, and the comment, isReply and
 * isKeyBoard fields carry state between clicks.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.RoundImageView;
import lmx.jiahexueyuan.com.biaoqing.imageAdapter;
import lmx.jiahexueyuan.com.fabiao.CommonUtil;
import lmx.jiahexueyuan.com.fabiao.Smile;
import lmx.jiahexueyuan.com.object.CommentBean;
import lmx.jiahexueyuan.com.object.ReplyBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state lives in fields, because the click handlers, the adapters and the worker threads all
 * read the same views and ids.
 */
public class TuijieShipingKechengpinglunActivity extends AppCompatActivity implements View.OnClickListener{

    private Button button_face = null; // 表情按钮
    /**
     * True while the emoji grid is showing in place of the soft keyboard; onClick flips it and
     * ontouchlistener resets it to false.
     */
    private boolean isKeyBoard = false; // 当前是否是表情面板

    /**
     * Grid of emoji images; a tap on an item appends that image to commentEdit through
     * OnItemClickListenerImpl.
     */
    private GridView face_view = null;
    private List<Smile> smiles = null;

    /**
     * Bottom action bar; the handlers always show one of bottomLinear and commentLinear and hide
     * the other.
     */
    private LinearLayout bottomLinear;
    /**
     * Input bar holding commentEdit and the send button, shown while the user writes a comment or
     * reply.
     */
    private LinearLayout commentLinear;
    private TextView shareText, commentText, praiseText, collectionText;
    private ImageView shareImg, commentImg, praiseImg;
    private TextView senderNickname, sendTime, sendContent;
    private ImageView senderImg;
    private NoScrollListView commentList;
    private NoScrollListView re_commentList;
    private Button commentButton;
    private EditText commentEdit;
    private TextView tv_pinglun;

    /**
     * First-level comment beans; lmx's worker replaces this list, and publishComment appends
     * locally sent comments to it.
     */
    private List<CommentBean> list;
    private List<ReplyBean> re_list;

    private CommentAdapter adapter;
    private ReplyAdapter replyAdapter;

    private int[] imgs;
    private String uid;

    /**
     * Chooses what the send button does under ClickListener: true calls replyComment and false
     * calls publishComment. Only handler case 10 sets it to true.
     */
    private boolean isReply;

    /**
     * Trimmed text captured by isEditEmply just before the edit box is cleared; publishComment and
     * replyComment read this instead of the box.
     */
    private String comment = "";
    /**
     * Row index of the comment being replied to, taken from msg.obj in handler case 10 and passed
     * to getReplyComment.
     */
    private int position;

    private Editable.Factory mEditableFactory = Editable.Factory.getInstance();
    private imageAdapter mAdapter;

    /**
     * Appended to the account string in publishComment; no code in this class assigns it, so it
     * keeps its default of 0.
     */
    private int count;

     TextView index_xinshen_tiezixiangqing_biaoti;
     RoundImageView Roundimage_index_xinshen_tiezixiangqing_touxiang;
     TextView index_xinshen_tiezixiangqing_name;
     TextView index_xinshen_tiezixiangqing_neirong;
    TextView index_xinshen_tiezixiangqing_fabushijian;
    String kcid_value;
    String tiezi_id;
    String response_tiezixiangqing;
    String response_weikepinglun;
    String response_huifu;
    String response_huifupinglun;
    String response_qq;
    String response_suoying;
    String qq;
    TextView qqs;
    /**
     * Account id sent as uid in every POST; it comes from the "info" preferences or, failing that,
     * from the third-party account preferences.
     */
    String iphone;
    TextView infos;
    TextView yh_name;
    TextView yh_nicheng;
    /**
     * Course id from the Intent extra "kc_id", sent as cid when listing and publishing comments.
     */
    String jieshou_kcid;
    private TextView pinglun_name;
    private TextView kc_id;
    String ryms;
    String lmxs;
    LinearLayout tz_xinxi;
    String name;
    String id;
    String me_response_personage_message;
    String pinglunren_name;
    String huifu_coid;
    String eid;
    /**
     * uid of the first-level comment whose reply link was tapped last, written by the row click
     * and read by that row's send listener.
     */
    String oneu;
    TextView tzd_id;
    /**
     * Value of the Intent extra "zj_id", sent as eid when publishing a comment.
     */
    String zj_id;
    TextView html;



    /**
     * Setup order matters: the account id has to be read before init installs listeners, and init
     * has to bind the views before inits and lmx use them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuijie_shiping_kechengpinglun);

        // LAYOUT_FULLSCREEN lets the layout draw under the status bar without hiding the bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Either extra is null if the caller did not put it, and a null id is concatenated as the
        // text "null" into the request bodies.
        Intent intent=getIntent();
        //取得传过来id值
        jieshou_kcid=intent.getStringExtra("kc_id");
        zj_id=intent.getStringExtra("zj_id");
        System.out.println("跳转得到id=="+jieshou_kcid);

        // The default passed to getString is the iphone field itself, which is still null here, so
        // a missing key leaves iphone null.
        SharedPreferences sharedPreferences= getSharedPreferences("info",MODE_PRIVATE);
        iphone = sharedPreferences.getString("iphone",iphone);//第二个值是默认值
        //拿到个人账号iphone
        System.out.println("个人id=="+iphone);
        // Falls back to the third-party account. The default response_qq is also unassigned at
        // this point, so iphone can stay null.
        if (iphone==null){
            SharedPreferences sharedPreferences_number= getSharedPreferences("ThreeAccount_numbers",MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers",response_qq);//第二个值是默认值
            //拿到第三方账号
            System.out.println("您获得的第三方账号是qqqq："+iphone);

        }


        // init must run first, because inits writes to senderImg and the sender text views and lmx
        // later sets commentList's adapter.
        init();
        inits();

    }

    //初始化控件
    private void init(){
        // Binds the header and post-info views; the ids are looked up in the activity's content
        // view.
        index_xinshen_tiezixiangqing_biaoti=(TextView)findViewById(R.id.index_xinshen_tiezixiangqing_biaoti);
        Roundimage_index_xinshen_tiezixiangqing_touxiang=(RoundImageView)findViewById(R.id.Roundimage_index_xinshen_tiezixiangqing_touxiang);
        //item点进去之后头像
        index_xinshen_tiezixiangqing_name=(TextView)findViewById(R.id.index_xinshen_tiezixiangqing_name) ;
        //item点进去之后名字
       index_xinshen_tiezixiangqing_neirong=(TextView)findViewById(R.id.index_xinshen_tiezixiangqing_neirong);
        //item点进去之后内容
       index_xinshen_tiezixiangqing_fabushijian=(TextView)findViewById(R.id.index_xinshen_tiezixiangqing_fabushijian);
        //item点进去之后发布时间
        tz_xinxi=(LinearLayout)findViewById(R.id.tz_xinxi);
        //帖子信息所有
        yh_nicheng=(TextView)findViewById(R.id.yh_nicheng);
        qqs=(TextView)findViewById(R.id.qwe);
        // The face button and the edit box use the activity's own onClick, while the bar buttons
        // share one ClickListener.
        button_face = (Button) findViewById(R.id.button_face);
        button_face.setOnClickListener(this);

        face_view = (GridView) findViewById(R.id.face_view);

        face_view.setOnItemClickListener(new OnItemClickListenerImpl());
        infos=(TextView)findViewById(R.id.infos);

        commentButton = (Button) findViewById(R.id.commentButton_tieba);
        commentEdit = (EditText) findViewById(R.id.commentEdit_tieba);
        senderNickname = (TextView) findViewById(R.id.senderNickname_tieba);
        sendTime = (TextView) findViewById(R.id.sendTime_tieba);
        sendContent = (TextView) findViewById(R.id.sendContent_tieba);
        shareText = (TextView) findViewById(R.id.shareText_tieba);
        commentText = (TextView) findViewById(R.id.commentText_tieba);
        tv_pinglun=(TextView)findViewById(R.id.tv_pinglun);
        praiseText = (TextView) findViewById(R.id.praiseText_tieba);
        collectionText = (TextView) findViewById(R.id.collectionText_tieba);
        senderImg = (ImageView) findViewById(R.id.senderImg_tieba);
        shareImg = (ImageView) findViewById(R.id.shareImg_tieba);
        commentImg = (ImageView) findViewById(R.id.commentImg_tieba);
        praiseImg = (ImageView) findViewById(R.id.praiseImg_tieba);
        commentList = (NoScrollListView) findViewById(R.id.commentList_tieba);
        re_commentList=(NoScrollListView)findViewById(R.id.replyList);
        bottomLinear = (LinearLayout) findViewById(R.id.bottomLinear_tieba);
        yh_name=(TextView)findViewById(R.id.yh_name);
        html=(TextView)findViewById(R.id.html);
        commentLinear = (LinearLayout) findViewById(R.id.commentLinear_tieba);
        tzd_id=(TextView)findViewById(R.id.tzd_id);
        pinglun_name =(TextView)findViewById(R.id.kc_name);


        // The grid adapter supplies the emoji images; OnItemClickListenerImpl reads the same
        // imageAdapter.express ids by position.
        mAdapter = new imageAdapter(this);
        face_view.setAdapter(mAdapter);

        // A single listener instance handles send, share, comment, praise and collection by
        // switching on the view id.
        ClickListener cl = new ClickListener();
        // A later tap on a comment row or a reply name replaces this listener on the same button,
        // after which sends skip isEditEmply and the isReply choice.
        commentButton.setOnClickListener(cl);

        shareText.setOnClickListener(cl);
        commentText.setOnClickListener(cl);
        praiseText.setOnClickListener(cl);
        tv_pinglun.setOnClickListener(cl);
        collectionText.setOnClickListener(cl);
        shareImg.setOnClickListener(cl);
        commentImg.setOnClickListener(cl);
        praiseImg.setOnClickListener(cl);

        //设置评论点击事件
        commentEdit.setOnClickListener(this);
    }



    //显示默认内容，然后加载评论列表
    private void inits() {
        // The raw stream of a drawable resource is decoded into a bitmap for the header image;
        // decodeStream returns null if the bytes cannot be decoded.
        InputStream is = getResources().openRawResource(R.drawable.index_shiping_bj);

        Bitmap bitmap = BitmapFactory.decodeStream(is);

        senderImg.setImageBitmap(bitmap);

        // Header sender, time and text are fixed strings written before any data is loaded.
        senderNickname.setText("5疯子");

        sendTime.setText("13:00");

        sendContent.setText("我不想不想不想出差，要过年过年过年。好好玩玩玩玩玩玩");

       // Starts the asynchronous comment load; inits returns before any comments arrive.
       lmx();

        rym();



    }


    //表单参数编码
    private static String encodeParam(String value) {
        // Encodes value as application/x-www-form-urlencoded UTF-8, e.g. "a b&c" becomes
        // "a+b%26c". Only the free-text info parameter goes through it; the ids are concatenated
        // unencoded.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback returns the raw text only
            // if the platform rejects that charset name.
            return value;
        }
    }

    //开启严格模式检查
    public static void struct() {

        // The thread policy logs disk reads, disk writes and network use on the calling thread,
        // and the VM policy logs leaked SQLite objects and then kills the process.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath()
                .build());

    }

    //一级评论
    private void lmx() {

        // A worker thread runs the blocking sendPost call, so the UI thread is not blocked while
        // the list loads.
        new Thread() {
            public void run() {
                // The POST body is "&cid=<course id>&pageNo=1", and the raw response text stays in
                // response_weikepinglun for the callback below.
                response_weikepinglun = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_KECHENGPINGLUN_PINGLUNLIEBIAO, "&cid="+jieshou_kcid+"&pageNo=1");
                System.out.println("评论列表数据请求=" + Contants.TUIJIE_SHIPING_KECHENGPINGLUN_PINGLUNLIEBIAO + "&cid="+jieshou_kcid+"&pageNo=1");

                // The list is replaced before the callback runs, so anything publishComment
                // appended earlier is dropped when the reload fills it.
                list=new ArrayList<CommentBean>();
                try {
                    // The callback's own response argument is only logged; the parsing below works
                    // on the text the earlier sendPost stored.
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_KECHENGPINGLUN_PINGLUNLIEBIAO + "&cid="+jieshou_kcid+"&p=ageNo1", new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            Log.i("TAG", response+"");

                            try {
                                // Expects an object whose "list" member holds the comments. A
                                // JSONException from a missing key stops the parse, and the
                                // adapter is not set.
                                JSONObject j1 = new JSONObject(response_weikepinglun);//解析的源字符串


                                // getString on an array member returns its JSON text, which
                                // JSONArray then parses again.
                                String pllb_lists=j1.getString("list");
                                System.out.println("评论列表list=="+j1.getString("list"));
                                JSONArray jsonArray=new JSONArray(pllb_lists);
                                for(int i1=0;i1<jsonArray.length();i1++){
                                    JSONObject jso=(JSONObject)jsonArray.get(i1);
                                    System.out.println("评论列表=="+jso.getString("info"));

                                    CommentBean bean = new CommentBean();

                                    bean.setCommentTime(jso.getString("add_datetime"));

                                    bean.setCommentContent(jso.getString("info"));
                                    String replies=jso.getString("list");


                                    // A reply list is fetched only when the nested "list" text is
                                    // longer than 5 characters, so an empty "[]" (2 characters)
                                    // leaves setReplyList uncalled for that bean.
                                    if (replies.length()>5){
                                     // getReplyData returns at once with an empty list that its
                                     // own worker fills later; the adapter reset at the end of
                                     // that worker shows the replies.
                                     bean.setReplyList(getReplyData(jso.getString("id")));
                                    }

                                    bean.setId(jso.getString("id"));

                                    bean.setLouceng_id(jso.getString("cid"));

                                    bean.setUid(jso.getString("uid"));

                                    bean.setCommentImgId(jso.getString("upic"));

                                    bean.setCommentNickname(jso.getString("unick_name"));

                                    list.add(bean);
                                }
                                // The adapter is only created here, once a list has been parsed;
                                // publishComment checks it for null for that reason.
                                adapter = new CommentAdapter(TuijieShipingKechengpinglunActivity.this, list);

                                commentList.setAdapter(adapter);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // A Thread subclass created without a Runnable has an empty super.run, so this
                // call does nothing.
                super.run();
            }

        }.start();
    }

    private void rym() {

    }



    //回复列表显示
    private List<ReplyBean> getReplyData(final String commentId) {

        // This list object is returned immediately and stored in the comment bean, and the worker
        // adds matching replies to it later.
        final List<ReplyBean> list_reply = new ArrayList<>();

        new Thread() {
            public void run() {

                System.out.println("pp=="+huifu_coid);
                // Each call posts the whole course comment list request again and keeps only the
                // replies whose coid matches commentId, so a page with n commented items makes n
                // extra requests.
                response_huifu = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_KECHENGPINGLUN_PINGLUNLIEBIAO, "&pageNo=1&cid="+jieshou_kcid);
                System.out.println("回复列表请求==" + Contants.TUIJIE_SHIPING_KECHENGPINGLUN_PINGLUNLIEBIAO + "&pageNo=1&cid="+jieshou_kcid);
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_KECHENGPINGLUN_PINGLUNLIEBIAO + "&pageNo=1&cid="+jieshou_kcid, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            Log.i("TAG", response+"");

                            try {
                                // Parses response_huifu, the POST result, walking each comment and
                                // then each reply in that comment's nested "list" array.
                                JSONObject j1 = new JSONObject(response_huifu);//解析的源字符串

                                String lists=j1.getString("list");

                                System.out.println("回复=="+lists);

                                JSONArray ja=new JSONArray(lists);
                                for(int i1=0;i1<ja.length();i1++){
                                    JSONObject jso=(JSONObject)ja.get(i1);
                                    String lmx=jso.getString("list");
                                    JSONArray jn=new JSONArray(lmx);
                                    for(int s=0;s<jn.length();s++){
                                        JSONObject jts=(JSONObject)jn.get(s);

                                        ReplyBean rb = new ReplyBean();

                                        rb.setReplyContent(jts.getString("info"));

                                        rb.setLc_id(jts.getString("id"));

                                        rb.setCoid(jts.getString("coid"));

                                        // ct1 holds a single object describing who wrote the
                                        // reply; the brackets turn its text into a one-element
                                        // array so it can be read with the same loop as ct2.
                                        String tl="["+jts.getString("ct1")+"]";
                                        JSONArray jk=new JSONArray(tl);
                                        for(int e=0;e<jk.length();e++){
                                            JSONObject jsob=(JSONObject)jk.get(e);

                                            // expertid "0" picks unick_name, otherwise enick_name.
                                            // For example,
                                            // {"expertid":"0","uid":"7","unick_name":"A"} sets
                                            // account "7", Lmx "0" and nickname "A".
                                            if (jsob.getString("expertid").equals("0")){
                                                rb.setReplyAccount(jsob.getString("uid"));

                                                rb.setLmx(jsob.getString("expertid"));

                                                rb.setReplyNickname(jsob.getString("unick_name"));

                                                System.out.println("名字1=="+jsob.getString("unick_name"));
                                            }
                                            else {
                                                rb.setReplyAccount(jsob.getString("uid"));

                                                rb.setLmx(jsob.getString("expertid"));

                                                rb.setReplyNickname(jsob.getString("enick_name"));

                                                System.out.println("名字2=="+jsob.getString("enick_name"));
                                            }
                                        }

                                        // ct2 describes the person the reply answers; it goes
                                        // through the same bracket wrap and expertid choice, and
                                        // the result is stored as the comment-side fields.
                                        String tp="["+jts.getString("ct2")+"]";
                                        JSONArray jh=new JSONArray(tp);
                                        for(int n=0;n<jh.length();n++){
                                            JSONObject jsos=(JSONObject)jh.get(n);


                                            if (jsos.getString("expertid").equals("0")){

                                                rb.setCommentAccount(jsos.getString("uid"));

                                                rb.setRym(jsos.getString("expertid"));

                                                rb.setCommentNickname(jsos.getString("unick_name"));

                                                System.out.println("名字3=="+jsos.getString("unick_name"));
                                            }
                                            else {

                                                rb.setCommentAccount(jsos.getString("uid"));

                                                rb.setRym(jsos.getString("expertid"));

                                                rb.setCommentNickname(jsos.getString("enick_name"));

                                                System.out.println("名字4=="+jsos.getString("enick_name"));
                                            }

                                            // The add sits inside the ct2 loop, so a reply is
                                            // added once per ct2 element, which is once with the
                                            // one-element wrap, and only when its coid equals
                                            // commentId.
                                            if (commentId.equals(rb.getCoid())) list_reply.add(rb);
                                        }

                                    }
                                }
                                // Rebuilding the adapter over the outer list redraws every row,
                                // which now shows the reply lists filled above; each getReplyData
                                // call triggers one rebuild.
                                adapter = new CommentAdapter(TuijieShipingKechengpinglunActivity.this, list);
                                commentList.setAdapter(adapter);
                            } catch (JSONException e) {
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





        // The caller receives the list before the worker has added anything to it.
        return list_reply;
    }

    //弹出，隐藏键盘
    private void onFocusChange(final boolean hasFocus) {
        (new Handler()).postDelayed(new Runnable() {
            // Runs 100 ms after the call on the Looper of the thread that built the Handler, which
            // is the UI thread for every caller in this class.
            public void run() {
                InputMethodManager imm = (InputMethodManager) commentEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (hasFocus) {
                    //设置之后显示输入法
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    commentEdit.requestFocus();
                } else {
                    // Hiding needs the window token of a view attached to the window; commentEdit
                    // provides it.
                    imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
                }
            }
        }, 100L);
    }

    //判断EditText里是否为空
    private boolean isEditEmply() {
        // Besides returning whether there is text, this stores the trimmed text in comment and
        // clears the box. For example, "  hi " stores "hi", clears the box and returns true, while
        // "   " shows a toast and returns false.
        boolean flag = false;
        comment = commentEdit.getText().toString().trim();
        if (comment.equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空", Toast.LENGTH_SHORT).show();
        } else {
            flag = true;
            commentEdit.setText("");
        }
        return flag;
    }

    String response_xinzeng;

    /**
     * Adds the comment to the visible list right away and then posts it on a worker thread; the
     * local bean stays in the list whatever the server answers.
     */
    private void publishComment() {

        CommentBean bean = new CommentBean();

        // The avatar field receives a fixed text, and the row passes it to ImageLoader as the
        // image URI.
        bean.setCommentImgId("ss");

        // The nickname comes from whatever text the kc_name view currently shows.
        TextView uname=(TextView)findViewById(R.id.kc_name);
        String rym=uname.getText().toString();
        bean.setCommentNickname(rym);

        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        // Calendar.MONTH 从0开始
        bean.setCommentTime(year + "年" + ( month + 1 ) + "月" + day + "日" + hour + "时"+minute+"分");
        bean.setCommnetAccount("12345" + count);
        bean.setCommentContent(comment);

        list.add(bean);
        new Thread() {
            public void run() {

                TextView uname=(TextView)findViewById(R.id.yh_name);
                uname.getText().toString();

                TextView tz_id=(TextView)findViewById(R.id.tzd_id);
                tz_id.getText().toString();

                EditText et=(EditText)findViewById(R.id.commentEdit_tieba);
                String fabiaoneirong=comment;

                // Sends uid, cid, eid and info; only info is URL-encoded. The comment field was
                // captured by isEditEmply before the box was cleared.
                response_xinzeng = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_FABIAOPINGLUN, "uid="+iphone+"&cid="+jieshou_kcid+"&eid="+zj_id+"&info="+encodeParam(fabiaoneirong));

                // "1" means success and clears the box, "0" shows a failure toast, and any other
                // text is reported as not logged in.
                if(response_xinzeng.equals("1")){
                    EditText neirong=(EditText)findViewById(R.id.commentEdit_tieba);
                    // View and Toast work has to run on the UI thread, so each result is posted
                    // through runOnUiThread from the worker.
                    runOnUiThread(new Runnable() { public void run() { neirong.setText(""); } });
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieShipingKechengpinglunActivity.this, "发表成功", Toast.LENGTH_SHORT).show(); } });
                }else if (response_xinzeng.equals("0")){
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieShipingKechengpinglunActivity.this, "发表失败", Toast.LENGTH_SHORT).show(); } });

                }else {
                    runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieShipingKechengpinglunActivity.this, "未登入", Toast.LENGTH_SHORT).show(); } });

                }
                super.run();
            }

        }.start();






        // Redraws at once so the locally added bean appears before the server answers; adapter
        // stays null until the first list load has finished.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    String response_fh;

    /**
     * Appends a reply bean locally to the comment at position. The nicknames come from
     * activity-wide findViewById lookups, which return the first matching view in the hierarchy.
     */
    private void replyComment() {


        ReplyBean bean = new ReplyBean();

        // commentNickname exists only inside comment_item rows, so this reads the first row found,
        // whichever index position holds.
        TextView lmx1 = (TextView) findViewById(R.id.commentNickname);

        String name = lmx1.getText().toString();

        bean.setCommentNickname(name);

        TextView uname=(TextView)findViewById(R.id.yh_nicheng);
        String rym=uname.getText().toString();
        bean.setReplyNickname(rym);



        bean.setReplyContent(comment);


        // This worker only reads row fields and logs the reply request it builds from them; it
        // makes no network call.
        new Thread() {
            public void run() {

                TextView text_coid = (TextView) findViewById(R.id.pinglunzhe_id);
                text_coid.getText().toString();

                TextView text_uid = (TextView) findViewById(R.id.pinglunzhe_uid);
                text_uid.getText().toString();

                TextView ts = (TextView) findViewById(R.id.yh_name);
                ts.getText().toString();

                TextView item_id = (TextView) findViewById(R.id.pinglunzhe_id);
                item_id.getText().toString();

                TextView item_uid = (TextView) findViewById(R.id.pinglunzhe_uid);
                String it_uid=item_uid.getText().toString();

                TextView e1 = (TextView) findViewById(R.id.eid1);
                String es1=e1.getText().toString();

                TextView commentEdit_tieba = (TextView) findViewById(R.id.commentEdit_tieba);
                String co=commentEdit_tieba.getText().toString();

                TextView coids = (TextView) findViewById(R.id.pinglunzhe_id);
                String coid1=coids.getText().toString();
                System.out.println("98789==" + Contants.TUIJIE_SHIPING_KECHENGPINGLUN_HUIFULIEBIAO + "&info="+co+"&ctid=0"+"&uid="+iphone+"&uid2="+it_uid+"&eid2="+es1+"&coid="+coid1);

                super.run();
            }

        }.start();


        // getReplyComment needs a non-null reply list on the bean at position, and position is set
        // only by handler case 10.
        adapter.getReplyComment(bean, position);
        adapter.notifyDataSetChanged();
    }

    /**
     * Handles the face button and the edit box; isKeyBoard true means the emoji grid is showing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_face:
                // From the default false, a press shows the grid, hides the keyboard and sets the
                // flag; the next press restores the keyboard.
                if (isKeyBoard) {
                    button_face.setBackgroundResource(R.drawable.sub_pb_face);
                    face_view.setVisibility(View.GONE);
                    CommonUtil.ShowSoftFast(TuijieShipingKechengpinglunActivity.this);
                } else {
                    button_face.setBackgroundResource(R.drawable.sub_pb_keyboard);
                    face_view.setVisibility(View.VISIBLE);
                    CommonUtil.hiddenSoft(TuijieShipingKechengpinglunActivity.this);
                }

                isKeyBoard = !isKeyBoard;
                break;
            case R.id.commentEdit_tieba:
                // Each tap on the box flips the flag, so repeated taps alternate between keyboard
                // and grid; for example, from false the keyboard opens and the flag becomes true.
                if (!isKeyBoard) {
                    face_view.setVisibility(View.GONE);
                    CommonUtil.ShowSoftFast(TuijieShipingKechengpinglunActivity.this);
                } else {
                    face_view.setVisibility(View.VISIBLE);
                    CommonUtil.hiddenSoft(TuijieShipingKechengpinglunActivity.this);
                }

                isKeyBoard = !isKeyBoard;
                break;
        }
    }

    /**
     * Message 10 carries a row index in msg.obj, which must be an Integer or the cast throws, and
     * puts the screen into reply mode for that row.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 10:

                    isReply = true;

                    position = (Integer) msg.obj;

                    commentLinear.setVisibility(View.GONE);

                    commentEdit.setVisibility(View.VISIBLE);

                    // Showing the box first lets the delayed focus request in onFocusChange land
                    // on a visible view.
                    onFocusChange(true);
                    break;
            }
        }
    };

    /**
     * Adapter for first-level comments; each row also holds hidden text fields with the comment
     * id, uid and cid, which click handlers read back later.
     */
    public class CommentAdapter extends BaseAdapter {

        /**
         * Passed to every ReplyAdapter; no code in this class assigns it, so it holds null.
         */
        private Handler handler;

        private List<CommentBean> list;

        private Context context;

        private int resourceId;

        private LayoutInflater inflater;

        public CommentAdapter(Context context, List<CommentBean> list) {

            this.list = list;

            this.context = context;

            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses the holder pattern: a row is inflated once, its views are cached in the tag, and
         * recycled rows only get new data.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {

                holder = new ViewHolder();

                // Inflating with a null parent drops the root's layout params from the XML.
                convertView = LayoutInflater.from(context).inflate(R.layout.comment_item, null);
                holder.commentItemImg = (RoundImageView) convertView.findViewById(R.id.commentItemImg);
                holder.pinglunzheid=(TextView)convertView.findViewById(R.id.pinglunzhe_id);
                holder.uid=(TextView)convertView.findViewById(R.id.pinglunzhe_uid);
                holder.commentNickname = (TextView) convertView.findViewById(R.id.commentNickname);

                holder.tv_replyText = (TextView) convertView.findViewById(R.id.tv_replyText);

                holder.commentItemTime = (TextView) convertView.findViewById(R.id.commentItemTime);

                holder.commentItemContent = (TextView) convertView.findViewById(R.id.commentItemContent);

                holder.replyList = (NoScrollListView)convertView.findViewById(R.id.replyList);
                //一个id
                holder.loucengid=(TextView)convertView.findViewById(R.id.louceng_id);

                convertView.setTag(holder);
            } else {

                holder = (ViewHolder)convertView.getTag();

            }

            CommentBean bean = list.get(position);


            // upic is passed as the image URI; ImageLoader loads it into the round avatar view.
            ImageLoader.getInstance().displayImage(bean.getCommentImgId(), holder.commentItemImg);

            holder.commentNickname.setText(bean.getCommentNickname());

            holder.commentItemTime.setText(bean.getCommentTime());

            holder.commentItemContent.setText(bean.getCommentContent());

            // These text views store ids in the row so the click handlers can find them through
            // the row view.
            holder.pinglunzheid.setText(bean.getId());

            holder.uid.setText(bean.getUid());

            holder.loucengid.setText(bean.getLouceng_id());

            ReplyAdapter adapter;

            // A new ReplyAdapter is built on every bind, with the bean's reply list, which
            // getReplyData may still be filling.
            adapter = new ReplyAdapter(context, bean.getReplyList(), R.layout.reply_item, handler);

            holder.replyList.setAdapter(adapter);

            TextviewClickListener listener = new TextviewClickListener(position);

            // The row index goes into the tag so the click handler can read it back from the view.
            holder.tv_replyText.setTag(position);

            final View finalConvertView = convertView;
            // A tap on a row's reply link opens the input bar and then points the send button at a
            // first-level reply for this row.
            holder.tv_replyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isReply = false;
                    commentLinear.setVisibility(View.VISIBLE);
                    bottomLinear.setVisibility(View.GONE);
                    onFocusChange(true);
                    int pos = Integer.parseInt(v.getTag().toString());

                    TextView ones_uid = (TextView) finalConvertView.findViewById(R.id.pinglunzhe_uid);
                    // oneu is an activity field, so the uid kept is the one from the last row
                    // tapped before send.
                    oneu=ones_uid.getText().toString();

                    // setOnClickListener replaces ClickListener on the send button, so later sends
                    // skip isEditEmply, leave the box filled and stay on this row until another
                    // tap replaces the listener.
                    Button tz_send = (Button) findViewById(R.id.commentButton_tieba);
                    tz_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // The row view is read when send is pressed, so the id is whatever
                            // that recycled view shows at that moment.
                            TextView pinglunzhe_id = (TextView) finalConvertView.findViewById(R.id.pinglunzhe_id);
                            String one_id=pinglunzhe_id.getText().toString();

                            TextView commentEdit_tieba = (TextView) findViewById(R.id.commentEdit_tieba);
                            String co=commentEdit_tieba.getText().toString();

                            System.out.println("回复一级评论请求：" + Contants.TUIJIE_SHIPING_KECHENGPINGLUN_HUIFULIEBIAO + "&info="+co+"&ctid=0"+"&uid="+iphone+"&uid2="+oneu+"&eid2=0"+"&coid="+one_id);
                            new Thread() {
                                public void run() {
                                    // ctid=0 and eid2=0 mark a reply to the first-level comment
                                    // itself, with coid as its id. Only a "1" response gives
                                    // feedback; any other result is silent.
                                    response_fh = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_KECHENGPINGLUN_HUIFULIEBIAO, "&info="+encodeParam(co)+"&ctid=0"+"&uid="+iphone+"&uid2="+oneu+"&eid2=0"+"&coid="+one_id);
                                    if (response_fh.equals("1")){
                                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieShipingKechengpinglunActivity.this, "回复成功", Toast.LENGTH_SHORT).show(); } });

                                    }
                                }
                            }.start();
                        }
                    });


                }
            });

            return convertView;
        }

        /**
         * Appends the bean to the end of the reply list of the comment at position; add(size,
         * bean) behaves the same as add(bean).
         */
        public void getReplyComment(ReplyBean bean, int position) {

            List<ReplyBean> rList = list.get(position).getReplyList();

            rList.add(rList.size(), bean);
        }

        /**
         * Holds a row index; its onClick only reads the view id, and getView creates one without
         * attaching it.
         */
        private final class TextviewClickListener implements View.OnClickListener {



            private int position;

            public TextviewClickListener(int position) {
                this.position = position;
            }

            public void onClick(View v) {



                v.getId();

            }
        }

        /**
         * Cached row views, so a recycled comment_item row needs no new findViewById lookups.
         */
        private final class ViewHolder {
            public RoundImageView commentItemImg;
            public TextView pinglunzheid;
            public TextView commentNickname;
            public TextView commentItemTime;
            public TextView commentItemContent;
            public TextView tv_replyText;
            public NoScrollListView replyList;
            public TextView one_coid;
            public TextView loucengid;
            public TextView uid;
        }
    }

    /**
     * Adapter for one comment's replies; each row shows "replier回复replied：text" with the two names
     * as clickable spans.
     */
    public class ReplyAdapter extends BaseAdapter {

        /**
         * The two nickname fields are overwritten on every getView, so they hold the values of the
         * row bound most recently.
         */
        String commentNickName;

        String replyNickName;

        String repley_id;

        String comment_id;

        private List<ReplyBean> list;

        private Context context;

        private int resourceId;

        private LayoutInflater inflater;

        private SpannableString ss;

        /**
         * The handler argument is accepted and not stored.
         */
        public ReplyAdapter(Context context, List<ReplyBean> list, int resourceId, Handler handler) {

            this.list = list;

            this.context = context;

            this.resourceId = resourceId;

            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Besides the visible text, the row stores the reply's ids and expertid values in text
         * views, which TextSpanClick reads back through the row.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolders viewHolders;

            if (convertView == null) {

                viewHolders = new ViewHolders();

                convertView = LayoutInflater.from(context).inflate(R.layout.reply_item, null);

                viewHolders.replyContent = (TextView) convertView.findViewById(R.id.replyContent);

                viewHolders.tv_reply_id = (TextView) convertView.findViewById(R.id.reply_ids);

                viewHolders.tv_comment_id = (TextView) convertView.findViewById(R.id.comment_id);

                viewHolders.tv_reply_name = (TextView) convertView.findViewById(R.id.reply_name);

                viewHolders.tv_comment_name = (TextView) convertView.findViewById(R.id.comment_name);

                viewHolders.eid1=(TextView)convertView.findViewById(R.id.eid1);

                viewHolders.eid2=(TextView)convertView.findViewById(R.id.eid2);

                viewHolders.lc_id=(TextView)convertView.findViewById(R.id.lc_id);

                viewHolders.coid=(TextView)convertView.findViewById(R.id.coid);

                convertView.setTag(viewHolders);
            } else {
                viewHolders =  ( ViewHolders) convertView.getTag();
            }

            ReplyBean bean = list.get(position);

            replyNickName = bean.getReplyNickname();

            commentNickName = bean.getCommentNickname();

            System.out.println("回复者:"+replyNickName);

            System.out.println("被回复者:"+commentNickName);



            viewHolders.tv_reply_name.setText(replyNickName);

            viewHolders.tv_comment_name.setText(commentNickName);

            // eid1 is written several times in a row; the last write in getView leaves it holding
            // getLmx, ct1's expertid, and eid2 holds getRym, ct2's.
            viewHolders.eid1.setText(bean.getLmx());
            viewHolders.eid1.setText(bean.getRym());

            //回复人的ID,被回复人的ID
            repley_id=bean.getReplyAccount();

            comment_id=bean.getCommentAccount();

            viewHolders.tv_reply_id.setText(repley_id);

            viewHolders.tv_comment_id.setText(comment_id);


            viewHolders.eid1.setText(bean.getLmx());

            viewHolders.eid2.setText(bean.getRym());

            viewHolders.lc_id.setText(bean.getLc_id());

            viewHolders.coid.setText(bean.getCoid());

            String replyContentStr = bean.getReplyContent();

            // "回复" is two characters, so the second name starts at replyNickName.length()+2. For
            // example, "Ann" and "Bo" give spans 0–3 and 5–7.
            ss = new SpannableString(replyNickName + "回复" + commentNickName + "：" + replyContentStr);

            ss.setSpan(new ForegroundColorSpan(Color.BLUE), 0, replyNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            System.out.println("测试=="+replyNickName.length()+2);
            System.out.println("测试1=="+(replyNickName.length()));
            System.out.println("测试2=="+commentNickName.length()+2);
            ss.setSpan(new ForegroundColorSpan(Color.BLUE), (2+replyNickName.length()), (replyNickName.length()+commentNickName.length()+2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // true marks the replier span and false the replied-to span; TextSpanClick chooses
            // which ids to send from this flag.
            ss.setSpan(new TextSpanClick(true), 0, replyNickName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ss.setSpan(new TextSpanClick(false), (2+replyNickName.length()), (replyNickName.length()+commentNickName.length()+2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // ClickableSpans only get clicks when the TextView has LinkMovementMethod.
            viewHolders.replyContent.setMovementMethod(LinkMovementMethod.getInstance());

            viewHolders.replyContent.setText(ss);

            // These lookups run on the activity, so they read the first reply_name or comment_name
            // in the hierarchy, not necessarily this row's, and only log the name.
            viewHolders.tv_reply_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    TextView lmxss=(TextView)findViewById(R.id.reply_name);
                    String replyName= lmxss.getText().toString();
                    System.out.println("点击回复者"+replyName);


                }
            });

            viewHolders.tv_comment_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView commentNameView=(TextView)findViewById(R.id.comment_name);
                    String commentName= commentNameView.getText().toString();
                    System.out.println("点击被回复者"+commentName);
                }
            });


            return convertView;
        }

        /**
         * Click target for a nickname inside the reply text; status true means the replier was
         * tapped and false the person replied to.
         */
        class TextSpanClick extends ClickableSpan {

            private boolean status;

            public TextSpanClick(boolean status) {

                this.status = status;
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the span's colour and click handling but draws no underline.
                ds.setUnderlineText(false); //去掉下划线
            }

            /**
             * v is the replyContent TextView, and its parent is searched for the row's hidden id
             * views, so those views have to share that parent.
             */
            public void onClick(View v) {
                final View row = (View) v.getParent();
                if (status) {

                    bottomLinear.setVisibility(View.GONE);
                    commentLinear.setVisibility(View.VISIBLE);

                    TextView tv_reply_name = (TextView) row.findViewById(R.id.reply_name);
                    String replyName = tv_reply_name.getText().toString();
                    TextView commentEdit_tieba = (TextView) findViewById(R.id.commentEdit_tieba);
                    SpannableString s = new SpannableString(replyName);
                    // The hint shows the tapped replier's name; the text the user already typed is
                    // kept.
                    commentEdit_tieba.setHint(s);


                    TextView id1=(TextView) row.findViewById(R.id.reply_name);
                    String as=id1.getText().toString().trim();

                    String d="我是回复的人"+replyName;

                    Button tz_send = (Button) findViewById(R.id.commentButton_tieba);
                    // Replaces the send button's listener, so the next send replies to this reply
                    // until another tap replaces it.
                    tz_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new Thread() {
                                public void run() {

                                    TextView text_coid = (TextView) findViewById(R.id.pinglunzhe_id);
                                    text_coid.getText().toString();

                                    TextView text_uid = (TextView) findViewById(R.id.pinglunzhe_uid);
                                    text_uid.getText().toString();

                                    TextView ts = (TextView) findViewById(R.id.yh_name);
                                    ts.getText().toString();

                                    TextView item_id = (TextView) findViewById(R.id.pinglunzhe_id);
                                    item_id.getText().toString();

                                    // lc_id and coid come from this reply row; the replier's uid
                                    // is the target of the reply.
                                    TextView lcid = (TextView) row.findViewById(R.id.lc_id);
                                    String lc=lcid.getText().toString();

                                    TextView coids = (TextView) row.findViewById(R.id.coid);
                                    String coid1=coids.getText().toString();
                                    //被回复人的ID
                                    TextView item_uid = (TextView) row.findViewById(R.id.reply_ids);
                                    String it_uid=item_uid.getText().toString();

                                    TextView e1 = (TextView) row.findViewById(R.id.eid1);
                                    String es1=e1.getText().toString();

                                    TextView commentEdit_tieba = (TextView) findViewById(R.id.commentEdit_tieba);
                                    String co=commentEdit_tieba.getText().toString();

                                    System.out.println("98789==" + Contants.TUIJIE_SHIPING_KECHENGPINGLUN_HUIFULIEBIAO + "&info="+co+"&ctid="+lc+"&uid="+iphone+"&uid2="+it_uid+"&eid2="+es1+"&coid="+coid1);
                                    // Sends ctid as the reply's id, uid2 as the replier's uid and
                                    // eid2 as eid1; only info is URL-encoded.
                                    response_fh = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_KECHENGPINGLUN_HUIFULIEBIAO, "&info="+encodeParam(co)+"&ctid="+lc+"&uid="+iphone+"&uid2="+it_uid+"&eid2="+es1+"&coid="+coid1);
                                    System.out.println("回复回复人的请求："+response_fh);
                                    if(response_fh.equals("1")){
                                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieShipingKechengpinglunActivity.this, "回复成功", Toast.LENGTH_SHORT).show(); } });

                                    }
                                    super.run();
                                }

                            }.start();
                        }
                    });



                } else {
                    // Same flow as above, but the target is the person this reply answered.
                    bottomLinear.setVisibility(View.GONE);
                    commentLinear.setVisibility(View.VISIBLE);

                    TextView name1=(TextView) row.findViewById(R.id.comment_name);
                    String weqs= name1.getText().toString();

                    TextView commentEdit_tieba = (TextView) findViewById(R.id.commentEdit_tieba);
                    // Uses the adapter field commentNickName, which holds the most recently bound
                    // row's value rather than the name read from this row.
                    SpannableString s1 = new SpannableString(commentNickName);
                    commentEdit_tieba.setHint(s1);

                    TextView id1=(TextView) row.findViewById(R.id.comment_id);
                    String commentId=id1.getText().toString();

                    String fff="我是评论人"+commentId;

                    Button tz_send = (Button) findViewById(R.id.commentButton_tieba);
                    tz_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new Thread() {
                                public void run() {

                                    TextView text_coid = (TextView) findViewById(R.id.pinglunzhe_id);
                                    text_coid.getText().toString();

                                    TextView text_uid = (TextView) findViewById(R.id.pinglunzhe_uid);
                                    text_uid.getText().toString();

                                    TextView ts = (TextView) findViewById(R.id.yh_name);
                                    ts.getText().toString();

                                    TextView coids = (TextView) row.findViewById(R.id.coid);
                                    String coid1=coids.getText().toString();

                                    TextView item_id = (TextView) findViewById(R.id.pinglunzhe_id);
                                    item_id.getText().toString();

                                    TextView lcid = (TextView) row.findViewById(R.id.lc_id);
                                    String lc=lcid.getText().toString();

                                    //被回复人的ID
                                    TextView item_uid = (TextView) row.findViewById(R.id.comment_id);
                                    String it_uid=item_uid.getText().toString();

                                    TextView e2 = (TextView) row.findViewById(R.id.eid2);
                                    String es2=e2.getText().toString();

                                    TextView commentEdit_tieba = (TextView) findViewById(R.id.commentEdit_tieba);
                                    String cos=commentEdit_tieba.getText().toString();

                                    System.out.println("98789==" + Contants.TUIJIE_SHIPING_KECHENGPINGLUN_HUIFULIEBIAO + "&info="+cos+"&ctid="+lc+"&uid="+iphone+"&uid2="+it_uid+"&eid2="+es2+"&coid="+coid1);
                                    // Same request shape as the replier branch, but with the
                                    // replied-to uid and eid2.
                                    response_fh = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_KECHENGPINGLUN_HUIFULIEBIAO, "&info="+encodeParam(cos)+"&ctid="+lc+"&uid="+iphone+"&uid2="+it_uid+"&eid2="+es2+"&coid="+coid1);
                                    System.out.println("回复被回复人的请求："+response_fh);
                                    if(response_fh.equals("1")){
                                        runOnUiThread(new Runnable() { public void run() { Toast.makeText(TuijieShipingKechengpinglunActivity.this, "回复成功", Toast.LENGTH_SHORT).show(); } });

                                    }
                                    super.run();
                                }

                            }.start();
                        }
                    });


                }
            }
        }

        class ViewHolders {
            public TextView tv_reply_name;

            public TextView tv_comment_name;

            public TextView replyContent, tv_reply_id, tv_comment_id, eid1, eid2, lc_id, coid;


        }
    }

    /**
     * The panel swap runs after the default back handling in super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (commentLinear.getVisibility() == View.VISIBLE) {
            commentLinear.setVisibility(View.GONE);
            bottomLinear.setVisibility(View.VISIBLE);
        }
    }

    //监听点击事件，消失键盘
    private View.OnTouchListener ontouchlistener = new View.OnTouchListener() {
        // Returning false lets the touch continue to the view after the grid is hidden and the
        // flag is reset.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            face_view.setVisibility(View.GONE);
            button_face.setBackgroundResource(R.drawable.sub_pb_face);
            isKeyBoard = false;
            return false;
        }
    };

    //根据传过来的数字找到对应得图片
    Html.ImageGetter imageGetter = new Html.ImageGetter() {

        // source is the decimal drawable id that OnItemClickListenerImpl writes into the img src;
        // parsing it back gives the resource to draw.
        public Drawable getDrawable(String source) {

            int id = Integer.parseInt(source);

            Drawable d = getResources().getDrawable(id);

            // Html image spans need bounds set, otherwise the drawable has zero size and nothing
            // shows; intrinsic size keeps the resource's own dimensions.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());

            return d;
        }
    };

    //点击事件监听
    private class OnItemClickListenerImpl implements AdapterView.OnItemClickListener {

        /**
         * Maps the grid position to a drawable id from imageAdapter.express and appends it as an
         * image span at the end of the text.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            int clickedImageId = imageAdapter.express[position];

            CharSequence cs = Html.fromHtml("<img src='" + clickedImageId + "'/>", imageGetter, null);

            // Html.fromHtml represents the image with the object replacement character U+FFFC,
            // which is the text toString later sends.
            commentEdit.append(cs);
        }
    }

    /**
     * Loads the src as a URL and blocks on the stream; any exception is printed and gives null, so
     * no image is shown.
     */
    Html.ImageGetter imgGetter = new Html.ImageGetter() {
        public Drawable getDrawable(String source) {
            Drawable drawable = null;
            Log.i("RG","source---?>>>"+source);
            URL url;
            try {
                url = new URL(source);
                Log.i("RG","url---?>>>"+url);
                drawable = Drawable.createFromStream(url.openStream(), ""); // 获取网路图片
            } catch (Exception e) {
                e.printStackTrace();
                return  null;
            }
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            Log.i("RG","url---?>>>"+url);
            return drawable;
        }
    };

    /**
     * Shared handler for the bottom bar and the send button; share, praise and collection only
     * show a toast.
     */
    private final class ClickListener implements View.OnClickListener {

        public void onClick(View v) {



            switch (v.getId()) {

                case R.id.shareText_tieba:
                case R.id.shareImg_tieba:
                    Toast.makeText(getApplicationContext(), "分享成功", Toast.LENGTH_SHORT).show();
                    break;

                case R.id.commentText_tieba:
                case R.id.commentImg_tieba:
                    // Opens the input bar for a new first-level comment, so the next send
                    // publishes instead of replying.
                    isReply = false;

                    commentLinear.setVisibility(View.VISIBLE);

                    bottomLinear.setVisibility(View.GONE);

                    onFocusChange(true);

                    break;

                case R.id.praiseText_tieba:
                case R.id.praiseImg_tieba:
                    Toast.makeText(getApplicationContext(), "点赞成功", Toast.LENGTH_SHORT).show();
                    break;

                case R.id.collectionText_tieba:
                    Toast.makeText(getApplicationContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                    break;
                case R.id.tv_pinglun:
                    isReply = false;

                    commentLinear.setVisibility(View.VISIBLE);

                    bottomLinear.setVisibility(View.GONE);

                    onFocusChange(true);
                    break;
                case R.id.commentButton_tieba:

                    // isEditEmply has to run first, because it captures the text into comment and
                    // clears the box before the publish or reply methods read it.
                    if (isEditEmply()) {

                        if (isReply) {

                            replyComment();

                        } else {

                            publishComment();
                        }

                        // The bars are swapped and the keyboard closed only after a non-empty
                        // send.
                        bottomLinear.setVisibility(View.VISIBLE);

                        commentLinear.setVisibility(View.GONE);

                        onFocusChange(false); //关闭软键盘
                    }

                    break;
            }
        }
    };

    /**
     * Has the public void method(View) signature that an android:onClick attribute in a layout
     * requires.
     */
    public void back(View view) {
        finish();
    }

}
