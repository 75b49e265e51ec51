/*
 * Builds a home-screen fragment with four data-driven parts: an image carousel, a horizontal strip
 * of profile cards, a list of recommended video and FM entries, and a row of shortcut links.
 * onCreateView first reads the stored iphone3 and iphone values. It then binds views and
 * preference editors in init and starts three background threads, one per section. Each thread
 * fetches its data with the blocking GetPostUtil.sendPost into a field, then issues
 * OkHttpClientManager.getAsyn on the same address and parses that stored field inside the
 * callback. The carousel result is also written, item by item, into thirty single-key preference
 * files, and it reaches the slider through a Handler message. Every navigation path opens its
 * target only while iphone is non-null; otherwise it opens MeLoginActivity.
 */
package lmx.jiahexueyuan.com.Fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.Activity.Indext.Goumaizhuanlan;
import lmx.jiahexueyuan.com.Activity.Indext.JingpinFmActivity;
import lmx.jiahexueyuan.com.Activity.Indext.JingpinkechengActivity;
import lmx.jiahexueyuan.com.Activity.Indext.MoreViewScreen;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieGengduoxuexituanActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieMingxingtuanzhangActivity;
import lmx.jiahexueyuan.com.Activity.Indext.jiahehuiyuanActivity;
import lmx.jiahexueyuan.com.Activity.me.MeFenxiangjiluActivity;
import lmx.jiahexueyuan.com.Activity.me.MeLoginActivity;
import lmx.jiahexueyuan.com.Animations.DescriptionAnimation;
import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.RoundImageView;
import lmx.jiahexueyuan.com.SliderLayout;
import lmx.jiahexueyuan.com.SliderTypes.BaseSliderView;
import lmx.jiahexueyuan.com.SliderTypes.TextSliderView;
import lmx.jiahexueyuan.com.object.Banner;
import lmx.jiahexueyuan.com.object.mxtz;
import lmx.jiahexueyuan.com.object.shipingfm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the click and the touch listener interfaces so the fragment itself can be
 * registered on its views; init registers it as the click listener for six of them.
 */
