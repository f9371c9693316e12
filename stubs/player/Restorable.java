// Stand-in for ExoPlayer's Bundleable: a value rebuilt from a Bundle by its Factory (Bundleable.Creator).
package player;

import android.os.Bundle;

public interface Restorable {
    interface Factory {
        Restorable restoreState(Bundle bundle);
    }
}
