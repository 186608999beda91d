/*
 * Drives the police culture screens end to end under Robolectric, against a StubServer started
 * before each test. A user logs in, opens the module from Home and works through two library pages
 * held in a ViewPager2: page 0 holds talents and page 1 holds works. From there the tests go into
 * the folder lists, the document list screen and the editors. Each test logs in as a different
 * account (shiyi, xianji, kesuo), and the assertions show that the same popup row index can mean a
 * different choice per account. The helpers locate the pager's folder list and the document list,
 * run an item's operation popup, type into fields and answer an image picker.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.tortator.police.rongmedia.view.activity.PublicSecurityActivity;
import com.tortator.police.rongmedia.view.activity.PublicSecurityDocListActivity;
import com.tortator.police.rongmedia.view.activity.security.SecurityCommonActivity;
import com.tortator.police.rongmedia.view.activity.security.SecurityGoodActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.StubServer;

/** Police culture (Home's 公安文化): talents and works libraries, their folders, lists and editors. */
@RunWith(RobolectricTestRunner.class)
public class PoliceCultureTest {
    /**
     * Kept so createThenEditWork can stop the backend partway through and force a failed save.
     */
    private StubServer server;

    @Before
    public void server() throws Exception {
        // Started before every test; the counts asserted below, such as the folder counts 1 and 2,
        // assume the data the server starts with.
        server = AppDriver.startServer();
    }

    @Test
    public void browseWorksByFolderAndSpecialty() throws Exception {
        PublicSecurityActivity ps = open("shiyi");
        // Folder rows read as a flat list, each folder name followed by its count.
        assertEquals(List.of("东城派出所", "1", "西山派出所", "1"), AppDriver.texts(folders(ps, 0)));
        ps.findViewById(R.id.ll_wendang).performClick(); // the status box, beside its label
        AppDriver.popRow(0); // 全部
        // The status filter is set to 全部 before switching libraries; the works page then counts
        // 东城派出所 as 2, against 1 on the talents page.
        assertEquals("全部", ((TextView) ps.findViewById(R.id.tvWendang)).getText().toString());
        // Row 1 of the catalog list switches to the works library, so the assertions from here
        // read the pager's page 1.
        AppDriver.row(ps.findViewById(R.id.lvCatalogs), 1).performClick();
        AppDriver.settle();
        assertEquals(List.of("东城派出所", "2", "西山派出所", "1"), AppDriver.texts(folders(ps, 1)));
        ps.findViewById(R.id.lyPopWin).performClick();
        AppDriver.popRow(2); // 书法
        // Filtering by the specialty in row 2 drops the folder with no matching work: 西山派出所
        // disappears and 东城派出所 falls from 2 to 1.
        assertEquals(List.of("东城派出所", "1"), AppDriver.texts(folders(ps, 1)));

        ps.findViewById(R.id.lyPopWin).performClick();
        // On this popup the 全部 choice sits at row 13, so the specialty filter is cleared before a
        // folder is opened.
        AppDriver.popRow(13); // 全部
        AppDriver.row(folders(ps, 1), 0).performClick();
        // Clicking a folder starts the document list screen for it, and follow is given that
        // expected class.
        PublicSecurityDocListActivity list = AppDriver.follow(PublicSecurityDocListActivity.class);
        AppDriver.later();
        assertTrue(AppDriver.texts(list.getWindow().getDecorView()).containsAll(List.of("平安之歌", "警魂")));
        list.findViewById(R.id.lyPopWin).performClick();
        AppDriver.popRow(1); // 文学
        // Choosing a row closes the popup; latestPopup reads the last PopupWindow recorded by the
        // shadow application.
        assertFalse(latestPopup().isShowing());
        AppDriver.later();
        // Of the two works, 平安之歌 and 警魂, only one is 文学, so the list shrinks to a single item.
        assertEquals(1, docs(list).getAdapter().getItemCount());

        AppDriver.row(docs(list), 0).performClick();
        SecurityGoodActivity view = AppDriver.follow(SecurityGoodActivity.class);
        AppDriver.settle();
        // The detail page shows 详情 with the work's title, its type and its text.
        assertTrue(AppDriver.texts(view.getWindow().getDecorView()).containsAll(List.of("详情", "平安之歌", "文学", "夜色中，警灯闪烁，守护着城市的安宁。")));
    }

