/*
 * Dispatches a click by kind. Kind 0 opens a Uri read from FirstActivity's shared config, kinds 1
 * and 2 call static handlers, and every other kind goes to the movie search handler. The type
 * target must have depends on kind.
 */
package com.app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.fragment.FourFragment;
import com.app.movie.activity.MovieActivity;

public final class MainClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public MainClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            // The default label comes first, but switch matching does not depend on label order,
            // so only kinds other than 0, 1 and 2 reach this branch.
            default:
                MovieActivity.onSearchClick((MovieActivity) target, v);
                break;
            // 打开配置中的链接
            case 0:
                // Kind 0's target is a ConfigCallback, and its outer field supplies the activity
                // that starts the intent.
                FirstActivity.ConfigCallback outer = (FirstActivity.ConfigCallback) target;
                try {
                    // The config value passes through String.valueOf, so a null value becomes the
                    // text "null" rather than throwing, and the parsed Uri becomes the intent's
                    // data.
                    Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get(FirstActivity.ConfigCallback.decryptText("fc1d5722074a29207c35376c333d79"))));
                    Intent intent = new Intent();
                    intent.setAction(FirstActivity.ConfigCallback.decryptText("7867627e756e65222f6f7279637232276a7f756e69281077647a"));
                    intent.setData(uri);
                    outer.outer.startActivity(intent);
                } catch (Exception e) {
                    // Any failure, including ActivityNotFoundException when nothing handles the
                    // intent, is printed and swallowed, so the click has no visible effect.
                    e.printStackTrace();
                }
                break;
            case 1:
                QqBindingActivity.onCopyClick((QqBindingActivity) target, v);
                break;
            case 2:
                FourFragment.openLinkTwo((FourFragment) target, v);
                break;
        }
    }
}
