// Stand-in for the library interface app.session.CryptoViewHelper implements: the targets of an input, and a reset.
package app.loader;

public interface ViewBinder {
    Iterable<Object> getTargets(Object input);

    void resetBinder();
}
