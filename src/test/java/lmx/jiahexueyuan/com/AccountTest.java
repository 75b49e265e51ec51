/*
 * Robolectric tests that drive the login, registration, password, personal-centre, profile and
 * course screens against the test backend. Login state is read from the "info" preferences, and
 * expected values are taken straight from the backend through ask, so assertions follow the
 * server's data rather than fixed ids. Each action is followed by a check of the next started
 * intent via expect, or by waiting for a specific toast, and submitLogin and fillRegister clear
 * old toasts first so an earlier message cannot satisfy the wait. The helpers start, nextStarted,
 * waitFor, settle, loginAs, context and server come from AppTestBase.
 */
package lmx.jiahexueyuan.com;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import lmx.jiahexueyuan.com.Activity.Indext.Goumaizhuanlan;
import lmx.jiahexueyuan.com.Activity.Indext.Tuijie_LoginsActivity;
import lmx.jiahexueyuan.com.Activity.me.MeLoginActivity;
import lmx.jiahexueyuan.com.Activity.me.MeRegisterActivity;
import lmx.jiahexueyuan.com.Activity.me.MeSetActivity;
import lmx.jiahexueyuan.com.Activity.me.PhoneCodeActivity;
import lmx.jiahexueyuan.com.Activity.me.RetrievePasswordActivity;
import lmx.jiahexueyuan.com.Activity.Indext.JiahexueyuanhuiyuankaActivity;
import lmx.jiahexueyuan.com.Fragment.FragmentTingkejilu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, third-party login, register, forgot password, personal centre, profile, my courses. */
public class AccountTest extends AppTestBase {

    @Test
    public void phoneLoginOnBothLoginScreens() {
        MainActivity main = personalCentre();
        main.findViewById(R.id.Roundimage_grzx).performClick();
        MeLoginActivity login = start(MeLoginActivity.class, expect(main, MeLoginActivity.class));
        submitLogin(login, "13800000001", "123456");
        waitForToast("登录成功");
        expect(login, MainActivity.class);
        assertEquals("1", uid());
        assertNoLoopingThread(MeLoginActivity.class);

        // Cleared so that the later uid() check can only pass if the second login stores a value.
        prefs("info").edit().clear().commit();
        login.findViewById(R.id.go_zhanghaodenglu).performClick();
        Tuijie_LoginsActivity other = start(Tuijie_LoginsActivity.class, expect(login, Tuijie_LoginsActivity.class));
        submitLogin(other, "13800000002", "123456");
        waitForToast("登录成功");
        expect(other, MainActivity.class);
        assertEquals("2", uid());
    }

    @Test
    public void thirdPartyLoginThroughOtherLogin() throws Exception {
        MeLoginActivity login = start(MeLoginActivity.class);
        login.findViewById(R.id.ivQQ).performClick();
        // One-element array because the lambda can only capture effectively final locals; waitFor
        // polls until a started intent appears.
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(login)) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        waitForToast("登录成功");
        String uid = prefs("ThreeAccount_numbers").getString("Three_numbers", null);
        // Expected uid comes from the same backend endpoint with the same openid, so it matches
        // whatever id the server assigned.
        assertEquals(ask(Contants.ME_QQ_LOGIN + "type=qq&openid=qq_union_10001"), uid);
        assertTrue(Integer.parseInt(uid) > 0);
        assertEquals("1", prefs("ThreeSex").getString("mSex", null));

