/*
 * Fills the fragment's layout with three sections loaded from the server: an image slider, a
 * horizontal row of avatar items, and a list requested twenty rows at a time. onCreateView reads
 * two ids from preferences. iphone9 is sent with every request, and iphone is null when no user id
 * is stored. It then runs init to open editors and wire views, and starts the three loaders. Each
 * loader runs on its own thread: a blocking GetPostUtil.sendPost stores the raw reply in a field,
 * and an OkHttpClientManager.getAsyn callback for the same URL parses that stored string and fills
 * the views. The slider path also writes the first ten carousel entries into thirty single-purpose
 * preference files and reaches initSlider through a Handler message. Every click target checks
 * iphone and opens either its screen or MeLoginActivity; onResume re-reads iphone.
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
 * Acts as its own click listener for the six fixed targets wired in init; each of those clicks
 * goes through onClick to the private startActivity(View) switch. The touch method returns false,
 * so it never consumes an event.
 */
public class Fragment10 extends Fragment implements  View.OnClickListener,View.OnTouchListener {
    /**
     * Scratch values reused across loops: value_url, value_types and fmsp hold the current
     * carousel item's values, while value and mediaType keep the last tapped list row's id and
     * label.
     */
    String value_url,value_types,value,fmsp,mediaType;
    /**
     * sid1..sid10 keep the uid shown in gallery items 0..9 for their click listeners; iphone holds
     * the user id or null, iphone9 the id sent with every request; the response_* fields hold raw
     * sendPost replies that the later callbacks parse.
     */
    String sid1,sid2,sid3,sid4,sid5,sid6,sid7,sid8,sid9,sid10,iphone,iphone9,outnot,response_qq,response_Carousel_Image,response_horizontalScrollView,response_list_shiping;
    final List<mxtz> list = new ArrayList<mxtz>();
    /**
     * Image paths for carousel slots 0..9; a slot is set only when its item's path is non-null, so
     * on this instance a slot keeps its earlier value across responses.
     */
    String url1 = null,url2 = null,url3 = null,url4 = null,url5 = null,url6 = null,url7 = null,url8 = null,url9 = null,url10 = null;
    /**
     * c_id-derived values of carousel slots 0..9, each also committed under key uN into preference
     * file surlN.
     */
    String murl1 = null,murl2 = null,murl3 = null,murl4 = null,murl5 = null,murl6 = null,murl7 = null,murl8 = null,murl9 = null,murl10 = null;
    /**
     * c_type-derived values of slots 0..9, each committed under key tpN into file typeN.
     */
    String pe1 = null,pe2 = null,pe3 = null,pe4 = null,pe5 = null,pe6 = null,pe7 = null,pe8 = null,pe9 = null,pe10 = null;
    /**
     * Media labels of slots 0..9 after work "1" and "0" are mapped, each committed under key sfN
     * into file spfN.
     */
    String sf1 = null,sf2 = null,sf3 = null,sf4 = null,sf5 = null,sf6 = null,sf7 = null,sf8 = null,sf9 = null,sf10 = null;
    /**
     * Editors opened once in init, one per preference file of the same name; the carousel callback
     * writes through them and commits after every single put.
     */
    public SharedPreferences.Editor type1,type2,type3,type4,type5,type6,type7,type8,type9,type10,surl1,surl2,surl3,surl4,surl5,surl6,surl7,surl8,surl9,surl10, spf1,spf2,spf3,spf4,spf5,spf6,spf7,spf8,spf9,spf10;
    RoundImageView Roundimage_q1,Roundimage_q2,Roundimage_q3,Roundimage_q4,Roundimage_qsq;
    /**
     * Page number for the list request; nothing in this class changes it from 1, so each call of
     * loadSeriesList asks for page 1.
     */
    int pages=1;
    int page;
    /**
     * Root view inflated in onCreateView; init and the carousel callback look up children through
     * it.
     */
    private View view;
    /**
     * Inflater from the host activity, used by the gallery callback to build one item layout per
     * server entry.
     */
    private LayoutInflater mInflater;
    /**
     * Slider found in init; initSlider fills it, and onResume, onPause and onDestroy start and
     * stop its cycling, so init must have run before any of those.
     */
    private SliderLayout mSliderLayout;
    /**
     * Container the gallery callback appends item views to; looked up in initViews before its
     * thread starts so the callback can use it.
     */
    private LinearLayout mGallery;
    private int maxAount=5;
    private Thread myThread;
    /**
     * Reassigned for each file opened in init; afterwards it refers to the spf10 file, and only
     * the editors taken from each instance are kept.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Banners handed to the slider; the carousel callback replaces this list with a new one per
     * response and initSlider reads it after message 0.
     */
    public List<Banner> mBanner;
    private Handler mHandler = new Handler();
    Handler h = null;
    /**
     * Count of carousel items parsed before the first error in the latest response; it bounds the
     * loop that builds mBanner.
     */
    int number=0;
    private int[] mImgIds;
    private boolean isContinue;
    /**
     * The four lin_*10 containers are looked up in init and dispatched by view id in
     * startActivity(View).
     */
    LinearLayout lin_wdxxq,lin_jiahehuiyuan,lin_jingpinkecheng,lin_jingpinfm, index_zj_lin1,index_zj_lin2,index_zj_lin3,index_zj_lin4,index_zj_lin5;
    /**
     * index_zhuangjia_gd and tuijie_gengduo are wired in init like the containers above, and their
     * clicks reach the same id switch.
     */
    TextView index_zhuangjia_gd,tuijie_gengduo,index_gz_text1,index_gz_text2,index_gz_text3,index_gz_text4,index_gz_text5, index_jianjie1, index_jianjie2, index_jianjie3, index_jianjie4, index_jianjie5,in_zj_id1,in_zj_id2,in_zj_id3,in_zj_id4,in_zj_id5;
    /**
     * Replaced on each list response; wraps the rows parsed in loadSeriesList's callback.
     */
    MyAdapter myAdapter;
    /**
     * Found in init, which therefore must run before loadSeriesList's callback calls setAdapter on
     * it.
     */
    ListView list_shiping_fm10;
    /**
     * Inflates the layout without attaching it, since the fragment manager attaches the returned
     * view. It then resolves the two ids and calls init before the loaders, because the loaders'
     * callbacks use the editors, list view and slider that init sets up.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_fragment10, container, false);
        // The default passed in is the field itself, which is null
        // on first creation. A missing key therefore leaves iphone9 null, and the requests then
        // send the text "null" as cst_id and type.
        SharedPreferences sharedPreferences= getActivity().getSharedPreferences("lmx9", Context.MODE_PRIVATE); //获得页面id
        iphone9= sharedPreferences.getString("iphone9", iphone9);
        System.out.println("获得页面id="+iphone9);
        SharedPreferences sharedPreferencess= getActivity().getSharedPreferences("info", Context.MODE_PRIVATE); //获得个人id
        // The default is the iphone field, null on first creation, so a missing "iphone" key in
        // file info leaves iphone null here.
        iphone = sharedPreferencess.getString("iphone", iphone);
        System.out.println("个人id=="+iphone);
        // The third-party account file is consulted only when info yields no user id.
        if (iphone==null){
            //第三方获得的
            SharedPreferences sharedPreferences_number = getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
            // The fallback default is response_qq, which nothing in this class assigns, so iphone
            // stays null when neither file has a key.
            iphone = sharedPreferences_number.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }
        //通过传递的Context获取相应的属性，然后去创建一个inflat
        mInflater =LayoutInflater.from(getActivity());
        // init must come first: it opens the preference editors and finds the slider and list view
        // that the loaders' callbacks rely on.
        init();
        // initView, initViews and loadSeriesList each start their own thread and return at once,
        // so the three requests run concurrently and their callbacks arrive in no fixed order.
        initView();
        initViews();
        loadSeriesList();
        return view;
    }


    /**
     * Opens an editor on each of thirty preference files, surl1..10, type1..10 and spf1..10, one
     * file per slot and kind of value. It then finds the list view, the slider and the six click
     * targets and registers this fragment as their click listener. Nothing is read from the files
     * here.
     */
    public void init(){


        // Each file's SharedPreferences instance lives only long enough to hand out its editor;
        // the editor fields are what the carousel callback writes through.
        sharedPreferences = getActivity().getSharedPreferences("surl1",Context.MODE_PRIVATE);
        surl1 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl2",Context.MODE_PRIVATE);
        surl2 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl3",Context.MODE_PRIVATE);
        surl3 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl4",Context.MODE_PRIVATE);
        surl4 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl5",Context.MODE_PRIVATE);
        surl5 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl6",Context.MODE_PRIVATE);
        surl6 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl7",Context.MODE_PRIVATE);
        surl7 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl8",Context.MODE_PRIVATE);
        surl8 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl9",Context.MODE_PRIVATE);
        surl9 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("surl10",Context.MODE_PRIVATE);
        surl10 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type1",Context.MODE_PRIVATE);
        type1 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type2",Context.MODE_PRIVATE);
        type2 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type3",Context.MODE_PRIVATE);
        type3 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type4",Context.MODE_PRIVATE);
        type4 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type5",Context.MODE_PRIVATE);
        type5 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type6",Context.MODE_PRIVATE);
        type6 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type7",Context.MODE_PRIVATE);
        type7 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type8",Context.MODE_PRIVATE);
        type8 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type9",Context.MODE_PRIVATE);
        type9 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("type10",Context.MODE_PRIVATE);
        type10 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf1",Context.MODE_PRIVATE);
        spf1 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf2",Context.MODE_PRIVATE);
        spf2 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf3",Context.MODE_PRIVATE);
        spf3 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf4",Context.MODE_PRIVATE);
        spf4 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf5",Context.MODE_PRIVATE);
        spf5 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf6",Context.MODE_PRIVATE);
        spf6 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf7",Context.MODE_PRIVATE);
        spf7 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf8",Context.MODE_PRIVATE);
        spf8 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf9",Context.MODE_PRIVATE);
        spf9 = sharedPreferences.edit();
        sharedPreferences = getActivity().getSharedPreferences("spf10",Context.MODE_PRIVATE);
        spf10 = sharedPreferences.edit();

        // Must be found before loadSeriesList's callback calls setAdapter on it.
        list_shiping_fm10=(ListView)view.findViewById(R.id.list_shiping_fm10);

        tuijie_gengduo = (TextView)view.findViewById(R.id.tuijie_gengduo10);
        // Clicks on this and the other registered views land in onClick, which switches on the
        // view id.
        tuijie_gengduo.setOnClickListener(this);

        index_zhuangjia_gd = (TextView)view.findViewById(R.id.index_zhuangjia_gd10);
        index_zhuangjia_gd.setOnClickListener(this);
        // The same view the carousel callback hides or shows through its own findViewById on
        // R.id.slider10.
        mSliderLayout = (SliderLayout)view.findViewById(R.id.slider10);

        lin_wdxxq = (LinearLayout)view.findViewById(R.id.lin_wdxxq10);
        lin_wdxxq.setOnClickListener(this);
        lin_jiahehuiyuan = (LinearLayout)view.findViewById(R.id.lin_jiahehuiyuan10);
        lin_jiahehuiyuan.setOnClickListener(this);
        lin_jingpinkecheng = (LinearLayout)view.findViewById(R.id.lin_jingpinkecheng10);
        lin_jingpinkecheng.setOnClickListener(this);
        lin_jingpinfm = (LinearLayout)view.findViewById(R.id.lin_jingpinfm10);
        lin_jingpinfm.setOnClickListener(this);

    }

