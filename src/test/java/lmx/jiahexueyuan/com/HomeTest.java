/*
 * Exercises the main screen's category tabs and home tab, the more-series screen, the featured FM
 * and course lists, and the search screen. Home-tab pages are child fragments of MainActivity's
 * fragmentRecommend inside a ViewPager. tab() waits until that pager has a built page at the
 * position and returns the page's view; the tests then wait for rows before tapping. Each tap is
 * judged by the next started intent, mostly through assertSeries for a series screen or
 * assertLogin when nobody is logged in. The paging helpers tap the load-more footer and advance
 * the main looper past the screen's delay.
 */
package lmx.jiahexueyuan.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import lmx.jiahexueyuan.com.Activity.Indext.Goumaizhuanlan;
import lmx.jiahexueyuan.com.Activity.Indext.JingpinFmActivity;
import lmx.jiahexueyuan.com.Activity.Indext.JingpinkechengActivity;
import lmx.jiahexueyuan.com.Activity.Indext.MoreViewScreen;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieBofangFmActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieBofangShipingActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieGengduoxuexituanActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieMingxingtuanzhangActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieSousuoActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijiezjxiangqingActivity;
import lmx.jiahexueyuan.com.Activity.Indext.jiahehuiyuanActivity;
import lmx.jiahexueyuan.com.Activity.me.MeFenxiangjiluActivity;
import lmx.jiahexueyuan.com.Activity.me.MeLoginActivity;
import lmx.jiahexueyuan.com.Adapter.SliderAdapter;
import lmx.jiahexueyuan.com.Fragment.Fragment10;
import lmx.jiahexueyuan.com.Tricks.ViewPagerEx;
import lmx.jiahexueyuan.com.listview.PullDownListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Category tabs, a home tab, the "more" screen, the featured lists and the search. */
public class HomeTest extends AppTestBase {

