// Stand-in for kotlin-reflect's FlexibleTypeWithEnhancement: a flexible type together with its origin.
package types;

public class FlexibleTypeWithOrigin extends FlexibleType implements TypeWithOrigin {
    public final FlexibleType delegate;
    public final KotlinType origin;

    public FlexibleTypeWithOrigin(FlexibleType delegate, KotlinType origin) {
        this.delegate = delegate;
        this.origin = origin;
    }

    @Override
    public KotlinType getOrigin() {
        return origin;
    }
}
