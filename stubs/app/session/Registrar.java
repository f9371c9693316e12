// Stand-in for the SDK call that fills a registry for the app (app.session.CryptoViewHelper.buildRegistry); it registers nothing.
package app.session;

import android.content.Context;

import app.registry.Registry;

public final class Registrar {
    private Registrar() {
    }

    public static void prepareRegistry(Context context, Registry registry) {
    }
}
