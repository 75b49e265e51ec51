/*
 * Builds a page with a banner carousel, a horizontal gallery of entries (each with a picture, name
 * and message), a list of video and FM items, and a row of shortcut tiles. onCreateView reads a
 * page id and a user id from SharedPreferences and binds views in init. Then initView, initViews
 * and loadList each start a thread that posts a request with GetPostUtil, sends the same URL
 * through OkHttpClientManager.getAsyn, and in that callback parses the body saved by the post.
 * Carousel entries are copied into numbered fields and thirty preference files, and a handler
 * message makes initSlider add the slides. Each handler that starts an activity opens the login
 * screen instead while the user id is null, and onResume reloads that id and restarts the carousel
 * cycle.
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
 * Acts as the click listener for the six shortcut and "more" views bound in init, and routes each
 * click by view id. It also implements OnTouchListener with a handler that consumes nothing.
 */
public class Fragment8 extends Fragment implements View.OnClickListener,View.OnTouchListener{
    /**
     * Bound in init. initSlider fills it, onResume and onPause start and stop its cycling, and
     * onDestroy stops it again.
     */
    private SliderLayout mSliderLayout;
    /**
     * Raw bodies returned by the synchronous posts in the three loader threads. The matching
     * getAsyn callbacks parse these fields, and use their own response argument only for logging.
     */
    String response_Carousel_Image,response_horizontalScrollView,response_list_shiping;
    /**
     * A new list is made in each carousel callback, with one Banner per parsed entry. initSlider
     * reads it once message 0 is handled, and it stays null until the first carousel response
     * arrives.
     */
    public List<Banner> mBanner;
    /**
     * Inflater from the hosting activity, used to inflate each gallery item into mGallery.
     */
    private LayoutInflater mInflater;
    /**
     * Horizontal container that initViews fills with one inflated item per gallery entry.
     */
    private LinearLayout mGallery;
    private int[] mImgIds;
    private boolean isContinue;
    /**
     * iphone is the user id, and null means no user, which sends every click to the login screen.
     * iphone7 is the page id read from file lmx7, sent as cst_id for the carousel, as type for the
     * list, and as the biaoti extra.
     */
    String iphone,iphone7;
    /**
     * sid1 to sid10 hold the uid text of gallery entries 0 to 9. Each image's click listener reads
     * its own field when the click happens, not when the listener is created.
     */
    String response_qq;String sid1,sid2,sid3,sid4,sid5,sid6,sid7,sid8,sid9,sid10;
    TextView index_gz_text1,index_gz_text2,index_gz_text3,index_gz_text4,index_gz_text5;
    TextView in_zj_id1,in_zj_id2,in_zj_id3,in_zj_id4,in_zj_id5;
    TextView index_jianjie1,index_jianjie2,index_jianjie3,index_jianjie4,index_jianjie5;
    TextView index_zhuangjia_gd;
    LinearLayout index_zj_lin1,index_zj_lin2,index_zj_lin3,index_zj_lin4,index_zj_lin5;
    RoundImageView Roundimage_q1,Roundimage_q2,Roundimage_q3,Roundimage_q4,Roundimage_qsq;
    /**
     * value holds the program id text of the most recently clicked list row, as passed in the id
     * extra.
     */
    String value;int page;
    LinearLayout lin_wdxxq,lin_jiahehuiyuan,lin_jingpinkecheng,lin_jingpinfm;

    /**
     * Reassigned once for each file in init, so after init it refers to the spf10 file.
     * onCreateView uses a local of the same name and leaves this field alone.
     */
    public SharedPreferences sharedPreferences;
    //轮播图对应的id
    public SharedPreferences.Editor surl1;public SharedPreferences.Editor surl2;public SharedPreferences.Editor surl3;
    public SharedPreferences.Editor surl4;public SharedPreferences.Editor surl5;public SharedPreferences.Editor surl6;
    public SharedPreferences.Editor surl7;public SharedPreferences.Editor surl8;public SharedPreferences.Editor surl9;
    public SharedPreferences.Editor surl10;
    //设置图片的类型
    public SharedPreferences.Editor type1;public SharedPreferences.Editor type2;public SharedPreferences.Editor type3;
    public SharedPreferences.Editor type4;public SharedPreferences.Editor type5;public SharedPreferences.Editor type6;
    public SharedPreferences.Editor type7;public SharedPreferences.Editor type8;public SharedPreferences.Editor type9;
    public SharedPreferences.Editor type10;
    /**
     * Editor n writes key sf1 to sf10, holding the video or FM label of carousel entry n-1, into
     * file spf1 to spf10.
     */
    public SharedPreferences.Editor spf1;public SharedPreferences.Editor spf2;public SharedPreferences.Editor spf3;
    public SharedPreferences.Editor spf4;public SharedPreferences.Editor spf5;public SharedPreferences.Editor spf6;
    public SharedPreferences.Editor spf7;public SharedPreferences.Editor spf8;public SharedPreferences.Editor spf9;
    public SharedPreferences.Editor spf10;


