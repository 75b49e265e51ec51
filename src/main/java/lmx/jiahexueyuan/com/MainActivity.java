/*
 * Hosts the app's three bottom tabs and switches one container between their fragments. Each tab
 * click runs one transaction that clears every tab's selected state and hides every fragment
 * already created. It then either shows the chosen tab's cached fragment or, the first time,
 * creates and inserts it, so each fragment is built at most once and kept in a field for later
 * clicks. initView ends by simulating a click on the recommend tab, which makes it the screen
 * shown first.
 */
package lmx.jiahexueyuan.com;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import lmx.jiahexueyuan.com.Fragment.FragmentMyCourse;
import lmx.jiahexueyuan.com.Fragment.FragmentPersonalCenter;
import lmx.jiahexueyuan.com.Fragment.FragmentRecommend;

/**
 * 
 * Description::主界面
 *
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

	public FragmentManager manager;
	public TextView tv_tuijie,tv_kecheng,tv_grzx;//推介，课程，个人中心
	public FragmentRecommend fragmentRecommend;
	public FragmentMyCourse fragmentMyCourse;
	public FragmentPersonalCenter fragmentPersonalCenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView looks up the tab views, or findViewById returns
		// null.
		setContentView(R.layout.activity_main);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_OVERSCAN);
		ShareSDK.initSDK(MainActivity.this);// 初始化分享

		//关闭日志
	     JPushInterface.setDebugMode(false);
	    //初始化 JPush
	    JPushInterface.init(this);
		initView();
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	/**
	 * 初始化控件
	 */
	private void initView() {
		manager = getSupportFragmentManager();
		tv_tuijie = (TextView) findViewById(R.id.main_tv_tuijie);// 推介
		tv_kecheng = (TextView) findViewById(R.id.main_tv_kecheng);// 课程
		tv_grzx = (TextView) findViewById(R.id.main_tv_grzx);// 个人中心
		tv_tuijie.setOnClickListener(this);
		tv_kecheng.setOnClickListener(this);
		tv_grzx.setOnClickListener(this);
		// Runs onClick for the recommend tab, so it must follow the manager assignment and
		// listener setup above.
		tv_tuijie.performClick();
	}

	/**
	 * 底部点击条目监听
	 */
	@Override
	public void onClick(View v) {
		FragmentTransaction transaction = manager.beginTransaction();
		// Clearing all three first leaves only the clicked tab selected.
		resetAllSelector();// 重置所有按钮的状态。
		hideAllFragment(transaction);
		switch (v.getId()) {
		case R.id.main_tv_tuijie:
			tv_tuijie.setSelected(true);
			if (fragmentRecommend == null) {
				fragmentRecommend = new FragmentRecommend();
				// replace, unlike add, removes whatever fragments sit in the container; on the
				// first call from initView there are none yet.
				transaction.replace(R.id.main_frameLayout, fragmentRecommend);
			} else {
				transaction.show(fragmentRecommend);
			}
			break;
		case R.id.main_tv_kecheng:
			tv_kecheng.setSelected(true);
			if (fragmentMyCourse == null) {
				fragmentMyCourse = new FragmentMyCourse();
				transaction.add(R.id.main_frameLayout, fragmentMyCourse);
				getSupportFragmentManager().beginTransaction().addToBackStack("tag");
			} else {
				transaction.show(fragmentMyCourse);
			}
			break;
		case R.id.main_tv_grzx:
			tv_grzx.setSelected(true);
			if (fragmentPersonalCenter == null) {
				fragmentPersonalCenter = new FragmentPersonalCenter();
				transaction.add(R.id.main_frameLayout, fragmentPersonalCenter);
			} else {
				transaction.show(fragmentPersonalCenter);
			}
			break;
		}
		// Allows the commit even after the activity state was saved, at the cost of the change
		// being lost if the activity is restored.
		transaction.commitAllowingStateLoss();
	}

	/**
	 * 隐藏所有Fragment
	 * 
	 * @param transaction
	 */
	public void hideAllFragment(FragmentTransaction transaction) {
		if (fragmentRecommend != null) {
			transaction.hide(fragmentRecommend);
		}
		if (fragmentMyCourse != null) {
			transaction.hide(fragmentMyCourse);
		}
		if (fragmentPersonalCenter != null) {
			transaction.hide(fragmentPersonalCenter);
		}
	}

	/**
	 * 重置所有按钮的状态。
	 */
	public void resetAllSelector() {
		tv_tuijie.setSelected(false);
		tv_kecheng.setSelected(false);
		tv_grzx.setSelected(false);
	}
}
