/*
 * A dialog button listener kept as one shared, stateless instance per kind, from 0 to 13. Kinds 0,
 * 1, 2, 6, 8, 9, 12 and 13 dismiss the clicked dialog, while kinds 3, 4, 5, 7, 10 and 11 do
 * nothing in onClick. The named constants are aliases for some of these instances, so comparing an
 * alias with its variant by reference gives true.
 */
package unnamed;

import android.content.DialogInterface;
import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link DialogInterface.OnClickListener} that dismisses the dialog; some variants do nothing.
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

    /**
     * Valid values are 0 to 13; a listener built with another kind throws a NullPointerException
     * on the first click.
     */
    public final int kind;

    /**
     * Each variant holds nothing but its kind, so a single instance can be reused by any number of
     * dialogs.
     */
    public static final DialogDismissListener variant0 = new DialogDismissListener(0);
    public static final DialogDismissListener variant1 = new DialogDismissListener(1);
    public static final DialogDismissListener variant2 = new DialogDismissListener(2);
    public static final DialogDismissListener variant3 = new DialogDismissListener(3);
    public static final DialogDismissListener variant4 = new DialogDismissListener(4);
    public static final DialogDismissListener variant5 = new DialogDismissListener(5);
    public static final DialogDismissListener variant6 = new DialogDismissListener(6);
    public static final DialogDismissListener variant7 = new DialogDismissListener(7);
    public static final DialogDismissListener variant8 = new DialogDismissListener(8);
    public static final DialogDismissListener variant9 = new DialogDismissListener(9);
    public static final DialogDismissListener variant10 = new DialogDismissListener(10);
    public static final DialogDismissListener variant11 = new DialogDismissListener(11);
    public static final DialogDismissListener variant12 = new DialogDismissListener(12);
    public static final DialogDismissListener variant13 = new DialogDismissListener(13);
    /** The cancel buttons of DialogUtils' dialogs; each dismisses its dialog. */
    public static final DialogDismissListener REMOVE_DOWNLOADS_CANCEL = variant0;
    public static final DialogDismissListener REMOVE_EPISODE_CANCEL = variant1;
    public static final DialogDismissListener FILTER_CANCEL = variant8;
    /** The cancel buttons of BaseActivity's download error dialogs. */
    public static final DialogDismissListener PERMISSION_CANCEL = variant2;
    public static final DialogDismissListener DOWNLOAD_CANCEL = variant6;
    /** The OK button of the download settings' auto-delete choice. */
    public static final DialogDismissListener POSITIVE_CLICK = variant12;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument, meaning the button pressed, is ignored, so only kind decides the
        // behaviour.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            // These kinds leave the dialog untouched in this method.
            case 3:
            case 4:
            case 5:
                break;
            // Besides its DOWNLOAD_CANCEL alias, variant6 is also the "go back" button of the
            // account-not-found dialog built in EventObserver.
            case 6:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 8:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 7:
                break;
            case 9:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 12:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                dialog.dismiss();
                break;
            case 10:
            case 11:
                break;
            // This is the only dismissing kind without the Kotlin null check, so a null dialog
            // fails at the dismiss call itself instead.
            case 13:
                dialog.dismiss();
                break;
            default:
                // Any kind outside 0 to 13 lands here.
                throw null;
        }
    }

    public DialogDismissListener(int kind) {
        this.kind = kind;
    }
}
