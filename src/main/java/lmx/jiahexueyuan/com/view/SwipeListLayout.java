/*
 * Keeps the first child pinned to the right edge and slides the second child horizontally through
 * a ViewDragHelper, between offset 0 (closed) and minus the first child's width (open). mItemLeft
 * holds the live offset and is shared by the drag callback, setStatus and onLayout, so a re-layout
 * during a drag keeps the content where the finger left it. On release the row settles open or
 * closed by speed or by the halfway mark. The animation runs through smoothSlideViewTo and
 * computeScroll, and the listener hears of a new status once settling goes idle. Children come
 * from onFinishInflate, so a row built in code without inflation has no content to move and only
 * records its status.
 */
package lmx.jiahexueyuan.com.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row with two children: the first (actions) lies behind at the right edge, the second
 * (content) in front. Swiping the content left opens the row and shows the actions.
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status {
        Open, Close
    }

    /**
     * Created in the constructor; it decides when to capture, clamps each move, and runs the
     * settle animation.
     */
    private ViewDragHelper mDragHelper;
    private View mHiddenView;
    private View mItemView;
    /**
     * Measured width of the actions child, refreshed on every layout. It is the drag range and the
     * open offset; it is 0 before the first layout, which makes the clamp range empty.
     */
    private int mHiddenWidth;
    /**
     * Content offset from the left padding, kept within [-mHiddenWidth, 0] by the clamp and
     * updated by drags and by setStatus.
     */
    private int mItemLeft;
    /**
     * Last settled state; it is changed only through changeStatus, so the listener fires once per
     * real transition.
     */
    private Status mStatus = Status.Close;
    private OnSwipeStatusListener mListener;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        mListener = listener;
    }

    public void setStatus(Status status, boolean smooth) {
        if (mItemView == null) {
            changeStatus(status);
            return;
        }
        // Target left edge. With padding 0 and actions 120 px wide, Open gives -120 and Close
        // gives 0.
        int target = getPaddingLeft() + (status == Status.Open ? -mHiddenWidth : 0);
        // The smooth path needs a laid-out row and a true result from smoothSlideViewTo, which
        // means there is distance to cover. The status is then set later, in
        // onViewDragStateChanged. If there is no distance, the code falls through and sets the
        // status at once.
        if (smooth && getWidth() > 0 && mDragHelper.smoothSlideViewTo(mItemView, target, mItemView.getTop())) {
            if (mListener != null) {
                if (status == Status.Open) {
                    mListener.onStartOpenAnimation();
                } else {
                    mListener.onStartCloseAnimation();
                }
            }
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        // Stops any settle in progress so it cannot later move the content away from the jump
        // below.
        mDragHelper.abort();
        // Moves by the difference: from left 0 to target -120 means an offset of -120.
        mItemView.offsetLeftAndRight(target - mItemView.getLeft());
        mItemLeft = target - getPaddingLeft();
        changeStatus(status);
    }

    private void changeStatus(Status status) {
        // Repeated requests for the current status are ignored, so the listener is not called
        // twice.
        if (status != mStatus) {
            mStatus = status;
            if (mListener != null) {
                mListener.onStatusChanged(status);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHiddenView = getChildAt(0);
        // Child order is a contract: index 0 is the actions and index 1 the content, so the layout
        // must declare two children in that order.
        mItemView = getChildAt(1);
        // The content takes the touches, so the actions behind it are reached only when open.
        mItemView.setClickable(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mHiddenView == null || mItemView == null) {
            return;
        }
        mHiddenWidth = mHiddenView.getMeasuredWidth();
        int r = getWidth() - getPaddingRight();
        mHiddenView.layout(r - mHiddenWidth, mHiddenView.getTop(), r, mHiddenView.getBottom());
        // When idle, the offset is derived from the status, so an open row stays open across
        // layouts; during a drag or settle the live offset is kept so the content does not jump.
        if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            mItemLeft = mStatus == Status.Open ? -mHiddenWidth : 0;
        }
        int l = getPaddingLeft() + mItemLeft;
        mItemView.layout(l, mItemView.getTop(), l + mItemView.getMeasuredWidth(), mItemView.getBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The helper takes over the gesture only once it sees a drag on the content; taps still
        // reach the children.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        // Once a drag starts, the parent (for example a list) is told not to intercept, so a
        // slightly vertical swipe is not turned into a scroll.
        if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances the settle one frame at a time; when it ends, the helper goes idle and
        // onViewDragStateChanged updates the status.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mItemView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A non-zero range lets the helper treat horizontal motion as a drag.
            return mHiddenWidth;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int base = getPaddingLeft();
            // With padding 0 and width 120, a requested left of -200 becomes -120 and 30 becomes
            // 0.
            return Math.max(base - mHiddenWidth, Math.min(base, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            mItemLeft = left - getPaddingLeft();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Opens on a leftward fling faster than the minimum, or with no rightward fling and
            // the content past halfway. With width 120: stopped at -70 opens (below -60), -50
            // closes, and a fast rightward fling closes.
            boolean open = xvel < -mDragHelper.getMinVelocity()
                    || (xvel <= mDragHelper.getMinVelocity() && mItemLeft < -mHiddenWidth / 2);
            setStatus(open ? Status.Open : Status.Close, true);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Only the two ends change the status; a row left part-way keeps its old status. The
            // width check avoids deciding before layout, when both ends are 0.
            if (state == ViewDragHelper.STATE_IDLE && mHiddenWidth > 0) {
                if (mItemLeft <= -mHiddenWidth) {
                    changeStatus(Status.Open);
                } else if (mItemLeft >= 0) {
                    changeStatus(Status.Close);
                }
            }
        }
    }

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }
}
