/*
 * Builds a home tab screen with three network-fed sections, a banner slider, a horizontal strip of
 * featured people and a list of video and FM items, plus six shortcut views that open other
 * activities. onCreateView reads the user ids from shared preferences, wires the views in init,
 * then starts one worker thread per section. Each thread first fetches a body with a blocking
 * GetPostUtil.sendPost into a field, then issues an OkHttpClientManager.getAsyn request whose
 * callback parses that stored field and builds the UI. The iphone field gates every navigation:
 * when it is null, taps open the login activity instead of the target, and onResume reloads it.
 * The first ten banner entries also commit their id, type and media label into thirty separate
 * preference files.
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
 * Serves as the click listener for the six shortcut views registered in init; the touch listener
 * part never consumes events.
 */
public class Fragment5 extends Fragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Media label read from the tapped row's sp_or_fm text, "视频" or "FM" as set by MyAdapter, and
     * passed to Goumaizhuanlan as the fms extra.
     */
    String mediaType;
    /**
     * Editors for the preference files type1 to type10, created in init; banner entry n writes its
     * c_type value under key tpn and commits it at once.
     */
    public SharedPreferences.Editor type1;
    public SharedPreferences.Editor type2;
    public SharedPreferences.Editor type3;
    public SharedPreferences.Editor type4;
    public SharedPreferences.Editor type5;
    public SharedPreferences.Editor type6;
    public SharedPreferences.Editor type7;
    public SharedPreferences.Editor type8;
    public SharedPreferences.Editor type9;
    public SharedPreferences.Editor type10;

    /**
     * Editors for the preference files spf1 to spf10; banner entry n stores its mapped media label
     * under key sfn.
     */
    public SharedPreferences.Editor spf1;
    public SharedPreferences.Editor spf2;
    public SharedPreferences.Editor spf3;
    public SharedPreferences.Editor spf4;
    public SharedPreferences.Editor spf5;
    public SharedPreferences.Editor spf6;
    public SharedPreferences.Editor spf7;
    public SharedPreferences.Editor spf8;
    public SharedPreferences.Editor spf9;
    public SharedPreferences.Editor spf10;


    /**
     * Editors for the preference files surl1 to surl10; banner entry n stores its c_id value under
     * key un. All thirty editors must exist before the carousel callback runs, which holds because
     * init runs before initView.
     */
    public SharedPreferences.Editor surl1;
    public SharedPreferences.Editor surl2;
    public SharedPreferences.Editor surl3;
    public SharedPreferences.Editor surl4;
    public SharedPreferences.Editor surl5;
    public SharedPreferences.Editor surl6;
    public SharedPreferences.Editor surl7;
    public SharedPreferences.Editor surl8;
    public SharedPreferences.Editor surl9;
    public SharedPreferences.Editor surl10;
    /**
     * Receives a new MyAdapter and a new item click listener each time the list callback parses
     * successfully.
     */
    ListView list_shiping_fm5;
    MyAdapter myAdapter;
    /**
     * After init this field points at the spf10 file, since init reassigns it for each of the
     * thirty files; onCreateView declares a local of the same name that shadows it.
     */
    public SharedPreferences sharedPreferences;
    final List<mxtz>list=new ArrayList<>();
    /**
     * Raw bodies returned by the blocking sendPost calls; the matching getAsyn callbacks parse
     * these fields, not the response object they receive.
     */
    String response_Carousel_Image;
    String response_horizontalScrollView;
    /**
     * outnot, value_url, value_types and fmsp hold what the Banner setters return for the carousel
     * entry being parsed; value holds the id of the last tapped list row.
     */
    String value,value_types,value_url,outnot,fmsp;
    /**
     * Per-slot copies for carousel entries 0 to 9: urlN supplies slide N's image, while murlN, peN
     * and sfN are the values also committed to the surl, type and spf files. Being fields, slots
     * keep earlier values if the fragment parses a second, shorter response.
     */
    String url1=null,url2=null,url3=null,url4=null,url5=null;
    String url6=null,url7=null,url8=null,url9=null,url10=null;
    String murl1=null,murl2=null,murl3=null,murl4=null,murl5=null;
    String murl6=null,murl7=null,murl8=null,murl9=null,murl10=null;
    String pe1=null,pe2=null,pe3=null,pe4=null,pe5=null;
    String pe6=null,pe7=null,pe8=null,pe9=null,pe10=null;
    String sf1=null,sf2=null,sf3=null,sf4=null,sf5=null;
    String sf6=null,sf7=null,sf8=null,sf9=null,sf10=null;
    TextView tuijie_gengduo,
            index_zhuangjia_gd,
            index_gz_text1,
            index_gz_text2,
            index_gz_text3,
            index_gz_text4,
            index_gz_text5,
            index_jianjie1,
            index_jianjie2,
            index_jianjie3,
            index_jianjie4,
            index_jianjie5,
            in_zj_id1,
            in_zj_id2,
            in_zj_id3,
            in_zj_id4,
            in_zj_id5;
    private View view;
    RoundImageView Roundimage_qsq,
        Roundimage_q1,
        Roundimage_q2,
        Roundimage_q3,
        Roundimage_q4;
    LinearLayout index_zj_lin1,
            index_zj_lin2,
            index_zj_lin3,
            index_zj_lin4,
            index_zj_lin5,
            lin_wdxxq,//分享记录
            lin_jiahehuiyuan,
            lin_jingpinkecheng,
            lin_jingpinfm;
    /**
     * Set in onCreateView before initViews runs, so the gallery callback can inflate its items
     * with it.
     */
    private LayoutInflater mInflater;
    private LinearLayout mGallery;
    private int[] mImgIds;
    /**
     * pages is the page number sent by loadList; it is only assigned here, so each request asks
     * for page 1.
     */
    int page;
    int pages = 1;
    String response_list_shiping;
    private boolean isContinue;
    private Thread myThread;
    private Handler mHandler = new Handler();
    /**
     * Slides built by the carousel callback; replaced by a new list on every response and read by
     * initSlider.
     */
    public List<Banner> mBanner;
    private SliderLayout mSliderLayout;
    /**
     * iphone is the user id: null means no login and sends every tap to MeLoginActivity. iphone4
     * is sent as cst_id, as the list type and as the biaoti extra. sid1 to sid10 hold the uid of
     * gallery items 0 to 9 for their click handlers.
     */
    String iphone,iphone4,sid1,sid2,sid3,sid4,sid5,sid6,sid7,sid8,sid9,sid10,response_qq;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.activity_fragment5,container,false);
        // The default passed is iphone4's current value, null on first creation, so a missing key
        // leaves it null; string concatenation then sends the text "null", for example
        // "&cst_id=null".
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("lmx4", getActivity().MODE_PRIVATE);//获取从另一个页面传来的id
        iphone4 = sharedPreferences.getString("iphone4",iphone4);//key值是固定的，value是自定义
        System.out.println("获得页面id="+iphone4);
