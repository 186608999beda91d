/*
 * Checks the culture centre, opened from Home. The test first adds a video work and accepts it
 * through the app's own Retrofit services, then drives the centre's keyword search and catalog
 * switching, and opens a video work and a picture work with their viewers. The test starts its own
 * server and waits for specific texts with waitUntil, not fixed settles. openWork and
 * openAttachment go from a visible title or page to the first thumbnail and follow the screen it
 * starts. click climbs to the nearest view that has a listener.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.newModule.WenyiWenHuaShowActivity;
import com.tortator.police.rongmedia.service.DocumentService;
import com.tortator.police.rongmedia.service.PublicSecurityService;
import com.tortator.police.rongmedia.service.RetrofitManager;
import com.tortator.police.rongmedia.view.activity.CultureActivity;
import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.activity.PictureActivity;
import com.tortator.police.rongmedia.view.activity.PlayerActivity;

import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The culture centre: catalogs and their works, opened from Home, and a work's page with its picture and video viewers. */
@RunWith(RobolectricTestRunner.class)
public class CultureTest {

    @Test
    public void cultureCentreListsCatalogWorksAndOpensTheirViewers() throws Exception {
        // The base URL is needed to build the video's address under the server's files path, with
        // the file name URL-encoded.
        String base = AppDriver.startServer().url();
        MainActivity main = AppDriver.loginAs("shiyi", "123456");
        // The work is added after login and before the centre is opened, so the centre's first
        // load already includes it.
        addAcceptedVideoWork(base + "files/15/" + URLEncoder.encode("宣传片.mp4", "UTF-8"));
        View home = main.getWindow().getDecorView();
        AppDriver.waitUntil("articles", () -> AppDriver.findText(home, "【守望】") != null);

        // lyLoadMore on the main screen opens the centre, which waits until works of two catalogs
        // are listed.
        main.findViewById(R.id.lyLoadMore).performClick();
        CultureActivity culture = AppDriver.follow(CultureActivity.class);
        View root = culture.getWindow().getDecorView();
        AppDriver.waitUntil("the latest works", () -> AppDriver.findText(root, "【守望】") != null && AppDriver.findText(root, "【警魂】") != null);
        ((EditText) culture.findViewById(R.id.etKeyword)).setText("不存在的作品");
        culture.findViewById(R.id.tvSearch).performClick();
        AppDriver.waitUntil("nothing found", () -> AppDriver.findText(root, "【警魂】") == null && AppDriver.findText(root, "暂无数据") != null);

        // Switching catalog clears the keyword, as the assertion below checks, so the new work
        // shows despite the earlier search.
        click(AppDriver.findText(root, "视频制作"));
        AppDriver.waitUntil("the video work", () -> AppDriver.findText(root, "【警徽闪耀】") != null);
        assertEquals("", ((EditText) culture.findViewById(R.id.etKeyword)).getText().toString());
        WenyiWenHuaShowActivity work = openWork(root, "【警徽闪耀】");
        AppDriver.waitUntil("the work's page", () -> AppDriver.findText(work.getWindow().getDecorView(), "警徽闪耀") != null);
        // The work created with materialType 1 shows 视频 in zuoping and opens the video player.
        assertEquals("视频", ((TextView) work.findViewById(R.id.zuoping)).getText().toString());
        assertEquals("查看视频", openAttachment(work, PlayerActivity.class));

        // Switching back to 书法 lists 【警魂】 again, a picture work whose page shows its level, grade
        // and type.
        click(AppDriver.findText(root, "书法"));
        AppDriver.waitUntil("calligraphy again", () -> AppDriver.findText(root, "【警魂】") != null);
        WenyiWenHuaShowActivity picture = openWork(root, "【警魂】");
        AppDriver.waitUntil("the work's page", () -> AppDriver.findText(picture.getWindow().getDecorView(), "周书法") != null);
        assertTrue(AppDriver.texts(picture.getWindow().getDecorView()).containsAll(Arrays.asList("书法", "市级", "一档", "图片")));
        assertEquals("查看图片", openAttachment(picture, PictureActivity.class));
        // A work's page opened from the centre shows no 新增 text.
        assertNull(AppDriver.findText(picture.getWindow().getDecorView(), "新增"));
    }

    /** A culture works editor's job, done here through the app's own services: shiyi enters a video work and accepts it. */
    private static void addAcceptedVideoWork(String videoUrl) throws Exception {
        // Both calls must answer with code "10000", or the test fails here before any screen is
        // checked.
        PublicSecurityService service = RetrofitManager.getInstance().create(PublicSecurityService.class);
        MediaType json = MediaType.parse("application/json; charset=utf-8");
        assertEquals("10000", service.createExcellent(RequestBody.create(json, "{\"worksName\":\"警徽闪耀\",\"authorName\":\"王建国\",\"worksType\":\"视频制作\","
                + "\"worksDesc\":\"宣传短片。\",\"materialType\":1,\"honorLayer\":3,\"honorLevel\":1,\"fileList\":[{\"fileUrl\":\"" + videoUrl + "\"}]}"))
                .execute().body().getCode());
        // the new work waits for shiyi's own (first) level
        int id = RetrofitManager.getInstance().create(DocumentService.class).getWaitReviewList(new HashMap<>())
                .execute().body().getData().get(0).getId();
        // The id comes from the first entry of the wait-review list, so this relies on the new
        // work being listed first.
        assertEquals("10000", service.reviewExcellent(RequestBody.create(json, "{\"id\":" + id + ",\"operateType\":1,\"score\":90}"))
                .execute().body().getCode());
    }

    /**
     * Climbs from the title's view through its parents until one contains lvMedias, the work's
     * row. A title outside such a row would end in a null parent.
     */
    private static WenyiWenHuaShowActivity openWork(View root, String title) throws Exception {
        View row = AppDriver.findText(root, title);
        while (row.findViewById(R.id.lvMedias) == null) row = (View) row.getParent();
        RecyclerView media = row.findViewById(R.id.lvMedias);
        // Thumbnails are laid out asynchronously, so the test waits for the first child before
        // tapping it.
        AppDriver.waitUntil("thumbnails", () -> media.getChildCount() > 0);
        media.getChildAt(0).performClick();
        return AppDriver.follow(WenyiWenHuaShowActivity.class);
    }

    /** Taps the first attachment thumbnail of a work's page: the viewer's title. */
    private static String openAttachment(Activity work, Class<? extends Activity> viewer) throws Exception {
        // The work page's attachment grid fills after its data arrives, hence the wait before the
        // first ivDocType is tapped.
        RecyclerView grid = work.findViewById(R.id.shangchuanziliao);
        AppDriver.waitUntil("attachment thumbnails", () -> grid.getChildCount() > 0);
        grid.getChildAt(0).findViewById(R.id.ivDocType).performClick();
        return ((TextView) AppDriver.follow(viewer).findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Text views inside rows carry no listener, so the tap goes to the first ancestor that has
     * one.
     */
    private static void click(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }
}
