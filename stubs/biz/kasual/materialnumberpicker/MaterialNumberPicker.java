// Stand-in for materialnumberpicker (biz.kasual.materialnumberpicker), which no registry here
// serves: the framework NumberPicker without the library's styling attributes. The year-of-birth
// picker of sign-up and the account settings uses it.
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class MaterialNumberPicker extends NumberPicker {

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
