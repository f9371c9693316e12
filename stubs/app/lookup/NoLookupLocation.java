// Stand-in for kotlin-reflect's NoLookupLocation: where a lookup comes from.
package app.lookup;

public enum NoLookupLocation {
    FROM_BUILTINS
}
