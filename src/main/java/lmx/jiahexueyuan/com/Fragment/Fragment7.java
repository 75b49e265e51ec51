/*
 * Builds a fragment screen from three server lists: a picture carousel, a horizontal strip of
 * avatars, and a list of video and FM items. onCreateView reads stored ids from SharedPreferences,
 * wires the fixed buttons, and starts three background threads. Each thread makes a blocking POST,
 * then fires an asynchronous GET whose callback parses the string the POST returned. Carousel
 * entries go into numbered fields and into thirty single-key preference files, and a Handler
 * message then builds the slider from them. Every tap first checks the login id `iphone` and opens
 * MeLoginActivity while it is null; onResume re-reads that id and restarts the slider, and onPause
 * stops it.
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

public class Fragment7 extends Fragment implements View.OnClickListener, View.OnTouchListener {
    private View view; //Fragment7自己的view
    /**
     * The carousel widget. initSlider fills it, onResume starts its automatic cycling, and onPause
     * and onDestroy stop it.
     */
    private SliderLayout mSliderLayout;//轮播图片
    RoundImageView Roundimage_q1, Roundimage_q2, Roundimage_q3, Roundimage_q4, Roundimage_qsq;
    TextView tuijie_gengduo, index_zhuangjia_gd;
    /**
     * 定义定时线程
     */
    private Thread myThread;

    /**
     * 控制线程继续执行或者停止执行
     */
    private boolean isContinue;
    final List<mxtz> list = new ArrayList<mxtz>();// 明星团长数据

    private int[] mImgIds;
    LinearLayout index_zj_lin1, index_zj_lin2, index_zj_lin3, index_zj_lin4, index_zj_lin5;
    TextView index_gz_text1, index_gz_text2, index_gz_text3, index_gz_text4, index_gz_text5;
    TextView index_jianjie1, index_jianjie2, index_jianjie3, index_jianjie4, index_jianjie5;
    TextView in_zj_id1, in_zj_id2, in_zj_id3, in_zj_id4, in_zj_id5;
    LinearLayout lin_wdxxq, lin_jiahehuiyuan, lin_jingpinkecheng, lin_jingpinfm;
    ListView list_shiping_fm7;
    /**
     * Scratch values for the carousel loop, overwritten on every entry, and the id and media label
     * of the last list row tapped. outnot, value_url and value_types hold what the Banner setters
     * return for pic, c_id and c_type; fmsp holds the work value after it is mapped to a label.
     */
    String outnot, value_url, value_types, fmsp, fmlmx;
    MyAdapter myAdapter;
    /**
     * iphone is the login id: every click handler treats null as not logged in. iphone6 is read
     * from the "lmx6" preferences and is sent as cst_id to the carousel, as type to the list
     * request and as the "biaoti" extra to MoreViewScreen.
     */
    String iphone, iphone6, value, response_qq;
    /**
     * Raw response bodies written by the blocking POST calls on the background threads. The
     * asynchronous callbacks parse these strings, not their own response argument.
     */
    String response_Carousel_Image, response_list_shiping, response_horizontalScrollView;
    /**
     * 轮播图片保存值
     */
    String url1 = null;
    /**
     * Image url for the second carousel slot. Slot n always maps to urln, murln, pen and sfn.
     */
    String url2 = null;
    String url3 = null;
    String url4 = null;
    String url5 = null;
    String url6 = null;
    String url7 = null;
    String url8 = null;
    String url9 = null;
    String url10 = null;
    /**
     * 领播图片绑定值
     */
    String murl1 = null;
    String murl2 = null;
    String murl3 = null;
    String murl4 = null;
    String murl5 = null;
    String murl6 = null;
    String murl7 = null;
    String murl8 = null;
    String murl9 = null;
    String murl10 = null;
    /**
     * 领播图片fm视屏值
     */
    String pe1 = null, pe2 = null, pe3 = null, pe4 = null, pe5 = null, pe6 = null, pe7 = null, pe8 = null, pe9 = null, pe10 = null;
    /**
     * 轮播图片fs
     */
    String sf1 = null, sf2 = null, sf3 = null, sf4 = null, sf5 = null, sf6 = null, sf7 = null, sf8 = null, sf9 = null, sf10 = null;
    /**
     * Reassigned thirty times in init. Only the editors are kept, so after init this field points
     * at the "spf10" file.
     */
    public SharedPreferences sharedPreferences;
    /**
     * One editor per carousel slot, each on its own preference file named after the field: the
     * c_id of slot n is written under key "un". For example, slot 3 goes to file "surl3", key
     * "u3". The typeN editors write key "tpN" and the spfN editors write key "sfN" in the same
     * way.
     */
    public SharedPreferences.Editor surl1, surl2, surl3, surl4, surl5, surl6, surl7, surl8, surl9, surl10;
    public SharedPreferences.Editor type1, type2, type3, type4, type5, type6, type7, type8, type9, type10;
    /**
     * 保存轮播图是音频 视屏 fm
     */
    public SharedPreferences.Editor spf1, spf2, spf3, spf4, spf5, spf6, spf7, spf8, spf9, spf10;
    /**
     * Built from the hosting activity in onCreateView. initViews uses it to inflate one strip item
     * per avatar entry.
     */
    private LayoutInflater mInflater;
    private LinearLayout mGallery;
    /**
     * Rebuilt on each carousel response: one Banner per parsed entry, holding only an image url
     * and the fixed description. initSlider reads it after the Handler message arrives.
     */
    public List<Banner> mBanner;
    /**
     * uid text of the first ten avatar entries. The click listeners read these fields when the tap
     * happens, so a newer response that refills them also changes what older items send.
     */
    String sid1, sid2, sid3, sid4, sid5, sid6, sid7, sid8, sid9, sid10;
    /**
     * Count of carousel entries parsed in the latest response. The loop that builds mBanner stops
     * at this count.
     */
    int number;
    int page;
    /**
     * Page number sent with both list requests. Nothing in this class changes it, so page 1 is
     * always requested.
     */
    int pages = 1;

    private int maxAount = 5;

    private Handler mHandler = new Handler();

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Attaching it here as well would add it to the container twice.
        view = inflater.inflate(R.layout.activity_fragment7, container, false);
        /**
         * 获取页面ID
         */
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("lmx6", Context.MODE_PRIVATE);
        // The default is the field's current value. On first creation that is null, but when the
        // view is recreated and the key is missing, the value from the earlier pass stays.
        iphone6 = sharedPreferences.getString("iphone6", iphone6);
        System.out.println("获得页面id=" + iphone6);

        SharedPreferences sharedPreferencess = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        iphone = sharedPreferencess.getString("iphone", iphone);

        System.out.println("个人id==" + iphone);
        // Falls back to the third-party account number when no phone login is stored. Whatever
        // this leaves in iphone decides whether the clicks open content screens or the login
        // screen.
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }
        /**
         * 获取布局加载器
         */
        mInflater = LayoutInflater.from(getActivity());
        // Order matters. init must run first, because it creates the preference editors and finds
        // the slider and list views that the later callbacks use. The three loaders each start a
        // thread and return at once, so onCreateView returns before any data has arrived.
        init();
        initView();
        initViews();
        loadRecommendedSeries();//加载推荐系列
        return view;
    }

    public void init() {
        // Opens thirty preference files, ten per group, and keeps one editor for each. The
        // carousel callback writes each slot's values through these editors and commits them one
        // by one.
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
        /**
         * 保存拿到的视屏或fm
         */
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
        /**
         * 保存轮播图是否为视屏或fm
         */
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

        // Finds the list, the two "more" texts, the slider and four entry tiles. Registers this
        // fragment as the click listener, and onClick dispatches on the view id.
        list_shiping_fm7 = (ListView) view.findViewById(R.id.list_shiping_fm7);
        tuijie_gengduo = (TextView) view.findViewById(R.id.tuijie_gengduo7);
        tuijie_gengduo.setOnClickListener(this);
        index_zhuangjia_gd = (TextView) view.findViewById(R.id.index_zhuangjia_gd7);
        index_zhuangjia_gd.setOnClickListener(this);

        mSliderLayout = (SliderLayout) view.findViewById(R.id.slider7);

        lin_wdxxq = (LinearLayout) view.findViewById(R.id.lin_wdxxq7);
        lin_wdxxq.setOnClickListener(this);
        lin_jiahehuiyuan = (LinearLayout) view.findViewById(R.id.lin_jiahehuiyuan7);
        lin_jiahehuiyuan.setOnClickListener(this);
        lin_jingpinkecheng = (LinearLayout) view.findViewById(R.id.lin_jingpinkecheng7);

        lin_jingpinkecheng.setOnClickListener(this);
        lin_jingpinfm = (LinearLayout) view.findViewById(R.id.lin_jingpinfm7);
        lin_jingpinfm.setOnClickListener(this);

    }

    private void initView() {
        // The blocking sendPost runs on this new thread and finishes before getAsyn is called. So
        // response_Carousel_Image is already set whenever the callback reads it.
        new Thread() {
            public void run() {

                // 获取轮播数据
                response_Carousel_Image = GetPostUtil
                        .sendPost(
                                Contants.INDEX_CAROUSEL,
                                "&cst_id=" + iphone6);
                System.out.println("请求轮播图片:" + response_Carousel_Image);

                try {
                    // The GET goes to the same url as the POST, with the query appended directly.
                    // Its callback only logs the body it receives and works from the POST result.
                    // onError is empty, so a failed GET builds no slides.
                    OkHttpClientManager
                            .getAsyn(Contants.INDEX_CAROUSEL + "&cst_id=" + iphone6, new OkHttpClientManager.ResultCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                }

                                @Override
                                public void onResponse(Object response) {
                                    Log.i("TAG", "" + response);

                                    // Hides the slider when the body is shorter than ten
                                    // characters: for example an empty array "[]" is two
                                    // characters. If the POST returned null, length() throws, the
                                    // outer catch takes it, and no Handler message is sent.
                                    try {

                                        /**
                                         * 把背景隐藏
                                         */
                                        if (response_Carousel_Image.length() < 10) {
                                            SliderLayout slider = (SliderLayout) view.findViewById(R.id.slider7);
                                            slider.setVisibility(View.GONE);
                                        } else {
                                            SliderLayout slider = (SliderLayout) view.findViewById(R.id.slider7);
                                            slider.setVisibility(View.VISIBLE);
                                        }
                                        List<Banner> lists = new ArrayList<>();
                                        mBanner = new ArrayList<>();
                                        try {
                                            number = 0;
                                            // Each array element must be an object with pic, c_id,
                                            // c_type and work. getString throws on a missing key,
                                            // and the inner catch then ends the loop with number
                                            // still counting only the entries that completed.
                                            JSONArray jsonArray = new JSONArray(
                                                    response_Carousel_Image.toString());
                                            System.out.println(jsonArray.length()
                                                    + "ttttttttt");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                Banner banners = new Banner();
                                                JSONObject jsonObject = (JSONObject) jsonArray
                                                        .get(i);
                                                outnot = banners.setPath(jsonObject
                                                        .getString("pic"));
                                                value_url = banners.setName(jsonObject
                                                        .getString("c_id"));//获得查看更多页面id

                                                value_types = banners.setType(jsonObject
                                                        .getString("c_type"));//获得点击后album

                                                fmsp = banners.setFs(jsonObject
                                                        .getString("work"));//获得点击后是不是视屏或fm  1==视屏；0==FM
                                                // Maps the work flag to a display label: "1" becomes
                                                // 视屏 and "0" becomes FM. Any other value, such as
                                                // "2", is stored unchanged.
                                                if (fmsp.equals("1")) {
                                                    fmsp = "视屏";
                                                } else if (fmsp.equals("0")) {
                                                    fmsp = "FM";
                                                }
                                                System.out.println("outnot里的内容是:" + jsonObject.getString("pic"));
                                                // Slot 1. Keeps the picture in url1 for the slide
                                                // loop and writes c_id, c_type and the label into
                                                // their own files. commit writes synchronously, so
                                                // ten entries cost thirty disk writes on the thread
                                                // running this callback.
                                                if (i == 0 && outnot != null) {//声明获取的值
                                                    url1 = outnot;//获得图片
                                                    murl1 = value_url;//获得url id

                                                    surl1.putString("u1", murl1);
                                                    surl1.commit();
                                                    pe1 = value_types;//获取album
                                                    type1.putString("tp1", pe1);
                                                    type1.commit();
                                                    sf1 = fmsp;
                                                    spf1.putString("sf1", sf1);
                                                    spf1.commit();
                                                }
                                                // Slots 2 to 10 repeat the slot 1 pattern, with the
                                                // index in every field, file and key name raised by
                                                // one. Entry 5, for instance, lands in url5 and in
                                                // files surl5, type5 and spf5.
                                                if (i == 1 && outnot != null) {
                                                    url2 = outnot;
                                                    murl2 = value_url;
                                                    surl2.putString("u2", murl2);
                                                    surl2.commit();
                                                    pe2 = value_types;//获取album
                                                    type2.putString("tp2", pe2);
                                                    type2.commit();
                                                    sf2 = fmsp;
                                                    spf2.putString("sf2", sf2);
                                                    spf2.commit();
                                                }
                                                if (i == 2 && outnot != null) {
                                                    url3 = outnot;
                                                    murl3 = value_url;
                                                    surl3.putString("u3", murl3);
                                                    surl3.commit();
                                                    pe3 = value_types;//获取album
                                                    type3.putString("tp3", pe3);
                                                    type3.commit();
                                                    sf3 = fmsp;
                                                    spf3.putString("sf3", sf3);
                                                    spf3.commit();
                                                }
                                                if (i == 3 && outnot != null) {
                                                    url4 = outnot;
                                                    murl4 = value_url;
                                                    surl4.putString("u4", murl4);
                                                    surl4.commit();
                                                    pe4 = value_types;//获取album
                                                    type4.putString("tp4", pe4);
                                                    type4.commit();
                                                    sf4 = fmsp;
                                                    spf4.putString("sf4", sf4);
                                                    spf4.commit();
                                                }
                                                if (i == 4 && outnot != null) {
                                                    url5 = outnot;
                                                    murl5 = value_url;
                                                    surl5.putString("u5", murl5);
                                                    surl5.commit();
                                                    pe5 = value_types;//获取album
                                                    type5.putString("tp5", pe5);
                                                    type5.commit();
                                                    sf5 = fmsp;
                                                    spf5.putString("sf5", sf5);
                                                    spf5.commit();
                                                }
                                                if (i == 5 && outnot != null) {
                                                    url6 = outnot;
                                                    murl6 = value_url;
                                                    surl6.putString("u6", murl6);
                                                    surl6.commit();
                                                    pe6 = value_types;//获取album
                                                    type6.putString("tp6", pe6);
                                                    type6.commit();
                                                    sf6 = fmsp;
                                                    spf6.putString("sf6", sf6);
                                                    spf6.commit();
                                                }
                                                if (i == 6 && outnot != null) {
                                                    url7 = outnot;
                                                    murl7 = value_url;
                                                    surl7.putString("u7", murl7);
                                                    surl7.commit();
                                                    pe7 = value_types;//获取album
                                                    type7.putString("tp7", pe7);
                                                    type7.commit();
                                                    sf7 = fmsp;
                                                    spf7.putString("sf7", sf7);
                                                    spf7.commit();
                                                }
                                                if (i == 7 && outnot != null) {
                                                    url8 = outnot;
                                                    murl8 = value_url;
                                                    surl8.putString("u8", murl8);
                                                    surl8.commit();
                                                    pe8 = value_types;//获取album
                                                    type8.putString("tp8", pe8);
                                                    type8.commit();
                                                    sf8 = fmsp;
                                                    spf8.putString("sf8", sf8);
                                                    spf8.commit();
                                                }
                                                if (i == 8 && outnot != null) {
                                                    url9 = outnot;
                                                    murl9 = value_url;
                                                    surl9.putString("u9", murl9);
                                                    surl9.commit();
                                                    pe9 = value_types;//获取album
                                                    type9.putString("tp9", pe9);
                                                    type9.commit();
                                                    sf9 = fmsp;
                                                    spf9.putString("sf9", sf9);
                                                    spf9.commit();
                                                }
                                                if (i == 9 && outnot != null) {
                                                    url10 = outnot;
                                                    murl10 = value_url;
                                                    surl10.putString("u10", murl10);
                                                    surl10.commit();
                                                    pe10 = value_types;//获取album
                                                    type10.putString("tp10", pe10);
                                                    type10.commit();
                                                    sf10 = fmsp;
                                                    spf10.putString("sf10", sf10);
                                                    spf10.commit();
                                                }
                                                // Set to the entries parsed so far, so an entry
                                                // that throws is not counted.
                                                number = i + 1;
                                                lists.add(banners);
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // number starts at 0 for each response, so a short or
                                        // failed parse reuses no image from a previous load.
                                        // Slides past the tenth get no image url.
                                        for (int j = 0; j < number; j++) {
                                            // Builds a fresh Banner for each counted entry. A slot
                                            // whose url field is null gets no image url. With
                                            // number 3, for example, the list holds three banners
                                            // carrying url1, url2 and url3.
                                            Banner banner = new Banner();
                                            if (j == 0 && url1 != null) {
                                                banner.setImgUrl(url1);
                                                System.out.println("list里的内容是:"+url1);
                                            }
                                            if (j == 1 && url2 != null) {
                                                banner.setImgUrl(url2);
                                            }
                                            if (j == 2 && url3 != null) {
                                                banner.setImgUrl(url3);
                                            }
                                            if (j == 3 && url4 != null) {
                                                banner.setImgUrl(url4);
                                            }
                                            if (j == 4 && url5 != null) {
                                                banner.setImgUrl(url5);
                                            }
                                            if (j == 5 && url6 != null) {
                                                banner.setImgUrl(url6);
                                            }
                                            if (j == 6 && url7 != null) {
                                                banner.setImgUrl(url7);
                                            }
                                            if (j == 7 && url8 != null) {
                                                banner.setImgUrl(url8);
                                            }
                                            if (j == 8 && url9 != null) {
                                                banner.setImgUrl(url9);
                                            }
                                            if (j == 9 && url10 != null) {
                                                banner.setImgUrl(url10);
                                            }
                                            // Every slide shows the same fixed description text;
                                            // the server's name for an entry is never used.
                                            banner.setName("维情");
                                            mBanner.add(banner);
                                        }
                                        // mBanner is complete at this point. Only after that does
                                        // the message hand slide building to the Handler's thread,
                                        // so initSlider never sees a half-filled list.
                                        handler.sendEmptyMessage(0);
                                        initDate();
                                    } catch (Exception e) {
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

    private void initDate() {
        System.out.println("科比8");
    }

    /**
     * Created when the fragment object is built and bound to that thread's Looper. Message 0 is
     * the only case handled; it means the carousel list is ready.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    initSlider();
                    break;
            }
        }
    };

    /**
     * 初始化轮播图
     */

    private void initSlider() {
        // Adds one TextSliderView per banner, loading the image from its url and scaling it to
        // fit. The indicator, animation, transformer and interval below are applied even when
        // mBanner is null, so the slider is configured with no slides.
        if (mBanner != null) {
            for (Banner banner : mBanner) {
                TextSliderView textSliderView = new TextSliderView(getActivity());
                textSliderView.image(banner.getImgUrl());
                System.out.println("詹姆斯===="+banner.getImgUrl());
                textSliderView
                        .description(banner.getName());
                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                // addSlider appends to whatever the layout already holds. Each Handler message
                // therefore adds slides and does not replace existing ones.
                mSliderLayout.addSlider(textSliderView);
            }

        }
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        /**
         * 设置自定义动画
         */
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        /**
         * 设置默认切换效果，轮播间隔3秒
         */
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderLayout.setDuration(3000);
    }

    /**
     * 加载横向ScrollView小图标
     */

    private void initViews() {

        // Container for the avatar strip. Items are appended to it in response order.
        mGallery = (LinearLayout) view.findViewById(R.id.id_gallery7);

        new Thread() {
            public void run() {
                // Blocking request for up to ten avatar entries. Its body in
                // response_horizontalScrollView is what the asynchronous callback below parses.
                response_horizontalScrollView = GetPostUtil
                        .sendPost(
                                Contants.TUIJIE_MINGXINGTUANZHANG,
                                "&showLine=10");
                System.out.println("明星团长：" + response_horizontalScrollView);
                try {
                    OkHttpClientManager
                            .getAsyn(
                                    Contants.TUIJIE_MINGXINGTUANZHANG + "&showLine=10",
                                    new OkHttpClientManager.ResultCallback() {
                                        @Override
                                        public void onError(Request request, Exception e) {
                                        }

                                        @Override
                                        public void onResponse(Object response) {
                                            Log.i("TAG", response + "");
                                            try {
                                                // Expects a JSON array of objects with pic,
                                                // true_name, uid and msg. A missing key throws a
                                                // JSONException, which stops the loop; items already
                                                // added stay in the strip.
                                                JSONArray jsonArrays = new JSONArray(response_horizontalScrollView.toString());
                                                for (int i = 0; i < jsonArrays.length(); i++) {

                                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                                    // This local `view` shadows the fragment's view
                                                    // field, so every findViewById in the loop searches
                                                    // the item layout. Inflating with the parent but
                                                    // attachToRoot false gives the item its layout
                                                    // params, and addView attaches it later.
                                                    final View view = mInflater.inflate(R.layout.activity_index_gallery_item, mGallery, false);
                                                    RoundImageView img = (RoundImageView) view.findViewById(R.id.id_index_gallery_item_image);
                                                    TextView txt = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
                                                    TextView id = (TextView) view.findViewById(R.id.mxt_id);
                                                    TextView msg = (TextView) view.findViewById(R.id.mxt_msg);

                                                    String url = jsonObject.getString("pic");

                                                    // Loads the avatar image asynchronously into the
                                                    // round image view, so the text fields below are set
                                                    // before the picture appears.
                                                    ImageLoader.getInstance().displayImage(url, img);

                                                    txt.setText(jsonObject.getString("true_name"));
                                                    id.setText(jsonObject.getString("uid"));
                                                    msg.setText(jsonObject.getString("msg"));
                                                    // The first ten items store their uid in sid1 to
                                                    // sid10 and get an image listener. A logged-in tap
                                                    // on the third avatar, for example, opens
                                                    // TuijieMingxingtuanzhangActivity with extra "v1"
                                                    // set to sid3. Items past the tenth have no
                                                    // listener.
                                                    if (i == 0) {
                                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                                        // ids1 finds the same mxt_id TextView as `id`, so
                                                        // this reads back the uid set a few lines above.
                                                        sid1 = ids1.getText().toString();

                                                        img.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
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
                                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                                        sid2 = ids1.getText().toString();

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
                                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                                        sid3 = ids1.getText().toString();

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
                                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                                        sid4 = ids1.getText().toString();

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
                                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                                        sid5 = ids1.getText().toString();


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
                                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                                        sid6 = ids1.getText().toString();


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
                                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                                        sid7 = ids1.getText().toString();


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
                                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                                        sid8 = ids1.getText().toString();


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
                                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                                        sid9 = ids1.getText().toString();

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
                                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                                        sid10 = ids1.getText().toString();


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

                                                    // Added whether or not the entry got a click
                                                    // listener.
                                                    mGallery.addView(view);

                                                }

                                            } catch (JSONException e1) {
                                                e1.printStackTrace();
                                            }
                                        }
                                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The thread was created without a Runnable, so Thread.run has nothing to run and
                // this call has no effect.
                super.run();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // Delegates to the private overload taking a View. Java resolves that call by parameter
        // type, so it does not reach Fragment.startActivity(Intent).
        startActivity(v);
    }

    private void startActivity(View v) {
        // Each case follows the same rule: with a login id, open the tile's screen; otherwise open
        // MeLoginActivity. An id that matches no case does nothing.
        switch (v.getId()) {
            case R.id.lin_wdxxq7://我的分享记录
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MeFenxiangjiluActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_jiahehuiyuan7://加盟专区
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), jiahehuiyuanActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_jingpinkecheng7://精品课程
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), JingpinkechengActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_jingpinfm7://精品FM
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), JingpinFmActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.index_zhuangjia_gd7://推接学习组织
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TuijieGengduoxuexituanActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            // Passes iphone6, the id read from the "lmx6" preferences, as the "biaoti" extra to
            // MoreViewScreen.
            case R.id.tuijie_gengduo7://查看更多
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.putExtra("biaoti", iphone6);
                    intent.setClass(getActivity(), MoreViewScreen.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
        }
    }

    /**
     * 加载推荐系列
     */
    private void loadRecommendedSeries() {
        new Thread() {
            @Override
            public void run() {
                // Requests page `pages` with twenty rows, recommend=1 and type=iphone6. This
                // blocking result in response_list_shiping is the one the callback parses.
                response_list_shiping = GetPostUtil
                        .sendPost(
                                Contants.TUIJIE_SHIPING_LIEBIAO,
                                "pageNo=" + pages + "&showLine=20&recommend=1&type=" + iphone6);

                System.out.println("请求的数据66:" + response_list_shiping);

                List<shipingfm> seriesList = new ArrayList<>();
                try {
                    // The async url has no recommend parameter and its body is not read.
                    // onResponse only acts as the signal to parse the blocking result; onError is
                    // empty, so a failed GET leaves the list without an adapter.
                    OkHttpClientManager.getAsyn(
                            Contants.TUIJIE_SHIPING_LIEBIAO + "pageNo="
                                    + pages + "&showLine=20&type=" + iphone6,
                            new OkHttpClientManager.ResultCallback() {

                                @Override
                                public void onError(Request request, Exception e) {
                                }

                                @Override
                                public void onResponse(Object response) {

                                    try {
                                        System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                        // 表示整体的一个json对象
                                        JSONObject jsonObjects = new JSONObject(response_list_shiping
                                                .toString());
                                        String lists = jsonObjects.getString("list");

                                        System.out.println("77list==:" + lists);

                                        JSONArray jsonArrays = new JSONArray(lists);

                                        for (int i = 0; i < jsonArrays.length(); i++) {

                                            // 表示每一项的json对象
                                            JSONObject jsonObject = (JSONObject) jsonArrays.get(i);

                                            System.out.println("长度==" + jsonArrays.length());

                                            // Copies the row fields, formatting two of them for
                                            // display. A play_number of "12" becomes "12次观看", and
                                            // a money of "9.9" becomes "￥9.9". A missing key
                                            // throws, skipping setAdapter so the list stays empty.
                                            shipingfm spf = new shipingfm();
                                            spf.setPic(jsonObject.getString("pic"));
                                            spf.setGoumai(jsonObject.getString("yn_buy"));
                                            spf.setShiping(jsonObject.getString("work"));
                                            spf.setBiaoti(jsonObject.getString("name"));
                                            spf.setName(jsonObject.getString("nick_name"));
                                            spf.setId(jsonObject.getString("id"));
                                            spf.setEid(jsonObject.getString("expertid"));
                                            spf.setShijian(jsonObject.getString("add_datetime"));
                                            spf.setGuankanshu(jsonObject.getString("play_number") + "次观看");
                                            spf.setMoney("￥" + jsonObject.getString("money"));

                                            System.out.println("标题:" + jsonObject.getString("name"));
                                            seriesList.add(spf);
                                        }

                                        // seriesList belongs to this thread run, so every load
                                        // gives the list a new adapter over a new list.
                                        myAdapter = new MyAdapter(getContext(), seriesList);
                                        list_shiping_fm7.setAdapter(myAdapter);

                                        list_shiping_fm7.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                                // Reads the id and media label back from the row's
                                                // TextViews, which getView filled. This is why
                                                // getView must keep writing list_sp_id and sp_or_fm
                                                // on every row.
                                                TextView id1 = (TextView) view.findViewById(R.id.list_sp_id);
                                                value = id1.getText().toString();

                                                /**
                                                 * 拿到mediatype
                                                 */
                                                TextView mediaTypes = (TextView) view.findViewById(R.id.sp_or_fm);
                                                fmlmx = mediaTypes.getText().toString();
                                                System.out.println("9999" + fmlmx);

                                                // With a login id, opens Goumaizhuanlan with extras
                                                // "id" and "fms"; otherwise opens MeLoginActivity.
                                                if (iphone != null) {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("id", value);
                                                    intent.putExtra("fms", fmlmx);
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
                super.run();
            }
        }.start();
    }

    /**
     * Adapter over a fixed list of shipingfm rows. The item position is used as the item id.
     */
    public class MyAdapter extends BaseAdapter {
        private List<shipingfm> list;
        private Context context;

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

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // ViewHolder pattern: the child views are looked up once per new row and cached in its
            // tag, and recycled rows reuse the cached references.
            ViewHolder viewHolder = null;

            if (convertView == null) {

                viewHolder = new ViewHolder();
                // Inflated with a null parent, so the item root's layout params from XML are not
                // applied.
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.item_shiping_fm, null);

                viewHolder.sp_pic = (ImageView) convertView
                        .findViewById(R.id.sp_pic);
                viewHolder.sp_shiping = (TextView) convertView
                        .findViewById(R.id.sp_or_fm);
                viewHolder.sp_biaoti = (TextView) convertView
                        .findViewById(R.id.biaoti);
                viewHolder.sp_name = (TextView) convertView
                        .findViewById(R.id.sp_name);
                viewHolder.sp_qishu = (TextView) convertView
                        .findViewById(R.id.sp_qishu);
                viewHolder.sp_shijian = (TextView) convertView
                        .findViewById(R.id.sp_shijian);
                viewHolder.sp_gkcishu = (TextView) convertView
                        .findViewById(R.id.sp_gk_cishu);
                viewHolder.sp_money = (TextView) convertView
                        .findViewById(R.id.sp_money);
                viewHolder.sp_id = (TextView) convertView
                        .findViewById(R.id.list_sp_id);
                viewHolder.sp_eid = (TextView) convertView
                        .findViewById(R.id.list_sp_eid);


                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            shipingfm spfm = list.get(position);
            String mImageUri = spfm.getPic();
            // Set on every call, including recycled rows, so a reused row shows the new item's
            // picture and not the previous one.
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.sp_pic);

            String shipingfm = spfm.getShiping();
            // Only "1" shows 视频; null or any other value shows FM.
            if ("1".equals(shipingfm)) {

                viewHolder.sp_shiping.setText("视频");
            } else {

                viewHolder.sp_shiping.setText("FM");
            }
            viewHolder.sp_biaoti.setText(spfm.getBiaoti());
            viewHolder.sp_name.setText(spfm.getName());
            viewHolder.sp_qishu.setText(spfm.getQishu());
            viewHolder.sp_shijian.setText(spfm.getShijian());
            // The id and expert id are written into the row so that onItemClick can read the id
            // back.
            viewHolder.sp_id.setText(spfm.getId());
            viewHolder.sp_eid.setText(spfm.getEid());
            viewHolder.sp_gkcishu.setText(spfm.getGuankanshu());
            viewHolder.sp_money.setText(spfm.getMoney());

            return convertView;
        }

        class ViewHolder {
            public ImageView sp_pic;
            public TextView sp_biaoti;
            public TextView sp_shiping;
            public TextView sp_name;
            public TextView sp_qishu;
            public TextView sp_gkcishu;
            public TextView sp_shijian;
            public TextView sp_money;
            public TextView sp_id;
            public TextView sp_eid;
        }
    }

    @Override
    public void onResume() {
        // Unlike onCreateView, both defaults here are null. A login finished in another activity
        // is picked up on return, and if both stored values are cleared, iphone becomes null again
        // and every tap leads to login.
        iphone = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE).getString("iphone", getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE).getString("Three_numbers", null));//登录后回到此页时重新读取用户id
        // Cycling runs only while the fragment is resumed; onPause stops it.
        mSliderLayout.startAutoCycle();
        super.onResume();
    }

    @Override
    public void onPause() {
        mSliderLayout.stopAutoCycle();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Also stops cycling here, as well as in onPause, before the fragment is destroyed.
        mSliderLayout.stopAutoCycle();
        isContinue = false;
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
