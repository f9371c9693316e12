// Stand-in for the SDK's feature switches: a switch reads as the default it is asked with.
package app.session;

public final class FeatureFlags {
    private static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(boolean defaultValue) {
        return defaultValue;
    }
}
