/*
 * Stacks a header, a ListView and a footer row into one vertical layout. A downward drag that
 * starts with the list at its top grows the header to half the drag distance; releasing at or past
 * 60 dp calls onRefresh and holds the header open until onRefreshComplete. The footer text, shown
 * only after setMore(true), calls onLoadMore when tapped or when a scroll stops with the last row
 * on screen, and further loads are ignored until onLoadMoreComplete.
 */
package lmx.jiahexueyuan.com.listview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView (mListView, made here; the layout gives this view no children) with pull-down to
 * refresh at the top and a "加载更多" footer that loads the next page when tapped or reached.
 */
public class PullDownListView extends LinearLayout implements AbsListView.OnScrollListener {
    /**
     * Created and added here; callers set the adapter and items on it directly.
     */
    public ListView mListView;

    private TextView mHeader;
    private LinearLayout mFooter;
    private TextView mFooterText;
    private OnRefreshListioner mRefreshListioner;
    /**
     * mMore gates loading of more pages; mLoading and mRefreshing stay true from the listener call
     * until the matching complete method, blocking repeats.
     */
    private boolean mMore;
    private boolean mLoading;
    private boolean mRefreshing;
    /**
     * True while the current gesture is resizing the header; mDownY is where that gesture started.
     */
    private boolean mPulling;
    private boolean mUserScrolled;
    private float mDownY;
    private int mTouchSlop;
    private int mRefreshHeight;

    public PullDownListView(Context context) {
        this(context, null);
    }

    public PullDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        // The height the header must reach to trigger a refresh, and the height it holds while
        // refreshing: 120 px at density 2.0.
        mRefreshHeight = (int) (60 * density);

        mHeader = new TextView(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setTextColor(Color.GRAY);
        mHeader.setText("下拉刷新");
        // Starts at height 0, so the header takes no space until pulled.
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        mListView = new ListView(context);
        mListView.setOnScrollListener(this);
        // Height 0 with weight 1 lets the list fill whatever space the header leaves.
        addView(mListView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));

        mFooter = new LinearLayout(context);
        mFooterText = new TextView(context);
        mFooterText.setGravity(Gravity.CENTER);
        mFooterText.setTextColor(Color.GRAY);
        mFooterText.setText("加载更多");
        int pad = (int) (12 * density);
        mFooterText.setPadding(pad, pad, pad, pad);
        mFooterText.setVisibility(GONE);
        mFooterText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMore();
            }
        });
        mFooter.addView(mFooterText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Added as a non-selectable footer so list item clicks don't reach it; only its text view
        // reacts to taps.
        mListView.addFooterView(mFooter, null, false);
    }

    public void setRefreshListioner(OnRefreshListioner listener) {
        mRefreshListioner = listener;
    }

    public void setMore(boolean more) {
        mMore = more;
        mFooterText.setVisibility(more ? VISIBLE : GONE);
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void onLoadMoreComplete() {
        mLoading = false;
        mFooterText.setText("加载更多");
    }

    private void loadMore() {
        // Ignored when setMore(false) was last called, while a load is in progress, or with no
        // listener set.
        if (!mMore || mLoading || mRefreshListioner == null) {
            return;
        }
        mLoading = true;
        mFooterText.setText("加载中...");
        mRefreshListioner.onLoadMore();
    }

    private void refresh() {
        mRefreshing = true;
        mHeader.setText("正在刷新...");
        setHeaderHeight(mRefreshHeight);
        if (mRefreshListioner != null) {
            mRefreshListioner.onRefresh();
        }
    }

    private void setHeaderHeight(int height) {
        LayoutParams lp = (LayoutParams) mHeader.getLayoutParams();
        lp.height = height;
        mHeader.setLayoutParams(lp);
    }

    private boolean isListAtTop() {
        // An empty list counts as being at the top, so pulling works with no items.
        if (mListView.getChildCount() == 0) {
            return true;
        }
        // Otherwise the first row must be showing, with its top not scrolled above the list's top
        // padding.
        return mListView.getFirstVisiblePosition() == 0
                && mListView.getChildAt(0).getTop() >= mListView.getPaddingTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Taking the gesture only once it moves down past the touch slop leaves taps and
                // upward scrolls to the list.
                if (!mRefreshing && ev.getY() - mDownY > mTouchSlop && isListAtTop()) {
                    mPulling = true;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Reached when no child took the down event; the gesture is claimed and pulling
                // begins unless a refresh is running, without the top-of-list check.
                mPulling = !mRefreshing;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPulling) {
                    // Header height is half the drag, capped at twice the refresh height: at
                    // density 2.0 a 300 px drag gives 150 px, past the 120 px threshold, and a 600
                    // px drag caps at 240.
                    int height = (int) Math.max(0, (ev.getY() - mDownY) / 2);
                    height = Math.min(height, mRefreshHeight * 2);
                    mHeader.setText(height >= mRefreshHeight ? "松开刷新" : "下拉刷新");
                    setHeaderHeight(height);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPulling) {
                    mPulling = false;
                    // Only a release at or past the threshold refreshes; a shorter pull snaps the
                    // header back to 0.
                    if (mHeader.getLayoutParams().height >= mRefreshHeight) {
                        refresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // mUserScrolled records that a scroll happened, so reaching idle without one doesn't
        // trigger loading.
        if (scrollState != SCROLL_STATE_IDLE) {
            mUserScrolled = true;
        } else if (mUserScrolled) {
            mUserScrolled = false;
            // The list's count includes the footer row, so this holds once the footer row is on
            // screen.
            if (view.getLastVisiblePosition() >= view.getCount() - 1) {
                loadMore();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    /**
     * Callbacks from the pull and the footer; each must be answered with onRefreshComplete or
     * onLoadMoreComplete, or further refreshes or loads stay blocked.
     */
    public interface OnRefreshListioner {
        void onRefresh();

        void onLoadMore();
    }
}
