/*
 * Landscape variant of the platform grid page. onCreate requests landscape orientation before
 * running the base page's setup, and newAdapter supplies the landscape grid adapter built over the
 * given cells.
 */
package lmx.jiahexueyuan.com.Activity.Index.classic.land;

import java.util.ArrayList;

import lmx.jiahexueyuan.com.Activity.Index.classic.OnekeyShareThemeImpl;
import lmx.jiahexueyuan.com.Activity.Index.classic.PlatformPage;
import lmx.jiahexueyuan.com.Activity.Index.classic.PlatformPageAdapter;

/** 横屏九宫格界面 */
public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		requestLandscapeOrientation();
		super.onCreate();
	}

	// 创建适合横屏的九宫格样式
	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterLand(this, cells);
	}

}
