/*
 * Checks that the sales screen builds its tabs and question lists from an xls sheet in the app's
 * storage root, and that tapping a question sends its answer to the robot over the AP connection.
 * The test plays the robot: a ServerSocket on loopback accepts the connection ApConnectManager
 * opens. After that the sheet is written with jxl, the read permission is granted, and the
 * activity is built. The bytes read from the socket are parsed as JSON, and the texts sent are
 * checked.
 */
package com.raltazo.robot.ui.sell;

import android.Manifest;
import android.widget.ListView;

import cn.alpha.intell.auldeybot.R;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.raltazo.intell.commonlib.utils.FileStorage;
import com.raltazo.robot.connect.ApConnectManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import testsupport.Backend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SellShowActivityTest {

    /** The sales sheet as the screen reads it: rows are labels, questions, estimates and answers. */
    static void writeSheet(String... rows) throws Exception {
        String root = FileStorage.getInstance().getRootPath(RuntimeEnvironment.getApplication());
        WritableWorkbook book = Workbook.createWorkbook(new File(root, "sell.xls"));
        WritableSheet sheet = book.createSheet("sell", 0);
        for (int r = 0; r < rows.length; r++) {
            String[] cells = rows[r].split(",", -1);
            for (int c = 0; c < cells.length; c++) {
                sheet.addCell(new Label(c, r, cells[c]));
            }
        }
        book.write();
        book.close();
    }

    @Test
    public void aTappedAnswerIsSaidByTheRobotOverItsHotspotSocket() throws Exception {
        // accept() below blocks until the manager connects. Since connect is given only the host,
        // the manager must dial this port, 30100, on loopback.
        try (ServerSocket robotEnd = new ServerSocket(30100, 1, InetAddress.getLoopbackAddress())) {
            ApConnectManager.getInstance().connect("127.0.0.1", result -> { });
            Socket robot = robotEnd.accept();
            // The socket being accepted does not mean the manager reports itself connected, so the
            // looper runs until isConnected is true.
            Backend.idleUntil(() -> ApConnectManager.getInstance().isConnected());
            // The label row leaves its third cell empty, and the screen shows two tabs, the second
            // named after column 3. The first tab's list holds the questions of columns 1 and 2,
            // as item 1 being "多重?" shows.
            writeSheet("分类,外观,,售后", "问题,多大?,多重?,保修多久?", "预估,,,", "回答,30厘米,1千克,一年");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
            SellShowActivity activity = Robolectric.setupActivity(SellShowActivity.class);
            assertEquals(2, activity.mTabLayout.getTabCount());
            assertEquals("售后", activity.mTabLayout.getTabAt(1).getText().toString());

            ListView questions = (ListView) activity.findViewById(R.id.list_view);
            assertEquals("多重?", questions.getAdapter().getItem(1).toString());
            // Tapping row 1, the column 2 question, should send that column's answer, 1千克.
            shadowOf(questions).performItemClick(1);
            InputStream in = robot.getInputStream();
            byte[] buffer = new byte[4096];
            // The first read is parsed as one JSON object, and its content.data array holds the
            // entries sent to the robot.
            JSONArray said = JSON.parseObject(new String(buffer, 0, in.read(buffer), StandardCharsets.UTF_8))
                    .getJSONObject("content").getJSONArray("data");
            // Entry 2 of the array carries the tapped answer, and entry 1 carries an empty text.
            assertEquals("1千克", said.getJSONObject(2).getJSONObject("object").getString("text"));
            assertEquals("", said.getJSONObject(1).getJSONObject("object").getString("text"));
            robot.close();
        }
    }
}
