/*
 * Covers messages, the task module's notices and the receipts filed under a notice, under
 * Robolectric with a fresh server for each test. openMessages logs in and opens the message list,
 * and openNotice goes on from there to the notice list, searches the summer notice and opens its
 * receipts. The tests then create, view, edit, review, download and feed back receipts, using the
 * layout, dialog, popup and click helpers statically imported from MediaResTest.
 */
package com.tortator.police.rongmedia;

import static com.tortator.police.rongmedia.MediaResTest.*;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.newModule.MessageActivity;
import com.tortator.police.rongmedia.newModule.TaskModuleActivity;
import com.tortator.police.rongmedia.newModule.TaskModuleDetailListActivity;
import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.activity.WenDangFujianActivity;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Messages, the task module's notices and their receipts. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void openingAMessageMarksItReadAndOffersItsSubmission() throws Exception {
        // For kesuo the list holds two messages: row 0 is already submitted and hides its action,
        // and row 1 waits to be signed.
        MessageActivity messages = openMessages("kesuo");
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        AppDriver.waitUntil("two messages", () -> texts(messages).contains("关于征集公安文化精品的通知"));
        AppDriver.settle(); // the refresh header closes before a later refresh can start
        assertEquals("签收", text(AppDriver.row(list, 1), R.id.tvFunction));
        assertEquals(View.GONE, AppDriver.row(list, 0).findViewById(R.id.tvFunction).getVisibility()); // already submitted
        // Opening row 1 shows the message body in a dialog. Dismissing it is expected to mark the
        // message read, which turns its action into submit, and that action leads to the task
        // module.
        AppDriver.row(list, 1).performClick();
        AppDriver.waitUntil("the message", () -> texts(latestDialog()).contains("面向全市民警征集书法、摄影、文学等文化作品。"));
        ShadowDialog.getLatestDialog().dismiss();
        AppDriver.waitUntil("the read message", () -> "报送".equals(text(AppDriver.row(list, 1), R.id.tvFunction)));
        AppDriver.row(list, 1).findViewById(R.id.tvFunction).performClick();
        AppDriver.follow(TaskModuleActivity.class);
    }

    @Test
    public void receiptIsMadeViewedAndEdited() throws Exception {
        // The notice opens with one receipt, as openNotice waits for; the form below adds a
        // second.
        TaskModuleDetailListActivity receipts = openNotice("kesuo");
        RecyclerView list = receipts.findViewById(R.id.rl_container);
        receipts.findViewById(R.id.tvCreate).performClick();
        NewsDocActivity form = AppDriver.follow(NewsDocActivity.class);
        ((EditText) form.findViewById(R.id.etTitle)).setText("东城派出所防溺水宣传二次报送");
        ((TextView) form.findViewById(R.id.tvTime)).setText("2025-07-01");
        ((EditText) form.findViewById(R.id.etPlace)).setText("东城区");
        ((EditText) form.findViewById(R.id.etPersonnel)).setText("张警官");
        ((EditText) form.findViewById(R.id.etText)).setText("暑期防溺水宣传第二批。");
        ((EditText) form.findViewById(R.id.etEnteredBy)).setText("张警官");
        form.findViewById(R.id.tvCreate).performClick(); // no keyword yet
        assertEquals("素材关键字不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.etKeyword)).setText("防溺水");
        form.findViewById(R.id.tvCreate).performClick();
        // A successful save finishes the form; searching again on the receipts screen refetches
        // the list, which then holds two rows.
        AppDriver.waitUntil("the receipt", form::isFinishing);

        receipts.findViewById(R.id.tvSearch).performClick();
        AppDriver.waitUntil("two receipts", () -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the receipt that existed before and row 0 the one just added, as the edit
        // form's text below shows.
        AppDriver.row(list, 1).findViewById(R.id.tvTitle).performClick();
        NewsDocActivity view = AppDriver.follow(NewsDocActivity.class);
        AppDriver.waitUntil("the receipt", () -> texts(view).contains("开展防溺水宣传进校园活动。"));

        // The edit reopens row 0 with its saved text, and after saving and searching, row 0
        // carries the new title.
        operation(list, 0, "编辑");
        NewsDocActivity edit = AppDriver.follow(NewsDocActivity.class);
        AppDriver.waitUntil("the form", () -> texts(edit).contains("暑期防溺水宣传第二批。"));
        ((EditText) edit.findViewById(R.id.etTitle)).setText("东城派出所防溺水宣传（补充）");
        edit.findViewById(R.id.tvCreate).performClick();
        AppDriver.waitUntil("the save", edit::isFinishing);
        receipts.findViewById(R.id.tvSearch).performClick();
        AppDriver.waitUntil("the new title", () -> "东城派出所防溺水宣传（补充）".equals(text(AppDriver.row(list, 0), R.id.tvTitle)));
    }

    @Test
    public void receiptsOfANoticeAreReviewedDownloadedAndFedBack() throws Exception {
        // As xianji, tapping the review status of the notice's one receipt opens a dialog with its
        // review records.
        TaskModuleDetailListActivity receipts = openNotice("xianji");
        RecyclerView list = receipts.findViewById(R.id.rl_container);
        AppDriver.row(list, 0).findViewById(R.id.tvReviewStatus).performClick();
        AppDriver.waitUntil("the review records", () -> texts(latestDialog()).contains("报送"));
        ShadowDialog.getLatestDialog().dismiss();

        operation(list, 0, "审核");
        click(dialog(), "通过"); // a county reviewer accepts without a score
        AppDriver.waitUntil("the acceptance", () -> "已通过".equals(text(AppDriver.row(list, 0), R.id.tvReviewStatus)));

        // Download asks for confirmation first; the success toast follows the confirm.
        operation(list, 0, "下载");
        click(dialog(), "确认");
        AppDriver.waitUntil("the download", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));

        // This feedback includes a web link, and it is accepted without a picture.
        operation(list, 0, "反馈");
        View form = dialog();
        ((EditText) form.findViewById(R.id.etMeiti)).setText("示例日报");
        ((EditText) form.findViewById(R.id.etPeople)).setText("冯晓");
        ((EditText) form.findViewById(R.id.etWeb)).setText("https://news.example.com/2025/0702.html");
        form.findViewById(R.id.tvAgree).performClick();
        AppDriver.waitUntil("the feedback", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // The attachment counter opens the receipt's attachment screen.
        AppDriver.row(list, 0).findViewById(R.id.tvAttachCount).performClick();
        AppDriver.follow(WenDangFujianActivity.class);
    }

    // ---------------------------------------------------------------- helpers

    private static MessageActivity openMessages(String user) throws Exception {
        // Every user in these tests has the password 123456; ivMessage opens the message list from
        // the main screen.
        MainActivity main = AppDriver.loginAs(user, "123456");
        main.findViewById(R.id.ivMessage).performClick();
        return AppDriver.follow(MessageActivity.class);
    }

    /** Messages → 任务通知 → search the summer notice → its receipts. */
    private static TaskModuleDetailListActivity openNotice(String user) throws Exception {
        // btFunction on the message screen opens the task notice list.
        openMessages(user).findViewById(R.id.btFunction).performClick();
        TaskModuleActivity notices = AppDriver.follow(TaskModuleActivity.class);
        RecyclerView list = notices.findViewById(R.id.lvTask);
        // Two notices are listed before the keyword search and one after it, and the test opens
        // that one.
        AppDriver.waitUntil("two notices", () -> list.getAdapter().getItemCount() == 2);
        ((EditText) notices.findViewById(R.id.etKeyword)).setText("暑期");
        notices.findViewById(R.id.tvSearch).performClick();
        AppDriver.waitUntil("the searched notice", () -> list.getAdapter().getItemCount() == 1);
        AppDriver.row(list, 0).performClick();
        TaskModuleDetailListActivity receipts = AppDriver.follow(TaskModuleDetailListActivity.class);
        RecyclerView rows = receipts.findViewById(R.id.rl_container);
        AppDriver.waitUntil("the receipt", () -> rows.getAdapter().getItemCount() == 1);
        return receipts;
    }

}
