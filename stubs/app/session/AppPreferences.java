// Stand-in for the SDK's preference store: values go to the app's default SharedPreferences under the key's name.
package app.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class AppPreferences {
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    public static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public void putLong(PrefKey key, long value) {
        preferences.edit().putLong(key.name(), value).apply();
    }
}
