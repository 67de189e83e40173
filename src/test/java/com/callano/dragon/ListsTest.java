/*
 * Tests the check-score table, the 德育 and honours article lists, and the honours error screen, all
 * against the test server. The score-table tests first post answer sets through check, then open
 * the table through table. They compare the request the screen sent with the texts it shows. The
 * list tests scroll, drag and click the views and count the page requests the server received. The
 * helpers column, texts and drag read or drive views only after the main looper has been idled, so
 * each assertion sees the screen after its pending work has run.
 */
package com.callano.dragon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callano.dragon.activity.home.ActivityDetailActivity;
import com.callano.dragon.activity.home.CheckTableDetailActivity;
import com.callano.dragon.activity.home.DeyuListActivity;
import com.callano.dragon.activity.home.RongyuListActivity;
import com.callano.dragon.server.BackendServer;

import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ListsTest extends ScreenTestBase {
    /**
     * Today in the yyyy.MM.dd form the table screen shows and stamp parses, so answers posted
     * during the test fall inside a today-to-today range.
     */
    private static final String TODAY = new SimpleDateFormat("yyyy.MM.dd").format(new Date());

    /**
     * Posts one checklist for the place given as form fields. answers are read in triples of item
     * id, answer and score, so nine values make three items. Each item gets the current time in
     * seconds as its answer time. A count that is not a multiple of three throws
     * ArrayIndexOutOfBoundsException.
     */
    private void check(String place, String... answers) throws Exception {
        StringBuilder json = new StringBuilder("{\"response\":[");
        for (int i = 0; i < answers.length; i += 3) {
            json.append(i > 0 ? "," : "").append(String.format("{\"titile_id\":\"%s\",\"answer\":\"%s\",\"score\":\"%s\","
                    + "\"answer_time\":\"%d\"}", answers[i], answers[i + 1], answers[i + 2], System.currentTimeMillis() / 1000));
        }
        // Routing through an HTTP proxy at the test server's port sends the request there,
        // whatever host the URL names.
        HttpURLConnection c = (HttpURLConnection) new URL("http://campus.example/api.php?s=GetQuestions/getQuestions")
                .openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.port())));
        // Output has to be enabled before getOutputStream; writing the body then makes the request
        // a POST.
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // place is sent as is, so it must already be form-encoded; only the JSON array is
            // URL-encoded, giving e.g. ment=1&majors=1&class=11&jsonArr=….
            out.write((place + "&jsonArr=" + URLEncoder.encode(json + "]}", "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        // A non-2xx status makes getInputStream throw; otherwise the body must contain "code":200.
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":200"));
    }

    /**
     * major, cls, floor and dorm are each a "name=id" pair: the name goes to the shown extra and
     * the id to the matching id extra, so "=0" means an empty name and id 0.
     */
    private static CheckTableDetailActivity table(String dept, String id, String major, String cls, String floor,
                                                  String dorm, String from, String to) {
        CheckTableDetailActivity a = start(CheckTableDetailActivity.class, "department", dept, "major", major.split("=")[0],
                "class", cls.split("=")[0], "floor", floor.split("=")[0], "dorm", dorm.split("=")[0], "departmentId", id,
                "majorId", major.split("=")[1], "classId", cls.split("=")[1], "floorid", floor.split("=")[1],
                "dormid", dorm.split("=")[1], "sta_time", from, "end_time", to);
        // The score text is filled only once the table has loaded; the extra idle runs any tasks
        // posted after it.
        waitFor("table", () -> text(a, R.id.ac_check_table_detail_score).length() > 0);
        idle();
        return a;
    }

    /**
     * Converts a yyyy.MM.dd day to seconds at local midnight, the form the screen is expected to
     * send as sta_time and end_time.
     */
    private static String stamp(String day) throws Exception {
        return String.valueOf(new SimpleDateFormat("yyyy.MM.dd").parse(day).getTime() / 1000);
    }

    /**
     * Reads one text per attached row; rows without this id are skipped, and rows not currently
     * laid out are not seen.
     */
    private static List<String> column(ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /**
     * Synthesises a finger drag at x = 50: a down at fromY, ten moves 10 ms apart each a tenth of
     * the way, and an up 110 ms after the down. From 20 to 300 each move advances 28 px.
     */
    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 50, toY, 0));
        idle();
    }

    @Test // a class's table sums and averages the checklists of the dates by group and item; 疑问 opens the doubt page
    public void scoreTableOfClass() throws Exception {
        // Two checklists for class 11 and one for class 12; only class 11's should reach the table
        // below.
        check("ment=1&majors=1&class=11", "101", "全部穿着", "5", "102", "合规", "3", "103", "偶尔", "2");
        check("ment=1&majors=1&class=11", "101", "部分穿着", "3", "102", "不合规", "0", "103", "主动问好", "4");
        check("ment=1&majors=1&class=12", "101", "未穿", "0", "102", "合规", "3", "103", "从不", "0");
        CheckTableDetailActivity a = table("生活部--文明礼仪", "1", "计算机应用=1", "计应1班=11", "=0", "=0", TODAY, TODAY);
        // The first getFoundList request; floor and dorm were given as "=0", so both are expected
        // as 0.
        Map<String, String> f = server.received("GetFound/getFoundList").get(0);
        assertEquals(List.of("1", "1", "11", "0", "0", stamp(TODAY), stamp(TODAY)), List.of(f.get("ment"), f.get("majors"),
                f.get("class"), f.get("floor"), f.get("dormitory"), f.get("sta_time"), f.get("end_time")));
        // Only the first nine shown texts are compared: the title, then labelled department, major
        // and class, then the start date.
        assertEquals(List.of("文明礼仪", "部门:", "生活部", "专业:", "计算机应用", "班级:", "计应1班", "开始日期:", TODAY),
                texts(a.getWindow().getDecorView()).subList(0, 9));
        // 17 is 5+3+2 plus 3+0+4 from class 11's two checklists; class 12's scores stay out.
        assertEquals("17", text(a, R.id.ac_check_table_detail_score));
        // 8.5 is 17 over those two checklists.
        assertEquals("8.5", text(a, R.id.ac_check_table_detail_ave));
        // Each item shows its total, then its average over the two checklists: 着装 5+3 = 8 and 4,
        // 发型 3+0 = 3 and 1.5, 礼貌用语 2+4 = 6 and 3.
        assertEquals(List.of("仪容仪表", "着装", "发型", "8", "4", "3", "1.5", "礼貌用语", "6", "3"),
                texts(a.findViewById(R.id.recycler_view)));
        // 礼貌用语 has no sub-items: it spans 项目 and 内容, so its numbers stand under 得分 and 平均分
        View polite = ((ViewGroup) a.findViewById(R.id.recycler_view)).getChildAt(1);
        assertEquals(polite.getWidth() / 2, polite.findViewById(R.id.recycler_view2).getLeft());
        // The doubt page is addressed by the same place ids the table was opened with; uid is
        // empty in the expected URL.
        click(a, R.id.tv_check_table_question);
        // nextStarted removes the intent from the queue, so it is read once here.
        Intent next = nextStarted();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("疑问", next.getStringExtra("title"));
        assertEquals("http://campus.example/index.php/Home/Doubt/index/uid//ment/1/majors/1/class/11/floor/0/dormitory/0",
                next.getStringExtra("url"));
    }

    @Test // department 3 asks for floor and dorm and labels them; dates without checklists give zero totals
    public void dormTableOutsideDates() throws Exception {
        // A single checklist, posted now, for department 3's floor 1 and dorm 101.
        check("ment=3&floor=1&dormitory=101", "301", "整齐", "5", "302", "有序", "3", "303", "无", "4");
        // The chosen range lies in the past, so the checklist just posted falls outside it.
        CheckTableDetailActivity a = table("宿管部--寝室检查", "3", "=0", "=0", "男生1号楼=1", "101室=101", "2020.01.01", "2020.01.31");
        Map<String, String> f = server.received("GetFound/getFoundList").get(0);
        assertEquals(List.of("3", "0", "0", "1", "101", stamp("2020.01.01"), stamp("2020.01.31")), List.of(f.get("ment"),
                f.get("majors"), f.get("class"), f.get("floor"), f.get("dormitory"), f.get("sta_time"), f.get("end_time")));
        // Eleven texts here: department 3 shows floor and dorm in place of major and class, and
        // the end date follows.
        assertEquals(List.of("寝室检查", "部门:", "宿管部", "楼层:", "男生1号楼", "宿舍号:", "101室", "开始日期:", "2020.01.01",
                "结束日期:", "2020.01.31"), texts(a.getWindow().getDecorView()).subList(0, 11));
        // With no checklist in range the totals read 0, not empty, and the item list has no rows.
        assertEquals("0", text(a, R.id.ac_check_table_detail_score));
        assertEquals("0", text(a, R.id.ac_check_table_detail_ave));
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.recycler_view)).getChildCount());
    }

    @Test // ad strip, page 0, load more to the end with 没有更多了, pull to refresh replaces, a row opens its article
    public void deyuPagesRefreshAndArticle() {
        DeyuListActivity a = start(DeyuListActivity.class);
        ViewGroup list = a.findViewById(R.id.recycler_view);
        ViewGroup strip = a.findViewById(R.id.home_header1_strip);
        // Three ad views and more than two list children show that both the ad request and page 0
        // have rendered.
        waitFor("ads and page 0", () -> strip.getChildCount() == 3 && list.getChildCount() > 2);
        assertEquals("deyu", server.received("Article/getAdv").get(0).get("id"));
        List<String> titles = column(list, R.id.item_deyu_title);
        assertEquals(10, titles.size());
        assertEquals("期末复习动员", titles.get(0));
        // Scrolling far past the end reaches the last row, which is expected to request page 1.
        list.scrollBy(0, 100000);
        waitFor("page 1", () -> column(list, R.id.item_deyu_title).size() == 13);
        assertEquals("1", server.received("Article/getNewIndexArticle").get(1).get("p"));
        assertEquals("开学第一课：安全教育", column(list, R.id.item_deyu_title).get(12));
        // Page 1 adds only 3 rows, 13 in all, and the screen toasts that nothing more is left.
        assertEquals("没有更多了", toast());
        // Returning to the end after the last page must not fetch again: the request count stays
        // at 2.
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        idle();
        assertEquals(2, server.received("Article/getNewIndexArticle").size());
        // The list goes back to the top first, where a downward drag on the refresh layout pulls
        // instead of scrolling.
        list.scrollBy(0, -100000);
        drag(a.findViewById(R.id.swipeRefreshLayout), 20, 300);
        // Refresh requests page 0 again and replaces the rows, so the count drops back to 10
        // rather than growing.
        waitFor("refresh", () -> server.received("Article/getNewIndexArticle").size() == 3
                && column(list, R.id.item_deyu_title).size() == 10);
        assertEquals("0", server.received("Article/getNewIndexArticle").get(2).get("p"));
        // Clicks the third attached child; the expected URL carries that row's article id.
        click(list.getChildAt(2));
        Intent next = nextStarted();
        assertEquals(ActivityDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("德育园地", next.getStringExtra("title"));
        assertEquals("http://campus.example/index.php/Home/Article/deyu/id/12.html", next.getStringExtra("url"));
    }

    @Test // honours, the next page at the end then 没有更多了 in the footer, pull to refresh reloads page 0
    public void rongyuPagesAndRefresh() {
        RongyuListActivity a = start(RongyuListActivity.class);
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The first page fills ten name rows.
        waitFor("page 0", () -> column(list, R.id.item_rongyu_name).size() == 10);
        assertEquals("张明", column(list, R.id.item_rongyu_name).get(0));
        // Page 1 adds two rows; the end is then shown as 没有更多了 inside the list, not as a toast.
        list.scrollBy(0, 100000);
        waitFor("page 1", () -> column(list, R.id.item_rongyu_name).size() == 12);
        assertEquals("1", server.received("Article/getHonorList").get(1).get("p"));
        assertEquals(List.of("郑伟", "孙婷"), column(list, R.id.item_rongyu_name).subList(10, 12));
        assertTrue(texts(list).contains("没有更多了"));
        list.scrollBy(0, -100000);
        // Uses this screen's own refresh layout; the refresh must request p = 0 and reset the list
        // to ten rows.
        drag(a.findViewById(R.id.my_fans_ptr), 20, 400);
        waitFor("refresh", () -> server.received("Article/getHonorList").size() == 3
                && column(list, R.id.item_rongyu_name).size() == 10);
        assertEquals("0", server.received("Article/getHonorList").get(2).get("p"));
    }

    @Test // with the server down the error text and reload button show; reload shows loading, then the list
    public void rongyuErrorAndReload() {
        // Stopped before the screen starts, so its very first load fails.
        server.stop();
        RongyuListActivity a = start(RongyuListActivity.class);
        View status = a.findViewById(R.id.loading_status_layout);
        waitFor("error", () -> status.isShown());
        assertEquals("网络连接失败，请检查网络设置", text(a, R.id.loading_text));
        assertEquals("重新加载", text(a, R.id.loading_reload_btn));
        assertFalse(a.findViewById(R.id.recycler_view).isShown());
        // The field is replaced so the reload reaches a live server and the base class's @After
        // stops this new one.
        server = BackendServer.start();
        // performClick without idling, so the progress bar is checked before any queued work runs.
        a.findViewById(R.id.loading_reload_btn).performClick();
        assertTrue(a.findViewById(R.id.loading_progressbar).isShown());
        RecyclerView list = a.findViewById(R.id.recycler_view);
        waitFor("list", () -> list.isShown() && column(list, R.id.item_rongyu_name).size() == 10);
        // Once the list has loaded, the status layout is hidden again.
        assertFalse(status.isShown());
    }
}
