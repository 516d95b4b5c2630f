/*
 * Tests editing an existing baby on UpdateBabyActivity. The screen starts with 豆豆, 女孩, 妈妈 from a
 * family created with a baby. Sex and birthday edits are saved when the activity pauses. Name and
 * relation edits are made on their own screens, which save and then finish. A gallery image is
 * passed to crop and uploaded. Each result is checked by reloading the baby from the backend.
 */
package com.raltazo.robot.ui.baby.update;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.ui.baby.SelectImageComponet;
import com.raltazo.robot.ui.baby.name.VertifyBabyNameActivity;
import com.raltazo.robot.ui.baby.relation.RelationActivity;
import com.raltazo.robot.view.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Family;
import testsupport.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Editing the first baby (from My robot): in place, on the name and relation screens, and its
 * avatar from the gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateBabyActivityTest {
    Family family;
    ActivityController<UpdateBabyActivity> controller;
    UpdateBabyActivity screen;

    @Before
    public void setUp() {
        family = new Family(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The controller is kept so the test can pause and resume the screen.
        controller = Robolectric.buildActivity(UpdateBabyActivity.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        LoadingDialog.dismiss();
        family.server.stop();
    }

    String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    <T extends Activity> T open(Class<T> type) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void editsAreSavedOnLeavingAndFromTheNameAndRelationScreens() {
        assertEquals("豆豆", text(screen, R.id.tv_baby_name));
        assertEquals("女孩", text(screen, R.id.tv_baby_sex));
        assertEquals("妈妈", text(screen, R.id.tv_relation));

        Parent.click(screen.findViewById(R.id.ll_baby_sex));
        Parent.click(ShadowDialog.getLatestDialog().findViewById(R.id.bt_boy));
        Parent.click(screen.findViewById(R.id.ll_baby_brithday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 0 is January, so the birthday is stored as "2015-01-02".
        picker.updateDate(2015, 0, 2);
        Parent.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Pausing is what sends the sex and birthday edits to the backend; the test waits for the
        // loading dialog to close.
        controller.pause();
        Backend.idleUntil(() -> !LoadingDialog.isShowing());
        UserInfo.BabiesBean.DataBeanX saved = family.refresh().getBabyInfo();
        assertEquals("male", saved.getGender());
        assertEquals("2015-01-02", saved.getDob());
        // Resumed before the next edits, so the screen is back in the foreground.
        controller.resume();

        Parent.click(screen.findViewById(R.id.ll_baby_name));
        VertifyBabyNameActivity name = open(VertifyBabyNameActivity.class);
        ((EditText) name.findViewById(R.id.et_baby_name)).setText("乐乐");
        Parent.click(name.findViewById(R.id.right_tv));
        // The name screen saves and then finishes itself; the edit screen must show the new name
        // afterwards.
        Backend.idleUntil(name::isFinishing);
        assertEquals("乐乐", text(screen, R.id.tv_baby_name));

        Parent.click(screen.findViewById(R.id.ll_relation));
        RelationActivity relation = open(RelationActivity.class);
        ((GridView) relation.findViewById(R.id.relation_gv)).performItemClick(null, 0, 0);
        Parent.click(relation.findViewById(R.id.right_tv));
        Backend.idleUntil(relation::isFinishing);
        assertEquals("爸爸", text(screen, R.id.tv_relation));

        saved = family.refresh().getBabyInfo();
        assertEquals("乐乐", saved.getName());
        assertEquals("爸爸", saved.getCtx().getAlias());
        // The gender saved on pause is still "male" after the later name and relation saves.
        assertEquals("male", saved.getGender());
    }

    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws IOException {
        // Granted so the gallery option starts the picker without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Parent.click(screen.findViewById(R.id.ll_avatar));
        Parent.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_head_change_option_choice_photo_btn));

        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery answers with a file Uri. The screen must pass that same Uri as the crop
        // intent's data.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(picked), crop.intent.getData());
        // the crop app writes the square to the output it was given
        try (FileOutputStream out = new FileOutputStream(SelectImageComponet.HEAD_PATH)) {
            // A 48×48 square stands in for the crop output; its result then triggers the upload.
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The upload is done when the loading dialog closes, and the backend then has a medium
        // avatar.
        Backend.idleUntil(() -> !LoadingDialog.isShowing());
        assertNotNull(family.refresh().getBabyInfo().getAvatar().getMedium());
    }
}
