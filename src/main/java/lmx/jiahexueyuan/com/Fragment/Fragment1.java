/*
 * Builds the home screen: a banner carousel, a horizontal gallery of people fetched from the
 * server, four shortcut tiles, two "more" links and a recommended course list. onCreateView must
 * call init() first, because init reads the logged-in id into iphone, opens the thirty
 * SharedPreferences editors and finds the views that initView, initViews and loadSeries use later.
 * Each of those three loaders starts a thread that issues an OkHttpClientManager request, and its
 * callback parses JSON to fill mGallery, mBanner or the list adapter. The carousel callback then
 * hands off to handler, which builds the slides through initSlider. Every click target checks
 * iphone and opens MeLoginActivity when it is null; onResume re-reads iphone and starts the
 * carousel cycling, and onPause stops it.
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
public class Fragment1 extends Fragment implements View.OnClickListener,View.OnTouchListener{

	/**
	 * Root layout inflated in onCreateView. Every findViewById in init and in the network
	 * callbacks searches under it, so it must be set before init runs.
	 */
	private View view;
	private LinearLayout mGallery;
	private int[] mImgIds;
	private LayoutInflater mInflater;
	/**
	 * Found in init and filled by initSlider. onResume, onPause and onDestroy call it directly, so
	 * they rely on init having run.
	 */
	private SliderLayout mSliderLayout;
	/**
	 * Replaced by a new list on each carousel response and read by initSlider. It stays null until
	 * the first response, which initSlider checks.
	 */
	public List<Banner> mBanner;
	final List <mxtz> list = new ArrayList<mxtz>();
	TextView tuijie_gengduo,index_zhuangjia_gd;
	LinearLayout index_zj_lin1,index_zj_lin2,index_zj_lin3,index_zj_lin4,index_zj_lin5;
	TextView index_gz_text1,index_gz_text2,index_gz_text3,index_gz_text4,index_gz_text5;
	TextView in_zj_id1,in_zj_id2,in_zj_id3,in_zj_id4,in_zj_id5;
	TextView index_jianjie1,index_jianjie2,index_jianjie3,index_jianjie4,index_jianjie5;
	RoundImageView Roundimage_q1,Roundimage_q2,Roundimage_q3,Roundimage_q4,Roundimage_qsq;
	LinearLayout lin_wdxxq,lin_jiahehuiyuan,lin_jingpinkecheng,lin_jingpinfm;
	ListView  list_shiping_fm;
	/**
	 * Picture addresses of carousel entries 0 to 9, one field per position, so url1 holds entry 0.
	 * The slide-building loop reads them by position.
	 */
	String url1=null,url2=null,url3=null,url4=null,url5=null,url6=null,url7=null,url8=null,url9=null,url10=null;
	/**
	 * c_id of each carousel entry by position. Each value is also written to preferences through
	 * the matching surlN editor.
	 */
	String murl1=null,murl2=null,murl3=null,murl4=null,murl5=null,murl6=null,murl7=null,murl8=null,murl9=null,murl10=null;
	String ty1=null,ty2=null,ty3=null,ty4=null,ty5=null,ty6=null,ty7=null,ty8=null,ty9=null,ty10=null;
	/**
	 * c_type of each carousel entry by position, also stored through the matching typeN editor.
	 */
	String pe1=null,pe2=null,pe3=null,pe4=null,pe5=null,pe6=null,pe7=null,pe8=null,pe9=null,pe10=null;
	/**
	 * Media label of each carousel entry: "视屏" for work "1", "FM" for "0", or the unchanged value
	 * otherwise. Each is stored through the matching spfN editor.
	 */
	String sf1=null,sf2=null,sf3=null,sf4=null,sf5=null,sf6=null,sf7=null,sf8=null,sf9=null,sf10=null;
	MyAdapter myAdapter ;
	int page;
	/**
	 * Sent as pageNo in the course list request; starts at 1.
	 */
	int pages=1;
	private int maxAount = 5;
	/**
	 * sid1 to sid10 hold the uid of gallery items 0 to 9. Each is captured when its item is built
	 * and sent as the "v1" extra when that item's picture is tapped.
	 */
	String sid, sid1, sid2, sid3, sid4, sid5, sid6, sid7, sid8, sid9, sid10;
	/**
	 * Set from the tapped list row in loadSeries and passed on as the "fms" extra.
	 */
	String mediaType;
	String fmsp;
	/**
	 * Account id of the phone or third-party login. A null value means nobody is logged in, and
	 * every click handler then opens MeLoginActivity. It is set in init and read again in
	 * onResume.
	 */
	String iphone;
	/**
	 * Fixed "0", sent as cst_id in both carousel requests and as the "biaoti" extra for
	 * MoreViewScreen.
	 */
	String iphone0="0";
	/**
	 * response_Carousel_Image holds the text returned by the synchronous sendPost in initView. The
	 * carousel callback parses this string, not its own response argument.
	 */
	String response_Carousel_Image,response_horizontalScrollView,response_list_shiping;
	/**
	 * Used as the default for the third-party lookup in init. Nothing in this class assigns it, so
	 * that default is null.
	 */
	String response_qq;
	private Handler mHandler = new Handler(); //定义Handler
	String value;                       //值
	String value_types;                 //互动类型
	String value_url;                   //c_id
	public SharedPreferences sharedPreferences;
	String outnot;
	/**
	 * Each editor in this group, and in the type and spf groups below, is opened in init() on its
	 * own private preferences file named like the field (surl1 on file "surl1"). The carousel
	 * callback writes keys u1..u10, tp1..tp10 and sf1..sf10 and commits each one at once.
	 */
	public SharedPreferences.Editor surl1;//用来保存第一张轮播图的c_id
	public SharedPreferences.Editor surl2;
	public SharedPreferences.Editor surl3;
	public SharedPreferences.Editor surl4;
	public SharedPreferences.Editor surl5;
	public SharedPreferences.Editor surl6;
	public SharedPreferences.Editor surl7;
	public SharedPreferences.Editor surl8;
	public SharedPreferences.Editor surl9;
	public SharedPreferences.Editor surl10;
	public SharedPreferences.Editor type1;//用来保存轮播图的c_type
	public SharedPreferences.Editor type2;
	public SharedPreferences.Editor type3;
	public SharedPreferences.Editor type4;
	public SharedPreferences.Editor type5;
	public SharedPreferences.Editor type6;
	public SharedPreferences.Editor type7;
	public SharedPreferences.Editor type8;
	public SharedPreferences.Editor type9;
	public SharedPreferences.Editor type10;
	public SharedPreferences.Editor spf1;//用来保存轮播图是视屏还是FM
	public SharedPreferences.Editor spf2;
	public SharedPreferences.Editor spf3;
	public SharedPreferences.Editor spf4;
	public SharedPreferences.Editor spf5;
	public SharedPreferences.Editor spf6;
	public SharedPreferences.Editor spf7;
	public SharedPreferences.Editor spf8;
	public SharedPreferences.Editor spf9;
	public SharedPreferences.Editor spf10;
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		view = inflater.inflate(R.layout.activity_fragment1, container, false);
		mInflater = LayoutInflater.from(getActivity());
		// Must run before the loaders, since it sets iphone, the preference editors,
		// list_shiping_fm and mSliderLayout, all of which the loaders use.
		init();
		initData();

		// Each loader starts its own thread and returns at once, so the view is returned before
		// any data arrives. Each section fills in when its response comes back.
		initView(); //轮播图
		initViews(); //大师专栏
		loadSeries();      //精品系列课程
		return view;
	}
	// 初始化本地图片数据
	private void initData() {
		mImgIds = new int[] { R.drawable.a, R.drawable.b, R.drawable.c,
			R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g,
			R.drawable.h, R.drawable.l };
	}
	private void initViews() {
	// Looked up before the request starts, so the callback can add items to it.
	mGallery = (LinearLayout) view.findViewById(R.id.id_gallery);
		// The thread body only hands the URL and callback to OkHttpClientManager.getAsyn. The
		// parsing below runs when that callback is invoked.
		new Thread() {
			public void run() {
				try {
					// showLine=10 asks for ten entries, which matches the ten sidN fields. If more
					// come back, items after index 9 are still shown but their pictures get no
					// click handler.
					String url =Contants.TUIJIE_MINGXINGTUANZHANG + "&showLine=10";
					OkHttpClientManager.getAsyn(url, new OkHttpClientManager.ResultCallback() {
						@Override
						public void onError(Request request, Exception e) {

						}

						@Override
						public void onResponse(Object response) {
							Log.i("TAG", response+"");//显示的是具体的数据值

							try {
								// Expects a top-level JSON array. A parse error or a missing key
								// ends the loop in the catch below, and items already added stay
								// in the gallery.
								JSONArray jsonArrays = new JSONArray(response.toString());
								for (int i = 0; i < jsonArrays.length(); i++) {
									JSONObject jsonObject = (JSONObject) jsonArrays.get(i);
									// This local view shadows the fragment's view field. Inflating
									// with mGallery as parent but attachToRoot false gives the
									// item proper layout params, and addView at the end of the
									// loop attaches it.
									View view= mInflater.inflate(R.layout.activity_index_gallery_item, mGallery, false);
									RoundImageView img= (RoundImageView) view.findViewById(R.id.id_index_gallery_item_image);
									TextView txt = (TextView) view.findViewById(R.id.id_index_gallery_item_text);
									TextView id = (TextView) view.findViewById(R.id.mxt_id);
									TextView msg= (TextView) view.findViewById(R.id.mxt_msg);
									String url = jsonObject.getString("pic");
									ImageLoader.getInstance().displayImage(url, img);//解析json数据中的图像，利用ImageLoader类进行加载。
									txt.setText(jsonObject.getString("true_name"));//获得名字值，并填充
									id.setText(jsonObject.getString("uid"));
									msg.setText(jsonObject.getString("msg"));
									// For indexes 0 to 9, the uid is read back from the mxt_id
									// TextView just filled and saved in its own sidN field, which
									// the click listener reads later. Example: the third item (i =
									// 2) stores its uid in sid3, and tapping its picture sends
									// sid3 as "v1".
									if(i == 0){
									TextView ids = (TextView) view.findViewById(R.id.mxt_id);
									sid1 = ids.getText().toString();
									img.setOnClickListener(new View.OnClickListener() {

										public void onClick(View v) {
											// iphone is checked at click time, not build time, so
											// a login made after the gallery was built counts once
											// onResume has refreshed iphone.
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
									TextView ids = (TextView) view.findViewById(R.id.mxt_id);
									sid2 = ids.getText().toString();
									img.setOnClickListener(new View.OnClickListener() {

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
									TextView ids = (TextView) view.findViewById(R.id.mxt_id);
									sid3 = ids.getText().toString();
									img.setOnClickListener(new View.OnClickListener() {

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
									TextView ids = (TextView) view.findViewById(R.id.mxt_id);
									sid4 = ids.getText().toString();
									img.setOnClickListener(new View.OnClickListener() {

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
									TextView ids = (TextView) view.findViewById(R.id.mxt_id);
									sid5 = ids.getText().toString();
									img.setOnClickListener(new View.OnClickListener() {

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
									TextView ids = (TextView) view.findViewById(R.id.mxt_id);
									sid6 = ids.getText().toString();
									img.setOnClickListener(new View.OnClickListener() {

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
									TextView ids = (TextView) view.findViewById(R.id.mxt_id);
									sid7 = ids.getText().toString();
									img.setOnClickListener(new View.OnClickListener() {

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
									TextView ids = (TextView) view.findViewById(R.id.mxt_id);
									sid8 = ids.getText().toString();
									img.setOnClickListener(new View.OnClickListener() {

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
									TextView ids = (TextView) view.findViewById(R.id.mxt_id);
									sid9 = ids.getText().toString();
									img.setOnClickListener(new View.OnClickListener() {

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
									TextView ids = (TextView) view.findViewById(R.id.mxt_id);
									sid10 = ids.getText().toString();
									img.setOnClickListener(new View.OnClickListener() {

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
									// Items are appended in response order.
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
	 * Called first from onCreateView. It loads the account id, opens the thirty preference
	 * editors, and finds the views and registers the click listeners that the loaders and onClick
	 * depend on.
	 */
	public void init() {
	// The default passed is iphone itself, which is null on a fresh fragment.
	SharedPreferences sharedPreferences = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE);
	iphone = sharedPreferences.getString("iphone", iphone);
	System.out.println("个人id=="+iphone);
		// If no phone account is stored, the id falls back to the saved third-party login account.
		if(iphone==null){
			sharedPreferences = getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE);//获得保存三方登陆账号的SharedPreferences
			iphone=sharedPreferences.getString("Three_numbers", response_qq);//获得保存的三方登陆账号
			System.out.println("您获得的第三方账号是qqqq："+iphone);
		}
	// Each carousel slot and field gets its own private file. The editors are kept in fields so
	// the carousel callback can write to them without reopening the files.
	SharedPreferences sharedPreferences_u1 =
	getActivity().getSharedPreferences("surl1", Context.MODE_PRIVATE);
	surl1=sharedPreferences_u1.edit();
	SharedPreferences sharedPreferences_u2 =
	getActivity().getSharedPreferences("surl2", Context.MODE_PRIVATE);
	surl2=sharedPreferences_u2.edit();
	SharedPreferences sharedPreferences_u3 =
	getActivity().getSharedPreferences("surl3", Context.MODE_PRIVATE);
	surl3=sharedPreferences_u3.edit();
	SharedPreferences sharedPreferences_u4 =
	getActivity().getSharedPreferences("surl4", Context.MODE_PRIVATE);
	surl4=sharedPreferences_u4.edit();
	SharedPreferences sharedPreferences_u5 =
	getActivity().getSharedPreferences("surl5", Context.MODE_PRIVATE);
	surl5=sharedPreferences_u5.edit();
	SharedPreferences sharedPreferences_u6 =
	getActivity().getSharedPreferences("surl6", Context.MODE_PRIVATE);
	surl6=sharedPreferences_u6.edit();
	SharedPreferences sharedPreferences_u7 =
	getActivity().getSharedPreferences("surl7", Context.MODE_PRIVATE);
	surl7=sharedPreferences_u7.edit();
	SharedPreferences sharedPreferences_u8 =
	getActivity().getSharedPreferences("surl8", Context.MODE_PRIVATE);
	surl8=sharedPreferences_u8.edit();
	SharedPreferences sharedPreferences_u9 =
	getActivity().getSharedPreferences("surl9", Context.MODE_PRIVATE);
	surl9=sharedPreferences_u9.edit();
	SharedPreferences sharedPreferences_u10 =
	getActivity().getSharedPreferences("surl10", Context.MODE_PRIVATE);
	surl10=sharedPreferences_u10.edit();
	SharedPreferences sharedPreferences_tp1 =
	getActivity().getSharedPreferences("type1", Context.MODE_PRIVATE);
	type1=sharedPreferences_tp1.edit();
	SharedPreferences sharedPreferences_tp2 =
	getActivity().getSharedPreferences("type2", Context.MODE_PRIVATE);
	type2=sharedPreferences_tp2.edit();
	SharedPreferences sharedPreferences_tp3 =
	getActivity().getSharedPreferences("type3", Context.MODE_PRIVATE);
	type3=sharedPreferences_tp3.edit();
	SharedPreferences sharedPreferences_tp4 =
	getActivity().getSharedPreferences("type4", Context.MODE_PRIVATE);
	type4=sharedPreferences_tp4.edit();
	SharedPreferences sharedPreferences_tp5 =
	getActivity().getSharedPreferences("type5", Context.MODE_PRIVATE);
	type5=sharedPreferences_tp5.edit();
	SharedPreferences sharedPreferences_tp6 =
	getActivity().getSharedPreferences("type6", Context.MODE_PRIVATE);
	type6=sharedPreferences_tp6.edit();
	SharedPreferences sharedPreferences_tp7 =
	getActivity().getSharedPreferences("type7", Context.MODE_PRIVATE);
	type7=sharedPreferences_tp7.edit();
	SharedPreferences sharedPreferences_tp8 =
	getActivity().getSharedPreferences("type8", Context.MODE_PRIVATE);
	type8=sharedPreferences_tp8.edit();
	SharedPreferences sharedPreferences_tp9 =
	getActivity().getSharedPreferences("type9", Context.MODE_PRIVATE);
	type9=sharedPreferences_tp9.edit();
	SharedPreferences sharedPreferences_tp10 =
	getActivity().getSharedPreferences("type10", Context.MODE_PRIVATE);
	type10=sharedPreferences_tp10.edit();

	SharedPreferences sharedPreferences_sf1 =
	getActivity().getSharedPreferences("spf1", Context.MODE_PRIVATE);
	spf1=sharedPreferences_sf1.edit();
	SharedPreferences sharedPreferences_sf2 =
	getActivity().getSharedPreferences("spf2", Context.MODE_PRIVATE);
	spf2=sharedPreferences_sf2.edit();
	SharedPreferences sharedPreferences_sf3 =
	getActivity().getSharedPreferences("spf3", Context.MODE_PRIVATE);
	spf3=sharedPreferences_sf3.edit();
	SharedPreferences sharedPreferences_sf4 =
	getActivity().getSharedPreferences("spf4", Context.MODE_PRIVATE);
	spf4=sharedPreferences_sf4.edit();
	SharedPreferences sharedPreferences_sf5 =
	getActivity().getSharedPreferences("spf5", Context.MODE_PRIVATE);
	spf5=sharedPreferences_sf5.edit();
	SharedPreferences sharedPreferences_sf6 =
	getActivity().getSharedPreferences("spf6", Context.MODE_PRIVATE);
	spf6=sharedPreferences_sf6.edit();
	SharedPreferences sharedPreferences_sf7 =
	getActivity().getSharedPreferences("spf7", Context.MODE_PRIVATE);
	spf7=sharedPreferences_sf7.edit();
	SharedPreferences sharedPreferences_sf8 =
	getActivity().getSharedPreferences("spf8", Context.MODE_PRIVATE);
	spf8=sharedPreferences_sf8.edit();
	SharedPreferences sharedPreferences_sf9 =
	getActivity().getSharedPreferences("spf9", Context.MODE_PRIVATE);
	spf9=sharedPreferences_sf9.edit();
	SharedPreferences sharedPreferences_sf10 =
	getActivity().getSharedPreferences("spf10", Context.MODE_PRIVATE);
	spf10=sharedPreferences_sf10.edit();
	// Six of the views found below register this fragment as their click listener, and onClick
	// sends them to the private startActivity(View).
	list_shiping_fm = (ListView) view.findViewById(R.id.list_shiping_fm);
	tuijie_gengduo = (TextView) view.findViewById(R.id.tuijie_gengduo);
	index_zhuangjia_gd =(TextView) view.findViewById(R.id.index_zhuangjia_gd);
	index_zhuangjia_gd.setOnClickListener(this);
	tuijie_gengduo.setOnClickListener(this);
	mSliderLayout = (SliderLayout) view.findViewById(R.id.slider);
	lin_wdxxq = (LinearLayout) view.findViewById(R.id.lin_wdxxq);
	lin_wdxxq.setOnClickListener(this);
	lin_jiahehuiyuan = (LinearLayout) view.findViewById(R.id.lin_jiahehuiyuan);
	lin_jiahehuiyuan.setOnClickListener(this);
	lin_jingpinkecheng = (LinearLayout) view.findViewById(R.id.lin_jingpinkecheng);
	lin_jingpinkecheng.setOnClickListener(this);
	lin_jingpinfm = (LinearLayout) view.findViewById(R.id.lin_jingpinfm);
	lin_jingpinfm.setOnClickListener(this);
	}
		//图片轮播区开始
		private void initView() {      //carousel picture
			// Runs off the main thread because sendPost below blocks until the response text is
			// returned.
			new Thread() {
				public void run() {
					// The cst_id query value is always iphone0 ("0"), not the logged-in id. The
					// getAsyn call below requests the same URL again.
					response_Carousel_Image = GetPostUtil.sendPost(Contants.INDEX_CAROUSEL, "&cst_id=" + iphone0);
					System.out.println("请求轮播图片sss:" + response_Carousel_Image);
					System.out.println("请求轮播图片sss77:" + Contants.INDEX_CAROUSEL + "&cst_id=" + iphone0);

					try {
						// Apart from logging, the callback ignores its response argument and works
						// from response_Carousel_Image.
						OkHttpClientManager.getAsyn(Contants.INDEX_CAROUSEL + "&cst_id=" + iphone0, new OkHttpClientManager.ResultCallback() {
							@Override
							public void onError(Request request, Exception e) {
							}

							@Override
							public void onResponse(Object response) {
								Log.i("TAG", response + "");//显示的是具体的数据值
								try {
									// A body shorter than 10 characters counts as no banners and
									// hides the slider; for example "[]" (2 characters) hides it.
									// If sendPost returned null, length() throws and the outer
									// catch skips the whole update.
									if (response_Carousel_Image.length() < 10) {
										SliderLayout mSliderLayout = (SliderLayout) view.findViewById(R.id.slider);
										mSliderLayout.setVisibility(View.GONE);
									} else {
										SliderLayout mSliderLayout = (SliderLayout) view.findViewById(R.id.slider);
										mSliderLayout.setVisibility(View.VISIBLE);
									}
									final List<Banner> lists = new ArrayList<Banner>();
									// A fresh mBanner is made for each response. initSlider reads
									// it after the handler message is sent.
									mBanner = new ArrayList<Banner>();
									JSONArray jsonArray;
									try {
										// Reset before parsing, so a body that fails to parse
										// produces no slides.
										number = 0;
										jsonArray = new JSONArray(response_Carousel_Image.toString());
										System.out.println(jsonArray.length()+"ttttttttt");
										for (int i = 0; i < jsonArray.length(); i++) {
											final Banner banners = new Banner();
											JSONObject jsonObject = (JSONObject) jsonArray
												.get(i);
											// The values kept are whatever the Banner setters
											// return. outnot, value_url, value_types and fmsp all
											// take those return values.
											outnot =  banners.setPath(jsonObject.getString("pic"));                          //返回图片地址
											value_url = banners.setName(jsonObject.getString("c_id"));                         //返回c_id值
											value_types = banners.setType(jsonObject.getString("c_type"));                     //返回c_type的值
											fmsp = banners.setFs(jsonObject.getString("work"));
											// Example: work "1" becomes "视屏", "0" becomes "FM",
											// and "2" is stored unchanged. If fmsp is null, equals
											// throws, and the catch ends parsing with number
											// counting only the earlier entries.
											if(fmsp.equals("1")){
												fmsp = "视屏";
											} else if (fmsp.equals("0")){
												fmsp = "FM";
											}
											System.out.println("outnot里的内容是:" + jsonObject.getString("pic"));

											// Only indexes 0 to 9 have storage. A null picture
											// address skips the whole slot, so its url, c_id, type
											// and label fields and preferences keep their old
											// values.
											if (i == 0&& outnot!=null) {
												url1 = outnot;
												murl1 = value_url;
												surl1.putString("u1", murl1);  //保存c_id值在当前项目
												surl1.commit();              //提交到手机存储
												pe1 = value_types;
												type1.putString("tp1",pe1);
												type1.commit();
												sf1 = fmsp;
												spf1.putString("sf1",sf1);
												spf1.commit();
											}
											if (i == 1&&outnot!=null) {
												url2 = outnot;
												murl2 = value_url;
												surl2.putString("u2", murl2);
												surl2.commit();
												pe2 = value_types;
												type2.putString("tp2",pe2);
												type2.commit();
												sf2 = fmsp;
												spf2.putString("sf2",sf2);
												spf2.commit();
											}
											if (i == 2&& outnot!=null) {
												url3 = outnot;
												murl3 = value_url;
												surl3.putString("u3", murl3);
												surl3.commit();
												pe3 = value_types;
												type3.putString("tp3",pe3);
												type3.commit();
												sf3 = fmsp;
												spf3.putString("sf3",sf3);
												spf3.commit();

											}
											if (i == 3&& outnot!=null) {
												url4 = outnot;
												murl4 = value_url;
												surl4.putString("u4", murl4);
												surl4.commit();
												pe4 = value_types;
												type4.putString("tp4",pe4);
												type4.commit();
												sf4 = fmsp;
												spf4.putString("sf4",sf4);
												spf4.commit();

											}
											if (i == 4&& outnot!=null) {
												url5 = outnot;
												murl5 = value_url;
												surl5.putString("u5", murl5);
												surl5.commit();
												pe5 = value_types;
												type5.putString("tp5",pe5);
												type5.commit();
												sf5 = fmsp;
												spf5.putString("sf5",sf5);
												spf5.commit();
											}
											if (i == 5&& outnot!=null) {
												url6 = outnot;
												murl6 = value_url;
												surl6.putString("u6", murl6);
												surl6.commit();
												pe6 = value_types;
												type6.putString("tp6",pe6);
												type6.commit();
												sf6 = fmsp;
												spf6.putString("sf6",sf6);
												spf6.commit();
											}
											if (i == 6&& outnot!=null) {
												url7 = outnot;
												murl7 = value_url;
												surl7.putString("u7", murl7);
												surl7.commit();
												pe7 = value_types;
												type7.putString("tp7",pe7);
												type7.commit();
												sf7 = fmsp;
												spf7.putString("sf7",sf7);
												spf7.commit();
											}
											if (i == 7&& outnot!=null) {
												url8 = outnot;
												murl8 = value_url;
												surl8.putString("u8", murl8);
												surl8.commit();
												pe8 = value_types;
												type8.putString("tp8",pe8);
												type8.commit();
												sf8 = fmsp;
												spf8.putString("sf8",sf8);
												spf8.commit();
											}
											if (i == 8&& outnot!=null) {
												url9 = outnot;
												murl9 = value_url;
												surl9.putString("u9", murl9);
												surl9.commit();
												pe9 = value_types;
												type9.putString("tp9",pe9);
												type9.commit();
												sf9 = fmsp;
												spf9.putString("sf9",sf9);
												spf9.commit();
											}
											if (i == 9&& outnot!=null) {
												url10 = outnot;
												murl10 = value_url;
												surl10.putString("u10", murl10);
												surl10.commit();
												pe10 = value_types;
												type10.putString("tp10",pe10);
												type10.commit();
												sf10 = fmsp;
												spf10.putString("sf10",sf10);
												spf10.commit();
											}
											// This is set on every pass to the number of entries
											// parsed so far, so an entry that throws is not
											// counted. An empty or unreadable array leaves the 0
											// set before parsing.
											number = i + 1;
											lists.add(banners);
										}
									} catch (Exception e) {
										e.printStackTrace();
									}
									// Builds one slide per counted entry, at most ten. Slot j takes
									// urlN with N = j + 1, so j = 0 uses url1. Every slide gets the
									// same description.
									for (int j = 0; j < number && j < 10; j++) {
										Banner banner = new Banner();
										// When urlN is null, the Banner is still added but with no
										// image address set.
										if (j == 0&& url1 != null) {
											banner.setImgUrl(url1);   //set URL_1
											System.out.println("list里的内容是:" + url1);
										}
										if (j == 1&& url2 != null) {
											banner.setImgUrl(url2);
										}
										if (j == 2&& url3 != null) {
											banner.setImgUrl(url3);
										}
										if (j == 3&& url4 != null) {
											banner.setImgUrl(url4);
										}
										if (j == 4&& url5 != null) {
											banner.setImgUrl(url5);
										}
										if (j == 5&& url6 != null) {
											banner.setImgUrl(url6);
										}
										if (j == 6&& url7 != null) {
											banner.setImgUrl(url7);
										}
										if (j == 7&& url8 != null) {
											banner.setImgUrl(url8);
										}
										if (j == 8&& url9 != null) {
											banner.setImgUrl(url9);
										}
										if (j == 9&& url10 != null) {
											banner.setImgUrl(url10);
										}
										banner.setName("维情");
										mBanner.add(banner);  //put image into banner
									}
									// Hands off to handler, which runs initSlider on its own
									// looper. mBanner must be complete before this message is
									// sent.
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

	/**
	 * Only prints a log marker. It is called after the slider message is queued.
	 */
	private void initDate() {
	System.out.println("科比8");
	}

	/**
	 * Created with the no-argument constructor when the fragment is constructed, so messages run
	 * on that thread's looper. Only message 0 is handled, and it triggers initSlider; other what
	 * values are ignored.
	 */
	private Handler handler = new Handler() {
	// 主要接受子线程发送的数据,并用此数据配合主线程更新
	@Override
	public void handleMessage(Message msg) {
	switch (msg.what) {
	case 0:
	initSlider();  //call initSlider()
	break;

	}

	}
	};



	/**
	 * The carousel callback resets this to 0 for each response, then sets it to the count of
	 * entries parsed. The slide loop caps it at ten.
	 */
	int number=0;    //轮播图数量

	/**
	 * Appends one TextSliderView per banner to mSliderLayout without removing earlier slides. It
	 * then sets the indicator, animation, transformer and duration, even when mBanner is null.
	 */
	private void initSlider() {
        if (mBanner != null) {
            for (Banner banner : mBanner) {
                TextSliderView textSliderView = new TextSliderView(getActivity());
                textSliderView.image(banner.getImgUrl());//set image url
			System.out.println("詹姆斯===="+ banner.getImgUrl());
                textSliderView.description(banner.getName());
                textSliderView.setScaleType(BaseSliderView.ScaleType.Fit);
                mSliderLayout.addSlider(textSliderView);
            }
        }
	mSliderLayout.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
	mSliderLayout.setCustomAnimation(new DescriptionAnimation());  //set description animation
	mSliderLayout.setPresetTransformer(SliderLayout.Transformer.Default);
	mSliderLayout.setDuration(3000);                             //set amount of time of operation for single
	}

	// 图片轮播区结束
	@Override
	public void onClick(View v) {
	// All six registered views land here, and the private overload picks the target screen by view
	// id.
	startActivity(v);
	}





	/**
	 * Each listed id opens its screen only when iphone is non-null and opens MeLoginActivity
	 * otherwise; unlisted ids do nothing. Example: tapping lin_jingpinfm while logged out opens
	 * the login screen, not JingpinFmActivity.
	 */
	private void startActivity(View v) {
		switch (v.getId()) {
		case R.id.lin_wdxxq:
		if(iphone!=null){
		Intent intent = new Intent();
		intent.setClass(getActivity(), MeFenxiangjiluActivity.class);
		startActivity(intent);
		} else if (iphone==null){
		startActivity(new Intent(getContext(), MeLoginActivity.class));
		}
		break;
		case R.id.lin_jiahehuiyuan:
		if(iphone!=null){
		Intent intent1 = new Intent();
		intent1.setClass(getContext(), jiahehuiyuanActivity.class);
		startActivity(intent1);
		}else if (iphone==null){
		startActivity(new Intent(getContext(), MeLoginActivity.class));
		}
		break;
		case R.id.lin_jingpinkecheng:
			if(iphone!=null){
				Intent intent2 = new Intent();
				intent2.setClass(getActivity(), JingpinkechengActivity.class);
				startActivity(intent2);
			}else if (iphone==null){
				startActivity(new Intent(getContext(), MeLoginActivity.class));
			}
			break;
		case R.id.lin_jingpinfm:
			if(iphone!=null){
				Intent intent3 = new Intent();
				intent3.setClass(getActivity(), JingpinFmActivity.class);
				startActivity(intent3);
			}else if (iphone==null){
				startActivity(new Intent(getContext(), MeLoginActivity.class));
			}
			break;
		case R.id.index_zhuangjia_gd:
			if(iphone!=null){
				Intent intent5 = new Intent();
				intent5.setClass(getActivity(), TuijieGengduoxuexituanActivity.class);
				startActivity(intent5);
			} else if (iphone==null){
				startActivity(new Intent(getContext(), MeLoginActivity.class));
			}

			break;
		case R.id.tuijie_gengduo:
		if(iphone!=null){
		Intent intent4 = new Intent();
		// Passes the fixed "0" from iphone0 as "biaoti".
		intent4.putExtra("biaoti", iphone0);
		intent4.setClass(getActivity(),MoreViewScreen.class);
		startActivity(intent4);
		}else if (iphone==null){
		startActivity(new Intent(getContext(), MeLoginActivity.class));
		}
		break;
		default:
		break;
		}
		}



		/**
		 * Fetches one page of recommended courses, converts each entry to a shipingfm, and
		 * installs a new MyAdapter and item-click listener on list_shiping_fm.
		 */
		private void loadSeries() {
			new Thread() {
				@Override
				public void run() {
					// A new list is made per call and handed straight to the adapter, so the list
					// shows exactly this response's items.
					final  List<shipingfm> lie_lists = new ArrayList<shipingfm>();
					try {
						OkHttpClientManager
							.getAsyn(
								Contants.TUIJIE_SHIPING_LIEBIAO + "pageNo="+pages+"&showLine=20&recommend=1&type=0",
								new OkHttpClientManager.ResultCallback() {
									@Override
									public void onError(Request request, Exception e) {
									}
									@Override
									public void onResponse(Object response) {
									try {
									System.out.println("科比退役？？？？？？？？？？？？？？？？");
									// The response is a JSON object whose "list" value is read as
									// text and parsed again as an array. A missing key or a
									// non-array value throws, and the catch leaves the current
									// adapter in place.
									JSONObject json_bill = new JSONObject(response.toString());
									String lists = json_bill.getString("list");
									System.out.println("list==:" + lists);
									JSONArray jsonArrays =new JSONArray(lists);
									for (int i = 0; i < jsonArrays.length(); i++) {
										JSONObject jsonObject = (JSONObject) jsonArrays
											.get(i);
										System.out.println("长度==" + jsonArrays.length());
										final shipingfm spf = new shipingfm();
										spf.setPic(jsonObject.getString("pic"));
										spf.setGoumai(jsonObject.getString("yn_buy"));      //购买状态
										spf.setShiping(jsonObject.getString("work"));       //视频或者fm
										spf.setBiaoti(jsonObject.getString("name"));        //课程主题
										spf.setName(jsonObject.getString("nick_name"));     //发布名称
										spf.setId(jsonObject.getString("id"));              //课堂id
										spf.setEid(jsonObject.getString("expertid"));       //专家id
										spf.setShijian(jsonObject.getString("add_datetime"));  //发布时间
										// Display strings are built here: "次观看" is appended to
										// play_number and "￥" is put before money. The adapter
										// shows both as they are.
										spf.setGuankanshu(jsonObject.getString("play_number")+"次观看"); //观看次数
										spf.setMoney("￥"+jsonObject.getString("money"));     //价钱
										System.out.println("标题:"+jsonObject.getString("name"));
										lie_lists.add(spf);
										}
									// The adapter and click listener are replaced on every
									// response.
									myAdapter = new MyAdapter(getContext(), lie_lists);
									list_shiping_fm.setAdapter(myAdapter);
									list_shiping_fm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
										@Override
										public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
											// The course id and media label are read back from the
											// row's TextViews filled by MyAdapter.getView, so they
											// match the tapped item. The label is "视频" or "FM".
											TextView lmx1 = (TextView) view.findViewById(R.id.list_sp_id);//获得listview 中的课堂id子项
											value = lmx1.getText().toString();
											TextView fm_sp = (TextView) view.findViewById(R.id.sp_or_fm);
											mediaType = fm_sp.getText().toString();
											System.out.println("9999" + mediaType);
											// Only a logged-in user goes to Goumaizhuanlan with
											// the "id" and "fms" extras; everyone else goes to
											// MeLoginActivity.
											if (iphone!=null){
												Intent intent = new Intent();
												intent.putExtra("id",value );
												intent.putExtra("fms",mediaType);
												intent.setClass(getActivity(), Goumaizhuanlan.class);
												startActivity(intent);
											}else if (iphone==null){
												startActivity(new Intent(getContext(), MeLoginActivity.class));
											}

										}
									});
										}
										catch(Exception e)
										{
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
	public void onStart() {
		super.onStart();
	}
	@Override
	public void onResume() {
		// Re-reads the id on every resume. It takes "iphone" from "info" if present, otherwise
		// "Three_numbers" from "ThreeAccount_numbers", otherwise null. A login finished in another
		// screen therefore unlocks the click handlers here.
		iphone = getActivity().getSharedPreferences("info", Context.MODE_PRIVATE).getString("iphone", getActivity().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE).getString("Three_numbers", null));//登录后回到此页时重新读取用户id
		// mSliderLayout comes from init, which onCreateView runs before the fragment can resume.
		mSliderLayout.startAutoCycle();  //Slider operation is a continuous loop
		super.onResume();
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onPause() {
		mSliderLayout.stopAutoCycle(); //Stop the carousel timer
		super.onPause();

	}
	private boolean isContinue;
	private Thread myThread; //define a thread

	@Override
	public void onDestroy() {
		mSliderLayout.stopAutoCycle();
		isContinue = false;
		// Interrupts only the thread held in myThread, and only if one is set and still alive.
		if (myThread != null && myThread.isAlive()) {
		myThread.interrupt();                       //强行关闭线程
		}
		super.onDestroy();
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the touch event unconsumed, so normal handling continues.
		return false;
	}

	/**
	 * Adapter over the shipingfm list passed in, with one row per element. loadSeries creates a
	 * fresh instance and list for each response.
	 */
	public class MyAdapter extends BaseAdapter {
		private List <shipingfm> list;
		private Context context;
		public MyAdapter(Context context, List <shipingfm> list) {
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
			// The position doubles as the row id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// Rows are recycled. A new row inflates item_shiping_fm and caches its child views in
			// a ViewHolder tag; a recycled row reuses that tag. Every field is set below so a
			// reused row does not show the previous item's data.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				// Inflated without a parent view.
				convertView = LayoutInflater.from(context).inflate(R.layout.item_shiping_fm, null);
				viewHolder.sp_pic=(ImageView)convertView.findViewById(R.id.sp_pic);
				viewHolder.sp_shiping = (TextView)convertView.findViewById(R.id.sp_or_fm);
				viewHolder.sp_biaoti=(TextView)convertView.findViewById(R.id.biaoti);
				viewHolder.sp_name=(TextView)convertView.findViewById(R.id.sp_name);
				viewHolder.sp_qishu=(TextView)convertView.findViewById(R.id.sp_qishu);
				viewHolder.sp_shijian=(TextView)convertView.findViewById(R.id.sp_shijian);
				viewHolder.sp_gkcishu=(TextView)convertView.findViewById(R.id.sp_gk_cishu);
				viewHolder.sp_money=(TextView)convertView.findViewById(R.id.sp_money);
				viewHolder.sp_id=(TextView)convertView.findViewById(R.id.list_sp_id);
				viewHolder.sp_eid=(TextView)convertView.findViewById(R.id.list_sp_eid);
				convertView.setTag(viewHolder);
	}else{
		viewHolder=(ViewHolder)convertView.getTag();
	}
		shipingfm spfm=list.get(position);
		String mImageUri=spfm.getPic();
				// The image is displayed into the cached view through the shared ImageLoader
				// instance.
				ImageLoader.getInstance().displayImage(mImageUri, viewHolder.sp_pic);

		String shipingfm1=spfm.getShiping();
				System.out.println("lllllllll" + shipingfm1);
				// "1" shows "视频"; anything else, including null, shows "FM", since equals is
				// called on the literal. This text is what the item click in loadSeries passes as
				// "fms".
				if ("1".equals(shipingfm1)){
					viewHolder.sp_shiping.setText("视频");
} else{
					viewHolder.sp_shiping.setText("FM");
				}
				viewHolder.sp_biaoti.setText(spfm.getBiaoti());
				viewHolder.sp_name.setText(spfm.getName());
				// The id and eid are written into the row so the item-click listener in loadSeries
				// can read the id back from list_sp_id.
				viewHolder.sp_id.setText(spfm.getId());
				viewHolder.sp_eid.setText(spfm.getEid());
				viewHolder.sp_qishu.setText(spfm.getQishu());
				viewHolder.sp_shijian.setText(spfm.getShijian());
				viewHolder.sp_gkcishu.setText(spfm.getGuankanshu());
				viewHolder.sp_money.setText(spfm.getMoney());

				return convertView;
			}
			/**
			 * Cached child views of one row, stored as the row view's tag so getView skips
			 * repeated findViewById calls.
			 */
			class ViewHolder {
				public ImageView sp_pic;
				public TextView sp_shiping;
				public TextView sp_biaoti;
				public TextView sp_name;
				public TextView sp_eid;
				public TextView sp_id;
				public TextView sp_qishu;
				public TextView sp_shijian;
				public TextView sp_gkcishu;
				public TextView sp_money;
	}
	}
}
