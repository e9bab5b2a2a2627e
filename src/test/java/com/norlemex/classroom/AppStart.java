/*
 * Starts the server proxy, then follows up to five screens. For each screen it builds the
 * activity, optionally fills in and submits the login form, and runs the main looper until another
 * activity is started or about 200 rounds pass. It then draws the decor view into a bitmap and
 * writes it as a PNG. The next started intent, taken from the shadow application, is the next
 * screen.
 */
package com.norlemex.classroom;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.norlemex.classroom.activities.LoginActivity;
import com.norlemex.classroom.server.ClassroomServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app from its launcher intent under Robolectric, with the stand-in server, and follows the
 * screens it opens: prints each one and saves a PNG of it under target/screens. On the login screen it
 * signs in when -Demail=... -Dpassword=... are given (the users are in the server's data file). Not a
 * test (Surefire's default includes skip it): run it with mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ClassroomServer.startAsProxy();
        Application app = RuntimeEnvironment.getApplication();
        // Granted up front so the screens do not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // Ends when no further activity is started or after five screens.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the activity through create, start, resume and visible, so its views
            // exist and are laid out.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            if (activity instanceof LoginActivity && System.getProperty("email") != null) {
                ((EditText) activity.findViewById(R.id.edtEmail)).setText(System.getProperty("email"));
                ((EditText) activity.findViewById(R.id.edtPswd)).setText(System.getProperty("password", ""));
                activity.findViewById(R.id.btnLogin).performClick();
            }
            // Each round advances the main looper 100 ms of simulated time and sleeps 20 ms so
            // background threads can reply; 200 rounds cover about 20 s of simulated time.
            for (int i = 0; i < 200 && shadowOf(app).peekNextStartedActivity() == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
            }
            File png = new File(dir, screen + "-" + type.getSimpleName() + ".png");
            View root = activity.getWindow().getDecorView();
            // Bitmap.createBitmap rejects a zero size, so a view with no size still gives a 1 by 1
            // image.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen " + screen + ": " + type.getName() + " (" + png + ")");
            // Taking the intent removes it from the shadow's queue, so the next wait looks only
            // for later starts.
            intent = shadowOf(app).getNextStartedActivity();
        }
        ClassroomServer.stop();
    }
}
