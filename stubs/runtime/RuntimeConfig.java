// Stand-in for a library class whose constant is read only to load the class.
package runtime;

public final class RuntimeConfig {
    public static int initMarker;

    private RuntimeConfig() {
    }
}
