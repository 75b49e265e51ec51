/*
 * Drives the description view of each slide page, found by TextSliderView.DESCRIPTION_TAG, as
 * SliderLayout reports page movement. The descriptions of the leaving and incoming pages are
 * hidden while the pages scroll. The settled page's description then fades in from transparent
 * over 400 ms. Each hook cancels any running fade first, so a new scroll interrupts one already
 * under way.
 */
package lmx.jiahexueyuan.com.Animations;

import android.view.View;

import lmx.jiahexueyuan.com.SliderTypes.TextSliderView;

/**
 * Hides a slide's description while the pages move and fades it in once a slide settles.
 */
public class DescriptionAnimation implements BaseAnimationInterface {

    /**
     * Null when no page view is given or the page has no tagged description; every hook then does
     * nothing.
     */
    private View description(View page) {
        return page == null ? null : page.findViewWithTag(TextSliderView.DESCRIPTION_TAG);
    }

    @Override
    public void onPrepareCurrentItemLeaveScreen(View current) {
        View d = description(current);
        if (d != null) {
            d.animate().cancel();
            d.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onCurrentItemDisappear(View current) {
        View d = description(current);
        if (d != null) {
            d.animate().cancel();
            d.setAlpha(0f);
            d.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPrepareNextItemShowInScreen(View next) {
        View d = description(next);
        if (d != null) {
            d.animate().cancel();
            d.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onNextItemAppear(View next) {
        View d = description(next);
        if (d != null) {
            d.setAlpha(0f);
            d.setVisibility(View.VISIBLE);
            d.animate().alpha(1f).setDuration(400).start();
        }
    }
}
