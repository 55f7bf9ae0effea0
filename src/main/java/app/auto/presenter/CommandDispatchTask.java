/*
 * Routes one SDL command notification. Voice-triggered commands are only queued on the presenter's
 * pendingCommands, while commands from any other trigger source are handled at once, together with
 * the episode currently in the playback state.
 */
package app.auto.presenter;

import com.smartdevicelink.proxy.rpc.OnCommand;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;

/**
 * Handles OnCommand notification from SDL.
 */
public final class CommandDispatchTask implements Runnable {
    public final MainPresenter presenter;
    public final OnCommand command;

    public CommandDispatchTask(MainPresenter presenter, OnCommand command) {
        this.presenter = presenter;
        this.command = command;
    }

    @Override
    public final void run() {
        MainPresenter presenter = this.presenter;
        OnCommand command = this.command;

        if (command.getTriggerSource() == TriggerSource.TS_VR) {
            presenter.pendingCommands.add(command);
        } else {
            presenter.handleVrCommand(command, presenter.playbackManager.state.episode);
        }
    }
}
