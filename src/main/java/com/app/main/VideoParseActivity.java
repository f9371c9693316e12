/*
 * Hosts a screen where the user types or pastes a link, sends it to the selected parse API through
 * the shared VideoParser, and plays the returned address in an embedded video view. initActivity
 * wires the toolbar, a player controller with speed and scale buttons, the input field and a list
 * of movie rows, while the options menu changes which movies_api entry is put in front of the
 * link. The fields api, position, speed and proportion are read and written directly by the inner
 * popup and callback classes. Parsing runs from onParseClick to getVideoUrl to
 * ParseResultCallback, which either starts playback or reports failure.
 */
package com.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.adapter.VideoParseAdapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.base.BaseAdapter;
import com.app.lxkd6.databinding.ActivityVideoParsseBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.core.PopupInfo;

import java.util.ArrayList;
import java.util.HashMap;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.VodControlView;
import parse.VideoParser;
import parse.VideoInfo;
import com.lxj.xpopup.enums.PopupPosition;
import task.ParseTimer;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;
import util.AppUtils;

public class VideoParseActivity extends BaseActivity<ActivityVideoParsseBinding> {

	
	/**
	 * The controller is built once in initActivity and attached to the video view, so its
	 * components live as long as the view.
	 */
	private StandardVideoController controller;private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
/**
 * Prefix joined in front of the entered link in getVideoUrl; it starts at the first movies_api
 * entry and changes through the options dialog.
 */
private String api;
/**
 * Index of the chosen movies_api entry, used to preselect the single-choice dialog; 0 matches the
 * default set in initActivity.
 */
private int position = 0;
/**
 * Last chosen playback rate label, compared in SpeedPopupView.onCreate to highlight an option each
 * time the popup is rebuilt.
 */
private String speed = stringDecrypt("",53);
/**
 * Last chosen scale label, used by ScalePopupView the same way speed is used by the speed popup.
 */
private String proportion = stringDecrypt("",53);

