package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's WeChat platform, with a local stand-in identity. */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat(Context context) {
        super(context, "wx_10002", "wx_union_10002", "微信用户", "f");
    }

    @Override
    public String getName() {
        return NAME;
    }
}
