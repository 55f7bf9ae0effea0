/*
 * Turns one experiment JSON object, wrapped as a Request, into a name plus the options the app
 * reads for it. The constructor does all of the parsing at once and leaves the results in public
 * mutable fields. The push experiment yields a tracking flag. The call-to-action experiment yields
 * a list of CallToAction built from an array of entries, each with a localized author message.
 */
package app.experiments;

import app.cast.audio.DeviceInfo;
import app.cast.audio.JsonArrayWrapper;
import app.cast.audio.JsonObjectWrapper;

import app.player.api.Callback;
import app.player.api.Request;

import app.service.ServiceLocator;

import java.util.ArrayList;

/**
 * Parses one experiment object. Options are read only for "pushNotifications" and
 * "cydarioPlusCallToAction". Any other name keeps just its name, with an empty call-to-action list
 * and tracking off.
 */
public class Experiment {
    public ArrayList<CallToAction> callToActions = new ArrayList<>();
    public boolean detailedTrackingEnabled;
    public String name;

    public Experiment(Request experiment) {
        this.name = ((JsonObjectWrapper) experiment).json.optString("name");
        Request options = ((JsonObjectWrapper) experiment).getObject("options");
        // Without an options object the experiment keeps its defaults: tracking false and an empty
        // list.
        if (options != null) {
            if ("pushNotifications".equals(this.name)) {
                this.detailedTrackingEnabled = ((JsonObjectWrapper) options).json.optBoolean("detailedTrackingEnabled", false);
            } else if ("cydarioPlusCallToAction".equals(this.name)) {
                Callback optionJsonArray = ((JsonObjectWrapper) options).getArray("callToAction");
                if (optionJsonArray != null) {
                    // One CallToAction is appended for each array entry, in array order; duplicate
                    // entries are all kept.
                    for (int i = 0; i < ((JsonArrayWrapper) optionJsonArray).length(); i++) {
                        Request object = ((JsonArrayWrapper) optionJsonArray).getObject(i);
                        ArrayList<CallToAction> arrayList = this.callToActions;
                        String optString = ((JsonObjectWrapper) object).json.optString("channelIdentifier");
                        String optString2 = ((JsonObjectWrapper) object).json.optString("cydarioPlus");
                        String optString3 = ((JsonObjectWrapper) object).json.optString("purchase");
                        String optString4 = ((JsonObjectWrapper) object).json.optString("prePurchaseInformation");
                        String optString5 = ((JsonObjectWrapper) object).json.optString("postPurchaseInformation");
                        Callback optionJsonArray2 = ((JsonObjectWrapper) object).getArray("authorMessage");
                        // The author message starts empty and is replaced either by the "en" value
                        // as a fallback or by the value for the device language.
                        String str = "";
                        if (optionJsonArray2 != null) {
                            int i2 = 0;
                            // An "en" key sets a fallback but the scan continues, while a key
                            // equal to the device language wins and stops the scan. Example with
                            // entries en→A then de→B: language "de" gives B, "fr" gives A, and
                            // "en" stops at the first entry with A. If neither key occurs, the
                            // message keeps its initial value.
                            while (true) {
                                if (i2 >= ((JsonArrayWrapper) optionJsonArray2).length()) {
                                    break;
                                }
                                Request object2 = ((JsonArrayWrapper) optionJsonArray2).getObject(i2);
                                String optString6 = ((JsonObjectWrapper) object2).json.optString("key");
                                if ("en".equals(optString6)) {
                                    String optString7 = ((JsonObjectWrapper) object2).json.optString("value");
                                    str = optString7;
                                }
                                // Settings are looked up again for each entry, and the key is
                                // compared with getLanguage2().
                                DeviceInfo settings = (DeviceInfo) ServiceLocator.getSettings();
                                if (settings.getLanguage2().equals(optString6)) {
                                    String optString8 = ((JsonObjectWrapper) object2).json.optString("value");
                                    str = optString8;
                                    break;
                                }
                                i2++;
                            }
                        }
                        arrayList.add(new CallToAction(optString, optString2, optString3, optString4, optString5, str));
                    }
                }
            }
        }
    }
}
