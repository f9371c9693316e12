/*
 * Groups several callbacks that keep no instance state: a row-click listener, a casting
 * transformer, a restore factory that rebuilds a RestoredFormat from a Bundle, an extractor
 * factory, and a ListenerSet event that reports a fixed player error. Each interface method works
 * only from its arguments and static values, so one instance can serve every caller. Two static
 * helpers map small integer codes to a flexibility name and to a completion flag.
 */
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
import extractor.ExtractorFactory;
import extractor.Extractor;
import com.google.android.exoplayer2.Player;
import player.PlayerErrorException;
import player.PlayerImpl;
import com.google.android.exoplayer2.ExoTimeoutException;
import player.Restorable;
import player.RestoredFormat;
import stream.DefaultExtractor;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.metadata.Metadata;

import video.ColorData;

public final class StatelessCallbacks implements BaseAdapter.ItemClickListener,
        ListenerSet.Event,
        Restorable.Factory,
        ExtractorFactory,
        Transformer {
    @Override
    public final void onItemClick(View view, int position, Object item) {
        // The item is only cast; a row click triggers no further action here.
        HashMap row = (HashMap) item;
    }

    @Override
    public final Object apply(Object obj) {
        // Returns the same object; anything that is not an ItemEntity throws ClassCastException,
        // and null passes through.
        return (ItemEntity) obj;
    }

    /**
     * Rebuilds a RestoredFormat field by field. An absent key falls back to the matching
     * RestoredFormat.DEFAULT field. The exceptions are drmInitData and projectionData, which stay
     * null, and colorInfo, which is only set when a nested bundle is present.
     */
    @Override
    public final Restorable restoreState(Bundle bundle) {
        // Each key below is an index written in base 36 by Util.intToStringMaxRadix, so index 9 is
        // "9", 10 is "a" and 29 is "t".
        RestoredFormat callbacks = RestoredFormat.DEFAULT;
        RestoredFormat.Builder restorer =
                new RestoredFormat.Builder();
        if (bundle != null) {
            // Set before any getParcelable call, so the Metadata and DrmInitData reads below
            // resolve their classes through this loader.
            bundle.setClassLoader(BundleableUtil.class
                    .getClassLoader());
            int level = Util.SDK_INT;

        }

        String name = bundle.getString(Util.intToStringMaxRadix(0));
        restorer.id = name == null ? callbacks.id : name;
        String url = bundle.getString(Util.intToStringMaxRadix(1));
        restorer.label = url == null ? callbacks.label : url;
        String path = bundle.getString(Util.intToStringMaxRadix(2));
        restorer.language = path == null ? callbacks.language : path;
        // Integer, long and float fields use the two-argument getters, which return the default
        // when the key is absent; string and parcelable fields need the explicit null checks
        // above.
        restorer.selectionFlags = bundle.getInt(Util.intToStringMaxRadix(3), callbacks.selectionFlags);
        restorer.roleFlags = bundle.getInt(Util.intToStringMaxRadix(4), callbacks.roleFlags);
        restorer.averageBitrate = bundle.getInt(Util.intToStringMaxRadix(5), callbacks.averageBitrate);
        restorer.peakBitrate = bundle.getInt(Util.intToStringMaxRadix(6), callbacks.peakBitrate);
        String title = bundle.getString(Util.intToStringMaxRadix(7));
        restorer.codecs = title == null ? callbacks.codecs : title;
        Metadata owner = (Metadata)
                bundle.getParcelable(Util.intToStringMaxRadix(8));
        restorer.metadata = owner == null ? callbacks.metadata : owner;
        String tag = bundle.getString(Util.intToStringMaxRadix(9));
        restorer.containerMimeType = tag == null ? callbacks.containerMimeType : tag;
        String kind = bundle.getString(Util.intToStringMaxRadix(10));
        restorer.sampleMimeType = kind == null ? callbacks.sampleMimeType : kind;
        restorer.maxInputSize = bundle.getInt(Util.intToStringMaxRadix(11), callbacks.maxInputSize);

        ArrayList items = new ArrayList();
        int index = 0;

        // Items are stored under the key prefix followed by "_" and a base-36 index.
        while (true) {
            // Key 12 in base 36 is "c", so items are read from "c_0" through "c_9", then "c_a" for
            // index 10, and so on.
            String prefix = Util.intToStringMaxRadix(12);
            StringBuilder itemKey = new StringBuilder();
            itemKey.append(prefix);
            itemKey.append("_");
            itemKey.append(Integer.toString(index, 36));
            byte[] item = bundle.getByteArray(itemKey.toString());
            // The first missing index ends the list, so stored entries 0, 1 and 3 yield only the
            // first two; no entries yield an empty list rather than the default's data.
            if (item == null)
                break;

            items.add(item);
            index = index + 1;

        }

        restorer.initializationData = items;

        DrmInitData source =
                (DrmInitData)
                        bundle.getParcelable(Util.intToStringMaxRadix(13));
        restorer.drmInitData = source;

        restorer.subsampleOffsetUs = bundle.getLong(Util.intToStringMaxRadix(14), callbacks.subsampleOffsetUs);
        restorer.width = bundle.getInt(Util.intToStringMaxRadix(15), callbacks.width);
        restorer.height = bundle.getInt(Util.intToStringMaxRadix(16), callbacks.height);
        restorer.frameRate = bundle.getFloat(Util.intToStringMaxRadix(17), callbacks.frameRate);
        restorer.rotationDegrees = bundle.getInt(Util.intToStringMaxRadix(18), callbacks.rotationDegrees);
        restorer.pixelWidthHeightRatio = bundle.getFloat(Util.intToStringMaxRadix(19), callbacks.pixelWidthHeightRatio);
        restorer.projectionData = bundle.getByteArray(Util.intToStringMaxRadix(20));
        restorer.stereoMode = bundle.getInt(Util.intToStringMaxRadix(21), callbacks.stereoMode);
        // Key 22 is "m". Its nested bundle is restored by ColorData.FACTORY and cast back to
        // ColorData; without it colorInfo is not assigned here.
        Bundle colorBundle = bundle.getBundle(Util.intToStringMaxRadix(22));
        if (colorBundle != null)
            restorer.colorInfo = 
                    (ColorData)
                            ColorData.FACTORY.restoreState(colorBundle);
        restorer.channelCount = bundle.getInt(Util.intToStringMaxRadix(23), callbacks.channelCount);
        restorer.sampleRate = bundle.getInt(Util.intToStringMaxRadix(24), callbacks.sampleRate);
        restorer.pcmEncoding = bundle.getInt(Util.intToStringMaxRadix(25), callbacks.pcmEncoding);
        restorer.encoderDelay = bundle.getInt(Util.intToStringMaxRadix(26), callbacks.encoderDelay);
        restorer.encoderPadding = bundle.getInt(Util.intToStringMaxRadix(27), callbacks.encoderPadding);

        restorer.accessibilityChannel =
                bundle.getInt(Util.intToStringMaxRadix(28), callbacks.accessibilityChannel);
        restorer.cryptoType =
                bundle.getInt(Util.intToStringMaxRadix(29), callbacks.cryptoType);
        return new RestoredFormat(restorer);
    }

    /**
     * Every call builds a new array holding a new DefaultExtractor.
     */
    public final Extractor[]
            createExtractors() {
        return new Extractor[]{
                new DefaultExtractor()};

    }


    /**
     * Always reports the same fixed error to the listener, whatever state exists. obj must be a
     * Player.Listener.
     */
    @Override
    public final void invoke(Object obj) {
        Player.Listener listener =
                (Player.Listener) obj;
        int code = PlayerImpl.initMarker;
        // A new exception is built on every call, so listeners never share one instance.
        listener.onPlayerError(new PlayerErrorException(2,
                new ExoTimeoutException(1),
                1003));
    }

    /**
     * The uri and map are ignored; every request gets the same extractor set.
     */
    @Override
    public final Extractor[]
            createExtractors(Uri uri, Map map) {
        // Delegates to the no-argument overload, so both entry points give identical but separate
        // arrays.
        return createExtractors();
    }

    /**
     * Maps 1, 2 and 3 to fixed names; every other value, including 0 and negatives, gives the
     * four-letter string "null", not a null reference.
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
     * Codes 1 to 3 give false, and 4 and 5 give true: 4 returns at the fourth check, and 5 passes
     * the i != 5 test to reach the final return. Any other value throws a NullPointerException
     * through throw null.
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
