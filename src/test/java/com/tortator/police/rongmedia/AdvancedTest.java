/*
 * Drives the advanced-models library through its screens, on a server restarted with seed data
 * before each test. Each test logs in, opens the library from the main screen and checks one area:
 * folder counts and filters, keyword search, the per-organisation document list, the collective
 * and person editors in create, view and edit mode, or a rejection with its reason. openLibrary is
 * the shared entry point. confirmSensitive ends every save, because the saves here hit flagged
 * words. Steps that load data are followed by a settle, since answers are handled only while the
 * looper's clock moves.
 */
package com.tortator.police.rongmedia;

import static com.tortator.police.rongmedia.NewsPublicOpinionTest.answerPicker;
import static com.tortator.police.rongmedia.NewsPublicOpinionTest.attach;
import static com.tortator.police.rongmedia.NewsPublicOpinionTest.click;
import static com.tortator.police.rongmedia.NewsPublicOpinionTest.page;
import static com.tortator.police.rongmedia.NewsPublicOpinionTest.pageView;
import static com.tortator.police.rongmedia.NewsPublicOpinionTest.pick;
import static com.tortator.police.rongmedia.NewsPublicOpinionTest.row;
import static com.tortator.police.rongmedia.NewsPublicOpinionTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.tortator.police.rongmedia.view.activity.AdvancedActivity;
import com.tortator.police.rongmedia.view.activity.AdvancedDocListActivity;
import com.tortator.police.rongmedia.view.activity.advance.AdvancedGroupActivity;
import com.tortator.police.rongmedia.view.activity.advance.AdvancedPersonActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home's advanced-models entry: collectives and persons, their organisation folders, filters, lists and editors. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedTest {
    /**
     * A fresh server means documents created by one test never change the counts that another test
     * asserts.
     */
    @Before
    public void server() throws Exception {
        AppDriver.startServer();
    }

    @Test
    public void librariesFoldersFiltersAndList() throws Exception {
        // For this login both categories are listed, and each organisation folder shows a count of
        // one.
        AdvancedActivity lib = openLibrary("shiyi");
        assertEquals(List.of("先进集体库", "先进个人库"), AppDriver.texts(lib.findViewById(R.id.lvCategories)));
        // page(lib, 0) yields the texts of the first pager page in order: a folder name followed
        // by its count.
        assertEquals(List.of("东城派出所", "1", "西山派出所", "1"), page(lib, 0));
        // lyPopWin opens the level filter, and picking 省级 leaves only the folder that has a
        // document at that level.
        lib.findViewById(R.id.lyPopWin).performClick();
        pick("省级");
        assertEquals(List.of("西山派出所", "1"), page(lib, 0));
        // tvWendang is a second filter, on review state. 已通过 matches nothing here, and picking 全部
        // resets it before the category changes.
        lib.findViewById(R.id.tvWendang).performClick();
        pick("已通过");
        assertEquals(List.of("暂无数据"), page(lib, 0));
        lib.findViewById(R.id.tvWendang).performClick();
        pick("全部");

        // The person category shows on pager page 1, so page and pageView use index 1 from here
        // on.
        click(AppDriver.findText(lib.findViewById(R.id.lvCategories), "先进个人库"));
        assertEquals(List.of("东城派出所", "1", "西山派出所", "1"), page(lib, 1));
        // The keyword applies only when tvSearch is tapped, and settle is needed before reading
        // because the reload answers asynchronously.
        type(lib, R.id.etKeyword, "张");
        lib.findViewById(R.id.tvSearch).performClick();
        AppDriver.settle();
        assertEquals(List.of("东城派出所", "1"), page(lib, 1));
        // Tapping a folder opens that organisation's document list.
        click(AppDriver.findText(pageView(lib, 1), "东城派出所"));

        AdvancedDocListActivity list = AppDriver.follow(AdvancedDocListActivity.class);
        AppDriver.settle();
        View rows = list.findViewById(R.id.lvDocuments);
        // Each row reads as name, a count and the review state.
        assertEquals(List.of("张警官", "3", "待县级审"), AppDriver.texts(rows));
        // 国家级 empties the list, and 市级 brings the same row back, so a newly picked level replaces
        // the earlier one rather than narrowing it further.
        list.findViewById(R.id.lyPopWin).performClick();
        pick("国家级");
        AppDriver.settle();
        assertEquals(0, ((RecyclerView) rows).getAdapter().getItemCount());
        list.findViewById(R.id.lyPopWin).performClick();
        pick("市级");
        AppDriver.settle();
        assertEquals(List.of("张警官", "3", "待县级审"), AppDriver.texts(rows));
    }

    /**
     * Creates a collective under the second login, then opens it in view mode and renames it from
     * the list.
     */
    @Test
    public void collectiveCreateViewEdit() throws Exception {
        AdvancedActivity lib = openLibrary("kesuo");
        lib.findViewById(R.id.tvCreate).performClick();
        AdvancedGroupActivity doc = AppDriver.follow(AdvancedGroupActivity.class);
        // Saving an empty form stops at the unit name with a toast, and the form stays open.
        doc.findViewById(R.id.tvCreate).performClick();
        assertEquals("单位名称不能为空", ShadowToast.getTextOfLatestToast());
        type(doc, R.id.et_department_name, "东城派出所社区警务队");
        type(doc, R.id.et_department_owner, "孙海涛");
        type(doc, R.id.et_department_phone, "13800001111");
        type(doc, R.id.et_owner_idnum, "110001");
        type(doc, R.id.et_honor_name, "市级优秀集体");
        doc.findViewById(R.id.tv_honor_level).performClick();
        pick("市级");
        doc.findViewById(R.id.tv_hornor_grade).performClick();
        pick("二档");
        type(doc, R.id.et_advance_data, "依法打击暴恐犯罪，守护社区平安。");
        type(doc, R.id.et_operator, "张警官");
        // tv1 sets the attachment type before a file is added to rvFiles.
        doc.findViewById(R.id.tv1).performClick();
        pick("图片");
        attach(doc, R.id.rvFiles, "集体照.png");
        // The advance text holds the word passed here, so saving brings up the flagged-word
        // dialog.
        confirmSensitive(doc, "暴恐");

        // Searching again reloads the folders, so the count includes the new collective (2).
        lib.findViewById(R.id.tvSearch).performClick();
        AppDriver.settle();
        assertEquals(List.of("东城派出所", "2"), page(lib, 0)); // a station sees its own organisation
        click(AppDriver.findText(pageView(lib, 0), "东城派出所"));
        AdvancedDocListActivity list = AppDriver.follow(AdvancedDocListActivity.class);
        AppDriver.settle();
        click(AppDriver.findText(list.findViewById(R.id.lvDocuments), "东城派出所社区警务队"));
        // A tap on a row opens the editor in view mode. Its texts include 详情 and the saved fields,
        // and it lists the one attachment.
        AdvancedGroupActivity view = AppDriver.follow(AdvancedGroupActivity.class);
        AppDriver.settle();
        List<String> shown = AppDriver.texts(view.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("详情", "东城派出所社区警务队", "市级", "二档", "图片", "孙海涛")));
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.rvFiles)).getAdapter().getItemCount());

        // ivOperation opens the row's action menu, and 编辑 opens the same editor with the fields
        // editable.
        row(list.findViewById(R.id.lvDocuments), "东城派出所社区警务队").findViewById(R.id.ivOperation).performClick();
        pick("编辑");
        AdvancedGroupActivity edit = AppDriver.follow(AdvancedGroupActivity.class);
        AppDriver.settle();
        type(edit, R.id.et_department_name, "东城派出所社区警务一队");
        confirmSensitive(edit, "暴恐");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list); // back on the list
        AppDriver.settle();
        // The new name is in the list once the resumed list has reloaded.
        assertTrue(AppDriver.texts(list.findViewById(R.id.lvDocuments)).contains("东城派出所社区警务一队"));
    }

    /**
     * Same flow for a person, whose form has a photo, certificate images and typed material
     * attachments.
     */
    @Test
    public void personCreateViewEdit() throws Exception {
        AdvancedActivity lib = openLibrary("kesuo");
        click(AppDriver.findText(lib.findViewById(R.id.lvCategories), "先进个人库"));
        lib.findViewById(R.id.tvCreate).performClick();
        AdvancedPersonActivity doc = AppDriver.follow(AdvancedPersonActivity.class);
        RecyclerView files = doc.findViewById(R.id.ziLiaoList);
        // The first material slot exists in a blank form, and tapping it before a type is chosen
        // only toasts a prompt.
        files.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivDocType).performClick();
        assertEquals("请选择资料类型", ShadowToast.getTextOfLatestToast());
        type(doc, R.id.name, "王警官");
        // In a new form clickPhotoUrl opens a file picker, answered here with an image. In edit
        // mode the same tap opens the uploaded photo, as checked further on.
        doc.findViewById(R.id.clickPhotoUrl).performClick();
        answerPicker(doc, "照片.png");
        doc.findViewById(R.id.sex).performClick();
        pick("男");
        type(doc, R.id.nation, "汉族");
        doc.findViewById(R.id.politicalStatus).performClick();
        pick("中共党员");
        type(doc, R.id.organ, "东城派出所");
        type(doc, R.id.position, "社区民警");
        type(doc, R.id.mobile, "13800007777");
        type(doc, R.id.school, "示例警官学院");
        type(doc, R.id.specialty, "治安管理");
        doc.findViewById(R.id.education).performClick();
        pick("大学本科");
        type(doc, R.id.certificate, "二级警司");
        // Certificate images go into their own list, and view mode later shows one item in each of
        // the two lists.
        attach(doc, R.id.zhuanYeZhengShuImgList, "证书.png");
        type(doc, R.id.resume, "2015年参加公安工作。");
        type(doc, R.id.honorName, "个人三等功");
        doc.findViewById(R.id.honorLayer).performClick();
        pick("县级");
        type(doc, R.id.thingDone, "走访群众，整理内部资料。");
        // The material type is set to audio before the audio file is attached.
        doc.findViewById(R.id.materialType).performClick();
        pick("音频");
        attach(doc, R.id.ziLiaoList, "事迹讲述.mp3");
        type(doc, R.id.inputUserName, "张警官");
        // The deeds text contains the phrase checked here, so saving goes through the flagged-word
        // dialog.
        confirmSensitive(doc, "内部资料");

        lib.findViewById(R.id.tvSearch).performClick();
        AppDriver.settle();
        // Person folders are on pager page 1.
        click(AppDriver.findText(pageView(lib, 1), "东城派出所"));
        AdvancedDocListActivity list = AppDriver.follow(AdvancedDocListActivity.class);
        AppDriver.settle();
        click(AppDriver.findText(list.findViewById(R.id.lvDocuments), "王警官"));
        AdvancedPersonActivity view = AppDriver.follow(AdvancedPersonActivity.class);
        AppDriver.settle();
        List<String> shown = AppDriver.texts(view.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("详情", "男", "中共党员", "大学本科", "县级", "音频")));
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.zhuanYeZhengShuImgList)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) view.findViewById(R.id.ziLiaoList)).getAdapter().getItemCount());

        row(list.findViewById(R.id.lvDocuments), "王警官").findViewById(R.id.ivOperation).performClick();
        pick("编辑");
        AdvancedPersonActivity edit = AppDriver.follow(AdvancedPersonActivity.class);
        AppDriver.settle();
        edit.findViewById(R.id.clickPhotoUrl).performClick(); // the uploaded photo opens full screen
        // The photo viewer receives the uploaded file's address in the url extra, a path under the
        // server's files route.
        Intent photo = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(photo.getStringExtra("url").contains("/files/"));
        type(edit, R.id.name, "王警官（优秀）");
        confirmSensitive(edit, "内部资料");
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list); // back on the list
        AppDriver.settle();
        assertTrue(AppDriver.texts(list.findViewById(R.id.lvDocuments)).contains("王警官（优秀）"));
    }

    /**
     * A reviewer rejects a person document with a reason, and the reason can be read again from
     * the list.
     */
    @Test
    public void personRejectionGoesToThePersonLibraryAndItsRecords() throws Exception {
        AdvancedActivity lib = openLibrary("shiyi");
        click(AppDriver.findText(lib.findViewById(R.id.lvCategories), "先进个人库"));
        click(AppDriver.findText(pageView(lib, 1), "东城派出所"));
        AdvancedDocListActivity list = AppDriver.follow(AdvancedDocListActivity.class);
        AppDriver.settle();
        View rows = list.findViewById(R.id.lvDocuments);
        // The review dialog is reached through the row's action menu. Reject is chosen first, then
        // the reason is typed into etRequire and confirmed.
        row(rows, "张警官").findViewById(R.id.ivOperation).performClick();
        pick("审核");
        click(AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "驳回"));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etRequire)).setText("事迹材料不全");
        click(AppDriver.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppDriver.settle();
        // The row's state changes to 已驳回, and tapping that state opens a dialog that shows the
        // typed reason.
        assertTrue(AppDriver.texts(rows).contains("已驳回"));
        click(AppDriver.findText(rows, "已驳回"));
        AppDriver.settle();
        assertTrue(AppDriver.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("事迹材料不全"));
    }

    /** Saves the form, which the backend answers with the sensitive words; confirms them and waits for the save. */
    static void confirmSensitive(Activity form, String word) throws Exception {
        // The first tap only brings back the dialog, and settle lets it arrive before it is read.
        form.findViewById(R.id.tvCreate).performClick();
        AppDriver.settle();
        View words = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppDriver.texts(words).contains(word));
        // The dialog has its own tvCreate, so it is looked up in the dialog's decor view. A lookup
        // on the form would hit the form's button again.
        words.findViewById(R.id.tvCreate).performClick();
        // The form finishing is what shows the save went through, and waitUntil fails the test
        // after 15 seconds otherwise.
        AppDriver.waitUntil("the save", form::isFinishing);
    }

    /**
     * Logs in with the shared password and taps lyModule2 on the main screen. The settle lets the
     * folders load before the caller reads them.
     */
    static AdvancedActivity openLibrary(String user) throws Exception {
        AppDriver.loginAs(user, "123456").findViewById(R.id.lyModule2).performClick();
        AdvancedActivity lib = AppDriver.follow(AdvancedActivity.class);
        AppDriver.settle();
        return lib;
    }
}
