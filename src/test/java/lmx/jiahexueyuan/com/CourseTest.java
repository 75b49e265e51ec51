/*
 * Drives the app's course screens under Robolectric against the local backend that AppTestBase
 * starts and reaches through the JVM HTTP proxy. Each test writes a user id with loginAs, starts
 * an activity with the extras that screen reads, then polls with waitFor until the worker threads'
 * answers appear in views before asserting. The private helpers at the end build those intents,
 * read and type text, wait for list rows to be laid out, and fetch backend URLs directly so a test
 * can seed comments or learn the order number a screen should pass on. The backend lives for the
 * whole class, so follows, comments and orders written by one test stay on the server for the
 * others.
 */
package lmx.jiahexueyuan.com;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import lmx.jiahexueyuan.com.Activity.Indext.Goumaizhuanlan;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieBofangFmActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieBofangShipingActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijieShipingKechengpinglunActivity;
import lmx.jiahexueyuan.com.Activity.Indext.TuijiezjxiangqingActivity;
import lmx.jiahexueyuan.com.zhifubao.PayDemoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Series page, video and audio lessons, comments, expert page (a tall screen lays out every row). */
@Config(qualifiers = "w360dp-h1200dp")
public class CourseTest extends AppTestBase {

    @Test
    public void seriesPageShowsTheSeriesAndOpensTheLessonPlayers() {
        loginAs("1");
        // The "fms" extra picks the lesson player: this "视频" page opens the video player, while
        // the "FM" page below opens the audio player.
        Goumaizhuanlan page = seriesPage("1", "视频");
        waitFor(() -> t(page, R.id.tuijie_kcxq_biaoti).equals("职场沟通入门"));
        assertEquals("已更新3期", t(page, R.id.tuijie_kcxq_qishu));
        assertEquals("137人已学", t(page, R.id.tuijie_kcxq_renshu));
        assertEquals("1202人关注", t(page, R.id.tuijie_zj_guanzhu));
        assertEquals("已关注", t(page, R.id.yes_no_guanzhu));
        assertEquals("立即观看(已购买)", t(page, R.id.tv_gmzl));
        // rows waits until three catalogue rows are laid out; tapping row 1 must start the video
        // player for lesson "2".
        ListView catalogue = rows(page, R.id.tuijie_kcxq_kcml, 3);
        catalogue.performItemClick(catalogue.getChildAt(1), 1, 1);
        assertOpened(page, TuijieBofangShipingActivity.class, "2");
        // The intro view is only found after its tab is tapped and the content loads, so the wait
        // checks for null before reading its text.
        page.findViewById(R.id.tv_xqjs).performClick();
        waitFor(() -> page.findViewById(R.id.tuijie_xqjs_jianjie) != null
                && t(page, R.id.tuijie_xqjs_jianjie).equals("三节免费视频课，讲清表达、倾听与反馈。"));

        Goumaizhuanlan fm = seriesPage("4", "FM");
        ListView fmCatalogue = rows(fm, R.id.tuijie_kcxq_kcml, 2);
        fmCatalogue.performItemClick(fmCatalogue.getChildAt(1), 1, 1);
        assertOpened(fm, TuijieBofangFmActivity.class, "10");
        // On this already bought series the main button opens lesson "9", a different lesson from
        // the one behind the second row.
        fm.findViewById(R.id.tv_gmzl).performClick();
        assertOpened(fm, TuijieBofangFmActivity.class, "9");
    }

