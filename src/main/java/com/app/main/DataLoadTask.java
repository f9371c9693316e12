/*
 * Runnable that runs one of two jobs picked by kind. Kind 0 builds a three-entry map from an album
 * id and a two-element string array, then appends it to the AtlasActivity adapter. Any other kind
 * refreshes a GameFragment list using a binding and an executor.
 */
package com.app.main;

import com.app.lxkd6.databinding.FragmentMovieBinding;
import com.app.fragment.GameFragment;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;

public final class DataLoadTask implements Runnable {
    // kind 决定执行哪个分支
    public final int kind;
    public final Object target, payload, extra;
    public DataLoadTask(Object target,Object payload,Object extra,int kind){
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AtlasLoadCallback callback = (AtlasLoadCallback) target;
                String albumId = (String)payload;
                String[] parts = (String[])extra;
                try {
                    HashMap<String, Object> map = new HashMap<>();
                    // Both the keys and the URL prefix come from decodeHexXor, and a decoded
                    // substring is removed from the id before LinkFinder.firstLink is applied.
                    map.put(AtlasLoadCallback.decodeHexXor("5d465f"),com.bumptech.glide.manager.LinkFinder.firstLink(AtlasLoadCallback.decodeHexXor("405d4145") + albumId.replace(AtlasLoadCallback.decodeHexXor("74"), "")));
                    // parts must hold at least two elements; a shorter array throws inside the try
                    // and is only printed, so no row is added.
                    map.put(AtlasLoadCallback.decodeHexXor("5c4c4854"), parts[0]) ;
                    map.put(AtlasLoadCallback.decodeHexXor("5b5b525e"), parts[1]) ;
                    AtlasActivity.getAdapter(callback.outer.activity).addData(map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Here target, payload and extra must be a GameFragment, a FragmentMovieBinding
                // and an ExecutorService.
                GameFragment.refreshList((GameFragment) target,((FragmentMovieBinding) payload),((ExecutorService) extra));
                break;
        }
    }
}
