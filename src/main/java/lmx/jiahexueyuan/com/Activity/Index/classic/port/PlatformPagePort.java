/*
 * Portrait variant of the platform grid page. onCreate requests portrait orientation before
 * running the base page's setup, and newAdapter supplies the portrait grid adapter built over the
 * given cells.
 */
package lmx.jiahexueyuan.com.Activity.Index.classic.port;

import java.util.ArrayList;

import lmx.jiahexueyuan.com.Activity.Index.classic.OnekeyShareThemeImpl;
import lmx.jiahexueyuan.com.Activity.Index.classic.PlatformPage;
import lmx.jiahexueyuan.com.Activity.Index.classic.PlatformPageAdapter;

/** 竖屏九宫格界面 */
public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		requestPortraitOrientation();
		super.onCreate();
	}

	// 创建适合竖屏的九宫格样式
	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterPort(this, cells);
	}

}
