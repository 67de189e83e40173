/*
 * Robolectric tests of three free-form record screens: the dorm discipline and hidden-danger forms
 * and the evening study check. Each starts its screen with intent extras, submits too early to see
 * every required field reported in a fixed order, fills the fields, then reads the one form the
 * screen posts from the server's record. The discipline test also drives the photo row through
 * ChecklistTest's album() and cropped(), which need the chooser dialog a click on the row's add
 * cell opens.
 */
package com.callano.dragon;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.callano.dragon.activity.home.CheckEveningLearningActivity;
import com.callano.dragon.activity.home.CheckListDetailOfSusheActivity;
import com.callano.dragon.widget.HorizontalListView2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class FormsTest extends ScreenTestBase {
    /**
     * Prefix of the uploaded photo URLs the upload answers give.
     */
    static final String URL = "http://campus.example/Uploads/upload/";

    /**
     * Extras for the dorm form; only the department name and id vary between the tests.
     */
    static CheckListDetailOfSusheActivity dorm(String dept, String id) {
        return start(CheckListDetailOfSusheActivity.class, "department", dept, "floor", "男生1号楼", "dorm", "101室",
                "date", "2025.06.09", "weeks", "第16周", "week", "星期一", "type", 2, "departmentId", id,
                "floorid", "1", "dormid", "101", "weekId", "16", "dateId", "5");
    }

    /** Taps submit and checks the toast of each field check in order, then fills (types "3" or taps) that field. */
    static void checksInOrder(Activity a, int submit, Object... toastThenField) {
        // Arguments come in pairs: the expected toast at index i and, at i + 1, the field that
        // answers it; ("请输入姓名", R.id.et_name) checks that toast, then types 3 into the name box.
        for (int i = 0; i < toastThenField.length; i += 2) {
            click(a, submit);
            assertEquals(toastThenField[i], toast());
            int id = (Integer) toastThenField[i + 1];
            // Text boxes get 3; any other view, such as an option, is clicked.
            if (a.findViewById(id) instanceof EditText) {
                type(a, id, "3");
            } else {
                click(a, id);
            }
        }
    }

    // dormitory discipline record with up to 3 uploaded photos (one removed), kept with its fields and photo list
    @Test
    public void disciplineWithPhotos() throws Exception {
        CheckListDetailOfSusheActivity a = dorm("宿管部--寝室纪律", "8");
        // The photo row, whose last cell adds a photo and whose other cells hold uploaded ones.
        HorizontalListView2 row = a.findViewById(R.id.hl_distribute_card_photo);
        assertEquals("违纪事由", text(a, R.id.tv_weiji_reason));
        for (int i = 1; i <= 3; i++) {
            final int n = i;
            // Before the n-th photo the row has n cells, the last being the add cell clicked next.
            waitFor("cells", () -> row.getChildCount() == n);
            click(row.getChildAt(n - 1));
            ChecklistTest.cropped(a, ChecklistTest.album(a));
            // Each upload adds a cell, so the wait ends at n + 1.
            waitFor("photo " + n, () -> row.getChildCount() == n + 1);
        }
        assertEquals(3, server.received(ChecklistTest.UPLOAD).size());
        for (int i = 0; i < 4; i++) {
            // Each of the three photo cells shows its remove button; the fourth, add cell hides
            // it.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, row.getChildAt(i).findViewById(R.id.item_photo_remove).getVisibility());
        }
        // At three photos the add cell refuses with a toast and leaves no chooser dialog showing.
        click(row.getChildAt(3));
        assertEquals("图片不能超过三张", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Removing the second cell's photo leaves two photos plus the add cell.
        click(row.getChildAt(1).findViewById(R.id.item_photo_remove));
        waitFor("removed", () -> row.getChildCount() == 3);
        type(a, R.id.et_name, "张三");
        type(a, R.id.et_weiji_reason, "晚归");
        type(a, R.id.et_handle, "批评教育");
        click(a, R.id.btn_check_commit);
        waitFor("finish", a::isFinishing);
        assertEquals("提交成功", toast());
        Map<String, String> f = server.received("GetQuestions/Discipline").get(0);
        // The kept URLs are joined with a comma, 3.jpg before 1.jpg; an empty remark goes as 无 and
        // this form as type 1.
        assertEquals(List.of("8", "101", "张三", "晚归", "批评教育", "无", URL + "3.jpg," + URL + "1.jpg", "1"),
                Arrays.asList(f.get("ment"), f.get("dormitory"), f.get("username"), f.get("discipline"),
                        f.get("handling"), f.get("remark"), f.get("img"), f.get("type")));
    }

    // rules: 隐患情况 label for dept 7, field checks in order post nothing, then kept as type 2 without photos
    @Test
    public void hiddenDangerChecks() {
        CheckListDetailOfSusheActivity a = dorm("宿管部--安全隐患", "7");
        // Department 7 renames the reason label, and the title is the part of the department name
        // after --.
        assertEquals("隐患情况", text(a, R.id.tv_weiji_reason));
        assertEquals("安全隐患", text(a, R.id.toolbar_title));
        // Each refused submit names the next empty field: name, then reason, then handling.
        checksInOrder(a, R.id.btn_check_commit, "请输入姓名", R.id.et_name, "填输入违纪事由", R.id.et_weiji_reason,
                "填输入处理情况", R.id.et_handle);
        type(a, R.id.et_remarks, "已整改");
        click(a, R.id.btn_check_commit);
        waitFor("finish", a::isFinishing);
        List<Map<String, String>> sent = server.received("GetQuestions/Discipline");
        // Only the final submit was posted; the refused ones sent nothing.
        assertEquals(1, sent.size());
        // This form goes as type 2, with an empty img when no photo was added.
        assertEquals(List.of("2", "", "已整改"), List.of(sent.get(0).get("type"), sent.get(0).get("img"), sent.get(0).get("remark")));
    }

    // counts and the two option groups checked in order, selection flips within a group, kept with 无 defaults;
    // opened from a dorm, the floor and dorm go with the form
    @Test
    public void eveningStudy() {
        CheckEveningLearningActivity a = start(CheckEveningLearningActivity.class, "department", "自律部--晚自习检查",
                "major", "计算机应用", "class", "计应1班", "year", "2024-2025学年", "date", "2025.06.09", "weeks", "第16周",
                "week", "星期一", "type", 3, "departmentId", "4", "majorId", "1", "classId", "11", "weekId", "16", "dateId", "5");
        assertEquals("计应1班", text(a, R.id.tv_ac_ckeck_list_detail_class));
        // Four counts, then the order and phone option groups; clicking zhixu1 and phone3 is what
        // fills those groups.
        checksInOrder(a, R.id.btn_commit, "请输入应到人数", R.id.et_bodo_num, "请输入实到人数", R.id.et_reali_num,
                "请输入请假人数", R.id.et_ask_num, "请输入旷课/迟到人数", R.id.et_truancy,
                "请选择秩序情况", R.id.tv_ac_check_evening_learning_zhixu1,
                "请选择玩手机情况", R.id.tv_ac_check_evening_learning_phone3);
        // Within a group a click moves the selection, so zhixu2 replaces zhixu1.
        click(a, R.id.tv_ac_check_evening_learning_zhixu2);
        assertEquals(List.of(false, true, false), List.of(a.findViewById(R.id.tv_ac_check_evening_learning_zhixu1).isSelected(),
                a.findViewById(R.id.tv_ac_check_evening_learning_zhixu2).isSelected(),
                a.findViewById(R.id.tv_ac_check_evening_learning_zhixu3).isSelected()));
        assertTrue(a.findViewById(R.id.tv_ac_check_evening_learning_phone3).isSelected());
        assertTrue(server.received("GetQuestions/NightLessons").isEmpty());
        click(a, R.id.btn_commit);
        waitFor("finish", a::isFinishing);
        assertEquals("提交成功", toast());
        Map<String, String> f = server.received("GetQuestions/NightLessons").get(0);
        // Option choices go as their position in the group, 2 for zhixu2 and 3 for phone3; counts
        // are the typed 3s, and blank remark and others go as 无.
        assertEquals(List.of("4", "1", "11", "3", "3", "3", "3", "2", "3", "无", "无"), Arrays.asList(f.get("ment"),
                f.get("majors"), f.get("class"), f.get("bodo_num"), f.get("reali_num"), f.get("ask_num"),
                f.get("truancy"), f.get("disci"), f.get("check_tel"), f.get("remark"), f.get("others")));
        // Opened from a dorm: type 2 with floor and dorm ids and no major or class.
        CheckEveningLearningActivity d = start(CheckEveningLearningActivity.class, "department", "自律部--晚自习检查",
                "floor", "男生1号楼", "dorm", "101室", "type", 2, "departmentId", "4", "floorid", "1", "dormid", "101",
                "weekId", "16", "dateId", "5");
        for (int id : new int[]{R.id.et_bodo_num, R.id.et_reali_num, R.id.et_ask_num, R.id.et_truancy}) {
            type(d, id, "3");
        }
        click(d, R.id.tv_ac_check_evening_learning_zhixu1);
        click(d, R.id.tv_ac_check_evening_learning_phone1);
        click(d, R.id.btn_commit);
        // No finish wait here; a second received form is the signal.
        waitFor("dorm form", () -> server.received("GetQuestions/NightLessons").size() == 2);
        Map<String, String> g = server.received("GetQuestions/NightLessons").get(1);
        // Floor and dorm ids go with the form while majors and class go as 0.
        assertEquals(List.of("1", "101", "0", "0"), Arrays.asList(g.get("floor"), g.get("dormitory"), g.get("majors"), g.get("class")));
    }
}
