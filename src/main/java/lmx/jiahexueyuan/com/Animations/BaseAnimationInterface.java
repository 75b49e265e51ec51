/*
 * Callbacks for animating one view leaving the screen and the next appearing.
 */
package lmx.jiahexueyuan.com.Animations;

import android.view.View;

public interface BaseAnimationInterface {
	void onPrepareCurrentItemLeaveScreen(View current);
	void onCurrentItemDisappear(View current);
	void onPrepareNextItemShowInScreen(View next);
	void onNextItemAppear(View next);


}
