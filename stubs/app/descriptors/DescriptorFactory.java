// Stand-in for the kotlin-reflect factory that makes the holder for a key and keeps it in the global cache.
package app.descriptors;

import app.cache.DescriptorCache;

public final class DescriptorFactory {
    private DescriptorFactory() {
    }

    public static ClassDescriptorHolder obtainHolder(DescriptorKey key) {
        ClassDescriptorHolder holder = new ClassDescriptorHolder();
        DescriptorCache.global.put(key, holder);
        return holder;
    }
}