    /**
     * Expects seven tabs, named in this order, once the category answer arrives.
     */
    @Test
    public void categoryTabsShowTheCategoriesByName() {
        final TabLayout tabs = (TabLayout) start(MainActivity.class).findViewById(R.id.tablayout_shouye);
        waitFor(() -> tabs.getTabCount() == 7);
        List<String> names = Arrays.asList("推荐", "职场提升", "企业管理", "市场营销", "投资理财", "亲子教育", "健康生活");
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), tabs.getTabAt(i).getText().toString());
        }
    }

    /**
     * Detaching and reattaching the recommend fragment rebuilds its view, and the tab count must
     * come back as exactly 7, which shows the tabs were not added a second time.
     */
    @Test
    public void categoryTabsAreBuiltOnceWhenTheHomeViewIsMadeAgain() {
        MainActivity main = start(MainActivity.class);
        waitFor(() -> ((TabLayout) main.findViewById(R.id.tablayout_shouye)).getTabCount() == 7);
        main.manager.beginTransaction().detach(main.fragmentRecommend).commitNow();
        main.manager.beginTransaction().attach(main.fragmentRecommend).commitNow();
        final TabLayout tabs = (TabLayout) main.findViewById(R.id.tablayout_shouye);
        // The wait accepts any non-zero count, so a doubled list of 14 fails on the assertion
        // below rather than timing out.
        waitFor(() -> tabs.getTabCount() > 0);
        assertEquals(7, tabs.getTabCount());
    }

    /**
     * The home tab waits for 8 banners, 2 leaders and 11 series rows. The first leader's picture
     * opens leader page 3, an FM row opens series 2, three links open their screens, and the first
     * category tab lists only that category's 3 series.
     */
    @Test
    public void homeTabShowsBannerLeadersAndSeriesAndOpensASeries() {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0);
        final SliderAdapter banners = sliderAdapter(home.findViewById(R.id.slider));
        final LinearLayout leaders = (LinearLayout) home.findViewById(R.id.id_gallery);
        final ListView series = (ListView) home.findViewById(R.id.list_shiping_fm);
        waitFor(() -> banners.getCount() == 8 && leaders.getChildCount() == 2 && rows(series) == 11);
        assertEquals("周星", text(leaders.getChildAt(0), R.id.id_index_gallery_item_text));
        leaders.getChildAt(0).findViewById(R.id.id_index_gallery_item_image).performClick();
        Intent leader = nextStarted(main);
        assertEquals(TuijieMingxingtuanzhangActivity.class.getName(), leader.getComponent().getClassName());
        assertEquals("3", leader.getStringExtra("v1"));
        assertSeries(tapRow(main, series, "职场晨读FM"), "2", "FM");
        // links and opens are parallel arrays: tapping links[i] must open opens[i].
        int[] links = {R.id.lin_wdxxq, R.id.lin_jiahehuiyuan, R.id.index_zhuangjia_gd};
        Class<?>[] opens = {MeFenxiangjiluActivity.class, jiahehuiyuanActivity.class, TuijieGengduoxuexituanActivity.class};
        for (int i = 0; i < links.length; i++) {
            home.findViewById(links[i]).performClick();
            assertEquals(opens[i].getName(), nextStarted(main).getComponent().getClassName());
        }

        // The first category's tab lists that category's recommended series only.
        final ListView category = (ListView) tab(main, 1).findViewById(R.id.list_shiping_fm2);
        waitFor(() -> rows(category) == 3);
        // The third row is built straight from the adapter at position 2 and checked by its title.
        assertEquals("职场写作训练营", text(category.getAdapter().getView(2, null, category), R.id.biaoti));
        assertSeries(tapRow(main, category, "职场沟通入门"), "1", "视屏");
    }

    /**
     * The home tab's more link passes biaoti 0. The more screen shows ten rows and gains an
     * eleventh on load-more. It stays at eleven once the third page comes back empty.
     */
    @Test
    public void moreScreenLoadsASecondPage() {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        tab(main, 0).findViewById(R.id.tuijie_gengduo).performClick();
        Intent intent = nextStarted(main);
        assertEquals("0", intent.getStringExtra("biaoti"));
        MoreViewScreen more = start(MoreViewScreen.class, intent);
        final ListView rows = ((PullDownListView) more.findViewById(R.id.sreach_more_view_screen)).mListView;
        waitFor(() -> rows(rows) == 10);
        loadMore(rows);
        waitFor(() -> rows(rows) == 11);
        assertSeries(tapRow(more, rows, "营销热词FM"), "14", "FM");
        // The third page is empty: the list stays, and the next "more" says there is no more.
        final Object second = rows.getAdapter();
        loadMore(rows);
        waitFor(() -> rows.getAdapter() != second);
        // The load-more after the empty third page is the one that must toast that there is no
        // more data.
        loadMore(rows);
        assertEquals(11, rows(rows));
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * With the backend down, a refresh on the more screen must end in the no-more-data toast once
     * 1.6 s of looper time has passed.
     */
    @Test
    public void moreScreenRefreshWithoutAnAnswerSaysNoMore() {
        withBackendDown(() -> {
            MoreViewScreen more = start(MoreViewScreen.class, new Intent(context(), MoreViewScreen.class).putExtra("biaoti", "0"));
            more.onRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        });
    }

    /**
     * Featured FM shows seven rows and featured courses six. The course list holds both kinds of
     * series, so its rows open series screens with fms set to 视屏 or FM according to the row.
     */
    @Test
    public void featuredFmAndFeaturedSeriesOpenASeries() {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0);
        home.findViewById(R.id.lin_jingpinfm).performClick();
        JingpinFmActivity fm = start(JingpinFmActivity.class, nextStarted(main));
        final ListView fms = (ListView) fm.findViewById(R.id.tuijie_jingpingfm_list);
        waitFor(() -> rows(fms) == 7);
        assertSeries(tapRow(fm, fms, "营销案例FM"), "6", "FM");

        home.findViewById(R.id.lin_jingpinkecheng).performClick();
        JingpinkechengActivity cream = start(JingpinkechengActivity.class, nextStarted(main));
        final ListView creams = (ListView) cream.findViewById(R.id.tuijie_jingpingkecheng_list);
        waitFor(() -> rows(creams) == 6);
        assertSeries(tapRow(cream, creams, "新媒体营销课"), "5", "视屏");
        assertSeries(tapRow(cream, creams, "管理者夜读FM"), "4", "FM");
    }

    /**
     * A first search for 老师 makes the second expert slot, daoshi2, visible. A second search for 营销
     * must show one expert, three series and a hidden daoshi2, and the expert tile passes its id
     * in zjid.
     */
    @Test
    public void searchShowsExpertsAndSeriesAndOpensEach() {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.ss).performClick();
        final TuijieSousuoActivity search = start(TuijieSousuoActivity.class, nextStarted(main));
        ((EditText) search.findViewById(R.id.sousuo_edit)).setText("老师");
        search.findViewById(R.id.sousuo_butt).performClick();
        waitFor(() -> visible(search, R.id.daoshi2));
        settle(1000); // the first word's series answer too
        ((EditText) search.findViewById(R.id.sousuo_edit)).setText("营销");
        search.findViewById(R.id.sousuo_butt).performClick();
        final ListView series = (ListView) search.findViewById(R.id.sousuo_kecheng_list);
        // Both the row count and the first expert's name must match, so rows left over from the
        // first word cannot end the wait.
        waitFor(() -> rows(series) == 3 && "营销教练周红".equals(text(search, R.id.zj_name1)));
        assertTrue(visible(search, R.id.lin_daoshi) && !visible(search, R.id.daoshi2));
        search.findViewById(R.id.daoshi1).performClick();
        Intent expert = nextStarted(search);
        assertEquals(TuijiezjxiangqingActivity.class.getName(), expert.getComponent().getClassName());
        assertEquals("7", expert.getStringExtra("zjid"));
        assertSeries(tapRow(search, series, "营销案例FM"), "6", "FM");
    }

    /**
     * Preset words 3 and 2 must also find a named expert, while words 1, 4 and 5 are checked for
     * series only. A word with no match hides both the series and the expert sections, and the
     * preset taps that follow must bring the series back.
     */
    @Test
    public void presetWordsEachFindSomethingAndAMissHidesBothSections() {
        loginAs("1");
        final TuijieSousuoActivity search = start(TuijieSousuoActivity.class);
        presetSearch(search, R.id.search_btn_back3, "职场导师林峰");
        presetSearch(search, R.id.search_btn_back2, "营销教练周红");
        ((EditText) search.findViewById(R.id.sousuo_edit)).setText("量子物理");
        search.findViewById(R.id.sousuo_butt).performClick();
        waitFor(() -> !visible(search, R.id.lin_kecheng) && !visible(search, R.id.lin_daoshi));
        presetSearch(search, R.id.search_btn_back1, null);
        presetSearch(search, R.id.search_btn_back4, null);
        presetSearch(search, R.id.search_btn_back5, null);
    }

    /**
     * Tapping banner i must open targets[i] with ids[i] in the id extra; a null entry means that
     * extra must be absent.
     */
    @Test
    public void bannerTapsRouteByTypeAndEntryCode() {
        loginAs("1");
        MainActivity main = start(MainActivity.class);
        View slider = tab(main, 0).findViewById(R.id.slider);
        final SliderAdapter banners = sliderAdapter(slider);
        waitFor(() -> banners.getCount() == 8);
        Class<?>[] targets = {Goumaizhuanlan.class, TuijieBofangShipingActivity.class, TuijieBofangFmActivity.class,
                MeFenxiangjiluActivity.class, jiahehuiyuanActivity.class, JingpinkechengActivity.class,
                JingpinFmActivity.class, TuijieGengduoxuexituanActivity.class};
        String[] ids = {"1", "1", "4", null, null, null, null, null};
        for (int i = 0; i < targets.length; i++) {
            tapBanner(slider, i);
            Intent intent = nextStarted(main);
            assertEquals("banner " + i, targets[i].getName(), intent.getComponent().getClassName());
            assertEquals("banner " + i, ids[i], intent.getStringExtra("id"));
        }
    }

    /**
     * While logged out, a series row, a banner and the search button each open the login screen.
     */
    @Test
    public void loggedOutTapsOpenTheLoginScreen() {
        MainActivity main = start(MainActivity.class);
        View home = tab(main, 0);
        final SliderAdapter banners = sliderAdapter(home.findViewById(R.id.slider));
        final ListView series = (ListView) home.findViewById(R.id.list_shiping_fm);
        waitFor(() -> banners.getCount() == 8 && rows(series) == 11);
        assertLogin(tapRow(main, series, "职场沟通入门"));
        tapBanner(home.findViewById(R.id.slider), 0);
        assertLogin(nextStarted(main));
        main.findViewById(R.id.ss).performClick();
        assertLogin(nextStarted(main));
    }

    /**
     * After a login made once setup is done, taking the activity through stop and restart must
     * make both the home tab and an added Fragment10 open the group page from their wdxxq links.
     */
    @Test
    public void homeTabsReadTheLoginAgainWhenShownAfterLoggingIn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        View home = tab(main, 0);
        Fragment10 tenth = new Fragment10();
        // Fragment10 is added to the main frame layout before the login, so it first comes up
        // logged out.
        main.manager.beginTransaction().add(R.id.main_frameLayout, tenth).commitNow();
        loginAs("1");
        controller.pause().stop().restart().start().resume();
        tenth.getView().findViewById(R.id.lin_wdxxq10).performClick();
        assertEquals(MeFenxiangjiluActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        home.findViewById(R.id.lin_wdxxq).performClick();
        assertEquals(MeFenxiangjiluActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    // ---------------------------------------------------------------- helpers

    /** The view of the home tab at the given position, once the category tabs are built. */
    private static View tab(MainActivity main, final int position) {
        // The wait needs both enough child fragments and a page whose view exists; pageOf also
        // selects that page.
        final Fragment recommend = main.fragmentRecommend;
        waitFor(() -> recommend.getChildFragmentManager().getFragments().size() > position
                && pageOf(recommend, position) != null);
        return pageOf(recommend, position).getView();
    }

    private static Fragment pageOf(Fragment recommend, int position) {
        android.support.v4.view.ViewPager pager =
                (android.support.v4.view.ViewPager) recommend.getView().findViewById(R.id.viewpager_ShouYe);
        // Returns null until the pager and its adapter exist and cover the position, so the wait
        // in tab keeps polling.
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() <= position) {
            return null;
        }
        // Selecting the page without smooth scrolling, then idling the main looper, lets the pager
        // attach the page before its view is checked.
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // A page whose view is still null counts as not ready.
        Fragment page = ((TabFragmentShouYeAdapter) pager.getAdapter()).getItem(position);
        return page.getView() == null ? null : page;
    }

    private static SliderAdapter sliderAdapter(View slider) {
        return (SliderAdapter) pager(slider).getAdapter();
    }

    /**
     * The slider's first child is taken as its ViewPagerEx.
     */
    private static ViewPagerEx pager(View slider) {
        return (ViewPagerEx) ((ViewGroup) slider).getChildAt(0);
    }

    /**
     * Selects the banner and idles so its page is attached. It then clicks the pager child whose
     * tag is the same object, by reference, as the adapter's slider view for that position.
     */
    private static void tapBanner(View slider, int position) {
        ViewPagerEx pager = pager(slider);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        Object slide = ((SliderAdapter) pager.getAdapter()).getSliderView(position);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getTag() == slide) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // No child matching the tag means the banner's page was never attached.
        throw new AssertionError("no page for banner " + position);
    }

    /**
     * Data rows are the adapter count minus footers and headers, and 0 with no adapter; 12 entries
     * with one footer and no header give 11.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount()
                - list.getHeaderViewsCount();
    }

    /** Taps the row whose title is the given text, as a user would, and returns the screen it opens. */
    private static Intent tapRow(Activity activity, ListView list, String title) {
        // Rows are built one by one from the adapter and matched on their title. The first match
        // is clicked, with its position used as both position and id.
        for (int i = 0; i < rows(list); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (title.equals(titleOf(row))) {
                list.performItemClick(row, i, i);
                return nextStarted(activity);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Tries the title ids of home rows, featured FM rows and featured course rows, in that order,
     * and reads the first one the row contains; returns null when none is there.
     */
    private static String titleOf(View row) {
        for (int id : new int[] {R.id.biaoti, R.id.jpfm_biaoti, R.id.jpkc_biaoti}) {
            if (row.findViewById(id) != null) {
                return text(row, id);
            }
        }
        return null;
    }

    /** Taps the list's "加载更多" footer and lets the screen's 1.5 s delay pass. */
    private static void loadMore(ListView list) {
        // The footer is the adapter's last position, and its first child must be the load-more
        // label, which is the view that gets clicked.
        View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        TextView label = (TextView) ((ViewGroup) footer).getChildAt(0);
        assertEquals("加载更多", label.getText().toString());
        label.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    /** Taps a preset word; waits for series named with it (and the expert, if one is named). */
    private static void presetSearch(final TuijieSousuoActivity search, int button, final String expert) {
        final String word = text(search, button);
        final ListView series = (ListView) search.findViewById(R.id.sousuo_kecheng_list);
        search.findViewById(button).performClick();
        waitFor(() -> visible(search, R.id.lin_kecheng)
                && text(series.getAdapter().getView(0, null, series), R.id.biaoti).contains(word)
                && (expert == null || visible(search, R.id.lin_daoshi) && expert.equals(text(search, R.id.zj_name1))));
    }

    /**
     * A missing id makes this throw rather than return false.
     */
    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A series screen is Goumaizhuanlan, carrying the series id and its kind in fms.
     */
    private static void assertSeries(Intent intent, String id, String fms) {
        assertEquals(Goumaizhuanlan.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(fms, intent.getStringExtra("fms"));
    }

    private static void assertLogin(Intent intent) {
        assertEquals(MeLoginActivity.class.getName(), intent.getComponent().getClassName());
    }
}
