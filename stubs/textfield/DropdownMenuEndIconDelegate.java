// Stand-in for Material's DropdownMenuEndIconDelegate (not public in the library): its dropdown text view and end icon view.
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public AutoCompleteTextView autoCompleteTextView;
    public View endIconView;
}
