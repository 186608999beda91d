/*
 * Exercises the ranking tab of the main screen under Robolectric. The test logs in, clicks the 排行
 * tab and then selects each of four tabs in the RankingFragment, reading the rows of the visible
 * child page. Each page is read only once its pull-to-refresh frame is idle, its content back at
 * the top and its adapter holds data. Rows are read after a forced phone-sized measure and layout,
 * so the RecyclerView has children attached. The third page also switches to another group and
 * refreshes.
 */
package com.tortator.police.rongmedia;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tortator.police.rongmedia.bean.RanDetailEntitle;
import com.tortator.police.rongmedia.newModule.BaseLoadRefreshFragment;
import com.tortator.police.rongmedia.util.ActivityUtils;
import com.tortator.police.rongmedia.view.activity.MainActivity;
import com.tortator.police.rongmedia.view.fragment.RankingFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Ranking tab: its four ranking pages, loaded and refreshed from the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest {
    @Before
    public void server() throws Exception {
        // screens of earlier tests stay tracked in the static ActivityUtils
        ActivityUtils.getInstance().finishAllActivity();
        AppDriver.startServer();
    }

    /**
     * Finds the label by its text and climbs to the ancestor that is a direct child of the tab
     * RecyclerView, then clicks that row view rather than the label.
     */
    static void clickTab(MainActivity main, String label) throws Exception {
        View v = AppDriver.findText(main.findViewById(R.id.lvTabs), label);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }

    /** The texts of each row of a ranking page, laid out as on a phone screen. */
    private static List<String> rows(BaseLoadRefreshFragment<RanDetailEntitle> page) {
        RecyclerView rv = page.recyclerView;
        // Exact 1080 by 4000 specs give the list room to lay out every row as a child view;
        // without measure and layout, getChildCount could be 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        List<String> out = new ArrayList<>();
        // Each row becomes its texts joined by |, for example 张警官|东城派出所|360.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(String.join("|", AppDriver.texts(rv.getChildAt(i))));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static BaseLoadRefreshFragment<RanDetailEntitle> open(RankingFragment ranking, int index) throws Exception {
        TabLayout tabs = ranking.getView().findViewById(R.id.tablayout);
        // Selecting a tab changes which child fragment is visible, and the wait finds it by
        // getUserVisibleHint.
        tabs.getTabAt(index).select();
        BaseLoadRefreshFragment<RanDetailEntitle>[] page = new BaseLoadRefreshFragment[1];
        AppDriver.waitUntil("ranking page " + index, () -> {
            for (Fragment f : ranking.getChildFragmentManager().getFragments()) {
                if (f.getUserVisibleHint() && f instanceof BaseLoadRefreshFragment) page[0] = (BaseLoadRefreshFragment<RanDetailEntitle>) f;
            }
            // the header back at the top: a refresh asked for while it still closes is passed over
            return page[0] != null && !page[0].ptrFrame.isRefreshing() && page[0].ptrFrame.getContentView().getTop() == 0
                    && page[0].mAdapter.getData().size() > 0;
        });
        return page[0];
    }

    @Test
    public void rankingPagesLoadAndRefresh() throws Exception {
        MainActivity main = AppDriver.loginAs("xianji", "123456");
        clickTab(main, "排行");
        AppDriver.settle();
        RankingFragment ranking = null;
        // The tab click adds the RankingFragment to the activity's fragments, where it is looked
        // up.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof RankingFragment) ranking = (RankingFragment) f;
        // users by score; the first one again on top as the head row
        assertEquals(Arrays.asList("张警官|得分：|360", "张警官|东城派出所|360", "李警官|西山派出所|325", "市局一审员|示例市公安局|0",
                "4|市局三审员|示例市公安局|0", "5|东城分局审核员|东城区公安分局|0"), rows(open(ranking, 0)));
        // The first page shows no rank on its first three rows but begins 4| and 5| from the
        // fourth on.
        assertEquals(Arrays.asList("东城区公安分局|得分：|360", "东城区公安分局|360", "西山县公安局|325"), rows(open(ranking, 1)));
        BaseLoadRefreshFragment<RanDetailEntitle> units = open(ranking, 2);
        // The units page shows its scores with a decimal, 360.0.
        assertEquals(Arrays.asList("东城派出所|得分：|360.0", "东城派出所|360.0", "西山派出所|325.0"), rows(units));
        units.tv_key3.performClick();
        // tv_key3 switches the units page to another group, which loads two adapter entries.
        AppDriver.waitUntil("the traffic police units", () -> !units.ptrFrame.isRefreshing() && units.mAdapter.getData().size() == 2);
        units.doPullRefresh();
        AppDriver.waitUntil("the refresh", () -> !units.ptrFrame.isRefreshing());
        // The two rows match those two entries: the head row and the one unit, 西山交警大队.
        assertEquals(Arrays.asList("西山交警大队|得分：|0.0", "西山交警大队|0.0"), rows(units));
        // The fourth page has no score column, and its first row holds the unit name alone.
        assertEquals(Arrays.asList("东城区公安分局", "赵立新", "孙海涛", "钱志远", "4|周明", "5|吴刚", "6|郑伟"), rows(open(ranking, 3)));
    }
}