    @Test
    public void freeVideoLessonPlaysAndItsCommentIsListed() {
        loginAs("7");
        TuijieBofangShipingActivity video = videoPage("2");
        waitFor(() -> t(video, R.id.tuijie_bofangshiping_biaoti).equals("职场沟通入门 第2讲"));
        // jh_no_vip_bj stays gone for a free lesson; buySecondLessonThenGoBack checks that it
        // becomes visible on an unbought paid one.
        assertEquals(View.GONE, video.findViewById(R.id.jh_no_vip_bj).getVisibility());
        assertEquals("张明老师", t(video, R.id.tuijie_bofangshiping_zj_name));
        video.findViewById(R.id.play_btn).performClick();
        // videoView searches the player container depth first, so the assertion holds whether that
        // id names the VideoView or a layout that holds it.
        assertEquals("http://a.academy.example/media/2.mp4",
                shadowOf(videoView(video.findViewById(R.id.video_player_item_shiping))).getVideoURIString());

        // The text holds '+' and '&'; the comments page assertion below proves both reach the
        // backend and come back unchanged.
        type(video, R.id.tuijie_bofang_edittext_fabiaoneirong, "倾听+反馈&提问");
        video.findViewById(R.id.tuijie_bofang_text_fabaio).performClick();
        waitFor(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the post, no thread whose stack has both Looper.loop and a frame of the player's
        // inner classes may remain.
        assertNoLoopingThread(TuijieBofangShipingActivity.class);
        video.findViewById(R.id.index_kecheng_pinglun).performClick();
        // The comments button starts the comments page with "kc_id" set to the current lesson; the
        // test then starts exactly that intent.
        Intent next = nextStarted(video);
        assertEquals("2", next.getStringExtra("kc_id"));
        TuijieShipingKechengpinglunActivity comments = start(TuijieShipingKechengpinglunActivity.class, next);
        ListView list = rows(comments, R.id.commentList_tieba, 1);
        assertEquals("学员小美", text(list.getChildAt(0), R.id.commentNickname));
        assertEquals("倾听+反馈&提问", text(list.getChildAt(0), R.id.commentItemContent));

        // The player's own catalogue has three rows; tapping row 2 reloads the same screen with
        // lesson 3's title rather than starting a new activity.
        ListView catalogue = rows(video, R.id.index_kechengshiping_kclb, 3);
        catalogue.performItemClick(catalogue.getChildAt(2), 2, 2);
        waitFor(() -> t(video, R.id.tuijie_bofangshiping_biaoti).equals("职场沟通入门 第3讲"));
    }

    @Test
    public void lessonTapsBesidesPlayStartNoPlaybackAndACommentLeavesNoThread() {
        loginAs("7");
        TuijieBofangFmActivity fm = start(TuijieBofangFmActivity.class, new Intent(context(), TuijieBofangFmActivity.class).putExtra("id", "4"));
        waitFor(() -> t(fm, R.id.tuijie_bofangshiping_biaoti).equals("职场晨读FM 第1讲"));
        type(fm, R.id.tuijie_bofang_edittext_fabiaoneirong, "每天一听");
        fm.findViewById(R.id.tuijie_bofang_text_fabaio).performClick();
        waitFor(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNoLoopingThread(TuijieBofangFmActivity.class);
        // Posting a comment must not start playback, so the play button is still shown.
        assertEquals(View.VISIBLE, fm.findViewById(R.id.play_btn).getVisibility());
        TuijieBofangShipingActivity video = videoPage("2");
        waitFor(() -> t(video, R.id.tuijie_bofangshiping_biaoti).equals("职场沟通入门 第2讲"));
        video.findViewById(R.id.index_kecheng_pinglun).performClick();
        // Likewise, opening comments from the video player leaves its play button visible.
        assertEquals(View.VISIBLE, video.findViewById(R.id.play_btn).getVisibility());
    }

    @Test
    public void audioLessonPlaysPausesAndDownloads() throws Exception {
        loginAs("8");
        String url = "http://a.academy.example/media/4.mp3";
        // Registers a 60000 ms duration with no preparation delay for this URL, so
        // ShadowMediaPlayer can prepare the activity's player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MediaPlayer[] created = new MediaPlayer[1];
        // The create listener hands back the MediaPlayer the activity builds, so the test can ask
        // it whether it plays and where it is.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created[0] = player);
        TuijieBofangFmActivity fm = start(TuijieBofangFmActivity.class, new Intent(context(), TuijieBofangFmActivity.class).putExtra("id", "4"));
        waitFor(() -> t(fm, R.id.tuijie_bofangshiping_biaoti).equals("职场晨读FM 第1讲"));
        assertEquals(View.VISIBLE, fm.findViewById(R.id.weike_url).getVisibility());
        assertEquals(url, t(fm, R.id.weike_url));
        MediaPlayer player = created[0];
        SeekBar seek = (SeekBar) fm.findViewById(R.id.music_progress);
        ImageView play = (ImageView) fm.findViewById(R.id.btn_online_play);

        play.performClick();
        assertEquals("暂停", t(fm, R.id.btn_online_plays));
        // The play button's image is checked by the resource it was created from: the pause image
        // while playing, the play image once paused.
        assertEquals(R.mipmap.a_zanting, shadowOf(play.getDrawable()).getCreatedFromResId());
        waitFor(player::isPlaying);
        // Advancing the main looper's clock by six seconds runs whatever the activity scheduled on
        // it; the seek bar must then have moved past zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitFor(() -> seek.getProgress() > 0);

        play.performClick();
        assertEquals("在线播放", t(fm, R.id.btn_online_plays));
        assertEquals(R.mipmap.a_bofang, shadowOf(play.getDrawable()).getCreatedFromResId());
        waitFor(() -> !player.isPlaying());
        int at = player.getCurrentPosition();
        // While paused, another six seconds of looper time must leave the playback position
        // exactly where it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(at, player.getCurrentPosition());

        // External storage is marked mounted before the download, whose file lands in the external
        // storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        type(fm, R.id.path, url);
        fm.findViewById(R.id.downloadbutton).performClick();
        // resultView reads "100%" when the download ends; the file is named after the URL's last
        // segment, "4.mp3", and must be 384 * 1024 = 393216 bytes, identical to a direct fetch of
        // the same URL.
        waitFor(() -> t(fm, R.id.resultView).equals("100%"));
        byte[] saved = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "4.mp3").toPath());
        assertEquals(384 * 1024, saved.length);
        assertTrue(Arrays.equals(fetch(url), saved));
    }

