/*
 * Each test logs in as a fixed user id and reaches a screen by tapping through the personal centre
 * as a user would. It waits for lists and labels to fill with that user's server data, acts on a
 * row, and then often reopens the screen to see that the change outlived it. The private helpers
 * at the end share this path: personalCentre and fromCentre open the centre and one of its
 * entries, open follows a tap to the started intent, and rows, shows and row wait for list rows
 * and read them by position. Waits rather than fixed delays cover the asynchronous loading, and
 * waitToast reads only the latest toast.
 */
package lmx.jiahexueyuan.com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;

import lmx.jiahexueyuan.com.Activity.Indext.Goumaizhuanlan;
import lmx.jiahexueyuan.com.Activity.me.MeShangpindingdanActivity;
import lmx.jiahexueyuan.com.Activity.me.MeShouyimingxiActivity;
import lmx.jiahexueyuan.com.Activity.me.MeWodedingdanActivity;
import lmx.jiahexueyuan.com.Activity.me.MeWodeshoucang;
import lmx.jiahexueyuan.com.Activity.me.MeYinhangkahaotianjiaActivity;
import lmx.jiahexueyuan.com.Activity.me.MeguanzhuActivity;
import lmx.jiahexueyuan.com.Activity.me.MejiahekajihuoActivity;
import lmx.jiahexueyuan.com.Activity.me.MetixianjineActivity;
import lmx.jiahexueyuan.com.Activity.me.MexuexikajihuoActivity;
import lmx.jiahexueyuan.com.Activity.me.Meyinhangkatixian;
import lmx.jiahexueyuan.com.Activity.me.ZhanghaoMingxiActivity;
import lmx.jiahexueyuan.com.Fragment.AllOrderFragment;
import lmx.jiahexueyuan.com.Fragment.ObligationFragment;
import lmx.jiahexueyuan.com.listview.PullDownListView;
import lmx.jiahexueyuan.com.zhifubao.PayDemoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Collections, follows, orders, course orders, income, withdrawal, bank cards, card activation. */
@Config(qualifiers = "w360dp-h1280dp")
public class WalletTest extends AppTestBase {

