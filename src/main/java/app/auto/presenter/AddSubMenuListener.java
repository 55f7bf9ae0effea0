/*
 * Handles the head unit's answer to a submenu request. On success it sends one voice-enabled menu
 * command per category; on rejection it only logs.
 */
package app.auto.presenter;

import app.auto.presenter.sdl.PickUpCategories;
import com.cydario.app.model.entities.CategoryEntity;
import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.rpc.AddCommand;
import com.smartdevicelink.proxy.rpc.MenuParams;
import com.smartdevicelink.proxy.rpc.listeners.OnRPCResponseListener;

import java.util.Collections;
import timber.log.Timber;

public class AddSubMenuListener extends OnRPCResponseListener {
    public final SdlManager owner;

    public AddSubMenuListener(SdlManager sdlManager) {
        this.owner = sdlManager;
    }

    @Override
    public void onResponse(int correlationId, RPCResponse response) {
        if (response.getSuccess()) {
            PickUpCategories categories = this.owner.presenter.categoryList;
            for (CategoryEntity category : categories.categories) {
                String name = category.getName();
                // Command IDs are the category's list index plus 5000, so the third category gets
                // 5002; indexOf returns the first match, so equal duplicate entries would get the
                // same ID.
                int commandId = categories.categories.indexOf(category) + 5000;
                MenuParams params = new MenuParams();
                params.setParentID(22);
                params.setMenuName(name);
                AddCommand command = new AddCommand();
                command.setCmdID(commandId);
                // The category name is also the command's only voice phrase.
                command.setVrCommands(Collections.singletonList(name));
                command.setMenuParams(params);
                this.owner.presenter.sdlService.sendRpc(command);
            }
        } else {
            Timber.i("AddSubMenu request rejected.", new Object[0]);
        }
    }
}
