/*
 * Screen where the user types or pastes text, picks one of the request configurations in
 * FirstActivity.shortvideo_api and sends a GET or POST request built from it, with an embedded
 * video player. The api field holds the selected entry's value used as the request URL, and
 * position holds that entry's index. Both start from entry 0 in initActivity and change only when
 * the options dialog is confirmed. A search reads the entry at position, parses its header and
 * parameter JSON into maps and passes them to getVideoUrl, which picks the callback class by the
 * entry's request type.
 */
package com.app.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityShortVideoBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

import xyz.doikki.videocontroller.component.PrepareView;
import http.HttpPostRequest;
import http.HttpGetRequest;
import json.JsonParser;
import util.AppUtils;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {
  /**
   * Assembled in initActivity with its control components and attached to the video view there.
   */
  private xyz.doikki.videocontroller.StandardVideoController controller;
  private String api;
  /**
   * Index of the selected entry in FirstActivity.shortvideo_api; it is also the row preselected
   * when the options dialog opens.
   */
  private int position = 0;

  // Decodes a hex string and undoes the chained XOR applied to its bytes.
  public static String stringDecrypt(String input, int a) {
    try {
      int mLen = input.length() / 2;
      char[] chars = input.toCharArray();
      byte[] bytes = new byte[mLen];
      for (int mI = 0; mI < mLen; mI++) {
        int pos = mI * 2;
        // Each character pair maps through the lookup string to a high and a low four-bit half of
        // one byte.
        bytes[mI] = (byte) ("".indexOf(chars[pos]) << 4 | "".indexOf(chars[pos + 1]));
      }
      // With the value 33 used throughout this class, the key is 0x21^0x42=0x63. The first byte is
      // XORed with 0x25 alone and each later byte with the key and the previous decoded byte, so
      // 0x41,0x42 give 0x64 and then 0x42^0x64^0x63=0x45.
      byte secretKey = (byte) (a ^ 0x42);
      byte r = (byte) (bytes[0] ^ 0x25);
      bytes[0] = r;
      for (int h = 1; h < mLen; h++) {
        r = (byte) (bytes[h] ^ r ^ secretKey);
        bytes[h] = r;
      }
      return new String(bytes, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Returned whenever decoding throws, for example on a bad index or charset name.
    return "";
  }

  @Override
  @SuppressLint("SourceLockedOrientationActivity")
  public void onBackPressed() {
    // Outside full screen the activity finishes with its transition. In full screen a back press
    // only forces portrait and leaves full screen, so the screen stays open.
    if (!binding.videoview.isFullScreen()) supportFinishAfterTransition();
    else {
      Activity activity = PlayerUtils.scanForActivity(context);
      if (activity != null && binding.videoview.isFullScreen()) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding.videoview.stopFullScreen();
      }
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Item id 0 opens the entry chooser and id 1 opens DownActivity; onOptionsItemSelected
    // dispatches on exactly these ids.
    menu.add(0, 0, 0, stringDecrypt("", 33)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    menu.add(0, 1, 0, stringDecrypt("", 33))
        .setIcon(R.drawable.menu)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    binding.videoview.release();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int itemId = item.getItemId();
    if (itemId == 0) {
      // Labels are built from every entry in list order, so row i of the dialog maps to entry i.
      String[] apis = new String[FirstActivity.shortvideo_api.size()];
      for (int i = 0; i < FirstActivity.shortvideo_api.size(); i++) {
        apis[i] = String.valueOf(FirstActivity.shortvideo_api.get(i).get(stringDecrypt("", 33)));
      }
      AlertDialog dialog =
          new MaterialAlertDialogBuilder(context)
              .setPositiveButton(
                  stringDecrypt("", 33),
                  (dialogInterface, which) -> {
                    // This local position shadows the field; the field is written explicitly
                    // through this.position below.
                    int position = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                    // Nothing changes when no row is checked, so api and position keep their
                    // previous values.
                    if (position != AdapterView.INVALID_POSITION) {
                      api =
                          String.valueOf(
                              FirstActivity.shortvideo_api
                                  .get(position)
                                  .get(stringDecrypt("", 33)));
                      this.position = position;
                      Toast.makeText(this, stringDecrypt("", 33), Toast.LENGTH_SHORT).show();
                    }
                  })
              .setNegativeButton(stringDecrypt("", 33), null)
              .setSingleChoiceItems(apis, position, null)
              .create();
      dialog.setTitle(stringDecrypt("", 33));
      dialog.show();
    }
    if (itemId == 1) {
      startActivity(new Intent(context, DownActivity.class));
    }
    // Both handled ids still fall through to the superclass handler.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();
    binding.videoview.pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    binding.videoview.resume();
  }

  private void getVideoUrl(
      String url,
      String api,
      HashMap<String, String> headers,
      HashMap<String, String> params,
      String key) {
    // Any current video is released before the new request. The loading dialog shown next is
    // dismissed by whichever callback receives the reply.
    binding.videoview.release();
    AppUtils.showLoading(context);
    // The two request types are tested separately. A GET appends the first link that
    // LinkFinder.firstLink finds in the raw key to the URL and reports to VideoResultCallback. A
    // POST keeps the URL unchanged, uses the same headers and params, and reports to
    // SearchResultCallback.
    if (api.equals(stringDecrypt("", 33))) {
      HttpGetRequest request = new HttpGetRequest();
      request.headers = headers;
      request.params = params;
      request.url = url + com.bumptech.glide.manager.LinkFinder.firstLink(key);
      request.build().enqueue(new VideoResultCallback(this));
    }
    if (api.equals(stringDecrypt("", 33))) {
      HttpPostRequest request = new HttpPostRequest();
      request.headers = headers;
      request.params = params;
      request.url = url;
      request.build().enqueue(new SearchResultCallback(this));
    }
  }

  @Override
  @SuppressLint("RestrictedApi")
  public void initActivity(Bundle savedInstanceState) {
    ImmersionBar bar = ImmersionBar.with(this);
    bar.transparentStatusBar();
    bar.titleBar(binding.toolbar);
    // A uiMode of 33 is normal UI type with night mode on (0x01|0x20); only then are light status
    // and navigation icons used.
    bar.statusBarDarkFont(getResources().getConfiguration().uiMode != 33);
    bar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33);
    bar.init();
    setSupportActionBar(binding.toolbar);
    binding.ctl.setTitle(stringDecrypt("", 33));
    binding.ctl.setSubtitle(
        stringDecrypt("", 33));
    binding.toolbar.setNavigationOnClickListener(
        view -> {
          onBackClick(ShortVideoActivity.this, view);
        });
    // The player uses the ExoPlayer factory, and the controller's components are added in this
    // order before the controller is attached.
    binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
    controller = new xyz.doikki.videocontroller.StandardVideoController(this);
    controller.addControlComponent(new xyz.doikki.videocontroller.component.CompleteView(this));
    controller.addControlComponent(new xyz.doikki.videocontroller.component.ErrorView(this));
    controller.addControlComponent(new PrepareView(this));
    controller.addControlComponent(new xyz.doikki.videocontroller.component.TitleView(this));
    controller.addControlComponent(new xyz.doikki.videocontroller.component.VodControlView(this));
    controller.addControlComponent(new xyz.doikki.videocontroller.component.GestureView(this));
    binding.videoview.setVideoController(controller);
    try {
      // Defaults to entry 0. If the list is empty, the exception is caught and api keeps its
      // previous value, null on first creation.
      api =
          String.valueOf(
              FirstActivity.shortvideo_api.get(0).get(stringDecrypt("", 33)));
    } catch (IndexOutOfBoundsException e) {
      e.printStackTrace();
    }
    binding.textInputEditText.addTextChangedListener(
        new TextWatcher() {

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit clears the empty-input error that handleSearchClick sets.
            binding.textInputLayout1.setErrorEnabled(false);
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
    binding.fab.setOnClickListener(
        view -> {
          onSearchClick(ShortVideoActivity.this, view);
        });
    binding.textInputLayout1.setEndIconOnClickListener(
        view -> {
          onPasteClick(ShortVideoActivity.this, view);
        });
  }

  private void handleSearchClick(View view) {
    // Blank input shows an error on the field instead of sending a request.
    if (TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
      binding.textInputLayout1.setErrorEnabled(true);
      binding.textInputLayout1.setError(stringDecrypt("", 33));
    } else {
      // Arguments in order: the api field as URL, the entry's request type, its header JSON as a
      // map, its parameter JSON as a map after one decoded string is replaced by the first link in
      // the input, and the raw input as key.
      getVideoUrl(
          api,
          String.valueOf(
              FirstActivity.shortvideo_api.get(position).get(stringDecrypt("", 33))),
          (HashMap<String, String>)
              JsonParser.getInstance()
                  .fromJson(
                      String.valueOf(
                          FirstActivity.shortvideo_api
                              .get(position)
                              .get(stringDecrypt("", 33))),
                      new StringMapTypeToken().type),
          (HashMap<String, String>)
              JsonParser.getInstance()
                  .fromJson(
                      String.valueOf(
                              FirstActivity.shortvideo_api
                                  .get(position)
                                  .get(stringDecrypt("", 33)))
                          .replace(
                              stringDecrypt("", 33),
                              com.bumptech.glide.manager.LinkFinder.firstLink(
                                  String.valueOf(binding.textInputEditText.getText()))),
                      new StringMapTypeToken().type),
          String.valueOf(binding.textInputEditText.getText()));
    }
  }

  private void handlePasteClick(View view) {
    // Replaces the whole field content with the clipboard text from AppUtils.
    binding.textInputEditText.setText(AppUtils.getClipboardText(context));
  }

  private void handleBackClick(View view) {
    // Routes the toolbar arrow through onBackPressed, so leaving full screen works the same as
    // with the system back button.
    onBackPressed();
  }

  /**
   * Handles the click event of the search text.
   *
   * @param activity The ShortVideoActivity instance that contains the click event.
   * @param view The View that was clicked.
   */
  public static void onSearchClick(ShortVideoActivity activity, View view) {
    activity.handleSearchClick(view);
  }

  /**
   * Handles the click event of the paste button.
   *
   * @param activity The ShortVideoActivity instance that contains the click event.
   * @param view The View that was clicked.
   */
  public static void onPasteClick(ShortVideoActivity activity, View view) {
    activity.handlePasteClick(view);
  }

  /**
   * Handles the click event of the back button.
   *
   * @param activity The ShortVideoActivity instance that contains the click event.
   * @param view The View that was clicked.
   */
  public static void onBackClick(ShortVideoActivity activity, View view) {
    activity.handleBackClick(view);
  }
}
