// Thin class: Material Components' BottomSheetDialog under its obfuscated short name e2.f.b.f.f.i
// (see NAMES.md). The project creates and subclasses it; everything it calls is BottomSheetDialog's.
package e2.f.b.f.f;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class i extends BottomSheetDialog {

    public i(Context context, int theme) {
        super(context, theme);
    }
}
