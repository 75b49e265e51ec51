/*
 * Gathers share fields under fixed keys ("title", "text", "url" and so on), and show() passes them
 * with the SSO flag to OnekeyShareThemeImpl, which opens the platform grid; calling a setter twice
 * keeps the last value.
 */
package lmx.jiahexueyuan.com.Activity.Index.classic;

import android.content.Context;

import java.util.HashMap;

/** 一键分享：收集分享内容，show() 打开平台九宫格 */
public class OnekeyShare {

	private final HashMap<String, Object> params = new HashMap<String, Object>();
	private boolean disableSSO;

	/** 授权时不使用客户端（SSO） */
	public void disableSSOWhenAuthorize() {
		disableSSO = true;
	}

	public void setTitle(String title) {
		params.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		params.put("titleUrl", titleUrl);
	}

	public void setText(String text) {
		params.put("text", text);
	}

	public void setImageUrl(String imageUrl) {
		params.put("imageUrl", imageUrl);
	}

	public void setUrl(String url) {
		params.put("url", url);
	}

	public void setSite(String site) {
		params.put("site", site);
	}

	public void show(Context context) {
		// The impl copies the map, so setters called after show() do not affect a grid that is
		// already open.
		OnekeyShareThemeImpl theme = new OnekeyShareThemeImpl(params, disableSSO);
		theme.show(context);
	}

}
