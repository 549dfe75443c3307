/*
 * When created, the service starts a background thread that dumps the current logcat buffer into a
 * file named by today's date in the crash log directory. Each onCreate runs the dump once, and the
 * service never stops itself. Binding is not supported, since onBind returns null.
 */
package com.valtefen.xsoft.x6.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.format.DateFormat;

import com.android.common.util.AppDataFile;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

import okhttp3.internal.Util;

public class LogService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Process process = null;
                BufferedReader bufferedReader = null;
                FileOutputStream outputStream = null;
                try {
                    //获取logcat日志信息
                    process = Runtime.getRuntime().exec("logcat -d ");
                    bufferedReader = new BufferedReader(
                            new InputStreamReader(process.getInputStream()));
                    // The name depends only on the date, and the stream opens without append, so a
                    // second dump on the same day replaces the first.
                    outputStream = new FileOutputStream(new File(AppDataFile.getCrashLogFile(), DateFormat
                            .format("'logcat_'yyyy-MM-dd'.txt'", System.currentTimeMillis()).toString()));

                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        outputStream.write(line.getBytes());
                        // readLine strips line endings, so one is written back after each line.
                        outputStream.write("\n".getBytes());
                    }

                    outputStream.close();
                    bufferedReader.close();
                } catch (IOException e) {
                    // An IOException ends the thread silently; the finally block still closes both
                    // streams and destroys the process.
                    return;
                } finally {
                    // closeQuietly ignores errors, so closing a second time after the normal close
                    // above does no harm.
                    Util.closeQuietly(outputStream);
                    Util.closeQuietly(bufferedReader);
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
        }).start();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
