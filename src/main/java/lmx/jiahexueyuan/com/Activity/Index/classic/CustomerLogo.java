/*
 * Holds the label, bitmap and click listener for one custom platform entry.
 */
package lmx.jiahexueyuan.com.Activity.Index.classic;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 自定义平台显示图标和名字用的类
 */
public class CustomerLogo{
	public String label;
	public Bitmap logo;
	public View.OnClickListener listener;
}
