/*
 * Checks the robot list screen against a backend where a Family has bound a small robot. Rows are
 * built straight from the adapter, so their content is checked without laying out the list. The
 * tests cover which rows show as bound and where tapping a row or the baby edit button leads. They
 * also cover a parent with no baby and a robot bound after the screen opened.
 */
package com.raltazo.robot.ui.robot;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.ui.baby.update.UpdateBabyActivity;
import com.raltazo.robot.ui.bind.BindSoundBoxActivity;
import com.raltazo.robot.ui.robot.robotinfo.RobotInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

import de.greenrobot.event.EventBus;
import testsupport.Backend;
import testsupport.Clicks;
import testsupport.Family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyRobotActivityTest {
    Family family;

    @Before
    public void setUp() {
        family = new Family(true).bind(Family.SMALL, "ZN322311");
        family.refresh();
    }

    @After
    public void tearDown() {
        family.server.stop();
    }

    static View row(ListView list, int position) {
        // Passing null asks the adapter for a fresh row, independent of any recycled view.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void showsTheBabyAndOpensRobotInfoOrBindingOrBabyEditing() {
        MyRobotActivity activity = Robolectric.setupActivity(MyRobotActivity.class);
        assertEquals("豆豆", activity.babyNameTv.getText().toString());
        // Row 2 is the bound small robot and shows the arrow; row 0 is unbound and shows the bind
        // button instead.
        assertEquals(View.VISIBLE, row(activity.mRobotListView, 2).findViewById(R.id.arrowImg).getVisibility());
        assertEquals("去绑定", ((TextView) row(activity.mRobotListView, 0).findViewById(R.id.btn_bind)).getText().toString());

        // A bound row opens robot info for its model; an unbound one starts binding.
        shadowOf(activity.mRobotListView).performItemClick(2);
        Intent info = shadowOf(activity).getNextStartedActivity();
        assertEquals(RobotInfoActivity.class.getName(), info.getComponent().getClassName());
        assertEquals("ZN322311", info.getStringExtra("robot_type"));
        shadowOf(activity.mRobotListView).performItemClick(0);
        assertEquals(BindSoundBoxActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Clicks.tap(activity.findViewById(R.id.baby_edit_btn));
        assertEquals(UpdateBabyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aParentWithNoBabyYetSeesTheRobots() {
        // The setUp server is stopped before the family is replaced, since tearDown only stops the
        // current family's server.
        family.server.stop();
        family = new Family(false);
        MyRobotActivity activity = Robolectric.setupActivity(MyRobotActivity.class);
        assertEquals("", activity.babyNameTv.getText().toString());
        // Without a baby the name is empty, yet all four robot rows are still listed.
        assertEquals(4, activity.mRobotListView.getAdapter().getCount());
    }

    @Test
    public void aRobotBoundMeanwhileShowsOnceTheUserIsReloaded() {
        final MyRobotActivity activity = Robolectric.setupActivity(MyRobotActivity.class);
        family.bind(Family.LARGE, "ZN22101");
        // Binding happens on the backend only; the event makes the screen reload the user until
        // row 3 turns bound.
        EventBus.getDefault().post(new RefreshUserEvent());
        Backend.idleUntil(() -> activity.robotList.get(3).hasBind);
        assertEquals(View.VISIBLE, row(activity.mRobotListView, 3).findViewById(R.id.arrowImg).getVisibility());
    }
}
