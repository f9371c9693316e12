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

import http.HttpRequest;
import http.HttpRequest2;
import utils.AppUtils;
import utils.ResultCallbackBase;

public class LanzouFolderActivity extends BaseActivity<ActivityLanzouFolderBinding> {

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
		mImmersionBar.statusBarColor(2131034155);
		mImmersionBar.autoDarkModeEnable(true);
		mImmersionBar.statusBarDarkFont(false);
		mImmersionBar.navigationBarDarkIcon(
			getResources().getConfiguration().uiMode
			!= (Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL));
		mImmersionBar.init();
		
		binding.back.setOnClickListener(v -> onBackClick(v));
		
		AppUtils.setPadding(context, binding.cardOne, 18, 18, 0, 0);
		AppUtils.setPadding(context, binding.cardTwo, 24, 24, 24, 24);
		initData();
		binding.contentCard.setOnClickListener(v -> openTextDialog(v));
	}
	
	private void initData() {
		binding.srl.setOnRefreshListener(refreshLayout -> refreshFolder(refreshLayout));
		binding.srl.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
		binding.srl.autoRefresh();
	}
	
	private void refreshFolder(RefreshLayout l) {
		listmap.clear();
		list.clear();
		folder.clear();
		try {
			HttpRequest2 pageRequest = new HttpRequest2();
			pageRequest.url = getIntent().getStringExtra(stringDecrypt("", 1));
			pageRequest.setHeader(stringDecrypt("", 1), WebSettings.getDefaultUserAgent(context));
			pageRequest.execute().setCallback(new ResultCallbackBase(1) {
				
				@Override
				public void onResultLoaded(int requestCode, Object result) {
					String response = (String) result;
					try {
						String t1 = decryptText("");
						String extracted1 = AppUtils.extract(response, t1, decryptText(""));
						
						lx = AppUtils.extract(
							extracted1,
							decryptText(""),
							decryptText("")
						);
						fid = AppUtils.extract(
							extracted1,
							decryptText(""),
							decryptText("")
						);
						uid = AppUtils.extract(
							extracted1,
							decryptText(""),
							decryptText("")
						);
						pg = AppUtils.extract(
							response,
							AppUtils.extract(
								extracted1,
								decryptText(""),
								decryptText("")
							) + decryptText(""),
							decryptText("")
						);
						rep = AppUtils.extract(
							extracted1,
							decryptText(""),
							decryptText("")
						);
						t = AppUtils.extract(
							response,
							AppUtils.extract(
								extracted1,
								decryptText(""),
								decryptText("")
							) + decryptText(""),
							decryptText("")
						);
						k = AppUtils.extract(
							response,
							AppUtils.extract(
								extracted1,
								decryptText(""),
								decryptText("")
							) + decryptText(""),
							decryptText("")
						);
						up = AppUtils.extract(
							extracted1,
							decryptText(""),
							decryptText("")
						);
						String marker = decryptText("");
						if (response.contains(marker)) {
							TransitionManager.beginDelayedTransition(
								binding.getRoot(),
								new AutoTransition().setDuration(400)
							);
							binding.contentCard.setVisibility(android.view.View.VISIBLE);
							binding.content.setText(AppUtils.extract(
								response,
								decryptText(""),
								decryptText("")
							));
						} else {
							binding.contentCard.setVisibility(android.view.View.GONE);
						}
						try {
							if (response.contains(decryptText(""))) {
								String block = AppUtils.extract(response, decryptText(""), "");
								String[] items = block.split(decryptText(""));
								if (items.length != 0) {
									for (String item : items) {
										HashMap<String, Object> entry = new HashMap<>();
										entry.put(decryptText(""), AppUtils.extract(item, decryptText(""), decryptText("")));
										entry.put(decryptText(""), AppUtils.extract(item, decryptText(""), decryptText("")));
										entry.put(decryptText(""), AppUtils.extract(item, decryptText(""), decryptText("")));
										entry.put(decryptText(""), decryptText(""));
										folder.add(entry);
									}
									listmap.addAll(folder);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						HttpRequest listRequest = new HttpRequest();
						listRequest.url = decryptText("")
							+ AppUtils.extract(
								Objects.requireNonNull(getIntent().getStringExtra(decryptText(""))),
								decryptText(""),
								decryptText("")
							)
							+ decryptText("")
							+ AppUtils.extract(
								extracted1,
								decryptText(""),
								decryptText("")
							);
						listRequest.setHeader(decryptText(""), WebSettings.getDefaultUserAgent(context));
						listRequest.addParam(decryptText(""), lx);
						listRequest.addParam(decryptText(""), fid);
						listRequest.addParam(decryptText(""), uid);
						listRequest.addParam(decryptText(""), pg);
						listRequest.addParam(decryptText(""), rep);
						listRequest.addParam(decryptText(""), t);
						listRequest.addParam(decryptText(""), k);
						listRequest.addParam(decryptText(""), up);
						listRequest.execute().setCallback(new RefreshListCallback(this));

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onResultError(Exception e) {
					// 错误回调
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
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void loadNextPage(RefreshLayout l) {
		try {
			pg = String.valueOf(Integer.parseInt(pg) + 1);
			HttpRequest2 pageRequest = new HttpRequest2();
			pageRequest.url = getIntent().getStringExtra(stringDecrypt("", 1));
			pageRequest.setHeader(stringDecrypt("", 1), WebSettings.getDefaultUserAgent(context));
			pageRequest.execute().setCallback(new ResultCallbackBase(1) {
				
				@Override
				public void onResultLoaded(int requestCode, Object result) {
					String response = (String) result;
					try {
						String marker = decryptText("");
						String extracted = AppUtils.extract(response, marker, decryptText(""));
						
						HttpRequest listRequest = new HttpRequest();
						listRequest.url = decryptText("")
							+ AppUtils.extract(
								Objects.requireNonNull(getIntent().getStringExtra(decryptText(""))),
								decryptText(""),
								decryptText("")
							)
							+ decryptText("")
							+ AppUtils.extract(
								extracted,
								decryptText(""),
								decryptText("")
							);
						listRequest.setHeader(decryptText(""), WebSettings.getDefaultUserAgent(context));
						listRequest.addParam(decryptText(""), lx);
						listRequest.addParam(decryptText(""), fid);
						listRequest.addParam(decryptText(""), uid);
						listRequest.addParam(decryptText(""), pg);
						listRequest.addParam(decryptText(""), rep);
						listRequest.addParam(decryptText(""), t);
						listRequest.addParam(decryptText(""), k);
						listRequest.addParam(decryptText(""), up);
						listRequest.execute().setCallback(new LoadMoreListCallback(this));
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				
				@Override
				public void onResultError(Exception e) {
					// 错误回调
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
			});
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	private void onBackClick(View v) {
		// 这里进行返回操作
		onBackPressed();
	}
	
	private void openTextDialog(View v) {
		final DialogTextBinding dialogBinding = DialogTextBinding.inflate(LayoutInflater.from(context));
		final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context, 2131820815);
		mBottomSheetDialog.setContentView(dialogBinding.getRoot());
		mBottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface arg0) {
				FrameLayout bottomSheet = mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
				BottomSheetBehavior<View> mBottomSheetBehavior = BottomSheetBehavior.from(Objects.requireNonNull(bottomSheet));
				mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
				mBottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
					@Override
					public void onStateChanged(@NonNull View arg0, int arg1){
						
					}
					
					@Override
					public void onSlide(@NonNull View arg0, float arg1){
						ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) dialogBinding.line.getLayoutParams();
						lp.width = AppUtils.dp(context, 40 * (arg1 + 1));
						dialogBinding.line.setLayoutParams(lp);
					}
				});
			}
		});
		mBottomSheetDialog.show();
		mBottomSheetDialog.getWindow().setWindowAnimations(2131820814);
		
		AppUtils.setPadding(context, dialogBinding.getRoot(), 24, 24, 0, 0);
		dialogBinding.subTitle.setText(String.valueOf(binding.content.getText()));
		dialogBinding.button1.setOnClickListener(v1 -> closeDialog(mBottomSheetDialog, v1));
		dialogBinding.button2.setOnClickListener(v1 -> copyText(mBottomSheetDialog, v1));
		
	}

	private void closeDialog(BottomSheetDialog dialog, View v) {
		dialog.dismiss();
	}
	
	private void copyText(BottomSheetDialog dialog, View v) {
		dialog.dismiss();
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(stringDecrypt("", 1));
		ClipData clip = ClipData.newPlainText(stringDecrypt("", 1), String.valueOf(binding.content.getText()));
		clipboard.setPrimaryClip(clip);
		Toast.makeText(context, stringDecrypt("", 1), Toast.LENGTH_SHORT).show();
	}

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
