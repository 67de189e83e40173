/*
 * Robolectric test of the home tab's paired lists, a horizontal tab row and a vertical grid of
 * sections, kept in step both ways: a tab click scrolls the grid, a grid scroll moves the tab
 * highlight, and a section click opens the 荣誉榜 list.
 */
package com.callano.dragon;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.callano.dragon.activity.MainActivity;
import com.callano.dragon.activity.home.RongyuListActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class HomeTest extends ScreenTestBase {
    /**
     * Indices among the tab row's laid-out children whose views are selected.
     */
    private static List<Integer> chosen(RecyclerView tabs) {
        List<Integer> out = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).isSelected()) {
                out.add(i);
            }
        }
        return out;
    }

    @Test // 8 tabs and 8 sections; a tab scrolls its section's line to the top, the grid's scroll past half a line moves the highlight to the next line's section, a section opens 荣誉榜
    public void tabsAndSectionsInStep() {
        MainActivity a = start(MainActivity.class);
        RecyclerView tabs = a.findViewById(R.id.recycler_view_h);
        RecyclerView grid = a.findViewById(R.id.recycler_view_v);
        idle();
        assertEquals(List.of("娱乐", "国语", "日韩", "欧美", "影视", "动漫", "秘籍", "版本"), texts(tabs));
        assertEquals(List.of("娱乐天下", "国语天籁", "日韩精粹", "欧美金曲", "影视风云", "动漫强音", "秘籍典藏", "版本水晶"), texts(grid));
        assertEquals(List.of(0), chosen(tabs));
        click(tabs.getChildAt(3));
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(0, grid.getChildAt(3).getTop());
        assertEquals(List.of(3), chosen(tabs));
        // Scrolling far past the top brings the highlight back to the first tab.
        grid.scrollBy(0, -10000);
        idle();
        assertEquals(List.of(0), chosen(tabs));
        int row = grid.getChildAt(0).getHeight();
        // Half a line plus 10 px, e.g. 110 px of a 200 px line, already moves the highlight on;
        // the next scroll finishes the line, 90 px there, and it stays.
        grid.scrollBy(0, row / 2 + 10);
        idle();
        assertEquals(List.of(2), chosen(tabs));
        grid.scrollBy(0, row - row / 2 - 10);
        idle();
        assertEquals(List.of(2), chosen(tabs));
        click(grid.getChildAt(5));
        assertEquals(RongyuListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
