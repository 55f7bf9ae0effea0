/*
 * Loads the permitted media-browser callers from an XML resource into a map keyed by signing
 * certificate. Each key holds a list because several entries may share one certificate.
 * getPackageInfo separately looks up an installed package with its signatures and returns null
 * when the package manager does not know it.
 */
package app.auto.browse;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import com.cydario.nativeapp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;
import timber.log.Timber;

public class AllowedCallersRegistry {
    public final Map<String, ArrayList<AllowedCaller>> allowedCallers;

    public AllowedCallersRegistry(Context context) {
        XmlResourceParser xml = context.getResources().getXml(R.xml.allowed_media_browser_callers);
        HashMap<String, ArrayList<AllowedCaller>> map = new HashMap<>();
        // A parse or read error is logged and ends the loop, but entries read before it stay in
        // the map, which is still assigned below.
        try {
            // 1 = END_DOCUMENT, 2 = START_TAG
            for (int next = xml.next(); next != 1; next = xml.next()) {
                if (next == 2 && xml.getName().equals("signing_certificate")) {
                    String name = xml.getAttributeValue(null, "name");
                    String packageName = xml.getAttributeValue(null, "package");
                    // A missing release attribute reads as false.
                    boolean release = xml.getAttributeBooleanValue(null, "release", false);
                    // nextText consumes the element's text. All whitespace is stripped so that
                    // certificates written across several lines still match, e.g. 'AB CD\n EF'
                    // becomes 'ABCDEF'.
                    String certificate = xml.nextText().replaceAll("\\s|\\n", "");
                    AllowedCaller allowedCaller = new AllowedCaller(name, packageName, release);
                    ArrayList<AllowedCaller> list = map.get(certificate);
                    if (list == null) {
                        list = new ArrayList<>();
                        map.put(certificate, list);
                    }
                    list.add(allowedCaller);
                }
            }
        }
        catch (XmlPullParserException | IOException e) {
            Object[] objectArray = new Object[]{e};
            Timber.e("Could not read allowed callers from XML e= %s", objectArray);
        }
        finally {
            // The parser is closed after both success and failure.
            xml.close();
        }
        this.allowedCallers = map;
    }

    public final PackageInfo getPackageInfo(Context context, String packageName) {
        try {
            // 64 = PackageManager.GET_SIGNATURES
            return context.getPackageManager().getPackageInfo(packageName, 64);
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            String message = "Package manager can't find package: " + packageName + " e= " + nameNotFoundException;
            Timber.i(message, new Object[0]);
            // Null means the package was not found, and callers must check for it.
            return null;
        }
    }
}
