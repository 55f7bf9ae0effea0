// Thin class: timber.log.Timber under its short name o2.a.b. The project logs through the forest
// (field d), plants trees (a) and tags (b); each member hands on to Timber's own statics.
package o2.a;

import timber.log.Timber;

public final class b {
    /** The forest that every planted tree hears (Timber's static logging methods). */
    public static final b_2 d = new b_2();

    /** Timber.plant */
    public static void a(Timber.Tree tree) {
        Timber.plant(tree);
    }

    /** Timber.tag: the next message on the returned forest carries this tag. */
    public static b_2 b(String tag) {
        Timber.tag(tag);
        return d;
    }

    private b() {
    }

    /** Timber.Tree as the type of the forest: each member is one of Timber's static calls. */
    public static final class b_2 {
        /** Timber.d */
        public void a(String message, Object... args) {
            Timber.d(message, args);
        }

        /** Timber.e */
        public void b(String message, Object... args) {
            Timber.e(message, args);
        }

        /** Timber.e with a throwable */
        public void d(Throwable t, String message, Object... args) {
            Timber.e(t, message, args);
        }

        /** Timber.i */
        public void g(String message, Object... args) {
            Timber.i(message, args);
        }

        /** Timber.i with a throwable */
        public void h(Throwable t, String message, Object... args) {
            Timber.i(t, message, args);
        }

        /** Timber.w with a throwable */
        public void k(Throwable t, String message, Object... args) {
            Timber.w(t, message, args);
        }

        b_2() {
        }
    }

    /** Timber.DebugTree; its log(priority, tag, message, t) is i(...) here. */
    public static class a extends Timber.DebugTree {
        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            i(priority, tag, message, t);
        }

        public void i(int priority, String tag, String message, Throwable t) {
            super.log(priority, tag, message, t);
        }
    }
}
