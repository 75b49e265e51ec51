/*
 * Builds a support Fragment page with three network-fed sections: an image carousel, a horizontal
 * strip of profile cards and a list of video/FM items, plus tiles that open other activities.
 * onCreateView reads two ids from SharedPreferences and binds views in init. It then starts three
 * background threads (initView, initViews, loadCourseList). Each thread fetches a string with
 * GetPostUtil.sendPost, sends the same request through OkHttpClientManager.getAsyn, and parses the
 * sendPost string inside the async callback. The carousel path copies each entry into numbered
 * fields and ten groups of preference files, fills mBanner and posts message 0 so that handler
 * builds the slides in initSlider. Every navigation action checks the field iphone and opens
 * MeLoginActivity when it is null; onResume re-reads iphone, and slide auto-cycling starts in
 * onResume and stops in onPause and onDestroy.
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
 * Implements both listener interfaces itself. onClick routes every tile and "more" label through
 * startActivity(View), and onTouch consumes nothing. Network results land in plain fields shared
 * by the background threads and the callbacks, so a field such as number or mBanner holds whatever
 * the latest carousel response produced.
 */
public class Fragment6 extends Fragment implements View.OnClickListener ,View.OnTouchListener{
    private View view;
    /**
     * Bound in init from slider6 and used by initSlider and the lifecycle methods. onResume and
     * onPause rely on init having run, which holds because onCreateView comes before them in the
     * Fragment lifecycle.
     */
    private SliderLayout mSliderLayout;
    /**
     * Replaced by a new empty list on every carousel response before parsing, then filled with one
     * Banner per parsed entry, up to ten. initSlider reads it after message 0 arrives, and a null
     * value there adds no slides.
     */
    public List<Banner> mBanner;
    TextView index_gz_text1,index_gz_text2,index_gz_text3,index_gz_text4,index_gz_text5;
    TextView index_jianjie1,index_jianjie2,index_jianjie3,index_jianjie4,index_jianjie5;
    TextView in_zj_id1,in_zj_id2,in_zj_id3,in_zj_id4,in_zj_id5;
    LinearLayout index_zj_lin1,index_zj_lin2,index_zj_lin3,index_zj_lin4,index_zj_lin5;
    RoundImageView Roundimage_q1,Roundimage_q2,Roundimage_q3,Roundimage_q4,Roundimage_qsq;
    TextView tuijie_gengduo,index_zhuangjia_gd;
    LinearLayout lin_wdxxq,lin_jingpinkecheng,lin_jingpinfm,lin_jiahehuiyuan;
    ListView list_shiping_fm6;

    /**
     * Raw strings returned by GetPostUtil.sendPost for the carousel, the profile strip and the
     * course list. These strings, not the OkHttp callback arguments, are what the callbacks parse.
     * response_qq is only used as a default value in onCreateView.
     */
    String response_qq,response_Carousel_Image,response_horizontalScrollView,response_list_shiping;
    /**
     * Scratch values for the carousel entry being parsed: outnot holds pic, value_url holds c_id,
     * value_types holds c_type and fmsp holds the work flag after mapping. iphone5 and iphone come
     * from SharedPreferences, and iphone being null sends every click to the login screen.
     */
    String fmsp,outnot,value_url,value_types,iphone5,iphone;
    /**
     * Editors for the preference files spf1 to spf10. Carousel entry N stores its work label under
     * key sfN in file spfN.
     */
    public SharedPreferences.Editor spf1,spf2,spf3,spf4,spf5,spf6,spf7,spf8,spf9,spf10;
    public SharedPreferences sharedPreferences;
    /**
     * Editors for the files type1 to type10. Carousel entry N stores its c_type under key tpN in
     * file typeN.
     */
    public SharedPreferences.Editor type1,type2,type3,type4,type5,type6,type7,type8,type9,type10;
    /**
     * Editors for the files surl1 to surl10. Carousel entry N stores its c_id under key uN. All
     * thirty editors are created in init and must exist before a carousel response is parsed.
     */
    public SharedPreferences.Editor surl1,surl2,surl3,surl4,surl5,surl6,surl7,surl8,surl9,surl10;
    final List<mxtz> list = new ArrayList<mxtz>();

