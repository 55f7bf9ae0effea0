/*
 * Holds the application object that module factories read when they build app-wide objects.
 */
package e2.a.a.s0.modules;

import com.cydario.app.base.CydarioApplication;

public class ApplicationModule {
    public CydarioApplication application;

    public ApplicationModule(CydarioApplication application) {
        this.application = application;
    }
}
