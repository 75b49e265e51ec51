/*
 * Declares a single onShare hook that receives a platform and its share parameters so an
 * implementer can adjust them.
 */
package lmx.jiahexueyuan.com.Activity.Index.classic;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
