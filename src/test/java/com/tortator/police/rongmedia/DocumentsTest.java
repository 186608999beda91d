/*
 * Walks the Documents tab for one login. The main test checks the month folders and their counts,
 * a search that empties and then restores them, and all eight libraries of the first month. For
 * each library it opens the document list and opens the first document in the matching editor in
 * view mode. EDITORS maps a library's row name to the editor class expected to open. The second
 * test checks the type filter on the library list and on one document list. AppDriver.later
 * follows each list opening, so the list's pull-to-refresh and reload finish before rows are
 * counted.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.activity.advance.AdvancedGroupActivity;
import com.tortator.police.rongmedia.view.activity.advance.AdvancedPersonActivity;
import com.tortator.police.rongmedia.view.activity.news.NewsDocumentActivity;
import com.tortator.police.rongmedia.view.activity.news.NewsSampleActivity;
import com.tortator.police.rongmedia.view.activity.newsdoc.NewsDocActivity;
import com.tortator.police.rongmedia.view.activity.security.SecurityCommonActivity;
import com.tortator.police.rongmedia.view.activity.security.SecurityGoodActivity;
import com.tortator.police.rongmedia.view.document.DocListActivity;
import com.tortator.police.rongmedia.view.document.InformationBasesActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Documents tab: months → the month's libraries → their materials → each library's editor in view mode. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {
    /**
     * Two library names map to NewsDocActivity. A name missing from this map gives null, and the
     * test then fails inside follow.
     */
    private static final Map<String, Class<? extends Activity>> EDITORS = Map.of(
            "新闻素材库", NewsDocActivity.class, "新闻稿件库", NewsDocumentActivity.class,
            "舆情案例库", NewsSampleActivity.class, "先进集体库", AdvancedGroupActivity.class,
            "先进个人库", AdvancedPersonActivity.class, "文化人才库", SecurityCommonActivity.class,
            "文化精品库", SecurityGoodActivity.class, "媒体资源库", NewsDocActivity.class);

    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void everyLibraryOpensItsMaterialInView() throws Exception {
        MainActivity main = documentsTab();
        RecyclerView months = main.findViewById(R.id.lvFolders);
        // Months are listed newest first, each followed by its document count.
        assertEquals(List.of("2025-06", "11", "2025-05", "8"), AppDriver.texts(months));
        ((TextView) main.findViewById(R.id.etKeyword)).setText("没有这样的标题");
        main.findViewById(R.id.tvSearch).performClick();
        AppDriver.settle();
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).contains("暂无数据"));
        ((TextView) main.findViewById(R.id.etKeyword)).setText("");
        main.findViewById(R.id.tvSearch).performClick();
        AppDriver.settle();

        AppDriver.row(months, 0).performClick();
        InformationBasesActivity bases = AppDriver.follow(InformationBasesActivity.class);
        AppDriver.settle();
        RecyclerView libs = bases.findViewById(R.id.lvFolders);
        // The first month lists eight libraries, and each one is opened in turn.
        assertEquals(8, libs.getAdapter().getItemCount());
        for (int i = 0; i < 8; i++) {
            // The row's texts are read before the tap: the first is the library name, the second
            // its count, and the list must hold exactly that many documents.
            List<String> lib = AppDriver.texts(AppDriver.row(libs, i));
            AppDriver.row(libs, i).performClick();
            DocListActivity list = AppDriver.follow(DocListActivity.class);
            AppDriver.later();
            RecyclerView docs = list.findViewById(R.id.lvDocs);
            assertEquals(lib.toString(), Integer.parseInt(lib.get(1)), docs.getAdapter().getItemCount());
            // The first document's first text is its title, which the editor must show along with
            // 详情.
            String title = AppDriver.texts(AppDriver.row(docs, 0)).get(0);
            AppDriver.row(docs, 0).performClick();
            Activity editor = AppDriver.follow(EDITORS.get(lib.get(0)));
            AppDriver.settle();
            List<String> shown = AppDriver.texts(editor.getWindow().getDecorView());
            assertTrue(lib + " " + shown, shown.contains("详情") && shown.contains(title));
        }
    }

    @Test
    public void typeAllListsEveryType() throws Exception {
        // documentsTab has already switched to the Documents tab, and row 0 is the newest month.
        AppDriver.row(documentsTab().findViewById(R.id.lvFolders), 0).performClick();
        InformationBasesActivity bases = AppDriver.follow(InformationBasesActivity.class);
        AppDriver.settle();
        bases.findViewById(R.id.lyPopWin).performClick();
        // With the 图片 filter the third library's count drops to 0, and with 全部 it is back to 1, so
        // counts follow the chosen type.
        AppDriver.popRow(1); // 图片
        RecyclerView libs = bases.findViewById(R.id.lvFolders);
        assertEquals(List.of("舆情案例库", "0"), AppDriver.texts(AppDriver.row(libs, 2)));
        bases.findViewById(R.id.lyPopWin).performClick();
        AppDriver.popRow(4); // 全部
        assertEquals(List.of("舆情案例库", "1"), AppDriver.texts(AppDriver.row(libs, 2)));

        // The seventh library's list opens with 全部 already chosen and holds two documents. 文本
        // leaves one, and 全部 restores both.
        AppDriver.row(libs, 6).performClick();
        DocListActivity list = AppDriver.follow(DocListActivity.class);
        AppDriver.later();
        assertEquals("全部", ((TextView) list.findViewById(R.id.lyPopWin)).getText().toString());
        RecyclerView docs = list.findViewById(R.id.lvDocs);
        assertEquals(2, docs.getAdapter().getItemCount());
        list.findViewById(R.id.lyPopWin).performClick();
        AppDriver.popRow(2); // 文本
        AppDriver.later();
        assertEquals(List.of("平安之歌"), AppDriver.texts(AppDriver.row(docs, 0)));
        assertEquals(1, docs.getAdapter().getItemCount());
        list.findViewById(R.id.lyPopWin).performClick();
        AppDriver.popRow(4); // 全部
        AppDriver.later();
        assertEquals(2, docs.getAdapter().getItemCount());
    }

    /**
     * Logs in and taps row 1 of lvTabs. The settle lets the month folders load before the caller
     * reads them.
     */
    private static MainActivity documentsTab() throws Exception {
        MainActivity main = AppDriver.loginAs("shiyi", "123456");
        AppDriver.row(main.findViewById(R.id.lvTabs), 1).performClick();
        AppDriver.settle();
        return main;
    }
}
