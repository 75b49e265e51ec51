/*
 * Builds a home tab from three server lists: a carousel of banner images, a horizontal gallery of
 * profile cards, and a list of entries shown through MyAdapter. Each list is fetched on its own
 * worker thread in the same way: a blocking GetPostUtil.sendPost stores the reply text in a field,
 * then OkHttpClientManager.getAsyn requests the same URL, and its callback parses that field
 * rather than the callback argument. The carousel callback also writes slots 1 to 10 into per-slot
 * SharedPreferences files, then passes slider setup to a Handler message. Every tap target checks
 * the iphone field first and opens MeLoginActivity while it is null. onResume reads iphone again
 * and starts carousel cycling, which onPause and onDestroy stop.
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
 * onClick serves the six header views that init registers. onTouch returns false, so any view it
 * is attached to keeps its normal touch handling.
 */
public class Fragment3 extends Fragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Found in init. initSlider adds slides to it, and onResume, onPause and onDestroy start and
     * stop its cycling, so init has to run before the fragment resumes.
     */
    private SliderLayout mSliderLayout;
    private LayoutInflater mInflater;
    /**
     * Container for the gallery cards. The initViews callback appends one inflated card per JSON
     * item and does not remove cards added by an earlier response.
     */
    private LinearLayout mGallery;
    private View view;
    ListView list_shiping_fm3;
    /**
     * Replaced by a new adapter each time the loadShipingList callback gets through its whole
     * parse.
     */
    MyAdapter myAdapter;
    TextView tuijie_gengduo, index_zhuangjia_gd;
    LinearLayout lin_wdxxq, lin_jiahehuiyuan, lin_jingpinkecheng, lin_jingpinfm;
    TextView index_gz_text1, index_jianjie1, index_gz_text2, index_jianjie2, index_gz_text3, index_jianjie3, index_gz_text4, index_jianjie4, index_gz_text5, index_jianjie5;
    TextView in_zj_id1, in_zj_id2, in_zj_id3, in_zj_id4, in_zj_id5;
    LinearLayout index_zj_lin1, index_zj_lin2, index_zj_lin3, index_zj_lin4, index_zj_lin5;
    RoundImageView Roundimage_q1, Roundimage_q2, Roundimage_q3, Roundimage_q4, Roundimage_qsq;
    final List<mxtz> list = new ArrayList<>();
    public List<Banner> mBanner;
    /**
     * Both response fields are filled by a blocking sendPost on a worker thread and read inside a
     * getAsyn callback. getAsyn is only called after sendPost has returned on that same thread, so
     * the field is already set when the callback runs.
     */
    String response_horizontalScrollView;
    String response_list_shiping;
    /**
     * iphone drives every login check in this class, and a null value sends the user to
     * MeLoginActivity. response_qq is read only as the fallback default in onCreateView.
     */
    String response_qq, iphone;
    /**
     * Hold the uid text of gallery cards 0 to 9, so sid1 belongs to index 0. The click listeners
     * read these fields at tap time, so a card opens whatever value the latest parse stored for
     * its index.
     */
    String sid1, sid2, sid3, sid4, sid5, sid6, sid7, sid8, sid9, sid10;
    private int[] mImgIds;
    String response_Carousel_Image;
    /**
     * url1 to url10 keep the setPath result for carousel items 0 to 9 between the two loops of the
     * carousel callback. outnot holds the result for the item currently being parsed.
     */
    String url1 = null, url2 = null, url3 = null, url4 = null, url5 = null, url6 = null, url7 = null, url8 = null, url9 = null, url10 = null, outnot;
    /**
     * murl1 to murl10 keep the setName result per slot. value_url holds the result for the current
     * item.
     */
    String murl1 = null, murl2 = null, murl3 = null, murl4 = null, murl5 = null, murl6 = null, murl7 = null, murl8 = null, murl9 = null, murl10 = null, value_url;
    /**
     * Editors for the files "surl1" to "surl10", created in init. Slot N writes key "uN" into file
     * "surlN".
     */
    public SharedPreferences.Editor surl1, surl2, surl3, surl4, surl5, surl6, surl7, surl8, surl9, surl10;

    /**
     * pe1 to pe10 keep the setType result per slot. value_types holds the result for the current
     * item.
     */
    String pe1 = null, pe2 = null, pe3 = null, pe4 = null, pe5 = null, pe6 = null, pe7 = null, pe8 = null, pe9 = null, pe10 = null, value_types;
    /**
     * Editors for the files "type1" to "type10". Slot N writes key "tpN".
     */
    public SharedPreferences.Editor type1, type2, type3, type4, type5, type6, type7, type8, type9, type10;
    /**
     * sf1 to sf10 keep the mapped setFs result per slot. fmsp holds the value for the current item
     * after the "1"/"0" mapping.
     */
    String sf1 = null, sf2 = null, sf3 = null, sf4 = null, sf5 = null, sf6 = null, sf7 = null, sf8 = null, sf9 = null, sf10 = null, fmsp;
    /**
     * Editors for the files "spf1" to "spf10". Slot N writes key "sfN".
     */
    public SharedPreferences.Editor spf1, spf2, spf3, spf4, spf5, spf6, spf7, spf8, spf9, spf10;

    /**
     * init reassigns this for each file it opens, so once init returns it refers to the "spf10"
     * file.
     */
    public SharedPreferences sharedPreferences;
    int page;
    /**
     * iphone2 comes from the "lmx2" file. It is sent as cst_id for the carousel and as type for
     * the list, and passed as the "biaoti" extra.
     */
    String iphone2, value, spOrFm;

    /**
     * Sent as pageNo by loadShipingList. It starts at 1 and nothing in this class changes it.
     */
    int pages = 1;
    private int maxAount = 5;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // container is still passed so the root's layout params are resolved.
        view = inflater.inflate(R.layout.activity_fragment3, container, false);
        // This local shadows the sharedPreferences field, so the field stays as init leaves it.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("lmx2", Context.MODE_PRIVATE);//读取
        // The default is the field's current value: null on the first call, or the earlier value
        // if the view is created again and the key is missing.
        iphone2 = sharedPreferences.getString("iphone2", iphone2);
        System.out.println("获得页面id=" + iphone2);

        SharedPreferences sharedPreferencess = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);//读取
        iphone = sharedPreferencess.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        // Falls back to the "ThreeAccount_numbers" file only when the "info" lookup gave null.
        if (iphone == null) {
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }


        // Order matters. init inflates nothing but binds the views and creates the editors that
        // the carousel callback writes to. mInflater must be set before the initViews callback
        // inflates cards.
        init();
        mInflater = LayoutInflater.from(getActivity());
        initViews();
        initView();
        loadShipingList();

        return view;

    }

    /**
     * Opens thirty private preference files, ten each for the surl, type and spf groups, and keeps
     * one editor per file for the carousel callback. It then binds the list, slider and header
     * views and registers this fragment as click listener on six of them. Every lookup goes
     * through the view field, so this must run after onCreateView has inflated it.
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


        // Ten files "type1" to "type10", one editor each, filled per carousel slot.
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


        // Ten files "spf1" to "spf10", one editor each, filled per carousel slot.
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

        // The list view has no adapter until the loadShipingList callback sets one.
        list_shiping_fm3 = (ListView) view.findViewById(R.id.list_shiping_fm3);
        tuijie_gengduo = (TextView) view.findViewById(R.id.tuijie_gengduo3);
        // Clicks on the header views go through onClick into the startActivity(View) switch.
        tuijie_gengduo.setOnClickListener(this);
        index_zhuangjia_gd = (TextView) view.findViewById(R.id.index_zhuangjia_gd3);
        index_zhuangjia_gd.setOnClickListener(this);

        mSliderLayout = (SliderLayout) view.findViewById(R.id.slider3);//轮播图
        lin_wdxxq = (LinearLayout) view.findViewById(R.id.lin_wdxxq3);
        lin_wdxxq.setOnClickListener(this);
        lin_jiahehuiyuan = (LinearLayout) view.findViewById(R.id.lin_jiahehuiyuan3);
        lin_jiahehuiyuan.setOnClickListener(this);
        lin_jingpinkecheng = (LinearLayout) view.findViewById(R.id.lin_jingpinkecheng3);
        lin_jingpinkecheng.setOnClickListener(this);
        lin_jingpinfm = (LinearLayout) view.findViewById(R.id.lin_jingpinfm3);
        lin_jingpinfm.setOnClickListener(this);

    }

    /**
     * Starts a worker thread that fetches the carousel list, stores the first ten entries in
     * fields and preference files, and builds mBanner. It then sends handler message 0 so
     * initSlider builds the slides.
     */
    private void initView() {
        new Thread() {
            public void run() {
                // Blocking call whose text is what gets parsed later. Java string concatenation
                // turns a null iphone2 into the parameter "&cst_id=null", and a value "7" into
                // "&cst_id=7".
                response_Carousel_Image = GetPostUtil.sendPost(Contants.INDEX_CAROUSEL, "&cst_id=" + iphone2);
                System.out.println("请求轮播图片sss:" + response_Carousel_Image);
                System.out.println("请求轮播图片sss77:" + Contants.INDEX_CAROUSEL + "&cst_id=" + iphone2);

                try {
                    // The same URL is requested again with the parameter appended. Only this
                    // callback parses and renders anything.
                    OkHttpClientManager.getAsyn(Contants.INDEX_CAROUSEL + "&cst_id=" + iphone2,
                            new OkHttpClientManager.ResultCallback() {
                                // A failed request is ignored: no slides are added and the slider
                                // keeps the visibility the layout gave it.
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(Object response) {
                                    // The callback's own response argument is only logged. All
                                    // parsing below uses response_Carousel_Image.
                                    Log.i("TAG", response + "");
                                    try {
                                        // Text shorter than 10 characters hides the slider. For
                                        // example, "[]" has length 2 and is hidden, while any
                                        // array holding one object is longer and shows it. A null
                                        // text throws here and lands in the outer catch, so
                                        // nothing below runs.
                                        if (response_Carousel_Image.length() < 10) {
                                            // The slider is looked up again by id instead of
                                            // through the field; it is the same view that init
                                            // bound.
                                            SliderLayout mSliderLayout = (SliderLayout) view.findViewById(R.id.slider3);//轮播图
                                            mSliderLayout.setVisibility(View.GONE);
                                        } else {
                                            SliderLayout mSliderLayout = (SliderLayout) view.findViewById(R.id.slider3);//轮播图
                                            mSliderLayout.setVisibility(View.VISIBLE);

                                        }
                                        List<Banner> lists = new ArrayList<Banner>();

                                        // Replaced rather than appended to for each response.
                                        // initSlider reads it later through the handler.
                                        mBanner = new ArrayList<Banner>();
                                        try {
                                            number = 0;
                                            // Text that is not a JSON array throws straight into
                                            // the inner catch. number then stays 0, but the
                                            // handler message is still sent, so initSlider only
                                            // configures the slider without adding slides.
                                            JSONArray jsonArray = new JSONArray(response_Carousel_Image.toString());
                                            System.out.println(jsonArray.length() + "ttttttttt");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                Banner banners = new Banner();
                                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                                // The value stored is whatever setPath returns;
                                                // outnot is tested against null before a slot is
                                                // filled.
                                                outnot = banners.setPath(jsonObject.getString("pic"));

                                                value_url = banners.setName(jsonObject.getString("c_id"));
                                                value_types = banners.setType(jsonObject.getString("c_type"));
                                                fmsp = banners.setFs(jsonObject.getString("work"));
                                                // "1" is replaced by one fixed label and "0" by
                                                // "FM", and any other value is kept as sent. A null
                                                // fmsp throws NullPointerException here, which ends
                                                // the loop through the inner catch.
                                                if (fmsp.equals("1")) {
                                                    fmsp = "视屏";
                                                } else if (fmsp.equals("0")) {
                                                    fmsp = "FM";
                                                }
                                                System.out.println("outnot里的内容是:" + jsonObject.getString("pic"));
                                                // Item 0 fills slot 1: url1, and keys "u1", "tp1"
                                                // and "sf1" in the files "surl1", "type1" and
                                                // "spf1". commit writes each file synchronously on
                                                // this thread before the next step.
                                                if (i == 0 && outnot != null) {
                                                    url1 = outnot;
                                                    murl1 = value_url;
                                                    surl1.putString("u1", murl1);
                                                    surl1.commit();

                                                    pe1 = value_types;
                                                    type1.putString("tp1", pe1);
                                                    type1.commit();
                                                    sf1 = fmsp;
                                                    spf1.putString("sf1", sf1);
                                                    spf1.commit();
                                                }

                                                // Item 1 fills slot 2 the same way. The blocks below
                                                // repeat the pattern up to item 9, which uses suffix
                                                // 10.
                                                if (i == 1 && outnot != null) {
                                                    url2 = outnot;
                                                    murl2 = value_url;
                                                    surl2.putString("u2", murl2);
                                                    surl2.commit();
                                                    pe2 = value_types;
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
                                                    pe3 = value_types;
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
                                                    pe4 = value_types;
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
                                                    pe5 = value_types;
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
                                                    pe6 = value_types;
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
                                                    pe7 = value_types;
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
                                                    pe8 = value_types;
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
                                                    pe9 = value_types;
                                                    type9.putString("tp9", pe9);
                                                    type9.commit();
                                                    sf9 = fmsp;
                                                    spf9.putString("sf9", sf9);
                                                    spf9.commit();
                                                }

                                                // This is the last slot. Items at index 10 or more
                                                // are parsed into lists but are never written to a
                                                // url field or a preference file.
                                                if (i == 9 && outnot != null) {
                                                    url10 = outnot;
                                                    murl10 = value_url;
                                                    surl10.putString("u10", murl10);
                                                    surl10.commit();
                                                    pe10 = value_types;
                                                    type10.putString("tp10", pe10);
                                                    type10.commit();
                                                    sf10 = fmsp;
                                                    spf10.putString("sf10", sf10);
                                                    spf10.commit();
                                                }


                                                // number is the entries parsed so far, so an entry
                                                // that fails is not counted. Slots whose url field
                                                // is null, and every index from 10 on, get a banner
                                                // with no image.
                                                number = i + 1;
                                                // lists collects each parsed Banner, but the slides
                                                // are built from mBanner in the next loop.
                                                lists.add(banners);
                                            }
                                        } catch (Exception e) {
                                            // Catches both JSON errors and the
                                            // NullPointerException from the fmsp checks. The
                                            // banner loop and the handler message below still run
                                            // with the slots parsed before the failure.
                                            e.printStackTrace();
                                        }
                                        // number starts at 0 for each response, so every slot used
                                        // here was refilled by this response.
                                        for (int j = 0; j < number; j++) {
                                            Banner banner = new Banner();
                                            // Index j reads url(j+1). For example, j = 2 uses
                                            // url3, which item 2 set in the parse loop.
                                            if (j == 0 && url1 != null) {
                                                banner.setImgUrl(url1);
                                                System.out.println("list里的内容是:" + url1);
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
                                            // Every slide gets the same fixed name, which
                                            // initSlider shows as its description text.
                                            banner.setName("维情");

                                            mBanner.add(banner);

                                        }


                                        // Handler() binds to the Looper of the thread that built
                                        // this fragment, so initSlider runs there once this
                                        // callback returns and the message is handled.
                                        handler.sendEmptyMessage(0);
                                        // Runs immediately in the callback, without waiting for
                                        // initSlider.
                                        initDate();


                                    } catch (Exception e) {
                                        // Covers failures outside the parse loop, such as a null
                                        // response text at the length check. In that case no
                                        // message is sent and no slides are added.
                                        e.printStackTrace();
                                    }

                                }
                            });
                } catch (Exception e) {
                    // Catches only what the getAsyn call itself throws; errors inside the callback
                    // are handled by its own catches.
                    e.printStackTrace();
                }

            }
        }.start();


    }


    /**
     * Declared here but written only inside the carousel callback, where it sets how many banners
     * the second loop builds.
     */
    int number = 0;


    /**
     * Called after each carousel response. It only prints a marker and changes no state.
     */
    private void initDate() {


        System.out.println("科比8");
    }

    /**
     * Only message 0 does anything: it runs initSlider. Any other what value is ignored.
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
     * Turns each Banner in mBanner into a TextSliderView with its image URL, its name as
     * description and Fit scaling, then sets the indicator, animation, transformer and duration.
     * addSlider only appends, so slides from an earlier call stay in place. The settings after the
     * loop apply even when mBanner is empty.
     */
    private void initSlider() {
        // mBanner is assigned before the carousel callback sends message 0, and handleMessage is
        // the only caller, so the list exists whenever this runs from there.
        if (mBanner != null) {
            for (Banner banner : mBanner) {
                TextSliderView textSliderView = new TextSliderView(this.getActivity());
                textSliderView.image(banner.getImgUrl());//添加轮播图片
                System.out.println("詹姆斯====" + banner.getImgUrl());
                textSliderView.description(banner.getName());
                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);

                mSliderLayout.addSlider(textSliderView);

            }
        }


        // The indicator goes at the bottom centre, and DescriptionAnimation is set as the custom
        // animation.
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);//设置切换动画的模式

        // The value 3000 is passed to SliderLayout.setDuration, which sets the interval that
        // startAutoCycle in onResume uses.
        mSliderLayout.setDuration(3000);
    }


    /**
     * Binds the gallery container, then on a worker thread fetches the card list with showLine=10.
     * It inflates one card per item into mGallery and wires click listeners for the first ten
     * cards.
     */
    private void initViews() {
        mGallery = (LinearLayout) view.findViewById(R.id.id_gallery3);


        new Thread() {
            public void run() {
                // Blocking call whose text the callback parses. The later getAsyn reply is only
                // logged.
                response_horizontalScrollView = GetPostUtil.sendPost(Contants.TUIJIE_MINGXINGTUANZHANG, "&showLine=10");
                System.out.println("明星团长：" + response_horizontalScrollView);
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_MINGXINGTUANZHANG + "&showLine=10",
                            new OkHttpClientManager.ResultCallback() {
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(Object response) {
                                    Log.i("TAG", response + "");
                                    try {

                                        // A JSONException here or at any item ends the loop. Cards
                                        // added before the failure stay in mGallery.
                                        JSONArray jsonArrays = new JSONArray(response_horizontalScrollView.toString());
                                        for (int i = 0; i < jsonArrays.length(); i++) {
                                            JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                            // This local view shadows the fragment's view field,
                                            // so the lookups below search only the new card.
                                            // mGallery is passed for layout params with
                                            // attachToRoot false, because the card is added
                                            // explicitly at the end of the loop.
                                            View view = mInflater.inflate(R.layout.activity_index_gallery_item, mGallery, false);
                                            RoundImageView img = (RoundImageView) view.findViewById(R.id.id_index_gallery_item_image);
                                            TextView txt = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
                                            TextView id = (TextView) view.findViewById(R.id.mxt_id);
                                            TextView msg = (TextView) view.findViewById(R.id.mxt_msg);
                                            String url = jsonObject.getString("pic");


                                            // ImageLoader loads "pic" into the card's round image
                                            // without blocking this loop.
                                            ImageLoader.getInstance().displayImage(url, img);
                                            txt.setText(jsonObject.getString("true_name"));
                                            // The card's mxt_id text carries uid, and the index
                                            // blocks below read it back from there into the sid
                                            // fields.
                                            id.setText(jsonObject.getString("uid"));
                                            msg.setText(jsonObject.getString("msg"));

                                            // Card 0 stores its uid in sid1. Its tap opens
                                            // TuijieMingxingtuanzhangActivity with that value as
                                            // extra "v1", or the login screen while iphone is
                                            // null.
                                            if (i == 0) {
                                                TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                                sid1 = ids1.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // iphone is read again in onResume, so a login
                                                        // made elsewhere counts here once this tab is
                                                        // shown again. While iphone is null, every tap opens
                                                        // the login screen.
                                                        if (iphone != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("v1", sid1);
                                                            intent.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(intent);
                                                        } else if (iphone == null) {
                                                            startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                        }

                                                    }
                                                });
                                            }


                                            // Card 1 uses sid2 the same way. The blocks repeat the
                                            // pattern up to card 9 with sid10.
                                            if (i == 1) {
                                                TextView ids2 = (TextView) view.findViewById(R.id.mxt_id);
                                                sid2 = ids2.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("v1", sid2);
                                                            intent.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(intent);
                                                        } else if (iphone == null) {
                                                            startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                        }

                                                    }
                                                });
                                            }

                                            if (i == 2) {
                                                TextView ids3 = (TextView) view.findViewById(R.id.mxt_id);
                                                sid3 = ids3.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("v1", sid3);
                                                            intent.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(intent);
                                                        } else if (iphone == null) {
                                                            startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                        }

                                                    }
                                                });
                                            }

                                            if (i == 3) {
                                                TextView ids4 = (TextView) view.findViewById(R.id.mxt_id);
                                                sid4 = ids4.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("v1", sid4);
                                                            intent.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(intent);
                                                        } else if (iphone == null) {
                                                            startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                        }

                                                    }
                                                });
                                            }

                                            if (i == 4) {
                                                TextView ids5 = (TextView) view.findViewById(R.id.mxt_id);
                                                sid5 = ids5.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("v1", sid5);
                                                            intent.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(intent);
                                                        } else if (iphone == null) {
                                                            startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                        }

                                                    }
                                                });
                                            }

                                            if (i == 5) {
                                                TextView ids6 = (TextView) view.findViewById(R.id.mxt_id);
                                                sid6 = ids6.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("v1", sid6);
                                                            intent.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(intent);
                                                        } else if (iphone == null) {
                                                            startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                        }
                                                    }
                                                });
                                            }
                                            if (i == 6) {
                                                TextView ids7 = (TextView) view.findViewById(R.id.mxt_id);
                                                sid7 = ids7.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("v1", sid7);
                                                            intent.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(intent);
                                                        } else if (iphone == null) {
                                                            startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                        }

                                                    }
                                                });
                                            }

                                            if (i == 7) {
                                                TextView ids8 = (TextView) view.findViewById(R.id.mxt_id);
                                                sid8 = ids8.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("v1", sid8);
                                                            intent.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(intent);
                                                        } else if (iphone == null) {
                                                            startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                        }

                                                    }
                                                });
                                            }

                                            if (i == 8) {
                                                TextView ids9 = (TextView) view.findViewById(R.id.mxt_id);
                                                sid9 = ids9.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("v1", sid9);
                                                            intent.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(intent);
                                                        } else if (iphone == null) {
                                                            startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                        }

                                                    }
                                                });
                                            }

                                            // Card 9 is the last one to get a listener. Cards at
                                            // index 10 or more are shown, but tapping their images
                                            // does nothing.
                                            if (i == 9) {
                                                TextView ids10 = (TextView) view.findViewById(R.id.mxt_id);
                                                sid10 = ids10.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone != null) {
                                                            Intent intent = new Intent();
                                                            intent.putExtra("v1", sid10);
                                                            intent.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(intent);
                                                        } else if (iphone == null) {
                                                            startActivity(new Intent(getContext(), MeLoginActivity.class));
                                                        }

                                                    }
                                                });
                                            }

                                            // The card is added only after its listener is set, so
                                            // a card may be visible but never half-wired.
                                            mGallery.addView(view);



                                        }

                                    } catch (JSONException e) {
                                        // Only JSONException is caught here. A null
                                        // response_horizontalScrollView throws a
                                        // NullPointerException that escapes onResponse.
                                        e.printStackTrace();

                                    }


                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();

                }
                // This Thread was built without a Runnable, so super.run() has nothing to execute.
                super.run();
            }
        }.start();

    }

    private Handler mHandler = new Handler();

    /**
     * All six registered header views arrive here and are dispatched by id in the private
     * overload.
     */
    @Override
    public void onClick(View v) {
        startActivity(v);

    }

    /**
     * An overload taking a View. The startActivity(Intent) calls inside go to
     * Fragment.startActivity, so there is no recursion. Each case opens its target when iphone is
     * set and MeLoginActivity when it is null. An id not listed does nothing.
     */
    private void startActivity(View v) {
        switch (v.getId()) {
            case R.id.lin_wdxxq3:
                // Opens MeFenxiangjiluActivity. The same iphone guard repeats in every case below.
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MeFenxiangjiluActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {

                    startActivity(new Intent(getContext(), MeLoginActivity.class));


                }
                break;

            // Opens jiahehuiyuanActivity, using getContext() where the other cases use
            // getActivity(); both resolve to the host while the fragment is attached.
            case R.id.lin_jiahehuiyuan3:
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), jiahehuiyuanActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {

                    startActivity(new Intent(getContext(), MeLoginActivity.class));


                }
                break;
            case R.id.lin_jingpinkecheng3:
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), JingpinkechengActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {

                    startActivity(new Intent(getContext(), MeLoginActivity.class));


                }
                break;
            case R.id.lin_jingpinfm3:
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), JingpinFmActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {

                    startActivity(new Intent(getContext(), MeLoginActivity.class));


                }
                break;
            // The second "more" link opens TuijieGengduoxuexituanActivity without extras.
            case R.id.index_zhuangjia_gd3:
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TuijieGengduoxuexituanActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {

                    startActivity(new Intent(getContext(), MeLoginActivity.class));


                }
                break;
            case R.id.tuijie_gengduo3:

                if (iphone != null) {
                    Intent intent = new Intent();
                    // Passes iphone2, the value read from the "lmx2" file, as the "biaoti" extra.
                    intent.putExtra("biaoti", iphone2);
                    intent.setClass(getActivity(), MoreViewScreen.class);
                    startActivity(intent);
                } else if (iphone == null) {

                    startActivity(new Intent(getContext(), MeLoginActivity.class));

                }

                break;
        }

    }

    /**
     * Fetches page pages of the entry list with 20 rows and type iphone2 on a worker thread. It
     * maps each JSON item into a shipingfm, then installs a new MyAdapter and an item click
     * listener on list_shiping_fm3.
     */
    private void loadShipingList() {
        new Thread() {
            public void run() {
                // The parameters are joined straight onto the constant with no separator added.
                // For pages 1 and iphone2 "3", the appended text is "pageNo=1&showLine=20&type=3".
                response_list_shiping = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_LIEBIAO, "pageNo=" + pages + "&showLine=20&type=" + iphone2);
                System.out.println("333:" + Contants.TUIJIE_SHIPING_LIEBIAO + "pageNo=" + pages + "&showLine=20&type=" + iphone2);

                // A fresh list is made on each call and captured by the callback. The adapter
                // receives this same instance.
                final List<shipingfm> lie_lists = new ArrayList<shipingfm>();
                try {

                    OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_LIEBIAO + "pageNo=" + pages + "&showLine=20&type=" + iphone2,
                            new OkHttpClientManager.ResultCallback() {
                                // A failed request is ignored, and the list view keeps whatever
                                // adapter it had, or none.
                                @Override
                                public void onError(Request request, Exception e) {

                                }

                                @Override
                                public void onResponse(Object response) {


                                    try {

                                        System.out.println("科比退役？？？？？？？？？？？？？？？？");

                                        // The reply must be a JSON object with a "list" entry.
                                        // That entry's text is parsed a second time as a
                                        // JSONArray.
                                        JSONObject jsonObjects = new JSONObject(response_list_shiping.toString());
                                        String lists = jsonObjects.getString("list");
                                        System.out.println("33list==:" + lists);
                                        JSONArray jsonArrays = new JSONArray(lists);
                                        // Any missing key throws inside this loop. The catch below
                                        // then skips the adapter step, so a single bad item leaves
                                        // the whole list unset.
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
                                            // The play count gets a fixed suffix. For example,
                                            // play_number "120" is stored as "120次观看".
                                            spf.setGuankanshu(jsonObject.getString("play_number") + "次观看");
                                            // The money text gets a currency sign in front, so
                                            // "9.90" becomes "￥9.90".
                                            spf.setMoney("￥" + jsonObject.getString("money"));
                                            System.out.println("标题:" + jsonObject.getString("name"));
                                            lie_lists.add(spf);
                                        }

                                        // Set only after every item has parsed, so the adapter
                                        // never shows a partial page.
                                        myAdapter = new MyAdapter(getContext(), lie_lists);
                                        list_shiping_fm3.setAdapter(myAdapter);
                                        // The click handler reads id and label from the tapped
                                        // row's TextViews, not from lie_lists. It relies on
                                        // getView having written list_sp_id and sp_or_fm for that
                                        // row.
                                        list_shiping_fm3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                TextView sp_id = (TextView) view.findViewById(R.id.list_sp_id);
                                                value = sp_id.getText().toString();
                                                TextView fm_sp = (TextView) view.findViewById(R.id.sp_or_fm);
                                                // spOrFm is the label getView displayed, not the raw
                                                // "work" value from the JSON.
                                                spOrFm = fm_sp.getText().toString();
                                                System.out.println("9999" + value);
                                                // With iphone set, it opens Goumaizhuanlan with
                                                // extras "id" and "fms". Otherwise it opens the
                                                // login screen.
                                                if (iphone != null) {
                                                    Intent intent = new Intent();
                                                    intent.putExtra("id", value);
                                                    intent.putExtra("fms", spOrFm);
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
     * Adapter over a fixed list with no way to add or remove items. The rows change only when
     * loadShipingList installs a new adapter.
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
            // The count comes straight from the list given to the constructor, which is not
            // checked for null.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the position, so the id passed to onItemClick equals the row position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            // New rows are inflated and their views cached in a ViewHolder tag. Recycled rows
            // reuse that tag, so every field below must be set on each call to clear old content.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflating with a null parent drops the layout_ params of the row's root element.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shiping_fm, null);
                viewHolder.sp_pic = (ImageView) convertView.findViewById(R.id.sp_pic);
                viewHolder.sp_shiping = (TextView) convertView.findViewById(R.id.sp_or_fm);
                viewHolder.sp_biaoti = (TextView) convertView.findViewById(R.id.biaoti);

                viewHolder.sp_name = (TextView) convertView.findViewById(R.id.sp_name);

                viewHolder.sp_qishu = (TextView) convertView.findViewById(R.id.sp_qishu);
                viewHolder.sp_eid = (TextView) convertView.findViewById(R.id.list_sp_eid);
                viewHolder.sp_shijian = (TextView) convertView.findViewById(R.id.sp_shijian);
                viewHolder.sp_id = (TextView) convertView.findViewById(R.id.list_sp_id);
                viewHolder.sp_gkcishu = (TextView) convertView.findViewById(R.id.sp_gk_cishu);
                viewHolder.sp_money = (TextView) convertView.findViewById(R.id.sp_money);

                // The tag holds the ViewHolder, so the else branch can cast it back without
                // repeating the lookups.
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            shipingfm spfm = list.get(position);


            final String mImageUri = spfm.getPic();
            // The image is requested on every bind, so a recycled row's image view is pointed at
            // the new row's URL.
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.sp_pic);

            String shipingfm = spfm.getShiping();
            System.out.println("lllllllll" + shipingfm);
            // "1".equals also handles null: "1" shows one fixed label, while "0", null or any
            // other value shows "FM".
            if ("1".equals(shipingfm)) {
                viewHolder.sp_shiping.setText("视频");
            } else {
                viewHolder.sp_shiping.setText("FM");
            }

            viewHolder.sp_biaoti.setText(spfm.getBiaoti());
            // list_sp_id carries the entry id that the item click listener reads back and sends as
            // "id".
            viewHolder.sp_id.setText(spfm.getId());
            viewHolder.sp_name.setText(spfm.getName());
            viewHolder.sp_qishu.setText(spfm.getQishu());
            viewHolder.sp_shijian.setText(spfm.getShijian());
            viewHolder.sp_eid.setText(spfm.getEid());
            viewHolder.sp_gkcishu.setText(spfm.getGuankanshu());
            viewHolder.sp_money.setText(spfm.getMoney());

            return convertView;
        }

        /**
         * Holds the ten row views found once when a row is inflated, so getView skips findViewById
         * for recycled rows.
         */
        class ViewHolder {

            public ImageView sp_pic;
            public TextView sp_shiping;
            public TextView sp_biaoti;
            public TextView sp_name;
            public TextView sp_qishu;
            public TextView sp_shijian;
            public TextView sp_id;
            public TextView sp_eid;
            public TextView sp_gkcishu;
            public TextView sp_money;


        }

    }


    private boolean isContinue;

    /**
     * Reads iphone again so that a login made while this tab was hidden counts for later taps,
     * then starts the slider cycling that onPause stops.
     */
    @Override
    public void onResume() {
        // Unlike onCreateView, the "ThreeAccount_numbers" value is used only when "info" has no
        // "iphone" key at all, and its own default is null rather than response_qq.
        iphone = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE).getString("iphone", getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE).getString("Three_numbers", null));//登录后回到此页时重新读取用户id
        mSliderLayout.startAutoCycle();
        super.onResume();
    }

    /**
     * Stops the carousel cycling while the fragment is not in front. onResume starts it again.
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
     * Stops the cycling again, clears isContinue, and interrupts myThread only when it exists and
     * is still running.
     */
    @Override
    public void onDestroy() {
        mSliderLayout.stopAutoCycle();
        isContinue = false;
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();

        }

        super.onDestroy();
    }

    private Thread myThread;

    /**
     * Returns false so the event is not consumed and continues to the view's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

}
