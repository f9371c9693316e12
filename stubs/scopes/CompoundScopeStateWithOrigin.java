// Stand-in for kotlin-reflect's FlexibleTypeWithEnhancement: a flexible type together with its origin.
package scopes;

public class CompoundScopeStateWithOrigin extends CompoundScopeState implements ScopeWithOrigin {
    public final CompoundScopeState delegate;
    public final Scope origin;

    public CompoundScopeStateWithOrigin(CompoundScopeState delegate, Scope origin) {
        this.delegate = delegate;
        this.origin = origin;
    }

    @Override
    public Scope getOrigin() {
        return origin;
    }
}
