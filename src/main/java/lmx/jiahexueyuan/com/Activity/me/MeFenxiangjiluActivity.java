/*
 * Shows the signed-in user's profile and a five-column list of the members they brought in, and
 * lets them share an invite or open related screens. onCreate reads the user id from preferences,
 * binds the views in init, then calls loadUserInfo. When its callback runs, it stores the member
 * flag, nickname and member count, then calls loadTeamList, which uses that count as its page
 * size. huiyuan and fenxiang_nicheng, filled by that callback, later drive the click branches and
 * the share text.
 */
package lmx.jiahexueyuan.com.Activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.Activity.Index.classic.OnekeyShare;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieGengduoxuexituanActivity;
import lmx.jiahexueyuan.com.Contants;
import lmx.jiahexueyuan.com.GetPostUtil;
import lmx.jiahexueyuan.com.OkHttpClientManager;
import lmx.jiahexueyuan.com.R;
import lmx.jiahexueyuan.com.RoundImageView;
import lmx.jiahexueyuan.com.object.tuanyuan;

import org.json.JSONArray;
import org.json.JSONObject;

public class MeFenxiangjiluActivity extends AppCompatActivity implements View.OnClickListener {
	// 显示头像,昵称,简介,招募团员
	RoundImageView me_wdxxt_yh_touxiang;
	TextView me_wdxxt_yh_name, me_wdxxt_yh_jianjie, me_wdxxt_wdty, me_wdxxt_yh_zmty, me_wdxxt_tv_wjrdt;
	LinearLayout me_wdxxt_lin_wjrdt;
	ImageView wdxxt_pic;
	ListView me_wdxxt_wdtuanyuan_list;
	// 接口返回数据及用户信息
	String response_qq,response_wdxxt_tuyuan,response_wdxxt_grxx,huiyuan,iphone,fenxiang_nicheng,number;
	MyAdapters myAdapters;
	int shu = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.me_fenxiangjilu);
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		// 登录获得个人ID
		SharedPreferences sharedPreferences = getSharedPreferences("info", MODE_PRIVATE);
		// The fallback is the field's current value, which is still null here, so iphone is null
		// when no login id was saved.
		iphone = sharedPreferences.getString("iphone", iphone);
		System.out.println("个人id==" + iphone);
		// qq登录获得的第三方账号
		if(iphone==null){
			// 获取SharedPreferences对象
			sharedPreferences = getSharedPreferences("ThreeAccount_numbers", MODE_PRIVATE);
			// response_qq is given no value in this class, so if this key is also missing, iphone
			// stays null and both requests below send uid=null.
			iphone = sharedPreferences.getString("Three_numbers", response_qq);
			System.out.println("您获得的第三方账号是qqqq：" + iphone);
		}
		// Views must be bound before loadUserInfo starts, since its callback writes into them.
		init();
		// 个人信息
		loadUserInfo();
	}
	private void init() {
		me_wdxxt_yh_touxiang = (RoundImageView) findViewById(R.id.me_wdxxt_yh_touxiang);
		me_wdxxt_yh_name = (TextView) findViewById(R.id.me_wdxxt_yh_name);
		me_wdxxt_yh_jianjie = (TextView) findViewById(R.id.me_wdxxt_yh_jianjie);
		me_wdxxt_yh_zmty = (TextView) findViewById(R.id.me_wdxxt_yh_zmty);
		me_wdxxt_yh_zmty.setOnClickListener(this);
		me_wdxxt_lin_wjrdt = (LinearLayout) findViewById(R.id.me_wdxxt_lin_wjrdt);
		me_wdxxt_tv_wjrdt = (TextView) findViewById(R.id.me_wdxxt_tv_wjrdt);
		me_wdxxt_wdty = (TextView) findViewById(R.id.me_wdxxt_wdty);
		wdxxt_pic=(ImageView)findViewById(R.id.wdxxt_pic);
		wdxxt_pic.setOnClickListener(this);
		me_wdxxt_wdtuanyuan_list=(ListView)findViewById(R.id.me_wdxxt_wdtuanyuan_list);
		me_wdxxt_lin_wjrdt.setOnClickListener(this);
		me_wdxxt_tv_wjrdt.setOnClickListener(this);
	}
	private void loadUserInfo() {
		new Thread() {
			@Override
			public void run() {
				// A blocking POST on the worker thread; the callback below parses this stored
				// body, not its own response argument.
				response_wdxxt_grxx = GetPostUtil.sendPost(Contants.ME_WDXXT_GRXX,"&uid=" + iphone);
				System.out.println("请求的数据77:" + response_wdxxt_grxx);
				try {
					// The same URL is fetched asynchronously, and its callback serves as the point
					// where the stored response is parsed and shown; onError is empty, so on
					// failure the screen keeps its layout defaults.
					OkHttpClientManager.getAsyn(Contants.ME_WDXXT_GRXX + "&uid=" + iphone, new OkHttpClientManager.ResultCallback() {
						@Override
						public void onError(Request request, Exception e) {
						}
						@Override
						public void onResponse(Object response) {
							try {
								System.out.println("科比退役？？？？？？？？？？？？？？？");
								JSONObject j1 = new JSONObject(response_wdxxt_grxx.toString());
								String mImageUri = j1.getString("pic");
								ImageLoader.getInstance().displayImage(mImageUri,me_wdxxt_yh_touxiang);
								me_wdxxt_yh_name.setText(j1.getString("nick_name"));
								System.out.println("昵称："+j1.getString("mname").toString().length());
								fenxiang_nicheng=j1.getString("nick_name").toString();
								// The server sends the literal text "null" for a missing intro,
								// which is replaced by a placeholder.
								if(j1.getString("msg").toString().equals("null")){
									me_wdxxt_yh_jianjie.setText("暂无简介");
								}else{
									me_wdxxt_yh_jianjie.setText(j1.getString("msg").toString());
								}
								huiyuan=j1.getString("yn_member").toString();
								// 设置团员小传
								wdxxt_pic.setImageResource(R.mipmap.cjxxt);
								// yn_colony "0" labels the button as joining a group, any other
								// value as recruiting, while the click handler itself branches on
								// yn_member.
								if(j1.getString("yn_colony").toString().equals("0")){
									me_wdxxt_yh_zmty.setText("申请加团");
								}else{
									me_wdxxt_yh_zmty.setText("招募团员");
								}
								// 是否是正式会员,据此切换图片
								if(j1.getString("yn_member").toString().equals("0")){
									wdxxt_pic.setImageResource(R.mipmap.cjxxt);
								}else{
									wdxxt_pic.setImageResource(R.mipmap.zmty);
								}
								// number must be set before loadTeamList runs, because that
								// request sends it as showLine so every member arrives on page 1;
								// for example, spread_number 12 asks for 12 rows.
								number=j1.getString("spread_number");
								// 加载团员列表
								loadTeamList();
								me_wdxxt_wdty.setText("我的团员"+" ("+j1.getString("spread_number")+")");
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
	private void loadTeamList() {
		new Thread() {
			@Override
			public void run() {
				// A blocking POST for page 1 sized by the member count; as with the profile, the
				// async callback parses this stored string.
				response_wdxxt_tuyuan = GetPostUtil.sendPost(Contants.ME_WDXXT_TUANYUAN,"&uid=" + iphone + "&pageNo=1&showLine=" + number);
				System.out.println("请求的数据66:" + response_wdxxt_tuyuan);
				List<tuanyuan> lie_lists=new ArrayList<tuanyuan>();
				try {
					OkHttpClientManager.getAsyn(Contants.ME_WDXXT_TUANYUAN + "&uid=" + iphone + "&pageNo=1&showLine=" + number, new OkHttpClientManager.ResultCallback() {
						@Override
						public void onError(Request request, Exception e) {
						}
						@Override
						public void onResponse(Object response) {
							try {
								System.out.println("科比退役？？？？？？？？？？？？？？？");
								JSONObject j2 = new JSONObject(response_wdxxt_tuyuan.toString());
								String lists=j2.getString("list");
								System.out.println("list==s:"+lists);
								JSONArray jsonArrays = new JSONArray(lists);
								// Each array element is one row with up to five member slots,
								// account1 to account5; a slot whose value is the text "null"
								// leaves that column's fields in the tuanyuan unset.
								for(int j=0;j<jsonArrays.length();j++){
									JSONObject jsonObject = (JSONObject)jsonArrays.get(j);
									System.out.println("长度=="+jsonArrays.length());
									System.out.println("2222=="+jsonObject.getString("account1"));
									tuanyuan ty=new tuanyuan();
									// A filled slot is itself a JSON object string, so it is
									// parsed again to pull out pic, uid and nick_name.
									if(!jsonObject.getString("account1").toString().equals("null")){
										String lmx1=jsonObject.getString("account1");
										JSONObject js1=new JSONObject(lmx1.toString());
										System.out.println("qqqqqqq1=="+js1.getString("pic"));
										ty.setPic(js1.getString("pic"));
										ty.setId(js1.getString("uid"));
										ty.setName(js1.getString("nick_name"));
									}
									if(!jsonObject.getString("account2").toString().equals("null")){
										String lmx1=jsonObject.getString("account2");
										JSONObject js1=new JSONObject(lmx1.toString());
										System.out.println("qqqqqqq2=="+js1.getString("pic"));
										ty.setPic2(js1.getString("pic"));
										ty.setId2(js1.getString("uid"));
										ty.setName2(js1.getString("nick_name"));
									}
									if(!jsonObject.getString("account3").toString().equals("null")){
										String lmx1=jsonObject.getString("account3");
										JSONObject js1=new JSONObject(lmx1.toString());
										System.out.println("qqqqqqq3=="+js1.getString("pic"));
										ty.setPic3(js1.getString("pic"));
										ty.setId3(js1.getString("uid"));
										ty.setName3(js1.getString("nick_name"));
									}
									if(!jsonObject.getString("account4").toString().equals("null")){
										String lmx1=jsonObject.getString("account4");
										JSONObject js1=new JSONObject(lmx1.toString());
										System.out.println("qqqqqqq4=="+js1.getString("pic"));
										ty.setPic4(js1.getString("pic"));
										ty.setId4(js1.getString("uid"));
										ty.setName4(js1.getString("nick_name"));
									}
									if(!jsonObject.getString("account5").toString().equals("null")){
										String lmx1=jsonObject.getString("account5");
										JSONObject js1=new JSONObject(lmx1.toString());
										System.out.println("qqqqqqq=="+js1.getString("pic"));
										ty.setPic5(js1.getString("pic"));
										ty.setId5(js1.getString("uid"));
										ty.setName5(js1.getString("nick_name"));
									}
									lie_lists.add(ty);

								}
								System.out.println("王小明");
								// A new adapter is built from the whole list each time the
								// callback runs; an empty list array leaves the ListView empty.
								myAdapters=new MyAdapters(MeFenxiangjiluActivity.this,lie_lists);
								me_wdxxt_wdtuanyuan_list.setAdapter(myAdapters);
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
	 * 返回
	 */
	public void back(View view){
		finish();
	}
	@Override
	public void onClick(View v) {
		// 招募团员等点击:正式会员则分享,否则跳转
		startActivity(v);
	}
	/**
	 * Routes clicks by view id. The recruit button and the picture start a share for members, and
	 * otherwise open the join-group screen or the MeXxttxxtActivity screen. Both joined-group
	 * views open MeXuexituanActivity. huiyuan is null until the profile callback runs, so the two
	 * member-dependent clicks are ignored until then.
	 */
	private void startActivity(View v) {
		switch (v.getId()){
			// 分享
			case R.id.me_wdxxt_yh_zmty:
				if(huiyuan==null) break;
				if(huiyuan.equals("0")){
					Intent it_wdxxt = new Intent(MeFenxiangjiluActivity.this, TuijieGengduoxuexituanActivity.class);
					startActivity(it_wdxxt);
				}else{
					showShare();
				}
				break;
			case R.id.me_wdxxt_lin_wjrdt:
				Intent it_wjrdt = new Intent(MeFenxiangjiluActivity.this, MeXuexituanActivity.class);
				startActivity(it_wjrdt);
				break;
			case R.id.me_wdxxt_tv_wjrdt:
				Intent it_wjrdt2 = new Intent(MeFenxiangjiluActivity.this, MeXuexituanActivity.class);
				startActivity(it_wjrdt2);
				break;
			// 点击团员小传
			case R.id.wdxxt_pic:
				if(huiyuan==null) break;
				if(huiyuan.equals("0")){
					Intent it_grxx = new Intent(MeFenxiangjiluActivity.this, MeXxttxxtActivity.class);
					startActivity(it_grxx);
				}else{
					showShare();
				}
				break;
		}
	}
	private void showShare() {
		// The invite link carries the user's id. showShare is only reached once huiyuan is set,
		// and the callback sets fenxiang_nicheng before huiyuan, so the nickname in the text is
		// already filled.
		String shareUrl = "http://m.learning.example/r/otherCenter.html?uid=" + iphone;
		System.out.println("===================000=="+shareUrl);
		// ShareSDK is initialised on every share, before the dialog is built.
		ShareSDK.initSDK(this);
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 标题
		oks.setTitle("乐学学习团");
		// 标题链接
		oks.setTitleUrl(shareUrl);
		// 分享文本
		oks.setText(fenxiang_nicheng + "邀请你加入情感学习团，与我一起探索更宽广的幸福之路");
		// 图片的网络路径
		oks.setImageUrl("http://www.share-images.example/img/down1.1.png?v=1");
		// 分享链接
		oks.setUrl(shareUrl);
		// 分享此内容的网站名称
		oks.setSite(getString(R.string.app_name));
		// 启动分享GUI
		oks.show(MeFenxiangjiluActivity.this);
	}

	/**
	 * Adapter over rows of up to five members; one item_wdty row shows five avatar, id and name
	 * cells, all filled from a single tuanyuan.
	 */
	public class MyAdapters extends BaseAdapter {
		private List<tuanyuan> list;
		private Context context;
		public MyAdapters(Context context, List<tuanyuan> list) {
			this.list = list;
			this.context = context;
		}
		public int getCount() {
			return list.size();
		}

		public Object getItem(int position) {
			return list.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// New rows are inflated once and tagged with a ViewHolder, so the fifteen findViewById
			// lookups run only the first time a row view is created.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_wdty, null);
				System.out.println("科比");
				viewHolder.ty_pic1 = (RoundImageView)convertView.findViewById(R.id.ty_pic1);
				viewHolder.ty_id1 = (TextView)convertView.findViewById(R.id.tuanyuan_id1);
				viewHolder.ty_name1 = (TextView)convertView.findViewById(R.id.tuanyuan_name1);
				viewHolder.ty_pic2 = (RoundImageView)convertView.findViewById(R.id.ty_pic2);
				viewHolder.ty_id2 = (TextView)convertView.findViewById(R.id.tuanyuan_id2);
				viewHolder.ty_name2 = (TextView)convertView.findViewById(R.id.tuanyuan_name2);
				viewHolder.ty_pic3 = (RoundImageView)convertView.findViewById(R.id.ty_pic3);
				viewHolder.ty_id3 = (TextView)convertView.findViewById(R.id.tuanyuan_id3);
				viewHolder.ty_name3 = (TextView)convertView.findViewById(R.id.tuanyuan_name3);
				viewHolder.ty_pic4 = (RoundImageView)convertView.findViewById(R.id.ty_pic4);
				viewHolder.ty_id4 = (TextView)convertView.findViewById(R.id.tuanyuan_id4);
				viewHolder.ty_name4 = (TextView)convertView.findViewById(R.id.tuanyuan_name4);
				viewHolder.ty_pic5 = (RoundImageView)convertView.findViewById(R.id.ty_pic5);
				viewHolder.ty_id5 = (TextView)convertView.findViewById(R.id.tuanyuan_id5);
				viewHolder.ty_name5 = (TextView)convertView.findViewById(R.id.tuanyuan_name5);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// All five cells are rebound on every call, empty slots included, so a recycled row
			// shows whatever this tuanyuan holds for each slot rather than a previous row's
			// members.
			tuanyuan tys = list.get(position);
			String mImageUri=tys.getPic();
			ImageLoader.getInstance().displayImage(mImageUri, viewHolder.ty_pic1);
			System.out.println("qwa=="+tys.getPic());
			viewHolder.ty_id1.setText(tys.getId());
			viewHolder.ty_name1.setText(tys.getName());
			String mImageUri2=tys.getPic2();
			ImageLoader.getInstance().displayImage(mImageUri2, viewHolder.ty_pic2);
			viewHolder.ty_id2.setText(tys.getId2());
			viewHolder.ty_name2.setText(tys.getName2());
			String mImageUri3=tys.getPic3();
			ImageLoader.getInstance().displayImage(mImageUri3, viewHolder.ty_pic3);
			viewHolder.ty_id3.setText(tys.getId3());
			viewHolder.ty_name3.setText(tys.getName3());
			String mImageUri4=tys.getPic4();
			ImageLoader.getInstance().displayImage(mImageUri4, viewHolder.ty_pic4);
			viewHolder.ty_id4.setText(tys.getId4());
			viewHolder.ty_name4.setText(tys.getName4());
			String mImageUri5=tys.getPic5();
			ImageLoader.getInstance().displayImage(mImageUri5, viewHolder.ty_pic5);
			viewHolder.ty_id5.setText(tys.getId5());
			viewHolder.ty_name5.setText(tys.getName5());
			return convertView;
		}
		/**
		 * Holds the fifteen views of one row: five groups of picture, id and name, indexed in the
		 * same order as account1 to account5.
		 */
		class ViewHolder {
			public RoundImageView ty_pic1;
			public TextView ty_id1;
			public TextView ty_name1;
			public RoundImageView ty_pic2;
			public TextView ty_id2;
			public TextView ty_name2;
			public RoundImageView ty_pic3;
			public TextView ty_id3;
			public TextView ty_name3;
			public RoundImageView ty_pic4;
			public TextView ty_id4;
			public TextView ty_name4;
			public RoundImageView ty_pic5;
			public TextView ty_id5;
			public TextView ty_name5;
		}
	}
}
