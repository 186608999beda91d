/*
 * Drives the news-material library end to end under Robolectric, against a backend that
 * startServer brings up before each test. Each test logs in as one of the seeded users and walks
 * from the lyModule0 entry to the type folders, then the month folders, the document list and the
 * editor, asserting on the texts the screens render. The helpers at the bottom chain together:
 * openList calls openTypeFolders and then openMonth, and operate calls opsOf and then clickPopup.
 * Because server answers arrive asynchronously, most clicks are followed by AppDriver.waitUntil on
 * a visible condition rather than by a fixed settle. Views are measured and laid out by hand
 * before rows are looked up, so that view holders exist for the positions the tests ask for.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.activity.MyNewsFirstFoldersActivity;
import com.tortator.police.rongmedia.view.activity.MyNewsFoldersActivity;
import com.tortator.police.rongmedia.view.activity.NewsDocsActivity;
import com.tortator.police.rongmedia.view.activity.SensitiveActivity;
import com.tortator.police.rongmedia.view.activity.WenDangFujianActivity;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelectActivity;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The news material library from the home screen's first module: folders by type and month, the list, the editor,
 * and the list's shared operations (the dialogs every library reuses) and its attachments screen.
 * Seed: 1 时政类/工作动态 2025-05 awaiting the county (3 files), 2 打击类/宣传活动 2025-06 accepted (2 files),
 * 3 时政类/专项行动 2025-06 rejected, entered by kesuo2 (1 file).
 */
@RunWith(RobolectricTestRunner.class)
public class NewsMaterialTest {
    @Before
    public void server() throws Exception {
        // Every test assumes the seeded materials listed in the class comment, so the server is
        // started before each one.
        AppDriver.startServer();
    }

    @Test
    public void foldersByTypeAndMonthWithFilters() throws Exception {
        // shiyi sees the 时政类 folders first: 工作动态 holds material 1 and 专项行动 holds material 3, so
        // each shows a count of 1, and the texts come out as name then count.
        MyNewsFirstFoldersActivity first = openTypeFolders("shiyi");
        RecyclerView types = first.findViewById(R.id.lvDatas);
        assertEquals(Arrays.asList("工作动态", "1", "专项行动", "1"), AppDriver.texts(layout(types)));
        assertEquals(View.GONE, first.findViewById(R.id.tvCreate).getVisibility());   // nothing to add to here
        // Switching to the second category reloads the type folders; 案件侦破 appears with 0, so a
        // folder is listed even when no material has that type.
        clickRow(first.findViewById(R.id.lvCategories), 1);                  // 打击类
        AppDriver.waitUntil("打击类 folders", () -> AppDriver.texts(layout(types)).equals(Arrays.asList("宣传活动", "1", "案件侦破", "0")));
        clickRow(first.findViewById(R.id.lvCategories), 0);
        first.findViewById(R.id.tvWendang).performClick();
        AppDriver.settle();
        // The status popup filters the counts: only material 3 is rejected, so 工作动态 drops from 1
        // to 0 while 专项行动 keeps 1.
        clickPopup("已驳回");
        AppDriver.waitUntil("rejected only", () -> AppDriver.texts(layout(types)).equals(Arrays.asList("工作动态", "0", "专项行动", "1")));

        // The rejected filter is still set when 专项行动 opens, so its month screen shows only
        // 2025-06, the month of material 3, with one material.
        clickRow(types, 1);
        MyNewsFoldersActivity months = AppDriver.follow(MyNewsFoldersActivity.class);
        RecyclerView folders = months.findViewById(R.id.lvDatas);
        AppDriver.waitUntil("month folders", () -> AppDriver.texts(layout(folders)).equals(Arrays.asList("2025-06", "1")));
        assertEquals("时政类-专项行动", ((TextView) months.findViewById(R.id.tvSecondaryTitle)).getText().toString());
        // A keyword that matches nothing must empty the adapter and show tvNoData, rather than
        // leave the earlier month folders in place.
        setText(months, R.id.etKeyword1, "不存在");
        months.findViewById(R.id.tvSearch1).performClick();
        AppDriver.waitUntil("no data", () -> months.findViewById(R.id.tvNoData).getVisibility() == View.VISIBLE);
        assertEquals(0, folders.getAdapter().getItemCount()); // the earlier folders go with it
    }

