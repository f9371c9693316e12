// Stand-in for kotlin-reflect's SimpleType.
package types;

public abstract non-sealed class SimpleType extends UnwrappedType {
}
