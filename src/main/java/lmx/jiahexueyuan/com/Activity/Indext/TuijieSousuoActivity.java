/*
 * Searches experts and courses by keyword and shows the results in two sections of one screen. A
 * search starts from the typed box (the search button or any editor action) or from one of five
 * preset buttons, whose own label is the keyword. Each search starts two worker threads. One fills
 * up to ten fixed expert rows; the other builds a course list that the inner MyAdapter renders
 * into a ListView. Each worker stores a blocking POST reply in a String field for its source, then
 * issues an asynchronous GET whose callback parses that stored field. Tapping an expert row or a
 * course row opens a detail screen, using ids that the search wrote into the rows' labels.
 */
package lmx.jiahexueyuan.com.Activity.Indext;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import lmx.jiahexueyuan.com.object.shipingfm;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the single click listener for the search button, the five preset buttons and the ten
 * expert rows. All of them reach one switch keyed by view id, so a new clickable view needs both a
 * setOnClickListener call in init and a case in startActivity(View).
 */
public class TuijieSousuoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Free-text query box. Its text is URL-encoded and sent both as nick_name to the expert
     * endpoint and as name to the course endpoint, so one query drives both sections.
     */
    EditText sousuo_edit;

    /**
     * sousuo_butt runs the typed search. Each search_btn_back button runs a search that uses its
     * own visible label as the keyword, so changing a label in the layout changes what that button
     * searches for.
     */
    Button sousuo_butt, search_btn_back1, search_btn_back2, search_btn_back3, search_btn_back4, search_btn_back5;

    /**
     * daoshi1 to daoshi10 are the ten fixed expert rows, shown or hidden one by one per result.
     * lin_daoshi and lin_kecheng are toggled as whole sections for experts and courses when a
     * reply has no usable list.
     */
    LinearLayout daoshi1, daoshi2, daoshi3, daoshi4, daoshi5, daoshi6, daoshi7, daoshi8, daoshi9, daoshi10, lin_daoshi, lin_kecheng;

    /**
     * zj_pic1 to zj_pic5 receive the avatars of results 0 to 4, and ty_pic1 to ty_pic5 those of
     * results 5 to 9, matching rows daoshi1 to daoshi5 and daoshi6 to daoshi10.
     */
    ImageView zj_pic1, zj_pic2, zj_pic3, zj_pic4, zj_pic5, ty_pic1, ty_pic2, ty_pic3, ty_pic4, ty_pic5;

    /**
     * Id and name labels paired with the rows: zj_* hold results 0 to 4 and tuanyuan_* hold
     * results 5 to 9. The id labels also carry state. A search writes expertid into them, and the
     * row click cases later read that text back as the id to open, so the label is the only link
     * between a result and a tap.
     */
    TextView zj_id1, zj_id2, zj_id3, zj_id4, zj_id5, tuanyuan_id1, tuanyuan_id2, tuanyuan_id3, tuanyuan_id4, tuanyuan_id5,
            zj_name1, zj_name2, zj_name3, zj_name4, zj_name5, tuanyuan_name1, tuanyuan_name2, tuanyuan_name3, tuanyuan_name4, tuanyuan_name5;

    /**
     * Replaced on every course search that gets a usable list. The newest adapter to be set is the
     * one the list shows, whichever search it came from.
     */
    MyAdapter myAdapter;

    /**
     * Course results list. It gets a fresh adapter and item click listener from each course search
     * instead of being set up once in init.
     */
    ListView sousuo_kecheng_list;

    /**
     * User id sent as uid on every request. If neither preference file has it, it stays null, and
     * string concatenation then puts the four letters null into the URL.
     */
    String iphone;

    /**
     * Raw POST replies, one field per source. response_sousuo and response_kcsousuo serve the edit
     * box, and response_bt1 to 5 and response_kc1 to 5 serve the preset buttons. Each is written
     * on a worker thread before its GET is sent and is read by that GET's callback. response_qq is
     * read only as a preference default in onCreate.
     */
    String response_sousuo, response_kcsousuo, response_bt1, response_bt2, response_bt3, response_bt4, response_bt5, response_kc1,
            response_kc2, response_kc3, response_kc4, response_kc5, response_qq;

    /**
     * Course id from the most recently tapped list row. The item click listeners write it just
     * before putting it into the Intent under the key id.
     */
    String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init, because every findViewById there looks up views in this layout;
        // called earlier, they would return null.
        setContentView(R.layout.activity_tuijie_sousuo);
        // Lets the content be laid out as if the status bar were absent. The flag does not hide
        // the bar, so the layout has to leave room for it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // 手机号码
        SharedPreferences sharedPreferences = getSharedPreferences("info", MODE_PRIVATE);
        // The default argument is the iphone field itself, which is still null on first creation,
        // so a missing key leaves iphone null rather than empty.
        iphone = sharedPreferences.getString("iphone", iphone);

        // Second source for the user id: when the info file has no phone number, the Three_numbers
        // entry of another preference file is tried. That lookup can also yield null.
        if (iphone == null) {
            SharedPreferences preferences_number = getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
            // The default here is the response_qq field, which is read in this class but given no
            // value anywhere in it.
            iphone = preferences_number.getString("Three_numbers", response_qq);
        }


        // Runs after iphone is resolved. The searches it wires up read iphone only later, when the
        // user triggers them.
        init();
    }

    /**
     * Binds every view field and attaches listeners. No request is sent here; all network work
     * starts from user actions.
     */
    private void init() {
        sousuo_edit = (EditText) findViewById(R.id.sousuo_edit);
        sousuo_butt = (Button) findViewById(R.id.sousuo_butt);

        search_btn_back1 = (Button) findViewById(R.id.search_btn_back1);
        search_btn_back2 = (Button) findViewById(R.id.search_btn_back2);
        search_btn_back3 = (Button) findViewById(R.id.search_btn_back3);
        search_btn_back4 = (Button) findViewById(R.id.search_btn_back4);
        search_btn_back5 = (Button) findViewById(R.id.search_btn_back5);

        // 导师线性布局
        daoshi1 = (LinearLayout) findViewById(R.id.daoshi1);
        daoshi2 = (LinearLayout) findViewById(R.id.daoshi2);
        daoshi3 = (LinearLayout) findViewById(R.id.daoshi3);
        daoshi4 = (LinearLayout) findViewById(R.id.daoshi4);
        daoshi5 = (LinearLayout) findViewById(R.id.daoshi5);
        daoshi6 = (LinearLayout) findViewById(R.id.daoshi6);
        daoshi7 = (LinearLayout) findViewById(R.id.daoshi7);
        daoshi8 = (LinearLayout) findViewById(R.id.daoshi8);
        daoshi9 = (LinearLayout) findViewById(R.id.daoshi9);
        daoshi10 = (LinearLayout) findViewById(R.id.daoshi10);


        // Avatar views for results 0 to 4; ty_pic1 to ty_pic5 below take results 5 to 9.
        zj_pic1 = (ImageView) findViewById(R.id.zj_pic1);
        zj_pic2 = (ImageView) findViewById(R.id.zj_pic2);
        zj_pic3 = (ImageView) findViewById(R.id.zj_pic3);
        zj_pic4 = (ImageView) findViewById(R.id.zj_pic4);
        zj_pic5 = (ImageView) findViewById(R.id.zj_pic5);

        ty_pic1 = (ImageView) findViewById(R.id.ty_pic1);
        ty_pic2 = (ImageView) findViewById(R.id.ty_pic2);
        ty_pic3 = (ImageView) findViewById(R.id.ty_pic3);
        ty_pic4 = (ImageView) findViewById(R.id.ty_pic4);
        ty_pic5 = (ImageView) findViewById(R.id.ty_pic5);

        // Id labels whose text the row click cases read back. They must be bound before any search
        // callback writes into them.
        zj_id1 = (TextView) findViewById(R.id.zj_id1);
        zj_id2 = (TextView) findViewById(R.id.zj_id2);
        zj_id3 = (TextView) findViewById(R.id.zj_id3);
        zj_id4 = (TextView) findViewById(R.id.zj_id4);
        zj_id5 = (TextView) findViewById(R.id.zj_id5);
        tuanyuan_id1 = (TextView) findViewById(R.id.tuanyuan_id1);
        tuanyuan_id2 = (TextView) findViewById(R.id.tuanyuan_id2);
        tuanyuan_id3 = (TextView) findViewById(R.id.tuanyuan_id3);
        tuanyuan_id4 = (TextView) findViewById(R.id.tuanyuan_id4);
        tuanyuan_id5 = (TextView) findViewById(R.id.tuanyuan_id5);

        zj_name1 = (TextView) findViewById(R.id.zj_name1);
        zj_name2 = (TextView) findViewById(R.id.zj_name2);
        zj_name3 = (TextView) findViewById(R.id.zj_name3);
        zj_name4 = (TextView) findViewById(R.id.zj_name4);
        zj_name5 = (TextView) findViewById(R.id.zj_name5);
        tuanyuan_name1 = (TextView) findViewById(R.id.tuanyuan_name1);
        tuanyuan_name2 = (TextView) findViewById(R.id.tuanyuan_name2);
        tuanyuan_name3 = (TextView) findViewById(R.id.tuanyuan_name3);
        tuanyuan_name4 = (TextView) findViewById(R.id.tuanyuan_name4);
        tuanyuan_name5 = (TextView) findViewById(R.id.tuanyuan_name5);


        // All ten rows share this activity as listener; the switch in startActivity(View) tells
        // them apart by view id.
        daoshi1.setOnClickListener(this);
        daoshi2.setOnClickListener(this);
        daoshi3.setOnClickListener(this);
        daoshi4.setOnClickListener(this);
        daoshi5.setOnClickListener(this);

        daoshi6.setOnClickListener(this);
        daoshi7.setOnClickListener(this);
        daoshi8.setOnClickListener(this);
        daoshi9.setOnClickListener(this);
        daoshi10.setOnClickListener(this);

        // Bound here but given an adapter only when a course search succeeds, so it starts empty.
        sousuo_kecheng_list = (ListView) findViewById(R.id.sousuo_kecheng_list);

        lin_daoshi = (LinearLayout) findViewById(R.id.lin_daoshi);
        lin_kecheng = (LinearLayout) findViewById(R.id.lin_kecheng);

        // Fires for every editor action, whatever its action id, so submitting from the keyboard
        // behaves like pressing sousuo_butt.
        sousuo_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The expert and course searches run on separate threads, so their results may
                // arrive in either order. Each callback touches only its own section, so the order
                // does not matter.
                searchExpertsFromEdit();
                searchCoursesFromEdit();

                // Returning false leaves the action unconsumed, so the editor's default handling
                // of the action still runs after both searches start.
                return false;
            }
        });

        // The five preset buttons share the listener; which label becomes the keyword is decided
        // by the id case in the switch.
        search_btn_back1.setOnClickListener(this);
        search_btn_back2.setOnClickListener(this);
        search_btn_back3.setOnClickListener(this);
        search_btn_back4.setOnClickListener(this);
        search_btn_back5.setOnClickListener(this);

        // The explicit search button runs the same pair of methods as the editor action.
        sousuo_butt.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Hands off to the private overload below. Java chooses it over
        // Activity.startActivity(Intent) because the argument is a View.
        startActivity(view);
    }

    // 各种点击事件
    private void startActivity(View view) {
        // Preset button n always pairs searchExpertsButtonn with searchCoursesButtonn, so both
        // sections search with the same label. The row cases launch the expert detail screen
        // instead.
        switch (view.getId()) {
            // The typed search reads sousuo_edit at the moment each worker thread runs, not when
            // the click arrives.
            case R.id.sousuo_butt:
                searchExpertsFromEdit();
                searchCoursesFromEdit();
                break;
            case R.id.search_btn_back1:
                searchExpertsButton1();
                searchCoursesButton1();
                break;
            case R.id.search_btn_back2:
                searchExpertsButton2();
                searchCoursesButton2();
                break;

            case R.id.search_btn_back3:
                searchExpertsButton3();
                searchCoursesButton3();
                break;

            case R.id.search_btn_back4:
                searchExpertsButton4();
                searchCoursesButton4();

                break;

            case R.id.search_btn_back5:
                searchExpertsButton5();
                searchCoursesButton5();
                break;

            case R.id.daoshi1:
                // Debug output only; it does not affect navigation.
                System.out.println("lmx");
                // Looks the label up again instead of using the zj_id1 field; both refer to the
                // same view. Its text is what the last expert search wrote there, or the layout's
                // initial text if no search has filled it yet.
                TextView zj_ids1 = (TextView) findViewById(R.id.zj_id1);
                String zjid1 = zj_ids1.getText().toString();
                Intent intent = new Intent();
                // The detail screen receives the id under the key zjid; all ten row cases use this
                // same key.
                intent.putExtra("zjid", zjid1);
                intent.setClass(this, TuijiezjxiangqingActivity.class);
                // Resolves to Activity.startActivity(Intent), not to the View overload this switch
                // sits in, so the call does not recurse.
                startActivity(intent);
                break;

            case R.id.daoshi2:
                // Rows daoshi2 to daoshi5 repeat the pattern with zj_id2 to zj_id5, matching
                // result indices 1 to 4.
                TextView zj_ids2 = (TextView) findViewById(R.id.zj_id2);
                String zjid2 = zj_ids2.getText().toString();
                Intent intent2 = new Intent();
                intent2.putExtra("zjid", zjid2);
                intent2.setClass(this, TuijiezjxiangqingActivity.class);
                startActivity(intent2);
                break;

            case R.id.daoshi3:
                TextView zj_ids3 = (TextView) findViewById(R.id.zj_id3);
                String zjid3 = zj_ids3.getText().toString();
                Intent intent3 = new Intent();
                intent3.putExtra("zjid", zjid3);
                intent3.setClass(this, TuijiezjxiangqingActivity.class);
                startActivity(intent3);
                break;

            case R.id.daoshi4:
                TextView zj_ids4 = (TextView) findViewById(R.id.zj_id4);
                String zjid4 = zj_ids4.getText().toString();
                Intent intent4 = new Intent();
                intent4.putExtra("zjid", zjid4);
                intent4.setClass(this, TuijiezjxiangqingActivity.class);
                startActivity(intent4);
                break;
            case R.id.daoshi5:
                TextView zj_ids5 = (TextView) findViewById(R.id.zj_id5);
                String zjid5 = zj_ids5.getText().toString();
                Intent intent5 = new Intent();
                intent5.putExtra("zjid", zjid5);
                intent5.setClass(this, TuijiezjxiangqingActivity.class);
                startActivity(intent5);
                break;

            case R.id.daoshi6:
                // From daoshi6 on, the id comes from the tuanyuan_id labels. Row daoshi6 reads
                // tuanyuan_id1, which holds the result at index 5, and so on up to daoshi10 and
                // index 9.
                TextView zj_ids6 = (TextView) findViewById(R.id.tuanyuan_id1);
                String zjid6 = zj_ids6.getText().toString();
                Intent intent6 = new Intent();
                intent6.putExtra("zjid", zjid6);
                intent6.setClass(this, TuijiezjxiangqingActivity.class);
                startActivity(intent6);
                break;
            case R.id.daoshi7:
                TextView zj_ids7 = (TextView) findViewById(R.id.tuanyuan_id2);
                String zjid7 = zj_ids7.getText().toString();
                Intent intent7 = new Intent();
                intent7.putExtra("zjid", zjid7);
                intent7.setClass(this, TuijiezjxiangqingActivity.class);
                startActivity(intent7);
                break;
            case R.id.daoshi8:
                TextView zj_ids8 = (TextView) findViewById(R.id.tuanyuan_id3);
                String zjid8 = zj_ids8.getText().toString();
                Intent intent8 = new Intent();
                intent8.putExtra("zjid", zjid8);
                intent8.setClass(this, TuijiezjxiangqingActivity.class);
                startActivity(intent8);
                break;
            case R.id.daoshi9:
                TextView zj_ids9 = (TextView) findViewById(R.id.tuanyuan_id4);
                String zjid9 = zj_ids9.getText().toString();
                Intent intent9 = new Intent();
                intent9.putExtra("zjid", zjid9);
                intent9.setClass(this, TuijiezjxiangqingActivity.class);
                startActivity(intent9);
                break;
            case R.id.daoshi10:
                // Last row: daoshi10 reads tuanyuan_id5, which a search fills only when the reply
                // has at least ten items.
                TextView zj_ids10 = (TextView) findViewById(R.id.tuanyuan_id5);
                String zjid10 = zj_ids10.getText().toString();
                Intent intent10 = new Intent();
                intent10.putExtra("zjid", zjid10);
                intent10.setClass(this, TuijiezjxiangqingActivity.class);
                startActivity(intent10);
                break;

            // Any other view id does nothing.
            default:
                break;
        }
    }


    // 搜索专家项目启动线程
    private void searchExpertsButton1() {

        // Searches experts using the first preset button's label and fills the expert rows. Every
        // click starts a new thread, so repeated clicks send repeated requests. The blocking POST
        // runs here, off the UI thread.
        new Thread() {
            public void run() {

                // The label is read on the worker thread and then URL-encoded. For example, a
                // label a b&c becomes a+b%26c, so spaces and ampersands cannot break the parameter
                // string.
                String search_bt1 = encodeParam(search_btn_back1.getText().toString());

                // Blocking POST whose reply is stored in response_bt1 before the GET below is
                // issued, since both run in order on this thread. The parameter string begins with
                // & and asks for page 1 with showLine=5, and uid carries the id resolved in
                // onCreate.
                response_bt1 = GetPostUtil.sendPost(Contants.ME_SOUSOUZJ, "&nick_name=" + search_bt1 + "&showLine=5&pageNo=1&uid=" + iphone);
                // Logs the equivalent GET URL for debugging; nothing reads this output.
                System.out.println("请求的数据77:" + Contants.ME_SOUSOUZJ + "&nick_name=" + search_bt1 + "&showLine=5&pageNo=1&uid=" + iphone);

                try {

                    // The GET goes to the same endpoint with the same parameters as the POST. Its
                    // callback ignores the response argument and parses response_bt1, so what the
                    // rows show is the POST reply, and the GET decides only when the update
                    // happens.
                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUZJ + "&nick_name=" + search_bt1 + "&showLine=5&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        // Failures of the GET are dropped. The rows keep whatever the previous
                        // search left in them.
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_bt1);

                                // getString throws if list is absent. A list that is JSON null
                                // comes back as the text null, which is 4 characters and fails the
                                // check below.
                                String lists = jsonObject.getString("list");
                                System.out.println("list==:" + lists);
                                // Tests the length of the raw text, not the number of items. An
                                // empty array [] is 2 characters and fails the > 10 test, so the
                                // section is hidden. One item that carries the pic, nick_name and
                                // expertid keys this code reads is already longer than 10
                                // characters.
                                if (lists.length() > 10) {
                                    // Hides all ten rows before any is filled, so rows left from
                                    // an earlier, longer result disappear. For example, after a
                                    // 7-result search, a 3-result search leaves only daoshi1 to
                                    // daoshi3 visible.
                                    hideExpertRows();

                                    // Shows the section, which an earlier empty reply may have
                                    // hidden. The individual rows become visible inside the loop.
                                    lin_daoshi.setVisibility(View.VISIBLE);
                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    // Index j picks the slot: 0 to 4 fill daoshi1 to daoshi5
                                    // through the zj_* views, and 5 to 9 fill daoshi6 to daoshi10
                                    // through the ty_* and tuanyuan_* views. Items at index 10 or
                                    // higher match no branch and are skipped, so at most ten
                                    // experts appear.
                                    for (int j = 0; j < jsonArrays.length(); j++) {
                                        // The cast expects every element to be an object. A
                                        // different element type throws, the loop stops, and rows
                                        // filled before it stay visible.
                                        JSONObject jsonObject1 = (JSONObject) jsonArrays.get(j);
                                        System.out.println("长度==" + jsonArrays.length());
                                        // The row is made visible before its fields are read, so
                                        // if pic, nick_name or expertid is missing, the throw
                                        // leaves a visible row that still shows the labels of an
                                        // earlier search.
                                        if (j == 0) {
                                            daoshi1.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            System.out.println("专家头像==" + mImageUris);
                                            // The image URL is handed to ImageLoader, which loads
                                            // it into zj_pic1 without blocking this callback.
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic1);
                                            zj_name1.setText(jsonObject1.getString("nick_name"));
                                            // The id goes into the label that the daoshi1 click
                                            // case reads back, and this write is what makes
                                            // tapping the row open this expert.
                                            zj_id1.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 1) {
                                            daoshi2.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic2);
                                            zj_name2.setText(jsonObject1.getString("nick_name"));
                                            zj_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 2) {
                                            daoshi3.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic3);
                                            zj_name3.setText(jsonObject1.getString("nick_name"));
                                            zj_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 3) {
                                            daoshi4.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic4);
                                            zj_name4.setText(jsonObject1.getString("nick_name"));
                                            zj_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 4) {
                                            daoshi5.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic5);
                                            zj_name5.setText(jsonObject1.getString("nick_name"));
                                            zj_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                        // Index 5 is the first result placed in the second group
                                        // of rows, daoshi6 with ty_pic1 and the tuanyuan_*1
                                        // labels.
                                        if (j == 5) {
                                            daoshi6.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic1);
                                            tuanyuan_name1.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id1.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 6) {
                                            daoshi7.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic2);
                                            tuanyuan_name2.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 7) {
                                            daoshi8.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic3);
                                            tuanyuan_name3.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 8) {
                                            daoshi9.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic4);
                                            tuanyuan_name4.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        // Index 9 is the last slot. The reply must hold at least
                                        // ten items for daoshi10 to be shown.
                                        if (j == 9) {
                                            daoshi10.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic5);
                                            tuanyuan_name5.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                    }

                                } else {
                                    // A short or empty list hides the whole expert section. The
                                    // rows inside keep their old visibility and text until the
                                    // next search that passes the check.
                                    lin_daoshi.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                // Parse failures are logged only; no message reaches the user, and
                                // the section stays as it was.
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    // Catches failures while issuing the GET. The POST has already completed by
                    // this point.
                    e.printStackTrace();
                }

                // Thread.run with no Runnable target does nothing, so this call has no effect.
                super.run();
            }

        }.start();
    }

    /**
     * Course search for the first preset button. It follows the same POST-then-GET sequence as the
     * expert search, keeps the reply in response_kc1 and replaces the list adapter when the reply
     * has items.
     */
    private void searchCoursesButton1() {
        // 搜索课程项目启动线程

        new Thread() {
            public void run() {

                // Same encoding as the expert search. The keyword is read here separately, so a
                // label changed between the two threads' starts could differ between the sections.
                String search_bt1 = encodeParam(search_btn_back1.getText().toString());

                // The course endpoint takes the keyword as name, not nick_name, with page 1 and
                // showLine=5.
                response_kc1 = GetPostUtil.sendPost(Contants.ME_SOUSOUKC, "&name=" + search_bt1 + "&showLine=5&pageNo=1&uid=" + iphone);
                System.out.println("请求的数据88:" + Contants.ME_SOUSOUKC + "&name=" + search_bt1 + "&showLine=5&pageNo=1&uid=" + iphone);

                // A fresh list for each search, captured by the callback, so results never build
                // up across searches. It is filled only inside the callback.
                List<shipingfm> lie_lists = new ArrayList<shipingfm>();

                try {

                    // As in the expert search, the callback parses the stored response_kc1 instead
                    // of its own response argument.
                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUKC + "&name=" + search_bt1 + "&showLine=5&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役s？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_kc1);

                                // The same > 10 character test as the expert search, applied to
                                // the raw list text; an empty array [] hides the course section.
                                String lists = jsonObject.getString("list");
                                System.out.println("list2==:" + lists);
                                if (lists.length() > 10) {

                                    // The section is shown before parsing. If an item then throws,
                                    // the section stays visible with the previous adapter's rows.
                                    lin_kecheng.setVisibility(View.VISIBLE);
                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    // Every item is kept. Unlike the expert rows there is no
                                    // ten-item limit, because the ListView grows with the list.
                                    for (int i = 0; i < jsonArrays.length(); i++) {
                                        JSONObject jsonObject2 = (JSONObject) jsonArrays.get(i);
                                        System.out.println("长度==" + jsonArrays.length());
                                        // One shipingfm per item. Every key read below is
                                        // required: a missing one throws, the catch skips the
                                        // adapter swap, and the list keeps the previous search's
                                        // rows.
                                        shipingfm spf = new shipingfm();
                                        spf.setPic(jsonObject2.getString("pic"));
                                        spf.setGoumai(jsonObject2.getString("yn_buy"));
                                        // work is the media-type flag that MyAdapter checks: the
                                        // value 1 gives the label 视屏, any other value gives FM.
                                        spf.setShiping(jsonObject2.getString("work"));
                                        spf.setBiaoti(jsonObject2.getString("name"));
                                        spf.setName(jsonObject2.getString("nick_name"));
                                        // id is what the row click later sends on, by way of the
                                        // list_sp_id label that getView fills.
                                        spf.setId(jsonObject2.getString("id"));
                                        spf.setEid(jsonObject2.getString("expertid"));
                                        spf.setShijian(jsonObject2.getString("add_datetime"));
                                        // Display strings are built here rather than in the
                                        // adapter. For example, play_number 12 becomes 12次观看.
                                        spf.setGuankanshu(jsonObject2.getString("play_number") + "次观看");
                                        // For example, money 9.9 becomes ￥9.9; MyAdapter shows the
                                        // string exactly as built.
                                        spf.setMoney("￥" + jsonObject2.getString("money"));

                                        System.out.println("标题:" + jsonObject2.getString("pic"));
                                        // Items keep the reply's order, which is the order the
                                        // ListView shows them in.
                                        lie_lists.add(spf);

                                    }
                                    // Each course search swaps in a new adapter rather than
                                    // updating the old one. If two searches overlap, the adapter
                                    // set last stays on screen.
                                    myAdapter = new MyAdapter(TuijieSousuoActivity.this, lie_lists);

                                    sousuo_kecheng_list.setAdapter(myAdapter);
                                    // The listener is set again on every successful search with
                                    // the same behaviour, replacing the previous one.
                                    sousuo_kecheng_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int Position, long l) {
                                            // Reads the course id from the tapped row's list_sp_id
                                            // label, which getView fills from the item, rather
                                            // than indexing the list with Position.
                                            TextView liu = (TextView) view.findViewById(R.id.list_sp_id);
                                            value = liu.getText().toString();

                                            Intent intent = new Intent();

                                            intent.putExtra("id", value);
                                            // fms carries the row's media label text, 视屏 or FM as
                                            // set by getView, not the raw work value.
                                            intent.putExtra("fms", ((TextView) view.findViewById(R.id.sp_or_fm)).getText().toString());

                                            // Opens Goumaizhuanlan with the id and fms extras.
                                            intent.setClass(TuijieSousuoActivity.this, Goumaizhuanlan.class);

                                            startActivity(intent);

                                        }
                                    });
                                } else {
                                    // When the list is unusable the section is hidden, but the
                                    // adapter from the previous search stays on the ListView.
                                    lin_kecheng.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {

                                e.printStackTrace();

                            }
                        }
                    });
                } catch (Exception e) {
                    // Catches failures while issuing the GET; by this point the POST reply is
                    // already stored in response_kc1.
                    e.printStackTrace();
                }


                // No effect, because the anonymous Thread has no Runnable target.
                super.run();
            }
        }.start();

    }


    /**
     * Expert search for the second preset button. The flow is the same as for button 1, with the
     * reply kept in response_bt2 and the label read from search_btn_back2.
     */
    private void searchExpertsButton2() {

        new Thread() {
            public void run() {

                // The second button's label, encoded for the query the same way as the others.
                String search_bt2 = encodeParam(search_btn_back2.getText().toString());


                // Asks for five experts per page, like the other expert searches; only this
                // button's course search asks for ten.
                response_bt2 = GetPostUtil.sendPost(Contants.ME_SOUSOUZJ, "&nick_name=" + search_bt2 + "&showLine=5&pageNo=1&uid=" + iphone);
                System.out.println("请求的数据77:" + Contants.ME_SOUSOUZJ + "&nick_name=" + search_bt2 + "&showLine=5&pageNo=1&uid=" + iphone);

                try {

                    // The callback below parses response_bt2, already assigned by the POST above
                    // on this same thread.
                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUZJ + "&nick_name=" + search_bt2 + "&showLine=5&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_bt2);

                                String lists = jsonObject.getString("list");
                                System.out.println("list==:" + lists);

                                // Raw text length check: for example [] is hidden, while any item
                                // with the keys read below passes.
                                if (lists.length() > 10) {
                                    // Rows are cleared here, but in this method lin_daoshi is made
                                    // visible only when index 0 is placed, not before the loop.
                                    hideExpertRows();
                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    for (int j = 0; j < jsonArrays.length(); j++) {
                                        JSONObject jsonObject1 = (JSONObject) jsonArrays.get(j);
                                        System.out.println("长度==" + jsonArrays.length());
                                        if (j == 0) {
                                            // Shows the section when the first result is placed.
                                            // If element 0 is not an object, the cast above throws
                                            // before this line and the section stays as it was.
                                            lin_daoshi.setVisibility(View.VISIBLE);
                                            daoshi1.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");

                                            // Debug log of the first avatar URL.
                                            System.out.println("专家头像--" + jsonObject1.getString("pic"));
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic1);
                                            zj_name1.setText(jsonObject1.getString("nick_name"));
                                            zj_id1.setText(jsonObject1.getString("expertid"));

                                        }
                                        if (j == 1) {
                                            daoshi2.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic2);
                                            zj_name2.setText(jsonObject1.getString("nick_name"));
                                            zj_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 2) {
                                            daoshi3.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic3);
                                            zj_name3.setText(jsonObject1.getString("nick_name"));
                                            zj_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 3) {
                                            daoshi4.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic4);
                                            zj_name4.setText(jsonObject1.getString("nick_name"));
                                            zj_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 4) {
                                            daoshi5.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic5);
                                            zj_name5.setText(jsonObject1.getString("nick_name"));
                                            zj_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                        // Index 5 moves on to the second group: daoshi6 with
                                        // ty_pic1 and the tuanyuan_*1 labels.
                                        if (j == 5) {
                                            daoshi6.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic1);
                                            tuanyuan_name1.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id1.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 6) {
                                            daoshi7.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic2);
                                            tuanyuan_name2.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 7) {
                                            daoshi8.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic3);
                                            tuanyuan_name3.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 8) {
                                            daoshi9.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic4);
                                            tuanyuan_name4.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 9) {
                                            daoshi10.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic5);
                                            tuanyuan_name5.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                    }

                                } else {
                                    // Hides the expert section; the rows inside keep the state
                                    // from the last search that passed the length check.
                                    lin_daoshi.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    // Only failures while issuing the GET reach this catch; JSON problems are
                    // caught inside the callback.
                    e.printStackTrace();
                }

                // No effect, because the anonymous Thread has no Runnable target.
                super.run();
            }

        }.start();
    }

    /**
     * Course search for the second preset button, with the reply kept in response_kc2.
     */
    private void searchCoursesButton2() {
        // 搜索课程项目启动线程

        new Thread() {
            public void run() {

                // Keyword for this course search, read again from the second button's label on
                // this thread.
                String search_bt2 = encodeParam(search_btn_back2.getText().toString());


                // showLine=10 asks for up to ten courses, where every other search asks for five.
                // The ListView has no fixed slots, so every returned item is listed.
                response_kc2 = GetPostUtil.sendPost(Contants.ME_SOUSOUKC, "&name=" + search_bt2 + "&showLine=10&pageNo=1&uid=" + iphone);
                System.out.println("请求的数据88:" + Contants.ME_SOUSOUKC + "&name=" + search_bt2 + "&showLine=10&pageNo=1&uid=" + iphone);

                List<shipingfm> lie_lists = new ArrayList<shipingfm>();

                try {

                    // The GET must carry the same showLine=10 as the POST only for the logged URL
                    // to match; the data shown still comes from response_kc2.
                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUKC + "&name=" + search_bt2 + "&showLine=10&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役s？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_kc2);

                                // Missing list key or non-JSON reply throws, and the catch below
                                // leaves the previous list in place.
                                String lists = jsonObject.getString("list");
                                System.out.println("list2==:" + lists);
                                // Same 10-character test; a reply whose list is the text null or
                                // [] hides the section.
                                if (lists.length() > 10) {

                                    lin_kecheng.setVisibility(View.VISIBLE);
                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    for (int i = 0; i < jsonArrays.length(); i++) {
                                        JSONObject jsonObject2 = (JSONObject) jsonArrays.get(i);
                                        System.out.println("长度==" + jsonArrays.length());
                                        shipingfm spf = new shipingfm();
                                        spf.setPic(jsonObject2.getString("pic"));
                                        spf.setGoumai(jsonObject2.getString("yn_buy"));
                                        spf.setShiping(jsonObject2.getString("work"));
                                        spf.setBiaoti(jsonObject2.getString("name"));
                                        spf.setName(jsonObject2.getString("nick_name"));
                                        spf.setId(jsonObject2.getString("id"));
                                        spf.setEid(jsonObject2.getString("expertid"));
                                        spf.setShijian(jsonObject2.getString("add_datetime"));
                                        // Same formatting as the other course searches: the play
                                        // count gets the 次观看 suffix.
                                        spf.setGuankanshu(jsonObject2.getString("play_number") + "次观看");
                                        // The ￥ prefix is added here, so the adapter needs no
                                        // currency logic.
                                        spf.setMoney("￥" + jsonObject2.getString("money"));

                                        System.out.println("标题:" + jsonObject2.getString("pic"));
                                        lie_lists.add(spf);

                                    }
                                    // Overwrites myAdapter even if another search set its own
                                    // adapter moments before; the list shows whichever is set
                                    // last.
                                    myAdapter = new MyAdapter(TuijieSousuoActivity.this, lie_lists);

                                    sousuo_kecheng_list.setAdapter(myAdapter);
                                    // The click behaviour is the same for all course searches: the
                                    // id and media label are read from the tapped row.
                                    sousuo_kecheng_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int Position, long l) {
                                            TextView liu = (TextView) view.findViewById(R.id.list_sp_id);
                                            value = liu.getText().toString();

                                            Intent intent = new Intent();

                                            intent.putExtra("id", value);
                                            intent.putExtra("fms", ((TextView) view.findViewById(R.id.sp_or_fm)).getText().toString());

                                            intent.setClass(TuijieSousuoActivity.this, Goumaizhuanlan.class);

                                            startActivity(intent);

                                        }
                                    });
                                } else {
                                    // No usable list hides the course section; the old adapter
                                    // stays attached to the ListView.
                                    lin_kecheng.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {

                                e.printStackTrace();

                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No effect, because the anonymous Thread has no Runnable target.
                super.run();
            }

        }.start();
    }


    /**
     * Expert search for the third preset button, with the reply kept in response_bt3.
     */
    private void searchExpertsButton3() {

        new Thread() {
            public void run() {

                // Third button's label, URL-encoded, for example a b&c to a+b%26c.
                String search_bt3 = encodeParam(search_btn_back3.getText().toString());

                // Blocking POST for page 1 with five lines; its result is stored before the GET is
                // issued.
                response_bt3 = GetPostUtil.sendPost(Contants.ME_SOUSOUZJ, "&nick_name=" + search_bt3 + "&showLine=5&pageNo=1&uid=" + iphone);
                System.out.println("请求的数据77:" + Contants.ME_SOUSOUZJ + "&nick_name=" + search_bt3 + "&showLine=5&pageNo=1&uid=" + iphone);

                try {

                    // The callback reads response_bt3, not its own argument, as in the other
                    // expert searches.
                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUZJ + "&nick_name=" + search_bt3 + "&showLine=5&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_bt3);

                                // A missing list key throws here, and the catch below leaves the
                                // rows untouched.
                                String lists = jsonObject.getString("list");
                                System.out.println("list==:" + lists);
                                if (lists.length() > 10) {
                                    // Here the section is shown before the rows are cleared; both
                                    // steps run before the loop, so the result on screen is the
                                    // same as in the other orderings.
                                    lin_daoshi.setVisibility(View.VISIBLE);
                                    // Clears rows left from a previous, longer result before the
                                    // loop fills the new ones.
                                    hideExpertRows();
                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    // Same slot mapping: j from 0 to 4 goes to the zj_* views and
                                    // j from 5 to 9 goes to the ty_* and tuanyuan_* views; later
                                    // items are skipped.
                                    for (int j = 0; j < jsonArrays.length(); j++) {
                                        JSONObject jsonObject1 = (JSONObject) jsonArrays.get(j);
                                        System.out.println("长度2==" + jsonArrays.length());
                                        if (j == 0) {
                                            daoshi1.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic1);
                                            zj_name1.setText(jsonObject1.getString("nick_name"));
                                            zj_id1.setText(jsonObject1.getString("expertid"));

                                        }
                                        if (j == 1) {
                                            daoshi2.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic2);
                                            zj_name2.setText(jsonObject1.getString("nick_name"));
                                            zj_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 2) {
                                            daoshi3.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic3);
                                            zj_name3.setText(jsonObject1.getString("nick_name"));
                                            zj_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 3) {
                                            daoshi4.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic4);
                                            zj_name4.setText(jsonObject1.getString("nick_name"));
                                            zj_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 4) {
                                            daoshi5.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic5);
                                            zj_name5.setText(jsonObject1.getString("nick_name"));
                                            zj_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 5) {
                                            daoshi6.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic1);
                                            tuanyuan_name1.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id1.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 6) {
                                            daoshi7.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic2);
                                            tuanyuan_name2.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 7) {
                                            daoshi8.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic3);
                                            tuanyuan_name3.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 8) {
                                            daoshi9.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic4);
                                            tuanyuan_name4.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 9) {
                                            daoshi10.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic5);
                                            tuanyuan_name5.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                    }

                                } else {
                                    // A short list hides the section without clearing the rows'
                                    // labels, so their ids remain until the next successful search
                                    // overwrites them.
                                    lin_daoshi.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No effect, because the anonymous Thread has no Runnable target.
                super.run();
            }

        }.start();
    }


    /**
     * Course search for the third preset button, with the reply kept in response_kc3.
     */
    private void searchCoursesButton3() {
        // 搜索课程项目启动线程

        new Thread() {
            public void run() {

                // Read from the third button's label; the expert thread for the same click reads
                // it independently.
                String search_bt3 = encodeParam(search_btn_back3.getText().toString());


                // Five courses on page 1, sent as name.
                response_kc3 = GetPostUtil.sendPost(Contants.ME_SOUSOUKC, "&name=" + search_bt3 + "&showLine=5&pageNo=1&uid=" + iphone);
                System.out.println("请求的数据88:" + Contants.ME_SOUSOUKC + "&name=" + search_bt3 + "&showLine=5&pageNo=1&uid=" + iphone);

                // New list for this search only; the adapter built from it is never given new
                // items later.
                List<shipingfm> lie_lists = new ArrayList<shipingfm>();

                try {

                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUKC + "&name=" + search_bt3 + "&showLine=5&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役s？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_kc3);

                                String lists = jsonObject.getString("list");
                                System.out.println("list2==:" + lists);
                                // For example, a list text of [] is 2 characters and hides the
                                // section; one full item passes.
                                if (lists.length() > 10) {

                                    lin_kecheng.setVisibility(View.VISIBLE);
                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    for (int i = 0; i < jsonArrays.length(); i++) {
                                        JSONObject jsonObject2 = (JSONObject) jsonArrays.get(i);
                                        System.out.println("长度==" + jsonArrays.length());
                                        shipingfm spf = new shipingfm();
                                        spf.setPic(jsonObject2.getString("pic"));
                                        spf.setGoumai(jsonObject2.getString("yn_buy"));
                                        spf.setShiping(jsonObject2.getString("work"));
                                        spf.setBiaoti(jsonObject2.getString("name"));
                                        spf.setName(jsonObject2.getString("nick_name"));
                                        spf.setId(jsonObject2.getString("id"));
                                        spf.setEid(jsonObject2.getString("expertid"));
                                        spf.setShijian(jsonObject2.getString("add_datetime"));
                                        spf.setGuankanshu(jsonObject2.getString("play_number") + "次观看");
                                        spf.setMoney("￥" + jsonObject2.getString("money"));

                                        // Debug log of the course title.
                                        System.out.println("标题:" + jsonObject2.getString("name"));
                                        lie_lists.add(spf);

                                    }
                                    // Replaces the list's adapter with the results of this search.
                                    myAdapter = new MyAdapter(TuijieSousuoActivity.this, lie_lists);

                                    sousuo_kecheng_list.setAdapter(myAdapter);
                                    // Same row click behaviour as the other course searches: the
                                    // list_sp_id and sp_or_fm texts become the id and fms extras.
                                    sousuo_kecheng_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int Position, long l) {
                                            TextView liu = (TextView) view.findViewById(R.id.list_sp_id);
                                            value = liu.getText().toString();

                                            Intent intent = new Intent();

                                            intent.putExtra("id", value);
                                            intent.putExtra("fms", ((TextView) view.findViewById(R.id.sp_or_fm)).getText().toString());

                                            intent.setClass(TuijieSousuoActivity.this, Goumaizhuanlan.class);

                                            startActivity(intent);

                                        }
                                    });
                                } else {
                                    // Hides the course section and leaves the previous adapter
                                    // attached.
                                    lin_kecheng.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {

                                e.printStackTrace();

                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No effect, because the anonymous Thread has no Runnable target.
                super.run();
            }

        }.start();

    }


    /**
     * Expert search for the fourth preset button, with the reply kept in response_bt4.
     */
    private void searchExpertsButton4() {

        new Thread() {
            public void run() {

                // Fourth button's label, encoded as UTF-8 form data.
                String search_bt4 = encodeParam(search_btn_back4.getText().toString());

                // Blocking POST whose reply the GET callback below reads back from response_bt4.
                response_bt4 = GetPostUtil.sendPost(Contants.ME_SOUSOUZJ, "&nick_name=" + search_bt4 + "&showLine=5&pageNo=1&uid=" + iphone);
                System.out.println("请求的数据77:" + Contants.ME_SOUSOUZJ + "&nick_name=" + search_bt4 + "&showLine=5&pageNo=1&uid=" + iphone);

                try {

                    // Same endpoint and parameters as the POST; the GET response argument is not
                    // used.
                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUZJ + "&nick_name=" + search_bt4 + "&showLine=5&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_bt4);

                                // getString needs the list key; its absence throws and leaves the
                                // section unchanged.
                                String lists = jsonObject.getString("list");
                                System.out.println("list==:" + lists);

                                // Tests text length, not item count, like every search in this
                                // class.
                                if (lists.length() > 10) {
                                    // Rows are hidden before the section is shown, so the old rows
                                    // never appear inside the newly shown section.
                                    hideExpertRows();

                                    lin_daoshi.setVisibility(View.VISIBLE);

                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    // At most ten items map to rows; index 10 and above match no
                                    // branch.
                                    for (int j = 0; j < jsonArrays.length(); j++) {
                                        JSONObject jsonObject1 = (JSONObject) jsonArrays.get(j);
                                        System.out.println("长度==" + jsonArrays.length());
                                        if (j == 0) {
                                            daoshi1.setVisibility(View.VISIBLE);
                                            // Sets the section visible again for the first item;
                                            // the step before the loop has already shown it.
                                            lin_daoshi.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic1);
                                            zj_name1.setText(jsonObject1.getString("nick_name"));
                                            zj_id1.setText(jsonObject1.getString("expertid"));

                                        }
                                        if (j == 1) {
                                            daoshi2.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic2);
                                            zj_name2.setText(jsonObject1.getString("nick_name"));
                                            zj_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 2) {
                                            daoshi3.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic3);
                                            zj_name3.setText(jsonObject1.getString("nick_name"));
                                            zj_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 3) {
                                            daoshi4.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic4);
                                            zj_name4.setText(jsonObject1.getString("nick_name"));
                                            zj_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 4) {
                                            daoshi5.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic5);
                                            zj_name5.setText(jsonObject1.getString("nick_name"));
                                            zj_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                        // Index 5 starts the tuanyuan_* group, daoshi6 to
                                        // daoshi10.
                                        if (j == 5) {
                                            daoshi6.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic1);
                                            tuanyuan_name1.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id1.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 6) {
                                            daoshi7.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic2);
                                            tuanyuan_name2.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 7) {
                                            daoshi8.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic3);
                                            tuanyuan_name3.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 8) {
                                            daoshi9.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic4);
                                            tuanyuan_name4.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 9) {
                                            daoshi10.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic5);
                                            tuanyuan_name5.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                    }

                                } else {
                                    // The section is hidden when the list text is 10 characters or
                                    // shorter.
                                    lin_daoshi.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No effect, because the anonymous Thread has no Runnable target.
                super.run();
            }

        }.start();
    }


    /**
     * Course search for the fourth preset button, with the reply kept in response_kc4.
     */
    private void searchCoursesButton4() {
        // 搜索课程项目启动线程

        new Thread() {
            public void run() {

                // Fourth button's label, encoded the same way as in the matching expert search.
                String search_bt4 = encodeParam(search_btn_back4.getText().toString());

                // Five courses on page 1; the reply is stored before the GET is issued.
                response_kc4 = GetPostUtil.sendPost(Contants.ME_SOUSOUKC, "&name=" + search_bt4 + "&showLine=5&pageNo=1&uid=" + iphone);
                System.out.println("请求的数据88:" + Contants.ME_SOUSOUKC + "&name=" + search_bt4 + "&showLine=5&pageNo=1&uid=" + iphone);

                List<shipingfm> lie_lists = new ArrayList<shipingfm>();

                try {

                    // Only the timing of the UI update depends on this GET; the data comes from
                    // response_kc4.
                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUKC + "&name=" + search_bt4 + "&showLine=5&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役s？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_kc4);

                                // A missing list key throws, so the adapter swap below is skipped.
                                String lists = jsonObject.getString("list");
                                System.out.println("list2==:" + lists);
                                // The same > 10 character rule decides between filling and hiding
                                // the section.
                                if (lists.length() > 10) {

                                    lin_kecheng.setVisibility(View.VISIBLE);
                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    // Every item becomes a list row; there is no cap here beyond
                                    // what the server returns.
                                    for (int i = 0; i < jsonArrays.length(); i++) {
                                        JSONObject jsonObject2 = (JSONObject) jsonArrays.get(i);
                                        System.out.println("长度==" + jsonArrays.length());
                                        shipingfm spf = new shipingfm();
                                        spf.setPic(jsonObject2.getString("pic"));
                                        spf.setGoumai(jsonObject2.getString("yn_buy"));
                                        spf.setShiping(jsonObject2.getString("work"));
                                        spf.setBiaoti(jsonObject2.getString("name"));
                                        spf.setName(jsonObject2.getString("nick_name"));
                                        spf.setId(jsonObject2.getString("id"));
                                        spf.setEid(jsonObject2.getString("expertid"));
                                        spf.setShijian(jsonObject2.getString("add_datetime"));
                                        spf.setGuankanshu(jsonObject2.getString("play_number") + "次观看");
                                        spf.setMoney("￥" + jsonObject2.getString("money"));

                                        // Debug log of each course title.
                                        System.out.println("标题:" + jsonObject2.getString("name"));
                                        lie_lists.add(spf);

                                    }
                                    // The adapter from this reply replaces any earlier one,
                                    // including one set by the typed search.
                                    myAdapter = new MyAdapter(TuijieSousuoActivity.this, lie_lists);

                                    sousuo_kecheng_list.setAdapter(myAdapter);
                                    // The item listener is re-registered with the same behaviour
                                    // as the other course searches.
                                    sousuo_kecheng_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int Position, long l) {
                                            TextView liu = (TextView) view.findViewById(R.id.list_sp_id);
                                            value = liu.getText().toString();

                                            Intent intent = new Intent();

                                            intent.putExtra("id", value);
                                            intent.putExtra("fms", ((TextView) view.findViewById(R.id.sp_or_fm)).getText().toString());

                                            intent.setClass(TuijieSousuoActivity.this, Goumaizhuanlan.class);

                                            startActivity(intent);

                                        }
                                    });
                                } else {
                                    // Hides the course section but keeps the previous adapter on
                                    // the list.
                                    lin_kecheng.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {

                                e.printStackTrace();

                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No effect, because the anonymous Thread has no Runnable target.
                super.run();
            }

        }.start();

    }


    /**
     * Expert search for the fifth preset button, with the reply kept in response_bt5.
     */
    private void searchExpertsButton5() {

        new Thread() {
            public void run() {

                // Fifth button's label, encoded so spaces become + and & becomes %26.
                String search_bt5 = encodeParam(search_btn_back5.getText().toString());


                // Blocking POST stored in response_bt5 before the GET is sent.
                response_bt5 = GetPostUtil.sendPost(Contants.ME_SOUSOUZJ, "&nick_name=" + search_bt5 + "&showLine=5&pageNo=1&uid=" + iphone);
                System.out.println("请求的数据77:" + Contants.ME_SOUSOUZJ + "&nick_name=" + search_bt5 + "&showLine=5&pageNo=1&uid=" + iphone);

                try {

                    // The callback parses response_bt5; the GET's own response is not used.
                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUZJ + "&nick_name=" + search_bt5 + "&showLine=5&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_bt5);

                                // A missing list key throws, and the catch leaves the rows as they
                                // were.
                                String lists = jsonObject.getString("list");
                                System.out.println("list==:" + lists);
                                // Raw text length decides: [] is 2 characters, and an item with
                                // the keys read below passes.
                                if (lists.length() > 10) {
                                    // Clears all ten rows so that only this reply's results are
                                    // visible.
                                    hideExpertRows();

                                    // Shows the section once, before any row is filled.
                                    lin_daoshi.setVisibility(View.VISIBLE);
                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    // Slots 0 to 9 map to daoshi1 to daoshi10 as in the other
                                    // expert searches.
                                    for (int j = 0; j < jsonArrays.length(); j++) {
                                        JSONObject jsonObject1 = (JSONObject) jsonArrays.get(j);
                                        System.out.println("长度==" + jsonArrays.length());
                                        if (j == 0) {
                                            daoshi1.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic1);
                                            zj_name1.setText(jsonObject1.getString("nick_name"));
                                            zj_id1.setText(jsonObject1.getString("expertid"));

                                        }
                                        if (j == 1) {
                                            daoshi2.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic2);
                                            zj_name2.setText(jsonObject1.getString("nick_name"));
                                            zj_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 2) {
                                            daoshi3.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic3);
                                            zj_name3.setText(jsonObject1.getString("nick_name"));
                                            zj_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 3) {
                                            daoshi4.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic4);
                                            zj_name4.setText(jsonObject1.getString("nick_name"));
                                            zj_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 4) {
                                            daoshi5.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic5);
                                            zj_name5.setText(jsonObject1.getString("nick_name"));
                                            zj_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 5) {
                                            daoshi6.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic1);
                                            tuanyuan_name1.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id1.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 6) {
                                            daoshi7.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic2);
                                            tuanyuan_name2.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 7) {
                                            daoshi8.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic3);
                                            tuanyuan_name3.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 8) {
                                            daoshi9.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic4);
                                            tuanyuan_name4.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        // Index 9 fills the last row; a tenth result is needed for
                                        // daoshi10 to appear.
                                        if (j == 9) {
                                            daoshi10.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic5);
                                            tuanyuan_name5.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                    }

                                } else {
                                    // A short list hides the expert section.
                                    lin_daoshi.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No effect, because the anonymous Thread has no Runnable target.
                super.run();
            }

        }.start();
    }


    /**
     * Course search for the fifth preset button, with the reply kept in response_kc5.
     */
    private void searchCoursesButton5() {
        // 搜索课程项目启动线程

        new Thread() {
            public void run() {

                // Fifth button's label, read on this thread and encoded.
                String search_bt5 = encodeParam(search_btn_back5.getText().toString());


                // Five courses on page 1; the reply is stored before the GET is sent.
                response_kc5 = GetPostUtil.sendPost(Contants.ME_SOUSOUKC, "&name=" + search_bt5 + "&showLine=5&pageNo=1&uid=" + iphone);
                System.out.println("请求的数据88:" + Contants.ME_SOUSOUKC + "&name=" + search_bt5 + "&showLine=5&pageNo=1&uid=" + iphone);

                List<shipingfm> lie_lists = new ArrayList<shipingfm>();

                try {

                    // The GET callback reads response_kc5 instead of its response argument.
                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUKC + "&name=" + search_bt5 + "&showLine=5&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役s？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_kc5);

                                String lists = jsonObject.getString("list");
                                System.out.println("list2==:" + lists);
                                // Same 10-character threshold on the raw list text.
                                if (lists.length() > 10) {

                                    lin_kecheng.setVisibility(View.VISIBLE);
                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    for (int i = 0; i < jsonArrays.length(); i++) {
                                        JSONObject jsonObject2 = (JSONObject) jsonArrays.get(i);
                                        System.out.println("长度==" + jsonArrays.length());
                                        shipingfm spf = new shipingfm();
                                        spf.setPic(jsonObject2.getString("pic"));
                                        spf.setGoumai(jsonObject2.getString("yn_buy"));
                                        spf.setShiping(jsonObject2.getString("work"));
                                        spf.setBiaoti(jsonObject2.getString("name"));
                                        spf.setName(jsonObject2.getString("nick_name"));
                                        spf.setId(jsonObject2.getString("id"));
                                        spf.setEid(jsonObject2.getString("expertid"));
                                        spf.setShijian(jsonObject2.getString("add_datetime"));
                                        spf.setGuankanshu(jsonObject2.getString("play_number") + "次观看");
                                        spf.setMoney("￥" + jsonObject2.getString("money"));

                                        System.out.println("标题:" + jsonObject2.getString("name"));
                                        lie_lists.add(spf);

                                    }
                                    // A new adapter per reply; the list shows whichever course
                                    // search set its adapter last.
                                    myAdapter = new MyAdapter(TuijieSousuoActivity.this, lie_lists);

                                    sousuo_kecheng_list.setAdapter(myAdapter);
                                    // Row clicks open Goumaizhuanlan with the row's id and media
                                    // label, as in the other course searches.
                                    sousuo_kecheng_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int Position, long l) {
                                            TextView liu = (TextView) view.findViewById(R.id.list_sp_id);
                                            value = liu.getText().toString();

                                            Intent intent = new Intent();

                                            intent.putExtra("id", value);
                                            intent.putExtra("fms", ((TextView) view.findViewById(R.id.sp_or_fm)).getText().toString());

                                            intent.setClass(TuijieSousuoActivity.this, Goumaizhuanlan.class);

                                            startActivity(intent);

                                        }
                                    });
                                } else {
                                    // Hides the course section and leaves the old adapter
                                    // attached.
                                    lin_kecheng.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {

                                e.printStackTrace();

                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No effect, because the anonymous Thread has no Runnable target.
                super.run();
            }

        }.start();

    }


    // 编辑框搜索专家
    private void searchExpertsFromEdit() {
        // Expert search for the typed text, started both by sousuo_butt and by any editor action.
        // An empty box is encoded as an empty string, so the request carries nick_name= with no
        // value.
        new Thread() {
            public void run() {

                // Reads the edit box on the worker thread; text typed after the thread starts is
                // not part of this search.
                String sousuo_bt = encodeParam(sousuo_edit.getText().toString());


                // Blocking POST whose reply goes to response_sousuo. That field is separate from
                // the preset buttons' fields and is shared by every typed search.
                response_sousuo = GetPostUtil.sendPost(Contants.ME_SOUSOUZJ, "&nick_name=" + sousuo_bt + "&showLine=5&pageNo=1&uid=" + iphone);
                System.out.println("请求的数据77:" + Contants.ME_SOUSOUZJ + "&nick_name=" + sousuo_bt + "&showLine=5&pageNo=1&uid=" + iphone);

                try {

                    // The callback below reads response_sousuo, assigned by the POST above before
                    // this GET was issued.
                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUZJ + "&nick_name=" + sousuo_bt + "&showLine=5&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        // GET failures are ignored; the rows keep their previous contents.
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_sousuo);

                                // The list key must be present; otherwise the catch leaves the
                                // section unchanged.
                                String lists = jsonObject.getString("list");
                                System.out.println("list==:" + lists);
                                // For example, a keyword with no matches that yields [] is 2
                                // characters and hides the expert section.
                                if (lists.length() > 10) {
                                    // Clearing first keeps rows from an earlier, longer result
                                    // from staying visible.
                                    hideExpertRows();

                                    // Shows the section before the loop makes individual rows
                                    // visible.
                                    lin_daoshi.setVisibility(View.VISIBLE);
                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    // At most ten results are placed, in reply order, into daoshi1
                                    // to daoshi10.
                                    for (int j = 0; j < jsonArrays.length(); j++) {
                                        JSONObject jsonObject1 = (JSONObject) jsonArrays.get(j);
                                        System.out.println("长度==" + jsonArrays.length());
                                        if (j == 0) {
                                            daoshi1.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic1);
                                            zj_name1.setText(jsonObject1.getString("nick_name"));
                                            zj_id1.setText(jsonObject1.getString("expertid"));

                                        }
                                        if (j == 1) {
                                            daoshi2.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic2);
                                            zj_name2.setText(jsonObject1.getString("nick_name"));
                                            zj_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 2) {
                                            daoshi3.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic3);
                                            zj_name3.setText(jsonObject1.getString("nick_name"));
                                            zj_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 3) {
                                            daoshi4.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic4);
                                            zj_name4.setText(jsonObject1.getString("nick_name"));
                                            zj_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 4) {
                                            daoshi5.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, zj_pic5);
                                            zj_name5.setText(jsonObject1.getString("nick_name"));
                                            zj_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 5) {
                                            daoshi6.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic1);
                                            tuanyuan_name1.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id1.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 6) {
                                            daoshi7.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic2);
                                            tuanyuan_name2.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id2.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 7) {
                                            daoshi8.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic3);
                                            tuanyuan_name3.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id3.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 8) {
                                            daoshi9.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic4);
                                            tuanyuan_name4.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id4.setText(jsonObject1.getString("expertid"));
                                        }
                                        if (j == 9) {
                                            daoshi10.setVisibility(View.VISIBLE);
                                            String mImageUris = jsonObject1.getString("pic");
                                            ImageLoader.getInstance().displayImage(mImageUris, ty_pic5);
                                            tuanyuan_name5.setText(jsonObject1.getString("nick_name"));
                                            tuanyuan_id5.setText(jsonObject1.getString("expertid"));
                                        }
                                    }

                                } else {
                                    // A short list hides the section; the rows' id labels keep
                                    // their old text until the next successful search.
                                    lin_daoshi.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No effect, because the anonymous Thread has no Runnable target.
                super.run();
            }

        }.start();
    }


    // 搜索课程项目启动线程
    private void searchCoursesFromEdit() {

        // Course search for the typed text, started together with searchExpertsFromEdit. The reply
        // is kept in response_kcsousuo.
        new Thread() {
            public void run() {

                // Same encoding as the expert search; the edit text is read again on this thread.
                String sousuo_bt = encodeParam(sousuo_edit.getText().toString());

                // Course endpoint with name set to the typed text, page 1 and five lines.
                response_kcsousuo = GetPostUtil.sendPost(Contants.ME_SOUSOUKC, "&name=" + sousuo_bt + "&showLine=5&pageNo=1&uid=" + iphone);
                System.out.println("请求的数据88:" + Contants.ME_SOUSOUKC + "&name=" + sousuo_bt + "&showLine=5&pageNo=1&uid=" + iphone);

                // A fresh list for this search; it is handed to a new adapter and not changed
                // afterwards.
                List<shipingfm> lie_lists = new ArrayList<shipingfm>();

                try {

                    // The callback parses response_kcsousuo rather than the GET's response
                    // argument.
                    OkHttpClientManager.getAsyn(Contants.ME_SOUSOUKC + "&name=" + sousuo_bt + "&showLine=5&pageNo=1&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役s？？？？？？？？？？？？？？？？");
                                // JSON 访问的方法
                                JSONObject jsonObject = new JSONObject(response_kcsousuo);

                                // A missing list key throws, and the catch leaves the current
                                // adapter in place.
                                String lists = jsonObject.getString("list");
                                System.out.println("list2==:" + lists);
                                // An empty array [] fails this test and hides the course section.
                                if (lists.length() > 10) {

                                    lin_kecheng.setVisibility(View.VISIBLE);
                                    // j解析
                                    JSONArray jsonArrays = new JSONArray(lists);
                                    for (int i = 0; i < jsonArrays.length(); i++) {
                                        JSONObject jsonObject2 = (JSONObject) jsonArrays.get(i);
                                        System.out.println("长度==" + jsonArrays.length());
                                        shipingfm spf = new shipingfm();
                                        spf.setPic(jsonObject2.getString("pic"));
                                        spf.setGoumai(jsonObject2.getString("yn_buy"));
                                        spf.setShiping(jsonObject2.getString("work"));
                                        spf.setBiaoti(jsonObject2.getString("name"));
                                        spf.setName(jsonObject2.getString("nick_name"));
                                        spf.setId(jsonObject2.getString("id"));
                                        spf.setEid(jsonObject2.getString("expertid"));
                                        spf.setShijian(jsonObject2.getString("add_datetime"));
                                        spf.setGuankanshu(jsonObject2.getString("play_number") + "次观看");
                                        spf.setMoney("￥" + jsonObject2.getString("money"));

                                        System.out.println("标题:" + jsonObject2.getString("name"));
                                        lie_lists.add(spf);

                                    }
                                    // Replaces the list's adapter with the typed search's results.
                                    myAdapter = new MyAdapter(TuijieSousuoActivity.this, lie_lists);

                                    sousuo_kecheng_list.setAdapter(myAdapter);
                                    // Tapping a row sends its id and media label to
                                    // Goumaizhuanlan, as with the button searches.
                                    sousuo_kecheng_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> adapterView, View view, int Position, long l) {
                                            TextView liu = (TextView) view.findViewById(R.id.list_sp_id);
                                            value = liu.getText().toString();

                                            Intent intent = new Intent();

                                            intent.putExtra("id", value);
                                            intent.putExtra("fms", ((TextView) view.findViewById(R.id.sp_or_fm)).getText().toString());

                                            intent.setClass(TuijieSousuoActivity.this, Goumaizhuanlan.class);

                                            startActivity(intent);

                                        }
                                    });
                                } else {
                                    // Hides the course section; the previous adapter remains
                                    // attached.
                                    lin_kecheng.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {

                                e.printStackTrace();

                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // No effect, because the anonymous Thread has no Runnable target.
                super.run();
            }

        }.start();

    }

    /**
     * Renders shipingfm course items into item_sousuo_kc rows. It keeps the caller's list
     * reference directly. Each search builds a new list and never changes it after the adapter is
     * created, so no notifyDataSetChanged call is needed.
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * The same list object the search built; getCount and getView read it directly.
         */
        private List<shipingfm> list;
        /**
         * Used only to get a LayoutInflater for new rows.
         */
        private Context context;

        public MyAdapter(Context context, List<shipingfm> list) {
            super();
            this.list = list;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The row count is the list size. Every caller in this class passes a non-null list.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the shipingfm at that position; callers outside the adapter do not use it in
            // this class.
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids restart at 0 for each new adapter.
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Filled by one of the branches below before any field is used.
            ViewHolder viewHolder = null;

            // A row is inflated only when no recycled view is offered. The ViewHolder stored in
            // the tag saves the findViewById lookups when a view is reused.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // With a null parent, the root's layout_* attributes from the XML are not applied
                // to the row.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_sousuo_kc, null);
                viewHolder.sp_pic = (ImageView) convertView.findViewById(R.id.sp_pic);
                // sp_or_fm is the label whose text the item click listeners send as the fms extra.
                viewHolder.sp_shiping = (TextView) convertView.findViewById(R.id.sp_or_fm);
                viewHolder.sp_biaoti = (TextView) convertView.findViewById(R.id.biaoti);
                viewHolder.sp_name = (TextView) convertView.findViewById(R.id.sp_name);
                viewHolder.sp_qishu = (TextView) convertView.findViewById(R.id.sp_qishu);
                viewHolder.sp_shijian = (TextView) convertView.findViewById(R.id.sp_shijian);
                viewHolder.sp_gkcishu = (TextView) convertView.findViewById(R.id.sp_gk_cishu);
                viewHolder.sp_money = (TextView) convertView.findViewById(R.id.sp_money);

                // Id labels for the click handler. list_sp_id is read back when a row is tapped to
                // get the course id.
                viewHolder.sp_id = (TextView) convertView.findViewById(R.id.list_sp_id);
                viewHolder.sp_eid = (TextView) convertView.findViewById(R.id.list_sp_eid);


                // The tag is how a recycled view hands its holder back in the else branch.
                convertView.setTag(viewHolder);
            } else {
                // Reuses the holder stored when this view was first inflated; every label is then
                // reset below, so nothing from the previous item remains in the text.
                viewHolder = (ViewHolder) convertView.getTag();
            }

            shipingfm spfm = list.get(position);
            String mImageUri = spfm.getPic();
            // Starts loading the item's picture into the row's image view without blocking
            // getView.
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.sp_pic);

            String shipingfm1 = spfm.getShiping();
            // "1".equals also handles a null flag, which gets the FM label. The label chosen here
            // is also what the click listeners forward as fms.
            if ("1".equals(shipingfm1)) {

                viewHolder.sp_shiping.setText("视屏");
            } else {
                viewHolder.sp_shiping.setText("FM");
            }
            // Title and author name come straight from the name and nick_name keys of the reply.
            viewHolder.sp_biaoti.setText(spfm.getBiaoti());
            viewHolder.sp_name.setText(spfm.getName());

            // Every bind sets the id and eid, so a recycled row never sends another item's id when
            // tapped.
            viewHolder.sp_id.setText(spfm.getId());
            viewHolder.sp_eid.setText(spfm.getEid());

            viewHolder.sp_qishu.setText(spfm.getQishu());
            viewHolder.sp_shijian.setText(spfm.getShijian());

            // Already formatted with the 次观看 suffix when the item was built.
            viewHolder.sp_gkcishu.setText(spfm.getGuankanshu());


            // Already carries the ￥ prefix added during parsing.
            viewHolder.sp_money.setText(spfm.getMoney());

            return convertView;

        }

        /**
         * Caches the row's child views. sp_shiping holds the view with id sp_or_fm, and sp_id the
         * view with id list_sp_id, which the click listeners read.
         */
        class ViewHolder {
            public ImageView sp_pic;
            public TextView sp_shiping;
            public TextView sp_biaoti;
            public TextView sp_name;
            public TextView sp_qishu;
            public TextView sp_shijian;
            public TextView sp_gkcishu;
            public TextView sp_money;
            public TextView sp_id;
            public TextView sp_eid;
        }

    }

    /**
     * Hides every expert row but leaves the section container alone. Each expert search calls it
     * before filling, so a shorter result does not leave earlier rows on screen.
     */
    private void hideExpertRows() {
        // All ten rows are listed here. A row added to the layout would need adding to this array
        // to be cleared.
        for (LinearLayout row : new LinearLayout[] {daoshi1, daoshi2, daoshi3, daoshi4, daoshi5, daoshi6, daoshi7, daoshi8, daoshi9, daoshi10}) {
            row.setVisibility(View.GONE);
        }
    }

    /**
     * URL-encodes a query value as UTF-8 form data. For example, a b&c becomes a+b%26c, so a
     * keyword cannot add or split request parameters.
     */
    private static String encodeParam(String value) {
        try {
            // The result is appended after nick_name= or name= with no further escaping.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback, which returns the raw
            // text, is not expected to run.
            return value;
        }
    }

    /**
     * Closes the screen by finishing the activity; the View argument is not used.
     */
    public void back(View view) {
        TuijieSousuoActivity.this.finish();
    }
}