	// Decodes an obfuscated string constant
	public static String stringDecrypt(String encoded, int seed) {
		try {
			// Each pair of input characters forms one byte, with the first character's index in
			// the lookup string giving the high four bits, so a trailing odd character is dropped.
			int length = encoded.length() / 2;
			char[] chars = encoded.toCharArray();
			byte[] bytes = new byte[length];
			for (int index = 0; index < length; index++) {
				int offset = index * 2;
				int high = "".indexOf(chars[offset]) << 4;
				bytes[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
			}
			// With seed 53 the key is 0x35 ^ 0x4F = 0x7A; only the first byte uses the fixed mask
			// 2 instead.
			byte key = (byte) (seed ^ 0x4f);
			byte value = (byte) (bytes[0] ^ 2);
			bytes[0] = value;
			// Each later byte is XORed with the previous decoded byte and the key, so the bytes
			// must be undone in order from the first.
			for (int index = 1; index < length; index++) {
				value = (byte) (value ^ bytes[index] ^ key);
				bytes[index] = value;
			}
			return new String(bytes, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
	@Override
	public void initActivity(Bundle savedInstanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.transparentStatusBar();
		immersionBar.titleBar(binding.toolbar);
		// The whole uiMode is compared with exactly night plus normal type, so only that
		// combination gets light status bar text; any other value keeps dark text.
		immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		immersionBar.init();
		setSupportActionBar(binding.toolbar);
		binding.ctl.setTitle(stringDecrypt("",53));
		binding.ctl.setSubtitle(stringDecrypt("",53));
		binding.toolbar.setNavigationOnClickListener(view -> onBackClick(view));
		// The Exo factory has to be set before the controller and any URL, since the view builds
		// its player from it when playback starts.
		binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
		controller = new StandardVideoController(this);
		controller.addControlComponent(new CompleteView(this));
		controller.addControlComponent(new ErrorView(this));
		controller.addControlComponent(new PrepareView(this));
		controller.addControlComponent(new TitleView(this));
		controller.addControlComponent(new GestureView(this));
		VodControlView vodControlView = new VodControlView(this);
		// The speed and scale buttons inside the stock control bar are taken over to open this
		// screen's drawer popups.
		vodControlView.findViewById(R.id.speed).setOnClickListener(view -> openSpeedPopup(view));
		vodControlView.findViewById(R.id.scale).setOnClickListener(view -> openScalePopup(view));
		controller.addControlComponent(vodControlView);
		binding.videoview.setVideoController(controller);
		// Needs movies_api to hold at least one entry; an empty list throws here before the screen
		// finishes setting up.
		api = String.valueOf(FirstActivity.movies_api.get(0).get(stringDecrypt("",53)));
		binding.textInputEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Typing clears the error that onParseClick shows for empty input.
				binding.textInputLayout1.setErrorEnabled(false);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		binding.fab.setOnClickListener(view -> onParseClick(view));
		binding.textInputLayout1.setEndIconOnClickListener(view -> onPasteClick(view));
		// The transition animates the list's first layout change, and the lambda's position
		// parameter hides the field of the same name.
		TransitionManager.beginDelayedTransition(binding.moviesRv, new AutoTransition());BaseAdapter adapter = new VideoParseAdapter(FirstActivity.movies);
		adapter.setOnItemClickListener((view, position, item) -> onMovieItemClick(view, (HashMap) item, position));
		binding.moviesRv.setAdapter(adapter);
	}

	@Override
	public void onBackPressed() {
		// Back leaves the screen only when the player is not full screen; otherwise it just exits
		// full screen.
		if (!binding.videoview.isFullScreen()) {
			super.onBackPressed();
			this.supportFinishAfterTransition();
		}
		else {
			Activity activity = PlayerUtils.scanForActivity(context);
			if ((activity != null) && binding.videoview.isFullScreen()) {
				// The orientation request is reset before leaving full screen so the activity is
				// not held in the player's landscape mode.
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
				binding.videoview.stopFullScreen();
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the one onOptionsItemSelected checks to open the API chooser.
		menu.add(0, 0, 0, stringDecrypt("",53)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The player is released here so it does not outlive the activity.
		binding.videoview.release();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 0) {
			// Labels are built in movies_api order, so the checked index in the dialog maps
			// straight back to the same entry.
			String[] list = new String[FirstActivity.movies_api.size()];
			for (int i = 0; i < FirstActivity.movies_api.size(); i++) {
				list[i] = String.valueOf(FirstActivity.movies_api.get(i).get(stringDecrypt("",53)));
			}
			// Create a single-choice AlertDialog for picking the parse API
AlertDialog dialog = new MaterialAlertDialogBuilder(context)
										.setPositiveButton(stringDecrypt("",53),(dialogInterface,which)->{
						// When the positive button is clicked, get the selected position from the ListView.
						int selectedPos = ((AlertDialog)dialogInterface).getListView().getCheckedItemPosition();
						// Pressing confirm with nothing checked leaves api and position as they
						// were.
						if (selectedPos != AdapterView.INVALID_POSITION) {
							// If a valid item is selected, use its value as the current API.
							api =String.valueOf(FirstActivity.movies_api.get(selectedPos).get(stringDecrypt("",53)));
							position =selectedPos;
							Toast.makeText(context, stringDecrypt("",53), Toast.LENGTH_SHORT).show();
						}
					})
					.setNegativeButton(stringDecrypt("",53), 
									null)
					.setSingleChoiceItems(list,position,null)
					.create();
			
			// Set the AlertDialog title.
			dialog.setTitle(stringDecrypt("",53));
			// Display the dialog.
			dialog.show();
		}
		// Every item still goes to the base handler after the dialog is shown.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Playback pauses and resumes with the activity so it does not keep running in the
		// background.
		binding.videoview.pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		binding.videoview.resume();
	}

	private void onPasteClick(View view) {
		
			// The clipboard text replaces the field's content instead of being inserted at the
			// cursor.
			binding.textInputEditText.setText(AppUtils.getClipboardText(context));
		
	}

	private void openSpeedPopup(View view) {
		PopupInfo popupInfo = new PopupInfo();
		popupInfo.popupPosition = PopupPosition.Right;
popupInfo.hasStatusBarShadow = true;
// Because the popup is destroyed on dismiss, each tap builds a new view whose onCreate reads speed
// again.
popupInfo.isDestroyOnDismiss = true;
BasePopupView popupView = new SpeedPopupView(context);
		popupView.popupInfo = popupInfo;
		popupView.show();
	}

	/**
	 * A right-side drawer listing five rates; it changes the enclosing activity's player and speed
	 * field directly.
	 */
	public class SpeedPopupView extends DrawerPopupView {
		public SpeedPopupView(@NonNull Context context) {
			super(context);
		}

		// Decodes an obfuscated string constant
		public static String stringDecrypt(String encoded, int seed) {
			try {
				int length = encoded.length() / 2;
				char[] chars = encoded.toCharArray();
				byte[] bytes = new byte[length];
				for (int index = 0; index < length; index++) {
					int offset = index * 2;
					int high = "".indexOf(chars[offset]) << 4;
					bytes[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
				}
				// With seed 105 the key is 0x69 ^ 0x5B = 0x32, and the first byte uses the mask
				// 0x11.
				byte key = (byte) (seed ^ 0x5b);
				byte value = (byte) (bytes[0] ^ 0x11);
				bytes[0] = value;
				for (int index = 1; index < length; index++) {
					value = (byte) (value ^ bytes[index] ^ key);
					bytes[index] = value;
				}
				return new String(bytes, "");
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}

		@Override
		public int getImplLayoutId() {
			return R.layout.video_speed_popup;
		}

		
		@Override
		public void onCreate(){
			super.onCreate();
			TextView option0 = (TextView) findViewById(R.id.position0);
TextView option1 = (TextView) findViewById(R.id.position1);
TextView option2 = (TextView) findViewById(R.id.position2);
TextView option3 = (TextView) findViewById(R.id.position3);
TextView option4 = (TextView) findViewById(R.id.position4);
// Each test compares the saved speed with one option's label to color that option when the popup
// opens.
if (speed.equals(stringDecrypt("",105))) {
	option0.setTextColor(Color.parseColor(stringDecrypt("",105)));
}
if (speed.equals(stringDecrypt("",105))) {
	option1.setTextColor(Color.parseColor(stringDecrypt("",105)));
}
if (speed.equals(stringDecrypt("",105))) {
	option2.setTextColor(Color.parseColor(stringDecrypt("",105)));
}
if (speed.equals(stringDecrypt("",105))) {
	option3.setTextColor(Color.parseColor(stringDecrypt("",105)));
}
if (speed.equals(stringDecrypt("",105))) {
	option4.setTextColor(Color.parseColor(stringDecrypt("",105)));
}
// Each card puts its own option in the first parameter slot and the other four after it, and
// passes its rate: cards one to five give 0.75, 1, 1.25, 1.5 and 2.
findViewById(R.id.cardview1).setOnClickListener(view -> speedFunction(option0, option1, option2, option3, option4,  view, 0.75f));
findViewById(R.id.cardview2).setOnClickListener(view -> speedFunction(option1, option0, option2, option3, option4,  view, 1f));
findViewById(R.id.cardview3).setOnClickListener(view -> speedFunction(option2, option1, option0, option3, option4,  view, 1.25f));
findViewById(R.id.cardview4).setOnClickListener(view -> speedFunction(option3, option1, option2, option0, option4,  view, 1.5f));
findViewById(R.id.cardview5).setOnClickListener(view -> speedFunction(option4, option1, option2, option3, option0,  view, 2f));
		}
		/**
		 * Static forwarders that run speedFunction on a given popup with a fixed rate.
		 */
		public static void onSpeed075Click(SpeedPopupView popup, TextView option0, TextView option1, TextView option2, TextView option3, TextView option4, View view) { popup.speedFunction(option0, option1, option2, option3, option4, view, 0.75f); }
		public static void onSpeed125Click(SpeedPopupView popup, TextView option0, TextView option1, TextView option2, TextView option3, TextView option4, View view) { popup.speedFunction(option0, option1, option2, option3, option4, view, 1.25f); }
		private void speedFunction(TextView option0, TextView option1, TextView option2, TextView option3, TextView option4, View view, float value){
			// Sets the player rate, saves the new label in the activity's speed field, then
			// recolors all five options.
			binding.videoview.setSpeed(value);speed =stringDecrypt("",105);option0.setTextColor(Color.parseColor(stringDecrypt("",105)));option1.setTextColor(Color.parseColor(stringDecrypt("",105)));option2.setTextColor(Color.parseColor(stringDecrypt("",105)));option3.setTextColor(Color.parseColor(stringDecrypt("",105)));option4.setTextColor(Color.parseColor(stringDecrypt("",105)));
		}
	}

	private void openScalePopup(View view) {
		PopupInfo popupInfo = new PopupInfo();
		popupInfo.popupPosition = PopupPosition.Right;
popupInfo.hasStatusBarShadow = true;
popupInfo.isDestroyOnDismiss = true;
BasePopupView popupView = new ScalePopupView(context);
		popupView.popupInfo = popupInfo;
		popupView.show();
	}

	/**
	 * A right-side drawer with five scale choices that sets the player's screen scale type and the
	 * activity's proportion field.
	 */
	public class ScalePopupView extends DrawerPopupView {
		public ScalePopupView(@NonNull Context context) {
			super(context);
		}

		// Decodes an obfuscated string constant
		public static String stringDecrypt(String encoded, int seed) {
			try {
				int length = encoded.length() / 2;
				char[] chars = encoded.toCharArray();
				byte[] bytes = new byte[length];
				for (int index = 0; index < length; index++) {
					int offset = index * 2;
					int high = "".indexOf(chars[offset]) << 4;
					bytes[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
				}
				// With seed 55 the key is 0x37 ^ 0x5E = 0x69, and the first byte uses the mask
				// 0x0B.
				byte key = (byte) (seed ^ 0x5e);
				byte value = (byte) (bytes[0] ^ 0xb);
				bytes[0] = value;
				for (int index = 1; index < length; index++) {
					value = (byte) (value ^ bytes[index] ^ key);
					bytes[index] = value;
				}
				return new String(bytes, "");
			} catch (Exception e) {
				e.printStackTrace();
				return "";
			}
		}

		@Override
		public int getImplLayoutId() {
			return R.layout.video_scale_popup;
		}

		
		@Override
		public void onCreate(){
			super.onCreate();
			TextView option0 = (TextView) findViewById(R.id.position0);
TextView option1 = (TextView) findViewById(R.id.position1);
TextView option2 = (TextView) findViewById(R.id.position2);
TextView option3 = (TextView) findViewById(R.id.position3);
TextView option4 = (TextView) findViewById(R.id.position4);
if (proportion.equals(stringDecrypt("",55))) {
	option0.setTextColor(Color.parseColor(stringDecrypt("",55)));
}
if (proportion.equals(stringDecrypt("",55))) {
	option1.setTextColor(Color.parseColor(stringDecrypt("",55)));
}
if (proportion.equals(stringDecrypt("",55))) {
	option2.setTextColor(Color.parseColor(stringDecrypt("",55)));
}
if (proportion.equals(stringDecrypt("",55))) {
	option3.setTextColor(Color.parseColor(stringDecrypt("",55)));
}
if (proportion.equals(stringDecrypt("",55))) {
	option4.setTextColor(Color.parseColor(stringDecrypt("",55)));
}
// The cards pass 0, 1, 4, 3 and 5 in card order, so the third card sends 4 and the fourth sends 3.
findViewById(R.id.cardview1).setOnClickListener(view -> proportionFunction(option0, option1, option2, option3, option4,  view, 0));
findViewById(R.id.cardview2).setOnClickListener(view -> proportionFunction(option1, option0, option2, option3, option4,  view, 1));
findViewById(R.id.cardview3).setOnClickListener(view -> proportionFunction(option2, option1, option0, option3, option4,  view, 4));
findViewById(R.id.cardview4).setOnClickListener(view -> proportionFunction(option3, option1, option2, option0, option4,  view, 3));
findViewById(R.id.cardview5).setOnClickListener(view -> proportionFunction(option4, option1, option2, option3, option0,  view, 5));
		}
		private void proportionFunction(TextView option0, TextView option1, TextView option2, TextView option3, TextView option4, View view, double value){
			// The value arrives as a double and is cast to int for setScreenScaleType, so 4
			// becomes 4 and any fraction would be cut off.
			binding.videoview.setScreenScaleType((int)value);proportion =stringDecrypt("",55);option0.setTextColor(Color.parseColor(stringDecrypt("",55)));option1.setTextColor(Color.parseColor(stringDecrypt("",55)));option2.setTextColor(Color.parseColor(stringDecrypt("",55)));option3.setTextColor(Color.parseColor(stringDecrypt("",55)));option4.setTextColor(Color.parseColor(stringDecrypt("",55)));
		}
	}

	private void onBackClick(View view) {
		onBackPressed();
	}

	private void onParseClick(View view) {
		// Only non-empty text is parsed; empty text shows the error message on the layout instead.
		if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
			getVideoUrl(api, String.valueOf(binding.textInputEditText.getText()));
		}
		else {
			binding.textInputLayout1.setErrorEnabled(true);
			binding.textInputLayout1.setError(stringDecrypt("",53));
		}
	}

	private void onMovieItemClick(View view, HashMap<String, Object> item, int position) {
		// Opens the browser screen with a single string extra taken from the tapped row's map.
		startActivity(new Intent(context, VideoParseBrowserActivity.class).putExtra(stringDecrypt("",53), String.valueOf(item.get(stringDecrypt("",53)))));
	}

	/**
	 * Static forwarders that call the private handlers on a given activity.
	 */
	public static void onBackClick(VideoParseActivity activity, View view) { activity.onBackClick(view); }
	public static void onParseClick(VideoParseActivity activity, View view) { activity.onParseClick(view); }
	public static void onPasteClick(VideoParseActivity activity, View view) { activity.onPasteClick(view); }
	public static void openSpeedPopup(VideoParseActivity activity, View view) { activity.openSpeedPopup(view); }
	public static void openScalePopup(VideoParseActivity activity, View view) { activity.openScalePopup(view); }
	public static void onMovieItemClick(VideoParseActivity activity, View view, HashMap<String, Object> item, int position) { activity.onMovieItemClick(view, item, position); }

	// Configures the shared parser instance and starts parsing the entered link
	private void getVideoUrl(String api, String url) {
		// Releasing the player first stops any earlier stream while the new parse runs, and the
		// cast needs the context to be an Activity.
		AppUtils.showLoading(context);binding.videoview.release();Toast.makeText(context, stringDecrypt("",53), Toast.LENGTH_SHORT).show();Activity activity = (Activity) context;
		// One VideoParser is created lazily and reused across calls, so every setting below is
		// written again on each parse.
		if (VideoParser.instance == null) {
			VideoParser.instance = new VideoParser(activity);
		}
		VideoParser parser = VideoParser.instance;
		// Both timeout fields are set to 50000 and 15000 before show starts the work.
		parser.timeout = 50000L;
		parser.loadTimeout = 15000L;
		// The user agent is a static field, so it applies to the shared parser as a whole.
		VideoParser.userAgent = WebSettings.getDefaultUserAgent(context);

		// A new callback and timer each call make results go to this activity and not to an
		// earlier one.
		parser.callback = new ParseResultCallback();
		parser.timer = new ParseTimer();
		// The target is plain concatenation with no separator or encoding, so api "A" and link "B"
		// give "AB".
		parser.target = api + url;
		parser.show();
	}

	public class ParseResultCallback implements VideoParser.ParseCallback {
		/**
		 * Keeps an explicit handle on the enclosing activity for code that receives this callback.
		 */
		public final VideoParseActivity outer = VideoParseActivity.this;

		/**
		 * Both helpers just forward to decryptMessage.
		 */
		public static String decryptString(String encoded) { return decryptMessage(encoded); }

		public static String decodeHex(String encoded) { return decryptMessage(encoded); }

									// Decodes an obfuscated string constant
									public static String decryptMessage(String encoded) {
										try {
											int length = encoded.length() / 2;
											char[] chars = encoded.toCharArray();
											byte[] bytes = new byte[length];
											for (int index = 0; index < length; index++) {
												int offset = index * 2;
												int high = "".indexOf(chars[offset]) << 4;
												bytes[index] = (byte) ("".indexOf(chars[offset + 1]) | high);
											}
											// The key is the fixed value 35 here, and the first
											// byte uses the mask 0x50, unlike the seeded versions
											// above.
											byte key = (byte) 35;
											byte value = (byte) (bytes[0] ^ 0x50);
											bytes[0] = value;
											for (int index = 1; index < length; index++) {
												value = (byte) (value ^ bytes[index] ^ key);
												bytes[index] = value;
											}
											return new String(bytes, "");
										} catch (Exception e) {
											e.printStackTrace();
											return "";
										}
									}

									@Override
									public void onSuccess(VideoInfo videoInfo){
										// Closes the loading dialog that getVideoUrl opened
										// through AppUtils.showLoading.
										AppUtils.loadingDialog.dismiss();
TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
// The player area is shown only after a successful parse, animated by the transition started just
// above.
binding.layout.setVisibility(View.VISIBLE);
Toast.makeText(context, decryptMessage(""), Toast.LENGTH_SHORT).show();
// The parsed address is set and playback starts on the view that getVideoUrl released.
binding.videoview.setUrl(videoInfo.getUrl());
binding.videoview.start();
// Both buttons get new listeners that carry this parse's videoInfo, replacing those from any
// earlier result.
binding.button1.setOnClickListener(new ActionClickListener(1, this, videoInfo));
binding.button2.setOnClickListener(new VideoParseOpenListener(this, videoInfo));
		}

									@Override
									public void onError() {
										// On failure the dialog closes and a toast is shown; the
										// player stays released and the result area is left as it
										// was.
										AppUtils.loadingDialog.dismiss();
										Toast.makeText(context, decryptMessage(""), Toast.LENGTH_SHORT).show();
									}
	}
}