    //图片的id、type
    String value_url,value_types;
    /**
     * outnot, value_url, value_types and fmsp hold the values returned by the Banner setters for
     * the carousel entry being parsed. fmlmx holds the label text of the last clicked list row.
     */
    String outnot,fmsp,fmlmx;
    final List<mxtz> list = new ArrayList<mxtz>();
    /**
     * Image path of carousel slot n, which the slide-building loop reads. Each stays null until an
     * entry at that index has a non-null path, and it keeps its value between responses.
     */
    String url1=null;String url2=null;String url3=null;String url4=null;String url5=null;
    String url6=null;String url7=null;String url8=null;String url9=null;String url10=null;

    /**
     * c_id of carousel slot n, kept in memory as well as written to the matching surl file.
     */
    String murl1=null;String murl2=null;String murl3=null;String murl4=null;String murl5=null;
    String murl6=null;String murl7=null;String murl8=null;String murl9=null;String murl10=null;
    //轮播图的类型
    String pe1=null;String pe2=null;String pe3=null;String pe4=null;String pe5=null;
    String pe6=null;String pe7=null;String pe8=null;String pe9=null;String pe10=null;
    //视频或者FM
    String sf1=null;String sf2=null;String sf3=null;String sf4=null;String sf5=null;
    String sf6=null;String sf7=null;String sf8=null;String sf9=null;String sf10=null;
    /**
     * tuijie_gengduo opens the full list page. list_shiping_fm8 is filled by loadList's callback
     * with a new MyAdapter.
     */
    TextView tuijie_gengduo;ListView list_shiping_fm8;
    private Thread myThread;
    /**
     * pages is the pageNo sent by loadList, and nothing in this class changes it from 1.
     */
    int pages=1;private int maxAount = 5;private Handler mHandler = new Handler();
    /**
     * Count of carousel entries parsed in the latest response. It sets how many slide Banners are
     * built, so it must be set before the second loop in the carousel callback runs.
     */
    int number = 0;
    /**
     * Replaced with a new instance on each list response.
     */
    MyAdapter myAdapter;
    /**
     * Root view inflated in onCreateView. init, the carousel callback and initViews look up their
     * views through it.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragment8,container,false);
        // Local that shadows the sharedPreferences field. The default passed to getString is the
        // current iphone7 field, which is null on first creation but keeps its old value if the
        // view is rebuilt on the same fragment instance.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("lmx7", Context.MODE_PRIVATE);
        //持久化数据读取
        iphone7 = sharedPreferences.getString("iphone7", iphone7);
        System.out.println("获得页面id="+iphone7);

        //个人id判断
        SharedPreferences sharedPreferencess = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        //持久化数据读取
        iphone = sharedPreferencess.getString("iphone", iphone);
        System.out.println("个人id=="+iphone);
        // Without an id in the info file, falls back to the third-party account number. Its
        // default is response_qq, which is null unless set elsewhere, so iphone can still end up
        // null.
        if (iphone==null){
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
            iphone = sharedPreferences_number.getString("Three_numbers",response_qq);
            System.out.println("您获得的第三方账号是qqqq："+iphone);
        }
        // Must be set before initViews' callback inflates gallery items.
        mInflater = LayoutInflater.from(getActivity());
        // init must run first, because the carousel callback writes through the editors it creates
        // and uses mSliderLayout, and the list callback uses list_shiping_fm8, both of which init
        // binds.
        init();
        initView();
        initViews();
        loadList();
        return view;
    }
    /**
     * Opens one SharedPreferences file per banner slot and value (surl1..surl10, type1..type10,
     * spf1..spf10) and keeps an editor for each. It then binds the views
     * whose clicks go to onClick.
     */
    public void init() {
        // Each slot gets its own file, and each editor is kept for the life of the fragment so the
        // carousel callback can put and commit into it.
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
        sharedPreferences = getActivity().getSharedPreferences("surl8",Context.MODE_PRIVATE);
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
        sharedPreferences = getActivity().getSharedPreferences("type9",Context.MODE_PRIVATE);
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
        sharedPreferences = getActivity().getSharedPreferences("spf8",Context.MODE_PRIVATE);
        spf8 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf9", Context.MODE_PRIVATE);
        spf9 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf10", Context.MODE_PRIVATE);
        spf10 = sharedPreferences.edit();

        // Binds views from the inflated root. Each listener registered here is this fragment, so
        // every tap goes through onClick.
        list_shiping_fm8= (ListView) view.findViewById(R.id.list_shiping_fm8);
        tuijie_gengduo= (TextView) view.findViewById(R.id.tuijie_gengduo8);//课程推荐更多
        tuijie_gengduo.setOnClickListener(this);
        index_zhuangjia_gd= (TextView) view.findViewById(R.id.index_zhuangjia_gd8);
        index_zhuangjia_gd.setOnClickListener(this);//专家更多
        mSliderLayout = (SliderLayout) view.findViewById(R.id.slider8);//轮播图
        lin_wdxxq= (LinearLayout) view.findViewById(R.id.lin_wdxxq8);//我的学习圈
        lin_wdxxq.setOnClickListener(this);
        lin_jiahehuiyuan = (LinearLayout) view.findViewById(R.id.lin_jiahehuiyuan8);//加和会员
        lin_jiahehuiyuan.setOnClickListener(this);
        lin_jingpinkecheng = (LinearLayout) view.findViewById(R.id.lin_jingpinkecheng8);//精品课程
        lin_jingpinkecheng.setOnClickListener(this);
        lin_jingpinfm= (LinearLayout) view.findViewById(R.id.lin_jingpinfm8);//精品FM
        lin_jingpinfm.setOnClickListener(this);
    }
    /**
     * Loads the carousel on a new thread. The response is parsed inside the getAsyn callback, and
     * the slides are handed off to handler as message 0.
     */
    private void initView(){
        //轮播图
        new Thread(){
            public void run(){
                // A blocking post that runs on this background thread. Its result is the body that
                // the callback below parses.
                response_Carousel_Image=GetPostUtil.sendPost(Contants.INDEX_CAROUSEL,"&cst_id="+iphone7);
                System.out.println("请求轮播图片:"+response_Carousel_Image);
                try {
                    //根据url连接数据
                    OkHttpClientManager.getAsyn(Contants.INDEX_CAROUSEL + "&cst_id="+iphone7,new OkHttpClientManager.ResultCallback() {
                        public void onError(Request request, Exception e) {
                        }
                        public void onResponse(Object response) {
                            Log.i("TAG", "" + response);
                            try {
                                //响应内容过短时隐藏轮播图
                                if (response_Carousel_Image.length()<10){
                                    SliderLayout s= (SliderLayout) view.findViewById(R.id.slider8);
                                    s.setVisibility(View.GONE);
                                }else {
                                    SliderLayout s = (SliderLayout) view.findViewById(R.id.slider8);
                                    s.setVisibility(View.VISIBLE);
                                }
                                // lists receives each parsed Banner. mBanner is replaced with an
                                // empty list, so slides from an earlier response are not carried
                                // over.
                                List<Banner> lists = new ArrayList<Banner>();
                                mBanner = new ArrayList<>();
                                try {
                                    // A body that is not a JSON array throws into the catch below.
                                    // Slide building still runs afterwards, with number 0.
                                    number=0;
                                    // response_Carousel_Image is already a String, so toString
                                    // returns the same text.
                                    JSONArray jsonArray=new JSONArray(response_Carousel_Image.toString());
                                    System.out.println(jsonArray.length()+"ttttttttt");
                                    for (int i=0;i<jsonArray.length();i++)
                                    {
                                        Banner banners = new Banner();

                                        JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                                        // getString throws a JSONException when pic, c_id, c_type
                                        // or work is missing. That ends the loop at this entry,
                                        // and the catch below leaves number at the count of
                                        // entries parsed before it.
                                        outnot=banners.setPath(jsonObject.getString("pic"));
                                        value_url=banners.setName(jsonObject.getString("c_id"));
                                        value_types=banners.setType(jsonObject.getString("c_type"));
                                        fmsp=banners.setFs(jsonObject.getString("work"));
                                        // Maps the work flag to a label. For example, "1" gives 视屏
                                        // and "0" gives FM, while any other value such as "2"
                                        // stays as it is.
                                        if (fmsp.equals("1")){
                                            fmsp="视屏";
                                        }else if (fmsp.equals("0")){
                                            fmsp="FM";
                                        }
                                        System.out.println("outnot里的内容是:"+jsonObject.getString("pic"));
                                        // Entry i goes to slot i+1. For example, entry 0 sets url1
                                        // and commits its c_id under u1 in surl1, its c_type under
                                        // tp1 in type1, and its label under sf1 in spf1. commit()
                                        // writes synchronously, so each stored entry costs three
                                        // disk writes, and a null outnot skips the slot.
                                        if (i==0){
                                            if (outnot!=null){
                                                url1=outnot;
                                                murl1=value_url;
                                                surl1.putString("u1",murl1);
                                                surl1.commit();
                                                pe1=value_types;
                                                type1.putString("tp1",pe1);
                                                type1.commit();
                                                sf1=fmsp;
                                                spf1.putString("sf1",sf1);
                                                spf1.commit();
                                            }
                                        }
                                        if (i==1){

                                            if (outnot!=null){
                                                url2=outnot;
                                                murl2=value_url;
                                                surl2.putString("u2",murl2);
                                                surl2.commit();
                                                pe2=value_types;
                                                type2.putString("tp2",pe2);
                                                type2.commit();
                                                sf2=fmsp;
                                                spf2.putString("sf2",sf2);
                                                spf2.commit();
                                            }
                                        }

                                        if (i==2){
                                            if (outnot!=null){
                                                url3=outnot;
                                                murl3=value_url;
                                                surl3.putString("u3",murl3);
                                                surl3.commit();
                                                pe3=value_types;
                                                type3.putString("tp3",pe3);
                                                type3.commit();
                                                sf3=fmsp;
                                                spf3.putString("sf3",sf3);
                                                spf3.commit();
                                            }
                                        }

                                        if (i==3){

                                            if (outnot!=null){
                                                url4=outnot;
                                                murl4=value_url;
                                                surl4.putString("u4",murl4);
                                                surl4.commit();
                                                pe4=value_types;
                                                type4.putString("tp4",pe4);
                                                type4.commit();
                                                sf4=fmsp;
                                                spf4.putString("sf4",sf4);
                                                spf4.commit();
                                            }
                                        }

                                        if (i==4){
                                            if (outnot!=null){
                                                url5=outnot;
                                                murl5=value_url;
                                                surl5.putString("u5",murl5);
                                                surl5.commit();
                                                pe5=value_types;
                                                type5.putString("tp5",pe5);
                                                type5.commit();
                                                sf5=fmsp;
                                                spf5.putString("sf5",sf5);
                                                spf5.commit();
                                            }
                                        }

                                        if (i==5){

                                            if (outnot!=null){
                                                url6=outnot;
                                                murl6=value_url;
                                                surl6.putString("u6",murl6);
                                                surl6.commit();
                                                pe6=value_types;
                                                type6.putString("tp6",pe6);
                                                type6.commit();
                                                sf6=fmsp;
                                                spf6.putString("sf6",sf6);
                                                spf6.commit();
                                            }
                                        }

                                        if (i==6){

                                            if (outnot!=null){
                                                url7=outnot;
                                                murl7=value_url;
                                                surl7.putString("u7",murl7);
                                                surl7.commit();
                                                pe7=value_types;
                                                type7.putString("tp7",pe7);
                                                type7.commit();
                                                sf7=fmsp;
                                                spf7.putString("sf7",sf7);
                                                spf7.commit();
                                            }
                                        }

                                        if (i==7){

                                            if (outnot!=null){
                                                url8=outnot;
                                                murl8=value_url;
                                                surl8.putString("u8",murl8);
                                                surl8.commit();
                                                pe8=value_types;
                                                type8.putString("tp8",pe8);
                                                type8.commit();
                                                sf8=fmsp;
                                                spf8.putString("sf8",sf8);
                                                spf8.commit();
                                            }
                                        }

                                        if (i==8){

                                            if (outnot!=null){
                                                url9=outnot;
                                                murl9=value_url;
                                                surl9.putString("u9",murl9);
                                                surl9.commit();
                                                pe9=value_types;
                                                type9.putString("tp9",pe9);
                                                type9.commit();
                                                sf9=fmsp;
                                                spf9.putString("sf9",sf9);
                                                spf9.commit();
                                            }
                                        }

                                        // Index 9 is the last slot. Later entries are only counted
                                        // and added to lists, and nothing from them is stored.
                                        if (i==9){
                                            if (outnot!=null){
                                                url10=outnot;
                                                murl10=value_url;
                                                surl10.putString("u10",murl10);
                                                surl10.commit();
                                                pe10=value_types;
                                                type10.putString("tp10",pe10);
                                                type10.commit();
                                                sf10=fmsp;
                                                spf10.putString("sf10",sf10);
                                                spf10.commit();
                                            }
                                        }
                                        // This is set on every iteration to the entries parsed so
                                        // far. An empty array, or a parse error before the first
                                        // entry, leaves number at 0.
                                        number=i+1;
                                        //添加到集合中
                                        lists.add(banners);

                                    }
                                } catch (Exception e) {
                                    // Only the stack trace is printed, and control falls through
                                    // to slide building with whatever number was reached.
                                    e.printStackTrace();
                                }
                                // number is the count of entries parsed.
                                // Entries past the tenth have no url field, so their slides get no
                                // image URL. For example, 12 entries give 12 slides, and the last
                                // two have no image. When this loop finishes, message 0 is posted
                                // and initSlider adds the slides.
                                for (int j=0;j<number;j++){
                                    // Each slide Banner gets only an image URL and a name. The
                                    // c_id, type and label stay in the numbered fields and
                                    // preference files.
                                    Banner banner = new Banner();
                                    // Slot j reads url(j+1), so a null field leaves this Banner
                                    // with no image URL set.
                                    if (j==0){
                                        if (url1!=null){
                                            banner.setImgUrl(url1);
                                            System.out.println("list里的内容是:"+url1);
                                        }
                                    }
                                    if (j==1){
                                        if (url2!=null){
                                            banner.setImgUrl(url2);
                                        }
                                    }

                                    if (j==2){
                                        if (url3!=null){
                                            banner.setImgUrl(url3);
                                        }
                                    }
                                    if (j==3){
                                        if (url4!=null){
                                            banner.setImgUrl(url4);
                                        }
                                    }
                                    if (j==4){
                                        if (url5!=null){
                                            banner.setImgUrl(url5);
                                        }
                                    }
                                    if (j==5){
                                        if (url6!=null){
                                            banner.setImgUrl(url6);
                                        }
                                    }
                                    if (j==6){
                                        if (url7!=null){
                                            banner.setImgUrl(url7);
                                        }
                                    }
                                    if (j==7){
                                        if (url8!=null){
                                            banner.setImgUrl(url8);
                                        }
                                    }
                                    if (j==8){
                                        if (url9!=null){
                                            banner.setImgUrl(url9);
                                        }
                                    }
                                    if (j==9){
                                        if (url10!=null){
                                            banner.setImgUrl(url10);
                                        }
                                    }
                                    // The same description text is given to every slide.
                                    banner.setName("维情");
                                    // mBanner ends with exactly number entries, in response order.
                                    mBanner.add(banner);
                                }

                                //通知初始化轮播图
                                handler.sendEmptyMessage(0);
                                // initDate only prints a log line. The slides are added later,
                                // when handler processes message 0.
                                initDate();

                            }catch (Exception e){
                                // Catches failures outside the inner parse, such as a null body
                                // reaching length().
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
     * Adds one TextSliderView per Banner in mBanner, using its image URL and name, and then sets
     * the indicator, description animation, transformer and duration. It runs only from handler's
     * message 0.
     */
    private void initSlider(){
        // mBanner is null until a carousel callback has run, in which case only the styling below
        // is applied.
        if (mBanner != null){
            for (Banner banner : mBanner){
                TextSliderView textSliderView = new TextSliderView(getActivity());
                textSliderView.image(banner.getImgUrl());
                System.out.println("詹姆斯===="+banner.getImgUrl());
                textSliderView.description(banner.getName());
                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);

                // Slides are added on top of whatever the layout already holds.
                mSliderLayout.addSlider(textSliderView);
            }
        }
        mSliderLayout
                .setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderLayout.setDuration(3000);
    }
    /**
     * new Handler() binds to the looper of the thread that builds the fragment, so initSlider runs
     * on that thread after the carousel callback returns. Message 0 is the only one it acts on.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    initSlider();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returning false leaves every touch event unconsumed, so normal handling goes ahead.
     */
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
    /**
     * Loads up to ten gallery entries on a new thread, then inflates one item per entry into
     * mGallery inside the getAsyn callback.
     */
    private void initViews() {
        mGallery = (LinearLayout) view.findViewById(R.id.id_gallery8);
        new Thread() {
            public void run() {
                // Blocking post with showLine=10. Its body is what the callback parses.
                response_horizontalScrollView = GetPostUtil.sendPost(Contants.TUIJIE_MINGXINGTUANZHANG,"&showLine=10");
                System.out.println("明星团长：" + response_horizontalScrollView);
                try {
                    // The same request is sent asynchronously. As with the carousel, onError does
                    // nothing, so a failure leaves the gallery empty.
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_MINGXINGTUANZHANG + "&showLine=10", new OkHttpClientManager.ResultCallback() {
                        public void onError(Request request, Exception e) {
                        }

                        public void onResponse(Object response) {
                            Log.i("TAG", response + "");
                            try {
                                // A body that is not a JSON array throws JSONException before any
                                // item is added. A bad entry partway through leaves the earlier
                                // items already added.
                                JSONArray jsonArrays= new JSONArray(response_horizontalScrollView.toString());
                                for (int i=0;i<jsonArrays.length();i++){
                                    JSONObject jsonObject= (JSONObject) jsonArrays.get(i);

                                    // This local view shadows the fragment's root view. It is
                                    // inflated with attachToRoot false so it can be added to
                                    // mGallery at the end of this iteration.
                                    View view = mInflater.inflate(R.layout.activity_index_gallery_item,mGallery, false);
                                    RoundImageView img = (RoundImageView) view.findViewById(R.id.id_index_gallery_item_image);
                                    TextView txt = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
                                    //获取专家的id展示在首页
                                    TextView id = (TextView) view.findViewById(R.id.mxt_id);
                                    TextView msg = (TextView) view.findViewById(R.id.mxt_msg);
                                    String url = jsonObject.getString("pic");
                                    // ImageLoader fetches and shows the picture asynchronously,
                                    // keyed by the URL string.
                                    ImageLoader.getInstance().displayImage(url, img);
                                    txt.setText(jsonObject.getString("true_name"));
                                    id.setText(jsonObject.getString("uid"));
                                    msg.setText(jsonObject.getString("msg"));

                                    // Entries 0 to 9 each store their uid in sid1 to sid10 and get
                                    // a click listener on the image that opens the detail page
                                    // with that id as extra v1. For example, entry 2 stores its
                                    // uid in sid3.
                                    if (i==0){
                                        TextView ids1= (TextView) view.findViewById(R.id.mxt_id);
                                        sid1=ids1.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // iphone is checked when the click happens, so a
                                                // login that onResume picked up is honoured without
                                                // reloading the gallery.
                                                if (iphone !=null){
                                                    Intent i1= new Intent();
                                                    i1.putExtra("v1",sid1);
                                                    i1.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i1);
                                                }else if (iphone ==null){

                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }

                                            }
                                        });
                                    }
                                    if (i==1){
                                        TextView ids2= (TextView) view.findViewById(R.id.mxt_id);
                                        sid2=ids2.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone !=null){
                                                    Intent i1= new Intent();
                                                    i1.putExtra("v1",sid2);
                                                    i1.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i1);
                                                }else if (iphone ==null){
                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }

                                            }
                                        });
                                    }
                                    if (i==2){
                                        TextView ids3= (TextView) view.findViewById(R.id.mxt_id);
                                        sid3=ids3.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone !=null){
                                                    Intent i1= new Intent();
                                                    i1.putExtra("v1",sid3);
                                                    i1.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i1);
                                                }else if (iphone ==null){
                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }

                                            }
                                        });
                                    }
                                    if (i==3){
                                        TextView ids4= (TextView) view.findViewById(R.id.mxt_id);
                                        sid4=ids4.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone !=null){
                                                    Intent i1= new Intent();
                                                    i1.putExtra("v1",sid4);
                                                    i1.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i1);
                                                }else if (iphone ==null){
                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }

                                            }
                                        });
                                    }
                                    if (i==4){
                                        TextView ids5= (TextView) view.findViewById(R.id.mxt_id);
                                        sid5=ids5.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone !=null){
                                                    Intent i1= new Intent();
                                                    i1.putExtra("v1",sid5);
                                                    i1.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i1);
                                                }else if (iphone ==null){
                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }

                                            }
                                        });
                                    }
                                    if (i==5){
                                        TextView ids6= (TextView) view.findViewById(R.id.mxt_id);
                                        sid6=ids6.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone !=null){
                                                    Intent i1= new Intent();
                                                    i1.putExtra("v1",sid6);
                                                    i1.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i1);
                                                }else if (iphone ==null){
                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }

                                            }
                                        });
                                    }
                                    if (i==6){
                                        TextView ids7= (TextView) view.findViewById(R.id.mxt_id);
                                        sid7=ids7.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone !=null){
                                                    Intent i1= new Intent();
                                                    i1.putExtra("v1",sid7);
                                                    i1.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i1);
                                                }else if (iphone ==null){
                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }

                                            }
                                        });
                                    }
                                    if (i==7){
                                        TextView ids8= (TextView) view.findViewById(R.id.mxt_id);
                                        sid8=ids8.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (iphone !=null){
                                                    Intent i1= new Intent();
                                                    i1.putExtra("v1",sid8);
                                                    i1.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i1);
                                                }else if (iphone ==null){
                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    if (i==8){
                                        TextView ids9= (TextView) view.findViewById(R.id.mxt_id);
                                        sid9=ids9.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (iphone !=null){
                                                    Intent i1= new Intent();
                                                    i1.putExtra("v1",sid9);
                                                    i1.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i1);
                                                }else if (iphone ==null){
                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }

                                            }
                                        });
                                    }
                                    // Entry 9 is the last one given a listener. An entry at index
                                    // 10 or higher would be shown but would not respond to clicks.
                                    if (i==9){
                                        TextView ids10= (TextView) view.findViewById(R.id.mxt_id);
                                        sid10=ids10.getText().toString();
                                        img.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                                if (iphone !=null){
                                                    Intent i1= new Intent();
                                                    i1.putExtra("v1",sid10);
                                                    i1.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                    startActivity(i1);
                                                }else if (iphone ==null){
                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }
                                    // Items appear in response order, one per array entry.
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
                // This thread was built without a Runnable, so Thread.run has nothing to call.
                super.run();
            }
        }.start();
    }

    /**
     * Passes the clicked view to the private overload below. Java picks that method because the
     * argument is a View, not an Intent.
     */
    public void onClick(View v) {
        startActivity(v);
    }

    /**
     * Routes by view id. Each case opens its page when iphone is set and MeLoginActivity when it
     * is null, and any other id does nothing.
     */
    private void startActivity(View v) {
        switch (v.getId()){
            case R.id.lin_wdxxq8:
                if (iphone !=null){
                    Intent intent=new Intent();
                    intent.setClass(getActivity(), MeFenxiangjiluActivity.class);
                    startActivity(intent);
                }else if (iphone ==null){
                    startActivity(new Intent(getContext(),MeLoginActivity.class));

                }
                break;
            case R.id.lin_jiahehuiyuan8:
                if (iphone !=null){
                    Intent intent= new Intent();
                    intent.setClass(getContext(),jiahehuiyuanActivity.class);
                    startActivity(intent);
                }else if (iphone ==null){
                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            case R.id.lin_jingpinkecheng8:
                if (iphone !=null){
                    Intent intent=new Intent();
                    intent.setClass(getActivity(), JingpinkechengActivity.class);
                    startActivity(intent);
                }else if (iphone ==null){
                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            case R.id.lin_jingpinfm8:
                if (iphone !=null){
                    Intent intent= new Intent();
                    intent.setClass(getActivity(), JingpinFmActivity.class);
                    startActivity(intent);
                }else if (iphone ==null){
                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            case R.id.index_zhuangjia_gd8:
                //专家
                if (iphone !=null){
                    Intent intent1=new Intent();
                    intent1.setClass(getActivity(), TuijieGengduoxuexituanActivity.class);
                    startActivity(intent1);
                }else if (iphone ==null){
                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            // The only case that passes data. It sends iphone7 as extra biaoti so the full list
            // page can use the same page id.
            case R.id.tuijie_gengduo8:
                if (iphone != null) {
                    Intent intent2 = new Intent();
                    intent2.putExtra("biaoti", iphone7);
                    intent2.setClass(getActivity(), MoreViewScreen.class);
                    startActivity(intent2);
                } else if (iphone==null) {
                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }

                break;
        }
    }

    //listview列表
    private void loadList() {
        // Loads the first page of up to 20 recommended items for the current page id. The callback
        // builds a new adapter and item click listener every time it runs.
        new Thread() {
            public void run() {
                // The query is built from pages and iphone7 at the moment the thread runs. For
                // example, with pages 1 and page id 3 it becomes
                // "pageNo=1&showLine=20&recommend=1&type=3".
                response_list_shiping = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_LIEBIAO, "pageNo=" + pages + "&showLine=20&recommend=1&type=" + iphone7);
                System.out.println("请求的数据66:" + response_list_shiping);
                // Final so the callback can fill it. Each loadList call starts with a new empty
                // list.
                final List<shipingfm> lie_lists = new ArrayList<shipingfm>();
                try {
                    // Sends the same query asynchronously. onError does nothing, so on failure the
                    // list keeps its previous adapter or stays empty.
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_LIEBIAO + "pageNo=" + pages + "&showLine=20&recommend=1&type=" + iphone7, new OkHttpClientManager.ResultCallback() {
                        public void onError(Request request, Exception e) {
                        }

                        public void onResponse(Object response) {
                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // The body is an object whose list field is read as a string and
                                // parsed again as an array. A missing list key throws and is
                                // caught below before any adapter is set.
                                JSONObject json = new JSONObject(response_list_shiping.toString());
                                String lists = json.getString("list");
                                System.out.println("88list==:" + lists);
                                JSONArray jsonArrays = new JSONArray(lists);
                                // A missing key in any entry throws, and the catch means no
                                // adapter is set for this response at all.
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    System.out.println("88长度==" + jsonArrays.length());
                                    shipingfm spf = new shipingfm();
                                    spf.setPic(jsonObject.getString("pic"));
                                    spf.setGoumai(jsonObject.getString("yn_buy"));
                                    spf.setShiping(jsonObject.getString("work"));
                                    spf.setBiaoti(jsonObject.getString("name"));
                                    spf.setName(jsonObject.getString("nick_name"));
                                    spf.setId(jsonObject.getString("id"));
                                    spf.setEid(jsonObject.getString("expertid"));
                                    spf.setShijian(jsonObject.getString("add_datetime"));
                                    // Display strings are built here. For example, play_number
                                    // "15" becomes "15次观看" and money "9.9" becomes "￥9.9".
                                    spf.setGuankanshu(jsonObject.getString("play_number") + "次观看");
                                    spf.setMoney("￥" + jsonObject.getString("money"));
                                    System.out.println("标题:" + jsonObject.getString("name"));
                                    lie_lists.add(spf);
                                }
                                // getContext() is read when the callback runs, so the fragment
                                // must still be attached for the adapter to get a Context.
                                myAdapter = new MyAdapter(getContext(), lie_lists);
                                list_shiping_fm8.setAdapter(myAdapter);
                                // The id and label are read from the clicked row's TextViews,
                                // which getView filled. The row view therefore has to keep those
                                // views, even if they are not visible.
                                list_shiping_fm8.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        TextView lmx1 = (TextView) view.findViewById(R.id.list_sp_id);
                                        value = lmx1.getText().toString();
                                        TextView fm_sp = (TextView) view.findViewById(R.id.sp_or_fm);
                                        // This is the text getView set: 视频 for work "1" and FM for
                                        // anything else. It is passed on as extra fms.
                                        fmlmx = fm_sp.getText().toString();
                                        System.out.println("9999" + fmlmx);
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

                // As in initViews, this thread was built with no Runnable, so this call does
                // nothing.
                super.run();
            }
        }.start();

    }

    /**
     * Adapter over a fixed list of shipingfm items. The list is not copied, so changes to it show
     * only after the adapter is told about them.
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * Caches the row's child views on the row through setTag, so recycled rows skip
         * findViewById.
         */
        class ViewHolder {
            public ImageView sp_pic;
            public TextView sp_shiping;//视频或者FM
            public TextView sp_biaoti;//标题
            public TextView sp_name;//姓名
            public TextView sp_qishu;
            public TextView sp_money;//钱数
            public TextView sp_id;//节目id
            public TextView sp_eid;//专家id


            public TextView sp_shijian;//节目时间
            public TextView sp_gkcishu;//观看次数
        }
        private List<shipingfm> list;
        private Context context;

        public MyAdapter(Context context, List<shipingfm> list) {
            this.list = list;
            this.context = context;
        }
        /**
         * Matches the number of entries parsed from the response, so 0 gives an empty list.
         */
        public int getCount() {
            return list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        /**
         * The id is just the row position, so ids are not stable across data changes.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a row only when there is no recycled view, then fills every field from the item
         * at position. Every field is set each time, so no text from a recycled row is left
         * behind.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflating with a null parent means the ListView applies its own default layout
                // params to the row.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shiping_fm, null);
                viewHolder.sp_pic = (ImageView) convertView.findViewById(R.id.sp_pic);
                viewHolder.sp_shiping = (TextView) convertView.findViewById(R.id.sp_or_fm);
                viewHolder.sp_biaoti = (TextView) convertView.findViewById(R.id.biaoti);
                viewHolder.sp_name = (TextView) convertView.findViewById(R.id.sp_name);
                viewHolder.sp_qishu = (TextView) convertView.findViewById(R.id.sp_qishu);

                viewHolder.sp_shijian = (TextView) convertView.findViewById(R.id.sp_shijian);
                viewHolder.sp_gkcishu = (TextView) convertView.findViewById(R.id.sp_gk_cishu);
                viewHolder.sp_money = (TextView) convertView.findViewById(R.id.sp_money);
                viewHolder.sp_id= (TextView) convertView.findViewById(R.id.list_sp_id);
                viewHolder.sp_eid= (TextView) convertView.findViewById(R.id.list_sp_eid);
                convertView.setTag(viewHolder);
            } else {
                // A recycled row already carries the ViewHolder created when it was first
                // inflated.
                viewHolder = (ViewHolder) convertView.getTag();
            }
            shipingfm spfm = list.get(position);
            //非同步加载图片
            String mImageUri = spfm.getPic();
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.sp_pic);
            String shipingfm = spfm.getShiping();
            // "1".equals is null-safe, so a null work value shows FM instead of throwing.
            if ("1".equals(shipingfm)) {
                viewHolder.sp_shiping.setText("视频");
            } else {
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
    }
    @Override
    public void onResume() {
        // Reads the info id first and falls back to the third-party number, or null if neither is
        // stored. This lets click handlers see a login that finished on another screen. It needs
        // init to have run, which the fragment lifecycle ensures because onCreateView comes first.
        iphone = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE).getString("iphone", getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE).getString("Three_numbers", null));//登录后回到此页时重新读取用户id
        //开始自动轮播
        mSliderLayout.startAutoCycle();
        super.onResume();
    }

    @Override
    public void onPause() {
        //停止自动轮播
        mSliderLayout.stopAutoCycle();
        super.onPause();
    }



    @Override
    public void onStop() {
        // Adds nothing beyond the base lifecycle call.
        super.onStop();
    }


    //当前的碎片摧毁了（关闭）
    @Override
    public void onDestroy() {

        // Stops cycling again in case onPause did not run first.
        mSliderLayout.stopAutoCycle();
        isContinue = false;
        // Interrupts myThread only when it is set and still running. The three loader threads are
        // anonymous and are not tracked here.
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
        }
        super.onDestroy();
    }
}
