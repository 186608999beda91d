/*
 * Checks the Mine tab for a county user and a city user under Robolectric. mine logs in and
 * switches to the tab, then waits for the five material counters. open taps a counter and returns
 * the bottom popup with its list once rows arrive. rows reads a RecyclerView as one string per
 * row, which lets assertions compare whole lists.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.tortator.police.rongmedia.util.ActivityUtils;
import com.tortator.police.rongmedia.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The Mine tab: the user's card, score and ranking, and the material counters opening their lists. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Before
    public void server() throws Exception {
        // screens of earlier tests stay tracked in the static ActivityUtils
        ActivityUtils.getInstance().finishAllActivity();
        // Runs after earlier screens are finished, so each test starts with its own server and a
        // fresh login.
        AppDriver.startServer();
    }

    /** The texts of each row, laid out as on a phone screen. */
    static List<String> rows(RecyclerView rv) {
        // A 4000-pixel exact height lets every row of these short lists be laid out. The texts of
        // each row are joined with a bar, such as a count and a library name.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.add(String.join("|", AppDriver.texts(rv.getChildAt(i))));
        return out;
    }

    private static MainActivity mine(String user) throws Exception {
        MainActivity main = AppDriver.loginAs(user, "123456");
        // The tab is chosen by its label through RankingTest.clickTab.
        RankingTest.clickTab(main, "我的");
        AppDriver.waitUntil("the counters", () -> ((RecyclerView) main.findViewById(R.id.rvInfoLibrary)).getAdapter().getItemCount() == 5);
        return main;
    }

    /** Taps a counter row: its list in the bottom popup, once the answer has come. */
    private static PopupWindow open(MainActivity main, int row) throws Exception {
        // Called for its layout only, because getChildAt returns nothing until the list has
        // created its rows.
        rows(main.findViewById(R.id.rvInfoLibrary));
        ((RecyclerView) main.findViewById(R.id.rvInfoLibrary)).getChildAt(row).performClick();
        // The list sits in the newest popup, which the condition polls until the server's rows
        // have been bound.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.waitUntil("the list", () -> ((RecyclerView) pop.getContentView().findViewById(R.id.rvMatreial)).getAdapter().getItemCount() > 0);
        return pop;
    }

    @Test
    public void countyUserCardScoresAndCounters() throws Exception {
        MainActivity main = mine("xianji");
        List<String> card = Arrays.asList("东城分局审核员", "县级", "单位：东城区公安分局",
                "联系方式：13800000004", "总分：360", "县区排名：1", "平均分：342.5");
        // the score, ranking and average come in answers of their own
        AppDriver.waitUntil("the card " + card, () -> AppDriver.texts(main.findViewById(R.id.lyFragment)).containsAll(card));
        // The five counters in their expected order, each read as count|library name.
        assertEquals(Arrays.asList("2|新闻素材库", "2|新闻舆情库", "2|先进典型库", "4|公安文化库", "2|媒体资源库"),
                rows(main.findViewById(R.id.rvInfoLibrary)));
        // For a county user the list has no tab bar; its rows read rank|unit|count.
        PopupWindow pop = open(main, 1);
        assertTrue(pop.isShowing());
        assertEquals("新闻舆情库", AppDriver.texts(pop.getContentView()).get(0));
        assertEquals(View.GONE, pop.getContentView().findViewById(R.id.tabLayout).getVisibility());
        assertEquals(Arrays.asList("1|东城派出所|2", "2|东城刑侦大队|0"), rows(pop.getContentView().findViewById(R.id.rvMatreial)));
        pop.getContentView().findViewById(R.id.ivClose).performClick();
        assertFalse(pop.isShowing());
    }

    @Test
    public void cityUserListsByCountyOrByUser() throws Exception {
        MainActivity main = mine("shiyi");
        // A city user's card hides the county score and ranking block.
        assertEquals(View.GONE, main.findViewById(R.id.llScoreAndRankXianji).getVisibility());
        // Row 3 is listed by county first; tapping the user tab switches the same list to five
        // users, ranked.
        PopupWindow pop = open(main, 3);
        assertEquals(Arrays.asList("1|东城区公安分局|3", "2|西山县公安局|2"), rows(pop.getContentView().findViewById(R.id.rvMatreial)));
        AppDriver.findText(pop.getContentView(), "用户").performClick();
        AppDriver.waitUntil("the users", () -> rows(pop.getContentView().findViewById(R.id.rvMatreial)).size() == 5);
        assertEquals(Arrays.asList("1|市局一审员|0", "2|市局三审员|0", "3|东城分局审核员|0", "4|张警官|3", "5|李警官|2"),
                rows(pop.getContentView().findViewById(R.id.rvMatreial)));
    }
}
