/*
 * Lays the grid out three cells to a row, with 16 dp of vertical padding per cell.
 */
package lmx.jiahexueyuan.com.Activity.Index.classic.port;

import java.util.ArrayList;

import lmx.jiahexueyuan.com.Activity.Index.classic.PlatformPage;
import lmx.jiahexueyuan.com.Activity.Index.classic.PlatformPageAdapter;

/** 竖屏九宫格：一行三格 */
public class PlatformPageAdapterPort extends PlatformPageAdapter {

	public PlatformPageAdapterPort(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells);
	}

	protected int getColumns() {
		return 3;
	}

	protected int getCellPadding() {
		// At density 3.0 this gives 48 px; the cast truncates any fraction.
		return (int) (16 * page.getContext().getResources().getDisplayMetrics().density);
	}

}
