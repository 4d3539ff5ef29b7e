package user.session.callback;

/** Told when the stored login has been cleared. */
public interface LogoutCallback {

    void onLogout();
}