        MainActivity main = start(MainActivity.class, next[0]);
        openPersonalCentre(main);
        waitFor(() -> text(main.getWindow().getDecorView(), R.id.nick_name).startsWith("QQ"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.me_tuichudengru).getVisibility());
    }

    @Test
    public void registerWithIssuedCodeThenLogIn() throws Exception {
        MeLoginActivity login = start(MeLoginActivity.class);
        login.findViewById(R.id.user_register_button).performClick();
        MeRegisterActivity register = start(MeRegisterActivity.class, expect(login, MeRegisterActivity.class));
        type(register, R.id.register_username, "13900000101");
        register.findViewById(R.id.bt_yzm).performClick();
        // The code is read from the fake server once it has recorded one, so the test never
        // guesses it.
        waitFor(() -> server.smsCode("13900000101") != null);
        waitForToast("发送成功");
        fillRegister(register, "13900000101", server.smsCode("13900000101"), "pw2024", "pw2024");
        waitForToast("注册成功");

        MeLoginActivity again = start(MeLoginActivity.class, expect(register, MeLoginActivity.class));
        submitLogin(again, "13900000101", "pw2024");
        waitForToast("登录成功");
        expect(again, MainActivity.class);
        assertEquals(ask(Contants.ME_LOGIN + "name=13900000101&password=pw2024"), uid());
        assertNotEquals("0", uid());
    }

    @Test
    public void forgotPasswordShowsThePhone() {
        MeLoginActivity login = start(MeLoginActivity.class);
        login.findViewById(R.id.login_wjmm).performClick();
        PhoneCodeActivity code = start(PhoneCodeActivity.class, expect(login, PhoneCodeActivity.class));
        type(code, R.id.phone_code, "13800000001");
        code.findViewById(R.id.xyb).performClick();
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted(code)) != null);
        assertEquals(RetrievePasswordActivity.class.getName(), next[0].getComponent().getClassName());
        RetrievePasswordActivity retrieve = start(RetrievePasswordActivity.class, next[0]);
        assertEquals("13800000001", text(retrieve.getWindow().getDecorView(), R.id.phone));
    }

    @Test
    public void personalCentreShowsProfileAndLogsOut() {
        loginAs("1");
        MainActivity main = personalCentre();
        View root = main.getWindow().getDecorView();
        waitFor(() -> "学员小明".equals(text(root, R.id.nick_name)));
        assertEquals("1", text(root, R.id.guanzhushu));
        assertEquals("2", text(root, R.id.shoucangshu));
        assertEquals("普通会员", text(root, R.id.tv_grzx_putonghuiyuan));

        main.findViewById(R.id.me_tuichudengru).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets posted work run before the preference is checked.
        settle(50);
        assertNull(prefs("info").getString("iphone", null));
        MainActivity after = start(MainActivity.class, expect(main, MainActivity.class));
        openPersonalCentre(after);
        assertEquals(View.GONE, after.findViewById(R.id.me_tuichudengru).getVisibility());
        after.findViewById(R.id.set).performClick();
        expect(after, MeLoginActivity.class);
    }

    @Test
    public void personalCentreShownAgainAfterLogoutAsksToLogIn() {
        loginAs("1");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        openPersonalCentre(main);
        main.findViewById(R.id.me_tuichudengru).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(50);
        expect(main, MainActivity.class);
        // Drives the lifecycle a user triggers by leaving and coming back.
        controller.pause().stop().restart().start().resume();
        settle(50);
        assertEquals(View.GONE, main.findViewById(R.id.me_tuichudengru).getVisibility());
        main.findViewById(R.id.set).performClick();
        expect(main, MeLoginActivity.class);
    }

    @Test
    public void avatarFromAlbumIsCroppedAndUploaded() throws Exception {
        loginAs("1");
        MainActivity main = personalCentre();
        final String before = new JSONObject(ask(Contants.ME_GERENXINXI + "uid=1")).getString("pic");
        main.findViewById(R.id.Roundimage_grzx).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture).performClick();
        Intent album = nextStarted(main);
        assertEquals(Intent.ACTION_PICK, album.getAction());
        // Writes a 400×300 blue JPEG to the cache so the album result points at a real, decodable
        // file.
        File photo = new File(context().getCacheDir(), "album.jpg");
        Bitmap shot = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = nextStarted(main);
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        int size = crop.getIntExtra("outputX", 0);
        // No crop app runs under Robolectric, so the test crops: it decodes the file the crop
        // intent points at and scales it to an outputX by outputX square.
        Bitmap cropped = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(crop.getData().getPath()), size, size, true);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        final String[] pic = new String[1];
        // Polls the profile until pic differs from the value before the upload, keeping the latest
        // value in pic[0].
        waitFor(() -> !before.equals(pic[0] = new JSONObject(ask(Contants.ME_GERENXINXI + "uid=1")).getString("pic")));
        // Pins the uploaded image width at 150 px, so a change to the crop size or the upload
        // scaling fails here.
        assertEquals(150, ImageIO.read(new URL(pic[0])).getWidth());
    }

    @Test
    public void profileEditSavesTheNickname() {
        loginAs("6");
        MainActivity main = personalCentre();
        main.findViewById(R.id.set).performClick();
        MeSetActivity set = start(MeSetActivity.class, expect(main, MeSetActivity.class));
        type(set, R.id.true_name, "阿杰同学");
        type(set, R.id.ture_phone, "13800000006");
        set.findViewById(R.id.bt_me_qrxg).performClick();
        waitForToast("修改成功");
        waitFor(() -> set.isFinishing());
        assertNoLoopingThread(MeSetActivity.class);

        MainActivity next = personalCentre();
        waitFor(() -> "阿杰同学".equals(text(next.getWindow().getDecorView(), R.id.nick_name)));
    }

    @Test
    public void myCoursesListsTheSeriesOpened() throws Exception {
        loginAs("1");
        ask(Contants.TUIJIE_SHIPING_BOFANG + "id=21&uid=1");
        ask(Contants.TUIJIE_SHIPING_BOFANG + "id=24&uid=1");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tv_kecheng).performClick();
        settle(50);
        // The inner list is reached through PullDownListView's mListView field.
        ListView list = ((lmx.jiahexueyuan.com.listview.PullDownListView) main.findViewById(R.id.sreach_wdkc_tkjl)).mListView;
        // Footer views are subtracted so only data rows are counted.
        waitFor(() -> list.getAdapter() != null && list.getCount() - list.getFooterViewsCount() == 4);
        // Each entry is title, expected "id" extra and expected "fms" extra.
        String[][] rows = {{"育儿故事FM", "10", "FM"}, {"亲子沟通课堂", "9", "视频"}};
        for (int i = 0; i < rows.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(rows[i][0], text(row, R.id.wdkc_biaoti));
            list.performItemClick(row, i, i);
            Intent series = expect(main, Goumaizhuanlan.class);
            assertEquals(rows[i][1], series.getStringExtra("id"));
            assertEquals(rows[i][2], series.getStringExtra("fms"));
        }
    }

    @Test
    public void myCoursesRefreshShowsTheSeriesOpenedSince() throws Exception {
        loginAs("7");
        ask(Contants.TUIJIE_SHIPING_BOFANG + "id=21&uid=7");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tv_kecheng).performClick();
        settle(50);
        ListView list = ((lmx.jiahexueyuan.com.listview.PullDownListView) main.findViewById(R.id.sreach_wdkc_tkjl)).mListView;
        waitFor(() -> list.getAdapter() != null && list.getCount() - list.getFooterViewsCount() == 1);
        ask(Contants.TUIJIE_SHIPING_BOFANG + "id=24&uid=7");
        main.fragmentMyCourse.onRefresh();
        // Advances the paused main looper's clock by 1.6 s so that work posted with a delay up to
        // that length runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
        waitFor(() -> list.getCount() - list.getFooterViewsCount() == 2);
        assertEquals("育儿故事FM", text(list.getAdapter().getView(0, null, list), R.id.wdkc_biaoti));
    }

    @Test
    public void lessonHistoryOpensTheCardAndKeepsItsRowsWhenShownAgain() throws Exception {
        loginAs("10");
        ask(Contants.TUIJIE_SHIPING_BOFANG + "id=21&uid=10");
        MainActivity main = start(MainActivity.class);
        FragmentTingkejilu history = new FragmentTingkejilu();
        main.manager.beginTransaction().add(R.id.main_frameLayout, history).commitNow();
        waitFor(() -> historyList(history).getAdapter() != null);
        ListView list = historyList(history);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("9", expect(main, JiahexueyuanhuiyuankaActivity.class).getStringExtra("ids"));
        // Detach destroys the fragment's view and attach rebuilds it; a count of exactly 1
        // afterwards fails both on lost rows and on rows added twice.
        main.manager.beginTransaction().detach(history).commitNow();
        main.manager.beginTransaction().attach(history).commitNow();
        waitFor(() -> historyList(history).getAdapter() != null);
        assertEquals(1, historyList(history).getCount());
    }

    /**
     * Looked up fresh on each call because reattaching gives the fragment a new view.
     */
    private static ListView historyList(FragmentTingkejilu history) {
        return (ListView) history.getView().findViewById(R.id.list_tkjl);
    }

    @Test
    public void failedLoginsStayLoggedOut() {
        MeLoginActivity login = start(MeLoginActivity.class);
        submitLogin(login, "13800000001", "wrong");
        waitForToast("登录失败");
        assertNull(uid());

        Tuijie_LoginsActivity other = start(Tuijie_LoginsActivity.class);
        // Ten digits, one short of a mainland mobile number.
        submitLogin(other, "1380000000", "123456");
        waitForToast("手机号码不正确");
        assertNull(uid());
        assertNull(nextStarted(login));
        assertNull(nextStarted(other));
        assertNoLoopingThread(Tuijie_LoginsActivity.class);
    }

    @Test
    public void loginWithTheBackendUnreachableFailsOnBothScreens() {
        withBackendDown(() -> {
            submitLogin(start(MeLoginActivity.class), "13800000001", "123456");
            waitForToast("登录失败");
            ShadowToast.reset();
            submitLogin(start(Tuijie_LoginsActivity.class), "13800000001", "123456");
            waitForToast("登录失败");
        });
        assertNull(uid());
    }

    @Test
    public void registrationRefusals() throws Exception {
        MeRegisterActivity register = start(MeRegisterActivity.class);
        type(register, R.id.register_username, "1390000020");
        register.findViewById(R.id.bt_yzm).performClick();
        waitForToast("手机号码不正确");
        // The duplicate-phone refusal is expected even with a code that was never issued.
        fillRegister(register, "13800000001", "1234", "pw", "pw");
        waitForToast("注册手机号已存在");

        type(register, R.id.register_username, "13900000202");
        register.findViewById(R.id.bt_yzm).performClick();
        waitFor(() -> server.smsCode("13900000202") != null);
        waitForToast("发送成功");
        // A different four-digit code: the issued code plus one, mod 10000, zero padded, so 9999
        // gives "0000" and 0042 gives "0043".
        String wrong = String.format("%04d", (Integer.parseInt(server.smsCode("13900000202")) + 1) % 10000);
        fillRegister(register, "13900000202", wrong, "pw", "pw");
        waitForToast("验证码不一致");

        fillRegister(register, "13900000202", server.smsCode("13900000202"), "pw", "pw2");
        waitForToast("两次密码不能不一致");
        // The account check still answers "0" for this phone after all the refused attempts.
        assertEquals("0", ask(Contants.ME_YANZHENGZHANGHAP + "name=13900000202"));
        assertNull(nextStarted(register));
        assertNoLoopingThread(MeRegisterActivity.class);
    }

    @Test
    public void loggedOutPersonalCentreEntriesAskToLogIn() {
        MainActivity main = personalCentre();
        assertEquals(View.GONE, main.findViewById(R.id.me_tuichudengru).getVisibility());
        int[] entries = {R.id.Roundimage_grzx, R.id.nick_name, R.id.set, R.id.lin_wd_shoucang, R.id.lin_wd_guanzhu,
                R.id.lin_wdxx, R.id.txwd_wdxx, R.id.lin_fxjl, R.id.txwd_fxjl, R.id.lin_wddd, R.id.txwd_wddd,
                R.id.lin_spdd, R.id.txwd_spdd, R.id.lin_symx, R.id.txwd_symx, R.id.lin_xxkjh, R.id.txwd_xxkjh,
                R.id.lin_jhkjh, R.id.txwd_jhkjh};
        for (int id : entries) {
            main.findViewById(id).performClick();
            expect(main, MeLoginActivity.class);
        }
    }

    private static MainActivity personalCentre() {
        // Starts MainActivity and switches to the personal-centre tab.
        MainActivity main = start(MainActivity.class);
        openPersonalCentre(main);
        return main;
    }

    private static void openPersonalCentre(MainActivity main) {
        main.findViewById(R.id.main_tv_grzx).performClick();
        settle(50);
    }

    private static void submitLogin(Activity screen, String phone, String password) {
        type(screen, R.id.login_iphone, phone);
        type(screen, R.id.login_passwork, password);
        // Cleared just before the click so the next waitForToast sees only this attempt's toast.
        ShadowToast.reset();
        screen.findViewById(R.id.user_login_button).performClick();
    }

    private static void fillRegister(MeRegisterActivity screen, String phone, String code, String pw, String again) {
        type(screen, R.id.register_username, phone);
        type(screen, R.id.register_sryzms, code);
        type(screen, R.id.register_passwd, pw);
        type(screen, R.id.reregister_passwd, again);
        // Same reset as in submitLogin, for the registration submit.
        ShadowToast.reset();
        screen.findViewById(R.id.register_submit).performClick();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent expect(Activity from, Class<?> screen) {
        // A missing intent fails as a class-name mismatch against null rather than a
        // NullPointerException; the intent is returned so callers can start the target or read its
        // extras.
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    private static android.content.SharedPreferences prefs(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private static String uid() {
        // The logged-in user's id is stored under "iphone" in "info"; null means logged out.
        return prefs("info").getString("iphone", null);
    }

    /** Reads the backend's answer for a request, through the same proxy the app uses. */
    private static String ask(String url) throws Exception {
        // Reads the whole body in 4 KB chunks and decodes it as UTF-8; the stream is closed even
        // on failure.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
