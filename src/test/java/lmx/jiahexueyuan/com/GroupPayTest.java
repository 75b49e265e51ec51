/*
 * Drives the membership, checkout, payment, study-group and member-card screens under Robolectric
 * and checks what each screen shows, which screen it opens next and which extras it passes. Most
 * tests log in with a user id, start an activity, wait for an asynchronous answer to fill the
 * views, then tap a view and inspect the next started intent. The nested PaidPayTask shadow
 * replaces PayTask.pay only in the test that configures it, so only that test sees a paid result.
 * Small helpers build the intents, read text by id, count list rows and search a view tree for a
 * label.
 */
package lmx.jiahexueyuan.com;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import lmx.jiahexueyuan.com.Activity.Indext.GoumaiActivity;
import lmx.jiahexueyuan.com.Activity.Indext.HaopingduActivity;
import lmx.jiahexueyuan.com.Activity.Indext.JiahexueyuanhuiyuankaActivity;
import lmx.jiahexueyuan.com.Activity.Indext.ShouyintaiActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieGengduoxuexituanActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieMingxingtuanzhangActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieXuexitianXiangqingActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijiezhifuwanchengActivity;
import lmx.jiahexueyuan.com.Activity.Indext.ZengsongActivity;
import lmx.jiahexueyuan.com.Activity.Indext.jiahehuiyuanActivity;
import lmx.jiahexueyuan.com.Activity.me.MeFenxiangjiluActivity;
import lmx.jiahexueyuan.com.Activity.me.MeXuexituanActivity;
import lmx.jiahexueyuan.com.Activity.me.MeXxttxxtActivity;
import lmx.jiahexueyuan.com.listview.PullDownListView;
import lmx.jiahexueyuan.com.zhifubao.PayDemoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Membership, payment, checkout and study groups. */
public class GroupPayTest extends AppTestBase {

    /** Test-only Alipay answer: the payment went through. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected String pay(String orderInfo, boolean showLoading) {
            // The reply keeps the key={value} layout, with an empty memo and an empty result part.
            return "resultStatus={9000};memo={};result={}";
        }
    }

    /**
     * Tapping buy on the membership screen must lead to the payment screen, and the bill carried
     * across as extras must appear there: the name, the price 365.0 and the order number.
     */
    @Test
    public void membershipBuyOpensPaymentWithTheBill() {
        loginAs("1");
        jiahehuiyuanActivity membership = start(jiahehuiyuanActivity.class);
        membership.findViewById(R.id.bt_tuijie_ljgm).performClick();
        // started waits until the membership screen has launched something and fails unless it is
        // PayDemoActivity, so starting that exact intent shows what the payment screen does with
        // the extras it really received.
        PayDemoActivity payment = start(PayDemoActivity.class, started(membership, PayDemoActivity.class));
        assertEquals("星辰会员", t(payment, R.id.pay_zxfs));
        assertEquals("365.0", t(payment, R.id.pay_money));
        assertEquals("201705110005", t(payment, R.id.pay_ddh));
    }

    /**
     * Without the paid shadow the pay call does not come back paid, so the screen must toast the
     * failure, stay open, launch nothing and leave the pay button enabled for another try.
     */
    @Test
    public void paymentUnpaidSaysSoAndStays() {
        PayDemoActivity payment = start(PayDemoActivity.class, payment("365.0", "201705110005", "星辰会员"));
        payment.findViewById(R.id.pay_button).performClick();
        // The toast is awaited rather than asserted at once because it only appears some time
        // after the click returns.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(payment.isFinishing());
        assertNull(nextStarted(payment));
        assertTrue(payment.findViewById(R.id.pay_button).isEnabled());
    }

