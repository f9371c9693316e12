// Stand-in for kotlin-reflect's global descriptor cache: values by key.
package app.cache;

import java.util.concurrent.ConcurrentHashMap;

public class DescriptorCache {
    public static final DescriptorCache global = new DescriptorCache();

    private final ConcurrentHashMap<Object, Object> values = new ConcurrentHashMap<>();

    public Object get(Object key) {
        return values.get(key);
    }

    public void put(Object key, Object value) {
        values.put(key, value);
    }
}
