/*
 * Checks the app's start and main screens under Robolectric: the splash timer and the one-time
 * guide, the bottom bar's fragment switching, and a table of screens that must show a given text
 * and close through their back control. Helpers drive SplashActivity to its next intent, find the
 * single visible fragment of MainActivity, and search a view tree depth-first for a shown TextView
 * by text or hint. The first test expects its first launch to find no false "fristload"
 * preference, so that the guide comes before the main screen.
 */
package lmx.jiahexueyuan.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import lmx.jiahexueyuan.com.Activity.GuideActivity;
import lmx.jiahexueyuan.com.Activity.Index_index_sousuo;
import lmx.jiahexueyuan.com.Activity.Indext.GoumaiActivity;
import lmx.jiahexueyuan.com.Activity.Indext.HaopingduActivity;
import lmx.jiahexueyuan.com.Activity.Indext.LunbotuUrl1;
import lmx.jiahexueyuan.com.Activity.Indext.NewXuexituanActivity;
import lmx.jiahexueyuan.com.Activity.Indext.WdxuexiquanActivity;
import lmx.jiahexueyuan.com.Activity.Indext.ZengsongActivity;
import lmx.jiahexueyuan.com.Activity.MyCourse.MyCourseShipingkechengActivity;
import lmx.jiahexueyuan.com.Activity.SplashActivity;
import lmx.jiahexueyuan.com.Activity.me.MeGuankanlishiActivity;
import lmx.jiahexueyuan.com.Activity.me.MeWodexiaoxiActivity;
import lmx.jiahexueyuan.com.Activity.me.MeYuemingxiActivity;
import lmx.jiahexueyuan.com.Activity.me.MeshoucangActivity;
import lmx.jiahexueyuan.com.Fragment.FragmentMyCourse;
import lmx.jiahexueyuan.com.Fragment.FragmentPersonalCenter;
import lmx.jiahexueyuan.com.Fragment.FragmentRecommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start, the bottom bar, and the screens that only show their layout. */
public class StartTest extends AppTestBase {

    /** Opens SplashActivity as the launcher does and returns the screen its 2-second timer started. */
    private static Intent launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(context(), SplashActivity.class);
        long begin = System.currentTimeMillis();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The timer thread starts the next screen, then finishes the splash.
        waitFor(() -> splash.isFinishing());
        // Measured from before the build, so a splash that moved on in under 2000 ms fails here
        // even if it finished.
        assertTrue(System.currentTimeMillis() - begin >= 2000);
        Intent next = nextStarted(splash);
        assertNotNull(next);
        return next;
    }

    @Test
    public void firstRunGoesThroughTheGuideLaterRunsStraightToMain() {
        Intent guide = launch();
        assertEquals(GuideActivity.class.getName(), guide.getComponent().getClassName());
        // After the first launch the "fristload" flag (default true) reads false, and the second
        // launch below relies on it to skip the guide.
        assertFalse(context().getSharedPreferences("lmx.jiahexueyuan.com", Context.MODE_PRIVATE)
                .getBoolean("fristload", true));
        GuideActivity activity = start(GuideActivity.class, guide);
        activity.findViewById(R.id.guide_start).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        // The guide must also finish, not only start MainActivity.
        assertTrue(activity.isFinishing());

        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }

    private static Fragment visible(MainActivity main) {
        // Settles briefly first so that a fragment switch from the last click is applied before
        // visibility is read.
        settle(100);
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                // More than one visible fragment fails here. None returns null, which then fails
                // the caller's instanceof check.
                assertNull("two fragments visible", shown);
                shown = f;
            }
        }
        return shown;
    }

    @Test
    public void bottomBarSwitchesTheThreeFragments() {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        assertTrue(visible(main) instanceof FragmentRecommend);
        assertTrue(main.findViewById(R.id.main_tv_tuijie).isSelected());

        main.findViewById(R.id.main_tv_kecheng).performClick();
        assertTrue(visible(main) instanceof FragmentMyCourse);
        main.findViewById(R.id.main_tv_grzx).performClick();
        assertTrue(visible(main) instanceof FragmentPersonalCenter);
        // The bar items' selected state is checked along with the fragment, so both must follow
        // each click.
        assertTrue(main.findViewById(R.id.main_tv_grzx).isSelected());
        assertFalse(main.findViewById(R.id.main_tv_tuijie).isSelected());
        // Going back to the first two fragments repeats the switch after each has been shown once.
        main.findViewById(R.id.main_tv_tuijie).performClick();
        assertTrue(visible(main) instanceof FragmentRecommend);
        main.findViewById(R.id.main_tv_kecheng).performClick();
        assertTrue(visible(main) instanceof FragmentMyCourse);
    }

    /** The shown TextView (or EditText hint) with the text, or null. */
    private static TextView find(View view, String text) {
        // isShown requires the view and all its ancestors to be visible. The hint is compared too,
        // so an empty EditText matches by its hint; String.valueOf turns a missing hint into the
        // text "null".
        if (view instanceof TextView && view.isShown() && (text.equals(((TextView) view).getText().toString())
                || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return (TextView) view;
        }
        // Children are searched in order and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void layoutOnlyScreensShowAndGoBack() {
        // Each pair is an activity class and a text that must be shown once it starts.
        Object[][] screens = {
                {MeWodexiaoxiActivity.class, "我的消息"}, {MeGuankanlishiActivity.class, "观看历史"},
                {MeYuemingxiActivity.class, "余额明细"}, {MeshoucangActivity.class, "我的收藏"},
                {LunbotuUrl1.class, "活动详情"}, {NewXuexituanActivity.class, "新建学习团"},
                {WdxuexiquanActivity.class, "我的学习圈"}, {Index_index_sousuo.class, "搜索课程、专家"},
                {GoumaiActivity.class, "我要购买"}, {HaopingduActivity.class, "好评度"},
                {ZengsongActivity.class, "我要赠送"}, {MyCourseShipingkechengActivity.class, "视频课程"},
        };
        for (Object[] screen : screens) {
            Activity activity = start(((Class<?>) screen[0]).asSubclass(Activity.class));
            View root = activity.getWindow().getDecorView();
            assertNotNull(screen[1] + " not shown", find(root, (String) screen[1]));
            // The back control is found by its visible label, not by id.
            TextView back = find(root, "返回");
            boolean hasBack;
            try {
                // getMethod only finds public methods, inherited ones included. A screen with a
                // public back(View) handler must show the back label, and one without must not.
                activity.getClass().getMethod("back", View.class);
                hasBack = true;
            } catch (NoSuchMethodException e) {
                hasBack = false;
            }
            assertEquals(activity.getLocalClassName(), hasBack, back != null);
            if (back != null) {
                back.performClick();
            } else {
                // Screens without the label are closed through the system back instead.
                activity.onBackPressed();
            }
            // Either path must leave the activity finishing.
            assertTrue(activity.getLocalClassName() + " did not go back", activity.isFinishing());
        }
    }
}
