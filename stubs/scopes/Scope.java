// Stand-in for kotlin-reflect's KotlinType.
package scopes;

public abstract class Scope {
}
