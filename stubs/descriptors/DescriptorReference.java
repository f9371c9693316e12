// Stand-in for a kotlin-reflect value that refers to a descriptor (target), which may be unresolved (null).
package descriptors;

public interface DescriptorReference {
    Object getTarget();
}
