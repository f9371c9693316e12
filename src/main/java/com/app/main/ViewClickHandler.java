/*
 * Single click listener whose kind picks the handler. Kinds 0 to 5 each pass the clicked view to a
 * static method on the matching activity or fragment, and target must be of that class. Any other
 * kind toggles password visibility on a PasswordToggle's TextView.
 */
package com.app.main;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.app.fragment.FourFragment;
import com.app.movie.activity.MovieActivity;

import textfield.PasswordToggle;

public final class ViewClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public ViewClickHandler(int kind,Object target){
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BrowserDownActivity.dispatchBackClick((BrowserDownActivity) target, v);
                break;
            case 1:
                MusicKgActivity.onMusicClick((MusicKgActivity) target, v);
                break;
            case 2:
                QqBindingActivity.onBackClick((QqBindingActivity) target, v);
                break;
            case 3:
                VideoParseActivity.onPasteClick((VideoParseActivity) target, v);
                break;
            case 4:
                FourFragment.clearCache((FourFragment) target, v);
                break;
            case 5:
                MovieActivity.onBackClick((MovieActivity) target, v);
                break;
            // 密码可见性切换按钮
            default:
                PasswordToggle toggle = ((PasswordToggle) target);
                TextView textView = toggle.textView;
                // A toggle with no TextView ignores the click.
                if (textView != null) {
                    // The cursor position is read before the transformation method changes and put
                    // back afterwards, so the caret stays where it was.
                    int selectionEnd = textView.getSelectionEnd();

                    // A PasswordTransformationMethod means the text is masked, so the click clears
                    // it to reveal the text; otherwise the click masks the text again.
                    boolean isPasswordHidden = toggle.textView != null && toggle.textView.getTransformationMethod() instanceof PasswordTransformationMethod;

                    if (isPasswordHidden) {
                        toggle.textView.setTransformationMethod(null);
                    } else {
                        toggle.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // getSelectionEnd returns -1 when there is no selection, and in that case the
                    // cursor is not restored.
                    if (selectionEnd >= 0) {
                        toggle.textView.setSelection(selectionEnd);
                    }

                    toggle.refresh();
                }
                break;
        }
    }
}
