package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.activity.MyNewsFirstFoldersActivity;
import com.tortator.police.rongmedia.view.activity.MyNewsFoldersActivity;
import com.tortator.police.rongmedia.view.activity.NewsDocsActivity;
import com.tortator.police.rongmedia.view.activity.SensitiveActivity;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The news material library from the home screen: folders by type and month, the list, the editor and the list's operations. */
@RunWith(RobolectricTestRunner.class)
public class NewsMaterialTest {
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void createFromListWithUploadsAndSensitiveWord() throws Exception {
        MyNewsFirstFoldersActivity first = openTypeFolders("kesuo");
        clickRow(first.findViewById(R.id.lvCategories), 1);                   // 打击类
        RecyclerView types = first.findViewById(R.id.lvDatas);
        waitFor("打击类 folders", () -> AppDriver.texts(layout(types)).contains("宣传活动"));
        clickRow(types, 0);
        NewsDocsActivity docs = openMonth(AppDriver.follow(MyNewsFoldersActivity.class), 0);
        docs.findViewById(R.id.tvCreate).performClick();
        NewsDocActivity editor = AppDriver.follow(NewsDocActivity.class);

        editor.findViewById(R.id.tvCreate).performClick();
        assertEquals("素材标题不能为空", ShadowToast.getTextOfLatestToast());

        setText(editor, R.id.etTitle, "绝密行动宣传");
        setText(editor, R.id.etKeyword, "宣传");
        setText(editor, R.id.etPlace, "东城区");
        setText(editor, R.id.etPersonnel, "张警官");
        setText(editor, R.id.etEnteredBy, "张警官");
        editor.findViewById(R.id.tvTime).performClick();
        clickDialog("确定");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        assertEquals(today, ((TextView) editor.findViewById(R.id.tvTime)).getText().toString());
        pick(editor, R.id.lvPics, "photo.png");
        pick(editor, R.id.lvVideos, "clip.mp4");
        pick(editor, R.id.lvAudios, "voice.mp3");

        editor.findViewById(R.id.tvCreate).performClick();
        waitFor("the sensitive-word dialog", () -> ShadowDialog.getLatestDialog() instanceof SensitiveActivity
                && ShadowDialog.getLatestDialog().isShowing());
        SensitiveActivity sensitive = (SensitiveActivity) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(sensitive.getWindow().getDecorView()).contains("绝密"));
        sensitive.findViewById(R.id.tvCreate).performClick();
        waitFor("the editor to close", editor::isFinishing);
        assertFalse(sensitive.isShowing());

        first.findViewById(R.id.tvSearch1).performClick();                    // the folder counts again
        waitFor("the new material counted under 打击类-宣传活动", () -> AppDriver.texts(layout(types)).equals(Arrays.asList("宣传活动", "2", "案件侦破", "0")));
    }

    // ---------------------------------------------------------------- helpers

    /** Like AppDriver.waitUntil, but lets the clock run too: pull-to-refresh starts its load from an animation. */
    private static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out waiting for " + what);
    }

    private static <T extends View> T layout(T v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1));
        return v;
    }

    private static void clickRow(RecyclerView rv, int position) {
        layout(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Logs in and opens the news material library from the home screen's first module entry. */
    private static MyNewsFirstFoldersActivity openTypeFolders(String user) throws Exception {
        MainActivity main = AppDriver.loginAs(user, "123456");
        main.findViewById(R.id.lyModule0).performClick();
        MyNewsFirstFoldersActivity first = AppDriver.follow(MyNewsFirstFoldersActivity.class);
        RecyclerView folders = first.findViewById(R.id.lvDatas);
        waitFor("type folders", () -> folders.getAdapter().getItemCount() > 0);
        return first;
    }

    /** Opens a month folder of the month-folder screen: the document list, loaded. */
    private static NewsDocsActivity openMonth(MyNewsFoldersActivity months, int position) throws Exception {
        RecyclerView folders = months.findViewById(R.id.lvDatas);
        waitFor("month folders", () -> folders.getAdapter().getItemCount() > 0);
        clickRow(folders, position);
        NewsDocsActivity docs = AppDriver.follow(NewsDocsActivity.class);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        waitFor("documents", () -> list.getAdapter().getItemCount() > 0);
        return docs;
    }

    private static void setText(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks the view showing this text in the latest dialog. */
    private static void clickDialog(String text) {
        View v = AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text + " in the dialog", v);
        v.performClick();
    }

    /** Taps the add tile of an attachment grid, answers the system picker with a file and waits for its upload. */
    private static void pick(Activity editor, int grid, String name) throws Exception {
        RecyclerView rv = editor.findViewById(grid);
        int before = rv.getAdapter().getItemCount();
        layout(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDocType).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri uri = Uri.parse("content://picker/media/" + name);
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(("data of " + name).getBytes()));
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(name + " uploaded", () -> rv.getAdapter().getItemCount() == before + 1);
    }

    private static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("a popup", p);
        return p;
    }

    /** Clicks the row of the latest popup's list that shows this text. */
    private static void clickPopup(String text) {
        View content = layout(popup().getContentView());
        View v = AppDriver.findText(content, text);
        assertNotNull(text + " in popup " + AppDriver.texts(content), v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }
}