    @Test
    public void collectionsListWhatTheUserCollected() {
        loginAs("1");
        // Opens series 9 and waits until its collect label reads the not-yet-collected state, so
        // the wait below sees a real change.
        Goumaizhuanlan page = seriesPage(R.id.tuijie_shoucang, "收藏");
        page.findViewById(R.id.rel_shoucang).performClick();
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.tuijie_shoucang).equals("已收藏"));

        // The series just collected must then be row 0 of exactly three rows.
        MeWodeshoucang screen = fromCentre(R.id.lin_wd_shoucang, MeWodeshoucang.class);
        ListView list = rows(screen, R.id.list_wdsc, 3);
        assertEquals("亲子沟通课堂", row(list, 0, R.id.wdsc_wzbt));
        assertEquals("陈静老师", row(list, 0, R.id.wdsc_zjname));
        assertEquals("管理者夜读FM", row(list, 1, R.id.wdsc_wzbt));
        assertEquals("团队管理实战", row(list, 2, R.id.wdsc_wzbt));
    }

    @Test
    public void followsListAndUnfollowOnTheServer() {
        loginAs("1");
        Goumaizhuanlan page = seriesPage(R.id.yes_no_guanzhu, "关注");
        page.findViewById(R.id.yes_no_guanzhu).performClick();
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.yes_no_guanzhu).equals("已关注"));

        MeguanzhuActivity screen = fromCentre(R.id.lin_wd_guanzhu, MeguanzhuActivity.class);
        // The follow list sits inside a PullDownListView, so its inner mListView is read directly.
        ListView list = rows(((PullDownListView) screen.findViewById(R.id.sreach_wdgz)).mListView, 2);
        assertEquals("陈静老师", row(list, 0, R.id.me_zj_name));
        assertEquals("张明老师", row(list, 1, R.id.me_zj_name));
        // Unfollows the first expert, leaving only the second.
        list.getChildAt(0).findViewById(R.id.tv_quxiaoguamzhu).performClick();
        waitToast("取消成功");
        assertNoLoopingThread(MeguanzhuActivity.class);
        screen.onRefresh();
        // idleFor advances the main looper's clock by 1.5 s and runs the tasks falling due, so
        // main-thread work posted with a delay of up to that long can reach the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The same ListView instance is read again; it must now hold one row, the remaining
        // expert.
        assertEquals("张明老师", row(rows(list, 1), 0, R.id.me_zj_name));

        // A fresh screen loads the list again, so the unfollow must have reached the backend
        // rather than only the adapter.
        MeguanzhuActivity again = start(MeguanzhuActivity.class);
        ListView left = rows(((PullDownListView) again.findViewById(R.id.sreach_wdgz)).mListView, 1);
        assertEquals("张明老师", row(left, 0, R.id.me_zj_name));
    }

    @Test
    public void followsRefreshAndLoadMoreWithoutAnAnswerSayNoMore() {
        loginAs("1");
        withBackendDown(() -> {
            MeguanzhuActivity screen = start(MeguanzhuActivity.class);
            // Refresh and load-more are both fired inside the block. The assertion after it reads
            // the latest toast only.
            screen.onRefresh();
            screen.onLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        });
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderTabsListCancelAndPay() {
        // as a third-party login stores the user id
        context().getSharedPreferences("ThreeAccount_numbers", Context.MODE_PRIVATE).edit().putString("Three_numbers", "1").commit();
        // The stored id "1" must be enough for the orders screen without loginAs.
        MeWodedingdanActivity screen = fromCentre(R.id.lin_wddd, MeWodedingdanActivity.class);
        ListView all = rows(screen, R.id.list_all_dingdan, 2);
        assertEquals("201705110005", row(all, 0, R.id.wddd_ddh));
        assertEquals("201704200004", row(all, 1, R.id.wddd_ddh));
        // Paying from the all-orders tab passes the amount as a string extra.
        all.getChildAt(0).findViewById(R.id.wddd_zfdd).performClick();
        assertEquals("365.0", nextStarted(screen).getStringExtra("money"));

        // Switches to the paid tab, where only the second order is listed, labelled as paid.
        screen.findViewById(R.id.tv_when).performClick();
        ListView paid = rows(screen, R.id.list_money_bill, 1);
        assertEquals("201704200004", row(paid, 0, R.id.wddd_ddh));
        assertEquals("已支付", row(paid, 0, R.id.wddd_zfdd));

        screen.findViewById(R.id.tv_obligation).performClick();
        ListView unpaid = rows(screen, R.id.list_no_money, 1);
        assertEquals("星光超级会员＊1", row(unpaid, 0, R.id.huiyuanming));
        // The unpaid order is the one listed first under all orders. Its pay intent targets
        // PayDemoActivity with the order number and amount.
        unpaid.getChildAt(0).findViewById(R.id.wddd_zfdd).performClick();
        Intent pay = nextStarted(screen);
        assertEquals(PayDemoActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("201705110005", pay.getStringExtra("ddh"));
        assertEquals("365.0", pay.getStringExtra("money"));

        // Cancelling must empty the unpaid tab and shrink the all-orders tab from two rows to one,
        // the paid order.
        unpaid.getChildAt(0).findViewById(R.id.wddd_qxdd).performClick();
        waitToast("取消成功");
        assertNoLoopingThread(ObligationFragment.class);
        rows(unpaid, 0);
        screen.findViewById(R.id.tv_all_order).performClick();
        assertEquals("201704200004", row(rows(screen, R.id.list_all_dingdan, 1), 0, R.id.wddd_ddh));
        screen.findViewById(R.id.tv_obligation).performClick();
        rows(screen, R.id.list_no_money, 0);
    }

    @Test
    public void cancelInTheAllOrdersTabTakesTheOrderOffTheList() {
        loginAs("9");
        // Sent before the screen opens. User 9's all-orders list is then expected to show exactly
        // one order.
        GetPostUtil.sendPost(Contants.TUIJIE_GMHY_HQDDH, "&uid=9");
        ListView all = rows(fromCentre(R.id.lin_wddd, MeWodedingdanActivity.class), R.id.list_all_dingdan, 1);
        all.getChildAt(0).findViewById(R.id.wddd_qxdd).performClick();
        waitToast("取消成功");
        assertNoLoopingThread(AllOrderFragment.class);
        // The same ListView must drop to zero rows without the screen being reopened.
        rows(all, 0);
    }

    @Test
    public void courseOrdersListCancelAndPay() {
        loginAs("1");
        MeShangpindingdanActivity screen = fromCentre(R.id.lin_spdd, MeShangpindingdanActivity.class);
        ListView list = rows(screen, R.id.me_spdd_wdkc_lists, 3);
        // The rows differ in state: row 0 is cancelled, row 1 unpaid, and row 2 paid with its pay
        // button GONE.
        assertEquals("已取消", row(list, 0, R.id.me_spdd_wdkc_qxdd));
        assertEquals("职场晨读FM 第2讲", row(list, 1, R.id.me_wdkc_biaoti));
        assertEquals("已付款", row(list, 2, R.id.me_spdd_wdkc_qxdd));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.me_spdd_wdkc_zfdd).getVisibility());

        // Feeds the view built for cancelled row 0 back in as convertView for unpaid row 1. The
        // adapter must therefore reset the label and show the pay button again on a reused view.
        View reused = list.getAdapter().getView(1, list.getAdapter().getView(0, null, list), list);
        assertEquals("取消订单", text(reused, R.id.me_spdd_wdkc_qxdd));
        assertEquals(View.VISIBLE, reused.findViewById(R.id.me_spdd_wdkc_zfdd).getVisibility());
        // Taken from the list, not from the reused view above, so the clicks reach the real row.
        View unpaid = list.getChildAt(1);
        unpaid.findViewById(R.id.me_spdd_wdkc_zfdd).performClick();
        Intent pay = nextStarted(screen);
        assertEquals(PayDemoActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("201705090002", pay.getStringExtra("ddh"));
        assertEquals("9.9", pay.getStringExtra("money"));

        unpaid.findViewById(R.id.me_spdd_wdkc_qxdd).performClick();
        // The label changes in place on the row. A new screen must also show row 1 as cancelled,
        // still with three rows.
        waitFor(() -> text(unpaid, R.id.me_spdd_wdkc_qxdd).equals("已取消"));
        ListView again = rows(start(MeShangpindingdanActivity.class), R.id.me_spdd_wdkc_lists, 3);
        assertEquals("已取消", row(again, 1, R.id.me_spdd_wdkc_qxdd));
    }

    @Test
    public void incomeShowsBalanceAndBothRecordTabs() {
        loginAs("1");
        MeShouyimingxiActivity screen = fromCentre(R.id.lin_symx, MeShouyimingxiActivity.class);
        // The balance is shown with a currency sign and one decimal, e.g. 100 as ￥100.0.
        waitFor(() -> text(screen.getWindow().getDecorView(), R.id.wdye_money).equals("￥100.0"));

        // The charge-records entry opens the records screen on its first tab, which holds three
        // rows.
        ZhanghaoMingxiActivity records = open(screen, R.id.lin_czmx, ZhanghaoMingxiActivity.class);
        ListView charges = rows(records, R.id.list_symx_symx, 3);
        assertEquals("+40.0", row(charges, 0, R.id.tv_symx_money));
        assertEquals("+50.0", row(charges, 2, R.id.tv_symx_money));
        // The second tab lists withdrawals, and amounts there also carry a plus sign.
        records.findViewById(R.id.tv_txjl).performClick();
        ListView withdrawals = rows(records, R.id.list_txjl_txjl, 1);
        assertEquals("+20.0", row(withdrawals, 0, R.id.tv_symx_money));
    }

    @Test
    public void withdrawalThroughAChosenCardLowersTheBalance() {
        loginAs("4");
        // User 4 has one card, with id "2", and a balance of 120.0.
        MetixianjineActivity amount = amountScreen("2", "6217000000000004444", "120.0");
        type(amount, R.id.tixian_jine, "30");
        amount.findViewById(R.id.me_tixian_querentixian).performClick();
        waitToast("提取成功");

        MeShouyimingxiActivity income = start(MeShouyimingxiActivity.class);
        // 120.0 minus the 30 withdrawn gives the expected ￥90.0.
        waitFor(() -> text(income.getWindow().getDecorView(), R.id.wdye_money).equals("￥90.0"));
        // Reached through a different entry on the income screen than in the income test. The
        // withdrawal shows as +30.0 on the second tab.
        ZhanghaoMingxiActivity records = open(income, R.id.txwd_txmx, ZhanghaoMingxiActivity.class);
        records.findViewById(R.id.tv_txjl).performClick();
        assertEquals("+30.0", row(rows(records, R.id.list_txjl_txjl, 1), 0, R.id.tv_symx_money));
    }

    @Test
    public void withdrawalAboveTheBalanceIsRefused() {
        loginAs("1");
        MetixianjineActivity amount = amountScreen("1", "6222020200001234567", "100.0");
        // 100.1 exceeds user 1's balance of 100.0 by 0.1, which must be enough to be refused.
        type(amount, R.id.tixian_jine, "100.1");
        amount.findViewById(R.id.me_tixian_querentixian).performClick();
        waitToast("余额不足");
        assertNoLoopingThread(MetixianjineActivity.class);
        // A fresh amount screen for card "1" must still show the full 100.0, so the refused
        // request changed nothing.
        MetixianjineActivity again = start(MetixianjineActivity.class, new Intent().putExtra("value", "1"));
        waitFor(() -> text(again.getWindow().getDecorView(), R.id.tixian_money).equals("可用余额100.0元"));
    }

    @Test
    public void bankCardIsAddedListedPinnedAndDeleted() {
        loginAs("1");
        MexuexikajihuoActivity cards = fromCentre(R.id.lin_xxkjh, MexuexikajihuoActivity.class);
        // User 1 starts with one card.
        rows(cards, R.id.me_yinhangka_list, 1);
        MeYinhangkahaotianjiaActivity add = open(cards, R.id.bt_tjyhk_kahao, MeYinhangkahaotianjiaActivity.class);
        add.findViewById(R.id.me_kaleixing).performClick();
        assertEquals(View.VISIBLE, add.findViewById(R.id.picker_rel).getVisibility());
        // Confirms the picker's initial choice, which is expected to be the bank name asserted
        // next.
        add.findViewById(R.id.picker_yes).performClick();
        assertEquals("中国建设银行", text(add.getWindow().getDecorView(), R.id.me_kaleixing));
        type(add, R.id.me_kaname, "王小明");
        type(add, R.id.me_yhkh, "6227000000000000001");
        type(add, R.id.me_shoujihao, "13912345678");
        type(add, R.id.me_shenfenzheng, "11010119920202345X");
        // System.out is captured only while saving, and it is restored in finally even if the wait
        // fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            add.findViewById(R.id.queren).performClick();
            waitFor(add::isFinishing);
        } finally {
            System.setOut(out);
        }
        // (?s) lets .* span line breaks, so none of the entered card number, phone or ID values
        // may appear anywhere in what was printed during the save.
        assertFalse(log.toString().matches("(?s).*(6227000000000000001|13912345678|11010119920202345X).*"));

        ListView list = rows(start(MexuexikajihuoActivity.class), R.id.me_yinhangka_list, 2);
        // The existing card stays first after the new one is added. The card number is read from
        // item_yinhangka_leixing and the bank name from item_yinhangka_name.
        assertEquals("6222020200001234567", row(list, 0, R.id.item_yinhangka_leixing));
        assertEquals("中国建设银行", row(list, 1, R.id.item_yinhangka_name));
        // Pinning the second card must move it to row 0 of the same list.
        list.getChildAt(1).findViewById(R.id.tv_top).performClick();
        waitFor(() -> row(list, 0, R.id.item_yinhangka_leixing).equals("6227000000000000001"));
        // Row 0 is now the new card, so this deletes it and leaves the original.
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        waitToast("删除成功!");
        assertNoLoopingThread(MexuexikajihuoActivity.class);

        ListView again = rows(start(MexuexikajihuoActivity.class), R.id.me_yinhangka_list, 1);
        assertEquals("6222020200001234567", row(again, 0, R.id.item_yinhangka_leixing));
    }

    @Test
    public void cardNumberActivatesMembership() {
        // User 8 is expected to become a member through this card number.
        loginAs("8");
        MejiahekajihuoActivity screen = fromCentre(R.id.lin_jhkjh, MejiahekajihuoActivity.class);
        type(screen, R.id.me_hykjh_kahaos, "8800000000000001");
        screen.findViewById(R.id.bt_hykjh_kahao).performClick();
        waitToast("添加成功");
        // The screen must close itself after a successful activation.
        waitFor(screen::isFinishing);

        MainActivity main = personalCentre();
        // The centre must show the membership label, carrying the level's name.
        waitFor(() -> main.findViewById(R.id.tv_grzx_cjhy).getVisibility() == View.VISIBLE);
        assertEquals("星光超级会员", text(main.getWindow().getDecorView(), R.id.tv_grzx_cjhy));
    }

    @Test
    public void unknownUsedAndShortCardNumbersAreRefused() {
        loginAs("1");
        MejiahekajihuoActivity screen = start(MejiahekajihuoActivity.class);
        // Each case pairs an entered number with the toast that refuses it: an unknown number, a
        // used one and one too short.
        String[][] cases = {{"8800000000000099", "无效家和卡号"}, {"8800000000000009", "此卡已使用"}, {"880000", "长度没超过10"}};
        for (String[] c : cases) {
            // Clears toasts so that each wait matches the toast of this attempt, not one left over
            // from an earlier case.
            ShadowToast.reset();
            type(screen, R.id.me_hykjh_kahaos, c[0]);
            screen.findViewById(R.id.bt_hykjh_kahao).performClick();
            waitToast(c[1]);
        }
        MainActivity main = personalCentre();
        // After all the refusals, the centre still shows the ordinary-member label.
        waitFor(() -> main.findViewById(R.id.tv_grzx_putonghuiyuan).getVisibility() == View.VISIBLE);
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity personalCentre() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tv_grzx).performClick();
        // Waits until a centre entry can be found, since the personal-centre views only appear
        // after the tab click.
        waitFor(() -> main.findViewById(R.id.lin_wd_shoucang) != null);
        return main;
    }

    /** Taps an entry of the personal centre and starts the screen it opens. */
    private static <T extends Activity> T fromCentre(int entry, Class<T> type) {
        return open(personalCentre(), entry, type);
    }

    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        // Under Robolectric the click only records the started intent. The intent is checked for
        // the expected class and then started explicitly.
        from.findViewById(id).performClick();
        Intent next = nextStarted(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return start(type, next);
    }

    /** The page of the free series 9 (expert 陈静老师) as the home tabs open it, loaded. */
    private static Goumaizhuanlan seriesPage(int state, String shown) {
        Goumaizhuanlan page = start(Goumaizhuanlan.class,
                new Intent(context(), Goumaizhuanlan.class).putExtra("id", "9").putExtra("fms", "视频"));
        // Waits for both the title and the given state text, so a caller's tap acts on the loaded
        // state and its own wait sees a real change.
        waitFor(() -> text(page.getWindow().getDecorView(), R.id.tuijie_kcxq_biaoti).equals("亲子沟通课堂")
                && text(page.getWindow().getDecorView(), state).equals(shown));
        return page;
    }

    /** Income → withdraw → the user's one card → the amount screen showing the balance. */
    private static MetixianjineActivity amountScreen(String cardId, String cardNumber, String balance) {
        Meyinhangkatixian pick = open(start(MeShouyimingxiActivity.class), R.id.wdye_tixian, Meyinhangkatixian.class);
        ListView cards = rows(pick, R.id.tixian_yinhangka_list, 1);
        assertEquals(cardNumber, row(cards, 0, R.id.item_tixian_leixing));
        // Only one card row is expected. The click passes its card id on as the "value" extra.
        cards.performItemClick(cards.getChildAt(0), 0, 0);
        Intent next = nextStarted(pick);
        assertEquals(cardId, next.getStringExtra("value"));
        MetixianjineActivity amount = start(MetixianjineActivity.class, next);
        waitFor(() -> text(amount.getWindow().getDecorView(), R.id.tixian_money).equals("可用余额" + balance + "元"));
        return amount;
    }

    /** Waits until the list (looked up anew: tabs replace their views) shows n rows. */
    private static ListView rows(Activity screen, int id, int n) {
        // A one-element array lets the lambda hand back the list it found, since captured locals
        // must be effectively final.
        final ListView[] found = new ListView[1];
        waitFor(() -> (found[0] = (ListView) screen.findViewById(id)) != null && shows(found[0], n));
        return found[0];
    }

    private static ListView rows(ListView list, int n) {
        waitFor(() -> shows(list, n));
        return list;
    }

    private static boolean shows(ListView list, int n) {
        // Footers are excluded, and every row must also be a laid-out child. For example, three
        // data rows plus one footer give getCount 4, which matches n = 3 once at least three
        // children exist.
        return list.getAdapter() != null && list.getCount() - list.getFooterViewsCount() == n
                && list.getChildCount() >= n;
    }

    private static String row(ListView list, int position, int id) {
        // Child views are indexed from the first visible row: with rows from 2 onward visible,
        // position 3 reads child 1.
        return text(list.getChildAt(position - list.getFirstVisiblePosition()), id);
    }

    /**
     * Sets the text directly, without focus or key events; text watchers still fire, but no
     * keyboard input is simulated.
     */
    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static void waitToast(String text) {
        // Only the latest toast counts. A matching toast that is followed by another one never
        // satisfies the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
