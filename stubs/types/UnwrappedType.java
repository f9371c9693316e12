// Stand-in for kotlin-reflect's UnwrappedType: sealed, either a SimpleType or a FlexibleType.
package types;

public abstract sealed class UnwrappedType extends KotlinType permits SimpleType, FlexibleType {
}
