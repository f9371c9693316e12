// Stand-in for kotlin-reflect's SimpleType.
package scopes;

public abstract non-sealed class SimpleScopeState extends ScopeState {
}
