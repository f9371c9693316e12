// Stand-in for kotlin-reflect's FlexibleType.
package types;

public abstract non-sealed class FlexibleType extends UnwrappedType {
}
