package com.app.fragment;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.adapter.HlxSqAppAdapter;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.base.BaseFragment;
import com.app.lxkd6.databinding.FragmentMusicTwoBinding;
import com.app.main.MapListTypeToken;
import com.app.main.MapTypeToken;
import com.google.android.material.slider.Slider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import http.HttpGetRequest;
import json.DataException;
import json.JsonParser;
import util.ResponseCallback;

public class HlxSqAppFragment extends BaseFragment<FragmentMusicTwoBinding> {

    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> morelistmap = new ArrayList<>();
    private int pageOffset = 0;
    private Handler handler = new Handler(Looper.myLooper());
    private Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (mediaPlayer.isPlaying()) {
                        int currentPosition = mediaPlayer.getCurrentPosition();
                        if (trackingSeekBar) {
                            seekBar.setValue(currentPosition);
                        }
                    }
                    handler.postDelayed(this, 1000);
                }
            };

    private String keyword;
    private MediaPlayer mediaPlayer;
    private Slider seekBar;
    private boolean trackingSeekBar = true;



    public HlxSqAppFragment() {
    }

    public HlxSqAppFragment(String keyword) {
        this.keyword = keyword;
        Bundle bundle = new Bundle();
        bundle.putString("string", keyword);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        keyword = getArguments().getString("string");
    }

    private String formatTime(int duration) {
        Date date = new Date(duration);
        SimpleDateFormat timeFormat = new SimpleDateFormat(stringDecrypt("", 48));
        return timeFormat.format(date);
    }

    @Override
    public void lazyLoad() {
        binding.srl.autoRefresh();
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentMusicTwoBinding binding, FragmentActivity activityCtx) {
        binding.rv.setItemViewCacheSize(9999);
        mediaPlayer = new MediaPlayer();
        binding.srl.setOnRefreshListener(refreshLayout -> loadListData(binding, refreshLayout));
        binding.srl.setOnLoadMoreListener(refreshLayout -> loadMoreData(binding, refreshLayout));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mediaPlayer.release();
    }

    private void loadListData(FragmentMusicTwoBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout layout) {
        pageOffset = 0; // Reset offset for refresh
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 48) + keyword;
        request.build().enqueue(new ResponseCallback(1) {
            // Decodes the response key whose value is the item list
            private String decodeKey() {
                try {
                    char[] arrChars = "".toCharArray();
                    byte[] encrypted = new byte[5];
                    for (int i = 0; i < encrypted.length; i++) {
                        int high = "".indexOf(arrChars[(i * 2)]) << 4;
                        int low = "".indexOf(arrChars[(i * 2 + 1)]);
                        encrypted[i] = (byte) (high | low);
                    }
                    byte key = (byte) 33;
                    byte[] decrypted = new byte[encrypted.length];
                    decrypted[0] = (byte) (encrypted[0] ^ 0x6F);
                    for (int i = 1; i < encrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i - 1] ^ encrypted[i] ^ key);
                    }
                    return new String(decrypted, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public void onSuccess(int id, Object data) {
                String response = (String) data;  // Cast the input data (originally Object type)
                binding.getRoot().finishRefresh(true);  // Complete the refresh operation and pass true to indicate success

                try {
                    // First, create an instance of the JSON parser
                    JsonParser parser = new JsonParser();

                    // Use the parse method to convert the JSON string to a map
                    HashMap<String, Object> resultMap = parser.fromJson(response, new MapTypeToken().type);

                    // Then convert the JSON array under the decoded key to a list of maps
                    listmap = parser.fromJson(parser.toJson(resultMap.get(decodeKey())),
                            new MapListTypeToken().type);

                    // Start the delayed animation for the TransitionManager
                    TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());

                    // Create a HlxSqAppAdapter instance with the list
                    BaseAdapter adapter = new HlxSqAppAdapter(listmap);

                    // Set the item click listener for the adapter
                    adapter.setOnItemClickListener((view, position, item) -> {});

                    binding.rv.setAdapter(adapter);  // Set the adapter to RecyclerView

                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();  // Print the stack trace for debugging
                }
            }
            @Override
            public void onError(Exception e) {
                binding.getRoot().finishRefresh(false);
            }
        });
    }

    private void loadMoreData(FragmentMusicTwoBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout callback) {
        pageOffset += 20;  // Increase the offset by 20 to load more data
        
        // Create an HTTP request instance and set the URL with stringDecrypt("", 48) and the new offset.
        HttpGetRequest request = new HttpGetRequest();
        request.url = stringDecrypt("", 48) + pageOffset + stringDecrypt("", 48) + keyword;
        
        // Execute the request asynchronously and set a callback to handle the response.
        request.build().enqueue(new ResponseCallback(1) {


            // Decodes the response key whose value is the item list
            private String decodeKey() {
                try {
                    char[] arrChars = "".toCharArray();
                    byte[] encrypted = new byte[5];
                    for (int i = 0; i < encrypted.length; i++) {
                        int high = "".indexOf(arrChars[(i * 2)]) << 4;
                        int low = "".indexOf(arrChars[(i * 2 + 1)]);
                        encrypted[i] = (byte) (high | low);
                    }
                    byte key = (byte) 16;
                    byte[] decrypted = new byte[encrypted.length];
                    decrypted[0] = (byte) (encrypted[0] ^ 0x6B);
                    for (int i = 1; i < encrypted.length; i++) {
                        decrypted[i] = (byte) (decrypted[i - 1] ^ encrypted[i] ^ key);
                    }
                    return new String(decrypted, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }


            // The onSuccess method is called when the HTTP request is completed successfully.
            @Override
            public void onSuccess(int id, Object data) {
                String jsonData = (String) data;
                binding.getRoot().finishLoadMore(true);  // Notify the completion of the load more operation.
                try {
                    // Initialize a new JsonParser.
                    JsonParser parser = new JsonParser();
                    
                    // Convert the JSON data into a map using the parser and a specific type token.
                    HashMap<String, Object> resultMap = parser.fromJson(jsonData, new MapTypeToken().type);
                    
                    // Get the list of items from the decoded key in the resultMap.
                    morelistmap = parser.fromJson(parser.toJson(resultMap.get(decodeKey())),
                            new MapListTypeToken().type);
                    
                    // Add the items from the response to the existing list.
                    listmap.addAll(morelistmap);
                    
                    // Set the item view cache size for the RecyclerView.
                    binding.rv.setItemViewCacheSize(listmap.size());

                    // Notify the adapter that the new items were inserted after the existing ones.
                    Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - morelistmap.size(), morelistmap.size());
                } catch (DataException | NullPointerException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                pageOffset -= 20;
                // If the request fails, finish the load more operation with an error state.
                binding.getRoot().finishLoadMore(false);
            }
        });
    }

    public static void onRefresh(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout layout) { fragment.loadListData(binding, layout); }
    public static void onLoadMore(HlxSqAppFragment fragment, FragmentMusicTwoBinding binding, com.scwang.smart.refresh.layout.api.RefreshLayout layout) { fragment.loadMoreData(binding, layout); }

    public static String stringDecrypt(String encrypted, int offset) {
        try {
            char[] arrChars = encrypted.toCharArray();
            byte[] decrypted = new byte[((arrChars.length) / 2)];

            // Decode hex characters to bytes
            for (int i = 0; i < decrypted.length; i++) {
                int high = "".indexOf(arrChars[(i * 2)]) << 4;
                int low = "".indexOf(arrChars[(i * 2 + 1)]);
                decrypted[i] = (byte) (high | low);
            }

            // Create XOR key dynamically using offset
            int key = offset ^ 22;
            
            // Decrypt bytes in sequence using the given offset
            decrypted[0] = (byte) (decrypted[0] ^ 0x44);
            for (int i = 1; i < decrypted.length; i++) {
                decrypted[i] = (byte) (decrypted[i - 1] ^ decrypted[i] ^ key);
            }
            return new String(decrypted, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
