/*
 * Keeps the activity that activity-scoped factories use as their context.
 */
package e2.a.a.s0.modules;

import app.home.content.BaseActivity;

public class ContextHolderModule {
    public final BaseActivity dependency;

    public ContextHolderModule(BaseActivity baseActivity) {
        this.dependency = baseActivity;
    }
}
