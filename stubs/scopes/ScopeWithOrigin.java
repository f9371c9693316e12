// Stand-in for kotlin-reflect's TypeWithEnhancement: a type that carries the type it was enhanced from (origin).
package scopes;

public interface ScopeWithOrigin {
    Scope getOrigin();
}
