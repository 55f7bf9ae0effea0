package app.main.util.view;

/**
 * View helpers. The channel page's pinned-shortcut icon is drawn from the channel image view
 * in place.
 */
public final class ViewUtils {
    public static final ViewUtils INSTANCE = new ViewUtils();

    private ViewUtils() {
    }
}
