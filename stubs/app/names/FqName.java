// Stand-in for kotlin-reflect's FqName: a dotted name, with its parent and last segment.
package app.names;

public final class FqName {
    public static final FqName ROOT = new FqName("");

    private final String name;

    public FqName(String name) {
        this.name = name;
    }

    public boolean isRoot() {
        return name.isEmpty();
    }

    public FqName parent() {
        if (isRoot()) {
            throw new IllegalStateException("root");
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? ROOT : new FqName(name.substring(0, dot));
    }

    public Name shortName() {
        if (isRoot()) {
            throw new IllegalStateException("root");
        }
        return Name.fromString(name.substring(name.lastIndexOf('.') + 1));
    }

    public FqName child(Name child) {
        return new FqName(isRoot() ? child.asString() : name + "." + child.asString());
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FqName && ((FqName) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    /**
     * The root prints as an empty string here, while kotlin-reflect's FqName prints it as <root>.
     */
    @Override
    public String toString() {
        return name;
    }
}
