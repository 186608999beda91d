package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.newModule.MessageActivity;
import com.tortator.police.rongmedia.newModule.TaskModuleActivity;
import com.tortator.police.rongmedia.newModule.TaskModuleDetailListActivity;
import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.activity.WenDangFujianActivity;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Messages, the task module's notices and their receipts (issue 15). */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void openingAMessageMarksItReadAndOffersItsSubmission() throws Exception {
        MessageActivity messages = openMessages("kesuo");
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitFor("two messages", () -> texts(messages).contains("关于征集公安文化精品的通知"));
        settle(); // the refresh header closes before a later refresh can start
        assertEquals("签收", text(row(list, 1), R.id.tvFunction));
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.tvFunction).getVisibility()); // already submitted
        row(list, 1).performClick();
        waitFor("the message", () -> texts(latestDialog()).contains("面向全市民警征集书法、摄影、文学等文化作品。"));
        ShadowDialog.getLatestDialog().dismiss();
        waitFor("the read message", () -> "报送".equals(text(row(list, 1), R.id.tvFunction)));
        row(list, 1).findViewById(R.id.tvFunction).performClick();
        follow(TaskModuleActivity.class);
    }

    @Test
    public void receiptIsMadeViewedAndEdited() throws Exception {
        TaskModuleDetailListActivity receipts = openNotice("kesuo");
        RecyclerView list = receipts.findViewById(R.id.rl_container);
        receipts.findViewById(R.id.tvCreate).performClick();
        NewsDocActivity form = follow(NewsDocActivity.class);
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
        waitFor("the receipt", form::isFinishing);

        receipts.findViewById(R.id.tvSearch).performClick();
        waitFor("two receipts", () -> list.getAdapter().getItemCount() == 2);
        row(list, 1).findViewById(R.id.tvTitle).performClick();
        NewsDocActivity view = follow(NewsDocActivity.class);
        waitFor("the receipt", () -> texts(view).contains("开展防溺水宣传进校园活动。"));

        operation(list, 0, "编辑");
        NewsDocActivity edit = follow(NewsDocActivity.class);
        waitFor("the form", () -> texts(edit).contains("暑期防溺水宣传第二批。"));
        ((EditText) edit.findViewById(R.id.etTitle)).setText("东城派出所防溺水宣传（补充）");
        edit.findViewById(R.id.tvCreate).performClick();
        waitFor("the save", edit::isFinishing);
        receipts.findViewById(R.id.tvSearch).performClick();
        waitFor("the new title", () -> "东城派出所防溺水宣传（补充）".equals(text(row(list, 0), R.id.tvTitle)));
    }

    @Test
    public void receiptsOfANoticeAreReviewedDownloadedAndFedBack() throws Exception {
        TaskModuleDetailListActivity receipts = openNotice("xianji");
        RecyclerView list = receipts.findViewById(R.id.rl_container);
        row(list, 0).findViewById(R.id.tvReviewStatus).performClick();
        waitFor("the review records", () -> texts(latestDialog()).contains("报送"));
        ShadowDialog.getLatestDialog().dismiss();

        operation(list, 0, "审核");
        click(dialog(), "通过"); // a county reviewer accepts without a score
        waitFor("the acceptance", () -> "已通过".equals(text(row(list, 0), R.id.tvReviewStatus)));

        operation(list, 0, "下载");
        click(dialog(), "确认");
        waitFor("the download", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));

        operation(list, 0, "反馈");
        View form = dialog();
        ((EditText) form.findViewById(R.id.etMeiti)).setText("示例日报");
        ((EditText) form.findViewById(R.id.etPeople)).setText("冯晓");
        ((EditText) form.findViewById(R.id.etWeb)).setText("https://news.example.com/2025/0702.html");
        form.findViewById(R.id.tvAgree).performClick();
        waitFor("the feedback", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        row(list, 0).findViewById(R.id.tvAttachCount).performClick();
        follow(WenDangFujianActivity.class);
    }

    // ---------------------------------------------------------------- helpers

    private static MessageActivity openMessages(String user) throws Exception {
        MainActivity main = AppDriver.loginAs(user, "123456");
        main.findViewById(R.id.ivMessage).performClick();
        return follow(MessageActivity.class);
    }

    /** Messages → 任务通知 → search the summer notice → its receipts. */
    private static TaskModuleDetailListActivity openNotice(String user) throws Exception {
        openMessages(user).findViewById(R.id.btFunction).performClick();
        TaskModuleActivity notices = follow(TaskModuleActivity.class);
        RecyclerView list = notices.findViewById(R.id.lvTask);
        waitFor("two notices", () -> list.getAdapter().getItemCount() == 2);
        ((EditText) notices.findViewById(R.id.etKeyword)).setText("暑期");
        notices.findViewById(R.id.tvSearch).performClick();
        waitFor("the searched notice", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        TaskModuleDetailListActivity receipts = follow(TaskModuleDetailListActivity.class);
        RecyclerView rows = receipts.findViewById(R.id.rl_container);
        waitFor("the receipt", () -> rows.getAdapter().getItemCount() == 1);
        return receipts;
    }

    private static void operation(RecyclerView list, int position, String name) throws InterruptedException {
        row(list, position).findViewById(R.id.ivOperation).performClick();
        clickPopup(name);
    }

    /** Runs the main looper a frame (10 ms of its clock) at a time: the pull-to-refresh headers scroll until their clock moves. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(2)) {
            frame();
            if (condition.getAsBoolean()) return;
        }
        fail("timed out waiting for " + what);
    }

    private static void frame() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        for (int k = 0; k < 100; k++) {
            Duration next = looper.getNextScheduledTaskTime();
            if (next.isZero() || next.toMillis() > SystemClock.uptimeMillis()) break;
            looper.runOneTask();
        }
    }

    /** Two seconds of the looper's clock: answers arrive and headers close (AppDriver's idle() would spin on a moving header). */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            frame();
            Thread.sleep(2);
        }
    }

    /** AppDriver.follow after the headers have come to rest. */
    private static <T extends Activity> T follow(Class<T> screen) throws InterruptedException {
        settle();
        return AppDriver.follow(screen);
    }

    private static java.util.List<String> texts(Activity a) {
        return AppDriver.texts(layout(a.getWindow().getDecorView()));
    }

    private static java.util.List<String> texts(View v) {
        return AppDriver.texts(layout(v));
    }

    private static <T extends View> T layout(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1));
        return v;
    }

    private static View row(RecyclerView list, int position) {
        return layout(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    private static View dialog() throws InterruptedException {
        settle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", d);
        assertTrue(d.isShowing());
        return latestDialog();
    }

    /** The latest dialog's window (an empty view before any dialog). */
    private static View latestDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null ? new View(RuntimeEnvironment.getApplication()) : layout(d.getWindow().getDecorView());
    }

    /** Clicks the nearest clickable view around the one showing this text. */
    private static void click(View root, String text) throws InterruptedException {
        View v = AppDriver.findText(layout(root), text);
        assertNotNull(text + " in " + AppDriver.texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    private static void clickPopup(String text) throws InterruptedException {
        settle();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        View v = AppDriver.findText(layout(p.getContentView()), text);
        assertNotNull(text + " in popup " + AppDriver.texts(p.getContentView()), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        assertFalse(p.isShowing());
        settle();
    }
}