    /**
     * Loads the carousel on a new thread. The blocking sendPost stores its reply in
     * response_Carousel_Image. getAsyn then requests the same endpoint with cst_id=iphone9
     * appended, and its callback parses the stored string rather than its own argument. The
     * callback shows or hides the slider, records slots 0..9 in fields and preference files,
     * builds mBanner and posts message 0 so the handler runs initSlider.
     */
    private void initView() {

        new Thread(){
            @Override
            public void run() {
                // Blocks this worker thread until sendPost returns; this stored reply, not the
                // async one, is what the callback parses.
                response_Carousel_Image = GetPostUtil.sendPost(Contants.INDEX_CAROUSEL, "&cst_id=" + iphone9);
                System.out.println("请求轮播图片:" + response_Carousel_Image);
                try {
                    // Same endpoint with the id appended straight to the URL; the parsing below
                    // runs only if this request reaches onResponse.
                    OkHttpClientManager.getAsyn(Contants.INDEX_CAROUSEL + "&cst_id="+iphone9,
                            new OkHttpClientManager.ResultCallback(){
                                // An empty onError means a failed async request leaves the slider
                                // without slides and writes nothing to the preference files.
                                @Override
                                public void onError(Request request, Exception e) {
                                }
                                @Override
                                public void onResponse(Object response) {
                                    // The callback argument is only logged; everything below reads
                                    // response_Carousel_Image.
                                    Log.i("TAG", response + "");
                                    try {
                                        // A reply shorter than ten characters hides the slider: an
                                        // empty JSON array "[]" has length 2 and is hidden, a
                                        // longer array keeps it visible. If
                                        // response_Carousel_Image is null, length() throws and the
                                        // outer catch skips the rest of the callback, so no slides
                                        // are built.
                                        if(response_Carousel_Image.length()<10){ //如果数据小于10, 轮播图不显示
                                            SliderLayout s10=(SliderLayout)view.findViewById(R.id.slider10);
                                            s10.setVisibility(View.GONE);
                                        }else{ //如果不小于10, 轮播图显示
                                            SliderLayout s10=(SliderLayout)view.findViewById(R.id.slider10);
                                            s10.setVisibility(View.VISIBLE);
                                        }
                                        List<Banner> lists = new ArrayList<Banner>();
                                        // A new list per response, so banners from an earlier
                                        // reply are not carried into mBanner.
                                        mBanner = new ArrayList<Banner>();
                                        // 解析服务器数据
                                        try {
                                            number = 0;
                                            // Anything that is not a JSON array throws here; the
                                            // inner catch then leaves number at 0, the loop after
                                            // it adds nothing to mBanner, and message 0 is still
                                            // sent.
                                            final JSONArray jsonArray = new JSONArray(response_Carousel_Image.toString());
                                            System.out.println(jsonArray.length() + "ttttttttt");
                                            for (int i = 0; i < jsonArray.length(); i++) {
                                                Banner banner = new Banner();
                                                // An element that is not a JSONObject throws
                                                // ClassCastException, also caught by the inner
                                                // catch, which ends parsing with number at the count
                                                // reached before it.
                                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                                // outnot and the three values below take what the
                                                // Banner setters return, and the slot blocks store
                                                // those returned values rather than the raw JSON. A
                                                // missing key makes getString throw and ends
                                                // parsing.
                                                outnot = banner.setPath(jsonObject.getString("pic"));
                                                value_url = banner.setName(jsonObject.getString("c_id"));
                                                value_types = banner.setType(jsonObject.getString("c_type"));
                                                fmsp = banner.setFs(jsonObject.getString("work"));
                                                // "1" and "0" are replaced by fixed labels; any
                                                // other work value is stored as setFs returned it.
                                                if (fmsp.equals("1")) { //判断类型 视频或fm
                                                    fmsp = "视屏";
                                                } else if (fmsp.equals("0")) {
                                                    fmsp = "FM";
                                                }
                                                System.out.println("outnot里的内容是:" + jsonObject.getString("pic"));
                                                // Slot 0: the image path goes to url1 for the banner
                                                // loop, while c_id, c_type and the label are each
                                                // committed to their own file (surl1/u1, type1/tp1,
                                                // spf1/sf1). commit writes to storage before it
                                                // returns. Items at index 10 or later match no slot
                                                // block and are stored nowhere.
                                                if (i == 0) {
                                                    // A null path skips the whole slot, so none of its
                                                    // three files is updated and url1 keeps its previous
                                                    // value.
                                                    if (outnot != null) {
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
                                                }
                                                // Slots 1 to 9 repeat slot 0, each with index i,
                                                // field suffix i+1 and the surl, type and spf files
                                                // of that suffix; for i == 1 that is url2, u2, tp2
                                                // and sf2.
                                                if (i == 1) {
                                                    if (outnot != null) {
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
                                                }
                                                if (i == 2) {
                                                    if (outnot != null) {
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
                                                }
                                                if (i == 3) {
                                                    if (outnot != null) {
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
                                                }
                                                if (i == 4) {
                                                    if (outnot != null) {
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
                                                }
                                                if (i == 5) {
                                                    if (outnot != null) {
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
                                                }
                                                if (i == 6) {
                                                    if (outnot != null) {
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
                                                }
                                                if (i == 7) {
                                                    if (outnot != null) {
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
                                                }
                                                if (i == 8) {
                                                    if (outnot != null) {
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
                                                }
                                                // Last stored slot: with twelve items, indexes 10
                                                // and 11 are parsed and counted but written to no
                                                // field or file.
                                                if (i == 9) {
                                                    if (outnot != null) {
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
                                                }
                                                // number is set inside the loop to the items parsed
                                                // so far. An empty or unreadable array leaves the
                                                // 0 set before parsing. An item that
                                                // throws is not counted. The loop below builds at
                                                // most ten banners, one per slot.
                                                number = i + 1;
                                                // The parsed Banner objects go into lists; the
                                                // slides come from the separate Banner objects built
                                                // in the next loop.
                                                lists.add(banner);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        // Example: three items parsed gives number 3, so j runs 0,
                                        // 1 and 2 and three banners take url1, url2 and url3;
                                        // twelve parsed still yields ten.
                                        for(int j=0; j<number && j<10; j++){
                                            Banner banner = new Banner();
                                            // Each j reads its own url field; a null field leaves
                                            // that banner without an image URL, and it is added
                                            // anyway.
                                            if (j==0){
                                                if (url1!=null){
                                                    banner.setImgUrl(url1);
                                                    System.out.println("list里的内容是:"+url1);
                                                }
                                            }if (j==1){
                                                if (url2!=null){
                                                    banner.setImgUrl(url2);
                                                }
                                            }if (j==2){
                                                if (url3!=null){
                                                    banner.setImgUrl(url3);
                                                }
                                            }if (j==3){
                                                if (url4!=null){
                                                    banner.setImgUrl(url4);
                                                }
                                            }if (j==4){
                                                if (url5!=null){
                                                    banner.setImgUrl(url5);
                                                }
                                            }
                                            if (j==5){
                                                if (url6!=null){
                                                    banner.setImgUrl(url6);
                                                }
                                            }if (j==6){
                                                if (url7!=null){
                                                    banner.setImgUrl(url7);
                                                }
                                            }if (j==7){
                                                if (url8!=null){
                                                    banner.setImgUrl(url8);
                                                }
                                            }if (j==8){
                                                if (url9!=null){
                                                    banner.setImgUrl(url9);
                                                }
                                            }if (j==9){
                                                if (url10!=null){
                                                    banner.setImgUrl(url10);
                                                }
                                            }
                                            // Every banner gets the same fixed description, which
                                            // initSlider uses as the slide text.
                                            banner.setName("维情");
                                            mBanner.add(banner);
                                        }
                                        // Posts message 0 so initSlider runs on the handler's
                                        // looper; mBanner is complete before this line, so the
                                        // slider sees the whole list.
                                        handler.sendEmptyMessage(0);
                                        // Only logs a marker line.
                                        initDate();
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }}.start();
    }
    //轮播图的图片请求返回结束


    private void initDate() {
        // Prints a fixed marker and nothing else; it runs once per carousel response, right after
        // message 0 is posted.
        System.out.println("科比8");
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment. Only what 0 is handled; other codes are ignored.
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
     * Adds one TextSliderView per mBanner entry with that banner's image URL and name, then sets
     * the indicator, animation, transformer and duration. The settings are applied even when
     * mBanner is null or empty. Slides are appended to those already in the layout; nothing here
     * removes earlier ones.
     */
    private void initSlider() {
        // Null only until the first carousel response builds a list.
        if (mBanner != null) {
            for (Banner item : mBanner) {
                TextSliderView textSliderView = new TextSliderView(getActivity());
                textSliderView.image(item.getImgUrl());
                System.out.println("詹姆斯===="+item.getImgUrl());
                textSliderView.description(item.getName());
                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                mSliderLayout.addSlider(textSliderView);
            }
        }
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);

        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        // 3000L is passed unchanged to SliderLayout.setDuration.
        mSliderLayout.setDuration(3000L);

    }
    //明星团长列表请求开始
    private void initViews() {
        // Loads the gallery on a new thread with showLine=10: the blocking sendPost reply is
        // stored in response_horizontalScrollView, and the getAsyn callback for the same URL
        // parses that stored string, inflating one item per array element into mGallery. Items
        // 0..9 get an avatar click listener; later items get none.
        mGallery = (LinearLayout) view.findViewById(R.id.id_gallery10);
        new Thread() {
            @Override
            public void run() {
                // Blocks this worker thread; the callback below reads this stored reply, not its
                // own argument.
                response_horizontalScrollView = GetPostUtil.sendPost(Contants.TUIJIE_MINGXINGTUANZHANG, "&showLine=10");
                System.out.println("明星团长："+response_horizontalScrollView);
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_MINGXINGTUANZHANG + "&showLine=10",
                            new OkHttpClientManager.ResultCallback(){
                                // A failed async request adds no items to the gallery.
                                @Override
                                public void onError(Request request, Exception e) {
                                }
                                @Override
                                public void onResponse(Object response) {
                                    // The callback argument is logged only.
                                    Log.i("TAG", response + "");
                                    try {
                                        // Each element becomes one item; a JSONException part-way
                                        // through stops the loop, and items already added stay in
                                        // mGallery.
                                        final JSONArray jsonArrays = new JSONArray(response_horizontalScrollView.toString());
                                        for (int i = 0; i < jsonArrays.length(); i++) {
                                            JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                            // This local view shadows the fragment's root view
                                            // field, so the findViewById calls in this loop search
                                            // only the new item. attachToRoot is false; the item
                                            // joins mGallery only at addView below.
                                            View view = mInflater.inflate(//自定义一个布局文件
                                                    R.layout.activity_index_gallery_item,
                                                    mGallery, false);
                                            RoundImageView img = (RoundImageView) view.findViewById(R.id.id_index_gallery_item_image);
                                            TextView txt = (TextView) view
                                                    .findViewById(R.id.id_index_gallery_item_text);
                                            TextView id = (TextView) view
                                                    .findViewById(R.id.mxt_id);
                                            TextView msg = (TextView) view
                                                    .findViewById(R.id.mxt_msg);
                                            String url = jsonObject.getString("pic"); //加载头像图片
                                            // ImageLoader fetches the avatar into img
                                            // asynchronously; the text fields are set right away.
                                            ImageLoader.getInstance().displayImage(url,
                                                    img);
                                            txt.setText(jsonObject.getString("true_name")); //加载后缀文字
                                            // The uid is put into a TextView first and read back
                                            // below for the click listener.
                                            id.setText(jsonObject.getString("uid"));
                                            msg.setText(jsonObject.getString("msg"));
                                            // Item 0 reads its uid back from mxt_id into sid1; the
                                            // listener reads sid1 at click time and passes it as
                                            // extra "v1". Example: uid "42" in item 0 opens
                                            // TuijieMingxingtuanzhangActivity with v1 = "42" when
                                            // iphone is set.
                                            if (i == 0) {
                                                TextView ids1 = (TextView) view
                                                        .findViewById(R.id.mxt_id);
                                                // ids1 is the same view as id above, so sid1 equals
                                                // the uid string just set.
                                                sid1 = ids1.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // iphone is read again in onResume. Signing
                                                        // in elsewhere changes this branch once this tab is
                                                        // shown again.
                                                        if (iphone!=null){
                                                            // The else-if below is the exact complement, so each
                                                            // tap starts one of the two activities.
                                                            Intent i = new Intent();
                                                            i.putExtra("v1", sid1);
                                                            i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(i);
                                                        }else if (iphone==null){
                                                            startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                        }
                                                    }
                                                });
                                            }if (i == 1) {
                                                TextView ids = (TextView) view
                                                        .findViewById(R.id.mxt_id);
                                                sid2 = ids.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone!=null){
                                                            Intent i = new Intent();
                                                            i.putExtra("v1", sid2);
                                                            i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(i);
                                                        }else if (iphone==null){
                                                            startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                        }
                                                    }
                                                });
                                            }if (i == 2) {
                                                TextView ids = (TextView) view
                                                        .findViewById(R.id.mxt_id);
                                                sid3 = ids.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone!=null){
                                                            Intent i = new Intent();
                                                            i.putExtra("v1", sid3);
                                                            i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(i);
                                                        }else if (iphone==null){
                                                            startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                        }
                                                    }
                                                });
                                            }if (i == 3) {
                                                TextView ids = (TextView) view
                                                        .findViewById(R.id.mxt_id);
                                                sid4 = ids.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone!=null){
                                                            Intent i = new Intent();
                                                            i.putExtra("v1", sid4);
                                                            i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(i);
                                                        }else if (iphone==null){
                                                            startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                        }

                                                    }
                                                });
                                            }if (i == 4) {
                                                TextView ids = (TextView) view
                                                        .findViewById(R.id.mxt_id);
                                                sid5 = ids.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone!=null){
                                                            Intent i = new Intent();
                                                            i.putExtra("v1", sid5);
                                                            i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(i);
                                                        }else if (iphone==null){
                                                            startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                        }
                                                    }
                                                });
                                            }if (i == 5) {
                                                TextView ids = (TextView) view
                                                        .findViewById(R.id.mxt_id);
                                                sid6 = ids.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone!=null){
                                                            Intent i = new Intent();
                                                            i.putExtra("v1", sid6);
                                                            i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(i);
                                                        }else if (iphone==null){
                                                            startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                        }
                                                    }
                                                });
                                            }if (i == 6) {
                                                TextView ids = (TextView) view
                                                        .findViewById(R.id.mxt_id);
                                                sid7 = ids.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone!=null){
                                                            Intent i = new Intent();
                                                            i.putExtra("v1", sid7);
                                                            i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(i);
                                                        }else if (iphone==null){
                                                            startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                        }
                                                    }
                                                });
                                            }if (i == 7) {
                                                TextView ids = (TextView) view
                                                        .findViewById(R.id.mxt_id);
                                                sid8 = ids.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone!=null){
                                                            Intent i = new Intent();
                                                            i.putExtra("v1", sid8);
                                                            i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(i);
                                                        }else if (iphone==null){
                                                            startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                        }
                                                    }
                                                });
                                            }if (i == 8) {
                                                TextView ids = (TextView) view
                                                        .findViewById(R.id.mxt_id);
                                                sid9 = ids.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone!=null){
                                                            Intent i = new Intent();
                                                            i.putExtra("v1", sid9);
                                                            i.setClass(getActivity(), TuijieMingxingtuanzhangActivity.class);
                                                            startActivity(i);
                                                        }else if (iphone==null){
                                                            startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                        }
                                                    }
                                                });
                                            }if (i == 9) {
                                                TextView ids = (TextView) view
                                                        .findViewById(R.id.mxt_id);
                                                sid10 = ids.getText().toString();
                                                img.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (iphone!=null){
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
                                            // Items are appended in array order.
                                            mGallery.addView(view);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }catch (Exception e){
                    e.printStackTrace();
                }
                // This Thread subclass has no Runnable target, so super.run() does nothing.
                super.run();
            }
        }.start();
    }


    /**
     * Forwards every registered click to the private startActivity(View), an overload picked by
     * its View parameter and distinct from Fragment.startActivity(Intent).
     */
    @Override
    public void onClick(View v) {
        startActivity(v);
    }
    /**
     * Switches on the view id. Each known id opens its screen when iphone is non-null and
     * MeLoginActivity otherwise; any other id does nothing. iphone is read at click time, so
     * onResume's re-read applies.
     */
    private void startActivity(View v) {
        switch (v.getId()) {
            case R.id.lin_wdxxq10:
                if (iphone!=null){
                    Intent intent_wdxxq = new Intent();
                    intent_wdxxq.setClass(getActivity(), MeFenxiangjiluActivity.class);
                    startActivity(intent_wdxxq);
                }else if (iphone==null){
                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            case R.id.lin_jiahehuiyuan10:
                if (iphone!=null){
                    Intent intent_jh = new Intent();
                    intent_jh.setClass(getContext(), jiahehuiyuanActivity.class);
                    startActivity(intent_jh);
                }else if (iphone==null){
                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            case R.id.lin_jingpinkecheng10:
                if (iphone!=null){
                    Intent intent_jpkc = new Intent();
                    intent_jpkc.setClass(getActivity(), JingpinkechengActivity.class);
                    startActivity(intent_jpkc);
                }else if (iphone==null){
                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            case R.id.lin_jingpinfm10:
                if (iphone!=null){
                    Intent intent_jpfm = new Intent();
                    intent_jpfm.setClass(getActivity(), JingpinFmActivity.class);
                    startActivity(intent_jpfm);
                }else if (iphone==null){
                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            // Opens TuijieGengduoxuexituanActivity with no extras.
            case R.id.index_zhuangjia_gd10:
                if (iphone!=null){
                    Intent intent_ztxx = new Intent();
                    intent_ztxx.setClass(getActivity(), TuijieGengduoxuexituanActivity.class);
                    startActivity(intent_ztxx);
                }else if (iphone==null){
                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
            // The only case that passes data: iphone9 goes to MoreViewScreen under the key
            // "biaoti", null if the lmx9 file had no value.
            case R.id.tuijie_gengduo10:
                if (iphone!=null){
                    Intent intent = new Intent();
                    intent.putExtra("biaoti", iphone9);
                    intent.setClass(getActivity(), MoreViewScreen.class);
                    startActivity(intent);
                }else if (iphone==null){
                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                }
                break;
        }
    }


    /**
     * Loads the list on a new thread. sendPost with pageNo, showLine=20, recommend=1 and
     * type=iphone9 stores its reply in response_list_shiping. The getAsyn callback for the same
     * query parses that stored reply into rows, sets a new adapter and installs the item click
     * listener.
     */
    private void loadSeriesList() {
        new Thread() {
            @Override
            public void run() {
                // This parameter string has no leading "&", while the async URL below gets the
                // same parameters appended directly.
                response_list_shiping = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_LIEBIAO,
                        "pageNo="+pages+"&showLine=20&recommend=1&type="+iphone9);
                System.out.println("请求的数据66:" + response_list_shiping);
                // Created once per call and filled only by this call's callback.
                List<shipingfm> lie_lists = new ArrayList<shipingfm>();
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_LIEBIAO + "pageNo="+pages+"&showLine=20"+"&recommend=1&type="+iphone9,
                            new OkHttpClientManager.ResultCallback(){
                                @Override
                                public void onError(Request request, Exception e) {
                                }
                                @Override
                                public void onResponse(Object response) {
                                    try {
                                        //解析请求的数据
                                        System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                        // The reply must be a JSON object whose "list" value holds
                                        // the rows; getString turns that array into text, which is
                                        // parsed again as a JSONArray below.
                                        JSONObject jsons = new JSONObject(response_list_shiping.toString()); //返回json, 解析其中的list集合
                                        String lists = jsons.getString("list"); //得到的list返回值
                                        System.out.println("1010list==:"+lists);
                                        final JSONArray jsonArrays = new JSONArray(lists);
                                        // A missing key on any row throws, the outer catch runs
                                        // and no adapter is set, so even rows parsed before it are
                                        // not shown.
                                        for (int i=0;i<jsonArrays.length();i++){
                                            JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                            System.out.println("1010长度=="+jsonArrays.length());
                                            shipingfm spf = new shipingfm();
                                            spf.setPic(jsonObject.getString("pic"));
                                            spf.setGoumai(jsonObject.getString("yn_buy"));
                                            // work is stored raw; the adapter turns "1" into one
                                            // label and every other value into "FM".
                                            spf.setShiping(jsonObject.getString("work"));
                                            spf.setBiaoti(jsonObject.getString("name"));
                                            spf.setName(jsonObject.getString("nick_name"));
                                            spf.setId(jsonObject.getString("id"));
                                            spf.setEid(jsonObject.getString("expertid"));
                                            spf.setShijian(jsonObject.getString("add_datetime"));
                                            // Display strings are built here: play_number gets a
                                            // fixed suffix and money a leading currency sign, so
                                            // money "9.9" becomes "￥9.9".
                                            spf.setGuankanshu(jsonObject.getString("play_number")+"次观看");
                                            spf.setMoney("￥"+jsonObject.getString("money"));
                                            System.out.println("标题:"+jsonObject.getString("name"));
                                            lie_lists.add(spf);
                                        }
                                        // A new adapter replaces any earlier one on the list view.
                                        myAdapter = new MyAdapter(getContext(), lie_lists);
                                        list_shiping_fm10.setAdapter(myAdapter);
                                        list_shiping_fm10.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                            // Reads the id and label from the tapped row's
                                            // TextViews, which getView filled, rather than from
                                            // lie_lists.
                                            @Override
                                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                TextView listIdView = (TextView) view.findViewById(R.id.list_sp_id);
                                                value = listIdView.getText().toString();
                                                TextView fm_sp = (TextView) view.findViewById(R.id.sp_or_fm);
                                                // mediaType is the label text getView wrote, such as
                                                // "FM", not the raw work value; Goumaizhuanlan
                                                // receives it as extra "fms" next to "id".
                                                mediaType = fm_sp.getText().toString();
                                                System.out.println("9999"+mediaType);
                                                if (iphone!=null){
                                                    Intent intent  = new Intent();
                                                    intent.putExtra("id", value);
                                                    intent.putExtra("fms",mediaType);
                                                    intent.setClass(getActivity(), Goumaizhuanlan.class);
                                                    startActivity(intent);
                                                }else if (iphone==null){
                                                    startActivity(new Intent(getContext(),MeLoginActivity.class));
                                                }
                                            }
                                        });
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                // As in initViews, super.run() on this target-less thread does nothing.
                super.run();
            }
        }.start();

    }

    /**
     * Adapts the parsed rows to item_shiping_fm rows; getItemId returns the position itself, and
     * getView fills each row from the shipingfm at that position.
     */
    public class MyAdapter extends BaseAdapter{
        /**
         * Shadows the fragment's own list field; every method here uses this one.
         */
        private List<shipingfm> list;
        private Context context;
        public MyAdapter(Context c, List<shipingfm> list) {
            this.list=list;
            this.context=c;
        }
        @Override
        public int getCount() {
            // An empty response list gives a count of 0 and an empty list view.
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
        public View getView(int position, View convertView, ViewGroup parent){
            ViewHolder viewHolder = null;
            // A row is inflated only when the list view offers none to reuse, and its holder is
            // stored as the tag so recycled rows skip the findViewById calls. Inflating with a
            // null parent means the row root's layout_* attributes are not applied.
            if(convertView==null){
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_shiping_fm, null);
                viewHolder.sp_pic =(ImageView)convertView.findViewById(R.id.sp_pic);
                viewHolder.sp_shiping =(TextView)convertView.findViewById(R.id.sp_or_fm);
                viewHolder.sp_biaoti =(TextView)convertView.findViewById(R.id.biaoti);
                viewHolder.sp_name =(TextView)convertView.findViewById(R.id.sp_name);
                viewHolder.sp_qishu =(TextView)convertView.findViewById(R.id.sp_qishu);
                viewHolder.sp_shijian=(TextView)convertView.findViewById(R.id.sp_shijian);
                viewHolder.sp_gkcishu =(TextView)convertView.findViewById(R.id.sp_gk_cishu);
                viewHolder.sp_money =(TextView)convertView.findViewById(R.id.sp_money);
                viewHolder.sp_id =(TextView)convertView.findViewById(R.id.list_sp_id);
                viewHolder.sp_eid =(TextView)convertView.findViewById(R.id.list_sp_eid);
                convertView.setTag(viewHolder);
            }
            else{
                // A reused row carries the holder set when it was inflated; every field below is
                // overwritten, so no value stays from the previous position.
                viewHolder = (ViewHolder) convertView.getTag();
            }
            shipingfm spfm = list.get(position);
            String mImageUri =spfm.getPic();
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.sp_pic);
            String shipingfm = spfm.getShiping();
            // "1".equals is null-safe: a null or any other work value shows "FM".
            if ("1".equals(shipingfm)){
                viewHolder.sp_shiping.setText("视频");
            }else {
                viewHolder.sp_shiping.setText("FM");
            }
            viewHolder.sp_biaoti.setText(spfm.getBiaoti());
            viewHolder.sp_name.setText(spfm.getName());
            // loadSeriesList never calls setQishu, so this shows whatever a fresh shipingfm holds
            // for that value.
            viewHolder.sp_qishu.setText(spfm.getQishu());
            // The id and label set here are what the item click listener reads back.
            viewHolder.sp_id.setText(spfm.getId());
            viewHolder.sp_eid.setText(spfm.getEid());
            viewHolder.sp_shijian.setText(spfm.getShijian());
            viewHolder.sp_gkcishu.setText(spfm.getGuankanshu());
            viewHolder.sp_money.setText(spfm.getMoney());
            return convertView;
        }
        /**
         * Caches a row's child views; one is created per inflated row.
         */
        class ViewHolder{
            public ImageView sp_pic;
            public TextView sp_shiping;
            public TextView sp_biaoti;
            public TextView sp_name;
            public TextView sp_qishu;
            public TextView sp_id;
            public TextView sp_eid;
            public TextView sp_shijian;
            public TextView sp_gkcishu;
            public TextView sp_money;
        }
    }


    /**
     * Empties each of the ten surl files with a synchronous commit; the type and spf files are
     * left as they are.
     */
    private void clearSurlPreferences() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("surl1", Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
        SharedPreferences sharedPreferences1 = getActivity().getSharedPreferences("surl2", Context.MODE_PRIVATE);
        sharedPreferences1.edit().clear().commit();
        SharedPreferences sharedPreferences2 = getActivity().getSharedPreferences("surl3", Context.MODE_PRIVATE);
        sharedPreferences2.edit().clear().commit();
        SharedPreferences sharedPreferences3 = getActivity().getSharedPreferences("surl4", Context.MODE_PRIVATE);
        sharedPreferences3.edit().clear().commit();
        SharedPreferences sharedPreferences4 = getActivity().getSharedPreferences("surl5", Context.MODE_PRIVATE);
        sharedPreferences4.edit().clear().commit();
        SharedPreferences sharedPreferences5 = getActivity().getSharedPreferences("surl6", Context.MODE_PRIVATE);
        sharedPreferences5.edit().clear().commit();
        SharedPreferences sharedPreferences6 = getActivity().getSharedPreferences("surl7", Context.MODE_PRIVATE);
        sharedPreferences6.edit().clear().commit();
        SharedPreferences sharedPreferences7 = getActivity().getSharedPreferences("surl8", Context.MODE_PRIVATE);
        sharedPreferences7.edit().clear().commit();
        SharedPreferences sharedPreferences8 = getActivity().getSharedPreferences("surl9", Context.MODE_PRIVATE);
        sharedPreferences8.edit().clear().commit();
        SharedPreferences sharedPreferences9 = getActivity().getSharedPreferences("surl10", Context.MODE_PRIVATE);
        sharedPreferences9.edit().clear().commit();
    }

    

    /**
     * Runs after onCreateView, so mSliderLayout is already set. Unlike onCreateView, the fallback
     * default here is null, so iphone becomes null whenever neither file holds an id.
     */
    @Override
    public void onResume() {
        iphone = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE).getString("iphone", getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE).getString("Three_numbers", null));//登录后回到此页时重新读取用户id
        // Cycling resumes each time the fragment comes to the foreground; onPause stops it.
        mSliderLayout.startAutoCycle();
        super.onResume();
    }

    /**
     * Stops cycling while the fragment is not in the foreground.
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
     * Stops cycling once more and interrupts myThread if it is alive; the three loader threads are
     * anonymous, so they are not interrupted here and their callbacks are not cancelled.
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

    /**
     * Returning false leaves the event to the view's other handlers.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
