// Stand-in for kotlin-reflect's SimpleTypeWithEnhancement: a simple type together with its origin.
package types;

public class SimpleTypeWithOrigin extends SimpleType implements TypeWithOrigin {
    public final SimpleType delegate;
    public final KotlinType origin;

    public SimpleTypeWithOrigin(SimpleType delegate, KotlinType origin) {
        this.delegate = delegate;
        this.origin = origin;
    }

    @Override
    public KotlinType getOrigin() {
        return origin;
    }
}