    @Test
    public void reviewAndDeleteFromTheList() throws Exception {
        // For xianji the status popup offers 待县级审 at row 4 and 已通过 at row 5.
        PublicSecurityActivity ps = open("xianji");
        AppDriver.row(ps.findViewById(R.id.lvCatalogs), 1).performClick();
        AppDriver.settle();
        AppDriver.row(folders(ps, 1), 0).performClick();
        PublicSecurityDocListActivity list = AppDriver.follow(PublicSecurityDocListActivity.class);
        AppDriver.later();
        ((TextView) list.findViewById(R.id.etKeyword)).setText("不存在");
        // A keyword matching nothing makes the list show 暂无数据; the keyword is cleared afterwards
        // so the status filters below are not narrowed by it.
        list.findViewById(R.id.tvSearch).performClick();
        AppDriver.later();
        assertTrue(AppDriver.texts(list.getWindow().getDecorView()).contains("暂无数据"));
        ((TextView) list.findViewById(R.id.etKeyword)).setText("");
        list.findViewById(R.id.tvWendang).performClick();
        AppDriver.popRow(4); // 待县级审
        AppDriver.later();
        // A document row reads as its title, a number and its status.
        assertEquals(List.of("平安之歌", "0", "待县级审"), AppDriver.texts(AppDriver.row(docs(list), 0)));

        // 审核 opens a dialog whose tvAgree approves the work, and the toast 操作成功 reports the
        // result.
        operation(list, 0, "审核");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();
        AppDriver.later();
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        list.findViewById(R.id.tvWendang).performClick();
        AppDriver.popRow(5); // 已通过
        AppDriver.later();
        // After the approval the 已通过 filter lists 2 works.
        assertEquals(2, docs(list).getAdapter().getItemCount());

        // Deleting row 0 of the approved list brings the count from 2 down to 1, as the toast 已删除
        // appears.
        operation(list, 0, "删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAgree).performClick();
        AppDriver.later();
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, docs(list).getAdapter().getItemCount());
    }

    @Test
    public void createTalentPastSensitiveWords() throws Exception {
        PublicSecurityActivity ps = open("kesuo");
        // On the talents page tvCreate opens the talent editor, SecurityCommonActivity.
        ps.findViewById(R.id.tvCreate).performClick();
        SecurityCommonActivity ed = AppDriver.follow(SecurityCommonActivity.class);
        ed.findViewById(R.id.tvCreate).performClick();
        // An empty form is refused with the name check first.
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());

        type(ed, R.id.etName, "王新");
        ed.findViewById(R.id.lyCertificate).performClick();
        // lyCertificate starts an activity for result, and pick answers it with an image and
        // settles the upload.
        pick(ed);
        ed.findViewById(R.id.tvGender).performClick();
        // Choices are made by popup row: gender row 1 later reads back as 男 and specialty row 4 as
        // 摄影.
        AppDriver.popRow(1);
        ed.findViewById(R.id.tvPolitical).performClick();
        AppDriver.popRow(0);
        ed.findViewById(R.id.tvEducation).performClick();
        AppDriver.popRow(1);
        ed.findViewById(R.id.tvSpecialty).performClick();
        AppDriver.popRow(4);
        int[] ids = {R.id.etEthnic, R.id.etPhone, R.id.etWork, R.id.etJobTitle, R.id.etSchool, R.id.etProfessional,
                R.id.etText0, R.id.etText1, R.id.etEnteredBy};
        // Every remaining text field gets the same filler, while etText2 is filled separately with
        // text containing 绝密, the word the sensitive check is expected to catch.
        for (int id : ids) type(ed, id, "填写");
        type(ed, R.id.etText2, "绝密简历");
        // Row 0 of each picture list carries an ivDocType that starts the picker when clicked.
        AppDriver.row(ed.findViewById(R.id.lvPics0), 0).findViewById(R.id.ivDocType).performClick();
        pick(ed);
        AppDriver.row(ed.findViewById(R.id.lvPics1), 0).findViewById(R.id.ivDocType).performClick();
        pick(ed);
        ed.findViewById(R.id.tvCreate).performClick();
        AppDriver.settle();
        // The save is held by a dialog that lists the sensitive word found; its own tvCreate goes
        // on with the save, and the editor then finishes.
        Dialog sensitive = ShadowDialog.getLatestDialog();
        assertTrue(AppDriver.texts(sensitive.getWindow().getDecorView()).contains("绝密"));
        sensitive.findViewById(R.id.tvCreate).performClick();
        AppDriver.settle();
        assertTrue(ed.isFinishing());

