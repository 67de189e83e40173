/*
 * Robolectric tests of the checklist screen against the base class's server, which records each
 * request's form. Each test starts the screen with intent extras, waits for the question list,
 * answers by tapping answer texts, and plays the external apps the screen starts for a photo
 * (picker, camera, crop) by answering their for-result intents itself. The submitted form is then
 * read back from the server's record, with the answers decoded from its jsonArr JSON. The photo
 * helpers run in order: a tap on a question's camera icon opens the chooser dialog that album()
 * and the camera test click into, and cropped() answers the crop request those produce.
 */
package com.callano.dragon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callano.dragon.activity.home.CheckListDetailActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ChecklistTest extends ScreenTestBase {
    /**
     * Request paths whose received forms the tests read: the photo upload and the checklist
     * submit.
     */
    static final String UPLOAD = "GetQuestions/updateUserAvatar", SUBMIT = "GetQuestions/getQuestions";
    /**
     * Content URI handed back as the picked album image; the crop request must carry the same one.
     */
    static final Uri PICKED = Uri.parse("content://media/external/images/media/7");

    /**
     * Builds the extras as alternating key/value pairs: the fixed date and week keys plus
     * department and its id, then the caller's pairs appended; 14 base entries and 12 more give a
     * 26-entry array.
     */
    static CheckListDetailActivity checklist(String dept, String id, Object... more) {
        Object[] base = {"department", dept, "date", "2025.06.09", "weeks", "第16周", "week", "星期一",
                "departmentId", id, "weekId", "16", "dateId", "5"};
        Object[] all = Arrays.copyOf(base, base.length + more.length);
        System.arraycopy(more, 0, all, base.length, more.length);
        return start(CheckListDetailActivity.class, all);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one exactly and which
     * is shown, meaning it and every ancestor are visible; null when none matches.
     */
    static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        // The instanceof check sits in the loop condition, so a leaf ends the loop before any
        // cast.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A finger tap as these views get it: they don't take the touch, so only the down reaches them. */
    static void tap(Activity a, String text) {
        // A text find() cannot match gives null here and fails the test at the tap.
        tap(find(a.getWindow().getDecorView(), text));
    }

    static void tap(View v) {
        // A down at (1, 1) with zero down and event times and no meta state.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
    }

    static ImageView camera(Activity a, String question) {
        // The icon is searched in the question text's parent, so it is the one in that question's
        // own row.
        return ((View) find(a.getWindow().getDecorView(), question).getParent()).findViewById(R.id.iv_item_check_list2_camera);
    }

    static IntentForResult nextForResult(Activity a, String action) {
        // Each call takes one start off the shadow's queue; an empty queue gives null and the next
        // line fails.
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(action, r.intent.getAction());
        return r;
    }

    /** Plays the album and answers with a picked image; returns the crop request that follows. */
    static IntentForResult album(Activity a) {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.slect_head_album));
        IntentForResult pick = nextForResult(a, Intent.ACTION_PICK);
        assertEquals("image/*", pick.intent.getType());
        // Answers the pick with PICKED as its data; the screen must then start a crop on that same
        // URI.
        shadowOf(a).callOnActivityResult(pick.requestCode, Activity.RESULT_OK, new Intent().setData(PICKED));
        IntentForResult crop = nextForResult(a, "com.android.camera.action.CROP");
        assertEquals(PICKED, crop.intent.getData());
        return crop;
    }

    /** Plays the crop app: writes a 7x7 PNG where the crop output points and answers OK. */
    static void cropped(Activity a, IntentForResult crop) throws Exception {
        // The crop's output extra is where the screen expects the cropped file, so the PNG goes
        // there before the OK result.
        write((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(a).callOnActivityResult(crop.requestCode, Activity.RESULT_OK, new Intent());
    }

    static void write(Uri uri) throws Exception {
        // java.io.File accepts only file: URIs, so an output URI of any other scheme throws
        // IllegalArgumentException here.
        File file = new File(new URI(uri.toString()));
        file.getParentFile().mkdirs();
        // A blank 7x7 RGB image; its width 7 is what the album test reads back off the shown
        // bitmap.
        ImageIO.write(new BufferedImage(7, 7, BufferedImage.TYPE_INT_RGB), "png", file);
        // deleteOnExit removes the file only when the JVM ends, not after the test.
        file.deleteOnExit();
    }

    static JSONObject answerOf(Map<String, String> sent, String id) throws Exception {
        JSONArray arr = new JSONObject(sent.get("jsonArr")).getJSONArray("response");
        for (int i = 0; i < arr.length(); i++) {
            // Matched by the titile_id key as the form spells it; no match throws an
            // AssertionError naming the id.
            if (arr.getJSONObject(i).getString("titile_id").equals(id)) {
                return arr.getJSONObject(i);
            }
        }
        throw new AssertionError(id + " not sent");
    }

    // nested groups/items/questions/answers, one answer each, blocked while one is open, kept JSON, closes on 200
    @Test
    public void answerChecklist() throws Exception {
        // No cate_id extra here, so the answer lookup goes out without one and the camera icons
        // stay hidden.
        CheckListDetailActivity a = checklist("生活部--文明礼仪", "1", "major", "计算机应用", "class", "计应1班",
                "year", "2024-2025学年", "type", 1, "majorId", "1", "classId", "11");
        waitFor("questions", () -> find(a.getWindow().getDecorView(), "从不") != null);
        assertFalse(server.received("GetAnswer/get_answer").get(0).containsKey("cate_id"));
        assertEquals("文明礼仪", text(a, R.id.toolbar_title));
        // Groups, items, questions and their answers flattened in display order.
        assertEquals(List.of("仪容仪表", "着装", "1、是否穿校服", "全部穿着", "部分穿着", "未穿", "发型", "1、发型是否合规",
                "合规", "不合规", "礼貌用语", "1、见到老师是否问好", "主动问好", "偶尔", "从不"), texts(a.findViewById(R.id.recycler_view)));
        assertEquals(View.GONE, camera(a, "1、是否穿校服").getVisibility());
        tap(a, "部分穿着");
        // A second tap in the same question moves the selection: one answer per question.
        tap(a, "全部穿着");
        assertTrue(find(a.getWindow().getDecorView(), "全部穿着").isSelected());
        assertFalse(find(a.getWindow().getDecorView(), "部分穿着").isSelected());
        tap(a, "不合规");
        // The third question is still open, so commit is refused with a toast and nothing is
        // posted, as the single received form below confirms.
        click(a, R.id.btn_check_commit);
        assertEquals("您有题目未选择，请先选择完毕！", toast());
        tap(a, "偶尔");
        // Seconds, the answer_time unit; the check below allows 2 s of drift.
        long now = System.currentTimeMillis() / 1000;
        click(a, R.id.btn_check_commit);
        waitFor("finish", a::isFinishing);
        assertEquals("提交成功", toast());
        List<Map<String, String>> sent = server.received(SUBMIT);
        assertEquals(1, sent.size());
        Map<String, String> f = sent.get(0);
        // Arrays.asList rather than List.of because the expected cate_id is a real null, the field
        // absent, while floor and dormitory arrive as the string "null".
        assertEquals(Arrays.asList("1", "1", "11", "16", "5", "null", "null", null), Arrays.asList(f.get("ment"),
                f.get("majors"), f.get("class"), f.get("wee_num"), f.get("dates"), f.get("floor"), f.get("dormitory"), f.get("cate_id")));
        assertEquals(3, new JSONObject(f.get("jsonArr")).getJSONArray("response").length());
        String[][] want = {{"101", "全部穿着", "5"}, {"102", "不合规", "0"}, {"103", "偶尔", "2"}};
        for (String[] w : want) {
            JSONObject o = answerOf(f, w[0]);
            // Without a cate_id extra each answer carries cate_id "0" and an empty img.
            assertEquals(List.of(w[1], w[2], "", "0"), List.of(o.getString("answer"), o.getString("score"), o.getString("img"), o.getString("cate_id")));
            assertTrue(Math.abs(o.getLong("answer_time") - now) <= 2);
        }
    }

    // album: a cancelled pick starts nothing; pick → crop → upload → the question shows the photo and sends its URL
    @Test
    public void albumPhotoForQuestion() throws Exception {
        CheckListDetailActivity a = checklist("生活部--卫生检查", "2", "major", "计算机应用", "class", "计应2班",
                "year", "2024-2025学年", "type", 1, "cate_id", "1", "majorId", "1", "classId", "12");
        waitFor("questions", () -> find(a.getWindow().getDecorView(), "未关") != null);
        // Here the cate_id extra is 1, so the answer lookup carries it.
        assertEquals("1", server.received("GetAnswer/get_answer").get(0).get("cate_id"));
        ImageView cam = camera(a, "2、垃圾是否及时清理");
        assertEquals(View.VISIBLE, cam.getVisibility());
        tap(cam);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.slect_head_album));
        // A cancelled pick with null data must start no crop, which the null next start below
        // checks.
        shadowOf(a).callOnActivityResult(nextForResult(a, Intent.ACTION_PICK).requestCode, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        tap(camera(a, "2、垃圾是否及时清理"));
        cropped(a, album(a));
        waitFor("upload", () -> "上传成功".equals(toast()));
        assertTrue(server.received(UPLOAD).get(0).containsKey("token"));
        // The photo appears only after the upload, hence the wait; width 7 then ties it to the
        // written PNG.
        waitFor("photo shown", () -> camera(a, "2、垃圾是否及时清理").getDrawable() instanceof BitmapDrawable);
        assertEquals(7, ((BitmapDrawable) camera(a, "2、垃圾是否及时清理").getDrawable()).getBitmap().getWidth());
        for (String answer : new String[]{"一般", "未清理", "擦净", "关好"}) {
            tap(a, answer);
        }
        click(a, R.id.btn_check_commit);
        waitFor("finish", a::isFinishing);
        Map<String, String> f = server.received(SUBMIT).get(0);
        assertEquals("1", f.get("cate_id"));
        // Only the question that got a photo sends the uploaded URL; question 211 keeps an empty
        // img.
        assertEquals("http://campus.example/Uploads/upload/1.jpg", answerOf(f, "212").getString("img"));
        assertEquals("", answerOf(f, "211").getString("img"));
        // 未清理 scores 0, and with cate_id 1 in the extras each answer carries cate_id "1".
        assertEquals(List.of("未清理", "0", "1"), List.of(answerOf(f, "212").getString("answer"),
                answerOf(f, "212").getString("score"), answerOf(f, "212").getString("cate_id")));
    }

    // error path: an upload answered with an HTML error page shows the network toast and keeps the question as it was
    @Test
    public void uploadAnsweredWithErrorPage() throws Exception {
        CheckListDetailActivity a = checklist("生活部--卫生检查", "2", "major", "计算机应用", "class", "计应2班",
                "year", "2024-2025学年", "type", 1, "cate_id", "1", "majorId", "1", "classId", "12");
        waitFor("questions", () -> find(a.getWindow().getDecorView(), "未关") != null);
        // The base class's server is stopped; a loopback server on a free port (port 0) answers
        // every path with 502 and an HTML body instead.
        server.stop();
        HttpServer gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/", ex -> {
            byte[] page = "<html><body>502 Bad Gateway</body></html>".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(502, page.length);
            ex.getResponseBody().write(page);
            ex.close();
        });
        gateway.start();
        // Points the http.proxyPort system property at the gateway, so requests going through that
        // proxy port get the 502 page.
        System.setProperty("http.proxyPort", String.valueOf(gateway.getAddress().getPort()));
        try {
            tap(camera(a, "2、垃圾是否及时清理"));
            cropped(a, album(a));
            waitFor("toast", () -> a.getString(R.string.network_anomaly).equals(toast()));
            // A failed upload leaves the question's icon without a decoded photo.
            assertFalse(camera(a, "2、垃圾是否及时清理").getDrawable() instanceof BitmapDrawable);
        } finally {
            // Stops the gateway at once, even when an assertion above failed.
            gateway.stop(0);
        }
    }

    // camera, dorm checklist from 宿管部: camera → crop of the shot in place → upload; floor/dorm sent
    @Test
    public void cameraPhotoForDormQuestion() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        CheckListDetailActivity a = checklist("宿管部--寝室检查", "3", "floor", "男生1号楼", "dorm", "101室",
                "type", 2, "floorid", "1", "dormid", "101");
        waitFor("questions", () -> find(a.getWindow().getDecorView(), "杂乱") != null);
        // In a dorm checklist the major and year rows show the floor label and the dorm name.
        assertEquals("楼层:", text(a, R.id.tv_ac_ckeck_list_detail_major_));
        assertEquals("101室", text(a, R.id.tv_ac_ckeck_list_detail_year));
        tap(camera(a, "1、被子是否叠放整齐"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.slect_head_take_photo));
        IntentForResult shot = nextForResult(a, MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is expected to write its shot to EXTRA_OUTPUT, so the test writes the PNG
        // there and answers OK with no data.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        write(out);
        shadowOf(a).callOnActivityResult(shot.requestCode, Activity.RESULT_OK, null);
        IntentForResult crop = nextForResult(a, "com.android.camera.action.CROP");
        // The crop starts on the shot's own URI.
        assertEquals(out, crop.intent.getData());
        cropped(a, crop);
        waitFor("upload", () -> "上传成功".equals(toast()));
        for (String answer : new String[]{"整齐", "有序", "有"}) {
            tap(a, answer);
        }
        click(a, R.id.btn_check_commit);
        waitFor("finish", a::isFinishing);
        Map<String, String> f = server.received(SUBMIT).get(0);
        // Dorm checklists send ment 3 with the floor and dormitory ids, and majors and class as
        // the string "null".
        assertEquals(List.of("3", "null", "null", "1", "101"), Arrays.asList(f.get("ment"), f.get("majors"),
                f.get("class"), f.get("floor"), f.get("dormitory")));
        assertEquals("http://campus.example/Uploads/upload/1.jpg", answerOf(f, "301").getString("img"));
    }
}
