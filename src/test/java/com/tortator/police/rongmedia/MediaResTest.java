/*
 * Walks the media resources library under Robolectric with a fresh server for each test: a
 * reviewer browses month folders, filters, opens, edits and reviews resources; a feedback form
 * with a picture is sent and scored; and the media account sees its ranking, its month list and
 * the publishing figures. Tests log in through AppDriver.loginAs and reach screens by tapping,
 * then poll the laid-out view tree with waitUntil. The static helpers below lay views out, read
 * their texts, find the latest dialog or popup and click by visible text. MessageTest imports them
 * statically, so changing them affects both classes.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.newModule.MediaDocumentListActivity;
import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.activity.MediaResActivity;
import com.tortator.police.rongmedia.view.activity.MediaResDetailActivity;
import com.tortator.police.rongmedia.view.activity.MediaResDocsActivity;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;
import com.tortator.police.rongmedia.view.widget.ShowBigPhoto;
import com.wildma.pictureselector.PictureBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The media resources library: a role user's library and the media account's tabs. */
@RunWith(RobolectricTestRunner.class)
public class MediaResTest {
    /**
     * Each test starts its own server, so data changed by one test, such as an edited title or a
     * review, does not carry into the next.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void roleUserViewsEditsAndReviewsResources() throws Exception {
        MainActivity main = AppDriver.loginAs("shiyi", "123456");
        // lyModule4 is the main screen's entry into the media resources library.
        main.findViewById(R.id.lyModule4).performClick();
        MediaResActivity library = AppDriver.follow(MediaResActivity.class);
        // texts lays out the whole window before collecting strings, so folders inside a
        // RecyclerView are counted once they are bound.
        AppDriver.waitUntil("the month folders", () -> texts(library).contains("2025-05"));
        ((EditText) library.findViewById(R.id.etKeyword)).setText("交警");
        library.findViewById(R.id.tvSearch).performClick();
        // The keyword search is expected to keep 2025-06 and drop 2025-05.
        AppDriver.waitUntil("the searched folders", () -> !texts(library).contains("2025-05") && texts(library).contains("2025-06"));
        ((EditText) library.findViewById(R.id.etKeyword)).setText("");
        // tvWendang opens the status popup; choosing the rejected status empties the list, and
        // choosing all brings both months back.
        library.findViewById(R.id.tvWendang).performClick();
        clickPopup("已驳回");
        AppDriver.waitUntil("no rejected resources", () -> !texts(library).contains("2025-06"));
        library.findViewById(R.id.tvWendang).performClick();
        clickPopup("全部");
        AppDriver.waitUntil("every folder", () -> texts(library).contains("2025-05") && texts(library).contains("2025-06"));
        // The folder row is clicked through its visible month text; click climbs to the nearest
        // ancestor that has a click listener.
        click(library.getWindow().getDecorView(), "2025-06");
        MediaResDocsActivity docs = AppDriver.follow(MediaResDocsActivity.class);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        AppDriver.waitUntil("two resources", () -> list.getAdapter().getItemCount() == 2);
        AppDriver.row(list, 0).findViewById(R.id.tvTitle).performClick();
        NewsDocActivity view = AppDriver.follow(NewsDocActivity.class);
        AppDriver.waitUntil("the resource", () -> texts(view).contains("反诈宣传海报设计稿。"));

        // Edit is opened from the row's operation popup, saved from the same NewsDocActivity form,
        // and the list is searched again so the new title is fetched.
        operation(list, 0, "编辑");
        NewsDocActivity edit = AppDriver.follow(NewsDocActivity.class);
        AppDriver.waitUntil("the form", () -> texts(edit).contains("反诈宣传海报"));
        ((EditText) edit.findViewById(R.id.etTitle)).setText("反诈宣传海报终稿");
        edit.findViewById(R.id.tvCreate).performClick();
        AppDriver.waitUntil("the save", edit::isFinishing);
        docs.findViewById(R.id.tvSearch).performClick();
        AppDriver.waitUntil("the new title", () -> texts(docs).contains("反诈宣传海报终稿"));

        // Review runs through two dialogs: choosing pass opens a score dialog, and confirming
        // after one increment leaves the row marked as passed.
        operation(list, 0, "审核");
        click(dialog(), "通过");
        View score = dialog();
        score.findViewById(R.id.tvIncrease).performClick();
        click(score, "确定");
        AppDriver.waitUntil("the acceptance", () -> "已通过".equals(text(AppDriver.row(list, 0), R.id.tvReviewStatus)));
    }

    @Test
    public void feedbackWithPictureIsListedShownAndScored() throws Exception {
        MediaResDocsActivity docs = openFolder("2025-05");
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        AppDriver.waitUntil("the resource", () -> list.getAdapter().getItemCount() == 1);
        operation(list, 0, "反馈");
        View form = dialog();
        ((EditText) form.findViewById(R.id.etMeiti)).setText("示例晚报");
        ((EditText) form.findViewById(R.id.etPeople)).setText("冯晓");
        // The feedback form is filled with a media name and a person but neither a link nor a
        // picture.
        form.findViewById(R.id.tvAgree).performClick(); // no link and no picture: the form stays and sends nothing
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppDriver.row(form.findViewById(R.id.lvPics), 0).performClick(); // the add tile opens the picture selector
        // The picture selector's request intent, which is needed so the result below is delivered
        // to the same request.
        Intent pick = shadowOf(docs).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("feedback", ".png");
        // Writes only the PNG file signature, enough for a file with a picture extension to exist
        // on disk.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Delivers what the selector would return: a PictureBean holding the temp file's path
        // under the picture_result extra.
        shadowOf(docs).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("picture_result", new PictureBean(photo.getPath())));
        dialog().findViewById(R.id.tvAgree).performClick();
        AppDriver.waitUntil("the feedback", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the feedback is accepted, the row's publication counter reads 2.
        AppDriver.waitUntil("two publications", () -> "2".equals(text(AppDriver.row(list, 0), R.id.tvPublishs)));

        AppDriver.row(list, 0).findViewById(R.id.tvPublishs).performClick();
        AppDriver.waitUntil("the records", () -> texts(latestDialog()).contains("示例晚报"));
        RecyclerView records = dialog().findViewById(R.id.lvRecords);
        AppDriver.row(records, 0).findViewById(R.id.tvPoto).performClick(); // 查看: the newest record's pictures
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowBigPhoto);
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.row(records, 0).findViewById(R.id.tvStatus).performClick(); // 评分
        View score = dialog();
        // Three increments are expected to produce a score of 3, which the reopened records show
        // below.
        for (int i = 0; i < 3; i++) score.findViewById(R.id.tvIncrease).performClick();
        // The toast count is taken before confirming, so any toast that appears afterwards signals
        // the server's answer, whatever its text.
        int toasts = ShadowToast.shownToastCount();
        click(score, "确定");
        AppDriver.waitUntil("the score", () -> ShadowToast.shownToastCount() > toasts);
        AppDriver.row(list, 0).findViewById(R.id.tvPublishs).performClick();
        // The records list is checked for null first because the condition is polled before the
        // reopened dialog exists.
        AppDriver.waitUntil("the scored records", () -> latestDialog().findViewById(R.id.lvRecords) != null
                && "3".equals(text(AppDriver.row(latestDialog().findViewById(R.id.lvRecords), 0), R.id.tvStatus)));
    }

    @Test
    public void mediaAccountSeesRankingDocumentsAndPublishing() throws Exception {
        accept(19); // a reviewer accepts the second June resource, so the media account's June folder holds two
        MainActivity main = AppDriver.loginAs("meiti", "123456");
        RecyclerView ranking = main.findViewById(R.id.rvInfoLibrary);
        // The ranking is expected to hold three entries; tapping the second opens that resource's
        // detail.
        AppDriver.waitUntil("the ranking", () -> ranking.getAdapter().getItemCount() == 3);
        AppDriver.row(ranking, 1).performClick();
        MediaResDetailActivity detail = AppDriver.follow(MediaResDetailActivity.class);
        AppDriver.waitUntil("the detail", () -> texts(detail).contains("高温下坚守岗位的交警。"));

        // lvTabs row 1 is the month-folder tab, and row 2, used at the end, shows the publishing
        // figures per bureau.
        AppDriver.row(main.findViewById(R.id.lvTabs), 1).performClick();
        AppDriver.waitUntil("the month folders", () -> texts(main).contains("2025-06"));
        click(main.findViewById(R.id.lyFragment), "2025-06");
        MediaDocumentListActivity month = AppDriver.follow(MediaDocumentListActivity.class);
        RecyclerView list = month.findViewById(R.id.recyclerView);
        AppDriver.waitUntil("two resources", () -> texts(month).contains("西山交警执勤图集") && texts(month).contains("反诈宣传海报"));
        assertFalse(texts(month).contains("新增")); // the media account adds nothing here
        // the operation runs on the row whose icon was tapped, not on the popup's line
        String second = text(AppDriver.row(list, 1), R.id.tvTitle);
        AppDriver.row(list, 1).findViewById(R.id.ivOperation).performClick();
        clickPopup("查看");
        NewsDocActivity view = AppDriver.follow(NewsDocActivity.class);
        // More than twelve texts is taken as the sign that the form has been filled from the
        // server.
        AppDriver.waitUntil("the resource", () -> texts(view).size() > 12);
        assertEquals(second, ((EditText) view.findViewById(R.id.etTitle)).getText().toString());

        AppDriver.row(list, 0).findViewById(R.id.ivOperation).performClick();
        clickPopup("反馈");
        View form = dialog();
        ((EditText) form.findViewById(R.id.etMeiti)).setText("示例日报");
        ((EditText) form.findViewById(R.id.etPeople)).setText("冯晓");
        ((EditText) form.findViewById(R.id.etWeb)).setText("https://news.example.com/2025/0701.html");
        form.findViewById(R.id.tvAgree).performClick();
        AppDriver.waitUntil("the feedback", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // After the feedback, the publishing tab is expected to list both bureaus.
        AppDriver.row(main.findViewById(R.id.lvTabs), 2).performClick();
        AppDriver.waitUntil("the publishing figures", () -> texts(main).contains("东城区公安分局") && texts(main).contains("西山县公安局"));
    }

    // ---------------------------------------------------------------- helpers

    private MediaResDocsActivity openFolder(String month) throws Exception {
        // Logs in as the reviewer shiyi and opens the given month folder, returning the folder's
        // resource list.
        MainActivity main = AppDriver.loginAs("shiyi", "123456");
        main.findViewById(R.id.lyModule4).performClick();
        MediaResActivity library = AppDriver.follow(MediaResActivity.class);
        AppDriver.waitUntil("the month folders", () -> texts(library).contains(month));
        click(library.getWindow().getDecorView(), month);
        return AppDriver.follow(MediaResDocsActivity.class);
    }

    /** Another reviewer (shiyi) accepts a resource through the backend's own API. */
    private void accept(int id) throws Exception {
        // Logs in through the HTTP API rather than the UI; the token comes from data.token in the
        // answer and is sent with the review call.
        String token = AppDriver.post("user/login", "{\"userName\":\"shiyi\",\"password\":\"123456\"}", "")
                .getAsJsonObject("data").get("token").getAsString();
        // Review with operateType 1 and score 5; the test requires the answer's code field to
        // equal 10000.
        assertEquals("10000", AppDriver.post("mediaResource/review", "{\"id\":" + id + ",\"operateType\":1,\"score\":5}", token).get("code").getAsString());
    }