    @Test
    public void listSearchRefreshAndPaging() throws Exception {
        // Eleven added materials plus seeded material 1 make 12 under 工作动态; all eleven share the
        // month 2025-07, which the test expects as the first month folder.
        addMaterials("shiyi", 11);
        MyNewsFirstFoldersActivity first = openTypeFolders("shiyi");
        assertEquals(Arrays.asList("工作动态", "12", "专项行动", "1"), AppDriver.texts(layout(first.findViewById(R.id.lvDatas))));
        clickRow(first.findViewById(R.id.lvDatas), 0);
        NewsDocsActivity docs = openMonth(AppDriver.follow(MyNewsFoldersActivity.class), 0);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        // The first page holds 10 of the 11 materials in that month, so exactly one is left for
        // page 2.
        assertEquals(10, list.getAdapter().getItemCount());
        docs.refreshLayout.autoLoadMore();
        // The wait also checks that the refresh state is back to None, because the search and
        // refresh that follow need the layout to be idle.
        AppDriver.waitUntil("page 2", () -> list.getAdapter().getItemCount() == 11 && docs.refreshLayout.getState() == RefreshState.None);

        EditText name = docs.findViewById(R.id.lyDoc).findViewById(R.id.etKeyword);
        name.setText("巡逻记录7");
        docs.findViewById(R.id.lyDoc).findViewById(R.id.tvSearch).performClick();
        // Only 巡逻记录7 matches among 巡逻记录1 to 11; its row reads title, attachment count 0 (the API
        // call sent empty lists) and 待市一审.
        AppDriver.waitUntil("the search", () -> AppDriver.texts(layout(list)).equals(Arrays.asList("巡逻记录7", "0", "待市一审"))
                && docs.refreshLayout.getState() == RefreshState.None);
        // The keyword is cleared first because the refresh reuses whatever the search box holds;
        // with it empty, page 1 returns to 10 rows.
        name.setText("");
        docs.refreshLayout.autoRefresh();
        AppDriver.waitUntil("page 1 again", () -> list.getAdapter().getItemCount() == 10 && docs.refreshLayout.getState() == RefreshState.None);
    }

    @Test
    public void createFromListWithUploadsAndSensitiveWord() throws Exception {
        // kesuo creates under 打击类/宣传活动, whose seeded count is 1, so a successful save must raise
        // it to 2.
        MyNewsFirstFoldersActivity first = openTypeFolders("kesuo");
        clickRow(first.findViewById(R.id.lvCategories), 1);                   // 打击类
        RecyclerView types = first.findViewById(R.id.lvDatas);
        AppDriver.waitUntil("打击类 folders", () -> AppDriver.texts(layout(types)).contains("宣传活动"));
        clickRow(types, 0);
        NewsDocsActivity docs = openMonth(AppDriver.follow(MyNewsFoldersActivity.class), 0);
        docs.findViewById(R.id.tvCreate).performClick();
        NewsDocActivity editor = AppDriver.follow(NewsDocActivity.class);

        // The empty-title check happens before any request, so the toast is read at once without
        // waiting.
        editor.findViewById(R.id.tvCreate).performClick();
        assertEquals("素材标题不能为空", ShadowToast.getTextOfLatestToast());

        setText(editor, R.id.etTitle, "绝密行动宣传");
        setText(editor, R.id.etKeyword, "宣传");
        setText(editor, R.id.etPlace, "东城区");
        setText(editor, R.id.etPersonnel, "张警官");
        setText(editor, R.id.etEnteredBy, "张警官");
        // The date dialog opens on today, so confirming it unchanged writes today's date as
        // yyyy-MM-dd into tvTime.
        editor.findViewById(R.id.tvTime).performClick();
        clickDialog("确定");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
        assertEquals(today, ((TextView) editor.findViewById(R.id.tvTime)).getText().toString());
        // Each pick waits until its grid gains one tile, so the three uploads complete in turn
        // before the save.
        pick(editor, R.id.lvPics, "photo.png");
        pick(editor, R.id.lvVideos, "clip.mp4");
        pick(editor, R.id.lvAudios, "voice.mp3");

        // no text and one file of each kind: the resubmission must still count the files
        editor.findViewById(R.id.tvCreate).performClick();
        // The title contains 绝密, so the save first shows the sensitive-word dialog; its own
        // tvCreate confirms and saves anyway.
        AppDriver.waitUntil("the sensitive-word dialog", () -> ShadowDialog.getLatestDialog() instanceof SensitiveActivity
                && ShadowDialog.getLatestDialog().isShowing());
        SensitiveActivity sensitive = (SensitiveActivity) ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(sensitive.getWindow().getDecorView()).contains("绝密"));
        sensitive.findViewById(R.id.tvCreate).performClick();
        AppDriver.waitUntil("the editor to close", editor::isFinishing);
        assertFalse(sensitive.isShowing());

