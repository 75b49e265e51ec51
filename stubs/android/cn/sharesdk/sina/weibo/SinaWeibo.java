package cn.sharesdk.sina.weibo;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's Weibo platform, with a local stand-in identity. */
public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    public SinaWeibo(Context context) {
        super(context, "wb_10003", "wb_union_10003", "微博用户", "m");
    }

    @Override
    public String getName() {
        return NAME;
    }
}
