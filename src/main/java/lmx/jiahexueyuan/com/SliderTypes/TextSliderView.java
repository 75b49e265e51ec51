/*
 * Builds one slide page each time getView is called: a FrameLayout whose full-size ImageView is
 * covered at the bottom by a single-line white description on a translucent black band. It then
 * hands the page and the image to bindEventAndShow before returning the page.
 */
package lmx.jiahexueyuan.com.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A slide showing its image with the description on a dark band along the bottom.
 */
public class TextSliderView extends BaseSliderView {
    /** Tag of the description band, looked up by DescriptionAnimation. */
    public static final String DESCRIPTION_TAG = "description_layout";

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        float density = mContext.getResources().getDisplayMetrics().density;
        FrameLayout page = new FrameLayout(mContext);

        ImageView image = new ImageView(mContext);
        page.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        TextView description = new TextView(mContext);
        // The tag lets other code find this band with findViewWithTag(DESCRIPTION_TAG) without
        // holding a reference to it.
        description.setTag(DESCRIPTION_TAG);
        description.setText(getDescription());
        description.setTextColor(Color.WHITE);
        description.setSingleLine(true);
        description.setBackgroundColor(0x77000000);
        // Padding is in dp: at density 2.0, pad is 16 px, so the text gets 16 px at the sides, 8
        // px above and 36 px below.
        int pad = (int) (8 * density);
        description.setPadding(pad, pad / 2, pad, (int) (18 * density));
        page.addView(description, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        bindEventAndShow(page, image);
        return page;
    }
}
