// Stand-in for a car's SmartDeviceLink head unit, for development and tests: the screen, buttons,
// voice commands and file store that the app's SDL proxy (the stand-in library in
// stubs/com/smartdevicelink) talks to. plugIn() connects one; its other methods act as the driver.
package headunit;

import android.content.Context;
import android.content.Intent;

import com.smartdevicelink.proxy.RPCNotification;
import com.smartdevicelink.proxy.RPCRequest;
import com.smartdevicelink.proxy.RPCResponse;
import com.smartdevicelink.proxy.SdlProxyBase;
import com.smartdevicelink.proxy.rpc.CreateInteractionChoiceSet;
import com.smartdevicelink.proxy.rpc.DeleteInteractionChoiceSet;
import com.smartdevicelink.proxy.rpc.ListFiles;
import com.smartdevicelink.proxy.rpc.ListFilesResponse;
import com.smartdevicelink.proxy.rpc.OnButtonEvent;
import com.smartdevicelink.proxy.rpc.OnButtonPress;
import com.smartdevicelink.proxy.rpc.OnCommand;
import com.smartdevicelink.proxy.rpc.OnDriverDistraction;
import com.smartdevicelink.proxy.rpc.OnHMIStatus;
import com.smartdevicelink.proxy.rpc.OnSystemRequest;
import com.smartdevicelink.proxy.rpc.PerformInteraction;
import com.smartdevicelink.proxy.rpc.PerformInteractionResponse;
import com.smartdevicelink.proxy.rpc.PutFile;
import com.smartdevicelink.proxy.rpc.PutFileResponse;
import com.smartdevicelink.proxy.rpc.enums.AudioStreamingState;
import com.smartdevicelink.proxy.rpc.enums.ButtonName;
import com.smartdevicelink.proxy.rpc.enums.DriverDistractionState;
import com.smartdevicelink.proxy.rpc.enums.HMILevel;
import com.smartdevicelink.proxy.rpc.enums.Language;
import com.smartdevicelink.proxy.rpc.enums.RequestType;
import com.smartdevicelink.proxy.rpc.enums.Result;
import com.smartdevicelink.proxy.rpc.enums.SdlDisconnectedReason;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;
import com.smartdevicelink.transport.SdlBroadcastReceiver;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Simulates one SDL head unit, with the connected one held in a static field that plugIn sets and
 * unplug clears. Each request an app sends goes to receive, which records it, updates the stored
 * file names or choice sets, and answers through the app's respond with the request's correlation
 * id. Notifications such as HMI status, commands, button presses and driver distraction go to
 * every registered app through deliver. Each app's set of levels seen marks firstRun the first
 * time that app gets a level after register. A PerformInteraction whose choice set ids all exist
 * stays unanswered until choose() answers the app that sent it. Unplugging or changing the
 * language closes every registered app and forgets them all.
 */
public class SdlHeadUnit {
    private static volatile SdlHeadUnit connected;

    public volatile Language language = Language.EN_US;
    /** Every request received, in order. */
    public final List<RPCRequest> received = new CopyOnWriteArrayList<>();
    /** Names of the files stored with PutFile. */
    public final Set<String> files = ConcurrentHashMap.newKeySet();
    private final Map<Integer, CreateInteractionChoiceSet> choiceSets = new ConcurrentHashMap<>();
    private final Map<SdlProxyBase, Set<HMILevel>> apps = new ConcurrentHashMap<>();
    private volatile HMILevel level = HMILevel.HMI_NONE;
    private volatile PerformInteraction openInteraction;
    private volatile SdlProxyBase openInteractionApp;

    public static SdlHeadUnit connected() {
        return connected;
    }

    /** Connects a new head unit and tells the phone's SDL receivers, as the router would. */
    public static SdlHeadUnit plugIn(Context context) {
        SdlHeadUnit unit = new SdlHeadUnit();
        connected = unit;
        context.sendBroadcast(new Intent(SdlBroadcastReceiver.START_ROUTER_SERVICE_ACTION));
        return unit;
    }

    public void unplug() {
        if (connected == this) {
            connected = null;
        }
        for (SdlProxyBase app : apps.keySet()) {
            app.closed("Head unit disconnected", SdlDisconnectedReason.TRANSPORT_ERROR);
        }
        apps.clear();
    }

    /** The driver picks another language: the head unit drops every app, which may register again. */
    public void changeLanguage(Language language) {
        this.language = language;
        for (SdlProxyBase app : apps.keySet()) {
            app.closed("Language changed", SdlDisconnectedReason.LANGUAGE_CHANGE);
        }
        apps.clear();
    }

    public void register(SdlProxyBase app) {
        apps.put(app, EnumSet.noneOf(HMILevel.class));
        status(app, HMILevel.HMI_NONE, AudioStreamingState.NOT_AUDIBLE);
    }

    public void unregister(SdlProxyBase app) {
        apps.remove(app);
    }

    /** The driver opens the app: it gets the screen and the sound. */
    public void open() {
        status(HMILevel.HMI_FULL, AudioStreamingState.AUDIBLE);
    }

    public void status(HMILevel level, AudioStreamingState audio) {
        this.level = level;
        for (SdlProxyBase app : apps.keySet()) {
            status(app, level, audio);
        }
    }

