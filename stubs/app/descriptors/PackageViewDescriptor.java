// Stand-in for kotlin-reflect's PackageViewDescriptor: the member scope of a package.
package app.descriptors;

public interface PackageViewDescriptor {
    MemberScope getMemberScope();
}
