/*
 * Exercises the news-manuscript and public-opinion-case libraries opened from the lyModule3 entry
 * of the home screen. That screen pages between the two libraries, shows month folders with
 * counts, and filters them through type and status popups. A folder opens the document list, which
 * carries those filters along, and the create, view and edit screens save through a sensitive-word
 * dialog. Most steps end in AppDriver.settle instead of a wait on a condition. The helpers let a
 * test click a text directly: click climbs to the nearest clickable parent, pick scrolls a popup
 * list until an entry is bound, and pageView finds a pager page by its fragment tag.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import androidx.fragment.app.FragmentActivity;

import com.tortator.police.rongmedia.util.SharedPreferencesUtils;
import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.activity.NewsPublicOpinionActivity;
import com.tortator.police.rongmedia.view.activity.NewsPublicOpinionDocListActivity;
import com.tortator.police.rongmedia.view.activity.news.NewsDocumentActivity;
import com.tortator.police.rongmedia.view.activity.news.NewsSampleActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home's news and public-opinion entry: the two libraries, their month folders, filters and lists. */
@RunWith(RobolectricTestRunner.class)
public class NewsPublicOpinionTest {
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void librariesFoldersFiltersAndList() throws Exception {
        // shiyi sees both libraries; the manuscript page holds one document in each of 2025-06 and
        // 2025-05.
        NewsPublicOpinionActivity lib = openLibrary("shiyi");
        assertEquals(List.of("新闻稿件库", "舆情案例库"), AppDriver.texts(lib.findViewById(R.id.lvCategories)));
        assertEquals(List.of("2025-06", "1", "2025-05", "1"), page(lib, 0));
        lib.findViewById(R.id.tvDocumentType).performClick();
        // The 一级 level filter leaves only the 2025-06 manuscript.
        pick("一级");
        assertEquals(List.of("2025-06", "1"), page(lib, 0));

        // Selecting the case library switches to page 1, which has its own months and its own
        // counts.
        click(AppDriver.findText(lib.findViewById(R.id.lvCategories), "舆情案例库"));
        assertEquals(List.of("2025-06", "1", "2025-05", "1"), page(lib, 1));
        lib.findViewById(R.id.tvDocumentType).performClick();
        pick("图片");
        assertEquals(List.of("2025-05", "1"), page(lib, 1));
        lib.findViewById(R.id.tvWendang).performClick();
        // With 图片 still selected, adding the 已通过 status leaves no case, so the page shows 暂无数据.
        pick("已通过");
        assertEquals(List.of("暂无数据"), page(lib, 1));
        lib.findViewById(R.id.tvWendang).performClick();
        // Resetting the status to 全部 keeps the 图片 type, so the 2025-05 folder opened next holds
        // just the one picture case.
        pick("全部");
        click(AppDriver.findText(pageView(lib, 1), "2025-05"));

        // the list takes the folder page's filters along
        NewsPublicOpinionDocListActivity list = AppDriver.follow(NewsPublicOpinionDocListActivity.class);
        AppDriver.settle();
        View rows = list.findViewById(R.id.lvDocuments);
        assertEquals(List.of("网传东城区交通事故谣言处置", "1", "待县级审"), AppDriver.texts(rows));
        // Loading more adds nothing because one row is the whole result.
        list.refreshLayout.autoLoadMore();
        AppDriver.settle();
        assertEquals(1, ((RecyclerView) rows).getAdapter().getItemCount());
        // A keyword that matches nothing empties the rows and shows lyNoData.
        type(list, R.id.etKeyword, "交通事故以外");
        list.findViewById(R.id.tvSearch).performClick();
        AppDriver.settle();
        assertEquals(0, ((RecyclerView) rows).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.lyNoData).getVisibility());
    }

    @Test
    public void withOneLibraryPermittedItsFoldersOpen() throws Exception {
        MainActivity main = AppDriver.loginAs("shiyi", "123456");
        // The permission value is overwritten after login, so the screen opened next sees only the
        // case-list permission.
        SharedPreferencesUtils.getInstance().putStringValue("permission", "[publicOpinion:case:list]");
        main.findViewById(R.id.lyModule3).performClick();
        NewsPublicOpinionActivity lib = AppDriver.follow(NewsPublicOpinionActivity.class);
        AppDriver.settle();
        // With a single library allowed, the case library becomes page 0.
        assertEquals(List.of("舆情案例库"), AppDriver.texts(lib.findViewById(R.id.lvCategories)));
        click(AppDriver.findText(pageView(lib, 0), "2025-06"));
        NewsPublicOpinionDocListActivity list = AppDriver.follow(NewsPublicOpinionDocListActivity.class);
        AppDriver.settle();
        assertEquals("舆情案例库-2025-06", ((TextView) list.findViewById(R.id.tvSecondaryTitle)).getText().toString());
        assertTrue(AppDriver.texts(list.findViewById(R.id.lvDocuments)).contains("西山县网络舆情应对案例"));

        // with neither library permitted the page says so
        SharedPreferencesUtils.getInstance().putStringValue("permission", "[]");
        main.findViewById(R.id.lyModule3).performClick();
        lib = AppDriver.follow(NewsPublicOpinionActivity.class);
        AppDriver.settle();
        // The empty-state view sits inside page 0 itself.
        assertEquals(View.VISIBLE, pageView(lib, 0).findViewById(R.id.llempty).getVisibility());
    }

    @Test
    public void manuscriptCreateViewEdit() throws Exception {
        // kesuo creates a manuscript; an empty title is refused with a toast before anything is
        // sent.
        NewsPublicOpinionActivity lib = openLibrary("kesuo");
        lib.findViewById(R.id.tvCreate).performClick();
        NewsDocumentActivity doc = AppDriver.follow(NewsDocumentActivity.class);
        doc.findViewById(R.id.tvCreate).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        // The level field opens a popup list, and 三档 may need scrolling into view, which pick
        // does.
        doc.findViewById(R.id.level).performClick();
        pick("三档");
        type(doc, R.id.title, "社区民警夜巡纪实");
        type(doc, R.id.organ, "东城派出所");
        type(doc, R.id.authorName, "张警官");
        type(doc, R.id.publicMedia, "示例日报");
        doc.findViewById(R.id.publicDate).performClick();
        click(AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        type(doc, R.id.menu, "社会版");
        // The content contains 绝密, so saving shows the sensitive-word dialog; its tvCreate saves
        // anyway.
        type(doc, R.id.content, "本文不含绝密信息。");
        type(doc, R.id.inputUserName, "张警官");
        attach(doc, R.id.yongGaoJietuImgList, "截图.png");
        doc.findViewById(R.id.tvCreate).performClick();
        AppDriver.settle();
        View words = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.texts(words).contains("绝密"));
        words.findViewById(R.id.tvCreate).performClick();
        AppDriver.waitUntil("the save", doc::isFinishing);

        // tvSearch reloads the folders, and the new manuscript is expected in the current month's
        // folder.
        lib.findViewById(R.id.tvSearch).performClick();
        AppDriver.settle();
        // The month uses the default locale, matching how the folder names are compared.
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        click(AppDriver.findText(pageView(lib, 0), month));
        NewsPublicOpinionDocListActivity list = AppDriver.follow(NewsPublicOpinionDocListActivity.class);
        AppDriver.settle();
        click(AppDriver.findText(list.findViewById(R.id.lvDocuments), "社区民警夜巡纪实"));
        NewsDocumentActivity view = AppDriver.follow(NewsDocumentActivity.class);
        AppDriver.settle();
        List<String> shown = AppDriver.texts(view.getWindow().getDecorView());
        // The view screen shows the 详情 heading and the saved level, title, content and the single
        // uploaded screenshot.
        assertTrue(shown.toString(), shown.containsAll(List.of("详情", "三档", "社区民警夜巡纪实", "本文不含绝密信息。")));
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.yongGaoJietuImgList)).getAdapter().getItemCount());

        // findViewById returns the first ivOperation in the list, which the test takes to be the
        // new manuscript's row.
        list.findViewById(R.id.ivOperation).performClick();
        pick("编辑");
        NewsDocumentActivity edit = AppDriver.follow(NewsDocumentActivity.class);
        AppDriver.settle();
        type(edit, R.id.title, "社区民警夜巡纪实（修订）");
        edit.findViewById(R.id.tvCreate).performClick();
        AppDriver.settle();
        // Editing saves through the sensitive-word dialog again, since the content still contains
        // 绝密.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreate).performClick();
        AppDriver.waitUntil("the edit", edit::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list); // back on the list
        AppDriver.settle();
        assertTrue(AppDriver.texts(list.findViewById(R.id.lvDocuments)).contains("社区民警夜巡纪实（修订）"));
    }

    @Test
    public void caseCreateViewEdit() throws Exception {
        NewsPublicOpinionActivity lib = openLibrary("kesuo");
        // The create button follows the selected library, so after choosing 舆情案例库 it opens the
        // case editor.
        click(AppDriver.findText(lib.findViewById(R.id.lvCategories), "舆情案例库"));
        lib.findViewById(R.id.tvCreate).performClick();
        NewsSampleActivity doc = AppDriver.follow(NewsSampleActivity.class);
        RecyclerView files = doc.findViewById(R.id.fileList);
        // Adding a file before a material type is chosen is refused with 请选择资料类型.
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDocType).performClick();
        assertEquals("请选择资料类型", ShadowToast.getTextOfLatestToast());
        type(doc, R.id.title, "商场火情谣言处置");
        doc.findViewById(R.id.occurTime).performClick();
        click(AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        type(doc, R.id.occurAddress, "东城区商场");
        type(doc, R.id.occurOrgan, "东城派出所");
        type(doc, R.id.publicMedia, "网络平台");
        type(doc, R.id.yuQingBeiJing, "网传商场起火。");
        type(doc, R.id.meiTiGuanZhu, "媒体询问。");
        type(doc, R.id.wangMinGuanZhu, "转发较多。");
        // This text contains 内部资料, which the sensitive-word dialog must list.
        type(doc, R.id.yuQingChuZhi, "发布通报，附内部资料说明。");
        type(doc, R.id.jingYanZongJie, "快速澄清。");
        type(doc, R.id.inputUserName, "张警官");
        // 图片 is chosen before attaching, so the add cell now opens the picker.
        doc.findViewById(R.id.materialType).performClick();
        pick("图片");
        attach(doc, R.id.fileList, "现场.png");
        doc.findViewById(R.id.tvCreate).performClick();
        AppDriver.settle();
        View words = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.texts(words).contains("内部资料"));
        words.findViewById(R.id.tvCreate).performClick();
        AppDriver.waitUntil("the save", doc::isFinishing);

        lib.findViewById(R.id.tvSearch).performClick();
        AppDriver.settle();
        String month = new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date());
        click(AppDriver.findText(pageView(lib, 1), month));
        NewsPublicOpinionDocListActivity list = AppDriver.follow(NewsPublicOpinionDocListActivity.class);
        AppDriver.settle();
        click(AppDriver.findText(list.findViewById(R.id.lvDocuments), "商场火情谣言处置"));
        NewsSampleActivity view = AppDriver.follow(NewsSampleActivity.class);
        AppDriver.settle();
        List<String> shown = AppDriver.texts(view.getWindow().getDecorView());
        // The view shows 详情, the chosen type 图片, the place, the summary and one file.
        assertTrue(shown.toString(), shown.containsAll(List.of("详情", "图片", "东城区商场", "快速澄清。")));
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.fileList)).getAdapter().getItemCount());

        list.findViewById(R.id.ivOperation).performClick();
        pick("编辑");
        NewsSampleActivity edit = AppDriver.follow(NewsSampleActivity.class);
        AppDriver.settle();
        type(edit, R.id.title, "商场火情谣言处置（复盘）");
        edit.findViewById(R.id.tvCreate).performClick();
        AppDriver.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCreate).performClick();
        AppDriver.waitUntil("the edit", edit::isFinishing);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list); // back on the list
        AppDriver.settle();
        assertTrue(AppDriver.texts(list.findViewById(R.id.lvDocuments)).contains("商场火情谣言处置（复盘）"));
    }

    @Test
    public void caseReviewGoesToTheCaseLibraryAndItsRecords() throws Exception {
        NewsPublicOpinionActivity lib = openLibrary("shiyi");
        click(AppDriver.findText(lib.findViewById(R.id.lvCategories), "舆情案例库"));
        click(AppDriver.findText(pageView(lib, 1), "2025-05"));
        NewsPublicOpinionDocListActivity list = AppDriver.follow(NewsPublicOpinionDocListActivity.class);
        AppDriver.settle();
        View rows = list.findViewById(R.id.lvDocuments);
        // The row is found by its title so the operation menu belongs to that case.
        row(rows, "网传东城区交通事故谣言处置").findViewById(R.id.ivOperation).performClick();
        pick("审核");
        // 通过 by shiyi asks for a score, set to 88 in the dialog that follows.
        click(AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "通过"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etScore)).setText("88");
        click(AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppDriver.settle();
        assertTrue(AppDriver.texts(rows).contains("已通过"));
        // Clicking the 已通过 status opens the review records, where the entry after 市局一审员 is 通过.
        click(AppDriver.findText(rows, "已通过"));
        AppDriver.settle();
        List<String> records = AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(records.toString(), "通过", records.get(records.indexOf("市局一审员") + 1));
    }

    static NewsPublicOpinionActivity openLibrary(String user) throws Exception {
        // Login and the lyModule3 tap are chained; the library screen is returned after its first
        // answers have settled.
        AppDriver.loginAs(user, "123456").findViewById(R.id.lyModule3).performClick();
        NewsPublicOpinionActivity lib = AppDriver.follow(NewsPublicOpinionActivity.class);
        AppDriver.settle();
        return lib;
    }

    /** The view of the pager's page (ViewPager2 tags its fragments "f" + position). */
    static View pageView(FragmentActivity a, int position) {
        // ViewPager2 tags its fragments with "f" plus the position, so a page is found only once
        // its fragment has been created.
        return a.getSupportFragmentManager().findFragmentByTag("f" + position).getView();
    }

    static List<String> page(FragmentActivity a, int position) {
        // Lists the texts of every view on the page, folder names and counts in layout order.
        return AppDriver.texts(pageView(a, position));
    }

    /** Clicks the view or the nearest parent that listens for clicks (list rows), then lets answers arrive. */
    static void click(View v) throws InterruptedException {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        // The climb stops at the first view with a listener, such as a list row whose text child
        // has none.
        v.performClick();
        AppDriver.settle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the add cell of an attachment list, answers the picker with a small file and waits for its upload. */
    static void attach(Activity a, int listId, String name) throws Exception {
        // Unlike the helpers of the material tests, no manual layout is done; the add cell at
        // position 0 must already be bound.
        RecyclerView rv = a.findViewById(listId);
        int before = rv.getAdapter().getItemCount();
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDocType).performClick();
        answerPicker(a, name);
        // The wait detects the upload by one extra item in the list.
        AppDriver.waitUntil("the upload", () -> rv.getAdapter().getItemCount() == before + 1);
    }

    /** Answers the file picker the screen opened with a small file of that name (a PNG when it ends so). */
    static void answerPicker(Activity a, String name) throws Exception {
        // Reads the intent the screen started for a result, so the screen must have opened its
        // picker just before.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        File file = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A .png gets a real 2x2 PNG so image decoding of the file succeeds; other names get
            // their own bytes as content.
            if (name.endsWith(".png")) Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            else out.write(name.getBytes());
        }
        // The result carries a file URI, not a content URI, pointing into the app's cache.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The list row that shows this text. */
    static View row(View list, String text) {
        View v = AppDriver.findText(list, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Picks an entry of the popup list that is showing, scrolling the list to it as a user would. */
    static void pick(String text) throws InterruptedException {
        // Settling first lets the popup the previous click opened appear.
        AppDriver.settle();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView items = content.findViewById(R.id.lvItems);
        // Scrolls one position at a time and stops as soon as the text is bound, or once every
        // position has been tried.
        for (int i = 0; i < items.getAdapter().getItemCount() && AppDriver.findText(content, text) == null; i++) {
            items.scrollToPosition(i);
            AppDriver.settle();
        }
        click(AppDriver.findText(content, text));
    }
}
