package com.app.main;

import android.os.Bundle;

import com.app.lxkd6.base.BaseActivity;
import com.app.lxkd6.databinding.ActivityAaaBinding;
import com.gyf.immersionbar.ImmersionBar;
import util.AppUtils;

public class AaaActivity extends BaseActivity<ActivityAaaBinding> {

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
		initData();
	}
	
	private void initData() {
		
	}

	public static void onBackClick(AaaActivity activity, android.view.View view) {
		activity.onBackPressed();
	}
	
}