    static java.util.List<String> texts(Activity a) {
        return AppDriver.texts(layout(a.getWindow().getDecorView()));
    }

    static java.util.List<String> texts(View v) {
        return AppDriver.texts(layout(v));
    }

    /**
     * Measures at 1080 pixels wide and up to 1920 high, then lays out with a height of at least 1,
     * because a RecyclerView binds rows only during layout. Returns the same view so calls can be
     * chained.
     */
    static <T extends View> T layout(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1));
        return v;
    }

    static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Settles pending work, asserts that a dialog exists and is showing, and returns its laid-out
     * window.
     */
    static View dialog() throws InterruptedException {
        AppDriver.settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", d);
        assertTrue(d.isShowing());
        return latestDialog();
    }

    /** The latest dialog's window (an empty view before any dialog). */
    static View latestDialog() {
        // With no dialog yet, an empty View is returned so polled conditions see no texts instead
        // of failing.
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? new View(RuntimeEnvironment.getApplication()) : layout(d.getWindow().getDecorView());
    }

    /** Clicks the nearest clickable view around the one showing this text. */
    static void click(View root, String text) throws InterruptedException {
        // Lays the tree out first so the text is found in recycled rows too. The loop then climbs
        // from the text's view to the first ancestor with a click listener, such as a row holding
        // a label; if none has one, it stops at the top view and clicks that.
        View v = AppDriver.findText(layout(root), text);
        assertNotNull(text + " in " + AppDriver.texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppDriver.settle();
    }

    /**
     * Every row opens its actions from the ivOperation icon; the named action is then picked in
     * the popup.
     */
    static void operation(RecyclerView list, int position, String name) throws InterruptedException {
        AppDriver.row(list, position).findViewById(R.id.ivOperation).performClick();
        clickPopup(name);
    }

    /**
     * The popup lists its choices in a RecyclerView, so the found text's view is climbed to its
     * row, the direct child of that RecyclerView, before clicking.
     */
    static void clickPopup(String text) throws InterruptedException {
        AppDriver.settle();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        View v = AppDriver.findText(layout(p.getContentView()), text);
        assertNotNull(text + " in popup " + AppDriver.texts(p.getContentView()), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        // Picking an item is expected to close the popup.
        assertFalse(p.isShowing());
        AppDriver.settle();
    }
}
