// Stand-in for kotlin-reflect's KotlinBuiltIns.isBuiltIn: no descriptor in this build comes from the built-ins.
package builtins;

import descriptors.CallableMemberDescriptor;

public final class BuiltInChecks {
    private BuiltInChecks() {
    }

    public static boolean isBuiltIn(CallableMemberDescriptor descriptor) {
        return false;
    }
}
