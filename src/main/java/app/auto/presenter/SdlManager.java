/*
 * Top-level holder that creates the presenter with itself and the application, then stores the
 * application context. Its helpers build voice help items and send voice commands through the
 * presenter's SDL service.
 */
package app.auto.presenter;

import android.content.Context;

import com.cydario.app.base.CydarioApplication;
import com.smartdevicelink.proxy.rpc.AddCommand;
import com.smartdevicelink.proxy.rpc.VrHelpItem;
import app.auto.presenter.sdl.VrCommand;

public class SdlManager {
    public Context context;
    public MainPresenter presenter;

    public SdlManager(CydarioApplication application) {
        // The context field is still null while the presenter's constructor runs.
        presenter = new MainPresenter(this, application);
        context = application.getApplicationContext();
    }

    public final VrHelpItem createVrHelpItem(String name, int position) {
        VrHelpItem vrItem = new VrHelpItem();
        vrItem.setPosition(position);
        vrItem.setText(name);
        return vrItem;
    }

    public final void addVrCommand(VrCommand vrCommand) {
        AddCommand addCommandRpcRequest = new AddCommand();
        addCommandRpcRequest.setVrCommands(vrCommand.getVrCommandNames());
        addCommandRpcRequest.setCmdID(vrCommand.getVrId());
        this.presenter.sdlService.sendRpc(addCommandRpcRequest);
    }
}
