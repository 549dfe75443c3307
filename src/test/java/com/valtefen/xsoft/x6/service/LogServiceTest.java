/*
 * Checks that the default uncaught-exception handler, present once the app has been created under
 * Robolectric, starts LogService when it is handed a crash.
 */
package com.valtefen.xsoft.x6.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A crash of the app starts the log dump (the crash handler that MainApplication installs).
 */
@RunWith(RobolectricTestRunner.class)
public class LogServiceTest {

    @Test
    public void crashStartsTheLogDump() {
        Application app = RuntimeEnvironment.getApplication();
        // The handler must already be installed when the test begins, because nothing here sets
        // one.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertNotNull("no crash handler", handler);

        // Calls the handler directly with a new exception instead of throwing one, so the test
        // thread keeps running.
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("crash"));

        // The Robolectric application shadow records started services, and LogService is expected
        // to be the next one.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(LogService.class.getName(), started.getComponent().getClassName());
    }
}
