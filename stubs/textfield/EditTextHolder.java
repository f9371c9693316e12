// Stand-in for Material's ClearTextEndIconDelegate: its edit text and the step that follows clearing it.
package textfield;

import android.widget.EditText;

public class EditTextHolder {
    public EditText editText;

    public void onCleared() {
    }
}
