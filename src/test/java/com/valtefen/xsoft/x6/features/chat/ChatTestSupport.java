package com.valtefen.xsoft.x6.features.chat;

import static com.valtefen.xsoft.x6.AppTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.valtefen.xsoft.x6.AppTestSupport;
import com.valtefen.xsoft.x6.entity.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.net.URLConnection;
import java.util.Arrays;

import x6server.StubServer;

/**
 * For the chat tests, on top of AppTestSupport: contacts and the messages they send, the chat
 * server's side (delivering messages, the connection going and coming back) and pictures read as
 * a device reads them.
 */
public final class ChatTestSupport {

    private ChatTestSupport() {
    }

    /**
     * 张伟 logged in with the app in the background (so messages notify), and the location, storage,
     * camera and microphone permissions granted.
     */
    public static StubServer logIn() {
        StubServer server = AppTestSupport.startServer();
        AppTestSupport.login(AppTestSupport.ZHANG_WEI);
        AppTestSupport.foreground(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return server;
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
}
