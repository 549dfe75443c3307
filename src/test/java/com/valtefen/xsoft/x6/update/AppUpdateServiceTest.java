/*
 * Drives AppUpdateService's update check against the version file served by the StubServer from
 * AppTestSupport. The setup lowers the installed versionCode to 0, marks install permission as
 * grantable from the manifest, and lists the app's process as foreground. check binds with
 * ACTION_CHECK_UPDATE and polls for a started AppUpdateActivity. openDialog hands that activity
 * the service's binder and returns the shown AlertDialog. The positive button queues a
 * DownloadManager request into update.apk and stores its id in row 1 of the AppUpdate DAO. The
 * negative button marks that row ignored, which holds the offer back until its update time is over
 * a week old.
 */
package com.valtefen.xsoft.x6.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import com.android.common.util.AppDataFile;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.dao.DaoHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import x6server.StubServer;

/**
 * The update check against the version file of the server stand-in, the dialog it opens, and
 * what its two buttons do. The installed app is made older than the server's newest version.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateServiceTest {
    private StubServer server;
    private MainApplication app;

    @Before
    public void setUp() throws Exception {
        app = (MainApplication) RuntimeEnvironment.getApplication();
        server = AppTestSupport.startServer();
        // versionCode 0 makes the installed app older than the offered version, whose verCode is
        // 1.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        // a device lets the user allow installs only for an app whose manifest asks for it
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(Arrays.asList(app.getPackageManager().getPackageInfo(
                app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions).contains(Manifest.permission.REQUEST_INSTALL_PACKAGES));
        // The app's own process is listed as foreground through the ActivityManager shadow, so
        // code that asks whether the app is in front gets yes.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(process));
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedIntoUpdateApk() {
        AppUpdateService service = Robolectric.buildService(AppUpdateService.class).create().get();
        Intent offer = check(service);
        assertNotNull("no update offered", offer);
        // The offer carries the AppUpdate as the parcelable "data" extra.
        AppUpdate update = offer.getParcelableExtra("data");
        assertEquals(1, update.getVerCode());

        openDialog(service, offer).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the main-thread work the button queued before the DAO and DownloadManager
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Row id 1 holds the stored update, including the download id that leads to the queued
        // request.
        AppUpdate stored = DaoHelper.getAppUpdateDao().load(1L);
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = shadowOf(downloads).getRequest(stored.getDownloadID());
        // The download URL is the server URL plus "static/" plus the update's file name.
        assertEquals(server.url() + "static/" + update.getFileName(), shadowOf(request).getUri().toString());
        assertEquals(new File(AppDataFile.getDownloadFile(), "update.apk").getPath(),
                shadowOf(request).getDestination().getPath());
    }

    @Test
    public void ignoredVersionIsOfferedAgainAfterAWeek() throws Exception {
        AppUpdateService service = Robolectric.buildService(AppUpdateService.class).create().get();
        // The negative button ignores this version, and the result is read from the same DAO row.
        openDialog(service, check(service)).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppUpdate ignored = DaoHelper.getAppUpdateDao().load(1L);
        assertEquals(AppUpdate.STATUS_IGNORE, ignored.getStatus());

        // next start, within the week: not offered
        assertNull(check(Robolectric.buildService(AppUpdateService.class).create().get()));

        // Moves the update time back 8 days, past the one-week window, and writes it to the DAO.
        ignored.setUpdateTime(System.currentTimeMillis() - 8L * 24 * 60 * 60 * 1000);
        DaoHelper.getAppUpdateDao().update(ignored);
        // Each check builds a new service instance, as a new app start would.
        assertNotNull(check(Robolectric.buildService(AppUpdateService.class).create().get()));
    }

    /**
     * Checks now (as the bound check does) and returns the update screen it opens, or null.
     */
    private Intent check(AppUpdateService service) {
        // onBind with ACTION_CHECK_UPDATE starts the check, and its result surfaces as a started
        // activity.
        service.onBind(new Intent(AppUpdateService.ACTION_CHECK_UPDATE));
        // Polls for 3 seconds. A null return means no update screen was opened in that time.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                // Any started activity must be AppUpdateActivity; anything else fails the test.
                assertEquals(AppUpdateActivity.class.getName(), started.getComponent().getClassName());
                return started;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    private AlertDialog openDialog(AppUpdateService service, Intent offer) {
        // Makes the activity's bindService receive this same service's binder, so the button
        // clicks act on the service under test.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, AppUpdateService.class), service.onBind(new Intent()));
        // setup runs the activity through its lifecycle, and idling afterwards lets the dialog
        // show.
        Robolectric.buildActivity(AppUpdateActivity.class, offer).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }
}
