// Stand-in for the IM SDK's (com.hyphenate) client, working in process with no IM server: login
// accepts any non-empty user name and password, remembers the user for auto login, receives what
// the chat server (ChatServer) kept for the user, and results come back on the main looper as the
// SDK's callbacks would.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    /** Error codes of the SDK that the app tests for. */
    static final int ERROR_INVALID_USER_NAME = 101;
    static final int ERROR_INVALID_PASSWORD = 102;
    static final int ERROR_USER_ALREADY_LOGIN = 200;
    static final int ERROR_USER_NOT_LOGIN = 201;

    private static final String PREFERENCES = "em_client_standin";
    private static final String KEY_LAST_USER = "last_user";

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    Context context;
    private EMOptions options = new EMOptions();
    private String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    /** Starts the client as a new process does: no listeners yet and nothing in memory. */
    public void init(Context context, EMOptions options) {
        // during Application.onCreate the application context may not be set yet
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
        connectionListeners.clear();
        chatManager.reset();
        String lastUser = preferences().getString(KEY_LAST_USER, null);
        currentUser = options.autoLogin ? lastUser : null;
    }

    public void setDebugMode(boolean debugMode) {
        // The stand-in writes no SDK log.
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public void login(final String userName, final String password, final EMCallBack callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(userName)) {
                    callback.onError(ERROR_INVALID_USER_NAME, "invalid user name");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    callback.onError(ERROR_INVALID_PASSWORD, "invalid password");
                    return;
                }
                if (currentUser != null) {
                    callback.onError(ERROR_USER_ALREADY_LOGIN, "the user is already logged in");
                    return;
                }
                currentUser = userName;
                preferences().edit().putString(KEY_LAST_USER, userName).apply();
                for (EMConnectionListener listener : connectionListeners) {
                    listener.onConnected();
                }
                chatManager.receiveKept();
                callback.onSuccess();
            }
        });
    }

    public void logout(boolean unbindToken, final EMCallBack callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                currentUser = null;
                preferences().edit().remove(KEY_LAST_USER).apply();
                callback.onSuccess();
            }
        });
    }

    /** The nick is for push notices, which this stand-in does not send; it only needs a user. */
    public boolean updateCurrentUserNick(String nick) {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    String currentUser() {
        return currentUser;
    }

    void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
