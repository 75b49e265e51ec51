/*
 * Holds a ViewPagerEx whose pages come from a SliderAdapter, a row of dots over the bottom centre,
 * and an optional BaseAnimationInterface. When the adapter reports a data change, its observer
 * rebuilds the dots; selecting a page repaints them. The pager's scroll-state callbacks drive the
 * animation hooks, using mCurrentPosition and mPageMoving to know which page last settled and
 * whether a scroll is under way. Auto-cycling is a self-reposting task on a main-thread handler; a
 * touch pauses it, and lifting the finger restarts it.
 */
package lmx.jiahexueyuan.com;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import lmx.jiahexueyuan.com.Adapter.SliderAdapter;
import lmx.jiahexueyuan.com.Animations.BaseAnimationInterface;
import lmx.jiahexueyuan.com.SliderTypes.BaseSliderView;
import lmx.jiahexueyuan.com.Tricks.ViewPagerEx;

/**
 * The banner slider: pages its slides through a SliderAdapter in a ViewPagerEx, shows a dot per
 * slide and, while auto-cycling, moves to the next slide every duration.
 */
public class SliderLayout extends RelativeLayout {

    public enum PresetIndicators {
        Center_Bottom
    }

    public enum Transformer {
        Default
    }

    private ViewPagerEx mViewPager;
    private SliderAdapter mSliderAdapter;
    private LinearLayout mIndicator;
    private BaseAnimationInterface mCustomAnimation;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mDuration = 4000;
    /**
     * Whether auto-cycling is on; setDuration and touch handling restart the task only while it
     * is.
     */
    private boolean mCycling;
    /**
     * Position of the page that last settled. It starts at 0 and is updated only when scrolling
     * goes idle while an animation is set.
     */
    private int mCurrentPosition;
    /**
     * True from the first non-idle scroll state until idle, so the leaving hook fires once per
     * gesture even though the state passes through dragging and settling.
     */
    private boolean mPageMoving;

    private final Runnable mCycleTask = new Runnable() {
        @Override
        public void run() {
            // With zero or one slide nothing moves, but the task still reposts itself, so cycling
            // carries on once more slides are added. The modulo wraps the last slide back to the
            // first; e.g. with 3 slides, 2 moves to 0.
            int count = mSliderAdapter.getCount();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            mHandler.postDelayed(this, mDuration);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPagerEx(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        addView(mIndicator);
        setPresetIndicator(PresetIndicators.Center_Bottom);

        mSliderAdapter = new SliderAdapter(context);
        mSliderAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                updateIndicator();
            }
        });
        mViewPager.setAdapter(mSliderAdapter);
        // The adapter also receives page-change events, besides the listener added below.
        mViewPager.addOnPageChangeListener(mSliderAdapter);
        mViewPager.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectDot(position);
                if (mCustomAnimation != null) {
                    // Selection can happen mid-scroll, so the incoming page's description is
                    // prepared here before the scroll settles.
                    mCustomAnimation.onPrepareNextItemShowInScreen(pageView(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mCustomAnimation == null) {
                    return;
                }
                if (state != ViewPagerEx.SCROLL_STATE_IDLE) {
                    if (!mPageMoving) {
                        mPageMoving = true;
                        // Hides the description of the page that last settled, once, when a scroll
                        // begins.
                        mCustomAnimation.onPrepareCurrentItemLeaveScreen(pageView(mCurrentPosition));
                    }
                } else {
                    mPageMoving = false;
                    int position = mViewPager.getCurrentItem();
                    // A scroll that springs back to the same page skips the disappear hook but
                    // still runs the appear hook again on that page.
                    if (position != mCurrentPosition) {
                        mCustomAnimation.onCurrentItemDisappear(pageView(mCurrentPosition));
                    }
                    mCurrentPosition = position;
                    mCustomAnimation.onNextItemAppear(pageView(position));
                }
            }
        });
    }

    public <T extends BaseSliderView> void addSlider(T slider) {
        mSliderAdapter.addSlider(slider);
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (presetIndicator == PresetIndicators.Center_Bottom) {
            lp.addRule(CENTER_HORIZONTAL);
            lp.addRule(ALIGN_PARENT_BOTTOM);
        }
        lp.bottomMargin = dp(6);
        mIndicator.setLayoutParams(lp);
    }

    public void setCustomAnimation(BaseAnimationInterface animation) {
        mCustomAnimation = animation;
    }

    public void setPresetTransformer(Transformer transformer) {
        if (transformer == Transformer.Default) {
            mViewPager.setPageTransformer(false, null);
        }
    }

    public void setDuration(long duration) {
        // While cycling, a new duration takes effect at once by restarting the delay; otherwise it
        // is used when cycling starts.
        mDuration = duration;
        if (mCycling) {
            startAutoCycle();
        }
    }

    public void startAutoCycle() {
        mCycling = true;
        // Removing any pending run first keeps a single scheduled task, so repeated calls restart
        // the delay instead of stacking cycles.
        mHandler.removeCallbacks(mCycleTask);
        mHandler.postDelayed(mCycleTask, mDuration);
    }

    public void stopAutoCycle() {
        mCycling = false;
        mHandler.removeCallbacks(mCycleTask);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are only observed here and are passed on unchanged. A press cancels the pending
        // advance, and a lift or cancel schedules it again after a full duration.
        if (mCycling) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                mHandler.removeCallbacks(mCycleTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mCycleTask);
                mHandler.postDelayed(mCycleTask, mDuration);
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private View pageView(int position) {
        // Pages are matched by the tag that BaseSliderView.bindEventAndShow puts on each page
        // view. A page the pager has not created yields null, and the animation hooks accept null.
        BaseSliderView slider = mSliderAdapter.getSliderView(position);
        if (slider == null) {
            return null;
        }
        for (int i = 0; i < mViewPager.getChildCount(); i++) {
            View child = mViewPager.getChildAt(i);
            if (child.getTag() == slider) {
                return child;
            }
        }
        return null;
    }

    private void updateIndicator() {
        mIndicator.removeAllViews();
        int count = mSliderAdapter.getCount();
        // With one slide or none, no dots are shown.
        if (count < 2) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(7), dp(7));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
        // The highlight is applied after rebuilding because the new dots start with no background.
        selectDot(mViewPager.getCurrentItem());
    }

    private void selectDot(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white and the others are semi-transparent white.
            circle.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mIndicator.getChildAt(i).setBackground(circle);
        }
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest pixel; e.g. 7 dp at density 1.5 is 10.5 +
        // 0.5, truncated to 11 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
