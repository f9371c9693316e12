// Stand-in for kotlin-reflect's SimpleTypeWithEnhancement: a simple type together with its origin.
package scopes;

public class SimpleScopeStateWithOrigin extends SimpleScopeState implements ScopeWithOrigin {
    public final SimpleScopeState delegate;
    public final Scope origin;

    public SimpleScopeStateWithOrigin(SimpleScopeState delegate, Scope origin) {
        this.delegate = delegate;
        this.origin = origin;
    }

    @Override
    public Scope getOrigin() {
        return origin;
    }
}
