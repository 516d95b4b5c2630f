package testsupport;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.raltazo.intell.commonlib.utils.JsonUtils;
import com.raltazo.intell.commonlib.utils.PreferenceUtils;
import com.raltazo.robot.MainActivity;
import com.raltazo.robot.api.RobotServiceImpl;
import com.raltazo.robot.bzcomponent.entity.SendAuthCode;
import com.raltazo.robot.bzcomponent.entity.UserInfo;
import com.raltazo.robot.ui.acount.MyAccountActivity;
import com.raltazo.robot.ui.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.RobotCloudServer;
import cn.alpha.intell.auldeybot.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * A parent's account on the stand-in backend, signed up with its SMS code and logged in through
 * the login screen; the user record is kept as the device tab keeps it.
 */
public final class Parent {
    public static final String MOBILE = "13800000009";
    public static final String PASSWORD = "secret1";

    private Parent() {
    }

    public static void signUp(RobotCloudServer server) {
        Backend.Result<SendAuthCode> sent = new Backend.Result<>();
        RobotServiceImpl.getInstance().sendAuthCode(MOBILE, sent);
        sent.get();
        Backend.Result<Void> created = new Backend.Result<>();
        RobotServiceImpl.getInstance().createAccount(MOBILE, PASSWORD, server.smsCode(MOBILE), created);
        created.get();
    }

    /** Logs in on the login screen; true when it goes on to the main screen. */
    public static boolean logIn(String mobile, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone_et)).setText(mobile);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        ShadowToast.reset();
        click(login.findViewById(R.id.login_btn));
        Backend.idleUntil(() -> login.isFinishing() || ShadowToast.getLatestToast() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    public static void signUpAndLogIn(RobotCloudServer server) {
        signUp(server);
        logIn(MOBILE, PASSWORD);
        Backend.Result<UserInfo> user = new Backend.Result<>();
        RobotServiceImpl.getInstance().getUserInfo("babies", user);
        PreferenceUtils.putString("key_user_info", JsonUtils.toJson(user.get()));
    }

    /** Location and the microphone allowed, which the device tab (the main screen's first) asks for. */
    public static void allowDeviceTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
    }

    /** The account screen, opened from the main screen's menu as the parent does. */
    public static MyAccountActivity openAccount() {
        allowDeviceTab();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_account);
        return Robolectric.buildActivity(MyAccountActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** The screen the activity started last, built from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Clicks and lets the main looper run what the click posted (Clicks.tap). */
    public static void click(View view) {
        Clicks.tap(view);
    }

    /** Runs the main looper past a delay the screens post (their 300 ms checks). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
