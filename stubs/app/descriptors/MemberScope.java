// Stand-in for kotlin-reflect's MemberScope: the classifier of a name in a scope, or null.
package app.descriptors;

import app.lookup.NoLookupLocation;
import app.names.Name;

public interface MemberScope {
    Object getContributedClassifier(Name name, NoLookupLocation location);
}
