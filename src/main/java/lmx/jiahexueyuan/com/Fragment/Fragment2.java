/*
 * Builds the home screen from three server requests: a banner carousel, a horizontal strip of
 * featured people, and a list of recommended video and FM items. onCreateView reads the user id
 * into iphone, falling back to a third-party account id, and reads iphone1. It then runs init,
 * which opens thirty preference editors and binds the views. Only after that do initView,
 * initViews and loadCourses start their threads, because their callbacks use those editors and
 * views. The carousel callback caches up to ten items in separate preference files and passes
 * slide building to handler, which runs initSlider. Every tap target checks iphone when tapped and
 * opens the login screen if it is null; onResume reloads iphone, so a login made on another screen
 * takes effect on return.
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
import lmx.jiahexueyuan.com.object.shipingfm1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页fragment
 */
public class Fragment2 extends Fragment implements View.OnClickListener,View.OnTouchListener{
    TextView index_gz_text1;TextView index_gz_text2;TextView index_gz_text3;
    TextView index_gz_text4;TextView index_gz_text5;TextView index_jianjie1;
    TextView index_jianjie2;TextView index_jianjie3;TextView index_jianjie4;
    TextView index_jianjie5;TextView in_zj_id1;TextView in_zj_id2;
    TextView in_zj_id3;TextView in_zj_id4;TextView in_zj_id5;
    /**
     * value_url and value_types hold what Banner.setName and setType return for the c_id and
     * c_type of the carousel item being parsed. value holds the id text of the last tapped list
     * row.
     */
    String value_url;String value_types;String value;
    /**
     * Reassigned once per file in init, so after init it points at the spf10 file. The rest of the
     * code only uses the editors taken from each file.
     */
    public SharedPreferences sharedPreferences;
    /**
     * One editor per carousel slot, each on its own preference file, surl1 to surl10. Slot n
     * stores the item's c_id under key un; for example the file surl3 holds key u3.
     */
    public SharedPreferences.Editor surl1;
    public SharedPreferences.Editor surl2; public SharedPreferences.Editor surl3; public SharedPreferences.Editor surl4; public SharedPreferences.Editor surl5;
    public SharedPreferences.Editor surl7; public SharedPreferences.Editor surl6; public SharedPreferences.Editor surl8; public SharedPreferences.Editor surl9; public SharedPreferences.Editor surl10;
    /**
     * Per-slot editors on the files type1 to type10. They store the item's c_type under the keys
     * tp1 to tp10.
     */
    public SharedPreferences.Editor type1; public SharedPreferences.Editor type2 ; public SharedPreferences.Editor type3 ;
    public SharedPreferences.Editor type4 ; public SharedPreferences.Editor type5 ; public SharedPreferences.Editor type6 ;
    public SharedPreferences.Editor type7 ; public SharedPreferences.Editor type8 ; public SharedPreferences.Editor type9 ;
    public SharedPreferences.Editor type10 ;
    /**
     * Per-slot editors on the files spf1 to spf10. They store the media label under the keys sf1
     * to sf10, after work has been mapped to the video or FM text.
     */
    public SharedPreferences.Editor spf1; public SharedPreferences.Editor spf2; public SharedPreferences.Editor spf3; public SharedPreferences.Editor spf4; public SharedPreferences.Editor spf5;
    public SharedPreferences.Editor spf6 ;public SharedPreferences.Editor spf7 ; public SharedPreferences.Editor spf8; public SharedPreferences.Editor spf9 ;public SharedPreferences.Editor spf10 ;
    /**
     * iphone is the user id that gates every navigation; null means not logged in. iphone1 comes
     * from the lmx1 file and is sent as cst_id for the carousel, as type for the list and as the
     * biaoti extra. url1 to url10 hold the image paths for carousel slots 0 to 9.
     */
    String iphone;String iphone1; String url1=null; String url2=null; String url3=null; String url4=null; String url5=null;
    String url6=null; String url7=null;String url8=null; String url9=null;String url10=null;
    /**
     * The murl, pe and sf slots mirror the cached c_id, c_type and media label of carousel slots 0
     * to 9.
     */
    String murl1=null; String murl2=null; String murl3=null; String murl4=null; String murl5=null;
    String murl6=null; String murl7=null;String murl8=null; String murl9=null;String murl10=null;
    String pe1=null; String pe2=null; String pe3=null; String pe4=null; String pe5=null;
    String pe6=null; String pe7=null;String pe8=null; String pe9=null;String pe10=null;
    String sf1=null; String sf2=null; String sf3=null; String sf4=null; String sf5=null;
    String sf6=null; String sf7=null;String sf8=null; String sf9=null;String sf10=null;
    /**
     * pages is the page number sent by loadCourses and stays 1, so only the first page of the list
     * is requested. mediaType holds the video or FM label of the last tapped list row.
     */
    int page; int pages = 1;MyAdapter myAdapter;String mediaType;
    TextView tuijie_gengduo;
    ListView list_shiping_fm2; TextView index_zhuangjia_gd; //推荐关注
     String outnot;
    RoundImageView Roundimage_qsq; RoundImageView Roundimage_q1; RoundImageView Roundimage_q2; RoundImageView Roundimage_q3; RoundImageView Roundimage_q4;
    private int maxAount = 5;
    private Handler mHandler = new Handler();
    private Thread myThread;
    private boolean isContinue;
    final List<mxtz> list = new ArrayList<mxtz>();
    /**
     * sid1 to sid10 hold the uid of gallery entries 0 to 9. Each entry's tap listener reads its
     * own field when tapped, so a later load overwrites what earlier listeners send.
     */
    String sid1;String sid2;String sid3;String sid4;String sid5;
    String sid6;String sid7;String sid8;String sid9;String sid10;
     LinearLayout index_zj_lin1;LinearLayout index_zj_lin2;LinearLayout index_zj_lin3;LinearLayout index_zj_lin4;
    /**
     * These entry rows are bound in init with this fragment as their click listener. The private
     * startActivity(View) picks the target screen by view id.
     */
    LinearLayout index_zj_lin5;LinearLayout lin_wdxxq;LinearLayout lin_jiahehuiyuan;
    LinearLayout lin_jingpinkecheng;LinearLayout lin_jingpinfm;