    /**
     * With PaidPayTask installed the click ends in a paid result: the payment screen finishes, the
     * done screen shows the same order number and amount, and its back button goes to
     * MainActivity.
     */
    @Test
    @Config(shadows = PaidPayTask.class)
    public void paymentPaidShowsTheDoneScreenThenMain() {
        PayDemoActivity payment = start(PayDemoActivity.class, payment("365.0", "201705110005", "星辰会员"));
        payment.findViewById(R.id.pay_button).performClick();
        TuijiezhifuwanchengActivity done = start(TuijiezhifuwanchengActivity.class,
                started(payment, TuijiezhifuwanchengActivity.class));
        assertTrue(payment.isFinishing());
        assertEquals("201705110005", t(done, R.id.zfcg_ddh));
        assertEquals("365.0", t(done, R.id.zfcg_money));
        done.findViewById(R.id.fanhui).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(done).getComponent().getClassName());
    }

    /**
     * Checkout receives a course id and a quantity. After its order request answers, the order
     * number and the amount show, and the pay row forwards them, together with the course name, as
     * the ddh, money and zxfs extras that the payment helper below also uses.
     */
    @Test
    public void checkoutShowsItsOrderAndOpensPayment() {
        loginAs("1");
        final ShouyintaiActivity checkout = start(ShouyintaiActivity.class, new Intent(context(), ShouyintaiActivity.class)
                .putExtra("kc_id", "5").putExtra("shuliang", "2"));
        // The order number is the sign that the answer has been applied; the amount is only
        // checked after it appears.
        waitFor(() -> t(checkout, R.id.syt_ddh).equals("201705090002"));
        assertEquals("9.9", t(checkout, R.id.syt_money));
        checkout.findViewById(R.id.lin_zhifubao).performClick();
        Intent pay = nextStarted(checkout);
        assertEquals(PayDemoActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("201705090002", pay.getStringExtra("ddh"));
        assertEquals("9.9", pay.getStringExtra("money"));
        assertEquals("晨光课程", pay.getStringExtra("zxfs"));
    }

    /**
     * The first page holds ten rows. The first leader is already joined and the second is not;
     * tapping the second opens its leader page with uid 4 in v1, and the try-another button opens
     * the group detail screen.
     */
    @Test
    public void studyGroupListOpensALeaderPage() {
        loginAs("1");
        TuijieGengduoxuexituanActivity groups = start(TuijieGengduoxuexituanActivity.class);
        // The pull-down widget holds a plain ListView in its mListView field; rows are read from
        // that list, and rows() leaves out the footers.
        final ListView list = ((PullDownListView) groups.findViewById(R.id.tuijie_gengduoxuexituan)).mListView;
        waitFor(() -> rows(list) == 10);
        assertEquals("周星", text(row(list, 0), R.id.tuijie_xuexituan_zj_name));
        assertEquals("已加入", text(row(list, 0), R.id.tuijie_xuexituan_guanzhu));
        assertEquals("孙月", text(row(list, 1), R.id.tuijie_xuexituan_zj_name));
        assertEquals("申请加入", text(row(list, 1), R.id.tuijie_xuexituan_guanzhu));
        // performItemClick is given position 1 and id 1, matching the row view passed with it.
        list.performItemClick(row(list, 1), 1, 1);
        Intent leader = nextStarted(groups);
        assertEquals(TuijieMingxingtuanzhangActivity.class.getName(), leader.getComponent().getClassName());
        assertEquals("4", leader.getStringExtra("v1"));
        groups.findViewById(R.id.cuoyicuoxuexituan).performClick();
        assertEquals(TuijieXuexitianXiangqingActivity.class.getName(), nextStarted(groups).getComponent().getClassName());
    }

    /**
     * Leader 4's page fills its header and shows a member count of 2. The two members appear in
     * one row, in the first two of its three name slots, and the third slot is empty.
     */
    @Test
    public void leaderPageListsMembersAndApplyOpensPaymentWithThatOrder() {
        loginAs("1");
        final TuijieMingxingtuanzhangActivity page = start(TuijieMingxingtuanzhangActivity.class, leader("4"));
        waitFor(() -> t(page, R.id.tuijie_mx_wdty).equals("Ta的团员 (2)"));
        assertEquals("孙月", t(page, R.id.tuijie_mx_yh_name));
        assertEquals("理财规划师，专注家庭财务", t(page, R.id.tuijie_mx_yh_jianjie));
        final ListView members = ((PullDownListView) page.findViewById(R.id.tuijie_tuanyuan)).mListView;
        waitFor(() -> rows(members) == 1);
        assertEquals("学员阿杰", text(row(members, 0), R.id.tuanyuan_name1));
        assertEquals("学员婷婷", text(row(members, 0), R.id.tuanyuan_name2));
        assertEquals("", text(row(members, 0), R.id.tuanyuan_name3));

        assertEquals("申请加入", t(page, R.id.tuijie_mx_yh_zmty));
        page.findViewById(R.id.tuijie_mx_yh_zmty).performClick();
        // The join button opens payment for the group fee 99.00, with zxfs set to xuexituan and a
        // non-empty order number.
        Intent pay = started(page, PayDemoActivity.class);
        assertEquals("99.00", pay.getStringExtra("money"));
        assertEquals("xuexituan", pay.getStringExtra("zxfs"));
        String order = pay.getStringExtra("ddh");
        assertFalse(order.isEmpty());
        // A second tap must pass the same order number as the first.
        page.findViewById(R.id.tuijie_mx_yh_zmty).performClick();
        assertEquals(order, started(page, PayDemoActivity.class).getStringExtra("ddh"));
    }

    /**
     * With the backend down, a refresh gets no answer. Idling the main looper for 1.6 s lets
     * delayed work posted up to then run, and after that the screen must toast that there is no
     * more data.
     */
    @Test
    public void leaderPageRefreshWithoutAnAnswerSaysNoMore() {
        loginAs("1");
        withBackendDown(() -> {
            TuijieMingxingtuanzhangActivity page = start(TuijieMingxingtuanzhangActivity.class, leader("4"));
            page.onRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        });
    }

    /**
     * Leader 3's group is already joined, so the button reads as joined, refuses with a toast and
     * opens nothing. Both not-joined links open the group list, and the picture opens the
     * apply-to-lead form that apply() fills.
     */
    @Test
    public void leaderPageOfAJoinedGroupRefusesAndLinksToGroupsAndLeading() {
        loginAs("1");
        final TuijieMingxingtuanzhangActivity page = start(TuijieMingxingtuanzhangActivity.class, leader("3"));
        waitFor(() -> t(page, R.id.tuijie_mx_yh_zmty).equals("已经加入"));
        page.findViewById(R.id.tuijie_mx_yh_zmty).performClick();
        waitFor(() -> "您已经是该团团员".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted(page));
        page.findViewById(R.id.tuijie_mx_lin_wjrdt).performClick();
        assertEquals(MeXuexituanActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        page.findViewById(R.id.tuijie_mx_tv_wjrdt).performClick();
        assertEquals(MeXuexituanActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        page.findViewById(R.id.tuijie_mx_pic).performClick();
        assertEquals(MeXxttxxtActivity.class.getName(), nextStarted(page).getComponent().getClassName());
    }

    /**
     * User 3 leads a group, so the page shows seven members, a recruit button and two member rows.
     * Recruit opens a share dialog; tapping its 微信 entry closes the dialog, and the success toast
     * follows later.
     */
    @Test
    public void myStudyGroupShowsMembersAndSharesAnInvite() {
        loginAs("3");
        final MeFenxiangjiluActivity group = start(MeFenxiangjiluActivity.class);
        waitFor(() -> t(group, R.id.me_wdxxt_wdty).equals("我的团员 (7)"));
        assertEquals("星光团长阿周", t(group, R.id.me_wdxxt_yh_name));
        assertEquals("招募团员", t(group, R.id.me_wdxxt_yh_zmty));
        final ListView members = (ListView) group.findViewById(R.id.me_wdxxt_wdtuanyuan_list);
        // This list is not inside a pull-down widget, so its adapter count is read directly and no
        // footers are subtracted.
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() == 2);
        assertEquals("学员小明", text(row(members, 0), R.id.tuanyuan_name1));
        assertEquals("学员小军", text(row(members, 1), R.id.tuanyuan_name2));

        group.findViewById(R.id.me_wdxxt_yh_zmty).performClick();
        Dialog grid = ShadowDialog.getLatestDialog();
        assertTrue(grid.isShowing());
        // The grid entry is located by its label rather than by an id, so find walks the dialog's
        // whole decor view.
        find(grid.getWindow().getDecorView(), "微信").performClick();
        assertFalse(grid.isShowing());
        waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * User 1 leads no group. The same button reads 申请加团 and opens the study-group list, the
     * picture opens the apply-to-lead form and the groups link opens MeXuexituanActivity.
     */
    @Test
    public void myStudyGroupOfAPlainUserLeadsToJoiningOrLeading() {
        loginAs("1");
        final MeFenxiangjiluActivity group = start(MeFenxiangjiluActivity.class);
        waitFor(() -> t(group, R.id.me_wdxxt_yh_zmty).equals("申请加团"));
        group.findViewById(R.id.me_wdxxt_yh_zmty).performClick();
        assertEquals(TuijieGengduoxuexituanActivity.class.getName(), nextStarted(group).getComponent().getClassName());
        group.findViewById(R.id.wdxxt_pic).performClick();
        assertEquals(MeXxttxxtActivity.class.getName(), nextStarted(group).getComponent().getClassName());
        group.findViewById(R.id.me_wdxxt_lin_wjrdt).performClick();
        assertEquals(MeXuexituanActivity.class.getName(), nextStarted(group).getComponent().getClassName());
    }

    /**
     * With the backend down the profile never loads, and neither the button nor the picture may
     * start a screen.
     */
    @Test
    public void myStudyGroupTapsWithoutTheProfileDoNothing() {
        loginAs("3");
        withBackendDown(() -> {
            MeFenxiangjiluActivity group = start(MeFenxiangjiluActivity.class);
            group.findViewById(R.id.me_wdxxt_yh_zmty).performClick();
            group.findViewById(R.id.wdxxt_pic).performClick();
            assertNull(nextStarted(group));
        });
    }

    /**
     * User 12's group list shows a first page of ten rows. The load-more footer appends an
     * eleventh row, and a refresh brings the list back to the first ten.
     */
    @Test
    public void groupListPages() {
        loginAs("12");
        MeXuexituanActivity groups = start(MeXuexituanActivity.class);
        final ListView list = ((PullDownListView) groups.findViewById(R.id.sreach_xxt)).mListView;
        waitFor(() -> rows(list) == 10);
        assertEquals("团长小郑", text(row(list, 0), R.id.me_wdxxt_xxt_name));
        assertEquals("职场写作分享", text(row(list, 0), R.id.me_wdxxt_xxt_jianjie));
        // The adapter is a HeaderViewListAdapter, so the footer sits at its last position, and the
        // footer's first child is the clickable label.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        ViewGroup footer = (ViewGroup) adapter.getView(adapter.getCount() - 1, null, list);
        footer.getChildAt(0).performClick();
        // Idling the looper for 1.5 s lets the screen's delayed work run before the rows are
        // polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(() -> rows(list) == 11);
        assertEquals("团长小秦", text(row(list, 10), R.id.me_wdxxt_xxt_name));
        groups.onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(() -> rows(list) == 10);
        assertEquals("团长小郑", text(row(list, 0), R.id.me_wdxxt_xxt_name));
    }

    /**
     * Both refresh and load-more are fired with no backend answer. After the delayed work has run,
     * the latest toast, checked once the down block is over, must say that there is no more data.
     */
    @Test
    public void groupListRefreshAndLoadMoreWithoutAnAnswerSayNoMore() {
        loginAs("12");
        withBackendDown(() -> {
            MeXuexituanActivity groups = start(MeXuexituanActivity.class);
            groups.onRefresh();
            groups.onLoadMore();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        });
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
    }

    /**
     * User 1 is refused as not a member. User 2's first application succeeds and the identical
     * second one is refused, so the second answer depends on the first success.
     */
    @Test
    public void applyToLeadGivesEachOfItsThreeAnswers() {
        loginAs("1");
        apply("王小明", "13800000001", "想带大家一起学");
        waitFor(() -> "您还不是会员，请先开通星河会员".equals(ShadowToast.getTextOfLatestToast()));
        loginAs("2");
        apply("李小红", "13800000002", "一起学习");
        waitFor(() -> "开通成功".equals(ShadowToast.getTextOfLatestToast()));
        apply("李小红", "13800000002", "一起学习");
        waitFor(() -> "您当前已是团长或者还不是vip会员".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The amount widget has three children: child 2 increments from the starting 1 to 2, child 1
     * is the editable count and child 0 decrements, and each change toasts the new amount. The
     * three links then open their screens.
     */
    @Test
    public void memberCardAmountAndLinks() {
        JiahexueyuanhuiyuankaActivity card = start(JiahexueyuanhuiyuankaActivity.class,
                new Intent(context(), JiahexueyuanhuiyuankaActivity.class).putExtra("ids", "1"));
        ViewGroup amount = (ViewGroup) card.findViewById(R.id.amount_view);
        amount.getChildAt(2).performClick();
        assertEquals("Amount=>  2", ShadowToast.getTextOfLatestToast());
        ((EditText) amount.getChildAt(1)).setText("99");
        // Typing 99 yields a toast of 50, so the typed count is clamped at 50; the decrement that
        // follows then goes from 50 to 49.
        assertEquals("Amount=>  50", ShadowToast.getTextOfLatestToast());
        amount.getChildAt(0).performClick();
        assertEquals("Amount=>  49", ShadowToast.getTextOfLatestToast());
        card.findViewById(R.id.tv_haopingdu).performClick();
        assertEquals(HaopingduActivity.class.getName(), nextStarted(card).getComponent().getClassName());
        card.findViewById(R.id.lin_wyzs).performClick();
        assertEquals(ZengsongActivity.class.getName(), nextStarted(card).getComponent().getClassName());
        card.findViewById(R.id.lin_wygm).performClick();
        assertEquals(GoumaiActivity.class.getName(), nextStarted(card).getComponent().getClassName());
    }

    /**
     * Each call starts a fresh apply-to-lead form, fills in name, phone and message, and submits.
     * Callers await the toast, because the answer arrives after submit returns.
     */
    private static void apply(String name, String phone, String msg) {
        MeXxttxxtActivity form = start(MeXxttxxtActivity.class);
        ((EditText) form.findViewById(R.id.ktxxt_name)).setText(name);
        ((EditText) form.findViewById(R.id.ktxxt_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.ktxxt_sf)).setText(msg);
        form.findViewById(R.id.me_ktxxt_tijiao).performClick();
    }

    /**
     * Builds the intent PayDemoActivity is started with: amount, order number and what is being
     * paid for, under the keys money, ddh and zxfs.
     */
    private static Intent payment(String money, String ddh, String zxfs) {
        return new Intent(context(), PayDemoActivity.class).putExtra("money", money).putExtra("ddh", ddh)
                .putExtra("zxfs", zxfs);
    }

    /**
     * The leader page takes the leader's user id in the v1 extra, the same extra the study-group
     * list sets when a row is tapped.
     */
    private static Intent leader(String uid) {
        return new Intent(context(), TuijieMingxingtuanzhangActivity.class).putExtra("v1", uid);
    }

    /** Waits for the activity to start the next screen and checks which one it is. */
    private static Intent started(final Activity activity, Class<?> screen) {
        // A one-element array lets the lambda keep the intent it found, because a lambda can only
        // capture effectively final locals.
        final Intent[] next = new Intent[1];
        // The assignment inside the condition stores the non-null intent that ended the wait, so
        // it does not have to be fetched again.
        waitFor(() -> (next[0] = nextStarted(activity)) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /**
     * Counts data rows, leaving out footers but not headers. With no adapter set it returns -1, so
     * a wait for a positive count cannot pass early; for example, a count of 11 with one footer
     * gives 10.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getCount() - list.getFooterViewsCount();
    }

    /** A row as the list's adapter shows it. */
    private static View row(ListView list, int position) {
        // Asks the adapter for a new row view at that position, with no view to reuse, so its
        // texts can be read without laying the row out on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Reads a view's text by id from anywhere in the activity's window.
     */
    private static String t(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * Depth-first search for the first TextView whose text equals label. contentEquals compares
     * against any CharSequence, including spanned text. Returns null when nothing in the tree
     * matches.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
