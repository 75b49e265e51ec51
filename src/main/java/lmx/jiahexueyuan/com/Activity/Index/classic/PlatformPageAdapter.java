/*
 * Supplies one view per platform cell to PlatformPage, which calls getView() directly to build its
 * grid rows; subclasses set the column count and the vertical padding. Each view is a TextView
 * with the system share icon above a label, and a click passes the cell back to
 * PlatformPage.performCellClick().
 */
package lmx.jiahexueyuan.com.Activity.Index.classic;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

/** 九宫格的格子：平台图标和名字，点击交给 PlatformPage */
public abstract class PlatformPageAdapter extends BaseAdapter {

	protected final PlatformPage page;
	private final ArrayList<Object> cells;

	public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells) {
		this.page = page;
		this.cells = cells;
	}

	/** 每行格数 */
	protected abstract int getColumns();

	/** 格子上下留白（像素） */
	protected abstract int getCellPadding();

	public int getCount() {
		return cells.size();
	}

	public Object getItem(int position) {
		return cells.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		final Object cell = cells.get(position);
		// Builds a fresh view on every call; convertView is not reused.
		TextView view = new TextView(parent.getContext());
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, getCellPadding(), 0, getCellPadding());
		view.setCompoundDrawablesWithIntrinsicBounds(0, android.R.drawable.ic_menu_share, 0, 0);
		view.setText(getLabel(cell));
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page.performCellClick(cell);
			}
		});
		return view;
	}

	private String getLabel(Object cell) {
		// Cells must be Platform instances. The known names map to Chinese labels, e.g.
		// Wechat.NAME shows "微信"; any other name is shown as is.
		String name = ((Platform) cell).getName();
		if (Wechat.NAME.equals(name)) {
			return "微信";
		} else if (SinaWeibo.NAME.equals(name)) {
			return "微博";
		} else if (QQ.NAME.equals(name)) {
			return "QQ";
		}
		return name;
	}

}