    @Test
    public void commentsPagePostsAndShowsAReply() {
        loginAs("9");
        TuijieShipingKechengpinglunActivity page = commentsPage("1");
        ListView list = rows(page, R.id.commentList_tieba, 2);
        assertEquals("第二讲什么时候更新？", text(list.getChildAt(0), R.id.commentItemContent));
        // A comment's replies load after its row, so the reply text is awaited rather than
        // asserted at once.
        waitFor(() -> replies(list.getChildAt(1)).contains("张明老师回复会员小红：谢谢支持，欢迎继续学习"));

        // This button opens the input for a new comment; tapping a row's reply text below switches
        // the same input to replying, shown by a different toast.
        page.findViewById(R.id.commentImg_tieba).performClick();
        type(page, R.id.commentEdit_tieba, "很实用");
        page.findViewById(R.id.commentButton_tieba).performClick();
        waitFor(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));

        list.getChildAt(1).findViewById(R.id.tv_replyText).performClick();
        type(page, R.id.commentEdit_tieba, "下周就更新");
        page.findViewById(R.id.commentButton_tieba).performClick();
        waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNoLoopingThread(TuijieShipingKechengpinglunActivity.class);

        // Reopened, the list has three rows: the new comment from user "9" on top, the earlier
        // replied comment now at row 2 with the new reply, and an empty reply list for the row in
        // between.
        TuijieShipingKechengpinglunActivity again = commentsPage("1");
        ListView shown = rows(again, R.id.commentList_tieba, 3);
        assertEquals("很实用", text(shown.getChildAt(0), R.id.commentItemContent));
        assertEquals("学员丽丽", text(shown.getChildAt(0), R.id.commentNickname));
        waitFor(() -> replies(shown.getChildAt(2)).contains("学员丽丽回复会员小红：下周就更新"));
        assertEquals("", replies(shown.getChildAt(1)));
    }

    @Test
    public void eachCommentShowsItsOwnRepliesAndANameTapRepliesInThatThread() throws Exception {
        loginAs("5");
        String host = "http://a.academy.example/";
        // Two comments and three replies are seeded straight through the backend; the list query
        // returns them in an order where index 1 ends up as screen row 1, so "a1" and "a2" belong
        // to that row and "b1" to row 0.
        fetch(host + "insertCoursesCommentOne.do?uid=2&cid=10&eid=1&info=older");
        fetch(host + "insertCoursesCommentOne.do?uid=3&cid=10&eid=1&info=newer");
        JSONArray made = new JSONObject(new String(fetch(host + "queryCoursesCommentOne.do?cid=10&pageNo=1"), "UTF-8")).getJSONArray("list");
        for (String[] r : new String[][] {{"0", "b1"}, {"1", "a1"}, {"1", "a2"}}) {
            fetch(host + "insertCoursesCommentTwoc.do?ctid=0&uid=4&uid2=0&eid2=0&info=" + r[1] + "&coid=" + made.getJSONObject(Integer.parseInt(r[0])).getString("id"));
        }
        TuijieShipingKechengpinglunActivity page = commentsPage("10");
        ListView list = rows(page, R.id.commentList_tieba, 2);
        waitFor(() -> replies(list.getChildAt(1)).equals("星光团长阿月回复会员小红：a1\n星光团长阿月回复会员小红：a2\n"));
        assertEquals("星光团长阿月回复星光团长阿周：b1\n", replies(list.getChildAt(0)));
        ListView rowsOfA = (ListView) list.getChildAt(1).findViewById(R.id.replyList);
        // Two fresh reply views are built, then position 0 is rebound into a1's view; a2 must
        // still read "a2", so binding one row may not write into a view kept from an earlier call.
        View a1 = rowsOfA.getAdapter().getView(0, null, rowsOfA), a2 = rowsOfA.getAdapter().getView(1, null, rowsOfA);
        rowsOfA.getAdapter().getView(0, a1, rowsOfA);
        assertEquals("星光团长阿月回复会员小红：a2", text(a2, R.id.replyContent));

        // The clickable span at the start of the second reply is the replier's name; clicking it
        // makes that replier the target, so the posted "a3" appears in that thread addressed to
        // them.
        TextView second = (TextView) ((ListView) list.getChildAt(1).findViewById(R.id.replyList)).getChildAt(1).findViewById(R.id.replyContent);
        ((Spanned) second.getText()).getSpans(0, 1, ClickableSpan.class)[0].onClick(second);
        type(page, R.id.commentEdit_tieba, "a3");
        page.findViewById(R.id.commentButton_tieba).performClick();
        waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNoLoopingThread(TuijieShipingKechengpinglunActivity.class);
        ListView again = rows(commentsPage("10"), R.id.commentList_tieba, 2);
        waitFor(() -> replies(again.getChildAt(1)).endsWith("团长老吴回复星光团长阿月：a3\n"));
        // The other comment's thread must be untouched by the reply.
        assertEquals("星光团长阿月回复星光团长阿周：b1\n", replies(again.getChildAt(0)));
    }

    @Test
    public void expertPageShowsCoursesAndIntroAndFollows() {
        loginAs("10");
        TuijiezjxiangqingActivity page = expertPage("3");
        waitFor(() -> t(page, R.id.zjname).equals("王芳"));
        assertEquals("1530人关注", t(page, R.id.zjguanzhushu));
        // The expert's five courses mix kinds: row 0 opens the video player with id "11" and row 3
        // the audio player with id "14", so the target screen is chosen per row.
        ListView courses = rows(page, R.id.tuijie_kcjs_kc, 5);
        assertEquals("新媒体营销课 第1讲", text(courses.getChildAt(0), R.id.tuijie_kcxq_biaoti));
        courses.performItemClick(courses.getChildAt(0), 0, 0);
        assertOpened(page, TuijieBofangShipingActivity.class, "11");
        courses.performItemClick(courses.getChildAt(3), 3, 3);
        assertOpened(page, TuijieBofangFmActivity.class, "14");

        page.findViewById(R.id.tv_jianjie).performClick();
        // The intro tab shows an image, so the wait is for the view to exist and hold a drawable.
        waitFor(() -> page.findViewById(R.id.tuijie_kecheng_jianjie) != null
                && ((ImageView) page.findViewById(R.id.tuijie_kecheng_jianjie)).getDrawable() != null);

        page.findViewById(R.id.yes_no_guanzhu).performClick();
        waitFor(() -> t(page, R.id.yes_no_guanzhu).equals("已关注"));
        // A freshly opened page must show the follow from the server: 1530 becomes 1531 and the
        // button already reads followed.
        TuijiezjxiangqingActivity again = expertPage("3");
        waitFor(() -> t(again, R.id.zjguanzhushu).equals("1531人关注"));
        assertEquals("已关注", t(again, R.id.yes_no_guanzhu));
        again.findViewById(R.id.yes_no_guanzhu).performClick();
        waitFor(() -> t(again, R.id.yes_no_guanzhu).equals("关注"));
    }

    @Test
    public void paidLessonAndSeriesLeadToPaymentWithTheirOrder() throws Exception {
        loginAs("6");
        TuijieBofangShipingActivity video = videoPage("6");
        waitFor(() -> t(video, R.id.tuijie_bofangshiping_biaoti).equals("团队管理实战 第1讲"));
        // Each paid second lesson is bought with its own order: lesson "7" at 39.90 from the video
        // player and lesson "5" at 9.90 from the audio player, both with type "2".
        buySecondLessonThenGoBack(video, "7", "39.90");
        TuijieBofangFmActivity fm = start(TuijieBofangFmActivity.class, new Intent(context(), TuijieBofangFmActivity.class).putExtra("id", "4"));
        waitFor(() -> t(fm, R.id.tuijie_bofangshiping_biaoti).equals("职场晨读FM 第1讲"));
        buySecondLessonThenGoBack(fm, "5", "9.90");

        Goumaizhuanlan page = seriesPage("3", "视频");
        waitFor(() -> t(page, R.id.tv_gmzl).equals("购买专栏"));
        // The series itself is bought with type "1" and costs 99.00.
        Intent pay = payWhenReady(page, R.id.tv_gmzl, order("3", "6", "1"));
        assertEquals("99.00", pay.getStringExtra("money"));
    }

    @Test
    public void collectAndFollowToggleAndASecondFollowChangesNothing() {
        loginAs("11");
        Goumaizhuanlan page = seriesPage("9", "视频");
        // Two copies of the same page load the follow state once, so the second still offers to
        // follow after the first has followed.
        Goumaizhuanlan other = seriesPage("9", "视频");
        waitFor(() -> t(page, R.id.tuijie_zj_guanzhu).equals("980人关注") && t(other, R.id.tuijie_zj_guanzhu).equals("980人关注"));
        page.findViewById(R.id.tuijie_shoucang).performClick();
        waitFor(() -> t(page, R.id.tuijie_shoucang).equals("已收藏"));
        page.findViewById(R.id.tuijie_shoucang).performClick();
        waitFor(() -> t(page, R.id.tuijie_shoucang).equals("收藏"));

        page.findViewById(R.id.yes_no_guanzhu).performClick();
        waitFor(() -> t(page, R.id.yes_no_guanzhu).equals("已关注"));
        assertEquals("981人关注", t(page, R.id.tuijie_zj_guanzhu));
        other.findViewById(R.id.yes_no_guanzhu).performClick();
        // The second follow gets -2, logged under tag "TAG"; the toast says already followed and
        // neither its button nor its count change.
        waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("-2")));
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertEquals("关注", t(other, R.id.yes_no_guanzhu));
        assertEquals("980人关注", t(other, R.id.tuijie_zj_guanzhu));
        page.findViewById(R.id.yes_no_guanzhu).performClick();
        waitFor(() -> t(page, R.id.yes_no_guanzhu).equals("关注"));
        assertEquals("980人关注", t(page, R.id.tuijie_zj_guanzhu));

        // Video "21" shows the same expert at 980 followers; following there is seen by a newly
        // opened series "9" page, so both screens share one follow record.
        TuijieBofangShipingActivity video = videoPage("21");
        int follow = R.id.tuijie_bofangshiping_zj_eidyes_no_guanzhu;
        waitFor(() -> t(video, R.id.tuijie_bofangshiping_zj_guanzhu).equals("980人关注"));
        video.findViewById(follow).performClick();
        waitFor(() -> t(video, follow).equals("已关注"));
        assertEquals("981人关注", t(video, R.id.tuijie_bofangshiping_zj_guanzhu));
        Goumaizhuanlan followed = seriesPage("9", "视频");
        waitFor(() -> t(followed, R.id.tuijie_zj_guanzhu).equals("981人关注"));
        assertEquals("已关注", t(followed, R.id.yes_no_guanzhu));
        video.findViewById(follow).performClick();
        waitFor(() -> t(video, follow).equals("关注"));
        assertEquals("980人关注", t(video, R.id.tuijie_bofangshiping_zj_guanzhu));
    }

    @Test
    public void emptyCommentIsRefused() {
        loginAs("2");
        TuijieShipingKechengpinglunActivity page = commentsPage("23");
        // An empty comment is refused on the page itself: a toast, and the input bar stays open.
        page.findViewById(R.id.tv_pinglun).performClick();
        page.findViewById(R.id.commentButton_tieba).performClick();
        assertEquals("评论不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, page.findViewById(R.id.commentLinear_tieba).getVisibility());

        TuijieBofangShipingActivity video = videoPage("23");
        waitFor(() -> t(video, R.id.tuijie_bofangshiping_biaoti).equals("亲子沟通课堂 第3讲"));
        // The player's empty post is answered asynchronously with a failure toast, and the
        // reopened comments page then has an adapter with no rows.
        video.findViewById(R.id.tuijie_bofang_text_fabaio).performClick();
        waitFor(() -> "发表失败".equals(ShadowToast.getTextOfLatestToast()));
        TuijieShipingKechengpinglunActivity again = commentsPage("23");
        ListView list = (ListView) again.findViewById(R.id.commentList_tieba);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void aCommentSentAfterTheListFailedIsPosted() {
        loginAs("3");
        final TuijieShipingKechengpinglunActivity[] page = new TuijieShipingKechengpinglunActivity[1];
        // The comments page is opened while the proxy port is 1, so its list request fails; settle
        // lets that failure happen before the port is restored.
        withBackendDown(() -> {
            page[0] = commentsPage("9");
            settle(500);
        });
        page[0].findViewById(R.id.tv_pinglun).performClick();
        type(page[0], R.id.commentEdit_tieba, "先占个座");
        page[0].findViewById(R.id.commentButton_tieba).performClick();
        // The post goes out after the backend is back and must still succeed on the page whose
        // list failed.
        waitFor(() -> "发表成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Goumaizhuanlan seriesPage(String id, String fms) {
        // Both the series id and the "fms" kind are read by the page; see the first test for how
        // "fms" chooses the player.
        return start(Goumaizhuanlan.class, new Intent(context(), Goumaizhuanlan.class).putExtra("id", id).putExtra("fms", fms));
    }

    private static TuijieBofangShipingActivity videoPage(String id) {
        return start(TuijieBofangShipingActivity.class, new Intent(context(), TuijieBofangShipingActivity.class).putExtra("id", id));
    }

    private static TuijieShipingKechengpinglunActivity commentsPage(String lesson) {
        // The expert id "zj_id" is always "1" here; only the lesson id varies.
        return start(TuijieShipingKechengpinglunActivity.class,
                new Intent(context(), TuijieShipingKechengpinglunActivity.class).putExtra("kc_id", lesson).putExtra("zj_id", "1"));
    }

    private static TuijiezjxiangqingActivity expertPage(String id) {
        return start(TuijiezjxiangqingActivity.class, new Intent(context(), TuijiezjxiangqingActivity.class).putExtra("zjid", id));
    }

    /**
     * findViewById returns null for a view not yet inflated, which makes this throw, so waits
     * check for null first where a view appears late.
     */
    private static String t(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    /** Waits until the list shows the given number of rows (laid out), and returns it. */
    private static ListView rows(Activity a, int id, int count) {
        // Both the adapter count and the laid out child count must equal count; for example, three
        // items with only two rows laid out keeps waiting, because tests then click or read the
        // children.
        waitFor(() -> {
            ListView list = (ListView) a.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == count
                    && list.getChildCount() == count;
        });
        return (ListView) a.findViewById(id);
    }

    /**
     * Joins the text of each laid out reply row with a newline after each: two replies give
     * "x\ny\n", none give "".
     */
    private static String replies(View commentRow) {
        StringBuilder all = new StringBuilder();
        ListView list = (ListView) commentRow.findViewById(R.id.replyList);
        for (int i = 0; i < list.getChildCount(); i++) {
            all.append(text(list.getChildAt(i), R.id.replyContent)).append('\n');
        }
        return all.toString();
    }

    private static void assertOpened(Activity from, Class<?> screen, String id) {
        // nextStarted pops one started intent, returning null when none is left, so a missing
        // start fails here.
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    /** In a player on a free first lesson: the catalogue's paid second lesson is bought with its own order; back to the first shows it again. */
    private static void buySecondLessonThenGoBack(Activity player, String lesson, String money) throws Exception {
        // The title is saved to check that tapping back to row 0 restores this same lesson.
        String title = t(player, R.id.tuijie_bofangshiping_biaoti);
        tapCatalogue(player, 1);
        waitFor(() -> player.findViewById(R.id.jh_no_vip_bj).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, player.findViewById(R.id.tuijie_bofang_text_goumai).getVisibility());
        // On the unbought paid lesson the buy button shows and the comment input
        // lin_yes_vip_fabiao is hidden.
        assertEquals(View.GONE, player.findViewById(R.id.lin_yes_vip_fabiao).getVisibility());
        Intent pay = payWhenReady(player, R.id.tuijie_bofang_text_goumai, order(lesson, "6", "2"));
        assertEquals(money, pay.getStringExtra("money"));
        tapCatalogue(player, 0);
        waitFor(() -> player.findViewById(R.id.jh_no_vip_bj).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, player.findViewById(R.id.tuijie_bofangshiping_biaoti).getVisibility());
        assertEquals(title, t(player, R.id.tuijie_bofangshiping_biaoti));
    }

    private static void tapCatalogue(Activity player, int row) {
        ListView list = (ListView) player.findViewById(R.id.index_kechengshiping_kclb);
        // Waits until every catalogue row is laid out so getChildAt(row) exists.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getCount());
        list.performItemClick(list.getChildAt(row), row, row);
    }

    /** Taps the buy button until the order's number has arrived, and returns the payment intent. */
    private static Intent payWhenReady(Activity a, int button, String ordernumber) {
        // Each poll clicks again and pops one started intent; it ends only when a payment intent
        // carries the expected "ddh", so clicks made before the order arrived do not count.
        // waitFor fails after 15 seconds.
        Intent[] pay = new Intent[1];
        waitFor(() -> {
            a.findViewById(button).performClick();
            pay[0] = nextStarted(a);
            return pay[0] != null && ordernumber.equals(pay[0].getStringExtra("ddh"));
        });
        assertEquals(PayDemoActivity.class.getName(), pay[0].getComponent().getClassName());
        return pay[0];
    }

    /** The user's unpaid order for the item, as insertGoodsOrder answers (it reuses the unpaid order). */
    private static String order(String id, String uid, String type) throws Exception {
        // Goes straight to the backend with the same id, user and type the screen would use, and
        // returns the "ordernumber" field of the JSON reply.
        String reply = new String(fetch("http://a.academy.example/insertGoodsOrder.do?id=" + id + "&uid=" + uid + "&type=" + type), "UTF-8");
        return new JSONObject(reply).getString("ordernumber");
    }

    /**
     * URL.openStream honours the http.proxyHost and http.proxyPort properties set by AppTestBase,
     * so this reaches the same backend as the app.
     */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // The loop stops when read returns -1 at end of stream; with a non-empty buffer it
            // never returns 0.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static VideoView videoView(View view) {
        // Depth first search: the first VideoView found under this view is returned, or null when
        // there is none.
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            VideoView found = videoView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
