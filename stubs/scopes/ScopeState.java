// Stand-in for kotlin-reflect's UnwrappedType: sealed, either a SimpleScopeState (SimpleType) or a CompoundScopeState (FlexibleType).
package scopes;

public abstract sealed class ScopeState extends Scope permits SimpleScopeState, CompoundScopeState {
}
