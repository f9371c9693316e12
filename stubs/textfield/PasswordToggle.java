// Stand-in for Material's PasswordToggleEndIconDelegate: its edit text and the refresh after the toggle.
package textfield;

import android.widget.EditText;

public class PasswordToggle {
    public EditText textView;

    public void refresh() {
    }
}
