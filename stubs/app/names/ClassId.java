// Stand-in for kotlin-reflect's ClassId: a class's package and its name inside the package, read from "pkg/sub/Outer.Inner".
package app.names;

/**
 * Lacks equals and hashCode: ClassIds match only by identity, unlike kotlin-reflect's, which
 * compare names and local flag.
 */
public final class ClassId {
    public final FqName packageFqName;
    public final FqName relativeClassName;
    public final boolean local;

    public ClassId(FqName packageFqName, FqName relativeClassName, boolean local) {
        this.packageFqName = packageFqName;
        this.relativeClassName = relativeClassName;
        this.local = local;
    }

    public static ClassId fromString(String string, boolean isLocal) {
        int slash = string.lastIndexOf('/');
        String packageName = slash < 0 ? "" : string.substring(0, slash).replace('/', '.');
        String className = slash < 0 ? string : string.substring(slash + 1);
        return new ClassId(new FqName(packageName), new FqName(className), isLocal);
    }

    @Override
    public String toString() {
        String packagePart = packageFqName.asString().replace('.', '/');
        return packagePart.isEmpty() ? relativeClassName.asString() : packagePart + "/" + relativeClassName.asString();
    }
}
