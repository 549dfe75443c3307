/*
 * Robolectric test that starts the app against a StubServer whose URL goes into two system
 * properties before the test runs. start follows the launch intent through at most MAX_ACTIVITIES
 * activity starts. It creates, resumes and shows each one, and remembers the last one that did not
 * finish. It prints that screen's view tree and draws it into a PNG. stopServer clears the
 * properties and stops the server after all tests.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import com.valtefen.xsoft.x6.AppConstants;

import x6server.StubServer;

/**
 * Starts the app: the server stand-in on this machine, the Application made from the manifest,
 * then the launcher and each activity it goes on to, as a device would. Prints the view tree of
 * the screen it ends on and writes its picture to target/start.png.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Limits how many activity starts are followed, so screens that keep starting each other can't
     * loop forever; after 10 starts the loop stops even if another start is pending.
     */
    private static final int MAX_ACTIVITIES = 10;

    /**
     * Where the launcher (MainActivity) sends a user who is not logged in; started directly when
     * the launcher is not in the build.
     */
    private static final String LOGIN_ACTIVITY = "com.valtefen.xsoft.x6.features.login.ui.LoginActivity";

    private static StubServer sServer;

    @BeforeClass
    public static void startServer() {
        sServer = StubServer.start(0);
        System.setProperty("x6.server.url", sServer.url());
        System.setProperty("x6.server.trial.url", sServer.url());
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the properties keeps them from leaking into other tests run in the same JVM.
        System.clearProperty("x6.server.url");
        System.clearProperty("x6.server.trial.url");
        sServer.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Printing the base URL shows which server address the app is actually using.
        System.out.println("[start] application " + app.getClass().getName()
                + ", server " + AppConstants.HttpConfig.BASE_HTTP_URL);
        // getComponent is used on the launch intent without a check, so a package with no launcher
        // activity fails here with a NullPointerException.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (!inBuild(intent.getComponent().getClassName())) {
            System.out.println("[start] launcher " + intent.getComponent().getClassName()
                    + " is not in the build: starting the login screen it opens at a first start");
            intent = new Intent().setClassName(app, LOGIN_ACTIVITY);
            if (!inBuild(LOGIN_ACTIVITY)) {
                throw new AssertionError("the login screen " + LOGIN_ACTIVITY + " is not in the build");
            }
        }
        Activity shown = null;
        // Each pass launches one activity and drains the main looper so its posted work runs. It
        // then takes the next start that was recorded, and the loop ends when there is none.
        for (int i = 0; intent != null && i < MAX_ACTIVITIES; i++) {
            Activity activity = launch(app, intent);
            shadowOf(Looper.getMainLooper()).idle();
            // launch returns null for a system screen, and finishing activities are skipped, so a
            // splash screen that starts login and finishes leaves login as the shown screen.
            if (activity != null && !activity.isFinishing()) {
                shown = activity;
            }
            // Only one recorded start is taken per pass, so an activity that starts two others has
            // them handled in turn on later passes.
            intent = shadowOf(app).getNextStartedActivity();
        }
        if (shown == null) {
            throw new AssertionError("no activity stayed open");
        }
        View decor = shown.getWindow().getDecorView();
        System.out.println("[start] screen " + shown.getClass().getName());
        printTree(decor, "");
        writePicture(decor, new File("target/start.png"));
    }

    private static boolean inBuild(String className) {
        try {
            // Class.forName also runs static initialisers, so errors other than
            // ClassNotFoundException propagate and fail the test.
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static Activity launch(Application app, Intent intent) throws ClassNotFoundException {
        // An intent with no component, such as an implicit action, is resolved through the package
        // manager; if nothing matches, it counts as a system screen and gives null.
        if (intent.getComponent() == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null) {
                // a system screen (such as the permission request), which is not the app's
                System.out.println("[start] system screen, not shown here: " + intent);
                return null;
            }
            intent.setClassName(app, info.activityInfo.name);
        }
        System.out.println("[start] " + intent);
        // asSubclass throws ClassCastException if the component's class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        controller.create();
        // an activity that finishes in onCreate goes no further, as on a device
        if (!controller.get().isFinishing()) {
            // postCreate(null) runs between start and resume, the same order the framework uses.
            controller.start().postCreate(null).resume().visible();
        }
        return controller.get();
    }

    private static void printTree(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        // The resource entry name is printed when there is one; an id that doesn't come from
        // resources throws a RuntimeException, and the number is printed instead.
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        // Only non-empty text is printed, inside quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        System.out.println(line);
        // Depth-first walk, indented two more spaces for each level.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTree(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void writePicture(View decor, File file) throws Exception {
        // A decor view that was never laid out has zero size, and createBitmap rejects a zero
        // width or height, so the view is first measured and laid out at the display size.
        if (decor.getWidth() == 0 || decor.getHeight() == 0) {
            DisplayMetrics metrics = decor.getResources().getDisplayMetrics();
            decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Creates the target folder if it doesn't exist; if that fails, opening the stream throws
        // and the test fails.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The class's native graphics mode is what makes draw put real pixels into the bitmap.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] picture " + file.getAbsolutePath());
    }
}
