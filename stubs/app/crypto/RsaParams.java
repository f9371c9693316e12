// Stand-in for the SDK's RSA numbers (base, exponent, modulus); their texts are hidden in this build, so they are blank.
package app.crypto;

public final class RsaParams {
    public static final String base = "";
    public static final String exponent = "";
    public static final String modulus = "";

    private RsaParams() {
    }
}
