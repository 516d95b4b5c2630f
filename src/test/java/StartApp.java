import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.RobotCloudServer;

import com.raltazo.robot.api.RobotHelper;

import testsupport.Clicks;
import testsupport.Parent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README, "Start"): does a phone's part. It starts the stand-in backend and
 * points the app at it, builds the Application and the launcher activity (or the activity named by
 * -Dstart.activity), then follows every activity the app starts, printing each screen as it is
 * left and the one it lands on, with a PNG of each in target/start/. -Dstart.account=true makes the
 * backend hold the account testsupport.Parent signs up; -Dstart.input="id;id=text;..." is what the
 * user does, in turn: each step taps (or types into) the view of that id once the screen, its popup
 * or its dialog shows it, "id#n" taps a list's item n, an options menu item's id selects it, and
 * "start:class" (with "--es key value" for each extra, as am start takes them) starts that activity
 * once the screen has been still for three seconds.
 * Not a test: surefire's default run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        RobotCloudServer server = RobotCloudServer.start();
        System.setProperty(RobotHelper.BASE_URL_PROPERTY, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("start.account")) {
            Parent.signUp(server);
            System.out.println("account " + Parent.MOBILE + " / " + Parent.PASSWORD);
        }
        List<String> steps = new ArrayList<>();
        for (String step : System.getProperty("start.input", "").split(";")) {
            if (!step.trim().isEmpty()) {
                steps.add(step.trim());
            }
        }
        String name = System.getProperty("start.activity");
        Intent intent = name == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        ActivityController<? extends Activity> screen = open(intent);
        long quiet = 0;
        while (quiet < 8000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            quiet += 100;
            if (!steps.isEmpty() && quiet >= (steps.get(0).startsWith("start:") ? 3000 : 500)
                    && input(screen.get(), steps.get(0))) {
                steps.remove(0);
                quiet = 0;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                show(screen.get());
                if (screen.get().isFinishing()) {
                    screen.pause().stop().destroy();
                } else {
                    screen.pause().stop();
                }
                screen = open(next);
                quiet = 0;
            }
        }
        show(screen.get());
        server.stop();
    }

    private static boolean input(Activity activity, String step) {
        if (step.startsWith("start:")) {
            System.out.println("   input: " + step);
            String[] am = step.substring(6).split(" ");
            Intent intent = new Intent().setClassName(activity, am[0]);
            for (int i = 1; i + 2 < am.length; i += 3) {
                intent.putExtra(am[i + 1], am[i + 2]); // --es key value
            }
            activity.startActivity(intent);
            return true;
        }
        String[] parts = step.split("=", 2);
        String[] item = parts[0].split("#", 2);
        int id = activity.getResources().getIdentifier(item[0], "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        if (view == null && id != 0 && popup != null && popup.isShowing()) {
            view = popup.getContentView().findViewById(id);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (view == null && id != 0 && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        if (view == null && id != 0) {
            RoboMenu menu = new RoboMenu(activity);
            if (activity.onCreateOptionsMenu(menu) && menu.findItem(id) != null) {
                System.out.println("   input: " + step);
                return activity.onOptionsItemSelected(menu.findItem(id));
            }
        }
        if (view == null || !view.isShown()) {
            return false;
        }
        System.out.println("   input: " + step);
        if (item.length == 2) {
            AdapterView<?> list = (AdapterView<?>) view;
            int position = Integer.parseInt(item[1]);
            list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        } else if (parts.length == 2) {
            ((TextView) view).setText(parts[1]);
        } else {
            Clicks.tap(view);
        }
        return true;
    }

    private ActivityController<? extends Activity> open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, dm.widthPixels, dm.heightPixels);
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("   " + String.join(" | ", texts));
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        // a first draw starts the images' cross-fades; the second shows them done
        decor.draw(new Canvas(bitmap));
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   " + png.getPath());
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
