// Stand-in for the IM SDK's (com.hyphenate) conversation. It keeps two lists as the SDK does: the
// stored messages (the SDK's database, here in memory) and the messages loaded into memory, which
// start with the latest stored one and grow by loadMoreMsgFromDB. Both are ordered by time and keyed
// by message id.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {

    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> stored = new ArrayList<>();
    private final List<EMMessage> loaded = new ArrayList<>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : stored) {
            if (message.direct() == EMMessage.Direct.RECEIVE && message.isUnread()) {
                count++;
            }
        }
        return count;
    }

    public synchronized int getAllMsgCount() {
        return stored.size();
    }

    /** A new list of the messages in memory, oldest first; after clear() it holds the latest again. */
    public synchronized List<EMMessage> getAllMessages() {
        if (loaded.isEmpty() && !stored.isEmpty()) {
            loaded.add(stored.get(stored.size() - 1));
        }
        return new ArrayList<>(loaded);
    }

    /**
     * Up to pageSize stored messages older than startMsgId (or the latest ones when it is empty or
     * unknown), oldest first; they are also added to the messages in memory.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = indexOf(stored, startMsgId);
        if (end < 0) {
            end = stored.size();
        }
        List<EMMessage> page = new ArrayList<>(stored.subList(Math.max(0, end - pageSize), end));
        for (EMMessage message : page) {
            if (indexOf(loaded, message.getMsgId()) < 0) {
                insertByTime(loaded, message);
            }
        }
        return page;
    }

    public synchronized EMMessage getLastMessage() {
        return stored.isEmpty() ? null : stored.get(stored.size() - 1);
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage message : stored) {
            message.setUnread(false);
        }
    }

    public synchronized void markMessageAsRead(String msgId) {
        EMMessage message = getStoredMessage(msgId);
        if (message != null) {
            message.setUnread(false);
        }
    }

    public synchronized void removeMessage(String msgId) {
        remove(stored, msgId);
        remove(loaded, msgId);
    }

    /** Stores the message and puts it in memory; a message with the same id is replaced. */
    public synchronized boolean insertMessage(EMMessage message) {
        removeMessage(message.getMsgId());
        insertByTime(stored, message);
        insertByTime(loaded, message);
        return true;
    }

    /** Replaces the stored message with the same id; false when there is none. */
    public synchronized boolean updateMessage(EMMessage message) {
        int index = indexOf(stored, message.getMsgId());
        if (index < 0) {
            return false;
        }
        stored.set(index, message);
        int loadedIndex = indexOf(loaded, message.getMsgId());
        if (loadedIndex >= 0) {
            loaded.set(loadedIndex, message);
        }
        return true;
    }

    /** Empties the messages in memory; the stored ones stay. */
    public synchronized void clear() {
        loaded.clear();
    }

    public synchronized void clearAllMessages() {
        loaded.clear();
        stored.clear();
    }

    synchronized EMMessage getStoredMessage(String msgId) {
        int index = indexOf(stored, msgId);
        return index < 0 ? null : stored.get(index);
    }

    private static int indexOf(List<EMMessage> messages, String msgId) {
        if (msgId == null) {
            return -1;
        }
        for (int i = 0; i < messages.size(); i++) {
            if (msgId.equals(messages.get(i).getMsgId())) {
                return i;
            }
        }
        return -1;
    }

    private static void remove(List<EMMessage> messages, String msgId) {
        int index = indexOf(messages, msgId);
        if (index >= 0) {
            messages.remove(index);
        }
    }

    private static void insertByTime(List<EMMessage> messages, EMMessage message) {
        int index = messages.size();
        while (index > 0 && messages.get(index - 1).getMsgTime() > message.getMsgTime()) {
            index--;
        }
        messages.add(index, message);
    }
}
