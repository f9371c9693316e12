// Stand-in for ExoPlayer's BundleableUtil: only its class loader is used, to read Bundles.
package util;

public final class BundleClasses {
    private BundleClasses() {
    }
}