    // 多图展示
    String response_qq;String response_list_shiping;String response_horizontalScrollView;String response_Carousel_Image;
    /**
     * initViews fills mGallery with one inflated item per entry. mInflater is set in onCreateView
     * before initViews runs, because the callback inflates with it.
     */
    private LinearLayout mGallery;private int[] mImgIds; private LayoutInflater mInflater;
    // 轮播图
    private SliderLayout mSliderLayout;public List<Banner> mBanner;
    /**
     * Root layout inflated in onCreateView. init and the carousel callback look up views in it, so
     * it must be set before init runs.
     */
    private View view;
    /**
     * Reads the two ids, then runs setup in a fixed order. init binds views and opens the editors
     * the loaders' callbacks need, and mInflater is set before initViews, whose callback inflates
     * with it. Each loader starts its own thread and returns at once, so the view is returned
     * before any data arrives.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager adds it to container.
        view = inflater.inflate(R.layout.activity_fragment2, container, false);
        //手机号获取
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("lmx1", Context.MODE_PRIVATE);
        // The default is the field's current value, so on a first creation a missing key leaves
        // iphone1 null.
        iphone1= sharedPreferences.getString("iphone1",iphone1);
        SharedPreferences sharedPreferencess= getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        // A missing key leaves iphone null, which sends the code to the third-party fallback
        // below.
        iphone= sharedPreferencess.getString("iphone",iphone);
        //判断是否为空
        if(iphone==null){
            //第三方登陆
            SharedPreferences sharedPreferences_number=getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
            // The default is response_qq's current value. If that is null and the key is missing,
            // iphone stays null and every tap leads to login until onResume finds an id.
            iphone=sharedPreferences_number.getString("Three_numbers",response_qq);
        }
        init();//推荐缓存
        //轮播图动态获取相关 控件操作
        mInflater = LayoutInflater.from(getActivity());
        initView();
        initViews();//动态导航条
        loadCourses();//发布精品专栏
        return view;
    }
    //初始化
    public void init(){
        //首页推荐缓存
        sharedPreferences = getActivity().getSharedPreferences("surl1", Context.MODE_PRIVATE);
        // Each file is opened and its editor kept for the carousel callback. Overwriting the
        // shared field on the next line does not affect the editors already taken.
        surl1=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl2", Context.MODE_PRIVATE);
        surl2=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl3", Context.MODE_PRIVATE);
        surl3=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl4", Context.MODE_PRIVATE);
        surl4=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl5", Context.MODE_PRIVATE);
        surl5=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl6", Context.MODE_PRIVATE);
        surl6=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl7", Context.MODE_PRIVATE);
        surl7=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl8", Context.MODE_PRIVATE);
        surl8=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl9", Context.MODE_PRIVATE);
        surl9=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl10", Context.MODE_PRIVATE);
        surl10=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type1", Context.MODE_PRIVATE);
        type1=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type2", Context.MODE_PRIVATE);
        type2=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type3", Context.MODE_PRIVATE);
        type3=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type4", Context.MODE_PRIVATE);
        type4=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type5", Context.MODE_PRIVATE);
        type5=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type6", Context.MODE_PRIVATE);
        type6=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type7", Context.MODE_PRIVATE);
        type7=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type8", Context.MODE_PRIVATE);
        type8=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type9", Context.MODE_PRIVATE);
        type9=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type10", Context.MODE_PRIVATE);
        type10=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf1", Context.MODE_PRIVATE);
        spf1=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf2", Context.MODE_PRIVATE);
        spf2=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf3", Context.MODE_PRIVATE);
        spf3=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf4", Context.MODE_PRIVATE);
        spf4=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf5", Context.MODE_PRIVATE);
        spf5=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf6", Context.MODE_PRIVATE);
        spf6=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf7", Context.MODE_PRIVATE);
        spf7=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf8", Context.MODE_PRIVATE);
        spf8=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf9", Context.MODE_PRIVATE);
        spf9=sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf10", Context.MODE_PRIVATE);
        spf10=sharedPreferences.edit();
      //关注
        list_shiping_fm2 = (ListView)view.findViewById(R.id.list_shiping_fm2);
        // These two headers open the more-people screen and the more-list screen through onClick.
        index_zhuangjia_gd=(TextView)view.findViewById(R.id.index_zhuangjia_gd2);
        index_zhuangjia_gd.setOnClickListener(this);
        tuijie_gengduo=(TextView) view.findViewById(R.id.tuijie_gengduo2);
        tuijie_gengduo.setOnClickListener(this);
        //控件id
        mSliderLayout=(SliderLayout)view.findViewById(R.id.slider2);
        // mSliderLayout, bound just above, is used by initSlider and by onResume, onPause and
        // onDestroy, so init must run before any of them. Each entry row below sends its taps to
        // onClick.
        lin_wdxxq=(LinearLayout)view.findViewById(R.id.lin_wdxxq2);lin_wdxxq.setOnClickListener(this);
        lin_jiahehuiyuan=(LinearLayout)view.findViewById(R.id.lin_jiahehuiyuan2);lin_jiahehuiyuan.setOnClickListener(this);
        lin_jingpinkecheng=(LinearLayout)view.findViewById(R.id.lin_jingpinkecheng2);lin_jingpinkecheng.setOnClickListener(this);
        lin_jingpinfm=(LinearLayout) view.findViewById(R.id.lin_jingpinfm2);lin_jingpinfm.setOnClickListener(this);
    }
    //首页轮播图
    private void initView() {new Thread(){
            // Runs on its own thread so the blocking sendPost stays off the caller's thread.
            public void run() {
                // Blocking POST with the user's cst_id. The callback parses this stored body. The
                // asynchronous GET that follows only triggers the callback, which merely logs its
                // own response.
                response_Carousel_Image = GetPostUtil.sendPost(Contants.INDEX_CAROUSEL, "&cst_id=" + iphone1);
        try {
            // The GET carries cst_id in the URL. If it fails, onError does nothing and no slides
            // are built.
            OkHttpClientManager.getAsyn(Contants.INDEX_CAROUSEL + "&cst_id=" + iphone1, new OkHttpClientManager.ResultCallback() {
                @Override
                public void onError(Request request, Exception e) {
                }
                @Override
                public void onResponse(Object response) {
                    Log.i("TAG", response + "");
                    try {
                        // A body shorter than ten characters hides the slider; for example an
                        // empty array "[]" has length 2. A normal array of objects keeps it
                        // visible. Parsing runs either way.
                        if (response_Carousel_Image.length() < 10) {
                            SliderLayout mSliderLayout = (SliderLayout) view.findViewById(R.id.slider2);
                            mSliderLayout.setVisibility(View.GONE);
                        } else {
                            SliderLayout mSliderLayout = (SliderLayout) view.findViewById(R.id.slider2);
                            mSliderLayout.setVisibility(View.VISIBLE);
                        }
                        final List<Banner> lists =new ArrayList<Banner>();
                        // mBanner is replaced on each response and never holds more than ten
                        // banners. initSlider reads it after the message posted below.
                        mBanner = new ArrayList<>();
                        try {
                            // If parsing fails part way, the items already read stay cached. For a
                            // 5-item array that fails on item 3, number is 2, so 2 slides are built.
                            // If the array itself fails to parse, number stays 0 and none are built.
                            number=0;
                            JSONArray jsonArray = new JSONArray(response_Carousel_Image.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Banner banners = new Banner();
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                // outnot, value_url, value_types and fmsp take whatever the Banner
                                // setters return. getString throws when a key is missing, which
                                // ends the loop at that item.
                                outnot=banners.setPath(jsonObject.getString("pic"));
                                value_url=banners.setName(jsonObject.getString("c_id"));
                                value_types=banners.setType(jsonObject.getString("c_type"));
                                fmsp=banners.setFs(jsonObject.getString("work"));
                                //判断视屏跟FM
                                if(fmsp.equals("1")){
                                    fmsp="视屏";
                                }else if(fmsp.equals("0")){
                                    fmsp="FM";
                                }
                                //轮播图url
                                if(i==0&&outnot!=null){
                                    url1=outnot; murl1=value_url; surl1.putString("u1",murl1); surl1.commit();
                                    pe1=value_types; type1.putString("tp1",pe1); type1.commit();
                                    sf1=fmsp; spf1.putString("sf1",sf1); spf1.commit(); }
                                if(i==1&&outnot!=null){
                                    url2=outnot; murl2=value_url; surl2.putString("u2",murl2);surl2.commit();
                                    pe2=value_types; type2.putString("tp2",pe2); type2.commit();
                                    sf2=fmsp; spf2.putString("sf2",sf2); spf2.commit();}
                                if(i==2&&outnot!=null){ url3=outnot; murl3=value_url; surl3.putString("u3",murl3); surl3.commit();
                                    pe3=value_types;   type3.putString("tp3",pe3); type3.commit();
                                    sf3=fmsp; spf3.putString("sf3",sf3); spf3.commit();}
                                if(i==3&&outnot!=null){ url4=outnot; murl4=value_url; surl4.putString("u4",murl4);surl4.commit();
                                    pe4=value_types; type4.putString("tp4",pe4); type4.commit();
                                    sf4=fmsp; spf4.putString("sf4",sf4); spf4.commit();}
                                if(i==4&&outnot!=null){ url5=outnot; murl5=value_url; surl5.putString("u5",murl5);surl5.commit();
                                    pe5=value_types;type5.putString("tp5",pe5); type5.commit();
                                    sf5=fmsp; spf5.putString("sf5",sf5); spf5.commit();}
                                if(i==5&&outnot!=null){ url6=outnot; murl6=value_url; surl6.putString("u6",murl6); surl6.commit();
                                    pe6=value_types; type6.putString("tp6",pe6); type6.commit();
                                    sf6=fmsp; spf6.putString("sf6",sf6); spf6.commit();}
                                if(i==6&&outnot!=null){url7=outnot; murl7=value_url; surl7.putString("u7",murl7);surl7.commit();
                                    pe7=value_types; type7.putString("tp7",pe7);type7.commit();
                                    sf7=fmsp; spf7.putString("sf7",sf7);spf7.commit();}
                                if(i==7&&outnot!=null){url8=outnot; murl8=value_url; surl8.putString("u8",murl8);surl8.commit();
                                    pe8=value_types; type8.putString("tp8",pe8);type8.commit();
                                    sf8=fmsp; spf8.putString("sf8",sf8); spf8.commit();}
                                if(i==8&&outnot!=null){url9=outnot; murl9=value_url; surl9.putString("u9",murl9);surl9.commit();
                                    pe9=value_types; type9.putString("tp9",pe9);type9.commit();
                                    sf9=fmsp; spf9.putString("sf9",sf9);spf9.commit();}
                                if(i==9&&outnot!=null){url10=outnot; murl10=value_url; surl10.putString("u10",murl10);surl10.commit();
                                    pe10=value_types; type10.putString("tp10",pe10);type10.commit();
                                    sf10=fmsp; spf10.putString("sf10",sf10);spf10.commit();}
                                // This is set on every pass, so number equals the items read so far.
                                number=i+1;
                                lists.add(banners);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This builds one slide per item read by this load, at most ten, so each
                        // slot used was set by this load.
                        for (int j = 0; j < number && j < 10; j++) {
                            // 轮播图展示实体
                            Banner banner = new Banner();
                            // For any j exactly one of these branches can match, so slide j takes
                            // the image from url(j+1).
                            if (j == 0&&url1!=null)
                                banner.setImgUrl(url1);
                            if (j == 1&&url2!=null)
                                banner.setImgUrl(url2);
                            if (j == 2&&url3!=null)
                                banner.setImgUrl(url3);
                            if (j == 3&&url4!=null)
                                banner.setImgUrl(url4);
                            if (j == 4&&url5!=null)
                                banner.setImgUrl(url5);
                            if (j == 5&&url6!=null)
                                banner.setImgUrl(url6);
                            if(j==6&&url7!=null)
                                banner.setImgUrl(url7);
                            if(j==7&&url8!=null)
                                banner.setImgUrl(url8);
                            if(j==8&&url9!=null)
                                banner.setImgUrl(url9);
                            if(j==9&&url10!=null)
                                banner.setImgUrl(url10);

                            // Every slide gets the same fixed description text.
                            banner.setName("维情");
                            mBanner.add(banner);
                        }
                        // Message 0 makes handler run initSlider on the handler's thread rather
                        // than on this callback's thread.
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

    }private void initDate() { } //轮播图初始化
    /**
     * Adds one TextSliderView per banner in mBanner and removes no earlier slides, so each call
     * appends. The indicator, animation, transformer and 3000 ms switch interval are applied even
     * when mBanner is null.
     */
    private void initSlider(){ if(mBanner!=null){
            for (Banner banner : mBanner) {
                TextSliderView image = new TextSliderView(getActivity());
                image.image(banner.getImgUrl()).description(banner.getName()).setScaleType(BaseSliderView.ScaleType.Fit);
                mSliderLayout.addSlider(image); }}
            mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);//指示器样式
            mSliderLayout.setCustomAnimation(new DescriptionAnimation());//动画样式
            mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);//切换样式
            mSliderLayout.setDuration(3000); }//图片切换时间
    /**
     * The no-argument Handler binds to the Looper of the thread that creates this fragment. It
     * handles only what 0, which runs initSlider.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) { case 0:
                    initSlider();
                    break;
                default: break; }}};
    //动态导航条
    int number = 0; private void initViews() {
        mGallery = (LinearLayout) view.findViewById(R.id.id_gallery2); new Thread(){
            @Override
        public void run() {
                try {
        // The request asks for up to ten entries and carries no user id.
        OkHttpClientManager.getAsyn(Contants.TUIJIE_MINGXINGTUANZHANG + "&showLine=10", new OkHttpClientManager.ResultCallback() {
            @Override
            public void onError(Request request, Exception e) {}

            @Override
            public void onResponse(Object response) {
                Log.i("TAG",response+"");
                try {
                    // The response is a top-level JSON array. A parse error or a missing key stops
                    // the loop, and entries already added stay in the strip.
                    JSONArray jsonArrays=new JSONArray(response.toString());
                    //拿到 json数组 全部在for循环里面
                    for(int i=0;i<jsonArrays.length();i++){
                        //拿到 json数组
                        JSONObject jsonObject=(JSONObject)jsonArrays.get(i);
                        //填充导航条
                        View view = mInflater.inflate(R.layout.activity_index_gallery_item, mGallery, false);
                        RoundImageView img = (RoundImageView) view.findViewById(R.id.id_index_gallery_item_image);
                        TextView txt = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
                        TextView id = (TextView) view.findViewById(R.id.mxt_id);
                        TextView msg= (TextView) view.findViewById(R.id.mxt_msg);
                        //照片地址
                        String url=jsonObject.getString("pic");
                        //用ImageLoader显示在图片控件里面照片
                        ImageLoader.getInstance().displayImage(url,img);
                        //昵称名字
                        txt.setText(jsonObject.getString("true_name"));
                        // The uid is placed in the item's id text, and the branches below read it
                        // back into sid(i+1).
                        id.setText(jsonObject.getString("uid"));
                        msg.setText(jsonObject.getString("msg"));
                        // Entries 0 to 9 each get a listener tied to their own sid field; an entry
                        // past index 9 gets no listener. Each listener checks iphone when tapped.
                        // If logged in, it sends the uid as extra v1; otherwise it opens login.
                        if(i==0){
                            TextView ids=(TextView)view.findViewById(R.id.mxt_id); sid1=ids.getText().toString();
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (iphone != null) { Intent intent = new Intent();
                                        intent.putExtra("v1", sid1); intent.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                        startActivity(intent); } else if (iphone == null) {
                                        Intent intent = new Intent(getContext(), MeLoginActivity.class);
                                        startActivity(intent); } }  }); }

                        if(i==1){ TextView ids=(TextView)view.findViewById(R.id.mxt_id); sid2=ids.getText().toString();
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if(iphone!=null){ Intent intent=new Intent();
                                        intent.putExtra("v1",sid2); intent.setClass(getActivity(),TuijieMingxingtuanzhangActivity.class);
                                        startActivity(intent); }else if(iphone==null){ Intent intent=new Intent(getContext(),MeLoginActivity.class);
                                        startActivity(intent); }}}); }
                        if(i==2){ TextView ids=(TextView)view.findViewById(R.id.mxt_id);  sid3=ids.getText().toString();
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(iphone!=null){ Intent intent=new Intent(); intent.putExtra("v1",sid3); intent.setClass(getActivity(),TuijieMingxingtuanzhangActivity.class);startActivity(intent);
                                    }else if(iphone==null){ Intent intent=new Intent(getContext(),MeLoginActivity.class); startActivity(intent); }}}); }
                        if(i==3){ TextView ids=(TextView)view.findViewById(R.id.mxt_id);sid4=ids.getText().toString();
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if(iphone!=null){ Intent intent=new Intent(); intent.putExtra("v1",sid4); intent.setClass(getActivity(),TuijieMingxingtuanzhangActivity.class);
                                        startActivity(intent); }else if(iphone==null){
                                        Intent intent=new Intent(getContext(),MeLoginActivity.class);
                                        startActivity(intent); }}}); }
                        if(i==4){TextView ids=(TextView)view.findViewById(R.id.mxt_id); sid5=ids.getText().toString();
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(iphone!=null){ Intent intent=new Intent();
                                        intent.putExtra("v1",sid5);
                                        intent.setClass(getActivity(),TuijieMingxingtuanzhangActivity.class);
                                        startActivity(intent);
                                    }else if(iphone==null){
                                        Intent intent=new Intent(getContext(),MeLoginActivity.class);
                                        startActivity(intent); }
                                }}); }
                        if(i==5){ TextView ids=(TextView)view.findViewById(R.id.mxt_id); sid6=ids.getText().toString();
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(iphone!=null){ Intent intent=new Intent();
                                        intent.putExtra("v1",sid6);
                                        intent.setClass(getActivity(),TuijieMingxingtuanzhangActivity.class);
                                        startActivity(intent); }else if(iphone==null){
                                        Intent intent=new Intent(getContext(),MeLoginActivity.class);
                                        startActivity(intent); }  } }); }
                        if(i==6){  TextView ids=(TextView)view.findViewById(R.id.mxt_id);  sid7=ids.getText().toString();
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override public void onClick(View v) {
                                    if(iphone!=null){
                                        Intent intent=new Intent();
                                        intent.putExtra("v1",sid7);
                                        intent.setClass(getActivity(),TuijieMingxingtuanzhangActivity.class);
                                        startActivity(intent);
                                    }else if(iphone==null){
                                        Intent intent=new Intent(getContext(),MeLoginActivity.class);
                                        startActivity(intent); }}});}
                        if(i==7){  TextView ids=(TextView)view.findViewById(R.id.mxt_id);
                            sid8=ids.getText().toString();
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //判断手机号是否为空
                                    if(iphone!=null){ Intent intent=new Intent(); intent.putExtra("v1",sid8);
                                        //跳转界面
                                        intent.setClass(getActivity(),TuijieMingxingtuanzhangActivity.class); startActivity(intent); } else if(iphone==null){
                                        //跳转登陆界面
                                        Intent intent=new Intent(getContext(),MeLoginActivity.class);
                                        startActivity(intent);
                                    }
                                }});
                        }
                        if(i==8){
                            //按钮监听id
                            TextView ids=(TextView)view.findViewById(R.id.mxt_id);
                            sid9=ids.getText().toString();
                            img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if(iphone!=null){
                                        Intent intent=new Intent();
                                        intent.putExtra("v1",sid9);
                                        intent.setClass(getActivity(),TuijieMingxingtuanzhangActivity.class);
                                        startActivity(intent);
                                    }else if(iphone==null){
                                        //跳转登陆界面
                                        Intent intent=new Intent(getContext(),MeLoginActivity.class);
                                        startActivity(intent);
                                    }
                                }});
                        }if(i==9){
                        //按钮监听id
                        TextView ids=(TextView)view.findViewById(R.id.mxt_id);
                        sid10=ids.getText().toString();
                        img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(iphone!=null){
                                    Intent intent=new Intent();
                                    intent.putExtra("v1",sid10);
                                    intent.setClass(getActivity(),TuijieMingxingtuanzhangActivity.class);
                                    startActivity(intent);
                                }else if(iphone==null){
                                    //跳转登陆界面
                                    Intent intent=new Intent(getContext(),MeLoginActivity.class);
                                    startActivity(intent);
                                }
                            }});
                    }
                        // Each item is added after its listener is set, so entries appear in
                        // server order.
                        mGallery.addView(view); }
                } catch (JSONException e) {e.printStackTrace();} } });  } catch (Exception e) {
            e.printStackTrace();
        }
                // This anonymous Thread has no Runnable, so super.run() does nothing. The thread
                // ends once getAsyn returns.
                super.run();
            }
        }.start();
    }
    @Override
    public void onClick(View v) {
        // Delegates to the private overload taking a View. Java picks the overload by argument
        // type, so it is separate from Fragment.startActivity(Intent), which the overload calls.
        startActivity(v);
    }
    //按钮
    private void startActivity(View v) {
        // Each case opens its screen when iphone is non-null and the login screen otherwise. The
        // early break inside some cases has the same effect as the trailing break.
        switch (v.getId()){
            case R.id.lin_wdxxq2:
                if (iphone != null) {
                    Intent intent=new Intent();
                    intent.setClass(getActivity(), MeFenxiangjiluActivity.class); startActivity(intent);
                    break; }
                else if (iphone == null) {
                    Intent intent = new Intent(getContext(), MeLoginActivity.class);
                    startActivity(intent); }
                break;
            //会员
            case R.id.lin_jiahehuiyuan2:
                if (iphone != null) {
                    Intent intent=new Intent();
                    intent.setClass(getContext(),jiahehuiyuanActivity.class); startActivity(intent);
                    break;
                }else if (iphone == null) {
                    Intent intent = new Intent(getContext(), MeLoginActivity.class);
                    startActivity(intent); } break;
            //精品课程
            case R.id.lin_jingpinkecheng2:
                if (iphone != null) {
                    Intent intent=new Intent();
                    intent.setClass(getActivity(), JingpinkechengActivity.class); startActivity(intent);
                    break; }else if (iphone == null) {
                    Intent intent = new Intent(getContext(), MeLoginActivity.class);
                    startActivity(intent);
                }break;
            //精频FM
            case R.id.lin_jingpinfm2:
                if (iphone != null) {
                    Intent intent=new Intent();
                    intent.setClass(getActivity(), JingpinFmActivity.class); startActivity(intent);
                    break; }
                else if (iphone == null) {
                    Intent intent = new Intent(getContext(), MeLoginActivity.class);
                    startActivity(intent);
                } break;
            //推荐关注更多
            case R.id.index_zhuangjia_gd2:if (iphone != null) {
                Intent intent=new Intent();
                intent.setClass(getActivity(), TuijieGengduoxuexituanActivity.class); startActivity(intent); } else if (iphone == null) {
                Intent intent = new Intent(getContext(), MeLoginActivity.class);
                startActivity(intent); }
                break;
            //推荐精选专栏
            case R.id.tuijie_gengduo2: if (iphone != null) {
                Intent intent=new Intent();
                // Passes iphone1, read from lmx1, as the biaoti extra.
                intent.putExtra("biaoti",iphone1);
                intent.setClass(getActivity(), MoreViewScreen.class); startActivity(intent); } else if (iphone == null) {
                Intent intent = new Intent(getContext(), MeLoginActivity.class);
                startActivity(intent); }
                break;
        }
    }
    //发布精品专栏
    String fmsp; private void loadCourses() {
        // The thread only queues the request. The callback builds the items, then sets a new
        // adapter and item listener.
        new Thread(){
            @Override
            public void run() {
                    // A fresh list is built on each call and becomes the adapter's backing list,
                    // so the adapter shows exactly this response.
                    final List<shipingfm1> lie_lists1 = new ArrayList<shipingfm1>();
        try {
            // pages is 1 here, showLine is 20 and recommend is 1. A null iphone1 is appended
            // as the text "null".
            OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_LIEBIAO + "pageNo="+pages+"&showLine=20&recommend=1&type="+iphone1,
                    new OkHttpClientManager.ResultCallback() {
                        @Override public void onError(Request request, Exception e) { }
                        @Override public void onResponse(Object response) {
                            try {
                                // The body is an object whose list member is read as a string and
                                // parsed again as an array. A missing key throws and is caught
                                // below; the adapter is then not set.
                                JSONObject jsonObjects = new JSONObject(response.toString());
                                String lists = jsonObjects.getString("list");
                                JSONArray jsonArrays = new JSONArray(lists);
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    shipingfm1 spf = new shipingfm1();
                                    spf.setPic(jsonObject.getString("pic"));
                                    spf.setGoumai(jsonObject.getString("yn_buy"));
                                    spf.setShiping(jsonObject.getString("work"));
                                    spf.setBiaoti(jsonObject.getString("name"));
                                    spf.setName(jsonObject.getString("nick_name"));
                                    spf.setId(jsonObject.getString("id"));
                                    spf.setEid(jsonObject.getString("expertid"));
                                    spf.setShijian(jsonObject.getString("add_datetime"));
                                    // The views suffix is added to play_number and the yen sign to
                                    // money here, so the adapter shows both as they are.
                                    spf.setGuankanshu(jsonObject.getString("play_number")+"次观看");
                                    spf.setMoney("￥"+jsonObject.getString("money"));
                                    lie_lists1.add(spf);
                                }
                                // getContext() is read when the response arrives, and the adapter
                                // inflates rows with it.
                                myAdapter = new MyAdapter(getContext(), lie_lists1);
                                // Setting a new adapter replaces any earlier rows rather than
                                // adding to them.
                                list_shiping_fm2.setAdapter(myAdapter);
                                list_shiping_fm2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // The id and media label come from the tapped row's views,
                                        // not from the list. The label is the video or FM text set
                                        // by getView, and both are sent to Goumaizhuanlan as the
                                        // extras id and fms.
                                        TextView lmx1 = (TextView) view.findViewById(R.id.list_sp_id);
                                        value = lmx1.getText().toString();
                                        TextView fm_sp = (TextView) view.findViewById(R.id.sp_or_fm);
                                        mediaType = fm_sp.getText().toString();
                                        if (iphone != null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id", value);
                                            intent.putExtra("fms", mediaType);
                                            intent.setClass(getActivity(), Goumaizhuanlan.class);
                                            startActivity(intent);
                                        } else if (iphone == null) {
                                            //跳转登陆界面
                                            Intent intent = new Intent(getContext(), MeLoginActivity.class);
                                            startActivity(intent); } }  }); } catch (Exception e) {
                                            e.printStackTrace(); } } });
        } catch (Exception e) {
            e.printStackTrace();
        }
                super.run();
            }
        }.start();
    }
    //适配器
    public class MyAdapter extends BaseAdapter {
        /**
         * Keeps the caller's list as given; count, items and rows all come straight from it.
         */
        private List<shipingfm1> list; private Context context;
        public MyAdapter(Context context, List<shipingfm1> list) {
            this.list = list; this.context = context; }
        @Override public int getCount() { return list.size(); }
        @Override public Object getItem(int position) { return list.get(position); }
        /**
         * Rows have no stable ids, so the position is used as the id.
         */
        @Override public long getItemId(int position) { return position; }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Rows are reused. A row is inflated and its views cached in a ViewHolder tag only
            // when convertView is null; otherwise the tag is read back. Every field below is set
            // on each call so a reused row shows no old content.
            if (convertView == null) { viewHolder = new ViewHolder(); convertView = LayoutInflater.from(context).inflate(R.layout.item_shiping_fm, null);
                viewHolder.sp_pic = (ImageView) convertView.findViewById(R.id.sp_pic); /*视屏or FM*/ viewHolder.sp_shiping = (TextView) convertView.findViewById(R.id.sp_or_fm);
                viewHolder.sp_biaoti = (TextView) convertView.findViewById(R.id.biaoti); viewHolder.sp_name = (TextView) convertView.findViewById(R.id.sp_name);
                viewHolder.sp_qishu = (TextView) convertView.findViewById(R.id.sp_qishu); viewHolder.sp_shijian = (TextView) convertView.findViewById(R.id.sp_shijian);
                viewHolder.sp_gkcishu = (TextView) convertView.findViewById(R.id.sp_gk_cishu); viewHolder.sp_money = (TextView) convertView.findViewById(R.id.sp_money);
                viewHolder.sp_id = (TextView) convertView.findViewById(R.id.list_sp_id); viewHolder.sp_eid = (TextView) convertView.findViewById(R.id.list_sp_eid);
                convertView.setTag(viewHolder);
            } else { viewHolder = (ViewHolder) convertView.getTag(); }
            shipingfm1 spfm = list.get(position);
            String mImageUri = spfm.getPic();
            // ImageLoader fills the reused ImageView asynchronously from the item's pic URL.
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.sp_pic);
            String shipingfm = spfm.getShiping();
            // Only "1" shows the video label; every other value, null included, shows FM. The
            // carousel mapping instead keeps unknown values unchanged.
            if ("1".equals(shipingfm)){
            viewHolder.sp_shiping.setText("视屏");
            }else{/*视屏or FM*/ viewHolder.sp_shiping.setText("FM"); }
            viewHolder.sp_biaoti.setText(spfm.getBiaoti());
            viewHolder.sp_name.setText(spfm.getName());
            viewHolder.sp_id.setText(spfm.getId());
            viewHolder.sp_eid.setText(spfm.getEid());
            viewHolder.sp_qishu.setText(spfm.getQishu());
            viewHolder.sp_shijian.setText(spfm.getShijian());
            viewHolder.sp_gkcishu.setText(spfm.getGuankanshu());
            viewHolder.sp_money.setText(spfm.getMoney());
            return convertView;
        }
        /**
         * Cached child views of one row, stored as that row's tag.
         */
        class ViewHolder {public ImageView sp_pic; public TextView sp_shiping;public TextView sp_qishu; public TextView sp_biaoti; public TextView sp_name; public TextView sp_id; public TextView sp_shijian;
            public TextView sp_eid; public TextView sp_gkcishu;public TextView sp_money;}
    }
    @Override
    public void onStart() {
        super.onStart();
    }
    @Override
    public void onResume() {
        // Reloads the user id on every resume, falling back to the third-party id and then to
        // null. A login finished on another screen therefore applies to the next tap.
        iphone = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE).getString("iphone", getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE).getString("Three_numbers", null));//登录后回到此页时重新读取用户id
        // Needs mSliderLayout, which init binds in onCreateView before the first resume.
        mSliderLayout.startAutoCycle();
        super.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onPause() {
        // Stops auto cycling while the fragment is paused; onResume restarts it.
        mSliderLayout.stopAutoCycle();
        super.onPause();
    }
    @Override
    public void onDestroy() {
        // Stops cycling again, and interrupts myThread only when it is set and still alive.
        mSliderLayout.stopAutoCycle(); isContinue = false;
        if (myThread != null && myThread.isAlive()) { myThread.interrupt();
        }
        super.onDestroy();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
