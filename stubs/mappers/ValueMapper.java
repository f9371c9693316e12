// Stand-in for the Kotlin function type (T) -> CharSequence that joinToString's transform has.
package mappers;

public interface ValueMapper {
    CharSequence invoke(Object value);
}
