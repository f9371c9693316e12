// Stand-in for kotlin-reflect's DescriptorUtils fqName lookup: the qualified name of a member (here its own name, as no containing package is known).
package naming;

import app.names.FqName;
import descriptors.CallableMemberDescriptor;

public final class QualifiedNames {
    private QualifiedNames() {
    }

    public static FqName qualifiedNameOf(CallableMemberDescriptor descriptor) {
        return FqName.ROOT.child(descriptor.getName());
    }
}
