/*
 * Picks the landscape or portrait platform page from the current screen orientation, then shares
 * the stored fields to whichever platform the page reports. It registers itself as that platform's
 * listener, so each outcome shows a short toast. The context comes from show(), and both
 * getContext() and the toasts use it.
 */
package lmx.jiahexueyuan.com.Activity.Index.classic;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toast;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import lmx.jiahexueyuan.com.Activity.Index.classic.land.PlatformPageLand;
import lmx.jiahexueyuan.com.Activity.Index.classic.port.PlatformPagePort;

/** 分享界面主题：按屏幕方向打开九宫格，把选中的平台分享出去并提示结果 */
public class OnekeyShareThemeImpl implements PlatformActionListener {

	private final HashMap<String, Object> shareParamsMap;
	private final boolean disableSSO;
	/**
	 * Null until show() runs; pages read it through getContext().
	 */
	private Context context;

	OnekeyShareThemeImpl(HashMap<String, Object> shareParamsMap, boolean disableSSO) {
		this.shareParamsMap = new HashMap<String, Object>(shareParamsMap);
		this.disableSSO = disableSSO;
	}

	public Context getContext() {
		return context;
	}

	void show(Context context) {
		this.context = context;
		PlatformPage page;
		// Only an explicit landscape configuration gets the landscape page; portrait and undefined
		// orientations get the portrait one.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			page = new PlatformPageLand(this);
		} else {
			page = new PlatformPagePort(this);
		}
		page.onCreate();
	}

	public void share(Platform platform) {
		platform.SSOSetting(disableSSO);
		platform.setPlatformActionListener(this);
		// A new ShareParams is built from the copied map on every share.
		platform.share(new Platform.ShareParams(shareParamsMap));
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Toast.makeText(context, "分享已取消", Toast.LENGTH_SHORT).show();
	}

}