    String url1=null,url2 = null,url3 = null,url4 = null,url5 = null,url6 = null,url7 = null,url8 = null,url9 = null,url10 = null;//图片路径
    String murl1=null,murl2=null,murl3=null,murl4=null,murl5=null,murl6=null,murl7=null,murl8=null,murl9=null,murl10=null;//id
    /**
     * c_type values of carousel entries one to ten, in response order.
     */
    String pe1=null,pe2=null,pe3=null,pe4=null,pe5=null,pe6=null,pe7=null,pe8=null,pe9=null,pe10=null;
    /**
     * Work labels of carousel entries one to ten. Each holds the mapped label when work was 1 or
     * 0, otherwise the raw value.
     */
    String sf1=null,sf2=null,sf3=null,sf4=null,sf5=null,sf6=null,sf7=null,sf8=null,sf9=null,sf10=null;
    /**
     * number counts the carousel entries parsed from the latest response and bounds the
     * Banner-building loop. pages is the page number sent with the course list request and stays
     * at 1 here.
     */
    int number,page,pages=1;
    private Handler mHandler = new Handler();
    private int[] mImgIds;
    private int maxAount = 5;
    /**
     * The strip container. It is set in initViews before that method's thread starts, so the
     * callback always finds it bound.
     */
    private LinearLayout mGallery;
    /**
     * Set in onCreateView just before initViews runs. The strip callback uses it to inflate each
     * profile card.
     */
    private LayoutInflater mInflater;
    /**
     * Filled from each card's id TextView for the first ten strip cards. Each card's click
     * listener reads its own sidN at click time.
     */
    String sid1,sid2,sid3,sid4,sid5,sid6,sid7,sid8,sid9,sid10;//明星id
    private boolean isContinue;
    private Thread myThread;
    /**
     * mediaType and value are copied from the tapped course row's type label and id TextView just
     * before they go into the Intent.
     */
    String mediaType;
    String value;
    /**
     * Created when the course list response is parsed successfully; each successful parse makes a
     * new adapter.
     */
    MyAdapter myAdapter;



    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * handleMessage runs on that thread. The carousel callback uses it to hand slide building over
     * through message 0.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg){
            // Only what 0 is acted on. It is sent once per handled carousel response, after
            // mBanner is complete, and any other what value is ignored.
            switch (msg.what){
                case 0:
                    initSlider();

                    break;

            }
        }
    };

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment attaches the returned view itself. The view
        // field must be set here before init, since every findViewById in this class goes through
        // it.
        view = inflater.inflate(R.layout.activity_fragment6, container, false);
        SharedPreferences sharedPreferences=getActivity().getSharedPreferences("lmx5",Context.MODE_PRIVATE);
        // The default is the field's current value, which is null the first time the fragment is
        // created.
        iphone5=sharedPreferences.getString("iphone5",iphone5);
        System.out.println("获得页面id="+iphone5);
        SharedPreferences sharedPreferencess=getActivity().getSharedPreferences("info",Context.MODE_PRIVATE);
        // The iphone key in info gives the primary value. Its default is again the field's current
        // value.
        iphone=sharedPreferencess.getString("iphone",iphone);
        System.out.println("个人id=="+iphone);



        // Fallback when info had no iphone: Three_numbers from ThreeAccount_numbers is read
        // instead. response_qq has not been assigned at this point, so iphone stays null when
        // neither file has a value.
        if (iphone==null){
            SharedPreferences sharedPreferences_number=getActivity().getSharedPreferences("ThreeAccount_numbers",Context.MODE_PRIVATE);
            iphone=sharedPreferences_number.getString("Three_numbers",response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }
        // init must come first because the loaders' callbacks use the editors and views it binds.
        // mInflater must also be set before initViews, whose callback inflates the cards.
        init();//视图

        mInflater = LayoutInflater.from(getActivity());

        initView();//轮播图片

        initViews();//横向

        // Each loader starts its own thread and returns at once, so onCreateView returns the view
        // before any data arrives. The three sections fill in independently as their callbacks
        // run, in no fixed order.
        loadCourseList();//视频


        return view;
    }

    /**
     * Opens thirty preference files and keeps one editor for each. It then binds the course list,
     * the slider and six clickable views, registering this fragment as their click listener. The
     * shared sharedPreferences field ends up pointing at file spf10, the last one opened.
     */
    public void init(){//定义视图

        sharedPreferences=getActivity().getSharedPreferences("surl1",Context.MODE_PRIVATE);
          surl1=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("surl2",Context.MODE_PRIVATE);
          surl2=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("surl3",Context.MODE_PRIVATE);
          surl3=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("surl4",Context.MODE_PRIVATE);
          surl4=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("surl5",Context.MODE_PRIVATE);
          surl5=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("surl6",Context.MODE_PRIVATE);
          surl6=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("surl7",Context.MODE_PRIVATE);
          surl7=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("surl8",Context.MODE_PRIVATE);
          surl8=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("surl9",Context.MODE_PRIVATE);
          surl9=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("surl10",Context.MODE_PRIVATE);
          surl10=sharedPreferences.edit();

        sharedPreferences=getActivity().getSharedPreferences("type1",Context.MODE_PRIVATE);
          type1=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("type2",Context.MODE_PRIVATE);
          type2=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("type3",Context.MODE_PRIVATE);
          type3=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("type4",Context.MODE_PRIVATE);
          type4=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("type5",Context.MODE_PRIVATE);
          type5=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("type6",Context.MODE_PRIVATE);
          type6=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("type7",Context.MODE_PRIVATE);
          type7=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("type8",Context.MODE_PRIVATE);
          type8=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("type9",Context.MODE_PRIVATE);
          type9=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("type10",Context.MODE_PRIVATE);
          type10=sharedPreferences.edit();

        sharedPreferences=getActivity().getSharedPreferences("spf1",Context.MODE_PRIVATE);
          spf1=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("spf2",Context.MODE_PRIVATE);
          spf2=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("spf3",Context.MODE_PRIVATE);
          spf3=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("spf4",Context.MODE_PRIVATE);
          spf4=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("spf5",Context.MODE_PRIVATE);
          spf5=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("spf6",Context.MODE_PRIVATE);
          spf6=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("spf7",Context.MODE_PRIVATE);
          spf7=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("spf8",Context.MODE_PRIVATE);
          spf8=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("spf9",Context.MODE_PRIVATE);
          spf9=sharedPreferences.edit();
        sharedPreferences=getActivity().getSharedPreferences("spf10",Context.MODE_PRIVATE);
          spf10=sharedPreferences.edit();

        // Bound here and given its adapter and item listener later by loadCourseList's callback.
        list_shiping_fm6= (ListView) view.findViewById(R.id.list_shiping_fm6);

        tuijie_gengduo= (TextView) view.findViewById(R.id.tuijie_gengduo6);
        tuijie_gengduo.setOnClickListener(this);
        index_zhuangjia_gd= (TextView) view.findViewById(R.id.index_zhuangjia_gd6);
        index_zhuangjia_gd.setOnClickListener(this);
        mSliderLayout = (SliderLayout) view.findViewById(R.id.slider6);

        lin_wdxxq= (LinearLayout) view.findViewById(R.id.lin_wdxxq6);
        lin_wdxxq.setOnClickListener(this);
        lin_jiahehuiyuan= (LinearLayout) view.findViewById(R.id.lin_jiahehuiyuan6);
        lin_jiahehuiyuan.setOnClickListener(this);
        lin_jingpinkecheng= (LinearLayout) view.findViewById(R.id.lin_jingpinkecheng6);
        lin_jingpinkecheng.setOnClickListener(this);
        lin_jingpinfm= (LinearLayout) view.findViewById(R.id.lin_jingpinfm6);
        lin_jingpinfm.setOnClickListener(this);

    }

    /**
     * Starts a thread that fetches the carousel data for cst_id iphone5. When the async callback
     * fires, the method records up to ten entries in fields and preferences, rebuilds mBanner and
     * posts message 0 to build the slides.
     */
    private void initView() {//轮播图
        Thread thread =new Thread(){
            @Override
            public void run() {


                // The returned string is stored and later parsed in the callback. Java string
                // concatenation writes the text null into the parameter when iphone5 is null.
                response_Carousel_Image= GetPostUtil.sendPost(Contants.INDEX_CAROUSEL,"&cst_id="+iphone5);
                System.out.println("请求轮播图片:"+response_Carousel_Image);
                try {
                    // The same URL is requested again asynchronously. The callback's response
                    // argument is only logged, and parsing works on response_Carousel_Image.
                    // onError is empty, so a failed async request leaves the carousel unchanged.
                    OkHttpClientManager.getAsyn(Contants.INDEX_CAROUSEL + "&cst_id="+iphone5, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            Log.i("TAG",""+response);



                    try {

                        // A body shorter than ten characters, such as an empty array [], hides the
                        // slider, and anything longer shows it. If sendPost returned null,
                        // length() throws, the outer catch logs it, and neither the Banner
                        // building nor message 0 follows.
                        if (response_Carousel_Image.length()<10){
                            SliderLayout slider= (SliderLayout) view.findViewById(R.id.slider6);
                            slider.setVisibility(View.GONE);

                        }else {
                            SliderLayout slider= (SliderLayout) view.findViewById(R.id.slider6);
                            slider.setVisibility(View.VISIBLE);
                        }

                        List<Banner> lists = new ArrayList<Banner>();
                        mBanner = new ArrayList<Banner>();
                        try {
                            number = 0;
                            // Expects a top-level JSON array. A non-array body throws here,
                            // leaving number at 0, so mBanner stays empty and initSlider adds no
                            // slides.
                            JSONArray jsonArray=new JSONArray(response_Carousel_Image.toString());
                            System.out.println(jsonArray.length()+"ttttttttt");

                            for (int i=0;i<jsonArray.length();i++) {
                                Banner banners = new Banner();
                                JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                                // The setters' return values become the field values, so outnot,
                                // value_url, value_types and fmsp take whatever Banner's setters
                                // return for pic, c_id, c_type and work. getString throws
                                // JSONException when a key is missing, which ends parsing at that
                                // entry.
                                outnot= banners.setPath(jsonObject.getString("pic"));
                                value_url=banners.setName(jsonObject.getString("c_id"));
                                value_types=banners.setType(jsonObject.getString("c_type"));
                                fmsp=banners.setFs(jsonObject.getString("work"));
                                // A work value of 1 becomes 视屏 and 0 becomes FM; any other value
                                // is kept as it came. For example, an entry with work "0" stores
                                // FM under its sf key.
                                if (fmsp.equals("1")){
                                    fmsp="视屏";
                                }else if (fmsp.equals("0")){
                                    fmsp="FM";
                                }
                                System.out.println("outnot里的内容是:"+jsonObject.getString("pic"));



                                // Entries at indexes 0 to 9 each fill their own numbered url,
                                // murl, pe and sf fields and commit to their own three preference
                                // files. An entry at index 10 or later gets none of these. A null
                                // pic skips the whole block for that index, leaving the values
                                // from an earlier response in place. For example, the third entry
                                // with c_id 57 sets murl3 and stores u3=57 in file surl3.
                                if (i==0) {//图片地址抽取
                                    if (outnot != null) {
                                        url1 = outnot;//图片地址
                                        murl1=value_url;//id
                                        surl1.putString("u1", murl1);
                                        surl1.commit();

                                        pe1=value_types;//文章类型
                                        type1.putString("tp1", pe1);
                                        type1.commit();

                                        sf1=fmsp;//视频或FM
                                        spf1.putString("sf1",sf1);
                                        spf1.commit();
                                    }
                                }
                                if (i==1) {//图片地址抽取
                                    if (outnot != null) {
                                        url2 = outnot;//图片地址
                                        murl2=value_url;//id
                                        surl2.putString("u2",murl2);
                                        surl2.commit();
                                        pe2=value_types;//文章类型
                                        type2.putString("tp2", pe2);
                                        type2.commit();
                                        sf2=fmsp;//视频或FM
                                        spf2.putString("sf2",sf2);
                                        spf2.commit();

                                    }
                                }
                                if (i==2) {//图片地址抽取
                                    if (outnot != null) {
                                        url3 = outnot;//图片地址
                                        murl3=value_url;//id
                                        surl3.putString("u3", murl3);
                                        surl3.commit();
                                        pe3=value_types;//文章类型
                                        type3.putString("tp3", pe3);
                                        type3.commit();
                                        sf3=fmsp;//视频或FM
                                        spf3.putString("sf3",sf3);
                                        spf3.commit();
                                    }
                                }
                                if (i==3) {//图片地址抽取
                                    if (outnot != null) {
                                        url4 = outnot;//图片地址
                                        murl4=value_url;//id
                                        surl4.putString("u4", murl4);
                                        surl4.commit();
                                        pe4=value_types;//文章类型
                                        type4.putString("tp4", pe4);
                                        type4.commit();
                                        sf4=fmsp;//视频或FM
                                        spf4.putString("sf4",sf4);
                                        spf4.commit();
                                    }
                                }
                                if (i==4) {//图片地址抽取
                                    if (outnot != null) {
                                        url5 = outnot;//图片地址
                                        murl5=value_url;//id
                                        surl5.putString("u5", murl5);
                                        surl5.commit();
                                        pe5=value_types;//文章类型
                                        type5.putString("tp5", pe5);
                                        type5.commit();
                                        sf5=fmsp;//视频或FM
                                        spf5.putString("sf5",sf5);
                                        spf5.commit();
                                    }
                                }
                                if (i==5) {//图片地址抽取
                                    if (outnot != null) {
                                        url6 = outnot;//图片地址
                                        murl6=value_url;//id
                                        surl6.putString("u6", murl6);
                                        surl6.commit();
                                        pe6=value_types;//文章类型
                                        type6.putString("tp6", pe6);
                                        type6.commit();
                                        sf6=fmsp;//视频或FM
                                        spf6.putString("sf6",sf6);
                                        spf6.commit();
                                    }
                                }
                                if (i==6) {//图片地址抽取
                                    if (outnot != null) {
                                        url7 = outnot;//图片地址
                                        murl7=value_url;//id
                                        surl7.putString("u7", murl7);
                                        surl7.commit();
                                        pe7=value_types;//文章类型
                                        type7.putString("tp7", pe7);
                                        type7.commit();
                                        sf7=fmsp;//视频或FM
                                        spf7.putString("sf7",sf7);
                                        spf7.commit();
                                    }
                                }
                                if (i==7) {//图片地址抽取
                                    if (outnot != null) {
                                        url8 = outnot;//图片地址
                                        murl8=value_url;//id
                                        surl8.putString("u8", murl8);
                                        surl8.commit();
                                        pe8=value_types;//文章类型
                                        type8.putString("tp8", pe8);
                                        type8.commit();
                                        sf8=fmsp;//视频或FM
                                        spf8.putString("sf8",sf8);
                                        spf8.commit();
                                    }
                                }
                                if (i==8) {//图片地址抽取
                                    if (outnot != null) {
                                        url9 = outnot;//图片地址
                                        murl9=value_url;//id
                                        surl9.putString("u9", murl9);
                                        surl9.commit();
                                        pe9=value_types;//文章类型
                                        type9.putString("tp9", pe9);
                                        type9.commit();
                                        sf9=fmsp;//视频或FM
                                        spf9.putString("sf9",sf9);
                                        spf9.commit();
                                    }
                                }
                                if (i==9) {//图片地址抽取
                                    if (outnot != null) {
                                        url10 = outnot;//图片地址
                                        murl10=value_url;//id
                                        surl10.putString("u10", murl10);
                                        surl10.commit();
                                        pe10=value_types;//文章类型
                                        type10.putString("tp10", pe10);
                                        type10.commit();
                                        sf10=fmsp;//视频或FM
                                        spf10.putString("sf10",sf10);
                                        spf10.commit();
                                    }
                                }

                                // number is set once per parsed entry: the entries parsed so far,
                                // so an entry that throws is not counted. On an empty or
                                // unreadable array it keeps the 0 set before parsing.
                                number = i + 1;//图片的数量

                                lists.add(banners);


                            }
                        }catch (Exception e){
                            // A parse failure only stops the loop. The Banner building and message
                            // 0 below still run for the entries counted so far.
                            e.printStackTrace();
                        }

                        // Worked example: a response with 3 banners gives number 3 and three
                        // Banner objects with url1 to url3 as image URLs. Entries past the tenth
                        // get no Banner: there are ten slots.
                        for (int j=0;j<number && j<10;j++){
                            // Each Banner gets only an image URL and a fixed description. Index j
                            // reads field url(j+1), so j 0 reads url1. If that field is still
                            // null, the Banner is added with no URL.
                            Banner banner = new Banner();

                            if (j==0) {//图片地址抽取
                                if (url1 != null) {
                                    banner.setImgUrl(url1);
                                    System.out.println("list里的内容是:" + url1);
                                }
                            }
                            if (j==1) {//图片地址抽取
                                if (url2 != null) {
                                    banner.setImgUrl(url2);
                                }
                            }
                            if (j==2) {//图片地址抽取
                                if (url3 != null) {
                                    banner.setImgUrl(url3);
                                }
                            }
                            if (j==3) {//图片地址抽取
                                if (url4 != null) {
                                    banner.setImgUrl(url4);
                                }
                            }
                            if (j==4) {//图片地址抽取
                                if (url5 != null) {
                                    banner.setImgUrl(url5);
                                }
                            }
                            if (j==5) {//图片地址抽取
                                if (url6 != null) {
                                    banner.setImgUrl(url6);
                                }
                            }
                            if (j==6) {//图片地址抽取
                                if (url7 != null) {
                                    banner.setImgUrl(url7);
                                }
                            }
                            if (j==7) {//图片地址抽取
                                if (url8 != null) {
                                    banner.setImgUrl(url8);
                                }
                            }
                            if (j==8) {//图片地址抽取
                                if (url9 != null) {
                                    banner.setImgUrl(url9);
                                }
                            }
                            if (j==9) {//图片地址抽取
                                if (url10 != null) {
                                    banner.setImgUrl(url10);
                                }
                            }


                            banner.setName("维情");
                            mBanner.add(banner);

                        }


                        // Sent only after mBanner is complete, so initSlider sees the full list.
                        // It is not sent when the block above throws before reaching this line.
                        handler.sendEmptyMessage(0);

                        // initDate only writes a log line, so the slider does not depend on it.
                        initDate();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                        }
                    });

                } catch (Exception e) {
                    // Errors from setting up the async request are only logged, and the carousel
                    // stays as it was.
                    e.printStackTrace();
                }



            }
        };thread.start();


    }

    /**
     * Writes a single log line and changes no state.
     */
    private void initDate() {

        System.out.println("科比8");
    }

    /**
     * Adds one TextSliderView per Banner, using the Banner's image URL, its name as the
     * description and Fit scaling. It then sets the indicator, the description animation, the
     * transformer and a 3000 ms interval. Nothing here removes existing slides before adding new
     * ones.
     */
    private void initSlider() {
        //将TextSliderView添加到SliderLayout中
        if (mBanner != null) {
            for (Banner banner : mBanner) {
                TextSliderView textSliderView = new TextSliderView(getActivity());
                textSliderView.image(banner.getImgUrl());
                System.out.println("詹姆斯====" + banner.getImgUrl());

                textSliderView.description(banner.getName());

                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                mSliderLayout.addSlider(textSliderView);
            }
        }
        // 显示格式样式选择
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        // 滚动模式选择
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        // 切换效果
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        // 设置时间
        mSliderLayout.setDuration(3000);


    }

    /**
     * Fetches up to ten profile entries (showLine=10) and, in the async callback, inflates one
     * card per entry into mGallery. The first ten cards each get a click listener that opens the
     * profile page with the card's uid.
     */
    private void initViews() {//横向滚动
        mGallery = (LinearLayout) view.findViewById(R.id.id_gallery6);

        Thread thread =new Thread(){
            @Override
            public void run() {


                // showLine=10 is sent both here and to getAsyn; only this sendPost string is
                // parsed.
                response_horizontalScrollView= GetPostUtil.sendPost(Contants.TUIJIE_MINGXINGTUANZHANG,"&showLine=10");
                System.out.println("明星团长："+response_horizontalScrollView);
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_MINGXINGTUANZHANG + "&showLine=10", new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            Log.i("TAG",response+"");



                            try {
                                // A non-array body or a missing key throws JSONException. That
                                // stops the loop and keeps only the cards already added. Cards
                                // beyond the tenth are added but get no click listener.
                                JSONArray jsonArrays=new JSONArray(response_horizontalScrollView.toString());
                                for (int i=0;i<jsonArrays.length();i++){
                                    JSONObject jsonObject= (JSONObject) jsonArrays.get(i);
                                    // The local view shadows the fragment's view field inside this
                                    // loop, so every findViewById below searches the card, not the
                                    // page. Passing mGallery with false gives the card the strip's
                                    // layout parameters without attaching it; addView attaches it
                                    // at the end of the iteration.
                                    View view = mInflater.inflate(R.layout.activity_index_gallery_item, mGallery, false);//横向滚动
                                    RoundImageView img = (RoundImageView) view.findViewById(R.id.id_index_gallery_item_image);
                                    TextView txt = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
                                    TextView id = (TextView) view.findViewById(R.id.mxt_id);
                                    TextView msg = (TextView) view.findViewById(R.id.mxt_msg);
                                    String url=jsonObject.getString("pic");
                                    // Universal Image Loader loads the pic URL into the card image
                                    // in the background.
                                    ImageLoader.getInstance().displayImage(url, img);
                                    txt.setText(jsonObject.getString("true_name"));
                                    id.setText(jsonObject.getString("uid"));
                                    msg.setText(jsonObject.getString("msg"));

                                    // For indexes 0 to 9, the card's id text is copied into sidN
                                    // and the image gets a listener. The listener reads iphone and
                                    // sidN when clicked, not when attached. For example, the third
                                    // card (i 2) stores its uid in sid3 and, when iphone is
                                    // non-null, opens TuijieMingxingtuanzhangActivity with extra
                                    // v1 set to that uid.
                                    if (i==0) {
                                        TextView id1 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid1 = id1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                                // iphone is checked at click time, so a value
                                                // refreshed in onResume after a login is seen here.
                                                // A null iphone opens MeLoginActivity instead of the
                                                // profile.
                                                if (iphone!=null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid1);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                }else if (iphone==null){

                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }


                                            }
                                        });
                                    }
                                    if (i==1) {
                                        TextView id1 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid2 = id1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                                if (iphone!=null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid2);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);}
                                                    else if (iphone==null){

                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }

                                            }
                                        });
                                    }
                                    if (i==2) {
                                        TextView id1 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid3 = id1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                                if (iphone!=null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid3);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                }else if (iphone==null){

                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }



                                            }
                                        });
                                    }
                                    if (i==3) {
                                        TextView id1 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid4 = id1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (iphone!=null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid4);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);}
                                                    else if (iphone==null){

                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }



                                            }
                                        });
                                    }
                                    if (i==4) {
                                        TextView id1 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid5 = id1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                                if (iphone!=null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid5);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);}
                                                    else if (iphone==null){

                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }



                                            }
                                        });
                                    }
                                    if (i==5) {
                                        TextView id1 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid6 = id1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (iphone!=null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid6);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);}
                                                    else if (iphone==null){

                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }



                                            }
                                        });
                                    }
                                    if (i==6) {
                                        TextView id1 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid7 = id1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone!=null) {



                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid7);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                }else if (iphone==null){

                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }


                                            }
                                        });
                                    }
                                    if (i==7) {
                                        TextView id1 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid8 = id1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {


                                                if (iphone!=null) {
                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid8);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);}
                                                    else if (iphone==null){

                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }




                                            }
                                        });
                                    }
                                    if (i==8) {
                                        TextView id1 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid9 = id1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone!=null) {



                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid9);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                }else if (iphone==null){

                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }


                                            }
                                        });
                                    }
                                    // The last indexed block. Cards at i 10 or more are shown but
                                    // do nothing when tapped.
                                    if (i==9) {
                                        TextView id1 = (TextView) view.findViewById(R.id.mxt_id);
                                        sid10 = id1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone!=null) {



                                                    Intent i = new Intent();
                                                    i.putExtra("v1", sid10);
                                                    i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i);
                                                }else if (iphone==null){

                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }

                                            }
                                        });
                                    }

                                    // Each card is appended in response order, so the strip
                                    // follows the order of the JSON array.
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



                super.run();
            }
        };thread.start();


    }

    /**
     * Delegates to the private startActivity(View) overload. Java picks it over
     * Fragment.startActivity(Intent) because the argument's static type is View.
     */
    @Override
    public void onClick(View v) {
        startActivity(v);
    }
    /**
     * Chooses the target by view id. Each of the six cases opens its activity when iphone is
     * non-null and MeLoginActivity otherwise. The else-if on null always holds when reached, so
     * exactly one activity starts per listed id. Ids not listed start nothing.
     */
    private void startActivity(View v){
        switch (v.getId()){
            case R.id.lin_wdxxq6:
                if (iphone!=null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MeFenxiangjiluActivity.class);
                    startActivity(intent);
                }else if (iphone==null){

                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            case R.id.lin_jiahehuiyuan6:
                if (iphone!=null) {
                    Intent intent1 = new Intent();
                    intent1.setClass(getContext(), jiahehuiyuanActivity.class);
                    startActivity(intent1);
                }else if (iphone==null){

                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            case R.id.lin_jingpinkecheng6:
                if (iphone!=null) {
                    Intent intent4 = new Intent();
                    intent4.setClass(getActivity(), JingpinkechengActivity.class);
                    startActivity(intent4);
                }else if (iphone==null){

                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            case R.id.lin_jingpinfm6:
                if (iphone!=null) {
                    Intent intent5 = new Intent();
                    intent5.setClass(getActivity(), JingpinFmActivity.class);
                    startActivity(intent5);
                }else if (iphone==null){

                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;


            case R.id.index_zhuangjia_gd6:
                if (iphone!=null) {
                    Intent intent7 = new Intent();
                    intent7.setClass(getActivity(), TuijieGengduoxuexituanActivity.class);
                    startActivity(intent7);
                }else if (iphone==null){

                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;

            case R.id.tuijie_gengduo6:
                if (iphone!=null) {
                    Intent intent = new Intent();
                    // iphone5, read from lmx5 in onCreateView, goes to MoreViewScreen as extra
                    // biaoti.
                    intent.putExtra("biaoti",iphone5);
                    intent.setClass(getActivity(), MoreViewScreen.class);
                    startActivity(intent);
                }else if (iphone==null){

                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;


        }

    }

    /**
     * 课程列表
     */
    private void loadCourseList() {//请求数据
        // Fetches the first page of recommended course rows for type iphone5 and, in the async
        // callback, turns them into shipingfm objects. It then installs MyAdapter and an item
        // listener that opens Goumaizhuanlan with the row's id and media label.
        Thread thread=new Thread(){
            @Override
            public void run() {
                // Requests page pages (1) with 20 rows per page, recommend=1 and type set to
                // iphone5. The same query goes to getAsyn below.
                response_list_shiping= GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_LIEBIAO,"pageNo="+pages+"&showLine=20&recommend=1&type="+ iphone5);
                System.out.println("请求的数据66:"+response_list_shiping);

                // Created once per call and filled inside the callback; the adapter is given this
                // same list.
                final List<shipingfm> lie_lists=new ArrayList<>();
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_LIEBIAO + "pageNo="+pages+"&showLine=20&recommend=1&type="+ iphone5, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {

                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // Expects an object whose list member holds the rows. getString
                                // returns that member as text, which is then parsed again as a
                                // JSON array.
                                JSONObject object=new JSONObject(response_list_shiping.toString());
                                String lists=object.getString("list");
                                System.out.println("66list==:"+lists);
                                JSONArray jsonArrays4=new JSONArray(lists);
                                for (int i=0;i<jsonArrays4.length();i++) {
                                    JSONObject jsonObject4 = (JSONObject) jsonArrays4.get(i);
                                    System.out.println("长度=="+jsonArrays4.length());


                                    shipingfm spf=new shipingfm();
                                    // Every key read here must exist: a missing one throws, the
                                    // catch logs it, and no adapter is set, so the list keeps what
                                    // it showed before. For example, play_number 12 and money 9.9
                                    // display as 12次观看 and ￥9.9.
                                    spf.setPic(jsonObject4.getString("pic"));
                                    spf.setGoumai(jsonObject4.getString("yn_buy"));
                                    spf.setShiping(jsonObject4.getString("work"));
                                    spf.setBiaoti(jsonObject4.getString("name"));
                                    spf.setName(jsonObject4.getString("nick_name"));
                                    spf.setId(jsonObject4.getString("id"));
                                    spf.setEid(jsonObject4.getString("expertid"));
                                    spf.setShijian(jsonObject4.getString("add_datetime"));
                                    spf.setGuankanshu(jsonObject4.getString("play_number")+"次观看");
                                    spf.setMoney("￥"+jsonObject4.getString("money"));


                                    System.out.println("标题:"+jsonObject4.getString("name"));
                                    lie_lists.add(spf);

                                }


                                       // The adapter is built only after every row has parsed, so
                                       // the list never shows part of a page.
                                       myAdapter = new MyAdapter(getContext(), lie_lists);
                                list_shiping_fm6.setAdapter(myAdapter);

                                // The row's id TextView and its sp_or_fm label, both filled by
                                // getView, supply the Intent extras. For example, a row whose work
                                // is 1 sends fms 视频 together with its id.
                                list_shiping_fm6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        TextView lmx1= (TextView) view.findViewById(R.id.list_sp_id);
                                        value = lmx1.getText().toString();
                                        TextView fm_sp= (TextView) view.findViewById(R.id.sp_or_fm);
                                        mediaType = fm_sp.getText().toString();
                                        System.out.println("9999"+mediaType);

                                        // A null iphone routes to login, and the values just read
                                        // are not used.
                                        if (iphone!=null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id", value);
                                            intent.putExtra("fms", mediaType);
                                            intent.setClass(getActivity(), Goumaizhuanlan.class);
                                            startActivity(intent);
                                        }else if (iphone==null){

                                            startActivity(new Intent(getContext(),MeLoginActivity.class));
                                        }


                                    }
                                });

                            } catch (Exception e) {

                                // Any failure while parsing or installing the adapter is logged,
                                // and the list is left unchanged.
                                e.printStackTrace();
                            }

                        }

                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }
                super.run();
            }
        };thread.start();



    }



    /**
     * Adapts a list of shipingfm rows to item_shiping_fm views. Positions map directly onto list
     * indexes, and getItemId returns the position itself.
     */
    public class MyAdapter extends BaseAdapter {

        private List<shipingfm> list;
        private Context context;

        public MyAdapter(Context context,List<shipingfm> list) {
            this.list=list;
            this.context=context;
        }

        @Override
        public int getCount() {
            // The row count is the size of the list passed in; loadCourseList passes the list it
            // filled, never null.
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
            // Inflates a row and caches its child views in a ViewHolder tag only when convertView
            // is null. Recycled rows reuse the tag, so every field below is rewritten on each
            // call; otherwise a row would show the previous row's data.
            ViewHolder viewHolder = null;

            if (convertView == null) {
                viewHolder = new ViewHolder();
                // With a null parent, the layout parameters of the row's XML root are not applied.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shiping_fm, null);

                viewHolder.sp_pic = (ImageView) convertView.findViewById(R.id.sp_pic);
                viewHolder.sp_shiping = (TextView) convertView.findViewById(R.id.sp_or_fm);
                viewHolder.sp_biaoti = (TextView) convertView.findViewById(R.id.biaoti);
                viewHolder.sp_name = (TextView) convertView.findViewById(R.id.sp_name);
                viewHolder.sp_qishu = (TextView) convertView.findViewById(R.id.sp_qishu);
                viewHolder.sp_shijian = (TextView) convertView.findViewById(R.id.sp_shijian);
                viewHolder.sp_gkcishu = (TextView) convertView.findViewById(R.id.sp_gk_cishu);
                viewHolder.sp_money = (TextView) convertView.findViewById(R.id.sp_money);

                viewHolder.sp_id = (TextView) convertView.findViewById(R.id.list_sp_id);
                viewHolder.sp_eid = (TextView) convertView.findViewById(R.id.list_sp_eid);

                convertView.setTag(viewHolder);
            }
            else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            shipingfm spfm = list.get(position);
            String mImageUri = spfm.getPic();
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.sp_pic);
            String shipingfm1=spfm.getShiping();
            // Only the exact string 1 shows 视频; any other value, null included, shows FM. This
            // label is what the item click sends as fms.
            if ("1".equals(shipingfm1)){
                viewHolder.sp_shiping.setText("视频");
            }else {
                viewHolder.sp_shiping.setText("FM");
            }

            viewHolder.sp_biaoti.setText(spfm.getBiaoti());
            viewHolder.sp_name.setText(spfm.getName());
            // The item click listener reads list_sp_id back from this row, so the id must be set
            // on every bind.
            viewHolder.sp_id.setText(spfm.getId());
            viewHolder.sp_eid.setText(spfm.getEid());
            viewHolder.sp_qishu.setText(spfm.getQishu());
            viewHolder.sp_shijian.setText(spfm.getShijian());
            viewHolder.sp_gkcishu.setText(spfm.getGuankanshu());
            viewHolder.sp_money.setText(spfm.getMoney());

            return convertView;
        }

        /**
         * Holds one row's child views so getView looks them up only once per inflated row. It is
         * stored as the row's tag.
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
     * Adds nothing to the base behaviour; auto-cycling has already been stopped in onPause, which
     * runs before onStop.
     */
    @Override
    public void onStop() {
        super.onStop();
    }
    // 开始自动展示
    @Override
    public void onResume() {
        // Runs each time the page returns to the foreground. iphone is taken from info, else from
        // Three_numbers, else set to null, and then slide auto-cycling starts.
        iphone = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE).getString("iphone", getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE).getString("Three_numbers", null));//登录后回到此页时重新读取用户id
        mSliderLayout.startAutoCycle();
        super.onResume();
    }
    // 停止自动展示
    @Override
    public void onPause() {//暂停页面
        // Cycling stops whenever the page leaves the foreground and restarts in onResume.
        mSliderLayout.stopAutoCycle();
        super.onPause();
    }
    @Override
    public void onDestroy() {//退出
        // Stops cycling again, then interrupts myThread only if it is set and still alive.
        mSliderLayout.stopAutoCycle();

        isContinue = false;
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
        }
        super.onDestroy();
    }


    /**
     * Returning false leaves every touch event unconsumed, so other handlers still receive it.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {



        return false;
    }
}
