/*
 * Lays the grid out six cells to a row, with 8 dp of vertical padding per cell.
 */
package lmx.jiahexueyuan.com.Activity.Index.classic.land;

import java.util.ArrayList;

import lmx.jiahexueyuan.com.Activity.Index.classic.PlatformPage;
import lmx.jiahexueyuan.com.Activity.Index.classic.PlatformPageAdapter;

/** 横屏九宫格：一行六格，格子矮一些 */
public class PlatformPageAdapterLand extends PlatformPageAdapter {

	public PlatformPageAdapterLand(PlatformPage page, ArrayList<Object> cells) {
		super(page, cells);
	}

	protected int getColumns() {
		return 6;
	}

	protected int getCellPadding() {
		// Converts 8 dp to pixels: at density 2.0 this gives 16 px, and the int cast drops any
		// fraction.
		return (int) (8 * page.getContext().getResources().getDisplayMetrics().density);
	}

}