//第三方帐号登入
        SharedPreferences sharedPreferencess= getActivity().getSharedPreferences("info", getActivity().MODE_PRIVATE);
        iphone = sharedPreferencess.getString("iphone",iphone);//key值是固定的，value是自定义
        System.out.println("个人id=="+iphone);
        // When no phone login is stored, the third-party account number is tried; response_qq is
        // null here, so if neither file has a value iphone stays null and the user is treated as
        // logged out.
        if(iphone==null){
            SharedPreferences sharedPreferences_number= getActivity().getSharedPreferences("ThreeAccount_numbers", getActivity().MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers",response_qq);//key值是固定的，value是自定义
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }
        // Order matters: init must create the editors and find the views before the three loaders
        // start, because their callbacks use both, and mInflater must be set before the gallery
        // callback inflates items.
        init();
        mInflater = LayoutInflater.from(getActivity());
        initView();
        initViews();
        loadList();
        return view;
    }
    /**
     * Opens thirty preference files and keeps one editor for each, then finds the section views
     * and registers this fragment as click listener for six of them.
     */
    public void init() {
        // Each editor stays open for the fragment's life; the carousel callback calls putString
        // then commit on it, and commit writes synchronously before returning.
        sharedPreferences = getActivity().getSharedPreferences("surl1", Context.MODE_PRIVATE);
        surl1 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("surl2", Context.MODE_PRIVATE);
         surl2 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("surl3", Context.MODE_PRIVATE);
         surl3 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("surl4", Context.MODE_PRIVATE);
         surl4 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("surl5", Context.MODE_PRIVATE);
         surl5 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("surl6", Context.MODE_PRIVATE);
         surl6 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("surl7", Context.MODE_PRIVATE);
         surl7 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("surl8", Context.MODE_PRIVATE);
         surl8 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("surl9", Context.MODE_PRIVATE);
         surl9 = sharedPreferences.edit();
        sharedPreferences= getActivity().getSharedPreferences("surl10", Context.MODE_PRIVATE);
         surl10 = sharedPreferences.edit();

        sharedPreferences= getActivity().getSharedPreferences("type1", Context.MODE_PRIVATE);
         type1 = sharedPreferences.edit();
        sharedPreferences= getActivity().getSharedPreferences("type2", Context.MODE_PRIVATE);
         type2 = sharedPreferences.edit();
        sharedPreferences= getActivity().getSharedPreferences("type3", Context.MODE_PRIVATE);
         type3 = sharedPreferences.edit();
        sharedPreferences= getActivity().getSharedPreferences("type4", Context.MODE_PRIVATE);
         type4 = sharedPreferences.edit();
        sharedPreferences= getActivity().getSharedPreferences("type5", Context.MODE_PRIVATE);
         type5 = sharedPreferences.edit();
       sharedPreferences= getActivity().getSharedPreferences("type6", Context.MODE_PRIVATE);
         type6 = sharedPreferences.edit();
        sharedPreferences= getActivity().getSharedPreferences("type7", Context.MODE_PRIVATE);
         type7 = sharedPreferences.edit();
        sharedPreferences= getActivity().getSharedPreferences("type8", Context.MODE_PRIVATE);
         type8 = sharedPreferences.edit();
        sharedPreferences= getActivity().getSharedPreferences("type9", Context.MODE_PRIVATE);
         type9 = sharedPreferences.edit();
        sharedPreferences= getActivity().getSharedPreferences("type10", Context.MODE_PRIVATE);
         type10 = sharedPreferences.edit();

        sharedPreferences= getActivity().getSharedPreferences("spf1", Context.MODE_PRIVATE);
         spf1 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("spf2", Context.MODE_PRIVATE);
         spf2 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("spf3", Context.MODE_PRIVATE);
         spf3 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("spf4", Context.MODE_PRIVATE);
         spf4 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("spf5", Context.MODE_PRIVATE);
         spf5 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("spf6", Context.MODE_PRIVATE);
         spf6 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("spf7", Context.MODE_PRIVATE);
         spf7 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("spf8", Context.MODE_PRIVATE);
         spf8 = sharedPreferences.edit();
         sharedPreferences= getActivity().getSharedPreferences("spf9", Context.MODE_PRIVATE);
         spf9 = sharedPreferences.edit();
        sharedPreferences= getActivity().getSharedPreferences("spf10", Context.MODE_PRIVATE);
         spf10 = sharedPreferences.edit();

        list_shiping_fm5 =(ListView) view.findViewById(R.id.list_shiping_fm5);
        // These lookups use view, so init only works after onCreateView has inflated it; each
        // registered view reaches onClick, which dispatches on its id.
        tuijie_gengduo =(TextView)view.findViewById(R.id.tuijie_gengduo5);
        tuijie_gengduo.setOnClickListener(this);
        index_zhuangjia_gd =(TextView) view.findViewById(R.id.index_zhuangjia_gd5);
        index_zhuangjia_gd.setOnClickListener(this);
        // Kept in a field so initSlider can fill it and the lifecycle methods can start and stop
        // its auto cycle.
        mSliderLayout=(SliderLayout) view.findViewById(R.id.slider5);
        lin_wdxxq =(LinearLayout)view.findViewById(R.id.lin_wdxxq5);
        lin_wdxxq.setOnClickListener(this);
        lin_jiahehuiyuan =(LinearLayout)view.findViewById(R.id.lin_jiahehuiyuan5);
        lin_jiahehuiyuan.setOnClickListener(this);
        lin_jingpinkecheng =(LinearLayout)view.findViewById(R.id.lin_jingpinkecheng5);
        lin_jingpinkecheng.setOnClickListener(this);
        lin_jingpinfm =(LinearLayout)view.findViewById(R.id.lin_jingpinfm5);
        lin_jingpinfm.setOnClickListener(this);
    }
    //滚动广告
    private void initView() {
        // Network work runs off the main thread: sendPost blocks this worker until the carousel
        // body arrives, then getAsyn sends a second request built from the same constant and
        // parameter, and its callback does the parsing.
        new Thread(){
            @Override
            public void run() {
                // If sendPost yields null, the length check in the callback throws and the outer
                // catch there skips the whole carousel.
                response_Carousel_Image = GetPostUtil.sendPost(Contants.INDEX_CAROUSEL,
                        "&cst_id="+iphone4);
                System.out.println("请求轮播图片sss:" + response_Carousel_Image);
                System.out.println("请求轮播图片sss77:" + Contants.INDEX_CAROUSEL + "&cst_id="+iphone4);
                try {
                    // onError is empty, so when this second request fails onResponse never runs
                    // and the slider keeps its layout defaults, even though the carousel body was
                    // already fetched.
                    OkHttpClientManager.getAsyn(Contants.INDEX_CAROUSEL + "&cst_id="+iphone4, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }
                        @Override
                        public void onResponse(Object response) {
                            Log.i("TAG",""+response);
                            try {
                                // A body shorter than ten characters, such as an empty array "[]",
                                // hides the slider and anything longer shows it; the parse below
                                // runs in both cases.
                                if(response_Carousel_Image.length()<10){
                                    SliderLayout sliderLayout=(SliderLayout) view.findViewById(R.id.slider5);
                                    sliderLayout.setVisibility(View.GONE);
                                }else{
                                    SliderLayout sliderLayout=(SliderLayout) view.findViewById(R.id.slider5);
                                    sliderLayout.setVisibility(View.VISIBLE);
                                }
                                List<Banner> lists = new ArrayList<Banner>();
                                // mBanner is replaced, not cleared, before the entries are parsed,
                                // so initSlider reads only this response's slides.
                                mBanner = new ArrayList<Banner>();
                                try {
                                    number = 0;
                                    // getString throws for a missing key, which ends the loop
                                    // through the catch below; entries parsed before the bad one
                                    // keep their slots and count.
                                    JSONArray jsonArray = new JSONArray(response_Carousel_Image
                                            .toString());
                                    System.out.println(jsonArray.length()+"ttttttttt");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Banner banners = new Banner();
                                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                       // Each setter's return value stands for the entry's value
                                       // below; outnot must be non-null for the entry to fill a
                                       // slot.
                                       outnot = banners.setPath(jsonObject.getString("pic"));
                                       value_url = banners.setName(jsonObject.getString("c_id"));
                                       value_types = banners.setType(jsonObject.getString("c_type"));
                                       fmsp = banners.setFs(jsonObject.getString("work"));
                                        // Maps the work code to a label: "1" gives "视屏", "0" gives
                                        // "FM", and any other value is stored as returned.
                                        // Example: work "0" in entry 0 commits "FM" under key sf1
                                        // in file spf1.
                                        if(fmsp.equals("1")){
                                            fmsp="视屏";
                                        }else if(fmsp.equals("0")){
                                            fmsp="FM";
                                        }
                                        System.out.println("outnot里的内容是:"+jsonObject.getString("pic"));
                                        // Entry i fills slot i+1 only for the first ten entries,
                                        // committing its c_id, c_type and media label to that
                                        // slot's own files. Example: entry 2 sets url3 and writes
                                        // u3, tp3 and sf3. Entries from index 10 on fill no slot.
                                        if(i==0&&outnot!=null){
                                            url1=outnot;
                                            murl1=value_url;
                                            surl1.putString("u1", murl1);
                                            surl1.commit();
                                            pe1=value_types;
                                            type1.putString("tp1", pe1);
                                            type1.commit();
                                            sf1=fmsp;
                                            spf1.putString("sf1",sf1);
                                            spf1.commit();
                                        }
                                        if(i==1&&outnot!=null){
                                            url2=outnot;
                                            murl2=value_url;
                                            surl2.putString("u2", murl2);
                                            surl2.commit();
                                            pe2=value_types;
                                            type2.putString("tp2", pe2);
                                            type2.commit();
                                            sf2=fmsp;
                                            spf2.putString("sf2",sf2);
                                            spf2.commit();
                                        }
                                        if(i==2&&outnot!=null){
                                            url3=outnot;
                                            murl3=value_url;
                                            surl3.putString("u3", murl3);
                                            surl3.commit();
                                            pe3=value_types;
                                            type3.putString("tp3", pe3);
                                            type3.commit();
                                            sf3=fmsp;
                                            spf3.putString("sf3",sf3);
                                            spf3.commit();
                                        }
                                        if(i==3&&outnot!=null){
                                            url4=outnot;
                                            murl4=value_url;
                                            surl4.putString("u4", murl4);
                                            surl4.commit();
                                            pe4=value_types;
                                            type4.putString("tp4", pe4);
                                            type4.commit();
                                            sf4=fmsp;
                                            spf4.putString("sf4",sf4);
                                            spf4.commit();
                                        }
                                        if(i==4&&outnot!=null){
                                            url5=outnot;
                                            murl5=value_url;
                                            surl5.putString("u5", murl5);
                                            surl5.commit();
                                            pe5=value_types;
                                            type5.putString("tp5", pe5);
                                            type5.commit();
                                            sf5=fmsp;
                                            spf5.putString("sf5",sf5);
                                            spf5.commit();
                                        }
                                        if(i==5&&outnot!=null){
                                            url6=outnot;
                                            murl6=value_url;
                                            surl6.putString("u6", murl6);
                                            surl6.commit();
                                            pe6=value_types;
                                            type6.putString("tp6", pe6);
                                            type6.commit();
                                            sf6=fmsp;
                                            spf6.putString("sf6",sf6);
                                            spf6.commit();
                                        }
                                        if(i==6&&outnot!=null){
                                            url7=outnot;
                                            murl7=value_url;
                                            surl7.putString("u7", murl7);
                                            surl7.commit();
                                            pe7=value_types;
                                            type7.putString("tp7", pe7);
                                            type7.commit();
                                            sf7=fmsp;
                                            spf7.putString("sf7",sf7);
                                            spf7.commit();
                                        }
                                        if(i==7&&outnot!=null){
                                            url8=outnot;
                                            murl8=value_url;
                                            surl8.putString("u8", murl8);
                                            surl8.commit();
                                            pe8=value_types;
                                            type8.putString("tp8", pe8);
                                            type8.commit();
                                            sf8=fmsp;
                                            spf8.putString("sf8",sf8);
                                            spf8.commit();
                                        }
                                        if(i==8&&outnot!=null){
                                            url9=outnot;
                                            murl9=value_url;
                                            surl9.putString("u9", murl9);
                                            surl9.commit();
                                            pe9=value_types;
                                            type9.putString("tp9", pe9);
                                            type9.commit();
                                            sf9=fmsp;
                                            spf9.putString("sf9",sf9);
                                            spf9.commit();
                                        }
                                        if(i==9&&outnot!=null){
                                            url10=outnot;
                                            murl10=value_url;
                                            surl10.putString("u10", murl10);
                                            surl10.commit();
                                            pe10=value_types;
                                            type10.putString("tp10", pe10);
                                            type10.commit();
                                            sf10=fmsp;
                                            spf10.putString("sf10",sf10);
                                            spf10.commit();
                                        }
                                        // This is set inside the loop to the entries parsed so
                                        // far. For an empty or unreadable array it keeps the 0 set
                                        // before parsing, and an entry that fails is not counted.
                                        number=i+1;
                                        // lists collects every parsed Banner, including those past
                                        // index 9.
                                        lists.add(banners);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Builds one slide per parsed entry, taking the image from the
                                // slot with the same index. Example: three entries give number 3
                                // and slides from url1, url2 and url3; for j of 10 or more no
                                // branch matches, and that slide is added with setImgUrl never
                                // called.
                                for (int j = 0; j < number; j++) {
                                    Banner banner = new Banner();
                                    if(j==0&&url1!=null){
                                        banner.setImgUrl(url1);
                                        System.out.println("list里的内容是:"+url1);
                                    }
                                   if(j==1&&url2!=null){
                                       banner.setImgUrl(url2);
                                   }
                                    if(j==2&&url3!=null){
                                        banner.setImgUrl(url3);
                                    }
                                    if(j==3&&url4!=null){
                                        banner.setImgUrl(url4);
                                    }
                                    if(j==4&&url5!=null){
                                        banner.setImgUrl(url5);
                                    }
                                    if(j==5&&url6!=null){
                                        banner.setImgUrl(url6);
                                    }
                                    if(j==6&&url7!=null){
                                        banner.setImgUrl(url7);
                                    }
                                    if(j==7&&url8!=null){
                                        banner.setImgUrl(url8);
                                    }
                                    if(j==8&&url9!=null){
                                        banner.setImgUrl(url9);
                                    }
                                    if(j==9&&url10!=null){
                                        banner.setImgUrl(url10);
                                    }
                                    // Every slide gets the same fixed description text.
                                    banner.setName("维情");
                                    mBanner.add(banner);
                                }
                                // initSlider runs through the handler, on the thread whose Looper
                                // the handler took at fragment construction, not on this
                                // callback's thread. The message is sent even when no entry
                                // parsed; mBanner is then empty and only the slider settings are
                                // applied.
                                handler.sendEmptyMessage(0);
                                // initDate only prints a marker line.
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
    private int maxAount = 5;
    private void initDate() {
        System.out.println("科比8");
    }
    /**
     * Count of carousel entries parsed from the last response, written by the callback and read by
     * its slide loop.
     */
    int number=0;
    /**
     * Created with the fragment and bound to the Looper of the constructing thread; message 0
     * builds the slider and any other code is ignored.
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
     * Turns each Banner into a TextSliderView carrying its image and description, appends it to
     * mSliderLayout, then sets the indicator position, description animation, page transformer and
     * duration.
     */
    private void initSlider() {
        // A null mBanner skips slide creation, but the settings after this block are still
        // applied.
        if (mBanner != null) {
            for (Banner banner : mBanner) {
                // Slides are appended to whatever mSliderLayout already holds; nothing is removed
                // first.
                TextSliderView textSliderView = new TextSliderView(getActivity());
                textSliderView.image(banner.getImgUrl());
                System.out.println("詹姆斯===="+banner.getImgUrl());
                textSliderView.description(banner.getName());
                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                mSliderLayout.addSlider(textSliderView);
            }}
            mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            mSliderLayout.setCustomAnimation(new DescriptionAnimation());
            mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
            mSliderLayout.setDuration(3000);
   }
    //横向滚动
    private void initViews() {
        // Found on the calling thread before the worker starts, so the callback can add items to
        // it.
        mGallery = (LinearLayout) view.findViewById(R.id.id_gallery5);
        new Thread() {
            @Override
            public void run() {
                // As with the carousel, the blocking sendPost fills response_horizontalScrollView
                // and the getAsyn callback parses that field; showLine=10 is sent in both
                // requests.
                response_horizontalScrollView = GetPostUtil.sendPost(Contants.TUIJIE_MINGXINGTUANZHANG, "&showLine=10");
                System.out.println("明星团长："+response_horizontalScrollView);
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_MINGXINGTUANZHANG + "&showLine=10" , new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }
                        @Override
                        public void onResponse(Object response) {
                            Log.i("TAG",response+"");
                            try {
                                // Only JSONException is caught here; a null body makes toString
                                // throw NullPointerException, which this catch does not handle.
                                JSONArray jsonArrays = new JSONArray(response_horizontalScrollView.toString());
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    // Passing mGallery as parent with attachToRoot false gives the
                                    // item layout parameters from the parent, and addView attaches
                                    // it later. This local view shadows the fragment's view field.
                                    View view = mInflater.inflate(R.layout.activity_index_gallery_item,
                                            mGallery, false);
                                    RoundImageView img = (RoundImageView) view.findViewById(R.id.id_index_gallery_item_image);
                                    TextView txt = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
                                    TextView id =(TextView)view.findViewById(R.id.mxt_id);
                                    TextView msg =(TextView)view.findViewById(R.id.mxt_msg);
                                    // pic, true_name, uid and msg are all required; a missing key
                                    // throws JSONException and stops the loop, keeping the items
                                    // added before it.
                                    String url = jsonObject.getString("pic");
                                    ImageLoader imageLoader = ImageLoader.getInstance();
                                    imageLoader.displayImage(url, img);
                                    txt.setText(jsonObject.getString("true_name"));
                                    // The uid goes into mxt_id so the index branches below can
                                    // read it back as text.
                                    id.setText(jsonObject.getString("uid"));
                                    msg.setText(jsonObject.getString("msg"));
                                    // The first ten items each copy their uid into a sid field and
                                    // give the image a click handler; items from index 10 on are
                                    // shown with no handler. Example: item 2 stores its uid in
                                    // sid3, and tapping its image starts
                                    // TuijieMingxingtuanzhangActivity with extra v1 set to sid3.
                                    if(i==0) {
                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid1=ids1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // iphone is read when the image is tapped, not when
                                                // the handler is set, so a login picked up by
                                                // onResume takes effect without reloading the strip.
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
                                    if(i==1) {
                                        TextView ids2 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid2=ids2.getText().toString();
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
                                    if(i==2) {
                                        TextView ids3 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid3=ids3.getText().toString();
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
                                    if(i==3) {
                                        TextView ids4 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid4=ids4.getText().toString();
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
                                    if(i==4) {
                                        TextView ids5 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid5=ids5.getText().toString();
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
                                    if(i==5) {
                                        TextView ids6 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid6=ids6.getText().toString();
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
                                    if(i==6) {
                                        TextView ids7 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid7=ids7.getText().toString();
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
                                    if(i==7) {
                                        TextView ids8 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid8=ids8.getText().toString();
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
                                    if(i==8) {
                                        TextView ids9 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid9=ids9.getText().toString();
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
                                    if(i==9) {
                                        TextView ids10 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid10=ids10.getText().toString();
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
                                    // Items are appended in response order, and the strip is never
                                    // cleared, so each run adds to what mGallery already holds.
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
                // This thread was created without a Runnable, so Thread.run has nothing to run and
                // returns.
                super.run();
            }
        }.start();
    }
    @Override
    public void onClick(View v) {
        startActivity(v);
    }
    //点击事件的跳转
    private void startActivity(View v) {
        // Every case follows the same rule: when iphone is null the login activity opens instead
        // of the target. Ids not listed fall to default and do nothing.
        switch (v.getId()) {
            case R.id.lin_wdxxq5:   //我的学习圈
                if (iphone != null) {
                    Intent i_wdxxq = new Intent();
                    i_wdxxq.setClass(getActivity(), MeFenxiangjiluActivity.class);
                    startActivity(i_wdxxq);
                }else if(iphone==null){
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_jiahehuiyuan5:  //加合会员
                if (iphone != null) {
                    Intent i_jiahehuiyuan = new Intent();
                    i_jiahehuiyuan.setClass(getContext(), jiahehuiyuanActivity.class);
                    startActivity(i_jiahehuiyuan);
                }else if(iphone==null){
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_jingpinkecheng5:  //精品课程
                if (iphone != null) {
                    Intent i_jingpinkecheng = new Intent();
                    i_jingpinkecheng.setClass(getActivity(), JingpinkechengActivity.class);
                    startActivity(i_jingpinkecheng);
                }else if(iphone==null){
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.lin_jingpinfm5:  //精品fm
                if (iphone != null) {
                    Intent i_jingpinfm = new Intent();
                    i_jingpinfm.setClass(getActivity(), JingpinFmActivity.class);
                    startActivity(i_jingpinfm);
                }else if(iphone==null){
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.index_zhuangjia_gd5:  //专家圈更多
                if (iphone != null) {
                    Intent i3 = new Intent();
                    i3.setClass(getActivity(), TuijieGengduoxuexituanActivity.class);
                    startActivity(i3);
                }else if(iphone==null){
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            case R.id.tuijie_gengduo5:
                if (iphone != null) {
                    Intent i = new Intent();
                    // Only this target receives an extra: iphone4 under biaoti, which is null when
                    // lmx4 holds no value.
                    i.putExtra("biaoti", iphone4);
                    i.setClass(getActivity(), MoreViewScreen.class);
                    startActivity(i);}
                else if(iphone==null){
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            default:
                break;
        }
    }
    private void loadList() {
        new Thread() {
            @Override
            public void run() {
              // The query is built from pages and iphone4; for iphone4 "3" it reads
              // pageNo=1&showLine=20&recommend=1&type=3. The getAsyn callback parses the body this
              // blocking call stores.
              response_list_shiping = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_LIEBIAO,
                      "pageNo="+pages+"&showLine=20&recommend=1&type="+iphone4);
                System.out.println("请求的数据66:" + response_list_shiping);
                // Created before the request and captured by the callback, which fills it and
                // hands the same list to the adapter.
                final List<shipingfm> lie_lists = new ArrayList<shipingfm>();
                try {
                    // onError is empty, so a failed second request leaves the list view without an
                    // adapter or with the one it had.
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_LIEBIAO + "pageNo="+pages+"&showLine=20&recommend=1&type="+iphone4, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                        }
                        @Override
                        public void onResponse(Object response) {
                                try {
                                    System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                    // The body must be an object whose list key holds an array,
                                    // read as a string and parsed again; a missing key or null
                                    // body throws, and the catch below leaves the list view
                                    // unchanged.
                                    JSONObject jso_lb = new JSONObject(response_list_shiping.toString());
                                    String list = jso_lb.getString("list");
                                    System.out.println("55list==:" + list);
                                    JSONArray jsonArrays = new JSONArray(list);
                                    for (int i = 0; i < jsonArrays.length(); i++) {
                                        // Every listed key is required; one entry missing a key
                                        // stops the loop and, because the adapter is set only
                                        // after it, no rows are shown at all.
                                        JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                        System.out.println("长度=="+jsonArrays.length());
                                        shipingfm spf=new shipingfm();
                                        spf.setPic(jsonObject.getString("pic"));
                                        spf.setGoumai(jsonObject.getString("yn_buy"));
                                        spf.setShiping(jsonObject.getString("work"));
                                        spf.setBiaoti(jsonObject.getString("name"));
                                        spf.setName(jsonObject.getString("nick_name"));
                                        spf.setId(jsonObject.getString("id"));
                                        spf.setEid(jsonObject.getString("expertid"));
                                        spf.setShijian(jsonObject.getString("add_datetime"));
                                        // Display strings are built here: play_number 120 becomes
                                        // "120次观看" and money 9.9 becomes "￥9.9".
                                        spf.setGuankanshu(jsonObject.getString("play_number")+"次观看");
                                        spf.setMoney("￥"+jsonObject.getString("money"));
                                        System.out.println("标题:"+jsonObject.getString("name"));
                                        lie_lists.add(spf);
                                    }
                                    // Each successful parse installs a new adapter and sets the
                                    // item click listener again.
                                    myAdapter = new MyAdapter(getContext(), lie_lists);
                                    list_shiping_fm5.setAdapter(myAdapter);
                                    list_shiping_fm5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // The row's id and media label are read back from its
                                            // TextViews, which MyAdapter fills in getView, not
                                            // looked up in lie_lists by position.
                                            TextView idText = (TextView) view.findViewById(R.id.list_sp_id);
                                            value = idText.getText().toString();
                                            TextView fm_sp = (TextView) view.findViewById(R.id.sp_or_fm);
                                            mediaType = fm_sp.getText().toString();
                                            System.out.println("9999" + mediaType);
                                            // iphone is checked at tap time, so a login made after
                                            // the list loaded is honoured.
                                            if (iphone != null) {
                                                Intent intent = new Intent();
                                                intent.putExtra("id", value);
                                                intent.putExtra("fms", mediaType);
                                                intent.setClass(getActivity(), Goumaizhuanlan.class);
                                                startActivity(intent);
                                            } else if (iphone == null) {
                                                startActivity(new Intent(getContext(), MeLoginActivity.class));
                                            }
                                        }
                                    });
                                }catch(Exception e){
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
    @Override
    public void onResume() {
        // The fallback argument is evaluated before the main lookup, giving the same precedence as
        // onCreateView: the phone id first, then the third-party number, else null.
        iphone = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE).getString("iphone", getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE).getString("Three_numbers", null));//登录后回到此页时重新读取用户id
        // Auto cycling runs only while the fragment is resumed; onPause stops it.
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
        // Stops cycling as the fragment is destroyed and clears isContinue; myThread is
        // interrupted only when it is set and still alive.
        mSliderLayout.stopAutoCycle();
        isContinue = false;
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
        }
        super.onDestroy();
    }
    /**
     * Binds shipingfm entries to item_shiping_fm rows for list_shiping_fm5, reusing rows through a
     * ViewHolder stored in each row's tag.
     */
    public class MyAdapter extends BaseAdapter {
        private Context context;
        private List<shipingfm> list;
        /**
         * Keeps the caller's list itself, so the adapter shows that list's current contents.
         */
        public MyAdapter(Context context,List<shipingfm> list) {
            this.list=list;
            this.context = context;
        }
        public int getCount() {
            return list.size();
        }
        public Object getItem(int position) {
            return list.get(position);
        }
        /**
         * Row ids are positions; onItemClick in loadList does not use them and reads the row's
         * TextViews instead.
         */
        public long getItemId(int position) {
            return position;
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when the ListView offers none to recycle; its views are
            // looked up once and cached in the tag, so later calls skip findViewById.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // With a null root the row is inflated without parent layout parameters, and the
                // ListView assigns its own when it adds the row.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shiping_fm, null);
                viewHolder.sp_pic= (ImageView)convertView.findViewById(R.id.sp_pic);
                viewHolder.sp_shiping= (TextView)convertView.findViewById(R.id.sp_or_fm);
                viewHolder.sp_biaoti= (TextView)convertView.findViewById(R.id.biaoti);
                viewHolder.sp_name= (TextView)convertView.findViewById(R.id.sp_name);
                viewHolder.sp_qishu= (TextView)convertView.findViewById(R.id.sp_qishu);
                viewHolder.sp_shijian= (TextView)convertView.findViewById(R.id.sp_shijian);
                viewHolder.sp_gkcishu= (TextView)convertView.findViewById(R.id.sp_gk_cishu);
                viewHolder.sp_money= (TextView)convertView.findViewById(R.id.sp_money);
                viewHolder.sp_id=(TextView)convertView.findViewById(R.id.list_sp_id);
                viewHolder.sp_eid=(TextView)convertView.findViewById(R.id.list_sp_eid);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder)convertView.getTag();
            }
            // Every field is set on each call, so a recycled row never keeps text or an image from
            // the entry it showed before.
            shipingfm spfm = list.get(position);
            String mImageUri=spfm.getPic();//图片地址
            ImageLoader imageLoader = ImageLoader.getInstance();//加载图片
            imageLoader.displayImage(mImageUri, viewHolder.sp_pic);
            String shipingfm=spfm.getShiping();
            // Only "1" shows as video; any other value, including null, shows "FM". This text is
            // what onItemClick sends as fms.
            if("1".equals(shipingfm)){
                viewHolder.sp_shiping.setText("视频");
            }else{
                viewHolder.sp_shiping.setText("FM");
            }
            viewHolder.sp_biaoti.setText(spfm.getBiaoti());
            viewHolder.sp_name.setText(spfm.getName());
            viewHolder.sp_qishu.setText(spfm.getQishu());
            viewHolder.sp_id.setText(spfm.getId());
            viewHolder.sp_eid.setText(spfm.getEid());
            viewHolder.sp_shijian.setText(spfm.getShijian());
            viewHolder.sp_gkcishu.setText(spfm.getGuankanshu());
            viewHolder.sp_money.setText(spfm.getMoney());
            return convertView;
        }
        class ViewHolder{
            public ImageView sp_pic;//图片地址
            public TextView sp_shiping;//视频，FM
            public TextView sp_biaoti;//标题
            public TextView sp_name;//姓名
            public TextView sp_qishu;//期数 
            public TextView sp_shijian;//时间 
            public TextView sp_gkcishu;//观看次数
            public TextView sp_money;//需要多钱
            /**
             * Hold the entry's id and expertid; onItemClick reads sp_id's text back to choose the
             * item to open.
             */
            public TextView sp_id;
            public TextView sp_eid;
        }
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
