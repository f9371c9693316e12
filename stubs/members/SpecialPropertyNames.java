// Stand-in for kotlin-reflect's list of built-in properties with special JVM names (short names and fully qualified names); this build lists none.
package members;

import java.util.Collections;
import java.util.Set;

import app.names.FqName;
import app.names.Name;

public final class SpecialPropertyNames {
    public static final Set<Name> SHORT_NAMES = Collections.emptySet();
    public static final Set<FqName> QUALIFIED_NAMES = Collections.emptySet();

    private SpecialPropertyNames() {
    }
}
