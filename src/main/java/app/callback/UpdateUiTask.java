package app.callback;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.app.lxkd6.base.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import common.Transformer;
import com.google.android.exoplayer2.drm.DrmInitData;
import entity.ItemEntity;
import extractor.PlayerClickListener;
import extractor.StreamAdapter;
import com.google.android.exoplayer2.Player;
import player.PlayerErrorException;
import player.PlayerEventFactory;
import com.google.android.exoplayer2.ExoTimeoutException;
import player.Restorable;
import player.TypeToken;
import stream.DefaultStreamAdapter;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.metadata.Metadata;

import video.ColorData;

/**
 * Stateless object implementing several unrelated listener and factory interfaces. Each override
 * works alone and shares no fields.
 */
public final class UpdateUiTask implements BaseAdapter.ItemClickListener,
        ListenerSet.Event,
        Restorable.Factory,
        PlayerClickListener,
        Transformer {
    @Override
    public final void onItemClick(View view, int i, Object obj) {
        // The item is only cast; a row click triggers no further action here.
        HashMap hashMap = (HashMap) obj;
    }

    /**
     * Cast only. Input that is not an ItemEntity throws ClassCastException, and null passes
     * through unchanged.
     */
    @Override
    public final Object apply(Object obj) {
        return (ItemEntity) obj;
    }

    /**
     * Rebuilds a TypeToken field by field. An absent key falls back to the matching
     * TypeToken.DEFAULT field. The exceptions are source and data, which stay null, and listener,
     * which is only set when a nested bundle is present.
     */
    @Override
    public final Restorable restoreState(Bundle bundle) {
        TypeToken callbacks = TypeToken.DEFAULT;
        TypeToken.Builder restorer =
                new TypeToken.Builder();
        if (bundle != null) {
            // The class loader must be set before getParcelable, otherwise app-defined parcelables
            // in the bundle cannot be unmarshalled.
            bundle.setClassLoader(BundleableUtil.class
                    .getClassLoader());
            int level = Util.SDK_INT;

        }

        // getString without a default returns null for a missing key, hence the explicit fallback
        // on every string field.
        String name = bundle.getString(TypeToken.key(0));
        restorer.name = name == null ? callbacks.name : name;
        String url = bundle.getString(TypeToken.key(1));
        restorer.url = url == null ? callbacks.url : url;
        String path = bundle.getString(TypeToken.key(2));
        restorer.path = path == null ? callbacks.path : path;
        restorer.width = bundle.getInt(TypeToken.key(3), callbacks.width);
        restorer.height = bundle.getInt(TypeToken.key(4), callbacks.height);
        restorer.x = bundle.getInt(TypeToken.key(5), callbacks.x);
        restorer.y = bundle.getInt(TypeToken.key(6), callbacks.y);
        String title = bundle.getString(TypeToken.key(7));
        restorer.title = title == null ? callbacks.title : title;
        Metadata owner = (Metadata)
                bundle.getParcelable(TypeToken.key(8));
        restorer.owner = owner == null ? callbacks.owner : owner;
        String tag = bundle.getString(TypeToken.key(9));
        restorer.tag = tag == null ? callbacks.tag : tag;
        String kind = bundle.getString(TypeToken.key(10));
        restorer.kind = kind == null ? callbacks.kind : kind;
        restorer.count = bundle.getInt(TypeToken.key(11), callbacks.count);

        ArrayList items = new ArrayList();
        int index = 0;

        // Items are stored under the key prefix followed by "_" and a base-36 index.
        while (true) {
            String prefix = TypeToken.key(12);
            StringBuilder itemKey = new StringBuilder();
            itemKey.append(prefix);
            itemKey.append("_");
            // The suffix is base 36, so index 10 gives "_a", 35 gives "_z" and 36 gives "_10".
            itemKey.append(Integer.toString(index, 36));
            byte[] item = bundle.getByteArray(itemKey.toString());
            // Reading stops at the first missing index, so entries after a gap are never restored.
            // No entries yields an empty list, not null.
            if (item == null)
                break;

            items.add(item);
            index = index + 1;

        }

        restorer.items = items;

        DrmInitData source =
                (DrmInitData)
                        bundle.getParcelable(TypeToken.key(13));
        restorer.source = source;

        restorer.time = bundle.getLong(TypeToken.key(14), callbacks.time);
        restorer.flags = bundle.getInt(TypeToken.key(15), callbacks.flags);
        restorer.mode = bundle.getInt(TypeToken.key(16), callbacks.mode);
        restorer.ratio = bundle.getFloat(TypeToken.key(17), callbacks.ratio);
        restorer.ids = bundle.getInt(TypeToken.key(18), callbacks.ids);
        restorer.scale = bundle.getFloat(TypeToken.key(19), callbacks.scale);
        restorer.data = bundle.getByteArray(TypeToken.key(20));
        restorer.level = bundle.getInt(TypeToken.key(21), callbacks.level);
        // A nested bundle is restored through ColorData's own factory.
        Bundle colorBundle = bundle.getBundle(TypeToken.key(22));
        if (colorBundle != null)
            restorer.listener = 
                    (ColorData)
                            ColorData.FACTORY.restoreState(colorBundle);
        restorer.sort = bundle.getInt(TypeToken.key(23), callbacks.sort);
        restorer.order = bundle.getInt(TypeToken.key(24), callbacks.order);
        restorer.offset = bundle.getInt(TypeToken.key(25), callbacks.offset);
        restorer.span = bundle.getInt(TypeToken.key(26), callbacks.span);
        restorer.pos = bundle.getInt(TypeToken.key(27), callbacks.pos);

        restorer.alpha =
                bundle.getInt(TypeToken.key(28), callbacks.alpha);
        restorer.index =
                bundle.getInt(TypeToken.key(29), callbacks.index);
        return new TypeToken(restorer);
    }

    /**
     * Every call builds a new array holding a new DefaultStreamAdapter.
     */
    public final StreamAdapter[]
            createAdapters() {
        return new StreamAdapter[]{
                new DefaultStreamAdapter()};

    }


    /**
     * Always reports the same fixed error to the listener, whatever state exists. obj must be a
     * Player.Listener.
     */
    @Override
    public final void invoke(Object obj) {
        Player.Listener listener =
                (Player.Listener) obj;
        int code = PlayerEventFactory.CODE;
        listener.onPlayerError(new PlayerErrorException(2,
                new ExoTimeoutException(1),
                1003));
    }

    /**
     * The uri and map are ignored; every request gets the same adapter set.
     */
    @Override
    public final StreamAdapter[]
            getAdapters(Uri uri, Map map) {
        return createAdapters();
    }

    /**
     * Only 1 to 3 have names. Any other value returns the literal text "null", not a null
     * reference.
     */
    public static String getFlexibilityName(int i) {
        if (i == 1)
            return "INFLEXIBLE";
        if (i == 2)
            return "FLEXIBLE_UPPER_BOUND";
        if (i == 3)
            return "FLEXIBLE_LOWER_BOUND";
        return "null";

    }

    /**
     * Only 4 and 5 return true, and 1 to 3 return false. Any other value hits `throw null`, which
     * throws NullPointerException.
     */
    public static boolean isComplete(int i) {
        if (i == 1)
            return false;
        if (i == 2)
            return false;
        if (i == 3)
            return false;
        if (i == 4)
            return true;
        if (i != 5)
            throw null;
        return true;
    }

}
