// Stand-in for kotlin-reflect's TypeWithEnhancement: a type that carries the type it was enhanced from (origin).
package types;

public interface TypeWithOrigin {
    KotlinType getOrigin();
}
