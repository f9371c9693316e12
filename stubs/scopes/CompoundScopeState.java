// Stand-in for kotlin-reflect's FlexibleType.
package scopes;

public abstract non-sealed class CompoundScopeState extends ScopeState {
}
