// Stand-in for the IM SDK's (com.hyphenate) chat manager, working in process with no IM server.
// Conversations are kept in memory per logged-in user. A sent message is stored in its conversation
// (commands are not stored), its files get a remote URL (the file itself, served from where it
// lies), the chat server (ChatServer) keeps it for its receivers and its callback fires on the main
// looper. deliverMessages is the path by which the server side hands incoming messages to the
// client: what ChatServer keeps for the logged-in user, and the messages of the app's tests.
package com.hyphenate.chat;

import android.net.Uri;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    /** The stand-in's error codes for a file that cannot be read or fetched. */
    static final int ERROR_FILE_NOT_FOUND = 400;
    static final int ERROR_FILE_DOWNLOAD_FAILED = 402;

    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Drops the listeners and the conversations, for a client that starts again. */
    void reset() {
        messageListeners.clear();
        synchronized (conversationsByUser) {
            conversationsByUser.clear();
        }
    }

    /** The live map of the current user's conversations; callers may synchronize on it. */
    public Map<String, EMConversation> getAllConversations() {
        String user = client.currentUser();
        synchronized (conversationsByUser) {
            Map<String, EMConversation> conversations = conversationsByUser.get(user);
            if (conversations == null) {
                conversations = new LinkedHashMap<>();
                conversationsByUser.put(user, conversations);
            }
            return conversations;
        }
    }

    /** Puts the latest stored message of each conversation into memory. */
    public void loadAllConversations() {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                conversation.getAllMessages();
            }
        }
    }

    public EMConversation getConversation(String id) {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            return conversations.get(id);
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            EMConversation conversation = conversations.get(id);
            if (conversation == null && createIfNotExists) {
                conversation = new EMConversation(id, type);
                conversations.put(id, conversation);
            }
            return conversation;
        }
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        Map<String, EMConversation> conversations = getAllConversations();
        EMConversation conversation;
        synchronized (conversations) {
            conversation = conversations.remove(id);
        }
        if (conversation == null) {
            return false;
        }
        if (deleteMessages) {
            conversation.clearAllMessages();
        }
        return true;
    }

    public int getUnreadMessageCount() {
        Map<String, EMConversation> conversations = getAllConversations();
        int count = 0;
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                count += conversation.getUnreadMsgCount();
            }
        }
        return count;
    }

    public EMMessage getMessage(String msgId) {
        Map<String, EMConversation> conversations = getAllConversations();
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                EMMessage message = conversation.getStoredMessage(msgId);
                if (message != null) {
                    return message;
                }
            }
        }
        return null;
    }

    /** Stores a message in its conversation without sending it. */
    public void saveMessage(EMMessage message) {
        conversationOf(message).insertMessage(message);
    }

    public boolean updateMessage(EMMessage message) {
        EMConversation conversation = getConversation(conversationIdOf(message));
        return conversation != null && conversation.updateMessage(message);
    }

    public void sendMessage(final EMMessage message) {
        final String user = client.currentUser();
        message.setFrom(user);
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getType() != EMMessage.Type.CMD) {
            saveMessage(message);
        }
        client.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    fail(message, EMClient.ERROR_USER_NOT_LOGIN, "the user is not logged in");
                    return;
                }
                EMMessageBody body = message.getBody();
                if (body instanceof EMFileMessageBody && !upload((EMFileMessageBody) body)) {
                    fail(message, ERROR_FILE_NOT_FOUND, "file not found: " + ((EMFileMessageBody) body).getLocalUrl());
                    return;
                }
                message.setStatus(EMMessage.Status.SUCCESS);
                EMCallBack callback = message.messageStatusCallback();
                if (callback != null) {
                    callback.onProgress(100, null);
                    callback.onSuccess();
                }
                ChatServer.keep(message);
            }
        });
    }

    /** The chat server hands this client what it keeps for the user who just logged in. */
    void receiveKept() {
        List<EMMessage> kept = ChatServer.take(client.currentUser());
        if (!kept.isEmpty()) {
            deliverMessages(kept);
        }
    }

    /** Marks a received message as read by this side; there is no peer here to receive the receipt. */
    public void ackMessageRead(String to, String msgId) throws HyphenateException {
        if (client.currentUser() == null) {
            throw new HyphenateException(EMClient.ERROR_USER_NOT_LOGIN, "the user is not logged in");
        }
        EMMessage message = getMessage(msgId);
        if (message != null) {
            message.setAcked(true);
        }
    }

    /**
     * Fetches remoteUrl (a file URL given by sending, or an http URL, with the headers) into
     * localPath on a worker thread, reporting progress and the outcome on the main looper.
     */
    public void downloadFile(final String remoteUrl, final String localPath, final Map<String, String> headers, final EMCallBack callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File target = new File(localPath);
                try {
                    URLConnection connection = new URL(remoteUrl).openConnection();
                    if (headers != null) {
                        for (Map.Entry<String, String> header : headers.entrySet()) {
                            connection.setRequestProperty(header.getKey(), header.getValue());
                        }
                    }
                    long length = connection.getContentLength();
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(target);
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int reported = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            int progress = length > 0 ? (int) (done * 99 / length) : 0;
                            if (progress > reported) {
                                reported = progress;
                                postProgress(callback, progress);
                            }
                        }
                    } finally {
                        in.close();
                        out.close();
                    }
                } catch (final IOException | IllegalArgumentException e) {
                    target.delete();
                    client.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(ERROR_FILE_DOWNLOAD_FAILED, String.valueOf(e.getMessage()));
                        }
                    });
                    return;
                }
                client.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(100, null);
                        callback.onSuccess();
                    }
                });
            }
        }).start();
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    /**
     * The server side's delivery of incoming messages to this client: messages other than commands
     * are stored in their conversations as unread, then the listeners hear of commands through
     * onCmdMessageReceived and of the rest through onMessageReceived.
     */
    public void deliverMessages(List<EMMessage> messages) {
        ArrayList<EMMessage> received = new ArrayList<>();
        ArrayList<EMMessage> commands = new ArrayList<>();
        for (EMMessage message : messages) {
            message.setStatus(EMMessage.Status.SUCCESS);
            if (message.getType() == EMMessage.Type.CMD) {
                commands.add(message);
            } else {
                saveMessage(message);
                received.add(message);
            }
        }
        for (EMMessageListener listener : messageListeners) {
            if (!received.isEmpty()) {
                listener.onMessageReceived(received);
            }
            if (!commands.isEmpty()) {
                listener.onCmdMessageReceived(commands);
            }
        }
    }

    private void fail(EMMessage message, int code, String error) {
        message.setStatus(EMMessage.Status.FAIL);
        EMCallBack callback = message.messageStatusCallback();
        if (callback != null) {
            callback.onError(code, error);
        }
    }

    /** The server keeps a sent file where it lies: its remote URL is the file's URL. */
    private static boolean upload(EMFileMessageBody body) {
        if (body.getLocalUrl() == null || !new File(body.getLocalUrl()).isFile()) {
            return false;
        }
        body.remoteUrl = Uri.fromFile(new File(body.getLocalUrl())).toString();
        body.secret = UUID.randomUUID().toString();
        if (body instanceof EMVideoMessageBody) {
            EMVideoMessageBody video = (EMVideoMessageBody) body;
            if (video.localThumb != null && new File(video.localThumb).isFile()) {
                video.thumbnailUrl = Uri.fromFile(new File(video.localThumb)).toString();
            }
        }
        return true;
    }

    private void postProgress(final EMCallBack callback, final int progress) {
        client.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(progress, null);
            }
        });
    }

    private EMConversation conversationOf(EMMessage message) {
        EMConversation.EMConversationType type;
        switch (message.getChatType()) {
            case GroupChat:
                type = EMConversation.EMConversationType.GroupChat;
                break;
            case ChatRoom:
                type = EMConversation.EMConversationType.ChatRoom;
                break;
            default:
                type = EMConversation.EMConversationType.Chat;
                break;
        }
        return getConversation(conversationIdOf(message), type, true);
    }

    /** A group is keyed by its id (the receiver); a single chat by the other party. */
    private static String conversationIdOf(EMMessage message) {
        if (message.getChatType() != EMMessage.ChatType.Chat) {
            return message.getTo();
        }
        return message.getUserName();
    }
}
