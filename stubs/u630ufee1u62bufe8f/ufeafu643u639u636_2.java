// Stand-in for Material's DropdownMenuEndIconDelegate (not public in the library): its dropdown text view (ثيغه) and end icon view (ﺵﺱﻭع); names as the shrinker wrote them.
package u630ufee1u62bufe8f;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class ufeafu643u639u636_2 {
    public AutoCompleteTextView ثيغه;
    public View ﺵﺱﻭع;
}
