// Stand-in for kotlin-reflect's ModuleDescriptor: the package view for a package name.
package app.descriptors;

import app.names.FqName;

public interface ModuleDescriptor {
    PackageViewDescriptor getPackage(FqName fqName);
}
