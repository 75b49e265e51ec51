/*
 * Adds no behavior to ViewPager; its two constructors cover creation from code and inflation from
 * an XML layout.
 */
package lmx.jiahexueyuan.com.Tricks;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager inside SliderLayout; ViewPagerEx.OnPageChangeListener is ViewPager's listener.
 */
public class ViewPagerEx extends ViewPager {

    public ViewPagerEx(Context context) {
        super(context);
    }

    public ViewPagerEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
