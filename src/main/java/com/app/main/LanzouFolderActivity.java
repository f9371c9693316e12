/*
 * Shows the contents of a shared folder whose page URL comes in the launching intent. A GET
 * fetches that page, values scraped from it are stored in the activity's fields, and a POST built
 * from them asks for the file list. Load-more fetches the page again and repeats the POST with the
 * page counter raised, reusing the stored values. Rows parsed from one block of the page go into
 * folder and then into listmap. An optional description card opens a bottom sheet from which its
 * text can be copied.
 */
package com.app.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityLanzouFolderBinding;
import com.app.lxkd6.databinding.DialogTextBinding;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import http.HttpPostRequest;
import http.HttpGetRequest;
import util.AppUtils;
import util.ResponseCallback;

/**
 * Pull-to-refresh and load-more on binding.srl drive everything. Each response is handled in an
 * inner callback class that writes back into this activity's fields.
 */
public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {

	/**
	 * These fields, from fid to vip, hold values scraped by FolderPageCallback; eight of them are
	 * posted as the list request's parameters. pg is the page counter that loadNextPage raises, so
	 * it must hold an integer string before load-more can work.
	 */
	private String fid;
	private String k;
	private String lx;
	private String pg;
	private String rep;
	private String str;
	private String t;
	private String uid;
	private String up;
	private String vip;
	
	private HashMap<String, Object> map = new HashMap<>();
	/**
	 * refreshFolder empties listmap, list and folder together; on each refresh listmap is then
	 * filled from folder before the file-list request goes out.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> list = new ArrayList<>();
	private ArrayList<HashMap<String, Object>> folder = new ArrayList<>();
	private HashMap<String, Object> map1 = new HashMap<>();
	private ArrayList<HashMap<String, Object>> listmap1 = new ArrayList<>();

	@Override
	public void initActivity(Bundle savedInstanceState) {
		// 沉浸式状态栏配置
		ImmersionBar mImmersionBar = ImmersionBar.with(this);
		mImmersionBar.fitsSystemWindows(true);
		mImmersionBar.statusBarColor(R.color.bar_dark);
		mImmersionBar.autoDarkModeEnable(true);
		mImmersionBar.statusBarDarkFont(false);
		// uiMode is compared as a whole value, so icons go light only when it equals exactly
		// night-yes combined with the normal UI type; any other bits set make the icons dark.
		mImmersionBar.navigationBarDarkIcon(
			getResources().getConfiguration().uiMode
			!= (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		mImmersionBar.init();
		
		binding.back.setOnClickListener(v -> onBackClick(v));
		
		AppUtils.setCardStyle(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setCardStyle(context, binding.cardTwo, 24, 24, 24, 24);
		initData();
		binding.contentCard.setOnClickListener(v -> openTextDialog(v));
	}
	
	private void initData() {
		binding.srl.setOnRefreshListener(refreshLayout -> refreshFolder(refreshLayout));
		binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
		// autoRefresh fires the refresh listener set just above, so the first load also runs
		// through refreshFolder.
		binding.srl.autoRefresh();
	}
	
	/**
	 * Starts a fresh load. The lists are emptied before the request goes out, so a failed refresh
	 * leaves an empty screen rather than stale rows.
	 */
	private void refreshFolder(RefreshLayout l) {
		listmap.clear();
		list.clear();
		folder.clear();
		// the shown list holds listmap itself, so it is told the rows are gone
		if (binding.rv.getAdapter() != null) binding.rv.getAdapter().notifyDataSetChanged();
		try {
			HttpGetRequest pageRequest = new HttpGetRequest();
			pageRequest.url = getIntent().getStringExtra(stringDecrypt("", 1));
			pageRequest.addHeader(stringDecrypt("", 1), WebSettings.getDefaultUserAgent(context));
			// A failed request is reported to FolderPageCallback.onError, which ends the refresh;
			// the catch here only covers building the request.
			pageRequest.build().enqueue(new FolderPageCallback());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the first page and sends the first file-list request; request code 1 is passed to
	 * ResponseCallback.
	 */
	public class FolderPageCallback extends ResponseCallback {
		public final LanzouFolderActivity outer = LanzouFolderActivity.this;

		public FolderPageCallback() {
			super(1);
		}

				
				@Override
				public void onSuccess(int requestCode, Object result) {
					String response = (String) result;
					try {
						String startMarker = decryptText("");
						// extracted is the part of the page between two markers; most values below
						// are read from inside it rather than from the whole response.
						String extracted = AppUtils.between(response, startMarker, decryptText(""));
						
						lx = AppUtils.between(
							extracted,
							decryptText(""),
							decryptText("")
						);
						fid = AppUtils.between(
							extracted,
							decryptText(""),
							decryptText("")
						);
						uid = AppUtils.between(
							extracted,
							decryptText(""),
							decryptText("")
						);
						// pg, t and k take two steps: a name is first read from extracted, then a
						// suffix is appended and that text is used as the start marker to find the
						// value in the full response.
						pg = AppUtils.between(
							response,
							AppUtils.between(
								extracted,
								decryptText(""),
								decryptText("")
							) + decryptText(""),
							decryptText("")
						);
						rep = AppUtils.between(
							extracted,
							decryptText(""),
							decryptText("")
						);
						t = AppUtils.between(
							response,
							AppUtils.between(
								extracted,
								decryptText(""),
								decryptText("")
							) + decryptText(""),
							decryptText("")
						);
						k = AppUtils.between(
							response,
							AppUtils.between(
								extracted,
								decryptText(""),
								decryptText("")
							) + decryptText(""),
							decryptText("")
						);
						up = AppUtils.between(
							extracted,
							decryptText(""),
							decryptText("")
						);
						String marker = decryptText("");
						// The description card is shown with a 400 ms transition only when the
						// marker occurs, and is hidden otherwise, so text from an earlier load
						// does not stay on screen.
						if (response.contains(marker)) {
							TransitionManager.beginDelayedTransition(
								binding.getRoot(),
								new AutoTransition().setDuration(400)
							);
							binding.contentCard.setVisibility(android.view.View.VISIBLE);
							binding.content.setText(AppUtils.between(
								response,
								decryptText(""),
								decryptText("")
							));
						} else {
							binding.contentCard.setVisibility(android.view.View.GONE);
						}
						// This block has its own try, so a failure while parsing these rows is
						// printed and the file-list request below is still sent.
						try {
							if (response.contains(decryptText(""))) {
								String block = AppUtils.between(response, decryptText(""), "");
								String[] items = block.split(decryptText(""));
								if (items.length != 0) {
									// Each piece becomes one map with three values read from the
									// piece plus a fourth fixed value; all the maps go to folder
									// first and are then copied into listmap in one addAll.
									for (String item : items) {
										HashMap<String, Object> entry = new HashMap<>();
										entry.put(decryptText(""), AppUtils.between(item, decryptText(""), decryptText("")));
										entry.put(decryptText(""), AppUtils.between(item, decryptText(""), decryptText("")));
										entry.put(decryptText(""), AppUtils.between(item, decryptText(""), decryptText("")));
										entry.put(decryptText(""), decryptText(""));
										folder.add(entry);
									}
									listmap.addAll(folder);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						HttpPostRequest listRequest = new HttpPostRequest();
						// The URL joins a fixed part, a piece of the intent's page URL, another
						// fixed part and a piece of extracted. If the intent extra is missing,
						// requireNonNull throws, the outer catch prints it and no list request is
						// made.
						listRequest.url = decryptText("")
							+ AppUtils.between(
								Objects.requireNonNull(getIntent().getStringExtra(decryptText(""))),
								decryptText(""),
								decryptText("")
							)
							+ decryptText("")
							+ AppUtils.between(
								extracted,
								decryptText(""),
								decryptText("")
							);
						listRequest.addHeader(decryptText(""), WebSettings.getDefaultUserAgent(context));
						// The parameters go in a fixed order: lx, fid, uid, pg, rep, t, k, up.
						// NextPageCallback sends the same set in the same order.
						listRequest.addParam(decryptText(""), lx);
						listRequest.addParam(decryptText(""), fid);
						listRequest.addParam(decryptText(""), uid);
						listRequest.addParam(decryptText(""), pg);
						listRequest.addParam(decryptText(""), rep);
						listRequest.addParam(decryptText(""), t);
						listRequest.addParam(decryptText(""), k);
						listRequest.addParam(decryptText(""), up);
						// The list callback is given this callback instance, not the activity.
						listRequest.build().enqueue(new LanzouFileListCallback(this));

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onError(Exception e) {
					// 错误回调
					binding.srl.finishRefresh(false);
				}
				
				// 内部解密方法
				private String decryptText(String encryptedText) {
					try {
						int length = encryptedText.length() / 2;
						char[] chars = encryptedText.toCharArray();
						byte[] data = new byte[length];
						for (int i = 0; i < length; i++) {
							int index = "".indexOf(chars[i * 2]) << 4;
							data[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | index);
						}
						byte initialKey = (byte) 0x56;
						data[0] = (byte) (data[0] ^ initialKey);
						for (int i = 1; i < length; i++) {
							byte h = (byte) (data[i]);
							byte key = (byte) (data[i - 1]);
							data[i] = (byte) (h ^ key ^ 60);
						}
						return new String(data, "");
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				}
	}

	/**
	 * Raises pg before the request, so "1" becomes "2". If pg is null or not a number, parseInt
	 * throws NumberFormatException and load-more is ended as failed with no request made.
	 */
	private void loadNextPage(RefreshLayout l) {
		try {
			pg = String.valueOf(Integer.parseInt(pg) + 1);
			HttpGetRequest pageRequest = new HttpGetRequest();
			pageRequest.url = getIntent().getStringExtra(stringDecrypt("", 1));
			pageRequest.addHeader(stringDecrypt("", 1), WebSettings.getDefaultUserAgent(context));
			pageRequest.build().enqueue(new NextPageCallback());
		} catch (NumberFormatException e) {
			e.printStackTrace();
			binding.srl.finishLoadMore(false);
		}
	}

	/**
	 * Fetches the folder page again only to rebuild the list URL from a fresh extracted. The other
	 * parameters come from the fields set on the first page; only pg has changed.
	 */
	public class NextPageCallback extends ResponseCallback {
		public final LanzouFolderActivity outer = LanzouFolderActivity.this;

		public NextPageCallback() {
			super(1);
		}

				
				@Override
				public void onSuccess(int requestCode, Object result) {
					String response = (String) result;
					try {
						String marker = decryptText("");
						String extracted = AppUtils.between(response, marker, decryptText(""));
						
						HttpPostRequest listRequest = new HttpPostRequest();
						listRequest.url = decryptText("")
							+ AppUtils.between(
								Objects.requireNonNull(getIntent().getStringExtra(decryptText(""))),
								decryptText(""),
								decryptText("")
							)
							+ decryptText("")
							+ AppUtils.between(
								extracted,
								decryptText(""),
								decryptText("")
							);
						listRequest.addHeader(decryptText(""), WebSettings.getDefaultUserAgent(context));
						listRequest.addParam(decryptText(""), lx);
						listRequest.addParam(decryptText(""), fid);
						listRequest.addParam(decryptText(""), uid);
						listRequest.addParam(decryptText(""), pg);
						listRequest.addParam(decryptText(""), rep);
						listRequest.addParam(decryptText(""), t);
						listRequest.addParam(decryptText(""), k);
						listRequest.addParam(decryptText(""), up);
						// The list callback is given this callback instance, not the activity.
						listRequest.build().enqueue(new LanzouNextFileListCallback(this));
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onError(Exception e) {
					// 错误回调
					pg = String.valueOf(Integer.parseInt(pg) - 1);
					binding.srl.finishLoadMore(false);
				}
				
				// 内部解密方法
				private String decryptText(String encryptedText) {
					try {
						int length = encryptedText.length() / 2;
						char[] chars = encryptedText.toCharArray();
						byte[] data = new byte[length];
						for (int i = 0; i < length; i++) {
							int index = "".indexOf(chars[i * 2]) << 4;
							data[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | index);
						}
						byte initialKey = (byte) 0x36;
						data[0] = (byte) (data[0] ^ initialKey);
						for (int i = 1; i < length; i++) {
							byte h = (byte) (data[i]);
							byte key = (byte) (data[i - 1]);
							data[i] = (byte) (h ^ key ^ 100);
						}
						return new String(data, "");
					} catch (Exception e) {
						e.printStackTrace();
						return "";
					}
				}
	}

	private void onBackClick(View v) {
		// 这里进行返回操作
		onBackPressed();
	}
	
	/**
	 * Shows the description text in a bottom sheet. The show listener is set before show() so it
	 * runs on the first display; its buttons close the sheet or copy the text.
	 */
	private void openTextDialog(View v) {
		final DialogTextBinding dialogBinding = DialogTextBinding.inflate(LayoutInflater.from(context));
		final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, R.style.AppBottomSheetDialogTheme);
		mBottomSheetDialog.setContentView(dialogBinding.getRoot());
		mBottomSheetDialog.setOnShowListener(new DialogShowListener(this, mBottomSheetDialog, dialogBinding, 0));
		mBottomSheetDialog.show();
		mBottomSheetDialog.getWindow().setWindowAnimations(R.style.dialogWindowAnim);
		
		AppUtils.setCardStyle(context, dialogBinding.getRoot(), 24, 24, 0, 0);
		dialogBinding.subTitle.setText(String.valueOf(binding.content.getText()));
		dialogBinding.button1.setOnClickListener(v1 -> closeDialog(mBottomSheetDialog, v1));
		dialogBinding.button2.setOnClickListener(v1 -> copyText(mBottomSheetDialog, v1));
		
	}

	/**
	 * Opens the sheet fully expanded and links the width of dialogBinding.line to the drag.
	 * BottomSheetBehavior reports slideOffset from -1 when hidden to 1 when expanded, so 40 *
	 * (slideOffset + 1) dp gives 80 dp expanded, 40 dp collapsed and 0 dp hidden.
	 */
	public static void onTextDialogShown(LanzouFolderActivity activity, BottomSheetDialog mBottomSheetDialog, DialogTextBinding dialogBinding, DialogInterface dialogInterface) {
		android.content.Context context = activity.context;
				FrameLayout bottomSheet = mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
				BottomSheetBehavior<View> mBottomSheetBehavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
				mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
					@Override
					public void onStateChanged(@NonNull View sheet, int newState){
						
					}
					
					@Override
					public void onSlide(@NonNull View sheet, float slideOffset){
						ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) dialogBinding.line.getLayoutParams();
						lp.width = AppUtils.dpToPx(context, 40 * (slideOffset + 1));
						dialogBinding.line.setLayoutParams(lp);
					}
				});
	}

	public static void closeDialog(BottomSheetDialog dialog, View v) {
		dialog.dismiss();
	}
	
	/**
	 * Dismisses first, then puts the description text on the clipboard and shows a toast; the
	 * service name, clip label and toast text all come from stringDecrypt.
	 */
	private void copyText(BottomSheetDialog dialog, View v) {
		dialog.dismiss();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(stringDecrypt("", 1));
		ClipData clip = ClipData.newPlainText(stringDecrypt("", 1), String.valueOf(binding.content.getText()));
		clipboard.setPrimaryClip(clip);
		Toast.makeText(context, stringDecrypt("", 1), Toast.LENGTH_SHORT).show();
	}

	/**
	 * Static wrappers give other classes access to these private fields and methods. The setters
	 * swap in a new object rather than changing the old one, and listmap has no setter.
	 */
	public static HashMap getMap(LanzouFolderActivity a) { return a.map; }
	public static void setMap(LanzouFolderActivity a, HashMap map) { a.map = map; }
	public static ArrayList getListmap(LanzouFolderActivity a) { return a.listmap; }
	public static ArrayList getList(LanzouFolderActivity a) { return a.list; }
	public static void setList(LanzouFolderActivity a, ArrayList list) { a.list = list; }
	public static HashMap getMap1(LanzouFolderActivity a) { return a.map1; }
	public static void setMap1(LanzouFolderActivity a, HashMap map1) { a.map1 = map1; }
	public static ArrayList getListmap1(LanzouFolderActivity a) { return a.listmap1; }
	public static void setListmap1(LanzouFolderActivity a, ArrayList listmap1) { a.listmap1 = listmap1; }
	public static void refreshFolder(LanzouFolderActivity a, RefreshLayout l) { a.refreshFolder(l); }
	public static void loadMore(LanzouFolderActivity a, RefreshLayout l) { a.loadNextPage(l); }
	public static void onBackClick(LanzouFolderActivity a, View v) { a.onBackClick(v); }
	public static void showTextDialog(LanzouFolderActivity a, View v) { a.openTextDialog(v); }
	public static void copyContent(LanzouFolderActivity a, BottomSheetDialog dialog, View v) { a.copyText(dialog, v); }

	/**
	 * Same scheme as the callbacks' decryptText with 0xa as the first key, but the chaining
	 * constant is keyPart ^ 0x5c, so the same input decodes differently for each keyPart; every
	 * call in this class passes 1.
	 */
	public static String stringDecrypt(String encryptedText, int keyPart){
		try {
			int length = encryptedText.length() / 2;
			char[] chars = encryptedText.toCharArray();
			byte[] data = new byte[length];
			for (int i = 0; i < length; i++) {
				int index = "".indexOf(chars[i * 2]) << 4;
				data[i] = (byte) ("".indexOf(chars[i * 2 + 1]) | index);
			}
			byte initialKey = (byte) 0xa;
			data[0] = (byte) (data[0] ^ initialKey);
			for (int i = 1; i < length; i++) {
				byte h = (byte) (data[i]);
				byte key = (byte) (data[i - 1]);
				data[i] = (byte) (h ^ key ^ (keyPart ^ 0x5c));
			}
			return new String(data, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
	
}