public class Fragment4 extends Fragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Root of the inflated layout. init and the async callbacks look up child views through it, so
     * it must be assigned before init runs.
     */
    private View view;
    /**
     * Carousel widget. initSlider fills it, and onResume, onPause and onDestroy start or stop its
     * cycling; all of them assume init has already bound it.
     */
    private SliderLayout mSliderLayout;
    /**
     * Container to which the profile-strip callback appends one inflated card per JSON entry.
     */
    private LinearLayout mGallery;
    private int[] mImgIds;
    /**
     * Assigned in onCreateView before initViews starts, because the profile callback inflates each
     * card with it.
     */
    private LayoutInflater mInflater;
    /**
     * Slides for the carousel, rebuilt in the carousel callback and read afterwards by initSlider
     * when the handler message is handled; null until the first response is parsed.
     */
    public List<Banner> mBanner;
    private Thread myThread;
    private boolean isContinue;
    ListView list_shiping_fm4;
    TextView index_zhuangjia_gd;
    TextView tuijie_gengduo;
    LinearLayout index_zj_lin1, index_zj_lin2, index_zj_lin3, index_zj_lin4, index_zj_lin5;
    LinearLayout lin_wdxxq;
    LinearLayout lin_jiahehuiyuan;
    LinearLayout lin_jingpinkecheng;
    LinearLayout lin_jingpinfm;
    RoundImageView Roundimage_q1, Roundimage_q2, Roundimage_q3, Roundimage_q4, Roundimage_qsq;
    TextView in_zj_id1, in_zj_id2, in_zj_id3, in_zj_id4, in_zj_id5;
    TextView index_jianjie1, index_jianjie2, index_jianjie3, index_jianjie4, index_jianjie5;
    TextView index_gz_text1, index_gz_text2, index_gz_text3, index_gz_text4, index_gz_text5;

    final List<mxtz> list = new ArrayList<mxtz>();

    /**
     * Adapter for the recommended list; each parse in loadRecommended's callback installs a new
     * instance.
     */
    MyAdapter myAdapter;
    /**
     * Raw body of the blocking carousel request. The callback parses this string, not the object
     * passed to onResponse.
     */
    String response_Carousel_Image;
    /**
     * Used only as the default value when onCreateView looks up the third-party account number.
     */
    String response_qq;
    /**
     * Raw body of the profile-strip request, parsed as a JSON array by initViews' callback.
     */
    String response_horizontalScrollView;
    /**
     * Raw body of the recommended-list request: a JSON object whose list member holds the entries.
     */
    String response_list_shiping;
    /**
     * Read from preference file lmx3. It is sent as cst_id for the carousel and as type for the
     * recommended list, and it is passed as the biaoti extra to MoreViewScreen.
     */
    String iphone3;
    /**
     * Current user key. A null value means no login was found, and each navigation handler then
     * opens MeLoginActivity instead; onResume reads it again.
     */
    String iphone;
    /**
     * value holds the clicked list row's id; value_url and value_types hold the c_id and c_type
     * results for the carousel item being parsed.
     */
    String value, value_url, value_types;
    /**
     * Profile uid captured for each of the first ten cards; each card's click listener reads its
     * own field at tap time.
     */
    String sid1, sid2, sid3, sid4, sid5, sid6, sid7, sid8, sid9, sid10;
    /**
     * Carousel image addresses, one per array index from 0 to 9, so index 0 fills url1 and index 9
     * fills url10.
     */
    String url1 = null, url2 = null, url3 = null, url4 = null, url5 = null, url6 = null, url7 = null, url8 = null, url9 = null, url10 = null;

    /**
     * Carousel c_id results by index. Each one is also saved under key uN in the preference file
     * surlN, for example u3 in surl3.
     */
    String murl1 = null, murl2 = null, murl3 = null, murl4 = null, murl5 = null, murl6 = null, murl7 = null, murl8 = null, murl9 = null, murl10 = null;
    /**
     * Carousel c_type results by index, each also saved under key tpN in the preference file
     * typeN.
     */
    String pe1 = null, pe2 = null, pe3 = null, pe4 = null, pe5 = null, pe6 = null, pe7 = null, pe8 = null, pe9 = null, pe10 = null;
    /**
     * Carousel type labels by index, each also saved under key sfN in the preference file spfN.
     */
    String sf1 = null, sf2 = null, sf3 = null, sf4 = null, sf5 = null, sf6 = null, sf7 = null, sf8 = null, sf9 = null, sf10 = null;

    /**
     * init reassigns this thirty times; once it finishes, the field refers to the spf10 file.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Editors for thirty separate preference files, one file per carousel slot and per kind of
     * value. Each editor is committed right after its single put.
     */
    public SharedPreferences.Editor surl1, surl2, surl3, surl4, surl5, surl6, surl7, surl8, surl9, surl10;
    public SharedPreferences.Editor type1, type2, type3, type4, type5, type6, type7, type8, type9, type10;
    public SharedPreferences.Editor spf1, spf2, spf3, spf4, spf5, spf6, spf7, spf8, spf9, spf10;

    /**
     * Only pages is initialised; page keeps the default 0. pages is sent as pageNo and no code in
     * this class changes it, so the list request asks for page 1.
     */
    int page, pages = 1;
    /**
     * outnot receives the pic result for the carousel item being parsed, and fmsp receives its
     * work result before it is turned into a display label.
     */
    String outnot,fmsp;
    /**
     * Type label read from the clicked list row and passed on as the fms extra.
     */
    String fmlmx;

    /**
     * Reads the stored identifiers first because the request parameters and click handlers use
     * them. It then binds views, prepares the inflater and starts the three loading threads. The
     * returned view appears before any data arrives.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragment4, container, false);

        //获得页面id
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("lmx3", Context.MODE_PRIVATE);
        // The field's current value is the default, so if the key is missing iphone3 stays null.
        // String concatenation then sends the text null, for example "&cst_id=null".
        iphone3 = sharedPreferences.getString("iphone3", iphone3);
        System.out.println("获得页面id=" + iphone3);

        //获得用户id
        SharedPreferences sharedPreferencess = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        iphone = sharedPreferencess.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);

        // When info has no user key, the third-party account number is tried. response_qq has not
        // been set at this point, so if that key is also missing, iphone stays null.
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers",
                    Context.MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }


        // init must run first: the carousel callback writes through the editors it creates, and
        // every callback uses views it binds.
        init();
        mInflater = LayoutInflater.from(getActivity());
        // The three loaders run on separate threads, and their results can arrive in any order;
        // each section only writes its own fields and views.
        initView();
        initViews();
        loadRecommended();

        return view;
    }

    /**
     * Opens one editor per preference file for the carousel slots and binds the fixed views. Each
     * file holds a single key, so any reader must open the same file name and key pair, for
     * example file type4 with key tp4.
     */
    public void init() {
        sharedPreferences = getActivity().getSharedPreferences("surl1", Context.MODE_PRIVATE);
        surl1 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl2", Context.MODE_PRIVATE);
        surl2 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl3", Context.MODE_PRIVATE);
        surl3 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl4", Context.MODE_PRIVATE);
        surl4 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl5", Context.MODE_PRIVATE);
        surl5 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl6", Context.MODE_PRIVATE);
        surl6 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl7", Context.MODE_PRIVATE);
        surl7 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl8", Context.MODE_PRIVATE);
        surl8 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl9", Context.MODE_PRIVATE);
        surl9 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl10", Context.MODE_PRIVATE);
        surl10 = sharedPreferences.edit();


        sharedPreferences = getActivity().getSharedPreferences("type1", Context.MODE_PRIVATE);
        type1 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type2", Context.MODE_PRIVATE);
        type2 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type3", Context.MODE_PRIVATE);
        type3 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type4", Context.MODE_PRIVATE);
        type4 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type5", Context.MODE_PRIVATE);
        type5 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type6", Context.MODE_PRIVATE);
        type6 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type7", Context.MODE_PRIVATE);
        type7 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type8", Context.MODE_PRIVATE);
        type8 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type9", Context.MODE_PRIVATE);
        type9 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type10", Context.MODE_PRIVATE);
        type10 = sharedPreferences.edit();

        sharedPreferences = getActivity().getSharedPreferences("spf1", Context.MODE_PRIVATE);
        spf1 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf2", Context.MODE_PRIVATE);
        spf2 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf3", Context.MODE_PRIVATE);
        spf3 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf4", Context.MODE_PRIVATE);
        spf4 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf5", Context.MODE_PRIVATE);
        spf5 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf6", Context.MODE_PRIVATE);
        spf6 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf7", Context.MODE_PRIVATE);
        spf7 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf8", Context.MODE_PRIVATE);
        spf8 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf9", Context.MODE_PRIVATE);
        spf9 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf10", Context.MODE_PRIVATE);
        spf10 = sharedPreferences.edit();


        // These views are looked up from the inflated root, so this depends on onCreateView having
        // assigned view.
        list_shiping_fm4 = (ListView) view.findViewById(R.id.list_shiping_fm4);
        index_zhuangjia_gd = (TextView) view.findViewById(R.id.index_zhuangjia_gd4);
        // Clicks on these views reach onClick, which dispatches on the view id.
        index_zhuangjia_gd.setOnClickListener(this);

        tuijie_gengduo = (TextView) view.findViewById(R.id.tuijie_gengduo4);
        tuijie_gengduo.setOnClickListener(this);

        //轮播图
        mSliderLayout = (SliderLayout) view.findViewById(R.id.slider4);

        // The four shortcut tiles; startActivity(View) maps each of their ids to a destination.
        lin_wdxxq = (LinearLayout) view.findViewById(R.id.lin_wdxxq4);
        lin_wdxxq.setOnClickListener(this);
        lin_jiahehuiyuan = (LinearLayout) view.findViewById(R.id.lin_jiahehuiyuan4);
        lin_jiahehuiyuan.setOnClickListener(this);
        lin_jingpinkecheng = (LinearLayout) view.findViewById(R.id.lin_jingpinkecheng4);
        lin_jingpinkecheng.setOnClickListener(this);
        lin_jingpinfm = (LinearLayout) view.findViewById(R.id.lin_jingpinfm4);
        lin_jingpinfm.setOnClickListener(this);

    }

    /**
     * 轮播图片
     */
    private void initView() {
        // Runs the blocking request on a new thread. Its result is kept in
        // response_Carousel_Image, and the async request below only serves as the trigger for
        // parsing it.
        new Thread() {
            @Override
            public void run() {
                // Example: an iphone3 of "7" sends the parameters "&cst_id=7".
                response_Carousel_Image = GetPostUtil.sendPost(Contants.INDEX_CAROUSEL, "&cst_id=" + iphone3);
                System.out.println("请求轮播图片sss:" + response_Carousel_Image);
                System.out.println("请求轮播图片sss77:" + Contants.INDEX_CAROUSEL + "&cst_id=" + iphone3);
                try {
                    // The async URL is the constant with the same parameter appended directly,
                    // which matches the address printed on the previous line.
                    OkHttpClientManager.getAsyn(Contants.INDEX_CAROUSEL + "&cst_id=" + iphone3, new OkHttpClientManager.ResultCallback() {
                        // Failures of the async request are ignored, so no slides are built and
                        // the slider keeps its laid-out visibility.
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(Object response) {
                            // The callback's own response is only logged; everything below reads
                            // response_Carousel_Image.
                            Log.i("TAG", "" + response);

                            try {

                                // A body shorter than ten characters is treated as empty and hides
                                // the slider; for example "[]" has length 2. A null body throws
                                // here, and the outer catch then skips everything below, including
                                // the slider message.
                                if (response_Carousel_Image.length() < 10) {
                                    SliderLayout slider4 = (SliderLayout) view.findViewById(R.id.slider4);
                                    slider4.setVisibility(View.GONE);
                                } else {
                                    SliderLayout slider4 = (SliderLayout) view.findViewById(R.id.slider4);
                                    slider4.setVisibility(View.VISIBLE);
                                }
                                List<Banner> lists = new ArrayList<Banner>();

                                // A fresh list for each response, so mBanner only ever holds
                                // slides built from the current body.
                                mBanner = new ArrayList<Banner>();

                                try {
                                    number = 0;
                                    // Parses the whole body as a JSON array. An object or
                                    // malformed text throws into the inner catch, and number stays
                                    // 0.
                                    JSONArray jsonArray = new JSONArray(response_Carousel_Image.toString());
                                    System.out.println(jsonArray.length() + "ttttttttt");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Banner banners = new Banner();
                                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                        // Each item must carry pic, c_id, c_type and work.
                                        // getString throws on a missing key, which ends the loop
                                        // at that item but keeps the slots already filled.
                                        outnot= banners.setPath(jsonObject.getString("pic"));
                                        value_url = banners.setName(jsonObject.getString("c_id"));
                                        value_types = banners.setType(jsonObject.getString("c_type"));
                                        fmsp= banners.setFs(jsonObject.getString("work"));

                                        // A work result of "1" becomes "视屏" and "0" becomes "FM";
                                        // any other value is kept as returned. A null result
                                        // throws here and ends the loop.
                                        if(fmsp.equals("1")){
                                            fmsp="视屏";
                                        }else if (fmsp.equals("0")){
                                            fmsp="FM";
                                        }

                                        System.out.println("outnot里的内容是:" + jsonObject.getString("pic"));
                                        // The slots are fixed fields, so only indexes 0 to 9 are
                                        // stored and persisted. An eleventh item is still parsed
                                        // and counted, but it fills no slot.
                                        if (i == 0 && outnot != null) {
                                            url1 = outnot;
                                            murl1 = value_url;
                                            surl1.putString("u1", murl1);
                                            // commit writes to storage synchronously on the
                                            // callback's thread, one file write per key, before
                                            // the next put.
                                            surl1.commit();

                                            pe1 = value_types;
                                            type1.putString("tp1", pe1);
                                            type1.commit();

                                            // The saved sf value is the converted label, not the
                                            // raw work value.
                                            sf1=fmsp;
                                            spf1.putString("sf1",sf1);
                                            spf1.commit();
                                        }
                                        if (i == 1 && outnot != null) {
                                            url2 = outnot;
                                            murl2 = value_url;
                                            surl2.putString("u2", murl2);
                                            surl2.commit();

                                            pe2 = value_types;
                                            type2.putString("tp2", pe2);
                                            type2.commit();

                                            sf2=fmsp;
                                            spf2.putString("sf2",sf2);
                                            spf2.commit();
                                        }
                                        if (i == 2 && outnot != null) {
                                            url3 = outnot;
                                            murl3 = value_url;
                                            surl3.putString("u3", murl3);
                                            surl3.commit();

                                            pe3 = value_types;
                                            type3.putString("tp3", pe3);
                                            type3.commit();

                                            sf3=fmsp;
                                            spf3.putString("sf3",sf3);
                                            spf3.commit();
                                        }
                                        if (i == 3 && outnot != null) {
                                            url4 = outnot;
                                            murl4 = value_url;
                                            surl4.putString("u4", murl4);
                                            surl4.commit();

                                            pe4 = value_types;
                                            type4.putString("tp4", pe4);
                                            type4.commit();

                                            sf4=fmsp;
                                            spf4.putString("sf4",sf4);
                                            spf4.commit();
                                        }
                                        if (i == 4 && outnot != null) {
                                            url5 = outnot;
                                            murl5 = value_url;
                                            surl5.putString("u5", murl5);
                                            surl5.commit();

                                            pe5 = value_types;
                                            type5.putString("tp5", pe5);
                                            type5.commit();

                                            sf5=fmsp;
                                            spf5.putString("sf5",sf5);
                                            spf5.commit();
                                        }
                                        if (i == 5 && outnot != null) {
                                            url6 = outnot;
                                            murl6 = value_url;
                                            surl6.putString("u6", murl6);
                                            surl6.commit();

                                            pe6 = value_types;
                                            type6.putString("tp6", pe6);
                                            type6.commit();

                                            sf6=fmsp;
                                            spf6.putString("sf6",sf6);
                                            spf6.commit();
                                        }
                                        if (i == 6 && outnot != null) {
                                            url7 = outnot;
                                            murl7 = value_url;
                                            surl7.putString("u7", murl7);
                                            surl7.commit();

                                            pe7 = value_types;
                                            type7.putString("tp7", pe7);
                                            type7.commit();

                                            sf7=fmsp;
                                            spf7.putString("sf7",sf7);
                                            spf7.commit();
                                        }
                                        if (i == 7 && outnot != null) {
                                            url8 = outnot;
                                            murl8 = value_url;
                                            surl8.putString("u8", murl8);
                                            surl8.commit();

                                            pe8 = value_types;
                                            type8.putString("tp8", pe8);
                                            type8.commit();

                                            sf8=fmsp;
                                            spf8.putString("sf8",sf8);
                                            spf8.commit();
                                        }
                                        if (i == 8 && outnot != null) {
                                            url9 = outnot;
                                            murl9 = value_url;
                                            surl9.putString("u9", murl9);
                                            surl9.commit();


                                            pe9 = value_types;
                                            type9.putString("tp9", pe9);
                                            type9.commit();

                                            sf9=fmsp;
                                            spf9.putString("sf9",sf9);
                                            spf9.commit();
                                        }
                                        if (i == 9 && outnot != null) {
                                            url10 = outnot;
                                            murl10 = value_url;
                                            surl10.putString("u10", murl10);
                                            surl10.commit();

                                            pe10 = value_types;
                                            type10.putString("tp10", pe10);
                                            type10.commit();

                                            sf10=fmsp;
                                            spf10.putString("sf10",sf10);
                                            spf10.commit();
                                        }
                                        // This is reassigned on every pass with the items parsed
                                        // so far. If the array cannot be parsed, the loop never
                                        // runs and number keeps the 0 set before parsing, so the
                                        // loop below adds no slides.
                                        number = i + 1;
                                        lists.add(banners);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // Builds one slide per counted item. For index 10 and above no
                                // branch matches, so that banner gets no image address. Example:
                                // with three items, number is 3 and the slides use url1, url2 and
                                // url3 in that order.
                                for (int i = 0; i < number; i++) {
                                    Banner banner = new Banner();
                                    if (i == 0 && url1 != null) {
                                        banner.setImgUrl(url1);
                                        System.out.println("list里的内容是:" + url1);
                                    }
                                    if (i == 1 && url2 != null) {
                                        banner.setImgUrl(url2);
                                    }
                                    if (i == 2 && url3 != null) {
                                        banner.setImgUrl(url3);
                                    }
                                    if (i == 3 && url4 != null) {
                                        banner.setImgUrl(url4);
                                    }
                                    if (i == 4 && url5 != null) {
                                        banner.setImgUrl(url5);
                                    }
                                    if (i == 5 && url6 != null) {
                                        banner.setImgUrl(url6);
                                    }
                                    if (i == 6 && url7 != null) {
                                        banner.setImgUrl(url7);
                                    }
                                    if (i == 7 && url8 != null) {
                                        banner.setImgUrl(url8);
                                    }
                                    if (i == 8 && url9 != null) {
                                        banner.setImgUrl(url9);
                                    }
                                    if (i == 9 && url10 != null) {
                                        banner.setImgUrl(url10);
                                    }
                                    // Every slide gets the same fixed description text.
                                    banner.setName("维情");
                                    mBanner.add(banner);
                                }
                                // Message 0 makes the handler run initSlider on its own looper
                                // once mBanner is complete. The slider widget is therefore only
                                // changed there and not on this callback's thread.
                                handler.sendEmptyMessage(0);
                                // Only prints a log line.
                                initDate();

                            } catch (Exception e) {
                                // Any failure above, including a null body, is printed, and the
                                // carousel section stays as it was.
                                e.printStackTrace();
                            }

                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }

    /**
     * Count of carousel items the parse loop got through; it bounds the slide-building loop.
     */
    int number = 0;

    /**
     * Called after the slider message is sent; it only logs.
     */
    private void initDate() {
        System.out.println("科比8");
    }

    /**
     * Created with the no-argument constructor, so it handles messages on the looper of the thread
     * that initialises this fragment's fields. Only what 0 is handled; other codes do nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    initSlider();
                    break;
            }
        }
    };

    /**
     * Adds one TextSliderView per banner, then sets the indicator, animation, transformer and
     * duration. When mBanner is null, no slides are added but the slider settings are still
     * applied.
     */
    private void initSlider() {
        if (mBanner != null) {
            for (Banner banner : mBanner) {
                TextSliderView textSliderView = new TextSliderView(getActivity());
                textSliderView.image(banner.getImgUrl());
                System.out.println("詹姆斯====" + banner.getImgUrl());
                textSliderView.description(banner.getName());
                // Fit scaling is set on each slide before the slide is added.
                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);

                mSliderLayout.addSlider(textSliderView);
            }
        }
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        // The value 3000 is handed to the slider's cycling; the cycling itself starts in onResume.
        mSliderLayout.setDuration(3000);
    }

    /**
     * 明星团长
     */
    private Handler mHandler = new Handler();
    private int maxAount = 5;

    /**
     * Loads the profile strip. It finds the container on the calling thread, then fetches the
     * entries on a new thread and appends one card per JSON entry.
     */
    private void initViews() {
        mGallery = (LinearLayout) view.findViewById(R.id.id_gallery4);
        new Thread() {

            @Override
            public void run() {
                // The request asks for showLine=10, and the click wiring below covers indexes 0 to
                // 9, which matches that count.
                response_horizontalScrollView = GetPostUtil.sendPost(Contants.TUIJIE_MINGXINGTUANZHANG, "&showLine=10");
                System.out.println("明星团长：" + response_horizontalScrollView);

                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_MINGXINGTUANZHANG + "&showLine=10", new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(Object response) {

                            Log.i("TAG", response + "");
                            try {
                                // Only JSONException is caught in this block, so a null body
                                // throws a NullPointerException that this catch does not handle.
                                JSONArray jsonArrays = new JSONArray(response_horizontalScrollView.toString());
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    // This local view shadows the fragment's root field inside the
                                    // loop. Inflating with the parent and attachToRoot false gives
                                    // the card its layout params; addView at the end of the loop
                                    // attaches it.
                                    View view = mInflater.inflate(R.layout.activity_index_gallery_item, mGallery, false);
                                    final RoundImageView img = (RoundImageView) view.findViewById(R.id.id_index_gallery_item_image);
                                    final TextView txt = (TextView) view.findViewById(R.id.id_index_gallery_item_text) ;
                                    final TextView id = (TextView) view.findViewById(R.id.mxt_id) ;
                                    final TextView msg = (TextView) view.findViewById(R.id.mxt_msg) ;

                                    // Each entry needs pic, true_name, uid and msg. A missing key
                                    // throws JSONException and stops adding cards at that entry,
                                    // so the cards before it remain.
                                    String url = jsonObject.getString("pic");
                                    // displayImage loads the picture into img without blocking
                                    // this loop.
                                    ImageLoader.getInstance().displayImage(url, img);
                                    txt.setText(jsonObject.getString("true_name"));
                                    id.setText(jsonObject.getString("uid"));
                                    msg.setText(jsonObject.getString("msg"));
                                    // For indexes 0 to 9, the uid just shown on the card is read
                                    // back into sidN, and the image opens
                                    // TuijieMingxingtuanzhangActivity with it as extra v1.
                                    // Example: the third entry fills sid3, and tapping its image
                                    // sends sid3.
                                    if (i == 0) {
                                        // Looks up the same mxt_id view that was filled above, so
                                        // sid1 equals that uid text.
                                        final TextView ids1 = (TextView) view.findViewById(R.id.mxt_id) ;
                                        sid1 = ids1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // iphone is checked at tap time, so a login made
                                                // after the card was built takes effect once
                                                // onResume has read the key again.
                                                if (iphone != null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid1);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                } else if (iphone == null) {
                                                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    if (i == 1) {

                                        final TextView ids2 = (TextView) view.findViewById(R.id.mxt_id) ;
                                        sid2 = ids2.getText().toString();

                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone != null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid2);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                } else if (iphone == null) {
                                                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                }
                                            }
                                        });

                                    }
                                    if (i == 2) {
                                        final TextView ids3 = (TextView) view.findViewById(R.id.mxt_id) ;
                                        sid3 = ids3.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone != null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid3);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                } else if (iphone == null) {
                                                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    if (i == 3) {
                                        final TextView ids4 = (TextView) view.findViewById(R.id.mxt_id) ;
                                        sid4 = ids4.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone != null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid4);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                } else if (iphone == null) {
                                                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    if (i == 4) {
                                        final TextView ids5 = (TextView) view.findViewById(R.id.mxt_id) ;
                                        sid5 = ids5.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone != null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid5);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                } else if (iphone == null) {
                                                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    if (i == 5) {
                                        final TextView ids6 = (TextView) view.findViewById(R.id.mxt_id) ;
                                        sid6 = ids6.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone != null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid6);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                } else if (iphone == null) {
                                                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    if (i == 6) {
                                        final TextView ids7 = (TextView) view.findViewById(R.id.mxt_id) ;
                                        sid7 = ids7.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone != null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid7);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                } else if (iphone == null) {
                                                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    if (i == 7) {
                                        final TextView ids8 = (TextView) view.findViewById(R.id.mxt_id) ;
                                        sid8 = ids8.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone != null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid8);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                } else if (iphone == null) {
                                                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    if (i == 8) {
                                        final TextView ids9 = (TextView) view.findViewById(R.id.mxt_id) ;
                                        sid9 = ids9.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone != null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid9);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                } else if (iphone == null) {
                                                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    if (i == 9) {
                                        final TextView ids10 = (TextView) view.findViewById(R.id.mxt_id) ;
                                        sid10 = ids10.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone != null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid10);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                } else if (iphone == null) {
                                                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    // Cards beyond index 9 are still added, but their images have
                                    // no click listener.
                                    mGallery.addView(view);

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This Thread has no Runnable target, so super.run() does nothing.
                super.run();
            }
        }.start();
    }

    /**
     * Every registered click goes through the id switch in startActivity(View).
     */
    @Override
    public void onClick(View v) {
        startActivity(v);
    }

    /**
     * Overload of Fragment.startActivity that takes a view. It maps each of the six ids to an
     * activity and opens MeLoginActivity instead when iphone is null; any other id passes through
     * the switch without action.
     */
    private void startActivity(View v) {
        switch (v.getId()) {
            case R.id.lin_wdxxq4:
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MeFenxiangjiluActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }

                break;

            case R.id.lin_jiahehuiyuan4:
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), jiahehuiyuanActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }

                break;
            case R.id.lin_jingpinkecheng4:
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), JingpinkechengActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }

                break;
            case R.id.lin_jingpinfm4:
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), JingpinFmActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }

                break;
            case R.id.index_zhuangjia_gd4:
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TuijieGengduoxuexituanActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.tuijie_gengduo4:
                if (iphone != null) {
                    Intent intent = new Intent();
                    // Passes iphone3 under the extra key biaoti.
                    intent.putExtra("biaoti", iphone3);
                    intent.setClass(getActivity(), MoreViewScreen.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }

                break;

        }
    }


    //首页最新推荐
    /**
     * 列表视频
     */
    private void loadRecommended() {
        // Fetches page pages of recommended entries, twenty per page, and installs a new adapter
        // with click handling once the body is parsed.
        new Thread() {

            @Override
            public void run() {
                // Example: pages 1 with iphone3 "4" sends pageNo=1&showLine=20&recommend=1&type=4.
                response_list_shiping = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_LIEBIAO, "pageNo=" + pages + "&showLine=20&recommend=1&type=" + iphone3);
                System.out.println("请求的数据66:" + response_list_shiping);
                // Created before the async call and captured by the callback, so each
                // loadRecommended call fills its own list.
                final List<shipingfm> lie_lists = new ArrayList<shipingfm>();
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_LIEBIAO + "pageNo=" + pages + "&showLine=20&recommend=1&type=" + iphone3, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {

                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // Expects an object whose list member is JSON array text;
                                // getString reads that member and the next step parses it as an
                                // array.
                                JSONObject jsonObject1_list = new JSONObject(response_list_shiping.toString());
                                String lists = jsonObject1_list.getString("list");
                                System.out.println("44list==:" + lists);
                                JSONArray jsonArrays = new JSONArray(lists);
                                // A missing key in any entry throws to the catch below and skips
                                // the adapter setup entirely, so nothing from this response is
                                // shown.
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    System.out.println("长度==" + jsonArrays.length());

                                    shipingfm spf = new shipingfm();
                                    spf.setPic(jsonObject.getString("pic"));
                                    spf.setGoumai(jsonObject.getString("yn_buy"));
                                    spf.setShiping(jsonObject.getString("work"));
                                    spf.setBiaoti(jsonObject.getString("name"));
                                    spf.setName(jsonObject.getString("nick_name"));
                                    spf.setId(jsonObject.getString("id"));
                                    spf.setEid(jsonObject.getString("expertid"));
                                    spf.setShijian(jsonObject.getString("add_datetime"));
                                    // Display strings are built here: a play_number of 12 becomes
                                    // "12次观看" and a money of 9.9 becomes "￥9.9".
                                    spf.setGuankanshu(jsonObject.getString("play_number") + "次观看");
                                    spf.setMoney("￥" + jsonObject.getString("money"));
                                    System.out.println("标题:" + jsonObject.getString("name"));
                                    lie_lists.add(spf);
                                }
                                // The adapter keeps a reference to lie_lists itself. getContext()
                                // is read at the moment the response is handled.
                                myAdapter = new MyAdapter(getContext(), lie_lists);
                                list_shiping_fm4.setAdapter(myAdapter);

                                // The listener reads the id and the type back from the clicked
                                // row's TextViews rather than from lie_lists, so it depends on
                                // getView filling list_sp_id and sp_or_fm.
                                list_shiping_fm4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        TextView lmx1 = (TextView) view.findViewById(R.id.list_sp_id);
                                        value = lmx1.getText().toString();
                                        TextView fm_sp=(TextView)view.findViewById(R.id.sp_or_fm);
                                        // sp_or_fm holds the adapter's label, "视频" or "FM", and
                                        // that label is what goes out as fms.
                                        fmlmx= fm_sp.getText().toString();


                                        System.out.println("9999"+fmlmx);
                                        // Without a user key, a tap opens MeLoginActivity and the
                                        // selected id is not passed on.
                                        if (iphone != null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id", value);
                                            intent.putExtra("fms",fmlmx);
                                            intent.setClass(getActivity(), Goumaizhuanlan.class);
                                            startActivity(intent);
                                        } else if (iphone == null) {
                                            startActivity(new Intent(getContext(), MeLoginActivity.class));
                                        }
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
                // A no-op for the same reason as in initViews.
                super.run();
            }
        }.start();
    }


    /**
     * Resumes carousel cycling, which needs mSliderLayout to be bound; init does that during
     * onCreateView.
     */
    @Override
    public void onResume() {
        // Unlike onCreateView, the fallback default here is null, so if neither key is stored,
        // iphone becomes null and taps lead to login.
        iphone = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE).getString("iphone", getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE).getString("Three_numbers", null));//登录后回到此页时重新读取用户id
        mSliderLayout.startAutoCycle();
        super.onResume();
    }

    /**
     * Stops cycling while the fragment is paused; onResume restarts it.
     */
    @Override
    public void onPause() {
        mSliderLayout.stopAutoCycle();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();


    }

    /**
     * Stops carousel cycling and clears isContinue before the fragment is torn down.
     */
    @Override
    public void onDestroy() {

        mSliderLayout.stopAutoCycle();
        isContinue = false;
        if (myThread != null && myThread.isAlive())
            myThread.interrupt();
        super.onDestroy();
    }

    /**
     * Returning false leaves every touch unconsumed, so the touched view handles it normally.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * Adapter for the recommended list. It shows the entries of the list it was given, and each
     * response builds a new instance instead of updating this one.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<shipingfm> list;

        /**
         * Stores the given list reference itself, so later changes to that list change what the
         * adapter reports.
         */
        public MyAdapter(Context context, List<shipingfm> list) {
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

        /**
         * Positions double as ids, so an id only identifies an entry while the list order stays
         * unchanged.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView and its cached ViewHolder when one is given; otherwise it inflates
         * item_shiping_fm and stores the holder as the tag. Each call sets every text and the
         * image, so a recycled row keeps nothing from its previous entry.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shiping_fm, null);
                viewHolder.sp_pic = (ImageView) convertView.findViewById(R.id.sp_pic);
                viewHolder.sp_shiping = (TextView) convertView.findViewById(R.id.sp_or_fm);
                viewHolder.sp_biaoti = (TextView) convertView.findViewById(R.id.biaoti);
                viewHolder.sp_name = (TextView) convertView.findViewById(R.id.sp_name);
                viewHolder.sp_qishu = (TextView) convertView.findViewById(R.id.sp_qishu);
                viewHolder.sp_shijian = (TextView) convertView.findViewById(R.id.sp_shijian);
                viewHolder.sp_gkcishu = (TextView) convertView.findViewById(R.id.sp_gk_cishu);
                viewHolder.sp_money = (TextView) convertView.findViewById(R.id.sp_money);
                viewHolder.sp_id=(TextView)convertView.findViewById(R.id.list_sp_id);
                viewHolder.sp_eid=(TextView)convertView.findViewById(R.id.list_sp_eid);


                // The else branch reads this tag back, so a reused row must have been created by
                // this method.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            shipingfm spfm = list.get(position);
            String mImageUri = spfm.getPic();
            // displayImage replaces the picture in the recycled ImageView with this entry's
            // picture.
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.sp_pic);

            String shipingfm1=spfm.getShiping();
            // "1" shows 视频, and anything else shows FM. Because equals is called on the literal, a
            // null work value takes the FM branch instead of throwing.
            if("1".equals(shipingfm1)){
                viewHolder.sp_shiping.setText("视频");
            }else{
                viewHolder.sp_shiping.setText("FM");
            }
            viewHolder.sp_biaoti.setText(spfm.getBiaoti());
            viewHolder.sp_name.setText(spfm.getName());
            // The id and eid go into TextViews on the row so the list's item click listener can
            // read them from the clicked view.
            viewHolder.sp_id.setText(spfm.getId());
            viewHolder.sp_eid.setText(spfm.getEid());
            viewHolder.sp_qishu.setText(spfm.getQishu());
            viewHolder.sp_shijian.setText(spfm.getShijian());
            viewHolder.sp_gkcishu.setText(spfm.getGuankanshu());
            viewHolder.sp_money.setText(spfm.getMoney());


            return convertView;
        }

        /**
         * Caches the row's child views so findViewById runs only when a row is first inflated.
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

}
