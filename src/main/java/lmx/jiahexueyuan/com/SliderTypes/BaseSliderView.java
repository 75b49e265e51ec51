package lmx.jiahexueyuan.com.SliderTypes;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * One slide of a SliderLayout: an image url, a description and a click listener. Subclasses
 * build the page view in getView and hand it to bindEventAndShow.
 */
public abstract class BaseSliderView {
    protected Context mContext;
    private String mUrl;
    private String mDescription;
    private ScaleType mScaleType = ScaleType.Fit;
    private boolean mErrorDisappear;
    private OnSliderClickListener mOnSliderClickListener;
    private ImageLoadListener mLoadListener;

    public enum ScaleType {
        Fit
    }

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public BaseSliderView description(String description) {
        mDescription = description;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        mScaleType = type;
        return this;
    }

    public String getDescription() {
        return mDescription;
    }

    /** Whether a slide whose image fails to load is removed from the slider (never set: false). */
    public boolean isErrorDisappear() {
        return mErrorDisappear;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener l) {
        mOnSliderClickListener = l;
        return this;
    }

    public void setOnImageLoadListener(ImageLoadListener l) {
        mLoadListener = l;
    }

    /** Builds a new page view for this slide. */
    public abstract View getView();

    /**
     * Tags the page with this slide (SliderLayout finds pages by it), routes clicks to the
     * listener set at click time and loads the image.
     */
    protected void bindEventAndShow(View v, ImageView target) {
        v.setTag(this);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(BaseSliderView.this);
                }
            }
        });
        if (mScaleType == ScaleType.Fit) {
            target.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        if (mLoadListener != null) {
            mLoadListener.onStart(this);
        }
        ImageLoader.getInstance().displayImage(mUrl, target, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (mLoadListener != null) {
                    mLoadListener.onEnd(true, BaseSliderView.this);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (mLoadListener != null) {
                    mLoadListener.onEnd(false, BaseSliderView.this);
                }
            }
        });
    }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    public interface ImageLoadListener {
        void onStart(BaseSliderView target);

        void onEnd(boolean result, BaseSliderView target);
    }
}
