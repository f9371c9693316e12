// Stand-in for ExoPlayer's ColorInfo, rebuilt from a Bundle through FACTORY (ColorInfo.CREATOR).
package video;

import android.os.Bundle;

import player.Restorable;

public final class ColorData implements Restorable {
    public static final Restorable.Factory FACTORY = new Restorable.Factory() {
        // Ignores the bundle; ColorInfo.CREATOR reads its fields from it.
        @Override
        public Restorable restoreState(Bundle bundle) {
            return new ColorData();
        }
    };
}
