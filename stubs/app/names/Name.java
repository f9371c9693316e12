// Stand-in for kotlin-reflect's Name: a simple name; one in angle brackets is a special name.
package app.names;

public final class Name {
    private final String name;
    public final boolean special;

    private Name(String name, boolean special) {
        this.name = name;
        this.special = special;
    }

    public static Name fromString(String name) {
        return new Name(name, name.startsWith("<"));
    }

    public String asString() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Name && ((Name) o).name.equals(name) && ((Name) o).special == special;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + (special ? 1 : 0);
    }

    @Override
    public String toString() {
        return name;
    }
}
