/*
 * Tests the last step of adding a baby: setting the avatar, then binding the scanned sound box.
 * The screen opens with a QR code and the baby's guid and name. The photo test grants the camera
 * permission, answers the camera and crop requests with a written JPEG, and waits for the upload
 * to enable start. Start must bind the robot under type ZN322331 and open MainActivity. Other
 * tests cover a stale code leading back to scanning, an unknown baby leading back to
 * AddBabyActivity, and a failed upload.
 */
package com.raltazo.robot.ui.baby.avatar;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.raltazo.robot.MainActivity;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;
import com.raltazo.robot.config.RobotSettings;
import com.raltazo.robot.entity.QrCode;
import com.raltazo.robot.ui.baby.SelectImageComponet;
import com.raltazo.robot.ui.baby.add.AddBabyActivity;
import com.raltazo.robot.ui.bind.BindTipsActivity;
import com.raltazo.robot.view.LoadingDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;

import cn.alpha.intell.auldeybot.R;
import testsupport.Backend;
import testsupport.Family;
import testsupport.Parent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The new baby's avatar (camera, crop, upload), then binding the scanned robot.
 */
@RunWith(RobolectricTestRunner.class)
public class BabyAvatarActivityTest {
    /**
     * The sound box serial that the family's server knows and issues codes for.
     */
    static final String SOUNDBOX = Family.SOUND_BOX;
    Family family;
    /**
     * Filled in setUp; anUnknownBabyGoesBackToAddingOne overwrites its guid before opening.
     */
    final CreateBabyInfo baby = new CreateBabyInfo();
    QrCode qr = new QrCode();

    @Before
    public void setUp() {
        family = new Family(true);
        // Storage is reported as mounted so the image steps can proceed.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        baby.setGuid(family.babyGuid);
        baby.setName("豆豆");
        // The binding in the first test is expected under this type, and the rescan intent carries
        // it.
        RobotSettings.setRobotType("ZN322331");
        qr.setSerial_no(SOUNDBOX);
        qr.setOtt(family.server.ottCode(SOUNDBOX));
    }

    @After
    public void tearDown() {
        LoadingDialog.dismiss();
        family.server.stop();
    }

    BabyAvatarActivity open() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BabyAvatarActivity.class)
                .putExtra("qrcode", qr).putExtra("baby", baby);
        return Robolectric.buildActivity(BabyAvatarActivity.class, start).setup().get();
    }

    /** What the camera or crop app leaves at the output it was given. */
    static void photo(String path) throws IOException {
        // A 64×48 JPEG at quality 90 is enough for the screen to find a decodable file.
        try (FileOutputStream out = new FileOutputStream(path)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Waits through backend replies until a start is recorded, then consumes it.
     */
    static Intent nextStarted(Activity activity) {
        Backend.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void photoIsTakenCroppedAndUploadedThenTheRobotIsBound() throws IOException {
        // Granted up front so the take-photo button goes straight to the camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BabyAvatarActivity screen = open();
        View start = screen.findViewById(R.id.btn_star_use);
        // Start stays disabled until an avatar has been uploaded.
        assertFalse(start.isEnabled());
        Parent.click(screen.findViewById(R.id.defalut_iv));
        Parent.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_head_change_option_take_photo_btn));

        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries no data, so the picture must already be at the EXTRA_OUTPUT
        // path the screen passed.
        photo(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A camera result makes the screen request a crop of that file, at a 512 output width.
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(512, crop.intent.getIntExtra("outputX", 0));
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, null);
        // The crop result triggers the upload, and start is enabled only once it succeeds.
        Backend.idleUntil(start::isEnabled);
        assertNotNull(family.refresh().getBabyInfo().getAvatar().getMedium());

        // Clears starts recorded so far, so nextStarted sees only what the start button causes.
        shadowOf(screen).clearNextStartedActivities();
        Parent.click(start);
        assertEquals(MainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        // Binding is checked on the backend: the family's ZN322331 robot now has the scanned
        // serial.
        assertEquals(SOUNDBOX, family.refresh().getRobotData("ZN322331").getSerial_no());
    }

    @Test
    public void anExpiredCodeAsksToScanAgain() {
        // A code the server never issued; onStartUse is expected to end in an alert offering to
        // scan again.
        qr.setOtt("stale");
        BabyAvatarActivity screen = open();
        screen.onStartUse();
        Backend.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Parent.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent scan = nextStarted(screen);
        assertEquals(BindTipsActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("ZN322331", scan.getStringExtra("robot_type"));
    }

    @Test
    public void anUnknownBabyGoesBackToAddingOne() {
        // A guid the backend doesn't know sends the parent back to adding a baby, keeping the
        // scanned QR code.
        baby.setGuid("no-such-baby");
        BabyAvatarActivity screen = open();
        screen.onStartUse();
        Intent add = nextStarted(screen);
        assertEquals(AddBabyActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(SOUNDBOX, ((QrCode) add.getSerializableExtra("qrcode")).getSerial_no());
    }

    @Test
    public void aFailedUploadSaysSoAndKeepsStartOff() throws IOException {
        BabyAvatarActivity screen = open();
        // Skips the pickers: the file is written straight to HEAD_PATH and the choose-photo result
        // is fed in directly. The server is stopped first, so the upload fails.
        photo(SelectImageComponet.HEAD_PATH);
        family.server.stop();
        screen.onActivityResult(SelectImageComponet.CHOOSE_PHOTO, Activity.RESULT_OK, null);
        // The loading dialog closing marks the end of the failed request.
        Backend.idleUntil(() -> !LoadingDialog.isShowing());
        assertEquals("上传头像失败", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.findViewById(R.id.btn_star_use).isEnabled());
    }
}
