/*
 * Tests AddBabyActivity as started with a scanned QR code for a family that has no baby yet. The
 * main test fills in name, birthday, sex and a custom relation typed on RelationActivity, then
 * submits. It expects BabyAvatarActivity to start with the same QR code and the created baby. The
 * backend must then hold the baby with those fields. The second test checks that bad names are
 * refused by toast, and that no screen starts and no baby is created.
 */
package com.raltazo.robot.ui.baby.add;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.entity.QrCode;
import com.raltazo.robot.ui.baby.avatar.BabyAvatarActivity;
import com.raltazo.robot.ui.baby.relation.RelationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Family;
import testsupport.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a baby, as the bind screens start it when the backend answers baby_not_found.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBabyActivityTest {
    Family family;
    AddBabyActivity screen;

    @Before
    public void setUp() {
        // false builds a family without a baby; the second test relies on getBabyInfo being null
        // here.
        family = new Family(false);
        QrCode qr = new QrCode();
        qr.setSerial_no("RS3223310001");
        // The one-time code is issued by the test server for this serial, so the backend accepts
        // it.
        qr.setOtt(family.server.ottCode("RS3223310001"));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AddBabyActivity.class).putExtra("qrcode", qr);
        screen = Robolectric.buildActivity(AddBabyActivity.class, start).setup().get();
    }

    @After
    public void tearDown() {
        family.server.stop();
    }

    @Test
    public void babyWithACustomRelationIsCreatedThenTheAvatarScreenOpens() {
        ((EditText) screen.findViewById(R.id.et_baby_name)).setText("豆豆");
        Parent.click(screen.findViewById(R.id.ll_baby_brithday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based: month 2 is March, giving "2016-03-09".
        picker.updateDate(2016, 2, 9);
        Parent.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2016-03-09", ((TextView) screen.findViewById(R.id.tv_baby_brithday)).getText().toString());
        // Picking a birthday also fills the age field, shown with "岁".
        assertTrue(((TextView) screen.findViewById(R.id.tv_baby_old)).getText().toString().contains("岁"));
        Parent.click(screen.findViewById(R.id.ll_baby_sex));
        Parent.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_girl));
        assertEquals("女孩", ((TextView) screen.findViewById(R.id.tv_baby_sex)).getText().toString());

        // "其他" opens the relation screen; what is typed there comes back as the grid's last label
        GridView grid = (GridView) screen.findViewById(R.id.relation_gv);
        grid.performItemClick(null, 8, 8);
        Intent relationIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(RelationActivity.class.getName(), relationIntent.getComponent().getClassName());
        RelationActivity relation = Robolectric.buildActivity(RelationActivity.class, relationIntent).setup().get();
        ((EditText) relation.findViewById(R.id.et_baby_relation)).setText("舅舅");
        Parent.click(relation.findViewById(R.id.right_tv));
        assertTrue(relation.isFinishing());
        // The typed relation replaces the label of grid item 8.
        assertEquals("舅舅", ((com.raltazo.robot.entity.Relation) grid.getAdapter().getItem(8)).getName());

        View add = screen.findViewById(R.id.btn_add_baby);
        assertTrue(add.isEnabled());
        Parent.click(add);
        // Creating the baby is a backend call, so the test waits until the next activity has been
        // started.
        Backend.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent avatar = shadowOf(screen).getNextStartedActivity();
        assertEquals(BabyAvatarActivity.class.getName(), avatar.getComponent().getClassName());
        assertEquals("RS3223310001", ((QrCode) avatar.getSerializableExtra("qrcode")).getSerial_no());
        CreateBabyInfo created = (CreateBabyInfo) avatar.getSerializableExtra("baby");

        // Reloads the user from the backend, so these checks see what was stored, not what the
        // screen holds.
        UserInfo.BabiesBean.DataBeanX baby = family.refresh().getBabyInfo();
        assertEquals(created.getGuid(), baby.getGuid());
        assertEquals("豆豆", baby.getName());
        assertEquals("2016-03-09", baby.getDob());
        // The sex chosen as "女孩" is stored as "female", and the custom relation as the alias.
        assertEquals("female", baby.getGender());
        assertEquals("舅舅", baby.getCtx().getAlias());
    }

    @Test
    public void overLongOrPunctuatedNamesAreRefusedBeforeAnyRequest() {
        ((EditText) screen.findViewById(R.id.et_baby_name)).setText("一二三四五六七八九");
        // Nine characters exceed the baby-name limit, and the click handler is called directly.
        screen.onAddBayOnclick();
        assertEquals("宝贝昵称超长", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_baby_name)).setText("豆 豆");
        screen.onAddBayOnclick();
        assertEquals("宝贝昵称不能包含标点或空格", ShadowToast.getTextOfLatestToast());
        // Drains the looper so a request or start, had one been posted, would show up in the
        // checks below.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(family.refresh().getBabyInfo());
    }
}
