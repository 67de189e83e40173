/*
 * Drives the check-record pickers for three departments and the dates on the dorm screen. Each
 * test waits for the conditions request. tap then reads the toast a refused step gives, and choose
 * opens a picker row, picks an entry and returns every entry offered. The entry button starts the
 * next screen, whose extras assertExtras checks; last reads the final answer request the screen
 * sent. The checks are asserted to refuse in a fixed order: department, then major or floor, then
 * class or dorm, then period where one is shown.
 */
package com.callano.dragon;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.callano.dragon.activity.home.CheckEveningLearningActivity;
import com.callano.dragon.activity.home.CheckListDetailActivity;
import com.callano.dragon.activity.home.CheckListDetailOfSusheActivity;
import com.callano.dragon.activity.home.CheckRecordActivity;
import com.callano.dragon.activity.home.SuguanActivity;

import org.junit.Test;

import java.util.List;
import java.util.Map;

public class PickerTest extends ScreenTestBase {

    // 生活部: conditions shown, 生活部 filter, checks in order, major → classes, dept 2 period → checklist
    @Test
    public void lifeChecklist() {
        CheckRecordActivity a = start(CheckRecordActivity.class, "title", "生活部");
        waitFor("conditions", () -> text(a, R.id.tv_check_record_weeks).length() > 0);
        // The title extra sets the department filter: 生活部 sends type 1 to get_where, 自律部 type 3,
        // and the dorm screen type 2.
        assertEquals(Map.of("type", "1"), server.received("GetAnswer/get_where").get(0));
        assertEquals(List.of("2025.06.09", "第16周", "星期一", "2024-2025学年"), List.of(text(a, R.id.tv_check_record_date),
                text(a, R.id.tv_check_record_weeks), text(a, R.id.tv_check_record_week), text(a, R.id.tv_check_record_year)));
        assertEquals("请选择部门", tap(a, R.id.btn_check_into));
        // A refused entry leaves the department text empty.
        assertEquals("", text(a, R.id.tv_check_record_department));
        assertEquals(List.of("生活部--文明礼仪", "生活部--卫生检查"), choose(a, R.id.lin_check_record_department, "生活部--卫生检查"));
        // Department 2 shows the four-entry period row, not the 上午/下午 row.
        assertTrue(shown(a, R.id.lin_check_record_time_length) && !shown(a, R.id.lin_check_record_time_length3));
        assertEquals("请选择专业", tap(a, R.id.btn_check_into));
        // The class picker will not open until a major is chosen.
        assertEquals("请先选择专业", tap(a, R.id.lin_check_record_classes2));
        choose(a, R.id.lin_check_record_classes, "电子商务");
        assertEquals(List.of("电商1班", "电商2班"), choose(a, R.id.lin_check_record_classes2, "电商1班"));
        // Changing the major clears the class already chosen, so it has to be picked again.
        choose(a, R.id.lin_check_record_classes, "计算机应用");
        assertEquals("", text(a, R.id.tv_check_record_classes2));
        assertEquals("请选择班级", tap(a, R.id.btn_check_into));
        assertEquals(List.of("计应1班", "计应2班"), choose(a, R.id.lin_check_record_classes2, "计应2班"));
        assertEquals("请选择时段", tap(a, R.id.btn_check_into));
        // 周附加分 is the fourth entry and is sent as cate_id 4.
        assertEquals(List.of("午间", "晚间", "晚上", "周附加分"), choose(a, R.id.lin_check_record_time_length2, "周附加分"));
        click(a, R.id.btn_check_into);
        // type is given as Integer 1 because assertExtras compares boxed values, where a String
        // "1" would not match.
        assertExtras(next(), CheckListDetailActivity.class, "department", "生活部--卫生检查", "major", "计算机应用",
                "class", "计应2班", "departmentId", "2", "majorId", "1", "classId", "12", "cate_id", "4",
                "weekId", "16", "dateId", "5", "type", 1, "date", "2025.06.09", "year", "2024-2025学年");
        // In each test here the type sent to get_answer equals the departmentId, 2 in this case.
        assertEquals(Map.of("uid", "", "type", "2", "cate_id", "4", "class", "12", "majors", "1"), last("GetAnswer/get_answer"));
    }

