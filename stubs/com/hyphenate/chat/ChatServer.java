// Stand-in for the IM SDK's (com.hyphenate) chat server, which these machines don't have. Each sent
// message (of any type, commands such as a recall too) is kept for its receivers, as an unread
// received message: the other user of a single chat, or each other member of a group (the groups
// are the app's server's, which answers for their members, see setGroupMembers). The sender is
// never a receiver, and there is one client, so a receiver's client takes what is kept for it at
// that user's next login; taken messages are no longer kept. What is kept lives in this process, apart
// from the client's state, so a logout and an app start leave it, until it is taken or clear()
// ends the server (the tests do at the end of each test).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class ChatServer {

    /** The messages kept for each user (by chat name), oldest first. */
    private static final Map<String, List<EMMessage>> KEPT = new HashMap<>();
    private static volatile Function<String, List<String>> sGroupMembers;

    private ChatServer() {
    }

    /** How the app's server answers for the members (their chat names) of a group, by its chat group id. */
    public static void setGroupMembers(Function<String, List<String>> groupMembers) {
        sGroupMembers = groupMembers;
    }

    /** Keeps a received copy of the sent message for each of its receivers. */
    static void keep(EMMessage message) {
        Function<String, List<String>> groupMembers = sGroupMembers;
        List<String> receivers = message.getChatType() == EMMessage.ChatType.Chat
                ? Collections.singletonList(message.getTo())
                : groupMembers != null ? groupMembers.apply(message.getTo()) : Collections.<String>emptyList();
        synchronized (KEPT) {
            for (String receiver : receivers) {
                if (receiver != null && !receiver.equals(message.getFrom())) {
                    List<EMMessage> messages = KEPT.get(receiver);
                    if (messages == null) {
                        messages = new ArrayList<>();
                        KEPT.put(receiver, messages);
                    }
                    messages.add(message.receivedCopy());
                }
            }
        }
    }

    /** Hands over what is kept for the user, who no longer has it kept. */
    static List<EMMessage> take(String user) {
        synchronized (KEPT) {
            List<EMMessage> messages = KEPT.remove(user);
            return messages != null ? messages : new ArrayList<EMMessage>();
        }
    }

    /** Ends the server: forgets what it keeps and how to ask for a group's members. */
    public static void clear() {
        synchronized (KEPT) {
            KEPT.clear();
        }
        sGroupMembers = null;
    }
}
