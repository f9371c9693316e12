// Stand-in for a library class whose constant com.app.main.UiTaskRunnable reads only to load the class.
package common;

public final class Status {
    public static int initMarker;

    private Status() {
    }
}