    // 自律部: 自律部 filter, dept 6 needs 上午/下午 (cate_id), a 晚自习检查 dept opens the evening check without period
    @Test
    public void zilvPeriodAndEvening() {
        CheckRecordActivity a = start(CheckRecordActivity.class, "title", "自律部");
        waitFor("conditions", () -> text(a, R.id.tv_check_record_weeks).length() > 0);
        assertEquals(Map.of("type", "3"), server.received("GetAnswer/get_where").get(0));
        assertEquals(List.of("自律部--晚自习检查", "自律部--课堂纪律"), choose(a, R.id.lin_check_record_department, "自律部--课堂纪律"));
        // Department 6 shows the 上午/下午 row instead; 下午, the second entry, is sent as cate_id 2.
        assertTrue(shown(a, R.id.lin_check_record_time_length3) && !shown(a, R.id.lin_check_record_time_length));
        choose(a, R.id.lin_check_record_classes, "计算机应用");
        choose(a, R.id.lin_check_record_classes2, "计应1班");
        assertEquals("请选择时段", tap(a, R.id.btn_check_into));
        assertEquals(List.of("上午", "下午"), choose(a, R.id.lin_check_record_time_length3, "下午"));
        click(a, R.id.btn_check_into);
        assertExtras(next(), CheckListDetailActivity.class, "departmentId", "6", "cate_id", "2", "classId", "11", "type", 3);
        choose(a, R.id.lin_check_record_department, "自律部--晚自习检查");
        // The evening-check department hides both period rows, so no period is asked for and no
        // cate_id is passed.
        assertFalse(shown(a, R.id.lin_check_record_time_length3) || shown(a, R.id.lin_check_record_time_length));
        click(a, R.id.btn_check_into);
        Intent evening = next();
        assertExtras(evening, CheckEveningLearningActivity.class, "department", "自律部--晚自习检查", "departmentId", "4",
                "majorId", "1", "classId", "11", "weekId", "16", "dateId", "5", "type", 3);
        assertFalse(evening.hasExtra("cate_id"));
        assertEquals(Map.of("uid", "", "type", "4", "class", "11", "majors", "1"), last("GetAnswer/get_answer"));
    }

    // 宿管部 filter, floors, checks in order, dorm before floor refused, a new floor drops the dorm, 7/8 → dorm record, 3 → checklist
    @Test
    public void suguanDorm() {
        SuguanActivity a = start(SuguanActivity.class);
        waitFor("conditions", () -> text(a, R.id.tv_check_record_weeks).length() > 0);
        assertEquals(Map.of("type", "2"), server.received("GetAnswer/get_where").get(0));
        assertEquals("请选择部门", tap(a, R.id.btn_check_into));
        assertEquals(List.of("宿管部--寝室检查", "宿管部--安全隐患", "宿管部--寝室纪律"), choose(a, R.id.lin_check_record_department, "宿管部--寝室纪律"));
        assertEquals("请选择楼层", tap(a, R.id.btn_check_into));
        // The dorm picker will not open before a floor is chosen.
        assertEquals("请先选择楼层", tap(a, R.id.lin_check_record_num));
        assertEquals(List.of("男生1号楼", "女生2号楼"), choose(a, R.id.lin_check_record_floor, "女生2号楼"));
        assertEquals("请选择宿舍号", tap(a, R.id.btn_check_into));
        assertEquals(List.of("201室", "202室"), choose(a, R.id.lin_check_record_num, "202室"));
        click(a, R.id.btn_check_into);
        // Department 8 opens the dorm-record screen, which also receives the date, week and
        // weekday texts.
        assertExtras(next(), CheckListDetailOfSusheActivity.class, "department", "宿管部--寝室纪律", "floor", "女生2号楼",
                "dorm", "202室", "departmentId", "8", "floorid", "2", "dormid", "202", "weekId", "16", "dateId", "5",
                "type", 2, "date", "2025.06.09", "weeks", "第16周", "week", "星期一");
        choose(a, R.id.lin_check_record_department, "宿管部--寝室检查");
        // Switching department clears the floor, so the floor check fails again.
        assertEquals("请选择楼层", tap(a, R.id.btn_check_into));
        choose(a, R.id.lin_check_record_floor, "男生1号楼");
        // Picking a new floor clears the dorm chosen before.
        assertEquals("", text(a, R.id.tv_check_record_num));
        assertEquals("请选择宿舍号", tap(a, R.id.btn_check_into));
        choose(a, R.id.lin_check_record_num, "101室");
        click(a, R.id.btn_check_into);
        // Department 3 opens the general checklist screen instead.
        assertExtras(next(), CheckListDetailActivity.class, "department", "宿管部--寝室检查", "departmentId", "3",
                "floorid", "1", "dormid", "101", "type", 2);
        assertEquals(Map.of("uid", "", "type", "3", "floor", "1", "dormitory", "101"), last("GetAnswer/get_answer"));
    }

    // 开始时间 on the 宿管部 screen opens the date popup and shows the date, as 结束时间 does
    @Test
    public void suguanDates() {
        SuguanActivity a = start(SuguanActivity.class);
        // Kept so that assertNotSame can tell a newly opened popup from whatever was shown before.
        PopupWindow before = popup();
        click(a, R.id.lin_check_record_start_time);
        assertNotSame(before, popup());
        // Months are 1-based here; pickDate converts them for the DatePicker.
        pickDate(2025, 6, 1);
        click(a, R.id.lin_check_record_end_time);
        pickDate(2025, 6, 30);
        assertEquals("2025.06.01", text(a, R.id.tv_check_record_start_time));
        assertEquals("2025.06.30", text(a, R.id.tv_check_record_end_time));
    }

    /**
     * Returns the latest request received for the action; throws IndexOutOfBoundsException if
     * there was none.
     */
    private Map<String, String> last(String action) {
        List<Map<String, String>> all = server.received(action);
        return all.get(all.size() - 1);
    }
}
