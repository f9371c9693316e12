// Stand-in for the SDK registry that app.session.CryptoViewHelper builds (only the number it is made with).
package app.registry;

public class Registry {
    public final int kind;

    public Registry(int kind) {
        this.kind = kind;
    }
}
