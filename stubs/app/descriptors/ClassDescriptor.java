// Stand-in for kotlin-reflect's ClassDescriptor: the scope of its inner classes.
package app.descriptors;

public interface ClassDescriptor {
    MemberScope getUnsubstitutedInnerClassesScope();
}
