// Stand-in for kotlin-reflect's CallableMemberDescriptor: name, value parameters and the members it overrides.
package descriptors;

import java.util.Collection;
import java.util.List;

import app.names.Name;

public interface CallableMemberDescriptor {
    Name getName();

    List<Object> getValueParameters();

    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();
}
