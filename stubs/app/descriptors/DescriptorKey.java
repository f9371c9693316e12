// Stand-in for the kotlin-reflect cache key of a class.
package app.descriptors;

public class DescriptorKey {
}
