package com.app.main;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.app.lxkd6.adapter.ShortVideoAdapter;
import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityAtlasBinding;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;

import http.HttpPostRequest;
import http.HttpGetRequest;
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator;
import util.AppUtils;
import json.JsonParser;

public class AtlasActivity extends BaseActivity<ActivityAtlasBinding> {

	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	private ShortVideoAdapter shortVideoAdapter;

	public static ArrayList<HashMap<String, Object>> getListmap(AtlasActivity a) { return a.listmap; }
	public static ShortVideoAdapter getAdapter(AtlasActivity a) { return a.shortVideoAdapter; }
	public static void onBackClick(AtlasActivity a, android.view.View v) { a.onBackPressed(); }

	@Override public void initActivity(Bundle instanceState) {
		ImmersionBar immersionBar = ImmersionBar.with(this);
		immersionBar.fitsSystemWindows(true);
		immersionBar.statusBarColor(R.color.statusbar_gray);
		immersionBar.autoDarkModeEnable(true);
		immersionBar.statusBarDarkFont(false);
		immersionBar.navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 0x21)?true:false);
		immersionBar.init();
		binding.back.setOnClickListener(v -> onBackPressed());
		AppUtils.setCardStyle(context,binding.cardOne,18,18,0,0);
		AppUtils.setCardStyle(context,binding.cardTwo,24,24,24,24);
		binding.rv.setItemViewCacheSize(9999);
		shortVideoAdapter = new ShortVideoAdapter(listmap);
		shortVideoAdapter.setOnItemClickListener((view, map, position) -> {});
		
		RecyclerView.ItemAnimator animator = new SlideInUpAnimator();
		animator.setAddDuration(200);
		binding.rv.setItemAnimator(animator);
		
		binding.rv.setAdapter(shortVideoAdapter);
		initData();
	}
	
	private void initData() {
		int index = getIntent().getIntExtra(stringDecrypt("", 65), 0);
		requestPage(String.valueOf(FirstActivity.atlas_api.get(index).get(stringDecrypt("", 65))),
		String.valueOf(FirstActivity.atlas_api.get(index).get(stringDecrypt("", 65))), 
		(HashMap) new JsonParser().fromJson(String.valueOf(FirstActivity.atlas_api.get(index).get(stringDecrypt("", 65))), new StringMapTypeToken().type),
		(HashMap) new JsonParser().fromJson(String.valueOf(FirstActivity.atlas_api.get(index).get(stringDecrypt("", 65))).replace(stringDecrypt("", 65), com.bumptech.glide.manager.LinkFinder.firstLink(getIntent().getStringExtra(stringDecrypt("", 65)))), new StringMapTypeToken().type),
		getIntent().getStringExtra(stringDecrypt("", 65)));
	}
	
	private void requestPage(String url,String method,HashMap<String,String> param,HashMap<String,String> header,String query) {
		if(method.equals(stringDecrypt("", 65))){
			HttpGetRequest getRequest = new HttpGetRequest();
			getRequest.params = param;
			getRequest.headers = header;
			getRequest.url = new StringBuilder(url).append(com.bumptech.glide.manager.LinkFinder.firstLink(query)).toString();
			getRequest.build().enqueue(new AtlasGetPageCallback(this));
		}
		
		if(method.equals(stringDecrypt("", 65))){
			HttpPostRequest postRequest = new HttpPostRequest();
			postRequest.params = param;
			postRequest.headers = header;
			postRequest.url = url;
			postRequest.build().enqueue(new AtlasPostPageCallback(this));
		}
		
	}
	public static String stringDecrypt(String text, int key) {
		try {
			String _nn = text;int _len = _nn.length() / 2;char[] _ch = _nn.toCharArray();byte[] _bt = new byte[_len];
			for (int _i = 0; _i < _len; _i ++) {			int _char3 = (_i * 2);
				_bt[_i] = (byte)((("").indexOf(_ch[_char3]) << 4) | ("").indexOf(_ch[(_char3 + 1)]));
			}
			
			byte a1 = (byte)(key ^ 0x79);byte a2 = (byte)(_bt[0] ^ 0x39);
			_bt[0] = a2; for (int _i = 1; _i < _len; _i ++) {
				_bt[_i] = a2 ^= a1 ^ _bt[_i];
			}
			return new String(_bt, ("")); // 转换成字符串返回
			
		}catch(Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