        // tvSearch1 reloads the type folders on the still-open first screen, which is how the new
        // count becomes visible.
        first.findViewById(R.id.tvSearch1).performClick();                    // the folder counts again
        AppDriver.waitUntil("the new material counted under 打击类-宣传活动",
                () -> AppDriver.texts(layout(types)).equals(Arrays.asList("宣传活动", "2", "案件侦破", "0")));
    }

    @Test
    public void viewAndResubmitRejectedMaterial() throws Exception {
        // kesuo2 entered material 3, which lies under 专项行动, list index 1 in openList.
        NewsDocsActivity docs = openList("kesuo2", 1);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        // The row reads title, one attachment and 已驳回.
        assertEquals(Arrays.asList("西山派出所破获系列盗窃案", "1", "已驳回"), AppDriver.texts(layout(list)));
        // A plain tap opens the material read-only: the title field is disabled and the submit
        // button is hidden.
        clickRow(list, 0);
        NewsDocActivity view = AppDriver.follow(NewsDocActivity.class);
        AppDriver.waitUntil("the material", () -> "西山县城北".contentEquals(((TextView) view.findViewById(R.id.etPlace)).getText()));
        assertFalse(view.findViewById(R.id.etTitle).isEnabled());
        assertEquals(View.GONE, view.findViewById(R.id.tvCreate).getVisibility());
        view.finish();

        // 编辑 from the row menu opens the same editor in edit mode; tvTime showing 2025-06-10 marks
        // the material as loaded.
        operate(docs, 0, "编辑");
        NewsDocActivity edit = AppDriver.follow(NewsDocActivity.class);
        AppDriver.waitUntil("the material", () -> "2025-06-10".contentEquals(((TextView) edit.findViewById(R.id.tvTime)).getText()));
        setText(edit, R.id.etTitle, "");
        edit.findViewById(R.id.tvCreate).performClick();
        assertEquals("素材标题不能为空", ShadowToast.getTextOfLatestToast());
        setText(edit, R.id.etTitle, "西山派出所破获系列盗窃案（续）");
        // One added picture raises the attachment count from 1 to 2; the resubmitted material
        // moves back to 待县级审.
        pick(edit, R.id.lvPics, "more.png");
        edit.findViewById(R.id.tvCreate).performClick();
        AppDriver.waitUntil("the editor to close", edit::isFinishing);
        docs.refreshLayout.autoRefresh();                                      // what returning to the list does
        AppDriver.waitUntil("the resubmitted material", () -> AppDriver.texts(layout(list)).equals(Arrays.asList("西山派出所破获系列盗窃案（续）", "2", "待县级审")));
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        NewsDocsActivity docs = openList("shiyi", 1);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        // The first 删除 is cancelled and must leave the single row; the second confirms with 确认
        // after the dialog asks 确定删除该文档?.
        operate(docs, 0, "删除");
        clickDialog("取消");
        AppDriver.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        operate(docs, 0, "删除");
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确定删除该文档?"));
        clickDialog("确认");
        AppDriver.waitUntil("the deletion", () -> list.getAdapter().getItemCount() == 0);
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        // Once the last row is gone, the list's 暂无数据 placeholder shows.
        assertTrue(AppDriver.texts(docs.getWindow().getDecorView()).contains("暂无数据"));
    }

    @Test
    public void downloadSavesZipWithProgress() throws Exception {
        NewsDocsActivity docs = openList("shiyi", 0);
        // After 确认, the latest dialog is the progress indicator; it must stay up until the 下载成功
        // toast and then be gone.
        operate(docs, 0, "下载");
        clickDialog("确认");
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        AppDriver.waitUntil("the download", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(hud.isShowing());
        // The zip holds material 1's three files in order and is found by the material's title.
        assertEquals(Arrays.asList("现场照片1.png", "现场照片2.png", "现场视频.mp4"), zipEntries("东城派出所开展夜间巡逻"));
    }

    @Test
    public void cityReviewAgreesWithScoreAndRecordsIt() throws Exception {
        NewsDocsActivity docs = openList("shiyi", 0);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        // When shiyi picks 通过, a score dialog follows before anything is sent.
        operate(docs, 0, "审核");
        clickDialog("通过");
        AppDriver.settle();
        Dialog score = ShadowDialog.getLatestDialog();
        // An emptied score counts as 0, so tvIncrease turns "" into "1".
        setText(score, R.id.etScore, "");                                     // emptied by the user
        score.findViewById(R.id.tvIncrease).performClick();
        assertEquals("1", ((TextView) score.findViewById(R.id.etScore)).getText().toString());
        setText(score, R.id.etScore, "90");
        clickDialog("确定");
        AppDriver.waitUntil("the approval", () -> AppDriver.texts(layout(list)).contains("已通过"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());

        // Tapping the status text of a row opens its review records; the entry after 市局一审员 is the
        // decision, 通过.
        layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvReviewStatus).performClick();
        Dialog records = ShadowDialog.getLatestDialog();
        AppDriver.waitUntil("the review records", () -> AppDriver.texts(layout(records.getWindow().getDecorView())).contains("市局一审员"));
        List<String> texts = AppDriver.texts(records.getWindow().getDecorView());
        assertEquals("通过", texts.get(texts.indexOf("市局一审员") + 1));
    }

    @Test
    public void countyReviewAgreesWithoutScore() throws Exception {
        // xianji approves material 1 with no score dialog, so the latest dialog is the review
        // dialog itself, which has already closed.
        NewsDocsActivity docs = openList("xianji", 0);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        operate(docs, 0, "审核");
        clickDialog("通过");
        AppDriver.waitUntil("the approval", () -> AppDriver.texts(layout(list)).contains("已通过"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());              // the review dialog; no score asked
    }

    @Test
    public void reviewRejectsWithReason() throws Exception {
        NewsDocsActivity docs = openList("shiyi", 0);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        operate(docs, 0, "审核");
        clickDialog("驳回");
        AppDriver.settle();
        // The reason typed in etRequire is what the review records later show for the rejection.
        setText(ShadowDialog.getLatestDialog(), R.id.etRequire, "画面模糊，请补充");
        clickDialog("确定");
        AppDriver.waitUntil("the rejection", () -> AppDriver.texts(layout(list)).contains("已驳回"));
        layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvReviewStatus).performClick();
        Dialog records = ShadowDialog.getLatestDialog();
        AppDriver.waitUntil("the reason in the records", () -> AppDriver.texts(layout(records.getWindow().getDecorView())).contains("画面模糊，请补充"));
    }

    @Test
    public void countyReportsToTheCity() throws Exception {
        NewsDocsActivity docs = openList("xianji", 0);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        // Cancelling 上报 changes nothing, so the row stays 待县级审; confirming moves material 1 to
        // 待市三审.
        operate(docs, 0, "上报");
        clickDialog("取消");
        AppDriver.settle();
        assertTrue(AppDriver.texts(layout(list)).contains("待县级审"));
        operate(docs, 0, "上报");
        clickDialog("确认");
        AppDriver.waitUntil("the report", () -> AppDriver.texts(layout(list)).contains("待市三审"));
        assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void urgentMarksTheRow() throws Exception {
        NewsDocsActivity docs = openList("xianji", 0);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        // The urgent row is recognised by the resource its icon was created from; afterwards the
        // row menu no longer offers 加急.
        operate(docs, 0, "加急");
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("是否将该文档加急？"));
        clickDialog("确认");
        AppDriver.waitUntil("the urgent icon", () -> {
            ImageView icon = layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivItemIcon);
            return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.jiaji_icon;
        });
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertFalse(opsOf(docs, 0).contains("加急"));
    }

    @Test
    public void feedbackWithPhoto() throws Exception {
        // Index 2 opens 打击类/宣传活动, where material 2, the accepted one, is the only row.
        NewsDocsActivity docs = openList("shiyi", 2);                         // 打击类: the accepted material
        operate(docs, 0, "反馈");
        Dialog form = ShadowDialog.getLatestDialog();
        setText(form, R.id.etPeople, "王编辑");
        clickDialog("提交");                                                  // no outlet yet: nothing is sent
        assertTrue(form.isShowing());
        setText(form, R.id.etMeiti, "示例日报");
        // Position 0 of lvPics is the add tile; tapping it starts PictureSelectActivity for a
        // result.
        clickRow(form.findViewById(R.id.lvPics), 0);                          // the add tile
        Intent selector = shadowOf(docs).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectActivity.class.getName(), selector.getComponent().getClassName());
        File photo = new File(docs.getCacheDir(), "fb.png");
        Files.write(photo.toPath(), "photo".getBytes(StandardCharsets.UTF_8));
        // The selector answers under the extra "picture_result" with a PictureBean pointing at a
        // small file in the cache.
        shadowOf(docs).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("picture_result", new PictureBean(photo.getPath())));
        // The form is fetched again as the latest dialog, and must keep the typed outlet and grow
        // from the lone add tile to 2 items.
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(2, ((RecyclerView) again.findViewById(R.id.lvPics)).getAdapter().getItemCount());
        assertEquals("示例日报", ((TextView) again.findViewById(R.id.etMeiti)).getText().toString());
        clickDialog("提交");
        AppDriver.waitUntil("the feedback", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));

        // A submitted feedback is listed in the material's review records as 反馈.
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvReviewStatus).performClick();
        Dialog records = ShadowDialog.getLatestDialog();
        AppDriver.waitUntil("the feedback in the records", () -> AppDriver.texts(layout(records.getWindow().getDecorView())).contains("反馈"));
    }

    @Test
    public void archiveToMediaResources() throws Exception {
        NewsDocsActivity docs = openList("shiyi", 2);
        // After the archive is confirmed, the list reloads; only once it has settled is the row
        // menu checked for 移入媒体库 being gone.
        operate(docs, 0, "移入媒体库");
        clickDialog("确定");
        AppDriver.waitUntil("the archive", () -> "已移入媒体库".equals(ShadowToast.getTextOfLatestToast()));
        AppDriver.waitUntil("the list again", () -> docs.refreshLayout.getState() == RefreshState.None);
        assertFalse(opsOf(docs, 0).contains("移入媒体库"));
    }

    @Test
    public void attachmentsBatchDownload() throws Exception {
        NewsDocsActivity docs = openList("shiyi", 0);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        // Tapping a row's attachment count opens the attachments screen of that material.
        layout(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvAttachCount).performClick();
        WenDangFujianActivity files = AppDriver.follow(WenDangFujianActivity.class);
        RecyclerView rows = files.findViewById(R.id.rvInfoLibrary);
        AppDriver.waitUntil("the attachments", () -> AppDriver.texts(layout(rows)).equals(Arrays.asList("现场照片1.png", "现场照片2.png", "现场视频.mp4")));
        files.findViewById(R.id.btFunction).performClick();                   // nothing ticked: nothing asked
        AppDriver.settle();
        // No toast has been shown at any point in this test, so a null latest toast proves the
        // empty batch was refused silently.
        assertNull(ShadowToast.getTextOfLatestToast());

        SmartRefreshLayout refresh = files.findViewById(R.id.lyRefresh);
        // Rows are ticked only after the refresh so the test also shows that a refresh keeps all 3
        // attachments listed.
        refresh.autoRefresh();
        AppDriver.waitUntil("the pull-to-refresh to finish", () -> refresh.getState() == RefreshState.None && rows.getAdapter().getItemCount() == 3);
        // Ticking rows 0 and 2 selects the two photos-and-video entries that the zip must then
        // contain, in list order.
        clickRow(rows, 0);
        clickRow(rows, 2);
        files.findViewById(R.id.btFunction).performClick();
        AppDriver.waitUntil("the batch download", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("现场照片1.png", "现场视频.mp4"), zipEntries("东城派出所开展夜间巡逻"));
    }

    // ---------------------------------------------------------------- helpers
    /** Logs in and opens the news material library from the home screen's first module entry. */
    private static MyNewsFirstFoldersActivity openTypeFolders(String user) throws Exception {
        // Every seeded user here shares the password 123456.
        MainActivity main = AppDriver.loginAs(user, "123456");
        main.findViewById(R.id.lyModule0).performClick();
        MyNewsFirstFoldersActivity first = AppDriver.follow(MyNewsFirstFoldersActivity.class);
        RecyclerView folders = first.findViewById(R.id.lvDatas);
        // The screen is returned only after the type folders have arrived, so callers can read or
        // click rows at once.
        AppDriver.waitUntil("type folders", () -> folders.getAdapter().getItemCount() > 0);
        return first;
    }

    /** The list of a seeded material: 0 时政类/工作动态 (material 1), 1 时政类/专项行动 (3), 2 打击类/宣传活动 (2). */
    private static NewsDocsActivity openList(String user, int which) throws Exception {
        MyNewsFirstFoldersActivity first = openTypeFolders(user);
        RecyclerView types = first.findViewById(R.id.lvDatas);
        // Index 2 lies under the second category, which must be selected and loaded before its
        // folders can be clicked.
        if (which == 2) {
            clickRow(first.findViewById(R.id.lvCategories), 1);
            AppDriver.waitUntil("打击类 folders", () -> AppDriver.texts(layout(types)).contains("宣传活动"));
        }
        // Indexes 0 and 2 both open the first type folder of the current category (工作动态 or 宣传活动);
        // index 1 opens 专项行动.
        clickRow(types, which == 1 ? 1 : 0);
        return openMonth(AppDriver.follow(MyNewsFoldersActivity.class), 0);
    }

    /** Opens a month folder of the month-folder screen: the document list, loaded. */
    private static NewsDocsActivity openMonth(MyNewsFoldersActivity months, int position) throws Exception {
        RecyclerView folders = months.findViewById(R.id.lvDatas);
        AppDriver.waitUntil("month folders", () -> folders.getAdapter().getItemCount() > 0);
        clickRow(folders, position);
        NewsDocsActivity docs = AppDriver.follow(NewsDocsActivity.class);
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        // a refresh asked for while the last one still settles is dropped, so the list is left settled
        AppDriver.waitUntil("documents", () -> list.getAdapter().getItemCount() > 0 && docs.refreshLayout.getState() == RefreshState.None);
        return docs;
    }

    /** The titles of a row's operation menu (left open). */
    private static List<String> opsOf(NewsDocsActivity docs, int row) throws Exception {
        RecyclerView list = docs.findViewById(R.id.lvDocuments);
        // Tapping ivOperation opens the row's operation menu as a popup window, which opsOf leaves
        // open for clickPopup.
        layout(list).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.ivOperation).performClick();
        AppDriver.settle();
        // The menu is read from the latest popup window, so any earlier popup must already be gone
        // or replaced.
        return AppDriver.texts(layout(popup().getContentView()));
    }

    /** Opens a row's operation menu and picks the operation with this title. */
    private static void operate(NewsDocsActivity docs, int row, String title) throws Exception {
        // The titles are discarded here; the call only opens the menu so the title can be clicked.
        opsOf(docs, row);
        clickPopup(title);
        AppDriver.settle();
    }

    private static <T extends View> T layout(T v) {
        // Width is fixed at 1080 and height capped at 1920, so only rows that fit in that height
        // get view holders; lists in these tests are short enough.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // The height is at least 1 so that an empty view still receives a layout pass; the same
        // view is returned for chaining.
        v.layout(0, 0, 1080, Math.max(v.getMeasuredHeight(), 1));
        return v;
    }

    private static void clickRow(RecyclerView rv, int position) {
        // The row's own itemView is clicked, since that is where list adapters attach their row
        // listeners.
        layout(rv).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static PopupWindow popup() {
        // Popups are tracked by Robolectric on the application, so the newest one is found without
        // holding a reference.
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

    /** Clicks the view showing this text in the latest dialog. */
    private static void clickDialog(String text) {
        // The whole dialog window is searched, so buttons anywhere in its layout are found by
        // their text.
        View v = AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull(text + " in the dialog", v);
        v.performClick();
    }

    private static void setText(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    private static void setText(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the add tile of an attachment grid, answers the system picker with a file and waits for its upload. */
    private static void pick(Activity editor, int grid, String name) throws Exception {
        // The item count is taken before picking so the wait below can detect exactly one new
        // tile.
        RecyclerView rv = editor.findViewById(grid);
        int before = rv.getAdapter().getItemCount();
        layout(rv).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDocType).performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        // The editor is expected to request a generic content pick rather than a camera or gallery
        // intent.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        Uri uri = Uri.parse("content://picker/media/" + name);
        // The content resolver is given a stream for the fake URI so the app can read the file's
        // bytes for its upload.
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(("data of " + name).getBytes(StandardCharsets.UTF_8)));
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        AppDriver.waitUntil(name + " uploaded", () -> rv.getAdapter().getItemCount() == before + 1);
    }

    /** The entries of the zip the app saved for a title (the newest). */
    private static List<String> zipEntries(String title) throws Exception {
        // Saved zips are matched by name prefix only, so older zips of the same title from earlier
        // calls also match.
        File[] zips = new File(Environment.getExternalStorageDirectory(), "吉安融媒体").listFiles((d, n) -> n.startsWith(title));
        assertTrue("a saved zip", zips != null && zips.length > 0);
        // Sorting by modification time, newest first, makes zips[0] the file the latest download
        // wrote.
        Arrays.sort(zips, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(zips[0])) {
            // Entry names are read in the zip's own order, which the tests compare with the list
            // order.
            for (ZipEntry e : Collections.list(zip.entries())) names.add(e.getName());
        }
        return names;
    }

    /** Adds 巡逻记录1..n under 时政类/工作动态 through the backend's API (data for the paging test, not a screen). */
    private static void addMaterials(String user, int n) throws Exception {
        // The token comes from logging in through the API directly, bypassing the screens.
        String token = AppDriver.post("user/login", "{\"userName\":\"" + user + "\",\"password\":\"123456\"}", "")
                .getAsJsonObject("data").get("token").getAsString();
        for (int i = 1; i <= n; i++) {
            // Every material gets the same category, type and occurTime, so all of them land in
            // one type folder and one month, 2025-07.
            JsonObject added = AppDriver.post("xinWenSuCai/add", "{\"category\":\"1\",\"type\":\"101\",\"title\":\"巡逻记录" + i
                    + "\",\"keyWord\":\"巡逻\",\"occurTime\":\"2025-07-01 00:00:00\",\"occurAddress\":\"东城区\",\"collector\":\"张警官\","
                    + "\"des\":\"夜间巡逻。\",\"inputUserName\":\"张警官\",\"imgList\":[],\"videoList\":[],\"audioList\":[]}", token);
            // Each add must answer code "10000", the value these tests take as success.
            assertEquals("10000", added.get("code").getAsString());
        }
    }
}