        // tvSearch on the library screen reloads it, so the new talent's folder can be opened.
        ps.findViewById(R.id.tvSearch).performClick();
        AppDriver.settle();
        AppDriver.row(folders(ps, 0), 0).performClick();
        PublicSecurityDocListActivity list = AppDriver.follow(PublicSecurityDocListActivity.class);
        AppDriver.later();
        // The new talent heads its folder with status 待县级审.
        assertEquals(List.of("王新", "3", "待县级审"), AppDriver.texts(AppDriver.row(docs(list), 0)));
        AppDriver.row(docs(list), 0).performClick();
        SecurityCommonActivity view = AppDriver.follow(SecurityCommonActivity.class);
        AppDriver.settle();
        assertTrue(AppDriver.texts(view.getWindow().getDecorView()).containsAll(List.of("王新", "男", "摄影", "绝密简历")));
        // Viewing the saved talent shows one item in lvPics0.
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.lvPics0)).getAdapter().getItemCount());
    }

    @Test
    public void createThenEditWork() throws Exception {
        PublicSecurityActivity ps = open("kesuo");
        // With the works catalog selected, tvCreate opens the work editor SecurityGoodActivity
        // instead of the talent editor.
        AppDriver.row(ps.findViewById(R.id.lvCatalogs), 1).performClick();
        AppDriver.settle();
        ps.findViewById(R.id.tvCreate).performClick();
        SecurityGoodActivity ed = AppDriver.follow(SecurityGoodActivity.class);
        for (int id : new int[]{R.id.etTitle, R.id.etAuthor, R.id.etMobile, R.id.etAuthorOrgan, R.id.etEnteredBy}) type(ed, id, "晨曦");
        ed.findViewById(R.id.tvCreate).performClick();
        // Text fields alone are not enough, and the first thing reported missing is the work type.
        assertEquals("作品类型不能为空", ShadowToast.getTextOfLatestToast());
        ed.findViewById(R.id.tvType).performClick();
        AppDriver.popRow(4); // 摄影
        ed.findViewById(R.id.tvHonorLayer).performClick();
        AppDriver.popRow(2);
        ed.findViewById(R.id.tvHonorLevel).performClick();
        AppDriver.popRow(1);
        ed.findViewById(R.id.tvMaterialType).performClick();
        // The material type 图片 gives rl_material a row 0 whose ivDocType starts the picker.
        AppDriver.popRow(2); // 图片
        AppDriver.row(ed.findViewById(R.id.rl_material), 0).findViewById(R.id.ivDocType).performClick();
        pick(ed);
        ed.findViewById(R.id.tvCreate).performClick();
        AppDriver.settle();
        assertTrue(ed.isFinishing());

        ps.findViewById(R.id.tvSearch).performClick();
        AppDriver.settle();
        AppDriver.row(folders(ps, 1), 0).performClick();
        PublicSecurityDocListActivity list = AppDriver.follow(PublicSecurityDocListActivity.class);
        AppDriver.later();
        assertEquals(List.of("晨曦", "1", "待县级审"), AppDriver.texts(AppDriver.row(docs(list), 0)));
        // 编辑 from the operation popup reopens the editor filled from the saved work.
        operation(list, 0, "编辑");
        SecurityGoodActivity edit = AppDriver.follow(SecurityGoodActivity.class);
        AppDriver.settle();
        // The popup rows chosen before (4, 2, 1, 2) read back as 摄影, 市级, 二档 and 图片.
        assertTrue(AppDriver.texts(edit.getWindow().getDecorView()).containsAll(List.of("摄影", "市级", "二档", "图片")));
        assertEquals("", ((TextView) edit.findViewById(R.id.etText0)).getText().toString()); // left empty, stays empty
        type(edit, R.id.etTitle, "晨曦二");
        edit.findViewById(R.id.tvCreate).performClick();
        AppDriver.settle();
        assertTrue(edit.isFinishing());
        // A search on the open list reloads it, and the renamed title shows on the same row.
        list.findViewById(R.id.tvSearch).performClick();
        AppDriver.later();
        assertEquals(List.of("晨曦二", "1", "待县级审"), AppDriver.texts(AppDriver.row(docs(list), 0)));

        operation(list, 0, "编辑");
        SecurityGoodActivity again = AppDriver.follow(SecurityGoodActivity.class);
        AppDriver.settle();
        RecyclerView material = again.findViewById(R.id.rl_material);
        // Tile count before the save, compared after the save fails.
        int tiles = material.getAdapter().getItemCount();
        server.stop(); // the save meets no backend
        again.findViewById(R.id.tvCreate).performClick();
        // Waits until the toast 请求失败 appears, since the failure arrives from the network call and
        // not at the click.
        AppDriver.waitUntil("the failed save", () -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(tiles, material.getAdapter().getItemCount()); // the add tile is back
    }

    private static PublicSecurityActivity open(String user) throws Exception {
        // Every account shares this password; lyModule1 on the main screen leads to the library
        // screen returned here.
        AppDriver.loginAs(user, "123456").findViewById(R.id.lyModule1).performClick();
        PublicSecurityActivity ps = AppDriver.follow(PublicSecurityActivity.class);
        AppDriver.settle();
        return ps;
    }

    /** The folder list of a library's page in the pager (both pages stay alive). */
    private static RecyclerView folders(PublicSecurityActivity ps, int page) {
        // ViewPager2 keeps its pages in an inner RecyclerView, its child 0;
        // findViewHolderForAdapterPosition finds a page only while it is bound, otherwise it gives
        // null.
        RecyclerView pages = (RecyclerView) ((ViewPager2) ps.findViewById(R.id.vpNewsList)).getChildAt(0);
        return pages.findViewHolderForAdapterPosition(page).itemView.findViewById(R.id.lvDatas);
    }

    private static RecyclerView docs(PublicSecurityDocListActivity list) {
        return list.findViewById(R.id.lvDocuments);
    }

    /**
     * Opens a row's operation popup and clicks the first item whose texts contain name, then
     * settles; if no item matches, the test fails with an AssertionError naming the operation.
     */
    private static void operation(PublicSecurityDocListActivity list, int position, String name) throws Exception {
        AppDriver.row(docs(list), position).findViewById(R.id.ivOperation).performClick();
        RecyclerView items = latestPopup().getContentView().findViewById(R.id.lvItems);
        for (int k = 0; k < items.getAdapter().getItemCount(); k++) {
            if (AppDriver.texts(AppDriver.row(items, k)).contains(name)) {
                AppDriver.row(items, k).performClick();
                AppDriver.settle();
                return;
            }
        }
        throw new AssertionError("no operation " + name);
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Answers the picker the screen opened with a small picture file; its upload is settled. */
    private static void pick(Activity a) throws Exception {
        // Takes the pending startActivityForResult request the screen made, so each pick answers
        // the request that the click before it started.
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("pick", ".png");
        Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // Delivers RESULT_OK with the file's Uri as data, matched to that request so the screen's
        // result handler receives it.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        AppDriver.settle();
    }
}
