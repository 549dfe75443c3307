package com.valtefen.xsoft.x6.features.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.android.common.entity.HttpResponse;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.valtefen.xsoft.x6.AppPreference;
import com.valtefen.xsoft.x6.AppRetrofitFactory;
import com.valtefen.xsoft.x6.EMChatHelper;
import com.valtefen.xsoft.x6.MainApplication;
import com.valtefen.xsoft.x6.UserPreference;
import com.valtefen.xsoft.x6.entity.User;
import com.valtefen.xsoft.x6.entity.contacts.Business;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import x6server.StubServer;

/**
 * For the chat tests: the server stand-in, a seeded user logged in (server and chat) with business
 * 1 chosen, as the login screens leave it, messages arriving from the chat server, and waiting
 * for the app's asynchronous answers.
 */
public final class ChatTestSupport {

    /** 张伟 (uid 101, chat name x6_101); 李娜 is uid 102 (x6_102), 王强 uid 103 (x6_103). */
    public static final String ZHANG_WEI = "13800000001";

    private ChatTestSupport() {
    }

    public static StubServer startServer() {
        StubServer server = StubServer.start(0);
        System.setProperty("x6.server.url", server.url());
        MainApplication.initHttp(true);
        return server;
    }

    /**
     * Logs the user in to business 1 and to the chat server. The chat helper starts afresh, as in
     * a new process (the JVM keeps it from an earlier test otherwise).
     */
    public static User login(String phone) throws Exception {
        Field instance = EMChatHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        EMChatHelper.init(RuntimeEnvironment.getApplication());

        Map<String, Object> body = new HashMap<>();
        body.put("phone", phone);
        body.put("pwd", "123456");
        body.put("device", "robolectric");
        HttpResponse<User> login = AppRetrofitFactory.getApiService().login(body).toBlocking().first();
        User user = login.getData();
        MainApplication.initLoginUser(user);
        AppPreference.getInstance().setKeyGuide("[\"A\",\"B\",\"C\",\"D\"]");
        Map<String, Object> business = new HashMap<>();
        business.put("bussinessid", 1L);
        assertEquals(1, AppRetrofitFactory.getApiService().setBusiness(business).execute().body().getStatus());
        UserPreference.getInstance().setBusiness(new Business(1L, "青松装饰工程有限公司"));
        AppPreference.getInstance().setLoginState(true);

        connect(user.getEmUsername());
        foreground(null);
        return user;
    }

    /** Logs the chat name in to the chat server (as after a lost connection comes back). */
    public static void connect(String emUsername) {
        final boolean[] done = new boolean[1];
        EMClient.getInstance().login(emUsername, "pwd", callback(done));
        await(() -> done[0]);
    }

    /** The device leaves the chat server. */
    public static void disconnect() {
        final boolean[] done = new boolean[1];
        EMClient.getInstance().logout(false, callback(done));
        await(() -> done[0]);
    }

    private static EMCallBack callback(final boolean[] done) {
        return new EMCallBack() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        };
    }

    /** A contact as the contact screens pass it to a chat. */
    public static User contact(long uid, String emUsername, String name) {
        User user = new User();
        user.setUid(uid);
        user.setEmUsername(emUsername);
        user.setName(name);
        user.setGender("女");
        return user;
    }

    /** A text another user sent to me in a single chat. */
    public static EMMessage textFrom(User sender, String text) {
        EMMessage message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        message.addBody(new EMTextMessageBody(text));
        return from(message, sender);
    }

    /** Marks a received message as sent by the user, with the attributes the sending app sets. */
    public static EMMessage from(EMMessage message, User sender) {
        message.setFrom(sender.getEmUsername());
        message.setAttribute("fromId", String.valueOf(sender.getUid()));
        message.setAttribute("fromName", sender.getName());
        message.setAttribute("fromGender", sender.getGender());
        return message;
    }

    /** The chat server hands the messages to this device; then the main looper runs. */
    public static void deliver(EMMessage... messages) {
        EMClient.getInstance().chatManager().deliverMessages(Arrays.asList(messages));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What the system tells of the app: in the foreground with the activity on top, or, for a
     * null activity, in the background.
     */
    public static void foreground(Class<? extends Activity> top) {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(),
                top != null ? top.getName() : "com.android.launcher.Launcher");
        shadowOf(manager).setTasks(Collections.singletonList(task));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
        process.importance = top != null ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(manager).setProcesses(Collections.singletonList(process));
    }

    /** Builds and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> show(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            foreground(type);
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Pictures read as a device reads them: with their MIME type from the bounds-only decode
     * (Robolectric's own decoder leaves it out), which the upload of a sent picture needs.
     */
    @Implements(BitmapFactory.class)
    public static class DecodedPictures extends ShadowBitmapFactory {

        @Implementation
        protected static Bitmap decodeFile(String pathName, BitmapFactory.Options options) {
            Bitmap bitmap = ShadowBitmapFactory.decodeFile(pathName, options);
            if (options != null && new File(pathName).isFile()) {
                options.outMimeType = URLConnection.guessContentTypeFromName(pathName);
            }
            return bitmap;
        }
    }

    /** Runs the main looper until the condition holds (the answers come from other threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
