package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

/** Stand-in for ShareSDK's QQ platform, with a local stand-in identity. */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context, "qq_10001", "qq_union_10001", "QQ用户", "m");
    }

    @Override
    public String getName() {
        return NAME;
    }
}
