// Stand-in for the SDK's three AES keys; their texts are hidden in this build, so they are blank.
package app.crypto;

public final class CipherKeys {
    public static final String[] keys = {"", "", ""};

    private CipherKeys() {
    }
}
