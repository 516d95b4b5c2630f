/*
 * Robolectric tests of the chat history screen, fed by a test Family whose server holds question
 * and answer feeds for the baby. setUp sets the robot type to a sound box model. One test checks
 * that the first page shows the 20 newest entries, that scrolling to the oldest row loads the
 * rest, and that waiting lets new entries be polled in at the front. The other checks that a
 * need_bind start offers the sound box bind screen.
 */
package com.raltazo.robot.ui.chart;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.raltazo.robot.bzcomponent.entity.AiMessageBean;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.ui.bind.BindSoundBoxActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the baby said to the robot, from the device menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartActivityTest {
    Family family;

    @Before
    public void setUp() {
        family = new Family(true);
        RobotSettings.setRobotType("ZN322331");
    }

    @After
    public void tearDown() {
        family.server.stop();
    }

    /**
     * Reads the question text of one adapter entry; in these tests position 0 holds the newest
     * entry.
     */
    static String query(RecyclerView list, int position) {
        return ((AiMessageBean) ((AiMsgAdapter) list.getAdapter()).getDatas().get(position)).getQuery();
    }

    @Test
    public void historyShowsNewestAtTheBottomLoadsOlderPagesAndPollsForNewOnes() {
        for (int i = 1; i <= 25; i++) {
            family.server.addFeed(family.babyGuid, "问" + i, "答" + i);
        }
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) chart.findViewById(R.id.msg_list);
        // There are 25 feeds but a first page of 20, so position 0 is 问25 and position 19 is 问6.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("问25", query(list, 0));
        assertEquals("问6", query(list, 19));

        // the scroll comes to rest at the oldest row shown
        list.scrollToPosition(19);
        // Measures and lays the list out at its current size so the scroll below acts on rows that
        // are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.smoothScrollBy(0, -1);
        list.stopScroll();
        // The five older entries are added after the first 20, so 问1 ends up at position 24.
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("问1", query(list, 24));

        family.server.addFeed(family.babyGuid, "问26", "答26");
        family.server.addFeed(family.babyGuid, "问27", "答27");
        // Advancing the main looper by 10 seconds is expected to let the screen poll and pick up
        // the two new feeds, which then sit ahead of 问25.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Backend.idleUntil(() -> list.getAdapter().getItemCount() == 27);
        assertEquals("问27", query(list, 0));
        assertEquals("问26", query(list, 1));
        assertEquals("问25", query(list, 2));
    }

    @Test
    public void anUnboundSoundBoxIsOfferedTheBindScreen() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChartActivity.class).putExtra("need_bind", true);
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, start).setup().get();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        // Accepting the dialog should start the bind screen with the robot type that setUp stored.
        tip.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent bind = shadowOf(chart).getNextStartedActivity();
        assertEquals(BindSoundBoxActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("ZN322331", bind.getStringExtra("robot_type"));
    }
}
