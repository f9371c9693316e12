// Stand-in for the SDK's preference keys: the times the system and user app lists were last refreshed.
package app.session;

public enum PrefKey {
    APP_SYS_LIST,
    APP_USER_LIST
}
