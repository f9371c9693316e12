// Stand-in for kotlin-reflect's metadata NameResolver: strings and class names by index.
package app.metadata;

public interface NameResolver {
    String getString(int index);

    String getQualifiedClassName(int index);

    boolean isLocalClassName(int index);
}
