/*
 * Draws mDataList as a wheel in onDraw, with mCurrentSelected at the vertical centre and mMoveLen
 * as the finger's pixel offset from it. Dragging adds to mMoveLen, which rolls over into index
 * changes every half row and stays within plus or minus half a row. On release an animator eases
 * mMoveLen back to 0 while the listener receives the item already chosen. setData resets to the
 * first item without notifying; setSelected notifies.
 */
package lmx.jiahexueyuan.com.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import lmx.jiahexueyuan.com.bean.Pickers;

/**
 * A vertical wheel of texts drawn in onDraw: the middle row is the selection, dragging moves it.
 */
public class PickerScrollView extends View {
    /**
     * The view's height is split into five rows: 500 px high gives rows of 100 px.
     */
    private static final int VISIBLE_ROWS = 5;

    private List<Pickers> mDataList = new ArrayList<Pickers>();
    private int mCurrentSelected;
    /**
     * Positive values push the items down. After each move the value stays within ±row/2.
     */
    private float mMoveLen;
    /**
     * Last y seen; it is updated on every move so each delta is counted once.
     */
    private float mLastDownY;
    private Paint mPaint;
    /**
     * Kept so that a new touch can cancel a snap still running.
     */
    private ValueAnimator mSnapAnimator;
    private onSelectListener mSelectListener;

    public PickerScrollView(Context context) {
        this(context, null);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.rgb(0x33, 0x33, 0x33));
    }

    public void setOnSelectListener(onSelectListener listener) {
        mSelectListener = listener;
    }

    public void setData(List<Pickers> datas) {
        // A null list becomes empty; a non-null list is stored as is, not copied.
        mDataList = datas == null ? new ArrayList<Pickers>() : datas;
        // The selection resets to the first item and the listener is not called.
        mCurrentSelected = 0;
        mMoveLen = 0;
        invalidate();
    }

    public void setSelected(int selected) {
        // Indexes out of range are ignored silently, which includes any index on an empty list.
        if (selected < 0 || selected >= mDataList.size()) {
            return;
        }
        mCurrentSelected = selected;
        mMoveLen = 0;
        invalidate();
        performSelect();
    }

    private void performSelect() {
        if (mSelectListener != null && !mDataList.isEmpty()) {
            mSelectListener.onSelect(mDataList.get(mCurrentSelected));
        }
    }

    /**
     * This is 0 before layout, and onDraw then returns early.
     */
    private float rowHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        if (row <= 0) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Text shrinks from half a row at the centre to 60% of that: a 100 px row gives sizes from
        // 50 down to 30.
        float maxSize = row * 0.5f;
        float minSize = maxSize * 0.6f;
        for (int i = 0; i < mDataList.size(); i++) {
            // With row 100, selected 3 and mMoveLen 20, item 4 sits 120 below the centre and item
            // 2 sits 80 above.
            float offset = (i - mCurrentSelected) * row + mMoveLen;
            // Skips items more than a row beyond the edge: with height 500 (centerY 250), anything
            // past ±350.
            if (Math.abs(offset) > centerY + row) {
                continue;
            }
            // Scale goes from 1 at the centre to 0 at the edge. Offset 120 gives 0.52, so size
            // 30+20×0.52 = 40.4 and alpha (int)(90+165×0.52) = 175.
            float scale = Math.max(0f, 1f - Math.abs(offset) / centerY);
            mPaint.setTextSize(minSize + (maxSize - minSize) * scale);
            mPaint.setAlpha((int) (90 + 165 * scale));
            Paint.FontMetrics fm = mPaint.getFontMetrics();
            // Moves the baseline so that the middle of the glyphs, not their baseline, lands on
            // the row's centre.
            float baseline = centerY + offset - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(mDataList.get(i).getShowConetnt(), centerX, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items the wheel handles no drag and leaves the event to View.
        if (mDataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mSnapAnimator != null) {
                    mSnapAnimator.cancel();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Each move adds only the distance since the previous event.
                mMoveLen += event.getY() - mLastDownY;
                mLastDownY = event.getY();
                // Rollover: with row 100, mMoveLen 130 and selected 3, the selection becomes 2 and
                // mMoveLen 30. It stops at index 0.
                while (mMoveLen > row / 2 && mCurrentSelected > 0) {
                    mCurrentSelected--;
                    mMoveLen -= row;
                }
                while (mMoveLen < -row / 2 && mCurrentSelected < mDataList.size() - 1) {
                    mCurrentSelected++;
                    mMoveLen += row;
                }
                // At either end the loops stop, so this clamp keeps the wheel from sliding past
                // the first or last item.
                mMoveLen = Math.max(-row / 2, Math.min(row / 2, mMoveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snapBack();
                // The index is already final here; the snap only animates the leftover offset.
                performSelect();
                break;
        }
        return true;
    }

    private void snapBack() {
        // Each release starts a fresh 150 ms animation from the current offset to 0.
        mSnapAnimator = ValueAnimator.ofFloat(mMoveLen, 0f);
        mSnapAnimator.setDuration(150);
        mSnapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mMoveLen = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mSnapAnimator.start();
    }

    public interface onSelectListener {
        void onSelect(Pickers pickers);
    }
}
