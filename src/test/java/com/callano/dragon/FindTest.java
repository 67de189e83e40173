/*
 * Robolectric tests of the 发现 tab's record query. The test picks a department, then the major and
 * class or the floor and dorm rows that department shows, then start and end dates, tapping 查询
 * before each step to check the missing field is reported in order. A full set starts
 * CheckTableDetailActivity with extras carrying the names, ids and dates, and 0 for the ids of the
 * rows that department does not use.
 */
package com.callano.dragon;

import static org.junit.Assert.*;

import com.callano.dragon.activity.MainActivity;
import com.callano.dragon.activity.home.CheckTableDetailActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class FindTest extends ScreenTestBase {

    /**
     * Starts the main screen and switches to the find tab, checking the toolbar title changed.
     */
    private MainActivity findTab() {
        MainActivity a = start(MainActivity.class);
        click(a, R.id.main_tab_find);
        assertEquals("发现", text(a, R.id.toolbar_title));
        return a;
    }

    // department → major/class (a new major drops the class), dates from the popups, checks in order, 查询 → score table with the extras
    @Test
    public void classTable() {
        MainActivity a = findTab();
        // The week row stays hidden on this tab.
        assertFalse(shown(a, R.id.lin_check_record_weeks));
        assertEquals("请选择部门", tap(a, R.id.btn_check_into));
        assertEquals(List.of("生活部--文明礼仪", "生活部--卫生检查", "自律部--课堂纪律", "宿管部--寝室检查"),
                choose(a, R.id.lin_check_record_department, "生活部--卫生检查"));
        assertTrue(shown(a, R.id.lin_check_record_classes2) && !shown(a, R.id.lin_check_record_num));
        assertEquals("请选择专业", tap(a, R.id.btn_check_into));
        choose(a, R.id.lin_check_record_classes, "电子商务");
        choose(a, R.id.lin_check_record_classes2, "电商1班");
        // Changing the major clears the class already chosen, so 请选择班级 comes back.
        choose(a, R.id.lin_check_record_classes, "计算机应用");
        assertEquals("", text(a, R.id.tv_check_record_classes2));
        assertEquals("请选择班级", tap(a, R.id.btn_check_into));
        assertEquals(List.of("计应1班", "计应2班"), choose(a, R.id.lin_check_record_classes2, "计应2班"));
        // The second class lookup, made after the major changed to 计算机应用, asks with class_cate 1.
        assertEquals(Map.of("class_cate", "1"), server.received("GetAnswer/get_class").get(1));
        assertEquals("请选择开始时间", tap(a, R.id.btn_check_into));
        click(a, R.id.lin_check_record_start_time);
        // Dates reach the extras as year.month.day with two-digit month and day: 2025, 6, 1 gives
        // 2025.06.01.
        pickDate(2025, 6, 1);
        assertEquals("请选择结束时间", tap(a, R.id.btn_check_into));
        click(a, R.id.lin_check_record_end_time);
        pickDate(2025, 6, 30);
        click(a, R.id.btn_check_into);
        assertExtras(next(), CheckTableDetailActivity.class, "department", "生活部--卫生检查", "major", "计算机应用",
                "class", "计应2班", "departmentId", "2", "majorId", "1", "classId", "12", "floorid", "0", "dormid", "0",
                "sta_time", "2025.06.01", "end_time", "2025.06.30");
    }

    // department 3: floor and dorm rows instead of major/class (a new floor drops the dorm), checked in order, sent as floorid/dormid
    @Test
    public void dormTable() {
        MainActivity a = findTab();
        choose(a, R.id.lin_check_record_department, "宿管部--寝室检查");
        assertTrue(shown(a, R.id.lin_check_record_num) && !shown(a, R.id.lin_check_record_classes));
        assertEquals("请选择楼层", tap(a, R.id.btn_check_into));
        choose(a, R.id.lin_check_record_floor, "男生1号楼");
        choose(a, R.id.lin_check_record_num, "101室");
        // A new floor clears the dorm, and this floor's list offers only 201室 and 202室.
        choose(a, R.id.lin_check_record_floor, "女生2号楼");
        assertEquals("", text(a, R.id.tv_check_record_num));
        assertEquals("请选择宿舍号", tap(a, R.id.btn_check_into));
        assertEquals(List.of("201室", "202室"), choose(a, R.id.lin_check_record_num, "201室"));
        click(a, R.id.lin_check_record_start_time);
        pickDate(2025, 6, 1);
        click(a, R.id.lin_check_record_end_time);
        pickDate(2025, 6, 2);
        click(a, R.id.btn_check_into);
        // Unused major and class ids go as 0.
        assertExtras(next(), CheckTableDetailActivity.class, "department", "宿管部--寝室检查", "floor", "女生2号楼",
                "dorm", "201室", "departmentId", "3", "floorid", "2", "dormid", "201", "majorId", "0", "classId", "0",
                "sta_time", "2025.06.01", "end_time", "2025.06.02");
    }
}
