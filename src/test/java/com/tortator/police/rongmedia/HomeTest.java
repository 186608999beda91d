/*
 * Drives the app through Robolectric against a server started afresh before each test. Each test
 * logs in as a given account, then checks the home tab's statistics, badges and article list, and
 * checks that each module entry starts the expected screen. It also checks that reviews in the
 * to-do list remove rows and lower the badge. Tests wait with AppDriver.waitUntil before asserting
 * on views filled from server replies. The private review helper holds the steps both reviewing
 * tests share: open a row's operation menu, take its only option, and answer the dialog.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.newModule.MessageActivity;
import com.tortator.police.rongmedia.newModule.MyDaiBanActivity;
import com.tortator.police.rongmedia.view.activity.AdvancedActivity;
import com.tortator.police.rongmedia.view.activity.CultureActivity;
import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.activity.MediaResActivity;
import com.tortator.police.rongmedia.view.activity.MyNewsFirstFoldersActivity;
import com.tortator.police.rongmedia.view.activity.NewsPublicOpinionActivity;
import com.tortator.police.rongmedia.view.activity.PublicSecurityActivity;
import com.tortator.police.rongmedia.view.activity.WenDangFujianActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home tab (statistics, badges, culture articles, module entries) and the to-do list it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void server() throws Exception {
        // Runs before every test, so each test starts from a fresh store. This keeps counts such
        // as the to-do badge of 6 independent of the review test that brings it to 4.
        AppDriver.startServer();
    }

    @Test
    public void homeShowsStatisticsBadgesArticlesAndOpensEachEntry() throws Exception {
        MainActivity main = AppDriver.loginAs("xianji", "123456");
        TextView date = main.findViewById(R.id.tvStatisticalDate);
        // The date line reaches this full form only once the statistics reply has been shown, so
        // it signals that the lists below can be read.
        AppDriver.waitUntil("statistics", () -> date.getText().toString().matches("统计截至：\\d{4}-\\d\\d-\\d\\d"));
        // xianji's county subtree: news 2, manuscripts+cases 2, models 2, culture 2 + 2 (one accepted work of another county), media 2
        assertEquals(Arrays.asList("2", "新闻素材库", "2", "新闻舆情库", "2", "先进典型库", "4", "公安文化库", "2", "媒体资源库"),
                AppDriver.texts(main.findViewById(R.id.lvStatistics)));
        // This account has one message and six waiting to-dos; the six are the rows the to-do test
        // lists later.
        assertEquals("1", ((TextView) main.findViewById(R.id.tvMessageSize)).getText().toString());
        assertEquals("6", ((TextView) main.findViewById(R.id.tvDaiban)).getText().toString());
        assertEquals(Arrays.asList("【守望】", "吴摄影", "2025-06-11 20:00:00", "【警魂】", "周书法", "2025-05-18 16:00:00"),
                AppDriver.texts(main.findViewById(R.id.lvArticles)));

        // Two parallel arrays: clicking the view at each index must start the activity at the same
        // index of opened.
        int[] ids = {R.id.lyModule0, R.id.lyModule1, R.id.lyModule2, R.id.lyModule3, R.id.lyModule4, R.id.ivDaiban, R.id.tvMessageSize};
        Class<?>[] opened = {MyNewsFirstFoldersActivity.class, PublicSecurityActivity.class, AdvancedActivity.class,
                NewsPublicOpinionActivity.class, MediaResActivity.class, MyDaiBanActivity.class, MessageActivity.class};
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass checks only the
            // screen its own click started.
            assertEquals(opened[i].getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }

        // a catalog shows its own works; "more" opens the culture centre on that catalog
        View shufa = AppDriver.findText(main.findViewById(R.id.lvCultureCatalogs), "书法");
        while (!shufa.hasOnClickListeners()) shufa = (View) shufa.getParent();
        // The loop above climbs from the catalog's label to the first ancestor with a click
        // listener, because the label itself does not take the tap.
        shufa.performClick();
        // Choosing the catalog narrows the article list from two works to the one calligraphy
        // work.
        AppDriver.waitUntil("calligraphy works", () -> AppDriver.texts(main.findViewById(R.id.lvArticles)).equals(Arrays.asList("【警魂】", "周书法", "2025-05-18 16:00:00")));
        main.findViewById(R.id.lyLoadMore).performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CultureActivity.class.getName(), more.getComponent().getClassName());
        // The default of -1 makes a missing extra fail; the chosen catalog must arrive as index 3.
        assertEquals(3, more.getIntExtra(CultureActivity.INTENT_KET_SELECT_CATALOG_INDEX, -1));
    }

    @Test
    public void stationUserGetsNoToDoEntry() throws Exception {
        MainActivity main = AppDriver.loginAs("kesuo", "123456");
        // The date prefix 统计截至： is five characters, so a length above 5 means a date has been
        // appended and the statistics have loaded.
        AppDriver.waitUntil("statistics", () -> ((TextView) main.findViewById(R.id.tvStatisticalDate)).getText().length() > 5);
        // For this account the to-do icon and its badge are both gone, not just empty.
        assertEquals(View.GONE, main.findViewById(R.id.ivDaiban).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tvDaiban).getVisibility());
    }

    @Test
    public void toDoListsWaitingMaterialsAndReviewsThem() throws Exception {
        MainActivity main = AppDriver.loginAs("xianji", "123456");
        AppDriver.waitUntil("to-do badge", () -> "6".contentEquals(((TextView) main.findViewById(R.id.tvDaiban)).getText()));
        main.findViewById(R.id.ivDaiban).performClick();
        MyDaiBanActivity todo = AppDriver.follow(MyDaiBanActivity.class);
        RecyclerView list = todo.findViewById(R.id.lvDocuments);
        // Waits until all six waiting rows are bound before reading the screen's texts.
        AppDriver.waitUntil("six waiting rows", () -> list.getChildCount() == 6);
        // The first seven texts are the header, then two rows of title, attachment count and
        // state; subList ignores the rest of the screen.
        assertEquals(Arrays.asList("待办", "反诈宣传海报", "1", "待县级审", "平安之歌", "0", "待县级审"),
                AppDriver.texts(todo.getWindow().getDecorView()).subList(0, 7));

        // the attachment count opens the row's files
        View patrol = AppDriver.findText(list, "东城派出所开展夜间巡逻");
        ((View) patrol.getParent()).findViewById(R.id.tvAttachCount).performClick();
        // The attachment screen fills its file list after opening, so the test waits for a known
        // file name.
        View files = AppDriver.follow(WenDangFujianActivity.class).getWindow().getDecorView();
        AppDriver.waitUntil("the row's files", () -> AppDriver.findText(files, "现场视频.mp4") != null);

        // county level approves without a score
        review(list, "反诈宣传海报", R.id.tvAgree);
        // County-level approval needs no score dialog; the row leaves the list, six rows becoming
        // five.
        AppDriver.waitUntil("approved row gone", () -> list.getChildCount() == 5);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        AppDriver.settle(); // the header closes before the next review, as it has by a user's next tap
        // Rejecting opens a further dialog whose reason goes into etRequire before confirming.
        review(list, "平安之歌", R.id.tvReject);
        Dialog reject = ShadowDialog.getLatestDialog();
        ((EditText) reject.findViewById(R.id.etRequire)).setText("请补充作品内容");
        reject.findViewById(R.id.tvConfirm).performClick();
        // Confirming the rejection takes the list from five rows to four.
        AppDriver.waitUntil("rejected row gone", () -> list.getChildCount() == 4);
        assertTrue(AppDriver.findText(list, "平安之歌") == null && AppDriver.findText(list, "反诈宣传海报") == null);

        // Back closes the to-do screen. The forced refresh reloads the badge on main, now 6 minus
        // the two reviewed rows.
        todo.findViewById(R.id.ivBack).performClick();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) main.findViewById(R.id.lyRefresh)).autoRefresh();
        AppDriver.waitUntil("badge updated", () -> "4".contentEquals(((TextView) main.findViewById(R.id.tvDaiban)).getText()));
    }

    @Test
    public void cityReviewerGivesAScoreAndEmptiesTheList() throws Exception {
        // This account has one manuscript waiting, so its badge reads 1.
        MainActivity main = AppDriver.loginAs("shisan", "123456");
        AppDriver.waitUntil("to-do badge", () -> "1".contentEquals(((TextView) main.findViewById(R.id.tvDaiban)).getText()));
        main.findViewById(R.id.ivDaiban).performClick();
        MyDaiBanActivity todo = AppDriver.follow(MyDaiBanActivity.class);
        RecyclerView list = todo.findViewById(R.id.lvDocuments);
        AppDriver.waitUntil("the waiting manuscript", () -> list.getChildCount() == 1);
        review(list, "守护平安的东城民警", R.id.tvAgree);
        // For this account approving opens a score dialog instead of finishing at once.
        Dialog score = ShadowDialog.getLatestDialog();
        score.findViewById(R.id.tvIncrease).performClick();
        score.findViewById(R.id.tvIncrease).performClick();
        // Two taps on the increase control leave 2 in the score field.
        assertEquals("2", ((EditText) score.findViewById(R.id.etScore)).getText().toString());
        score.findViewById(R.id.tvConfirm).performClick();
        View noData = todo.findViewById(R.id.lyNoData);
        // With the only row reviewed, the list is empty and the no-data layout is shown.
        AppDriver.waitUntil("empty to-do list", () -> list.getChildCount() == 0 && noData.getVisibility() == View.VISIBLE);
    }

    /** Taps the row's operation icon, checks the popup offers only 审核, takes it and answers the review dialog. */
    private static void review(RecyclerView list, String title, int answer) throws InterruptedException {
        // Climbs from the title view to the row that is a direct child of the list, so the
        // operation icon found belongs to that row and not another.
        View row = AppDriver.findText(list, title);
        while (row.getParent() != list) row = (View) row.getParent();
        row.findViewById(R.id.ivOperation).performClick();
        // The operation menu is read as the latest PopupWindow the application showed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the popup's list lays out its new items
        // The menu must offer exactly one entry, 审核.
        assertEquals(Arrays.asList("审核"), AppDriver.texts(popup.getContentView()));
        View item = AppDriver.findText(popup.getContentView(), "审核");
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        // As with the catalogs, the tap goes to the label's first ancestor with a click listener.
        item.performClick();
        // The caller picks which button answers the review dialog, tvAgree or tvReject.
        ShadowDialog.getLatestDialog().findViewById(answer).performClick();
        // Running the main looper's queued work lets a follow-up dialog, such as the score or
        // reason dialog, appear before the caller reads ShadowDialog.getLatestDialog.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
