package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Stand-in for wkvideoplayer's MediaController: a bar with a close and a full-screen switch. */
public class MediaController extends LinearLayout {

    public enum PageType { SHRINK, EXPAND }

    final TextView close;
    final TextView switchPage;

    MediaController(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x80000000);
        close = newButton(context, "关闭");
        switchPage = newButton(context, "");
        addView(close, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(switchPage, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        setPageType(PageType.SHRINK);
    }

    void setPageType(PageType pageType) {
        switchPage.setText(pageType == PageType.EXPAND ? "退出全屏" : "全屏");
    }

    private static TextView newButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        return button;
    }
}
