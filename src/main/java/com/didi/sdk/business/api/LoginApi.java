package com.didi.sdk.business.api;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's login: logged out until {@link #login} is called (no login screen ships); a login
 * sets {@link UserManager}'s user id, a logout clears it, and both tell the listeners.
 */
public final class LoginApi {
    private static final LoginApi INSTANCE = new LoginApi();

    private final List<LoginStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile String uid = "";
    private volatile String ticket = "";

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(uid);
    }

    public String getUid() {
        return uid;
    }

    public String getTicket() {
        return ticket;
    }

    /** The driver's phone as {@link UserManager} knows it (empty: the login gives none). */
    public String getPhone() {
        return UserManager.getInstance().getPhone();
    }

    /** The driver's business id: null, as the login gives none. */
    public String getBusinessId() {
        return null;
    }

    public void login(String uid, String ticket) {
        this.uid = uid == null ? "" : uid;
        this.ticket = ticket == null ? "" : ticket;
        UserManager.getInstance().setUserId(this.uid);
        notifyListeners();
    }

    public void logout() {
        uid = "";
        ticket = "";
        UserManager.getInstance().setUserId("");
        notifyListeners();
    }

    public void addLoginStateListener(LoginStateListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeLoginStateListener(LoginStateListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        boolean isLogin = isLogin();
        for (LoginStateListener listener : listeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }

    public interface LoginStateListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
