package reflect;

import java.lang.reflect.Type;

/** Base of the app's empty type-token classes; type is the T of the subclass. */
public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {
    /**
     * Only a subclass that fixes T yields a concrete type here.
     */
    public final Type type = getType();
}
