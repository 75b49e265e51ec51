/*
 * Builds a dialog anchored to the bottom of the screen, with a grid of three share platforms (QQ,
 * WeChat, Weibo) and a cancel row beneath. The subclass's adapter supplies the column count and
 * the cell views. Tapping a cell dismisses the dialog and passes the platform to
 * OnekeyShareThemeImpl.share(). If an orientation was requested, the activity is locked to it
 * while the dialog is open and restored on dismiss.
 */
package lmx.jiahexueyuan.com.Activity.Index.classic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/** 平台九宫格：底部弹出的对话框，每格一个平台，点选即分享 */
public abstract class PlatformPage {

	private final OnekeyShareThemeImpl impl;
	/**
	 * Stays unspecified unless a request method is called before onCreate(); lockOrientation()
	 * applies it there.
	 */
	private int orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
	/**
	 * Created in onCreate(); the cancel row and performCellClick() both dismiss it, so neither may
	 * run before onCreate().
	 */
	private Dialog dialog;

	public PlatformPage(OnekeyShareThemeImpl impl) {
		this.impl = impl;
	}

	public Context getContext() {
		return impl.getContext();
	}

	public void requestLandscapeOrientation() {
		orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	}

	public void requestPortraitOrientation() {
		orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	}

	public void onCreate() {
		Context context = getContext();
		ArrayList<Object> cells = new ArrayList<Object>();
		cells.add(ShareSDK.getPlatform(context, QQ.NAME));
		cells.add(ShareSDK.getPlatform(context, Wechat.NAME));
		cells.add(ShareSDK.getPlatform(context, SinaWeibo.NAME));
		PlatformPageAdapter adapter = newAdapter(cells);

		LinearLayout page = new LinearLayout(context);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setBackgroundColor(Color.WHITE);
		int columns = adapter.getColumns();
		LinearLayout row = null;
		// Starts a new horizontal row whenever the index is a multiple of the column count; 3
		// cells with 3 columns make one row.
		for (int i = 0; i < adapter.getCount(); i++) {
			if (i % columns == 0) {
				row = new LinearLayout(context);
				row.setOrientation(LinearLayout.HORIZONTAL);
				page.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			// Width 0 with weight 1 gives every cell an equal share of the row.
			row.addView(adapter.getView(i, null, row), new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		// Pads the last row with empty weighted views so its cells keep the width they have in
		// full rows: 3 cells with 6 columns add 3 spacers, and 3 cells with 3 columns add none.
		for (int i = adapter.getCount(); i % columns != 0; i++) {
			row.addView(new View(context), new LinearLayout.LayoutParams(0, 0, 1));
		}

		TextView cancel = new TextView(context);
		cancel.setText("取消");
		cancel.setGravity(Gravity.CENTER);
		cancel.setPadding(0, 30, 0, 30);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		page.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(page);
		Window window = dialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Must follow the dialog's creation because the restore step sets a dismiss listener on
		// it.
		lockOrientation();
		dialog.show();
	}

	/** 九宫格显示期间按要求的方向锁定屏幕，关闭后恢复 */
	private void lockOrientation() {
		if (!(getContext() instanceof Activity) || orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
			return;
		}
		final Activity activity = (Activity) getContext();
		// Saved so the dismiss listener can restore the activity's earlier orientation.
		final int previous = activity.getRequestedOrientation();
		activity.setRequestedOrientation(orientation);
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				activity.setRequestedOrientation(previous);
			}
		});
	}

	/** 点选一格：关闭九宫格，分享到该平台 */
	public void performCellClick(Object cell) {
		dialog.dismiss();
		// A cell that is not a Platform only closes the dialog.
		if (cell instanceof Platform) {
			impl.share((Platform) cell);
		}
	}

	protected abstract PlatformPageAdapter newAdapter(ArrayList<Object> cells);

}
