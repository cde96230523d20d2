/*
 * Walks the app screen by screen from its launcher, or from a chosen activity, capturing each
 * screen as a PNG; it asserts nothing. Each step launches the activity named by the pending intent
 * and idles the main looper 4.1 s so timed work such as the splash runs. It saves a picture, then
 * takes whatever that activity started as the next intent. When a screen finished, its result is
 * handed to the screen before it, and that screen's next start is followed instead.
 */
package com.galsanex.gongfudaiv2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.galsanex.gongfudai.R;
import com.galsanex.gongfudaiv2.views.activities.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app: `mvn -q test -Dtest=StartApp` launches the manifest's launcher against the stub server, lets the
 * splash run and follows the screens it opens, saving each to target/screens/N-Name.png. With
 * -Dstart.activity=full.ClassName (and -Dstart.extras=key=value,key=value) it opens that screen instead.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    /**
     * Numbers the saved files in the order taken, within this test instance.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("stub server: " + server.url());
        String name = System.getProperty("start.activity");
        // The manifest's launcher intent is the default; the loop does not run if there is none.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        if (name != null) {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            // Extras are split at the first '=', so "url=a=b" gives key url and value a=b; pairs
            // without '=' are skipped, and every value is put as a String.
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                if (pair.contains("=")) {
                    intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
                }
            }
        }
        Activity previous = null;
        // Six launches at most, so screens that keep starting each other still end the run.
        for (int i = 0; i < 6 && intent != null; i++) {
            Activity activity = launch(activityClass(intent), intent);
            shadowOf(Looper.getMainLooper()).idleFor(4100, TimeUnit.MILLISECONDS);
            save(activity);
            // The guide moves on only when its start button is clicked.
            if (activity instanceof GuideActivity) {
                activity.findViewById(R.id.ibtn_start).performClick();
            }
            // The finished activity's result code and data go to the previous one under the intent
            // that started it, as if it had returned; the next intent is then read from the
            // previous activity.
            if (activity.isFinishing() && previous != null) {
                shadowOf(previous).receiveResult(intent, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
                activity = previous;
            }
            // A null intent, when nothing was started, ends the loop.
            intent = shadowOf(activity).getNextStartedActivity();
            previous = activity;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Requires an intent with an explicit component, since the class is loaded by the
        // component's class name.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Width and height are raised to at least 1, because createBitmap rejects zero and a decor
        // view not yet laid out measures 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named like 1-WelcomeActivity.png under target/screens, relative to the working
        // directory.
        File file = new File("target/screens", (++shot) + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + shot + ": " + activity.getClass().getName() + " -> " + file);
    }
}
