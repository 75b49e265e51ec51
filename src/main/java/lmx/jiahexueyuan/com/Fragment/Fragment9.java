/*
 * Builds a home screen from three server requests: a banner carousel, a horizontal strip of
 * featured leaders, and a list of recommended video and FM items. onCreateView reads a page id
 * (iphone8) and a user id (iphone) from SharedPreferences, then calls init to bind views and
 * editors, and calls initView, initViews and loadList, each of which starts a worker thread. Each
 * thread fetches its data synchronously with GetPostUtil.sendPost, then issues the same URL
 * through OkHttpClientManager.getAsyn; the callback parses the synchronously fetched string. The
 * carousel path writes each banner's id, type and media label into per-slot preference files, then
 * messages the handler field, which builds the slides in initSlider. Every tap that navigates
 * checks iphone and sends a user with no id to MeLoginActivity, and onResume re-reads that id.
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
 * 首页
 */
public class Fragment9 extends Fragment implements View.OnClickListener,View.OnTouchListener {
    /**
     * Root of the inflated layout. The carousel callback looks up the slider through this field
     * long after onCreateView returns, so it must stay the fragment's root view.
     */
    private  View view;
    private int[] mImgIds;
    private LinearLayout mGallery;
    private LayoutInflater mInflater;
    private SliderLayout mSliderLayout;
    /**
     * Slides for the carousel. The carousel callback replaces this list on each run, and
     * initSlider reads it. It stays null until that callback first gets past its visibility check,
     * and initSlider tests for that case.
     */
    public List<Banner> mBanner;
    private Thread myThread;
    RoundImageView Roundimage_q1,Roundimage_q2,Roundimage_q3,Roundimage_q4,Roundimage_qsq;
    TextView in_zj_id1, in_zj_id2, in_zj_id3, in_zj_id4, in_zj_id5;
    TextView index_gz_text1, index_gz_text2, index_gz_text3, index_gz_text4, index_gz_text5;
    TextView index_jianjie1, index_jianjie2, index_jianjie3, index_jianjie4, index_jianjie5;
    LinearLayout index_zj_lin1, index_zj_lin2, index_zj_lin3, index_zj_lin4, index_zj_lin5;
    LinearLayout lin_wdxxq, lin_jiahehuiyuan, lin_jingpinkecheng, lin_jingpinfm;
    /**
     * iphone8 is the page id from the lmx8 file; it is sent as cst_id, as the list's type
     * parameter and as the biaoti extra. iphone is the user id, and every click handler treats
     * null as not logged in.
     */
    String iphone8, iphone;
    /**
     * init reuses this field to open each preference file in turn, so after init it refers to the
     * last one opened, spf10.
     */
    public SharedPreferences sharedPreferences;
    /**
     * Holds one editor per preference file opened in init. Slot n of surl stores a banner's c_id
     * under key un, slot n of type stores its c_type under tpn, and slot n of spf stores its media
     * label under sfn, for n from 1 to 10.
     */
    public SharedPreferences.Editor surl1, surl2, surl3, surl4, surl5, surl6, surl7, surl8, surl9, surl10,
            type1,type2,type3,type4,type5,type6,type7,type8,type9,type10,
            spf1,spf2,spf3,spf4,spf5,spf6,spf7,spf8,spf9,spf10;
    /**
     * The three response_ strings hold bodies fetched synchronously on worker threads, and these
     * are what the async callbacks parse. outnot, value_url, value_types and fmsp are scratch
     * values for the banner being parsed. value and mediaType hold the last tapped list row's id
     * and media label.
     */
    String response_Carousel_Image, response_qq, outnot, value_url,value_types,response_horizontalScrollView,
            fmsp,mediaType,response_list_shiping,value;
    ListView list_shiping_fm9;
    TextView tuijie_gengduo,index_zhuangjia_gd;
    private boolean isContinue;
    /**
     * Uids of the first ten gallery entries, read back from each item's hidden id TextView. Each
     * one is captured by that item's photo click listener through the field, not through a local.
     */
    String sid1, sid2, sid3, sid4, sid5, sid6, sid7, sid8, sid9, sid10;
    final List<mxtz> list = new ArrayList<>();
    MyAdapter myAdapter;
    /**
     * Per-slot banner data for positions 0 to 9: url holds the image path and murl the c_id, while
     * the pe and sf fields on the next lines hold the c_type and media label. Nothing in this
     * class resets them, so a slot that a later parse does not write keeps its earlier value.
     */
    String url1=null, url2=null, url3=null, url4=null, url5=null, url6=null, url7=null, url8=null, url9=null, url10=null,murl2,murl3,murl4,murl5,murl6,murl7,murl8,murl10,
            murl1=null,murl9=null;
    String pe1=null,pe2=null,pe3=null,pe4=null,pe5=null,pe6=null,pe7=null,pe8=null,pe9=null,pe10=null;
    String sf1=null,sf2=null,sf3=null,sf4=null,sf5=null,sf6=null,sf7=null,sf8=null,sf9=null,sf10=null;
    /**
     * pages is the pageNo that loadList sends. Nothing in this class changes it, so only page 1
     * with 20 items is requested.
     */
    int page,pages=1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, as onCreateView requires; the fragment manager
        // adds the returned view itself.
        view = inflater.inflate(R.layout.activity_fragment9, container, false);
        // The default passed is the field's current value, which is null on a fresh instance. A
        // missing key therefore leaves iphone8 null, and string concatenation then sends the text
        // null in the request URLs.
        SharedPreferences sharedPreferences8 = getActivity().getSharedPreferences("lmx8", Context.MODE_PRIVATE);
        iphone8 = sharedPreferences8.getString("iphone8", iphone8);
        System.out.println("获得页面id=" + iphone8);
        SharedPreferences sharedPreferences_self1 = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
        // A phone login id, if present, wins over the third-party account number read below.
        iphone = sharedPreferences_self1.getString("iphone", iphone);
        System.out.println("个人id==" + iphone);
        // Falls back to the third-party account number. response_qq is never assigned in this
        // class, so when both keys are missing iphone stays null and the user counts as logged
        // out.
        if (iphone == null) {
            SharedPreferences sharedPreferences_number1 = getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);
            iphone = sharedPreferences_number1.getString("Three_numbers", response_qq);
            System.out.println("您获得的第三方账号是qqqq：" + iphone);
        }
        // Kept for initViews, which inflates one gallery item per leader from inside its network
        // callback.
        mInflater = LayoutInflater.from(getActivity());
        // init must run first: it creates the editors the carousel callback commits to, finds the
        // slider, and finds list_shiping_fm9, on which loadList's callback sets its adapter. Each
        // of the three calls that follow only starts a thread and returns at once, so their
        // callbacks may finish in any order.
        init();
        initView();
        initViews();
        loadList();
        return view;
    }

    /**
     * Opens thirty separate preference files, one per slot and kind, and keeps an editor for each.
     * It then finds the views and registers this fragment as click listener on the six views that
     * startActivity(View) maps to screens. Call it once per onCreateView, before the loading
     * methods.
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
        //课程精选类型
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
        //获取视频、FM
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

        //课程界面

        list_shiping_fm9 = (ListView) view.findViewById(R.id.list_shiping_fm9);
        tuijie_gengduo = (TextView) view.findViewById(R.id.tuijie_gengduo9);
        tuijie_gengduo.setOnClickListener(this);
        index_zhuangjia_gd = (TextView) view.findViewById(R.id.index_zhuangjia_gd9);
        index_zhuangjia_gd.setOnClickListener(this);
        //监听
        mSliderLayout = (SliderLayout) view.findViewById(R.id.slider9);
        lin_wdxxq = (LinearLayout) view.findViewById(R.id.lin_wdxxq9);
        lin_wdxxq.setOnClickListener(this);
        lin_jiahehuiyuan = (LinearLayout) view.findViewById(R.id.lin_jiahehuiyuan9);
        lin_jiahehuiyuan.setOnClickListener(this);
        lin_jingpinkecheng = (LinearLayout) view.findViewById(R.id.lin_jingpinkecheng9);
        lin_jingpinkecheng.setOnClickListener(this);
        lin_jingpinfm = (LinearLayout) view.findViewById(R.id.lin_jingpinfm9);
        lin_jingpinfm.setOnClickListener(this);
    }

    /**
     * Fetches the banners for page iphone8 on a new thread. Inside the async callback it shows or
     * hides the slider, copies up to ten banners into the slot fields and preference files, and
     * rebuilds mBanner. It then sends message 0 so the handler's thread creates the slide views.
     */
    private void initView() {
        new Thread() {
            public void run() {
                // The body parsed in the callback below is this synchronous one. The async request
                // repeats the same URL, and its own response argument is only logged.
                response_Carousel_Image = GetPostUtil.sendPost(Contants.INDEX_CAROUSEL,
                        "&cst_id=" + iphone8);
                System.out.println("请求轮播图片:" + response_Carousel_Image);
                try {
                    OkHttpClientManager.getAsyn(Contants.INDEX_CAROUSEL + "&cst_id=" + iphone8, new OkHttpClientManager.ResultCallback() {
                        // A failed async request is ignored: no slides are built, and the slider's
                        // visibility is left as it was.
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            Log.i("TAG", response + "");
                            try {
                                // A body shorter than ten characters counts as having no banners.
                                // For example, an empty array [] has length 2, so the slider is
                                // hidden. If the body is null, this call throws, and the outer
                                // catch skips the whole callback, including the handler message.
                                if (response_Carousel_Image.length() < 10) {
                                    SliderLayout sliderlayout = (SliderLayout) view.findViewById(R.id.slider9);
                                    sliderlayout.setVisibility(View.GONE);
                                } else {
                                    SliderLayout sliderlayout = (SliderLayout) view.findViewById(R.id.slider9);
                                    sliderlayout.setVisibility(View.VISIBLE);
                                }
                                List<Banner> lists = new ArrayList<Banner>();
                                // Replaced rather than appended to, so each run of this callback
                                // starts with no slides.
                                mBanner = new ArrayList<Banner>();
                                try {
                                    // Reset before parsing, so a failure on the very first element
                                    // leaves zero slides.
                                    number = 0;
                                    JSONArray jsonArray = new JSONArray(response_Carousel_Image.toString());
                                    System.out.println(jsonArray.length() + "ttttttttt");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        Banner banners = new Banner();
                                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                        // The slot code stores what each setter returns. getString
                                        // throws JSONException on a missing key, which ends
                                        // parsing at this element with number equal to its index;
                                        // for example, a bad third element gives number 2 and two
                                        // slides.
                                        outnot = banners.setPath(jsonObject.getString("pic"));
                                        value_url = banners.setName(jsonObject.getString("c_id"));
                                        value_types = banners.setType(jsonObject.getString("c_type"));
                                        fmsp = banners.setFs(jsonObject.getString("work"));
                                        // Turns the work flag into a label: 1 gives 视屏, 0 gives
                                        // FM, and any other value is stored unchanged in the sf
                                        // slot.
                                        if (fmsp.equals("1")) {
                                            fmsp = "视屏";
                                        } else if (fmsp.equals("0")) {
                                            fmsp = "FM";
                                        }
                                        System.out.println("outnot里的内容是:" + jsonObject.getString("pic"));
                                        // Ten fixed branches copy this element into slot i+1 only
                                        // when the path result is non-null. The image path goes to
                                        // url, c_id to murl and key u, c_type to pe and key tp,
                                        // and the label to sf and key sf. Each commit writes to
                                        // disk synchronously before the next line runs. Elements
                                        // from index 10 on match no branch and are only counted.
                                        if (i == 0 && outnot!=null) {
                                            url1 = outnot;
                                            murl1=value_url;
                                            surl1.putString("u1", murl1);
                                            surl1.commit();
                                            pe1=value_types;
                                            type1.putString("tp1",pe1);
                                            type1.commit();
                                            sf1=fmsp;
                                            spf1.putString("sf1",sf1);
                                            spf1.commit();
                                        }
                                        if (i == 1 && outnot!=null) {
                                            url2 = outnot;
                                            murl2=value_url;
                                            surl2.putString("u2", murl2);
                                            surl2.commit();
                                            pe2=value_types;
                                            type2.putString("tp2",pe2);
                                            type2.commit();
                                            sf2=fmsp;
                                            spf2.putString("sf2",sf2);
                                            spf2.commit();
                                        }
                                        if (i == 2 && outnot!=null) {
                                            url3 = outnot;
                                            murl3=value_url;
                                            surl3.putString("u3", murl3);
                                            surl3.commit();
                                            pe3=value_types;
                                            type3.putString("tp3",pe3);
                                            type3.commit();
                                            sf3=fmsp;
                                            spf3.putString("sf3",sf3);
                                            spf3.commit();
                                        }
                                        if (i == 3 && outnot!=null) {
                                            url4 = outnot;
                                            murl4=value_url;
                                            surl4.putString("u4", murl4);
                                            surl4.commit();
                                            pe4=value_types;
                                            type4.putString("tp4",pe4);
                                            type4.commit();
                                            sf4=fmsp;
                                            spf4.putString("sf4",sf4);
                                            spf4.commit();
                                        }
                                        if (i == 4 && outnot!=null) {
                                            url5 = outnot;
                                            murl5=value_url;
                                            surl5.putString("u5", murl5);
                                            surl5.commit();
                                            pe5=value_types;
                                            type5.putString("tp5",pe5);
                                            type5.commit();
                                            sf5=fmsp;
                                            spf5.putString("sf5",sf5);
                                            spf5.commit();
                                        }
                                        if (i == 5 && outnot!=null) {
                                            url6 = outnot;
                                            murl6=value_url;
                                            surl6.putString("u6", murl6);
                                            surl6.commit();
                                            pe6=value_types;
                                            type6.putString("tp6",pe6);
                                            type6.commit();
                                            sf6=fmsp;
                                            spf6.putString("sf6",sf6);
                                            spf6.commit();
                                        }
                                        if (i == 6 && outnot!=null) {
                                            url7 = outnot;
                                            murl7=value_url;
                                            surl7.putString("u7", murl7);
                                            surl7.commit();
                                            pe7=value_types;
                                            type7.putString("tp7",pe7);
                                            type7.commit();
                                            sf7=fmsp;
                                            spf7.putString("sf7",sf7);
                                            spf7.commit();
                                        }
                                        if (i == 7 && outnot!=null) {
                                            url8 = outnot;
                                            murl8=value_url;
                                            surl8.putString("u8", murl8);
                                            surl8.commit();
                                            pe8=value_types;
                                            type8.putString("tp8",pe8);
                                            type8.commit();
                                            sf8=fmsp;
                                            spf8.putString("sf8",sf8);
                                            spf8.commit();

                                        }
                                        if (i == 8 && outnot!=null) {
                                            url9 = outnot;
                                            murl9=value_url;
                                            surl9.putString("u9", murl9);
                                            surl9.commit();
                                            pe9=value_types;
                                            type9.putString("tp9",pe9);
                                            type9.commit();
                                            sf9=fmsp;
                                            spf9.putString("sf9",sf9);
                                            spf9.commit();
                                        }
                                        if (i == 9 && outnot!=null) {
                                            url10 = outnot;
                                            murl10=value_url;
                                            surl10.putString("u10", murl10);
                                            surl10.commit();
                                            pe10=value_types;
                                            type10.putString("tp10",pe10);
                                            type10.commit();
                                            sf10=fmsp;
                                            spf10.putString("sf10",sf10);
                                            spf10.commit();
                                        }
                                        // This is assigned on every pass, not once after the loop,
                                        // to the elements parsed so far.
                                        number = i + 1;
                                        lists.add(banners);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // number was last set inside the parse loop. For an empty array it
                                // keeps the 0 set before parsing. Entries
                                // past the tenth get no image URL: 12 banners give 12 slides, and
                                // the last two have no image.
                                for (int j = 0; j < number; j++) {
                                    // Each slide is a fresh Banner carrying only an image URL and
                                    // the fixed caption below. Slot j supplies the URL, so slide j
                                    // shows banner j's image; for a j whose slot was never
                                    // written, no image URL is set.
                                    Banner banner = new Banner();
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
                                    // Every slide gets this same caption, which initSlider passes
                                    // to description.
                                    banner.setName("维情");
                                    mBanner.add(banner);
                                }
                                // The slide views are built through handler rather than here, so
                                // they are created on the thread whose looper the handler was
                                // bound to when the fragment was constructed. initDate after it
                                // only logs.
                                handler.sendEmptyMessage(0);
                                initDate();
                            } catch (Exception e) {
                                // Any exception in this callback, such as a null body, drops the
                                // rest of it, so neither the slide list nor the handler message is
                                // produced.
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
     * Adds one TextSliderView per entry in mBanner, in list order, without removing existing
     * slides, so a second message 0 would append a second set. The indicator, animation,
     * transformer and duration are reapplied on every call, even when there are no banners.
     */
    private void initSlider() {
        // mBanner is null until the carousel callback has run; in that case only the styling below
        // is applied.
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
        mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
        mSliderLayout.setCustomAnimation(new DescriptionAnimation());
        mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
        mSliderLayout.setDuration(3000);
    }

    /**
     * Count of banner elements parsed so far; it bounds the slide-building loop in the carousel
     * callback.
     */
    int number = 0;
    private int maxAount = 5;
    private Handler mHandler = new Handler();
    /**
     * Fetches up to ten leaders (showLine=10) on a new thread. In the async callback it inflates
     * one gallery item per JSON entry into mGallery, with photo, name, hidden uid and message.
     */
    private void initViews() {
        // Found before the thread starts so the callback can append every item to it.
        mGallery = (LinearLayout) view.findViewById(R.id.id_gallery9);

        new Thread() {
            public void run() {
                // As with the carousel, the callback parses this synchronous body, not its own
                // response argument.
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
                                // A JSONException on any entry stops the loop there. Items already
                                // added stay in the gallery, and later entries are not shown.
                                JSONArray jsonArrays = new JSONArray(response_horizontalScrollView.toString());
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    // This local view shadows the fragment's view field for the
                                    // rest of the loop body, so the lookups here search only the
                                    // new item.
                                    View view = mInflater.inflate(R.layout.activity_index_gallery_item, mGallery, false);
                                    RoundImageView img = (RoundImageView) view.findViewById(R.id.id_index_gallery_item_image);
                                    TextView txt = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
                                    TextView id = (TextView) view.findViewById(R.id.mxt_id);
                                    TextView msg = (TextView) view.findViewById(R.id.mxt_msg);
                                    String url = jsonObject.getString("pic");
                                    // ImageLoader fills img in the background, so the item is
                                    // added to the strip before its photo arrives.
                                    ImageLoader.getInstance().displayImage(url, img);
                                    txt.setText(jsonObject.getString("true_name"));
                                    id.setText(jsonObject.getString("uid"));
                                    msg.setText(jsonObject.getString("msg"));
                                    // For the first ten entries, the uid just written to the
                                    // hidden TextView is read back into sid1 to sid10. A listener
                                    // on the photo then opens TuijieMingxingtuanzhangActivity with
                                    // that uid as extra v1. Entries from index 10 on get no tap
                                    // action. The listener reads iphone at tap time, so the
                                    // current login state picks between the detail screen and
                                    // MeLoginActivity.
                                    if (i == 0) {
                                        // Same TextView as id above, so sid1 ends up equal to this
                                        // entry's uid string.
                                        TextView ids1 = (TextView) view.findViewById(R.id.mxt_id);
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
                                        TextView ids2 = (TextView) view.findViewById(R.id.mxt_id);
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
                                        TextView ids3 = (TextView) view.findViewById(R.id.mxt_id);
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
                                        TextView ids4 = (TextView) view.findViewById(R.id.mxt_id);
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
                                        TextView ids5 = (TextView) view.findViewById(R.id.mxt_id);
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
                                        TextView ids6 = (TextView) view.findViewById(R.id.mxt_id);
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
                                        TextView ids7 = (TextView) view.findViewById(R.id.mxt_id);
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
                                        TextView ids8 = (TextView) view.findViewById(R.id.mxt_id);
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
                                        TextView ids9 = (TextView) view.findViewById(R.id.mxt_id);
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
                                        TextView ids10 = (TextView) view.findViewById(R.id.mxt_id);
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
                                    // Items are appended in JSON order, so a repeat of this
                                    // callback would add a second copy of the strip.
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
        }.start();
    }

    /**
     * Created with no Looper argument, so it is bound to the thread that constructs the fragment.
     * Message 0 from the carousel callback builds the slides there, and any other what value is
     * ignored.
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

    @Override
    public void onClick(View v) {
        // Delegates to the private overload below. Java selects it because the argument is a View,
        // while calls with an Intent still reach Fragment.startActivity.
        startActivity(v);
    }

    /**
     * Maps each of the six views registered in init to a target screen. Every case opens its
     * screen only when iphone is non-null and otherwise opens MeLoginActivity, so the result
     * depends on the id that onResume last re-read.
     */
    private void startActivity(View v) {
        /**
         **跳转传值：
         intent.setClass() 第二个参数是你所要跳转的目标页面类名
         intent.putExtra("v1",value) 第一个“v1”这个相当于数据的key，第二个参数是值。
         * */
        switch (v.getId()) {
            case R.id.lin_wdxxq9: {
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), MeFenxiangjiluActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }

                break;
            }
            case R.id.lin_jiahehuiyuan9: {
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), jiahehuiyuanActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }

                break;
            }
            case R.id.lin_jingpinkecheng9: {
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), JingpinkechengActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }

                break;
            }
            case R.id.lin_jingpinfm9: {
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), JingpinFmActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }

                break;
            }

            case R.id.index_zhuangjia_gd9: {
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), TuijieGengduoxuexituanActivity.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }
                break;
            }
            // The only case here that passes data: the page id iphone8 goes to MoreViewScreen as
            // extra biaoti.
            case R.id.tuijie_gengduo9: {
                if (iphone != null) {
                    Intent intent = new Intent();
                    intent.putExtra("biaoti", iphone8);
                    intent.setClass(getActivity(), MoreViewScreen.class);
                    startActivity(intent);
                } else if (iphone == null) {
                    startActivity(new Intent(getContext(), MeLoginActivity.class));
                }

                break;
            }
            // Any other view id, including views not registered in init, does nothing.
            default:
                break;
        }
    }


    /**
     * Requests page pages of recommended items (20 per page, recommend=1, type iphone8) on a new
     * thread. The async callback turns the list array into shipingfm objects, installs a new
     * MyAdapter and sets a row-click handler that opens the item's purchase screen.
     */
    private void loadList() {
        new Thread() {
            public void run() {
                // The callback parses this synchronous body instead of its own response. The body
                // must be a JSON object whose list field holds an array.
                response_list_shiping = GetPostUtil.sendPost(Contants.TUIJIE_SHIPING_LIEBIAO,
                        "pageNo=" + pages + "&showLine=20&recommend=1&type=" + iphone8);
                System.out.println("请求的数据66:" + response_list_shiping);
                // Filled by the callback and handed to the adapter, which keeps this same list
                // object.
                final List<shipingfm> lie_lists = new ArrayList<shipingfm>();
                try {
                    OkHttpClientManager.getAsyn(Contants.TUIJIE_SHIPING_LIEBIAO +
                            "pageNo=" + pages + "&showLine=20&recommend=1&type=" + iphone8, new OkHttpClientManager.ResultCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(Object response) {
                            try {
                                System.out.println("科比退役？？？？？？？？？？？？？？？？");
                                // A missing key in any entry throws, and the catch below then
                                // skips installing the adapter, so one bad entry leaves the whole
                                // list empty.
                                String lists = new JSONObject(response_list_shiping.toString()).getString("list");
                                System.out.println("99list==:" + lists);
                                JSONArray jsonArrays = new JSONArray(lists);
                                for (int i = 0; i < jsonArrays.length(); i++) {
                                    JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
                                    System.out.println("99长度==" + jsonArrays.length());
                                    shipingfm spf = new shipingfm();
                                    spf.setPic(jsonObject.getString("pic"));
                                    spf.setGoumai(jsonObject.getString("yn_buy"));
                                    spf.setShiping(jsonObject.getString("work"));
                                    spf.setBiaoti(jsonObject.getString("name"));
                                    spf.setName(jsonObject.getString("nick_name"));
                                    spf.setId(jsonObject.getString("id"));
                                    spf.setEid(jsonObject.getString("expertid"));
                                    spf.setShijian(jsonObject.getString("add_datetime"));
                                    // Display strings are built here, so the adapter only copies
                                    // them: play_number 12 becomes 12次观看, and money 9.9 becomes
                                    // ￥9.9.
                                    spf.setGuankanshu(jsonObject.getString("play_number") + "次观看");
                                    spf.setMoney("￥" + jsonObject.getString("money"));
                                    System.out.println("标题:" + jsonObject.getString("name"));
                                    lie_lists.add(spf);
                                }

                                // A new adapter and listener replace any earlier ones on the list.
                                myAdapter = new MyAdapter(getContext(), lie_lists);
                                list_shiping_fm9.setAdapter(myAdapter);
                                list_shiping_fm9.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        // Reads the id and media label back from the tapped row's
                                        // own views, which getView filled from this position's
                                        // item. The label is 视频 or FM as set in getView, and it is
                                        // passed as extra fms alongside extra id to
                                        // Goumaizhuanlan.
                                        TextView spIdView = (TextView) view.findViewById(R.id.list_sp_id);
                                        value = spIdView.getText().toString();
                                        TextView fm_sp = (TextView) view.findViewById(R.id.sp_or_fm);
                                        mediaType =fm_sp.getText().toString();
                                        System.out.println("9999"+mediaType);
                                        // iphone is read at tap time, so a login made after the
                                        // list loaded is honoured once onResume has re-read it.
                                        if (iphone != null) {
                                            Intent intent = new Intent();
                                            intent.putExtra("id", value);
                                            intent.putExtra("fms",mediaType);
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

    //  onResume时开启自动轮播图片
    @Override
    public void onResume() {
        // Looks up the same two keys in the same order as onCreateView, with null as the last
        // default. A login completed on another screen takes effect here before the next tap.
        iphone = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE).getString("iphone", getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE).getString("Three_numbers", null));//登录后回到此页时重新读取用户id
        // Uses mSliderLayout from init; onResume runs after onCreateView, so the field is set by
        // then.
        mSliderLayout.startAutoCycle();
        super.onResume();
    }

    //  当我们的activity执行onPause的时候停止自动轮播图片
    @Override
    public void onPause() {
        mSliderLayout.stopAutoCycle();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    //当我们的应用销毁时停止线程的运行；
    @Override
    public void onDestroy() {
        // Stops cycling here as well as in onPause, so the slider is stopped on destroy whatever
        // state it was left in.
        mSliderLayout.stopAutoCycle();
        isContinue = false;
        if (myThread != null && myThread.isAlive()) {
            myThread.interrupt();
        }
        super.onDestroy();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch unconsumed, so the view's normal handling continues.
        return false;
    }

    /**
     * Backs list_shiping_fm9 with the shipingfm items built by loadList. getView reuses row views
     * through a ViewHolder stored as each row's tag.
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
            // The list is held by reference, not copied, so the count follows whatever that list
            // holds when the ListView asks.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the id, so ids carry no meaning beyond the current order.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row already has its holder in the tag, so the findViewById lookups happen
            // once per row view rather than once per bind.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                // Inflated with no parent, so the layout_ attributes on the item's root in XML are
                // not applied.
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
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            shipingfm spfm = list.get(position);
            String mImageUri = spfm.getPic();
            // Every field is rewritten on each call, including the image, so a recycled row shows
            // only the current item's data.
            ImageLoader.getInstance().displayImage(mImageUri, viewHolder.sp_pic);
            String shipingfm = spfm.getShiping();
            // Only a work value of exactly 1 shows 视频; any other value, including null, shows FM.
            // loadList's row-click handler reads this text back as the media type.
            if ("1".equals(shipingfm)) {
                viewHolder.sp_shiping.setText("视频");
            } else {
                viewHolder.sp_shiping.setText("FM");
            }
            viewHolder.sp_biaoti.setText(spfm.getBiaoti());
            viewHolder.sp_name.setText(spfm.getName());
            // sp_id and sp_eid hold ids for later reading; loadList's click handler reads
            // list_sp_id from the tapped row.
            viewHolder.sp_id.setText(spfm.getId());
            viewHolder.sp_eid.setText(spfm.getEid());
            viewHolder.sp_qishu.setText(spfm.getQishu());
            viewHolder.sp_shijian.setText(spfm.getShijian());
            viewHolder.sp_gkcishu.setText(spfm.getGuankanshu());
            viewHolder.sp_money.setText(spfm.getMoney());
            return convertView;
        }

        /**
         * Caches the ten views of one row so that getView skips the lookups when the row is
         * reused.
         */
        class ViewHolder {
            public ImageView sp_pic;
            public TextView sp_shiping;
            public TextView sp_biaoti, sp_name, sp_qishu, sp_shijian, sp_gkcishu, sp_money, sp_id, sp_eid;
        }
    }
}
