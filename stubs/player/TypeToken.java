// Stand-in for ExoPlayer's Format (not Gson's TypeToken): a track format rebuilt field by field from a Bundle. The thirty fields follow Format's field order (id .. cryptoType) under the names app.callback.UpdateUiTask uses.
package player;

import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.metadata.Metadata;

import video.ColorData;

public final class TypeToken implements Restorable {
    public static final TypeToken DEFAULT = new TypeToken(new Builder());

    public final String name;
    public final String url;
    public final String path;
    public final int width;
    public final int height;
    public final int x;
    public final int y;
    public final String title;
    public final Metadata owner;
    public final String tag;
    public final String kind;
    public final int count;
    public final List<byte[]> items;
    public final DrmInitData source;
    public final long time;
    public final int flags;
    public final int mode;
    public final float ratio;
    public final int ids;
    public final float scale;
    public final byte[] data;
    public final int level;
    public final ColorData listener;
    public final int sort;
    public final int order;
    public final int offset;
    public final int span;
    public final int pos;
    public final int alpha;
    public final int index;

    public TypeToken(Builder b) {
        name = b.name;
        url = b.url;
        path = b.path;
        width = b.width;
        height = b.height;
        x = b.x;
        y = b.y;
        title = b.title;
        owner = b.owner;
        tag = b.tag;
        kind = b.kind;
        count = b.count;
        items = b.items == null ? Collections.<byte[]>emptyList() : b.items;
        source = b.source;
        time = b.time;
        flags = b.flags;
        mode = b.mode;
        ratio = b.ratio;
        ids = b.ids;
        scale = b.scale;
        data = b.data;
        level = b.level;
        listener = b.listener;
        sort = b.sort;
        order = b.order;
        offset = b.offset;
        span = b.span;
        pos = b.pos;
        alpha = b.alpha;
        index = b.index;
    }

    /** Bundle key of field number i: the number in base 36. */
    public static String key(int i) {
        return Integer.toString(i, Character.MAX_RADIX);
    }

    /** Defaults are Format.Builder's (-1 for unset numbers, no limit for the offset, 1 for the pixel ratio). */
    public static final class Builder {
        public String name;
        public String url;
        public String path;
        public int width;
        public int height;
        public int x = -1;
        public int y = -1;
        public String title;
        public Metadata owner;
        public String tag;
        public String kind;
        public int count = -1;
        public List<byte[]> items;
        public DrmInitData source;
        public long time = Long.MAX_VALUE;
        public int flags = -1;
        public int mode = -1;
        public float ratio = -1f;
        public int ids;
        public float scale = 1f;
        public byte[] data;
        public int level = -1;
        public ColorData listener;
        public int sort = -1;
        public int order = -1;
        public int offset = -1;
        public int span;
        public int pos;
        public int alpha = -1;
        public int index;
    }
}