    private void status(SdlProxyBase app, HMILevel level, AudioStreamingState audio) {
        Set<HMILevel> seen = apps.get(app);
        OnHMIStatus status = new OnHMIStatus();
        status.setHmiLevel(level);
        status.setAudioStreamingState(audio);
        status.setFirstRun(seen != null && seen.add(level));
        app.deliver(status);
    }

    /**
     * The driver uses a menu entry or says a voice command added with AddCommand. A voice command
     * is said in a voice session, which takes the app's sound for its length, as on a car.
     */
    public void command(int cmdID, TriggerSource source) {
        HMILevel level = this.level;
        if (source == TriggerSource.TS_VR) {
            status(level, AudioStreamingState.NOT_AUDIBLE);
        }
        OnCommand command = new OnCommand();
        command.setCmdID(cmdID);
        command.setTriggerSource(source);
        sendToApps(command);
        if (source == TriggerSource.TS_VR) {
            status(level, AudioStreamingState.AUDIBLE);
        }
    }

    /** The driver presses a hardware button, or a soft button (CUSTOM_BUTTON with its id). */
    public void press(ButtonName name, Integer softButtonID) {
        OnButtonEvent event = new OnButtonEvent();
        event.setButtonName(name);
        event.setCustomButtonID(softButtonID);
        sendToApps(event);
        OnButtonPress press = new OnButtonPress();
        press.setButtonName(name);
        press.setCustomButtonName(softButtonID);
        sendToApps(press);
    }

    public void driving(boolean moving) {
        OnDriverDistraction distraction = new OnDriverDistraction();
        distraction.setState(moving ? DriverDistractionState.DD_ON : DriverDistractionState.DD_OFF);
        sendToApps(distraction);
    }

    public void offerLockScreenIcon(String url) {
        OnSystemRequest request = new OnSystemRequest();
        request.setRequestType(RequestType.LOCK_SCREEN_ICON_URL);
        request.setUrl(url);
        sendToApps(request);
    }

    private void sendToApps(RPCNotification notification) {
        for (SdlProxyBase app : apps.keySet()) {
            app.deliver(notification);
        }
    }

    /** The interaction on screen, or null. */
    public PerformInteraction openInteraction() {
        return openInteraction;
    }

    /** The driver takes a choice of the interaction on screen. */
    public void choose(int choiceID, TriggerSource source) {
        PerformInteraction interaction = openInteraction;
        SdlProxyBase app = openInteractionApp;
        if (interaction == null) {
            throw new IllegalStateException("No interaction on screen");
        }
        boolean offered = false;
        for (Integer setID : interaction.getInteractionChoiceSetIDList()) {
            CreateInteractionChoiceSet set = choiceSets.get(setID);
            for (int i = 0; set != null && i < set.getChoiceSet().size(); i++) {
                offered |= set.getChoiceSet().get(i).getChoiceID() == choiceID;
            }
        }
        if (!offered) {
            throw new IllegalArgumentException("Choice " + choiceID + " is not on screen");
        }
        openInteraction = null;
        PerformInteractionResponse response = new PerformInteractionResponse();
        response.setChoiceID(choiceID);
        response.setTriggerSource(source);
        answer(app, interaction, response, Result.SUCCESS);
    }

    public <T extends RPCRequest> List<T> requests(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (RPCRequest request : received) {
            if (type.isInstance(request)) {
                found.add(type.cast(request));
            }
        }
        return found;
    }

    /** A request of an app: stored, carried out and answered; an interaction waits for choose(). */
    public void receive(SdlProxyBase app, RPCRequest request) {
        received.add(request);
        Result result = Result.SUCCESS;
        RPCResponse response = new RPCResponse(request.getFunctionName());
        if (request instanceof ListFiles) {
            response = new ListFilesResponse();
            ((ListFilesResponse) response).setFilenames(new ArrayList<>(files));
        } else if (request instanceof PutFile) {
            response = new PutFileResponse();
            files.add(((PutFile) request).getSdlFileName());
        } else if (request instanceof CreateInteractionChoiceSet) {
            CreateInteractionChoiceSet set = (CreateInteractionChoiceSet) request;
            result = choiceSets.putIfAbsent(set.getInteractionChoiceSetID(), set) == null ? Result.SUCCESS : Result.INVALID_ID;
        } else if (request instanceof DeleteInteractionChoiceSet) {
            result = choiceSets.remove(((DeleteInteractionChoiceSet) request).getInteractionChoiceSetID()) != null ? Result.SUCCESS : Result.INVALID_ID;
        } else if (request instanceof PerformInteraction) {
            PerformInteraction interaction = (PerformInteraction) request;
            if (choiceSets.keySet().containsAll(interaction.getInteractionChoiceSetIDList())) {
                openInteraction = interaction;
                openInteractionApp = app;
                return;
            }
            response = new PerformInteractionResponse();
            result = Result.INVALID_ID;
        }
        answer(app, request, response, result);
    }

    private void answer(SdlProxyBase app, RPCRequest request, RPCResponse response, Result result) {
        response.setCorrelationID(request.getCorrelationID());
        response.setResultCode(result);
        app.respond(request, response);
    }
}
