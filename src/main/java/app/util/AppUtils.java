/*
 * Gathers static helpers for a header-tagged Parcel format, snackbars, image views, module JSON
 * parsing, HTTP redirect following, URI reference resolution, media container checks (Vorbis, WAV,
 * pssh boxes, ADTS timestamps), download folders and SmartDeviceLink requests. The Parcel writers
 * put an int header before each field. That header holds the caller's position in its low 16 bits
 * and either a 16-bit size or an all-ones marker, in which case the size follows in the next int.
 * The readers call readSize to turn these headers back into sizes, and a size of 0 becomes null.
 * The download helpers share the download-settings preference store: initDownloadFolders must save
 * the internal folder first, because getDownloadStorage, getStorageDirs and the path helpers read
 * it back. The only mutable static is eventsLogger, which is created lazily under the class lock.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.Trace;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RecentlyNonNull;

import app.service.ServiceLocator;
import app.timeofday.TimeOfDay;
import app.ui.ImageLoader;
import app.ui.TimeFormatter;
import app.ui.WifiSettingsClickListener;
import app.ui.WifiSettingsContextClickListener;
import app.ui.SkipController.SkipInterval;
import collection.CollectionModule;
import collection.ContentItem;
import app.model2.ViewMode;
import app.preferences.DownloadRetention;
import app.cast.audio.DeviceInfo;
import app.cast.audio.PlayerSettings;
import app.cast.audio.SharedPrefsStore;
import app.storage.ImageUrls;
import app.storage.PodcastStorage;
import app.auto.presenter.EpisodeIdLists;
import app.auto.presenter.EpisodeLength;
import app.auto.presenter.PlayCountMapToken;
import app.auto.presenter.MainPresenter;
import app.auto.presenter.sdl.VrChoiceListener;
import app.nav.tabs.QueueEntry;
import app.deeplink.ChannelRatingData;
import app.ui.view.ViewType;

import com.cydario.app.modules.CategoryTopChannelMoreList;
import com.cydario.app.modules.PopularCydarioMoreList;
import com.cydario.app.modules.PopularChannelMoreList;
import com.cydario.app.modules.SearchCydarioMoreList;
import com.cydario.app.modules.SearchChannelMoreList;
import com.cydario.base.errors.UserConsentError;
import com.cydario.data.database.entities.CydarioEntity;
import com.cydario.data.database.entities.AggregatedRating;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.PlayQueueItem;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.TranslateObject;
import com.cydario.playerapi.model.UrlPair;
import com.cydario.playerapi.modules.Module;
import com.cydario.playerphone2.R$string;
import com.cydario.playerphone2.widgets.CydarioIconText;
import com.google.android.exoplayer2.ParserException;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.smartdevicelink.proxy.rpc.Alert;
import com.smartdevicelink.proxy.rpc.DeleteInteractionChoiceSet;
import com.smartdevicelink.proxy.rpc.PerformInteraction;
import com.smartdevicelink.proxy.rpc.enums.InteractionMode;
import com.smartdevicelink.proxy.rpc.enums.LayoutMode;
import com.smartdevicelink.proxy.rpc.enums.TriggerSource;
import com.smartdevicelink.util.CorrelationIdGenerator;

import com.facebook.internal.Utility;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.datatransport.runtime.retries.Function;
import com.google.android.datatransport.runtime.retries.RetryStrategy;
import com.google.android.exoplayer2.audio.WavUtil;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.cast.internal.CastUtils;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;

import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.checkerframework.checker.nullness.qual.EnsuresNonNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.safety.Whitelist;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import retrofit2.HttpException;
import okhttp3.ResponseBody;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;
import com.facebook.internal.Validate;

/**
 * Declared abstract and holds only static members; its single piece of mutable state is the
 * eventsLogger cache.
 */
public abstract class AppUtils {

    /**
     * Filled lazily by getEventsLogger while the AppUtils class lock is held. Once set, it is
     * reused for every later call, whatever context those calls pass.
     */
    public static AppEventsLogger eventsLogger;

    /**
     * With LONG the duration must be at least 1800 seconds. For any other preference it must lie
     * in 1..1800 inclusive, so exactly 1800 passes both tests and 0 or a negative value passes
     * neither. Example: 600 with a non-LONG preference returns true, and with LONG it returns
     * false.
     */
    public static boolean isValidDuration(long durationInSeconds, EpisodeLength episodeLengthPreference) {
        if (episodeLengthPreference == EpisodeLength.LONG) {
            return durationInSeconds >= 30 * 60;
        }
        return durationInSeconds > 0 && durationInSeconds <= (30 * 60);
    }

    /**
     * Takes an upper bound from the current period's records: the last element of one of the two
     * lists built by computeRepeatRecords. When both lists are empty or both hold one value, the
     * fixed 1800 (ordinal 0) or 5400 (ordinal 1) seconds is used instead, and any other ordinal
     * returns 5400. Because the switch uses ordinals, reordering EpisodeLength changes the result.
     */
    public static long getMaxDurationSeconds(EpisodeLength lengthPreference) {
        EpisodeIdLists episodeIdLists = computeRepeatRecords();
        List<Long> alternativeList = episodeIdLists.altIds;
        List<Long> primaryList = episodeIdLists.ids;

        switch (lengthPreference.ordinal()) {
            case 0:
                // computeRepeatRecords returns both lists sorted ascending, so get(size - 1) is
                // the largest value of that list. A three-value record list splits into sizes 2
                // and 1, which fails the singleton test and so uses the list's last value.
                return areSingleOrEmptyEqual(alternativeList, primaryList) ? (30 * 60) : primaryList.get(primaryList.size() - 1);
            case 1:
                return areSingleOrEmptyEqual(alternativeList, primaryList) ? (90 * 60) : alternativeList.get(alternativeList.size() - 1);
            default:
                return 90 * 60;
        }
    }

    /**
     * Mirror of getMaxDurationSeconds that takes the first, and so smallest, element of a list.
     * The fallbacks are 60 seconds for ordinal 0 and 1800 for ordinal 1, and any other ordinal
     * yields 60.
     */
    public static long getMinDurationSeconds(EpisodeLength lengthPreference) {
        EpisodeIdLists episodeIdLists = computeRepeatRecords();
        List<Long> alternativeList = episodeIdLists.altIds;
        List<Long> primaryList = episodeIdLists.ids;

        switch (lengthPreference.ordinal()) {
            case 0:
                return areSingleOrEmptyEqual(alternativeList, primaryList) ? 60 : primaryList.get(0);
            case 1:
                // Reads episodeIdLists.altIds directly, which is the same list as alternativeList.
                return areSingleOrEmptyEqual(alternativeList, primaryList) ? 30 * 60 : episodeIdLists.altIds.get(0);
            default:
                return 60;
        }
    }

    // checks that:
    //   - both are empty or
    //   - there is a single item in each.
    public static boolean areSingleOrEmptyEqual(List<Long> alternativeList, List<Long> primaryList) {
        // computeRepeatRecords never returns one empty and one non-empty list, so for its output a
        // true result means it started from 0, 1 or 2 values. Example: two values give two
        // singleton lists, and the callers then fall back to their fixed bounds.
        return (alternativeList.size() == 0 && primaryList.size() == 0) ||
                (alternativeList.size() == 1 && primaryList.size() == 1);
    }

    /**
     * Collects the stored durations whose key is the current period, sorts them ascending and
     * splits them into a lower and an upper list. A null map from loadSmartlinkRecords gives two
     * empty lists.
     */
    public static EpisodeIdLists computeRepeatRecords() {
        HashMap<TimeOfDay, Long> playRecords = loadSmartlinkRecords(new Gson());
        TimeOfDay currentPeriod = TimeFormatter.currentPeriod();

        ArrayList<Long> recordList = new ArrayList<>();
        if (playRecords != null) {
            for (Map.Entry<TimeOfDay, Long> entry : playRecords.entrySet()) {
                TimeOfDay period = entry.getKey();
                Long duration = entry.getValue();

                // Entries stored for any other period are skipped, so the bounds depend only on
                // the current time of day.
                if (period == currentPeriod) {
                    recordList.add(duration);
                }
            }
        }

        // Sorting first makes each list ascending and keeps every value of the first list no
        // larger than any value of the second.
        Collections.sort(recordList);
        int listSize = recordList.size();
        if (listSize == 0) {
            return new EpisodeIdLists(new ArrayList<>(), new ArrayList<>());
        }
        else if (listSize == 1) {
            // single item in the list, assign to both repeat lists.
            return new EpisodeIdLists(recordList, recordList);
        }
        else if (listSize == 2) {
            // With two values, the smaller goes alone into the first list and the larger alone
            // into the second.
            return new EpisodeIdLists(Collections.singletonList(recordList.get(0)), Collections.singletonList(recordList.get(listSize - 1)));
        }
        else if (listSize % 2 == 0) {
            // Even counts of four or more split evenly; six sorted values give indices 0..2 and
            // 3..5. subList returns views backed by recordList, not copies.
            return new EpisodeIdLists(recordList.subList(0, listSize/2), recordList.subList(listSize/2, listSize));
        }
        else {
            // Odd counts give the extra value to the first list; five values split into indices
            // 0..2 and 3..4.
            return new EpisodeIdLists(recordList.subList(0, listSize/2 + 1), recordList.subList(listSize/2 + 1, listSize));
        }
    }

    /**
     * Chooses the weekend or weekday JSON string from the smartlink_drive store by
     * TimeFormatter.isWeekend and deserializes it with the PlayCountMapToken type. A null result
     * is handled by computeRepeatRecords as an empty record set.
     */
    public static HashMap<TimeOfDay, Long> loadSmartlinkRecords(Gson gson) {
        String recordStr;

        if (TimeFormatter.isWeekend()) {
            recordStr = ((SharedPrefsStore) ServiceLocator.getHandle("smartlink_drive")).getString("key_weekend_records");
        }
        else {
            recordStr = ((SharedPrefsStore) ServiceLocator.getHandle("smartlink_drive")).getString("key_weekdays_records");
        }

        return (HashMap<TimeOfDay, Long>) gson.fromJson(recordStr, new PlayCountMapToken().getType());
    }

    /**
     * Moves past a field without decoding it. readSize consumes the extra size word when the
     * header uses the extended form, then the position jumps forward by that many bytes.
     */
    public static void skipField(@RecentlyNonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * As with the other variable-length readers below, a size of 0 means the writer recorded a
     * null field, and null is returned without consuming more. Otherwise the value is created and
     * the position is set to the recorded end, so the next field starts where the writer's header
     * says, whatever the creation consumed.
     */
    @RecentlyNonNull
    public static byte[] readByteArray(@RecentlyNonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bArr = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size);
        return bArr;
    }

    @RecentlyNonNull
    public static int[] readIntArray(@RecentlyNonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        int[] createIntArray = parcel.createIntArray();
        parcel.setDataPosition(dataPosition + size);
        return createIntArray;
    }

    @RecentlyNonNull
    public static String readString(@RecentlyNonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return readString;
    }

    @RecentlyNonNull
    public static Bundle readBundle(@RecentlyNonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Bundle readBundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return readBundle;
    }

    /**
     * Fixed-size fields must declare exactly 4 bytes. The value is stored as a whole int, and any
     * non-zero int reads as true.
     */
    public static boolean readBoolean(@RecentlyNonNull Parcel parcel, int position) {
        validateHeaderSize(parcel, position, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Reads the size from the header, consuming a size word in the extended form, and throws
     * SafeParcelReader.ParseException when it differs from expectedSize. The size is reported in
     * decimal and hex: a header size of 8 where 4 is expected gives Expected size 4 got 8 (0x8).
     */
    public static void validateHeaderSize(Parcel parcel, int position, int expectedSize) {
        int size = readSize(parcel, position);
        if (size != expectedSize) {
            String hexString = Integer.toHexString(size);
            // The capacity is only a sizing hint; the builder grows if the message is longer.
            StringBuilder sb = new StringBuilder(String.valueOf(hexString).length() + 46);
            sb.append("Expected size ");
            sb.append(expectedSize);
            sb.append(" got ");
            sb.append(size);
            sb.append(" (0x");
            sb.append(hexString);
            sb.append(")");
            throw new SafeParcelReader.ParseException(sb.toString(), parcel);
        }
    }

    /**
     * Unlike readBoolean, a size of 0 returns null, which is what writeBoolean writes for a null
     * value when z is true.
     */
    @RecentlyNonNull
    public static Boolean readNullableBoolean(@RecentlyNonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        if (size == 0) {
            return null;
        }
        // Passes the size already read instead of calling validateHeaderSize. A second readSize
        // would consume another word in the extended-header case.
        validateHeaderSizeRange(parcel, position, size, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Same check and message as validateHeaderSize, but on a size the caller already read, so
     * nothing is read from the parcel.
     */
    public static void validateHeaderSizeRange(Parcel parcel, int position, int size, int expectedSize) {
        if (size != expectedSize) {
            String hexString = Integer.toHexString(size);
            StringBuilder sb = new StringBuilder(String.valueOf(hexString).length() + 46);
            sb.append("Expected size ");
            sb.append(expectedSize);
            sb.append(" got ");
            sb.append(size);
            sb.append(" (0x");
            sb.append(hexString);
            sb.append(")");
            throw new SafeParcelReader.ParseException(sb.toString(), parcel);
        }
    }

    /**
     * Doubles and longs require an 8-byte size; ints and floats use 4.
     */
    public static double readDouble(@RecentlyNonNull Parcel parcel, int position) {
        validateHeaderSize(parcel, position, 8);
        return parcel.readDouble();
    }

    public static int readInt(@RecentlyNonNull Parcel parcel, int position) {
        validateHeaderSize(parcel, position, 4);
        return parcel.readInt();
    }

    public static float readFloat(@RecentlyNonNull Parcel parcel, int position) {
        validateHeaderSize(parcel, position, 4);
        return parcel.readFloat();
    }

    public static long readLong(@RecentlyNonNull Parcel parcel, int position) {
        validateHeaderSize(parcel, position, 8);
        return parcel.readLong();
    }

    @RecentlyNonNull
    public static ArrayList<String> readStringList(@RecentlyNonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(size + dataPosition);
        return createStringArrayList;
    }

    @RecentlyNonNull
    public static String[] readStringArray(@RecentlyNonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(size + dataPosition);
        return createStringArray;
    }

    @RecentlyNonNull
    public static long[] readLongArray(@RecentlyNonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        long[] createLongArray = parcel.createLongArray();
        parcel.setDataPosition(dataPosition + size);
        return createLongArray;
    }

    @RecentlyNonNull
    public static <T> ArrayList<T> readTypedList(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<T> createTypedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(size + dataPosition);
        return createTypedArrayList;
    }

    @RecentlyNonNull
    public static <T> T[] readTypedArray(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(size + dataPosition);
        return createTypedArray;
    }

    /**
     * The creator reads the object from the current position, and the size recorded in the header
     * then decides where reading resumes.
     */
    @RecentlyNonNull
    public static <T extends Parcelable> T readParcelable(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull Parcelable.Creator<T> creator) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T createFromParcel = creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return createFromParcel;
    }

    /**
     * A size of 0 means writeBinder recorded a null binder when z was true.
     */
    @RecentlyNonNull
    public static IBinder readBinder(@RecentlyNonNull Parcel parcel, int position) {
        int size = readSize(parcel, position);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size);
        return readStrongBinder;
    }

    /**
     * Called with the end position that readObjectHeader returned, after all fields are read. It
     * throws for any other position, whether short of the end or past it, despite the message
     * wording.
     */
    public static void checkHeaderEnd(@RecentlyNonNull Parcel parcel, int i) {
        if (parcel.dataPosition() != i) {
            StringBuilder sb = new StringBuilder(37);
            sb.append("Overread allowed size end=");
            sb.append(i);
            throw new SafeParcelReader.ParseException(sb.toString(), parcel);
        }
    }

    /**
     * Starts reading an object: the first int is a header whose low 16 bits must equal a fixed
     * marker, followed by the object's size. Returns the position where the object ends, for a
     * later checkHeaderEnd call.
     */
    public static int readObjectHeader(@RecentlyNonNull Parcel parcel) {
        int readInt = parcel.readInt();
        int readSize = readSize(parcel, readInt);
        int dataPosition = parcel.dataPosition();
        // The cast to char keeps only the low 16 bits, so the size bits in the upper half do not
        // affect this check.
        if ((char) readInt != 20293) {
            String hexString = Integer.toHexString(readInt);
            String concat = hexString.length() != 0 ? "Expected object header. Got 0x".concat(hexString) : new String("Expected object header. Got 0x");
            throw new SafeParcelReader.ParseException(concat, parcel);
        }
        int i = readSize + dataPosition;
        // The lower bound catches a negative size or one large enough to wrap the int sum below
        // dataPosition. The upper bound rejects an object that would run past the data. Example:
        // start 100, size 40 and dataSize 120 give end 140 and a ParseException.
        if (i >= dataPosition && i <= parcel.dataSize()) {
            return i;
        }
        StringBuilder sb = new StringBuilder(54);
        sb.append("Size read is invalid start=");
        sb.append(dataPosition);
        sb.append(" end=");
        sb.append(i);
        throw new SafeParcelReader.ParseException(sb.toString(), parcel);
    }

    /**
     * The high 16 bits of the header hold the size, unless they are all ones, in which case the
     * real size is the next int and this method consumes it. Example: 0x00040003 gives size 4
     * without further reading, while 0xFFFF0003 reads the following int.
     */
    public static int readSize(@RecentlyNonNull Parcel parcel, int objectHeader) {
        if ((objectHeader & -65536) != -65536) {
            return (char) (objectHeader >> 16);
        } else {
            return parcel.readInt();
        }
    }

    /**
     * 262144 is 4 shifted left by 16, so the header declares 4 bytes and readBoolean and
     * readNullableBoolean accept it. A null value writes a size-0 header only when z is true, and
     * writes nothing otherwise.
     */
    public static void writeBoolean(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull Boolean z, boolean z2) {
        if (z == null) {
            if (z2) {
                // position | 0 leaves the high half zero, which the readers see as a size of 0 and
                // turn into null.
                parcel.writeInt(position | 0);
            }
            return;
        }
        parcel.writeInt(position | 262144);
        parcel.writeInt(z ? 1 : 0);
    }

    /**
     * The variable-length writers reserve an extended header with beginObjectHeader, write the
     * value, then backfill the real byte count with endObjectHeader. Null handling is the same as
     * in writeBoolean.
     */
    public static void writeBundle(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull Bundle bundle, boolean z) {
        if (bundle == null) {
            if (z) {
                parcel.writeInt(position | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, position);
        parcel.writeBundle(bundle);
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static void writeByteArray(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull byte[] bArr, boolean z) {
        if (bArr == null) {
            if (z) {
                parcel.writeInt(position | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, position);
        parcel.writeByteArray(bArr);
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static void writeString(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull String str, boolean z) {
        if (str == null) {
            if (z) {
                parcel.writeInt(position | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, position);
        parcel.writeString(str);
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static void writeStringList(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull List<String> list, boolean z) {
        if (list == null) {
            if (z) {
                parcel.writeInt(position | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, position);
        parcel.writeStringList(list);
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static void writeStringArray(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull String[] strArr, boolean z) {
        if (strArr == null) {
            if (z) {
                parcel.writeInt(position | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, position);
        parcel.writeStringArray(strArr);
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static void writeIntArray(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull int[] iArr, boolean z) {
        if (iArr == null) {
            if (z) {
                parcel.writeInt(position | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, position);
        parcel.writeIntArray(iArr);
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static void writeLongArray(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull long[] array, boolean z) {
        if (array == null) {
            if (z) {
                parcel.writeInt(position | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, position);
        parcel.writeLongArray(array);
        endObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * flag is passed unchanged to Parcelable.writeToParcel.
     */
    public static void writeParcelable(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull Parcelable parcelable, int flag, boolean z) {
        if (parcelable == null) {
            if (z) {
                parcel.writeInt(position | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, position);
        parcelable.writeToParcel(parcel, flag);
        endObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Inside the object header, writes the element count, then for each element either 0 for null
     * or the element's byte length followed by its data, through writeParcelableWithSize.
     */
    public static <T extends Parcelable> void writeTypedArray(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull T[] parcelableArray, int flag, boolean z) {
        if (parcelableArray == null) {
            if (z) {
                parcel.writeInt(position | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, position);
        int length = parcelableArray.length;
        parcel.writeInt(length);
        for (int i = 0; i < length; i++) {
            T t = parcelableArray[i];
            if (t == null) {
                parcel.writeInt(0);
            } else {
                writeParcelableWithSize(parcel, t, flag);
            }
        }
        endObjectHeader(parcel, beginObjectHeader);
    }

    public static <T extends Parcelable> void writeTypedList(@RecentlyNonNull Parcel parcel, int i, @RecentlyNonNull List<T> list, boolean z) {
        if (list == null) {
            if (z) {
                parcel.writeInt(i | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            T t = list.get(i2);
            if (t == null) {
                parcel.writeInt(0);
            } else {
                // List elements are always written with flag 0, while writeTypedArray forwards its
                // caller's flag.
                writeParcelableWithSize(parcel, t, 0);
            }
        }
        endObjectHeader(parcel, beginObjectHeader);
    }

    /**
     * Writes the extended header (position with the high 16 bits all ones) and a zero placeholder
     * for the size. Returns the position just after the placeholder, which endObjectHeader uses to
     * find the placeholder 4 bytes back.
     */
    public static int beginObjectHeader(Parcel parcel, int position) {
        parcel.writeInt((position | -65536));
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Computes the bytes written since beginObjectHeader, writes that count over the placeholder
     * at i - 4, then moves back to the end so later writes append. Example: i = 108 with the
     * current position at 140 stores 32 at 104.
     */
    public static void endObjectHeader(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(i - 4);
        parcel.writeInt(dataPosition - i);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Writes 1 as a placeholder, writes the object, then returns to overwrite the placeholder with
     * the object's byte length and restores the end position. The final word is the length, never
     * the 1.
     */
    public static <T extends Parcelable> void writeParcelableWithSize(Parcel parcel, T t, int i) {
        int dataPosition = parcel.dataPosition();
        parcel.writeInt(1);
        int dataPosition2 = parcel.dataPosition();
        t.writeToParcel(parcel, i);
        int dataPosition3 = parcel.dataPosition();
        parcel.setDataPosition(dataPosition);
        parcel.writeInt(dataPosition3 - dataPosition2);
        parcel.setDataPosition(dataPosition3);
    }

    /**
     * Snackbar.make throws when it cannot find a suitable parent for the view. That and any other
     * exception give null, which every caller in this class checks before showing.
     */
    public static Snackbar makeSnackbarSafely(View view, CharSequence text, int duration) {
        try {
            return Snackbar.make(view, text, duration);
        }
        catch (Exception exception) {
            return null;
        }
    }

    /**
     * Only a snackbar that is currently shown is dismissed; a null or hidden one is left alone.
     */
    public static void dismissSnackbar(Snackbar snackbar) {
        if (snackbar != null) {
            boolean isCurrent;
            isCurrent = snackbar.isShown();
            if (isCurrent) {
                snackbar.dismiss();
            }
        }
    }

    /**
     * Variant for a plain Context, with no finishing check. Returns the shown snackbar, or null
     * when the context or view is null or creation failed. Duration 0 is Snackbar.LENGTH_LONG.
     */
    public static Snackbar showNetworkErrorSnackbarForContext(Context context, View view) {
        Snackbar snackbar = null;
        if (context != null && view != null) {
            Resources resources = context.getResources();
            String string = resources.getString(R$string.network_error_offline_message);
            String string2 = resources.getString(R$string.snackbar_action_setting);
            snackbar = AppUtils.makeSnackbarSafely(view, string, 0);
            if (snackbar != null) {
                snackbar.setAction(string2, new WifiSettingsContextClickListener(context));
                snackbar.show();
            }
        }
        return snackbar;
    }

    /**
     * Skips an activity that is finishing, so nothing is attached to a screen being torn down. The
     * action is a WifiSettingsClickListener bound to the activity.
     */
    public static Snackbar showNetworkErrorSnackbar(Activity activity, View view) {
        Snackbar snackbar = null;
        if (activity != null && !activity.isFinishing() && view != null) {
            Resources resources = activity.getResources();
            String string = resources.getString(R$string.network_error_offline_message);
            String string2 = resources.getString(R$string.snackbar_action_setting);
            snackbar = AppUtils.makeSnackbarSafely(view, string, 0);
            if (snackbar != null) {
                snackbar.setAction(string2, new WifiSettingsClickListener(activity));
                snackbar.show();
            }
        }
        return snackbar;
    }

    public static void showAddedToUpNext(Activity activity, View view) {
        Snackbar makeSnackbarSafely;
        if (activity != null && !activity.isFinishing() && view != null) {
            // Duration -1 is Snackbar.LENGTH_SHORT, shorter than the network error messages.
            makeSnackbarSafely = AppUtils.makeSnackbarSafely(view, activity.getResources().getString(R$string.added_to_up_next), -1);
            if (makeSnackbarSafely != null) {
                makeSnackbarSafely.show();
            }
        }
    }

    public static void showNotificationError(View view) {
        // The text is fixed English rather than a string resource. A null view or any failure in
        // Snackbar.make simply shows nothing.
        Snackbar makeSnackbarSafely = AppUtils.makeSnackbarSafely(view, "Unable to change notification state", 0);
        if (makeSnackbarSafely != null) {
            makeSnackbarSafely.show();
        }
    }

    /**
     * A null token becomes an empty string, so callers never receive null.
     */
    public static String getFirebaseInstanceId() {
        String h = FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getToken();
        return h == null ? "" : h;
    }

    /**
     * Chooses by the ordinal of PlayerSettings.INSTANCE.platformType: 0 gives the phone avatar, 2
     * the car avatar and every other value the default. Reordering that enum changes the result.
     */
    public static int getDefaultAvatarRes() {
        int ordinal = PlayerSettings.INSTANCE.platformType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 2) {
                return R.drawable.ic_avatar_default;
            }
            return R.drawable.ic_avatar_car;
        }
        return R.drawable.ic_avatar_phone;
    }

    /**
     * 0 is ConnectionResult.SUCCESS, so every other status, including ones the user could resolve,
     * counts as unavailable.
     */
    public static boolean isPlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0;
    }

    /**
     * The comparison is strict, so a difference equal to tolerance is outside. Example: 1000
     * against 1500 with tolerance 500 returns false.
     */
    public static boolean isWithinTolerance(long timestamp, long currentVal, long tolerance) {
        return (Math.abs(timestamp - currentVal) < tolerance);
    }

    /**
     * Rewrites the generic HorizontalList, Spotlight and VerticalList types into specific names
     * based on whether contentType is channels or acasts. It writes the new name back into the
     * JSON, so a later Gson read sees it, and returns the resulting type. Other types, or any
     * other contentType, come back unchanged. Example: type Spotlight with contentType channels
     * becomes ChannelSpotlight.
     */
    public static String normalizeModuleType(JSONObject jSONObject) throws JSONException {
        String optString = jSONObject.optString("type");
        String optString2;
        if ("HorizontalList".equals(optString)) {
            optString2 = jSONObject.optString("contentType");
            if ("channels".equals(optString2)) {
                jSONObject.put("type", "HorizontalChannelList");
                // The channel branches fall through to the final return with the updated name,
                // which gives the same result as the direct returns used for acasts.
                optString = "HorizontalChannelList";
            } else if ("acasts".equals(optString2)) {
                jSONObject.put("type", "HorizontalCydarioList");
                return "HorizontalCydarioList";
            }
        } else if ("Spotlight".equals(optString)) {
            optString2 = jSONObject.optString("contentType");
            if ("channels".equals(optString2)) {
                jSONObject.put("type", "ChannelSpotlight");
                optString = "ChannelSpotlight";
            } else if ("acasts".equals(optString2)) {
                jSONObject.put("type", "CydarioSpotlight");
                return "CydarioSpotlight";
            }
        } else if ("VerticalList".equals(optString)) {
            optString2 = jSONObject.optString("contentType");
            if ("channels".equals(optString2)) {
                jSONObject.put("type", "VerticalChannelList");
                optString = "VerticalChannelList";
            } else if ("acasts".equals(optString2)) {
                jSONObject.put("type", "VerticalCydarioList");
                return "VerticalCydarioList";
            }
        }
        return optString;
    }

    /**
     * Turns each JSON object into a Module and appends it to arrayList, which is also returned.
     * The normalized type is appended to the fixed modules package name and loaded by reflection,
     * so a type with no such class throws and is skipped. HorizontalCollectionList is built by
     * hand from its children. Any exception, including a missing title or subtitle object, drops
     * that entry after logging.
     */
    public static ArrayList<Module> parseModules(Gson gson, JSONArray jSONArray, ArrayList<Module> arrayList) {
        for (int i = 0; i < jSONArray.length(); i++) {
            Module moduleClass;
            JSONObject optJSONObject = jSONArray.optJSONObject(i);
            try {
                String normalizeModuleType = normalizeModuleType(optJSONObject);
                if (normalizeModuleType.equals("HorizontalCollectionList")) {
                    JSONArray optJSONArray = optJSONObject.optJSONArray("children");
                    ArrayList<ContentItem> arrayList2 = new ArrayList<>();
                    for (int i2 = 0; i2 < optJSONArray.length(); i2++) {
                        JSONObject jSONObject = optJSONArray.getJSONObject(i2);
                        String optString = jSONObject.optString("contentType");
                        if ("acasts".equals(optString)) {
                            // Children whose contentType is neither acasts nor channels are left
                            // out of the collection without any log.
                            arrayList2.add((ContentItem) gson.fromJson(jSONObject.toString(), Class.forName("com.cydario.app.modules.CydarioCollection")));
                        } else if ("channels".equals(optString)) {
                            arrayList2.add((ContentItem) gson.fromJson(jSONObject.toString(), Class.forName("com.cydario.app.modules.ChannelCollection")));
                        }
                    }
                    moduleClass = new CollectionModule(
                            arrayList2,
                            new TranslateObject(optJSONObject.optJSONObject("title").optString("key"), optJSONObject.optJSONObject("title").optString("fallback")),
                            new TranslateObject(optJSONObject.optJSONObject("subtitle").optString("key"), optJSONObject.optJSONObject("subtitle").optString("fallback")),
                            optJSONObject.optString("contentType"));
                } else {
                    Object[] objArr = new Object[]{normalizeModuleType};
                    Timber.i("type= %s", objArr);
                    String str = "com.cydario.app.modules." + normalizeModuleType;
                    moduleClass = (Module) gson.fromJson(optJSONObject.toString(), Class.forName(str));
                    // validate() runs before the module is added; if it throws, the catch below
                    // drops the entry.
                    moduleClass.validate();
                    if ("TopCategoryMoreList".equals(normalizeModuleType)) {
                        // TopCategoryMoreList modules get one extra child deserialized from an
                        // empty JSON object, appended after validation.
                        moduleClass.getModuleChildren().add(gson.fromJson("{}", Class.forName("com.cydario.app.model.entities.CategoryShowMore")));
                    }
                }
            } catch (Exception e) {
                // Setting null here is what keeps a failed entry out of the result list.
                moduleClass = null;
                Timber.i("ERROR Unable to load type: %s", new Object[]{optJSONObject.optString("type")});
                e.printStackTrace();
            }
            if (moduleClass != null) {
                arrayList.add(moduleClass);
            }
        }
        return arrayList;
    }

    /**
     * Inverse of repeatModeToString; null and unknown names give null.
     */
    public static Integer repeatModeFromString(String repeatMode) {
        if (repeatMode == null) {
            return null;
        }

        switch (repeatMode) {
            case "REPEAT_ALL_AND_SHUFFLE":
                return 3;
            case "REPEAT_SINGLE":
                return 2;
            case "REPEAT_ALL":
                return 1;
            case "REPEAT_OFF":
                return 0;
        }

        return null;
    }

    /**
     * Each integer maps back to the name repeatModeFromString accepts, so the two round-trip for
     * 0..3; any other value gives null.
     */
    public static String repeatModeToString(Integer repeatMode) {
        if (repeatMode == null) {
            return null;
        }

        switch (repeatMode) {
            case 0:
                return "REPEAT_OFF";
            case 1:
                return "REPEAT_ALL";
            case 2:
                return "REPEAT_SINGLE";
            case 3:
                return "REPEAT_ALL_AND_SHUFFLE";
        }

        return null;
    }

    /**
     * Asks the head unit to show the choice set whose id is queueEntry.position, with
     * queueEntry.title as the prompt, as a list that times out after 30000 ms. The interaction
     * mode follows the trigger ordinal: 0 manual only, 1 voice only, anything else both.
     * updateMediaDisplay(false) is called on the presenter before the request is built.
     */
    public static void sendPerformInteraction(MainPresenter sdlHmiController, QueueEntry queueEntry, TriggerSource triggerSource) {
        sdlHmiController.updateMediaDisplay(false);
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(queueEntry.position);
        PerformInteraction performInteraction = new PerformInteraction();
        performInteraction.setInitialText(queueEntry.title);
        performInteraction.setInteractionChoiceSetIDList(arrayList);
        performInteraction.setInteractionLayout(LayoutMode.LIST_ONLY);
        switch (triggerSource.ordinal()) {
            case 0:
                performInteraction.setInteractionMode(InteractionMode.MANUAL_ONLY);
                break;
            case 1:
                performInteraction.setInteractionMode(InteractionMode.VR_ONLY);
                break;
            default:
                performInteraction.setInteractionMode(InteractionMode.BOTH);
                break;
        }
        performInteraction.setTimeout(30000);
        // A new correlation id links the response to this request; VrChoiceListener receives that
        // response along with the same queue entry.
        performInteraction.setCorrelationID(CorrelationIdGenerator.generateId());
        performInteraction.setOnRPCResponseListener(new VrChoiceListener(sdlHmiController, queueEntry));
        sdlHmiController.sdlService.sendRpc(performInteraction);
    }

    /**
     * Follows HTTP redirects by hand so each hop can be checked and the final URL returned. Every
     * request uses 30-second connect and read timeouts and applies each header in map, then
     * User-Agent from str2, which replaces a User-Agent entry in map. The first non-redirect
     * response returns the current URL and its Content-length header, which may be null.
     */
    public static UrlPair resolveRedirects(String str, String str2, Map<String, String> map) throws IOException {
        URL url;
        int i = 0;
        URL url2 = new URL(str);
        // i counts the redirects followed. Requests are made while i is 0..20, so at most 21. If
        // the 21st also redirects, i becomes 21, the loop ends and the message reports 22.
        while (i <= 20) {
            HttpURLConnection httpURLConnection = (HttpURLConnection) url2.openConnection();
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
            if (map != null) {
                for (String str3 : map.keySet()) {
                    httpURLConnection.setRequestProperty(str3, map.get(str3));
                }
            }
            httpURLConnection.setRequestProperty("User-Agent", str2);
            httpURLConnection.setInstanceFollowRedirects(false);
            httpURLConnection.setDoOutput(false);
            httpURLConnection.connect();
            int responseCode = httpURLConnection.getResponseCode();
            // Only 300, 301, 302, 303, 307 and 308 count as redirects. Every other code, including
            // errors such as 404, ends the loop and returns that URL as final.
            if (responseCode != 300 && responseCode != 301 && responseCode != 302 && responseCode != 303 && responseCode != 307 && responseCode != 308) {
                String headerField = httpURLConnection.getHeaderField("Content-length");
                Timber.i("Audio content length = " + headerField, new Object[0]);
                httpURLConnection.disconnect();
                return new UrlPair(Uri.parse(url2.toString()), headerField);
            }
            String headerField2 = httpURLConnection.getHeaderField("Location");
            httpURLConnection.disconnect();
            if (headerField2 == null) {
                throw new ProtocolException("Null location redirect");
            }
            url = new URL(url2, headerField2);
            String protocol = url.getProtocol();
            // Only http and https targets are followed; any other scheme throws ProtocolException.
            if ("https".equals(protocol) || "http".equals(protocol)) {
                i++;
                url2 = url;
            } else {
                throw new ProtocolException("Unsupported protocol redirect: " + protocol);
            }
        }
        throw new NoRouteToHostException("Too many redirects: " + (i + 1));
    }

    /**
     * Chooses the fill image for star number index (1-based). The part of the rating above index -
     * 1 is multiplied by 10, rounded to whole tenths and clamped to 0..1. Example: rating 3.46 and
     * index 4 give 4.6, which rounds to 5, so 0.5 selects the half-filled image; index 3 gives
     * 1.5, clamped to 1.0. A null rating counts as 0 and leaves every star empty.
     */
    public static final int getRatingStarDrawable(int index, AggregatedRating rating) {
        float f = rating != null ? rating.getRating() : 0.0f;
        float scaled = (f - index + 1) * 10;
        // A NaN rating carries through into scaled and throws here instead of selecting an image.
        if (Float.isNaN(scaled)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        float roundToOneDecimal = Math.round(scaled) / 10.0f;
        if (roundToOneDecimal < 0.0f) {
            roundToOneDecimal = 0.0f;
        } else if (roundToOneDecimal > 1.0f) {
            roundToOneDecimal = 1.0f;
        }

        // Math.round(x) / 10.0f gives exactly the same float as each literal 0.1f through 0.9f, so
        // these equality tests match the clamped values.
        if (roundToOneDecimal == 0) {
            return R.drawable.rating_star_0_0;
        } else if (roundToOneDecimal == 0.1f) {
            return R.drawable.rating_star_0_1;
        } else if (roundToOneDecimal == 0.2f) {
            return R.drawable.rating_star_0_2;
        } else if (roundToOneDecimal == 0.3f) {
            return R.drawable.rating_star_0_3;
        } else if (roundToOneDecimal == 0.4f) {
            return R.drawable.rating_star_0_4;
        } else if (roundToOneDecimal == 0.5f) {
            return R.drawable.rating_star_0_5;
        } else if (roundToOneDecimal == 0.6f) {
            return R.drawable.rating_star_0_6;
        } else if (roundToOneDecimal == 0.7f) {
            return R.drawable.rating_star_0_7;
        } else if (roundToOneDecimal == 0.8f) {
            return R.drawable.rating_star_0_8;
        } else if (roundToOneDecimal == 0.9f) {
            return R.drawable.rating_star_0_9;
        } else if (roundToOneDecimal == 1.0f) {
            return R.drawable.rating_star_1_0;
        } else {
            return R.drawable.rating_star_0_0;
        }
    }

    /**
     * Takes the star index from the view id star_1 to star_5 and sets the matching drawable; views
     * with any other id are left unchanged. A null channelRatingData passes a null rating, which
     * shows an empty star.
     */
    public static final void setRatingStars(ImageView imageView, ChannelRatingData channelRatingData) {
        Intrinsics.checkNotNullParameter(imageView, "view");

        switch (imageView.getId()) {
            case R.id.star_1: {
                imageView.setImageDrawable(imageView.getContext().getDrawable(
                        getRatingStarDrawable(1, channelRatingData != null ? channelRatingData.aggregatedRating : null)));
                break;
            }
            case R.id.star_2: {
                imageView.setImageDrawable(imageView.getContext().getDrawable(
                        getRatingStarDrawable(2, channelRatingData != null ? channelRatingData.aggregatedRating : null)));
                break;
            }
            case R.id.star_3: {
                imageView.setImageDrawable(imageView.getContext().getDrawable(
                        getRatingStarDrawable(3, channelRatingData != null ? channelRatingData.aggregatedRating : null)));
                break;
            }
            case R.id.star_4: {
                imageView.setImageDrawable(imageView.getContext().getDrawable(
                        getRatingStarDrawable(4, channelRatingData != null ? channelRatingData.aggregatedRating : null)));
                break;
            }
            case R.id.star_5: {
                imageView.setImageDrawable(imageView.getContext().getDrawable(
                        getRatingStarDrawable(5, channelRatingData != null ? channelRatingData.aggregatedRating : null)));
                break;
            }
        }
    }

    /**
     * SkipInterval ordinals 0, 1 and 2 choose the 10, 15 and 30 replay icons; any other ordinal
     * leaves the current image.
     */
    public static final void setReplayIcon(ImageView imageView, SkipInterval skipInterval) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(skipInterval, "setting");

        switch (skipInterval.ordinal()) {
            case 0: {
                imageView.setImageResource(R.drawable.ic_replay_10_white_24dp);
                break;
            }
            case 1: {
                imageView.setImageResource(R.drawable.ic_replay_15_white_24_px);
                break;
            }
            case 2: {
                imageView.setImageResource(R.drawable.ic_vector_replay_30);
                break;
            }
        }
    }

    /**
     * Same ordinal mapping as setReplayIcon, using the forward icons.
     */
    public static final void setForwardIcon(ImageView imageView, SkipInterval skipInterval) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(skipInterval, "setting");

        switch (skipInterval.ordinal()) {
            case 0: {
                imageView.setImageResource(R.drawable.ic_forward_10_white_24dp);
                break;
            }
            case 1: {
                imageView.setImageResource(R.drawable.ic_forward_15_white_24_px);
                break;
            }
            case 2: {
                imageView.setImageResource(R.drawable.ic_vector_forward_30);
                break;
            }
        }
    }

    /**
     * Builds str/APPID/namespaces//ALLOW_IPV6. The application id is upper-cased and must contain
     * only hex digits, so an empty id also throws. A null collection leaves the namespace segment
     * empty, while an empty collection throws. Example: base b and id abc give b/ABC///ALLOW_IPV6
     * with null namespaces, and b/ABC/urn:x-cast:x//ALLOW_IPV6 with [urn:x-cast:x].
     */
    public static String buildCastUrl(String str, String str2, Collection<String> collection) throws IllegalArgumentException {
        StringBuilder stringBuilder = new StringBuilder(str);
        String str3 = str2.toUpperCase();
        if (!str3.matches("[A-F0-9]+")) {
            String str5 = "Invalid application ID: ";
            throw new IllegalArgumentException(str2.length() != 0 ? str5.concat(str2) : new String(str5));
        }
        stringBuilder.append("/");
        stringBuilder.append(str3);
        if (collection != null) {
            if (collection.isEmpty()) {
                throw new IllegalArgumentException("Must specify at least one namespace");
            }
            stringBuilder.append("/");
            boolean first = true;
            for (String str4 : collection) {
                CastUtils.throwIfInvalidNamespace(str4);
                if (first) {
                    first = false;
                } else {
                    stringBuilder.append(",");
                }
                // Each namespace first goes through CastUtils.throwIfInvalidNamespace. One
                // matching the URN pattern is appended as is. Any other is escaped char by char:
                // letters, digits, _, -, . and : are kept, and every other char becomes % plus
                // four lowercase hex digits of its UTF-16 unit, so a space becomes %0020.
                if (!str4.matches("urn:x-cast:[-A-Za-z0-9_]+(\\.[-A-Za-z0-9_]+)*")) {
                    StringBuilder stringBuilder2 = new StringBuilder(str4.length());
                    for (int j = 0; j < str4.length(); j++) {
                        char charAt = str4.charAt(j);
                        if (('A' <= charAt && charAt <= 'Z') ||
                                (('a' <= charAt && charAt <= 'z') ||
                                        (('0' <= charAt && charAt <= '9') || charAt == '_' || charAt == '-'))) {
                            stringBuilder2.append(charAt);
                        } else if (charAt != '.' && charAt != ':') {
                            stringBuilder2.append(String.format("%%%04x", new Object[]{Integer.valueOf(charAt & 65535)}));
                        } else {
                            stringBuilder2.append(charAt);
                        }
                    }
                    str4 = stringBuilder2.toString();
                }
                stringBuilder.append(str4);
            }
        }
        if (collection == null) {
            stringBuilder.append("/");
        }

        stringBuilder.append("/");
        stringBuilder.append("/");
        stringBuilder.append("ALLOW_IPV6");
        return stringBuilder.toString();
    }

    /**
     * True only when the parser sits on a start tag whose name equals str exactly.
     */
    public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        return isStartTag(xmlPullParser) && xmlPullParser.getName().equals(str);
    }

    public static String getResourceName(Resources res, int i) throws Resources.NotFoundException {
        if (res == null) {
            StringBuilder stringBuilder = new StringBuilder("#");
            stringBuilder.append(Integer.toHexString(i));
            return stringBuilder.toString();
        }
        String str = "";
        String str2 = ":";
        String resourcePackageName = null;
        if (((i >>> 24) & 255) != 127) {
            resourcePackageName = res.getResourcePackageName(i);
        } else {
            resourcePackageName = str;
            str2 = str;
        }
        String resourceTypeName = res.getResourceTypeName(i);
        String resourceEntryName = res.getResourceEntryName(i);
        str = "@";
        StringBuilder stringBuilder2 = new StringBuilder((((((String.valueOf(str).length() + String.valueOf(resourcePackageName).length()) + String.valueOf(str2).length()) + String.valueOf(resourceTypeName).length()) + 1) + String.valueOf(resourceEntryName).length()));
        stringBuilder2.append(str);
        stringBuilder2.append(resourcePackageName);
        stringBuilder2.append(str2);
        stringBuilder2.append(resourceTypeName);
        stringBuilder2.append("/");
        stringBuilder2.append(resourceEntryName);
        return stringBuilder2.toString();
    }

    public static boolean isStartTag(XmlPullParser xmlPullParser) throws XmlPullParserException {
        // 2 is XmlPullParser.START_TAG.
        return xmlPullParser.getEventType() == 2;
    }

    /**
     * Requires the Facebook SDK to be initialized, because the folder lives under its application
     * context's cache dir. Returns null when the folder neither exists nor can be created.
     */
    public static File getCacheInstrumentDir() {
        Validate.sdkInitialized();
        File file = new File(FacebookSdk.getApplicationContext().getCacheDir(), "instrument");
        return (file.exists() || file.mkdirs()) ? file : null;
    }

    public static boolean deleteDownloadFile(String str) {
        File folder = getCacheInstrumentDir();
        // Returns false when the folder is unavailable or the name is null; otherwise it returns
        // File.delete's result, which is also false for a missing file.
        return (folder == null || str == null) ? false : new File(folder, str).delete();
    }

    /**
     * Throws NullPointerException with the text null reference for a null argument, and otherwise
     * returns the same reference so the call can wrap an assignment.
     */
    @EnsuresNonNull("#1")
    public static <T> T checkNotNullReference(T t) {
        Objects.requireNonNull(t, "null reference");
        return t;
    }

    /**
     * The check helpers below throw IllegalArgumentException or IllegalStateException when the
     * condition is false. The variants that take a message convert it with String.valueOf, so a
     * null message becomes the text null.
     */
    public static void checkArgumentWithMessageValue(boolean z, @RecentlyNonNull Object obj) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    public static void checkArgumentNoMessage(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgumentWithMessage(boolean z, Object obj) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    /**
     * TextUtils.isEmpty treats null and the empty string alike; a whitespace-only string passes
     * and is returned.
     */
    @EnsuresNonNull({"#1"})
    @RecentlyNonNull
    public static String checkNotEmptyWithMessage(String str, @RecentlyNonNull Object obj) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        throw new IllegalArgumentException(String.valueOf(obj));
    }

    @EnsuresNonNull({"#1"})
    @RecentlyNonNull
    public static String checkNotEmptyString(String str) {
        if (!TextUtils.isEmpty(str)) {
            return str;
        }
        throw new IllegalArgumentException("Given String is empty or null");
    }

    /**
     * Two nulls are equal and a null never equals a non-null; equals is called only on a non-null
     * obj.
     */
    public static boolean equalsNullSafe(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static void checkStateNoMessage(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }

    public static void checkStateWithMessage(boolean z, @RecentlyNonNull Object obj) {
        if (z) {
            return;
        }
        throw new IllegalStateException(String.valueOf(obj));
    }

    /**
     * Throws unless the calling thread's Looper is the handler's. A thread without a Looper fails
     * too, and the message then names it null current looper.
     */
    public static void ensureLooper(@RecentlyNonNull Handler handler) {
        Looper myLooper = Looper.myLooper();
        if (myLooper != handler.getLooper()) {
            String name;
            if (myLooper != null) {
                name = myLooper.getThread().getName();
            } else {
                name = "null current looper";
            }
            String handlerName = handler.getLooper().getThread().getName();
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(handlerName).length() + 36 + String.valueOf(name).length());
            stringBuilder.append("Must be called on ");
            stringBuilder.append(handlerName);
            stringBuilder.append(" thread, but got ");
            stringBuilder.append(name);
            stringBuilder.append(".");
            throw new IllegalStateException(stringBuilder.toString());
        }
    }

    /**
     * Passes the application context to ImageLoader.loadFallbackImage rather than the view's own
     * context.
     */
    public static final void loadImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        ImageLoader.loadFallbackImage(imageView.getContext().getApplicationContext(), url, imageView);
    }

    public static final void loadListImage(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        ImageLoader loader = ImageLoader.instance;
        Context context = imageView.getContext();
        // Requests a 1000 by 1000 image with the fallback_list drawable; unlike loadImage, it
        // passes the view's own context.
        loader.loadImageSized(context, url, imageView, 1000, 1000, context.getDrawable(R.drawable.fallback_list), true, null, true);
    }

    public static final void loadImageWithFallback(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Same call as loadImage.
        ImageLoader.loadFallbackImage(imageView.getContext().getApplicationContext(), url, imageView);
    }

    public static final void loadImageOrPlaceholder(ImageView imageView, String url) {
        Intrinsics.checkNotNullParameter(imageView, "view");
        Context context = imageView.getContext();
        int defaultIcon = R.drawable.fallback_list;

        if (url == null || url.length() == 0) {
            Picasso.with(context).load(defaultIcon).into(imageView, null);
        } else {
            if (ImageUrls.isRelativeUrl(url)) {
                url = getDownloadFileUrlPrefix() + url;
            }

            RequestCreator createRequest = Picasso.with(context).load(url);
            createRequest.placeholder(defaultIcon);
            createRequest.into(imageView, null);
        }
    }

    /**
     * Sends an SDL Alert showing str as its first text line for 5000 ms, after calling
     * updateMediaDisplay(false) on the presenter.
     */
    public static void showErrorAlert(MainPresenter sdlHmiController, String str) {
        sdlHmiController.updateMediaDisplay(false);
        Alert alert = new Alert();
        alert.setAlertText1(str);
        alert.setDuration(5000);
        sdlHmiController.sdlService.sendRpc(alert);
    }

    /**
     * Removes the choice set with id i, tagged with a new correlation id; no response listener is
     * attached.
     */
    public static void deleteInteractionChoiceSet(MainPresenter sdlHmiController, int i) {
        DeleteInteractionChoiceSet deleteInteractionChoiceSet = new DeleteInteractionChoiceSet();
        deleteInteractionChoiceSet.setInteractionChoiceSetID(i);
        deleteInteractionChoiceSet.setCorrelationID(CorrelationIdGenerator.generateId());
        sdlHmiController.sdlService.sendRpc(deleteInteractionChoiceSet);
    }

    /**
     * -1 marks an unset value, so the key is left out of the format instead of being stored as -1.
     */
    public static void setIntegerIfSet(MediaFormat mediaFormat, String str, int i) {
        if (i != -1) {
            mediaFormat.setInteger(str, i);
        }
    }

    /**
     * Checks that the next byte is the packet type i, followed by the six fixed bytes the error
     * message names. z selects quiet mode, in which failures return false instead of throwing
     * ParserException. At least 7 bytes must remain: one for the type and six for the characters.
     * Reading advances data even when the check fails.
     */
    public static boolean checkVorbisHeader(int i, ParsableByteArray data, boolean z) throws ParserException {
        if (data.bytesLeft() >= 7) {
            if (data.readUnsignedByte() != i) {
                if (z) {
                    return false;
                }
                throw new ParserException("expected header type " + Integer.toHexString(i));
            } else if (data.readUnsignedByte() == 118 && data.readUnsignedByte() == 111 && data.readUnsignedByte() == 114 && data.readUnsignedByte() == 98 && data.readUnsignedByte() == 105 && data.readUnsignedByte() == 115) {
                return true;
            } else {
                if (z) {
                    return false;
                }
                throw new ParserException("expected characters 'vorbis'");
            }
        } else if (z) {
            return false;
        } else {
            throw new ParserException("too short header: " + data.bytesLeft());
        }
    }

    /**
     * Peeks, without consuming, the RIFF and WAVE identifiers, skips chunks up to the format chunk
     * and builds a new e2.f.b.b.g1.h0.b from that chunk's fields. Returns null for input that is
     * not RIFF or not WAVE and for unsupported formats. A mismatched block alignment throws
     * ParserException.
     */
    public static e2.f.b.b.g1.h0.b readWavHeader(ExtractorInput input) throws IOException, InterruptedException {
        Objects.requireNonNull(input);
        ParsableByteArray data = new ParsableByteArray(16);
        // The a field of the first value from e2.f.b.b.g1.h0.c.a must equal WavUtil.RIFF_FOURCC;
        // anything else gives null.
        if (e2.f.b.b.g1.h0.c.a(input, data).a != WavUtil.RIFF_FOURCC) {
            return null;
        }
        // The next four bytes are peeked into data and read back as a big-endian int to compare
        // with WavUtil.WAVE_FOURCC.
        input.peekFully(data.getData(), 0, 4, false);
        data.setPosition(0);
        int d = data.readInt();
        if (d == WavUtil.WAVE_FOURCC) {
            e2.f.b.b.g1.h0.c chunkHeader = e2.f.b.b.g1.h0.c.a(input, data);
            // Chunks before the format chunk are skipped by advancing the peek position by the
            // chunk's b field.
            while (chunkHeader.a != WavUtil.FMT_FOURCC) {
                input.advancePeekPosition((int) chunkHeader.b, false);
                chunkHeader = e2.f.b.b.g1.h0.c.a(input, data);
            }
            // The format chunk must hold at least the 16 bytes decoded below; otherwise checkState
            // throws IllegalStateException.
            checkState(chunkHeader.b >= 16);
            input.peekFully(data.getData(), 0, 16, false);
            data.setPosition(0);
            // Six little-endian fields in order: the format type, a 16-bit field, two 32-bit
            // fields, the block alignment and the bits per sample. The log and error messages name
            // the type, alignment and bits.
            int i = data.readLittleEndianUnsignedShort();
            int i2 = data.readLittleEndianUnsignedShort();
            int h = data.readLittleEndianUnsignedIntToInt();
            int h2 = data.readLittleEndianUnsignedIntToInt();
            int i3 = data.readLittleEndianUnsignedShort();
            int i4 = data.readLittleEndianUnsignedShort();
            // Block alignment must equal i2 * bits per sample / 8, so i2 = 2 with 16 bits gives 4;
            // a mismatch throws.
            d = (i2 * i4) / 8;
            if (i3 == d) {
                int encoding;
                // Each recognized format type maps to an encoding. Any other type leaves encoding
                // 0, and so does type 3 unless bits per sample is 32; an encoding of 0 is logged
                // and null is returned.
                switch (i) {
                    case 1:
                        encoding = Util.getPcmEncoding(i4);
                        break;
                    case 3:
                        encoding = i4 == 32 ? 4 : 0;
                        break;
                    case 6:
                        encoding = 536870912;
                        break;
                    case 7:
                        encoding = 268435456;
                        break;
                    case 65534:
                        encoding = Util.getPcmEncoding(i4);
                        break;
                    default:
                        encoding = 0;
                        break;
                }
                if (encoding == 0) {
                    StringBuilder stringBuilder = new StringBuilder(69);
                    stringBuilder.append("Unsupported WAV format: ");
                    stringBuilder.append(i4);
                    stringBuilder.append(" bit/sample, type ");
                    stringBuilder.append(i);
                    Log.e("WavHeaderReader", stringBuilder.toString());
                    return null;
                }
                // Skips any format-chunk bytes past the 16 already read, so the peek position ends
                // after the chunk; a chunk size of 18 advances 2 more bytes.
                input.advancePeekPosition((int) chunkHeader.b - 16, false);
                return new e2.f.b.b.g1.h0.b(i2, h, h2, i3, i4, encoding);
            }
            StringBuilder stringBuilder2 = new StringBuilder(58);
            stringBuilder2.append("Expected block alignment: ");
            stringBuilder2.append(d);
            stringBuilder2.append("; got: ");
            stringBuilder2.append(i3);
            throw new ParserException(stringBuilder2.toString());
        }
        String str = "WavHeaderReader";
        StringBuilder stringBuilder3 = new StringBuilder(36);
        stringBuilder3.append("Unsupported RIFF format: ");
        stringBuilder3.append(d);
        Log.e(str, stringBuilder3.toString());
        return null;
    }

    /**
     * Passes no key ids, so buildPsshBox writes a version 0 box.
     */
    public static byte[] buildPsshData(UUID uuid, byte[] bArr) {
        return AppUtils.buildPsshBox(uuid, null, bArr);
    }

    /**
     * Returns the system UUID from a complete box in bArr, or null when the array is shorter than
     * 32 bytes, the size field is not the array length, the type word differs from the fixed
     * constant, the version is above 1, or the data size does not match the remaining bytes
     * exactly.
     */
    public static UUID parsePsshUuid(byte[] bArr) {
        UUID psshAtom = null;
        ParsableByteArray data = new ParsableByteArray(bArr);
        if (data.limit() >= 32) {
            data.setPosition(0);
            // Java evaluates readInt() before bytesLeft(), so bytesLeft() + 4 equals the full
            // array length and the size field must cover the whole array; a 52-byte array needs a
            // size field of 52.
            if (data.readInt() == data.bytesLeft() + 4 && data.readInt() == 0x70737368) {
                int d = data.readInt();
                // The version is the top byte of the third word. buildPsshBox writes 16777216,
                // which is 1 shifted left by 24, for version 1 and 0 for version 0.
                int i = (d >> 24) & 255;
                if (i > 1) {
                    StringBuilder stringBuilder = new StringBuilder(31);
                    stringBuilder.append("Unsupported pssh version: ");
                    stringBuilder.append(i);
                    Log.w("PsshAtomUtil", stringBuilder.toString());
                } else {
                    UUID uuid = new UUID(data.readLong(), data.readLong());
                    if (i == 1) {
                        // A version 1 box has a key id count followed by 16 bytes per id, and
                        // those bytes are skipped.
                        data.skipBytes(data.readUnsignedIntToInt() * 16);
                    }
                    int size = data.readUnsignedIntToInt();
                    if (size == data.bytesLeft()) {
                        byte[] schemeData = new byte[size];
                        data.readBytes(schemeData, 0, size);
                        psshAtom = uuid;
                    }
                }
            }
        }
        return psshAtom;
    }

    /**
     * The size is 32 bytes (size, type, version word, 16-byte UUID, data size) plus the data; key
     * ids add a 4-byte count and 16 bytes each. Example: no key ids and 10 data bytes give 42, and
     * one key id with 10 bytes gives 62.
     */
    public static byte[] buildPsshBox(UUID uuid, UUID[] uuidArr, byte[] bArr) {
        int length = 32 + (bArr != null ? bArr.length : 0);
        if (uuidArr != null) {
            length += (uuidArr.length * 16) + 4;
        }
        ByteBuffer allocate = ByteBuffer.allocate(length);
        allocate.putInt(length);
        allocate.putInt(0x70737368);
        allocate.putInt(uuidArr != null ? 16777216 : 0);
        allocate.putLong(uuid.getMostSignificantBits());
        allocate.putLong(uuid.getLeastSignificantBits());
        if (uuidArr != null) {
            allocate.putInt(uuidArr.length);
            for (UUID uuid2 : uuidArr) {
                allocate.putLong(uuid2.getMostSignificantBits());
                allocate.putLong(uuid2.getLeastSignificantBits());
            }
        }
        // For null or empty data the size field is not written, but ByteBuffer.allocate
        // zero-fills, so the last four bytes still read as a data size of 0 and parsePsshUuid
        // accepts the box.
        if (!(bArr == null || bArr.length == 0)) {
            allocate.putInt(bArr.length);
            allocate.put(bArr);
        }
        return allocate.array();
    }

    // Returns the scheme colon, path start, query start and fragment start of the given URI.
    public static int[] parseUriParts(String str) {
        int[] iArr = new int[4];
        if (TextUtils.isEmpty(str)) {
            iArr[0] = -1;
            return iArr;
        }
        int length = str.length();
        int fragmentIndex = str.indexOf(35);
        if (fragmentIndex != -1) {
            length = fragmentIndex;
        }
        int queryIndex = str.indexOf(63);
        // The last entry is the fragment start, or the string length when there is no #; a ?
        // inside the fragment is ignored.
        if (queryIndex == -1 || queryIndex > length) {
            queryIndex = length;
        }
        int slashIndex = str.indexOf(47);
        int schemeLimit = slashIndex == -1 || slashIndex > queryIndex ? queryIndex : slashIndex;
        int schemeColon = str.indexOf(58);
        if (schemeColon > schemeLimit) {
            schemeColon = -1;
        }
        int authorityStart = schemeColon + 2;
        int pathIndex;
        // An authority exists only when // follows the scheme colon, or opens the string when
        // there is no scheme, since schemeColon is then -1. The path then starts at the next /
        // after it, or at the query start if there is none.
        if (authorityStart < queryIndex && str.charAt(schemeColon + 1) == '/' && str.charAt(authorityStart) == '/') {
            pathIndex = str.indexOf(47, schemeColon + 3);
            if (pathIndex == -1 || pathIndex > queryIndex) {
                pathIndex = queryIndex;
            }
        } else {
            // Without an authority the path begins right after the colon, or at 0 when there is no
            // scheme.
            pathIndex = schemeColon + 1;
        }
        iArr[0] = schemeColon;
        iArr[1] = pathIndex;
        iArr[2] = queryIndex;
        iArr[3] = length;
        return iArr;
    }

    /**
     * Reads a 33-bit value at offset i when the header word passes the bit tests and carries i2.
     * Every failure returns -9223372036854775807, which is Long.MIN_VALUE + 1.
     */
    public static long readAdtsTimestamp(ParsableByteArray data, int i, int i2) {
        data.setPosition(i);
        if (data.bytesLeft() < 5) {
            return -9223372036854775807L;
        }
        int header = data.readInt();
        if ((0x800000 & header) != 0) {
            return -9223372036854775807L;
        }
        // Bits 8 to 20 of the header word must equal i2.
        if ((0x1fff00 & header) >> 8 != i2) {
            return -9223372036854775807L;
        }
        if ((header & 0x20) == 0) {
            return -9223372036854775807L;
        }
        // Each data.readUnsignedByte() call consumes a byte, so these conditions are order-dependent. The
        // short-circuit stops reading at the first failed test.
        if (data.readUnsignedByte() >= 7 && data.bytesLeft() >= 7 && (data.readUnsignedByte() & 0x10) == 16) {
            byte[] bArr = new byte[6];
            data.readBytes(bArr, 0, 6);
            // Builds 33 bits from the first five of the six bytes read: four whole bytes shifted
            // into bits 32 down to 1 and the top bit of the fifth as bit 0. Example: bytes 00 00
            // 00 01 80 give 2 + 1 = 3.
            return (bArr[0] & 0xffL) << 25 | (bArr[1] & 0xffL) << 17 | (bArr[2] & 0xffL) << 9 | (bArr[3] & 0xffL) << 1
                    | (bArr[4] & 0xffL) >> 7;
        }
        return -9223372036854775807L;
    }

    /**
     * Parses the named file in the instrument cache folder as a JSON object. Returns null when the
     * folder or name is missing or when reading or parsing fails, and with z true a file that
     * fails is also deleted.
     */
    public static JSONObject readJsonFile(String str, boolean z) {
        FileInputStream fileInputStream = null;
        File folder = getCacheInstrumentDir();
        if (folder == null || str == null) {
            return null;
        }
        File file = new File(folder, str);
        try {
            fileInputStream = new FileInputStream(file);
            return new JSONObject(Utility.readStreamToString(fileInputStream));
        } catch (Exception e) {
            if (z) {
                deleteDownloadFile(str);
                return null;
            }
            return null;
        }
    }

    /**
     * Overwrites the named file in the instrument cache folder with fileContent in the platform
     * default charset. Does nothing when the folder or either argument is null, and ignores write
     * errors.
     */
    public static void writeFileContent(String filename, String fileContent) {
        File folder = AppUtils.getCacheInstrumentDir();
        if (folder != null && filename != null && fileContent != null) {
            File file = new File(folder, filename);

            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                fileOutputStream.write(fileContent.getBytes());
                fileOutputStream.close();
            } catch (Exception exception) {
            }

        }
    }

    /**
     * Writes an OPML 2.0 document with one rss outline per channel, using its name as text and
     * title and its RSS URL as xmlUrl. Returns false when serialization throws. The writer is
     * closed in finally, which also closes the caller's outputStream.
     */
    public static boolean writeOpmlDocument(List<ChannelEntity> channels, OutputStream outputStream) {
        Timber.i("Starting to write document", new Object[0]);
        OutputStreamWriter outputStreamWriter = null;
        try {
            outputStreamWriter = new OutputStreamWriter(outputStream);
            XmlSerializer xmlSerializer = Xml.newSerializer();

            xmlSerializer.setOutput(outputStreamWriter);
            // Passing false as the standalone argument makes the XML declaration carry
            // standalone='no'.
            xmlSerializer.startDocument("UTF-8", false);

            xmlSerializer.startTag(null, "opml");
            xmlSerializer.attribute(null, "version", "2.0");

            xmlSerializer.startTag(null, "head");
            xmlSerializer.startTag(null, "title");
            xmlSerializer.text("Cydario Subscriptions");
            xmlSerializer.endTag(null, "title");
            xmlSerializer.endTag(null, "head");

            xmlSerializer.startTag(null, "body");
            for (ChannelEntity channel : channels) {
                xmlSerializer.startTag(null, "outline");
                xmlSerializer.attribute(null, "text", channel.getName());
                xmlSerializer.attribute(null, "title", channel.getName());
                xmlSerializer.attribute(null, "type", "rss");
                xmlSerializer.attribute(null, "xmlUrl", channel.getRssUrl());
                xmlSerializer.endTag(null, "outline");
            }
            xmlSerializer.endTag(null, "body");

            xmlSerializer.endTag(null, "opml");
            xmlSerializer.endDocument();
        } catch (Exception exception) {
            exception.printStackTrace();
            return false;
        } finally {
            try {
                if(outputStreamWriter != null) outputStreamWriter.close();
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }

        Timber.i("Finished writing document", new Object[0]);
        return true;
    }

    /**
     * Deletes children depth-first before the directory itself, since File.delete fails on a
     * non-empty directory. Failures are not reported, and the walk continues.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (!(listFiles == null || listFiles.length <= 0)) {
                for (File child : listFiles) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    public static boolean isNullOrEmpty(String str) {
        // Only null and the empty string count as empty; whitespace does not.
        return str == null || "".equals(str);
    }

    public static boolean isEndTagNamed(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        // 3 is XmlPullParser.END_TAG.
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(str);
    }

    /**
     * Returns the value of the first attribute whose name equals str exactly, or null when none
     * matches.
     */
    public static String getAttributeValueByName(XmlPullParser xmlPullParser, String str) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            if (xmlPullParser.getAttributeName(i).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    /**
     * Rounds half up at the thousandths, so 1.23456 becomes 1234.56, rounds to 1235 and returns
     * 1.235.
     */
    public static final double roundToThreeDecimals(double d) {
        return ((double) Math.round(d * 1000.0d)) / 1000.0d;
    }

    /**
     * Creates each segment of str under the download storage path, makes sure every level holds a
     * .nomedia file, and returns the final path. An existing target is returned at once without
     * the .nomedia checks. Returns null when storage is invalid or a folder or .nomedia file
     * cannot be created. Example: a/b creates path/a, path/a/.nomedia, path/a/b and
     * path/a/b/.nomedia.
     */
    public static String createDestinationPath(String str) {
        PodcastStorage storage = AppUtils.getDownloadStorage();
        String str2 = storage.path;
        if (storage.isValid()) {
            File file = new File(storage.path + "/" + str);
            if (file.exists()) {
                Timber.i("createDestinationPath target directory already exist", new Object[0]);
                return file.getAbsolutePath();
            }
            for (String part : str.split("/")) {
                str2 = str2 + "/" + part;
                File folder = new File(str2);
                if (!folder.exists() && !folder.mkdir()) {
                    Timber.e("createDestinationPath: Unable to create folder %s", new Object[]{str2});
                    return null;
                }
                boolean exists = false;
                try {
                    File file2 = new File(str2 + "/.nomedia");
                    // A .nomedia file that already exists counts as success. An exception leaves
                    // exists false, so the method returns null.
                    exists = !file2.exists() ? file2.createNewFile() : true;
                } catch (Exception e) {
                }
                if (!exists) {
                    Timber.e("createDestinationPath: Unable to create No Media file. Dir: %s", new Object[]{str2});
                    return null;
                }
            }
            return str2;
        }
        Timber.e("FileUtils.createDestinationPath: No external storage available", new Object[0]);
        return null;
    }

    /**
     * Prefixes the tag with TransportRuntime.. logInfo, logError and both debug helpers log under
     * this prefix, while logWarning and logVerbose use the bare tag.
     */
    public static String buildTag(String str) {
        String str2 = "TransportRuntime.";
        StringBuilder stringBuilder = new StringBuilder((str2.length() + 0) + String.valueOf(str).length());
        stringBuilder.append(str2);
        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    public static void logWarning(String str, String str2) {
        // 5 is Log.WARN; the message is written only when that level is loggable for the bare tag.
        if (Log.isLoggable(str, 5)) {
            Log.w(str, str2);
        }
    }

    public static void logInfo(String str, String str2) {
        Log.i(AppUtils.buildTag(str), str2);
    }

    public static void logError(String str, String str2, Throwable th) {
        Log.e(AppUtils.buildTag(str), str2, th);
    }

    public static void logDebug(String str, String str2, Object obj) {
        // str2 is a format pattern with a single argument; a pattern that needs more arguments
        // makes String.format throw.
        Log.d(AppUtils.buildTag(str), String.format(str2, new Object[]{obj}));
    }

    public static void logDebugFormatted(String str, String str2, Object... objArr) {
        Log.d(AppUtils.buildTag(str), String.format(str2, objArr));
    }

    public static void logVerbose(String str, String str2) {
        // 2 is Log.VERBOSE.
        if (Log.isLoggable(str, 2)) {
            Log.v(str, str2);
        }
    }

    /**
     * Only an HTTP 418 response with a body is considered. The body is read once into a
     * UserConsentError, which is returned only when requiresConsent() is true. Every other case,
     * including a parse failure (which is logged), gives null.
     */
    public static UserConsentError toConsentError(HttpException httpException) {
        if (httpException.code() == 418) {
            ResponseBody body = httpException.response().errorBody();
            if (body != null) {
                try {
                    UserConsentError consentError = new UserConsentError(httpException.code(), body.string());
                    if (consentError.requiresConsent()) {
                        return consentError;
                    }
                } catch (Exception e) {
                    Timber.e(e, "Unable to create Precondition error", new Object[0]);
                }
            }
        }
        return null;
    }

    // Stores the internal folder path and logs every available storage location.
    public static void initDownloadFolders(Context context) {
        int i = 0;
        // The internal folder is saved before anything else, because getDownloadStorage and
        // getStorageDirs both read it back from the same store.
        String path = context.getFilesDir().getPath();
        ((SharedPrefsStore) ServiceLocator.getHandle("download-settings")).putString("key-internal-folder", path);
        // If the saved download folder does not form valid storage, the first entry of
        // getStorageDirs is saved. That list is never empty, since the internal files dir is added
        // whenever no valid non-removable storage exists.
        if (!getDownloadStorage().isValid()) {
            saveDownloadFolder(getStorageDirs(context).get(0).path);
        }
        path = ((SharedPrefsStore) ServiceLocator.getHandle("download-settings")).getString("key-internal-folder");
        File[] externalFilesDirs = context.getExternalFilesDirs(null);
        if (externalFilesDirs != null) {
            int length = externalFilesDirs.length;
            while (i < length) {
                File file = externalFilesDirs[i];
                if (file != null) {
                    // Each external files dir, and the internal files dir after the loop, is
                    // wrapped in PodcastStorage only to call logInfo; nothing from this loop is
                    // saved.
                    new PodcastStorage(path, file).logInfo();
                }
                i++;
            }
        }
        File filesDir = context.getFilesDir();
        new PodcastStorage(path, filesDir).logInfo();
    }

    /**
     * Saves str as the download folder that getDownloadStorage reads on later calls.
     */
    public static void saveDownloadFolder(String str) {
        Timber.i("saveDownloadFolder path= %s", new Object[]{str});
        ((SharedPrefsStore) ServiceLocator.getHandle("download-settings")).putString("key-download-folder", str);
    }

    /**
     * Deletes the direct files of <internal folder>/<str2>/<md5Hex(id)> and then the folder
     * itself, ignoring every exception.
     */
    public static void deleteDownloadDirectory(String id, String str2) {
        try {
            File file = new File(getInternalFolderPath() + "/" + str2 + "/" + md5Hex(id));
            if (file.exists() && file.isDirectory()) {
                String[] list = file.list();
                if (list != null && list.length > 0) {
                    for (String name : list) {
                        new File(file, name).delete();
                    }
                }
                file.delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hashes only when Uri.encode would change str, meaning it contains characters Uri.encode
     * escapes; such names become 32 lowercase hex digits. Other strings come back unchanged, so
     * abc-123 stays abc-123. If MD5 is unavailable, the result is an empty string.
     */
    public static String md5Hex(String str) {
        if (!Uri.encode(str).equals(str)) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                instance.update(str.getBytes());
                byte[] digest = instance.digest();
                StringBuilder stringBuilder = new StringBuilder();
                int length = digest.length;
                int i = 0;
                while (i < length) {
                    stringBuilder.append(String.format("%02x", new Object[]{Integer.valueOf(digest[i] & 255)}));
                    i++;
                }
                str = stringBuilder.toString();
            } catch (Exception e) {
                str = "";
            }
        }
        return str;
    }

    /**
     * Wraps each valid external files dir in PodcastStorage and tracks whether any is
     * non-removable. When none is valid, or every valid one is removable, the internal files dir
     * is inserted at index 0, so the list is never empty.
     */
    public static ArrayList<PodcastStorage> getStorageDirs(Context context) {
        ArrayList<PodcastStorage> arrayList = new ArrayList<>();
        File[] externalFilesDirs = context.getExternalFilesDirs(null);
        String string2 = ((SharedPrefsStore) ServiceLocator.getHandle("download-settings")).getString("key-internal-folder");
        boolean hasNonRemovable = false;
        if (externalFilesDirs != null && externalFilesDirs.length > 0) {
            for (File file : externalFilesDirs) {
                if (file != null) {
                    PodcastStorage storage = new PodcastStorage(string2, file);
                    if (storage.isValid()) {
                        if (!storage.isRemovable()) {
                            hasNonRemovable = true;
                        }
                        arrayList.add(storage);
                    }
                }
            }
        }
        if (arrayList.size() == 0 || !hasNonRemovable) {
            File filesDir = context.getFilesDir();
            arrayList.add(0, new PodcastStorage(string2, filesDir));
        }
        return arrayList;
    }

    /**
     * Rebuilt from the two stored preferences on every call, so it reflects the latest
     * saveDownloadFolder.
     */
    public static PodcastStorage getDownloadStorage() {
        SharedPrefsStore handle = (SharedPrefsStore) ServiceLocator.getHandle("download-settings");
        return new PodcastStorage(handle.getString("key-internal-folder"), handle.getString("key-download-folder"));
    }

    public static String getDownloadFileUrlPrefix() {
        PodcastStorage storage = AppUtils.getDownloadStorage();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("file://");
        stringBuilder.append(storage.path);
        stringBuilder.append("/");
        return stringBuilder.toString();
    }

    public static String getInternalFolderPath() {
        return getDownloadStorage().path;
    }

    /**
     * Flag 1 is MediaItem.FLAG_BROWSABLE, so the channel is a browsable node; the icon URI asks
     * for a 400 by 400 image.
     */
    public static MediaBrowserCompat.MediaItem channelToMediaItem(ChannelEntity entity) {
        String id = entity.getId();
        String name = entity.getName();
        Uri uri = ImageLoader.buildImageUri(entity.getImage(), 400, 400);
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder().setMediaId(id).setTitle(name).setIconUri(uri).build();
        return new MediaBrowserCompat.MediaItem(description, 1);
    }

    /**
     * Resolves the theme's actionBarSize in pixels, or 0 when it is unset. The TypedArray is
     * recycled because it comes from a shared pool.
     */
    public static int getActionBarSize(Context context) {
        TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
        int size = (int) array.getDimension(0, 0.0F);
        array.recycle();
        return size;
    }

    /**
     * Flag 1 marks the item as browsable.
     */
    public static MediaBrowserCompat.MediaItem createBrowsableItem(String mediaId, String title, Uri iconUri) {
        return new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder().setMediaId(mediaId).setTitle(title).setIconUri(iconUri).build(),
                1);
    }

    /**
     * Maps the checked radio button id to its label: off, end of episode, or a number with a
     * localized unit through setFormattedText. Unknown ids clear the text.
     */
    public static final void setSleepTimerText(CydarioIconText view, int checkedId) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (checkedId == R.id.sleepTimerRadioButtonItemOff) {
            view.setText(R$string.off);
        } else if (checkedId == R.id.sleepTimerRadioButtonItemEndOfEpisode) {
            view.setText(R$string.end_of_episode);
        } else if (checkedId == R.id.sleepTimerRadioButtonItem5) {
            view.setFormattedText("5 %s", R$string.minutes);
        } else if (checkedId == R.id.sleepTimerRadioButtonItem15) {
            view.setFormattedText("15 %s", R$string.minutes);
        } else if (checkedId == R.id.sleepTimerRadioButtonItem30) {
            view.setFormattedText("30 %s", R$string.minutes);
        } else if (checkedId == R.id.sleepTimerRadioButtonItem1Hour) {
            view.setFormattedText("1 %s", R$string.hour);
        } else {
            view.setText("");
        }
    }

    /**
     * A null object sets empty text.
     */
    public static final void setTranslatedText(TextView view, TranslateObject object) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (object != null) {
            view.setText(object.translate(view.getContext()));
        } else {
            view.setText("");
        }
    }

    /**
     * Refines the type derived from module.getType() with a switch on ViewType ordinals, so
     * reordering that enum changes the mapping. For several list types, position 0 gets a big or
     * header variant and later positions may become a show-more item when
     * shouldShowMoreForPosition says so. Case 46 depends on viewMode. Case 51, and case 46 with a
     * viewMode ordinal above 2, end in the subcategory header or list at the bottom. Unhandled
     * types are returned as derived.
     */
    public static ViewType getViewType(Module module, int position, ViewMode viewMode) {
        ViewType viewType = ViewType.fromType(module.getType());
        switch (viewType.ordinal()) {
            case 4:
                if (position == 0) {
                    return ViewType.PopularChannelMoreListBig;
                }
                // The cast requires the module behind this ordinal to be a PopularChannelMoreList;
                // any other class throws ClassCastException.
                if (((PopularChannelMoreList) module).shouldShowMoreForPosition(position)) {
                    return ViewType.ChannelShowMore;
                }
                return ViewType.PopularChannelMoreList;
            case 6:
                if (position == 0) {
                    return ViewType.PopularCydarioMoreListBig;
                }
                if (((PopularCydarioMoreList) module).shouldShowMoreForPosition(position)) {
                    return ViewType.CydarioShowMore;
                }
                return ViewType.PopularCydarioMoreList;
            case 13:
                if (position == 0) {
                    return ViewType.ChannelListBig;
                }
                return ViewType.ChannelList;
            case 33:
                if (position == 0) {
                    return ViewType.SuggestedChannelMoreListHeader;
                }
                return ViewType.SuggestedChannelMoreList;
            case 36:
                if (position == 0) {
                    return ViewType.PopularChannelListBig;
                }
                return ViewType.PopularChannelList;
            case 38:
                if (position == 0) {
                    return ViewType.PopularCydarioMoreListBig;
                }
                return ViewType.PopularCydarioList;
            case 42:
                if (position == 0) {
                    return ViewType.SearchCydarioMoreListHeader;
                }
                if (((SearchCydarioMoreList) module).shouldShowMoreForPosition(position)) {
                    return ViewType.CydarioShowMore;
                }
                return ViewType.SearchCydarioMoreList;
            case 44:
                if (position == 0) {
                    return ViewType.SearchChannelMoreListHeader;
                }
                if (((SearchChannelMoreList) module).shouldShowMoreForPosition(position)) {
                    return ViewType.ChannelShowMore;
                }
                return ViewType.SearchChannelMoreList;
            case 46: {
                int ordinal = viewMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            break;
                        }
                        return ViewType.FollowingChannelGridLarge;
                    }
                    return ViewType.FollowingChannelGridSmall;
                }
                return ViewType.FollowingChannelList;
            }
            case 51:
                break;
            case 53:
                if (position == 0) {
                    return ViewType.CategoryTopChannelShowMoreListHeader;
                }
                if (((CategoryTopChannelMoreList) module).shouldShowMoreForPosition(position)) {
                    return ViewType.CategoryTopChannelShowMore;
                }
                return ViewType.CategoryTopChannelMoreList;
            default:
                return viewType;
        }
        if (position == 0) {
            return ViewType.SubcategoryListHeader;
        }
        return ViewType.SubcategoryList;
    }

    /**
     * A playable item (flag 2) whose media id is empty and which carries only a title.
     */
    public static MediaBrowserCompat.MediaItem createEmptyItem(String title) {
        return new MediaBrowserCompat.MediaItem(new MediaDescriptionCompat.Builder().setMediaId("empty").setTitle(title).build(), 2);
    }

    /**
     * Counts shifts until the value reaches 0: 5 (binary 101) gives 3 and 1 gives 1, while 0 or
     * any negative value gives 0 because the loop never runs.
     */
    public static int bitLength(int value) {
        int bits = 0;
        for (; value > 0; value >>>= 1) {
            bits++;
        }
        return bits;
    }

    /**
     * 1, 2 and 3 map to thirty, sixty and ninety days; every other index, including 0 and
     * negatives, maps to NEVER.
     */
    public static final DownloadRetention retentionFromIndex(int index) {
        return index != 1 ? index != 2 ? index != 3 ? DownloadRetention.NEVER : DownloadRetention.NINETY_DAYS : DownloadRetention.SIXTY_DAYS
                : DownloadRetention.THIRTY_DAYS;
    }

    /**
     * Flag 2 is MediaItem.FLAG_PLAYABLE. Unlike channelToMediaItem, the episode description is
     * included.
     */
    public static MediaBrowserCompat.MediaItem episodeToMediaItem(CydarioEntity entity) {
        String id = entity.getId();
        String name = entity.getName();
        Uri uri = ImageLoader.buildImageUri(entity.getImage(), 400, 400);
        String description = entity.getDescription();
        MediaDescriptionCompat compat = new MediaDescriptionCompat.Builder().setMediaId(id).setTitle(name).setDescription(description).setIconUri(uri).build();
        return new MediaBrowserCompat.MediaItem(compat, 2);
    }

    /**
     * Each call generates a random UUID media id, so rebuilding the queue gives every item a new
     * id; queueId is the caller's position index.
     */
    public static MediaSessionCompat.QueueItem createQueueItem(String title, int queueId) {
        String mediaId = UUID.randomUUID().toString();
        MediaMetadataCompat.Builder builder = new MediaMetadataCompat.Builder();
        builder.putString("android.media.metadata.MEDIA_ID", mediaId);
        builder.putString("android.media.metadata.TITLE", title);
        MediaMetadataCompat metadata = builder.build();
        return new MediaSessionCompat.QueueItem(metadata.getDescription(), queueId);
    }

    /**
     * Compares the dot-separated numeric parts from the left, padding the shorter version with
     * zeros, so 1.2 equals 1.2.0 and 1.10 is greater than 1.9. A non-numeric part throws
     * NumberFormatException; otherwise the result is -1, 0 or 1.
     */
    public static int compareVersions(String version1, String version2) {
        String[] parts1 = version1.split("\\.");
        String[] parts2 = version2.split("\\.");
        int max = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < max; i++) {
            int value1 = i < parts1.length ? Integer.parseInt(parts1[i]) : 0;
            int value2 = i < parts2.length ? Integer.parseInt(parts2[i]) : 0;
            if (value1 < value2) {
                return -1;
            }
            if (value1 > value2) {
                return 1;
            }
        }
        return 0;
    }

    /**
     * Queue ids run consecutively: current, if present, takes 0, then upNext, then autoPlay.
     * Example: a current episode, two up-next items and one auto-play item give ids 0, 1, 2 and 3;
     * without a current episode, up-next starts at 0. Null lists are skipped.
     */
    public static ArrayList<MediaSessionCompat.QueueItem> buildQueueItems(List<PlayQueueItem> upNext, List<PlayQueueItem> autoPlay,
            CydarioEntity current) {
        ArrayList<MediaSessionCompat.QueueItem> items = new ArrayList<>();
        int queueId = 0;
        if (current != null) {
            items.add(createQueueItem(current.getName(), 0));
            queueId = 1;
        }
        if (upNext != null) {
            for (PlayQueueItem item : upNext) {
                items.add(createQueueItem(item.getName(), queueId));
                queueId++;
            }
        }
        if (autoPlay != null) {
            for (PlayQueueItem item : autoPlay) {
                items.add(createQueueItem(item.getName(), queueId));
                queueId++;
            }
        }
        return items;
    }

    /**
     * Writes the binder as a strong binder inside an object header; readBinder reads it back using
     * the recorded size.
     */
    public static void writeBinder(@RecentlyNonNull Parcel parcel, int position, @RecentlyNonNull IBinder binder, boolean z) {
        if (binder == null) {
            if (z) {
                parcel.writeInt(position | 0);
            }
            return;
        }
        int beginObjectHeader = beginObjectHeader(parcel, position);
        parcel.writeStrongBinder(binder);
        endObjectHeader(parcel, beginObjectHeader);
    }

    // Alternates characters of both strings; the first may be at most one character longer.
    public static String interleave(String first, String second) {
        // Example: abc and de give adbec, and ab and ab give aabb. A longer second string, or a
        // first string two or more characters longer, throws.
        int difference = first.length() - second.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            builder.append(first.charAt(i));
            if (second.length() > i) {
                builder.append(second.charAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * Creates the logger once, on the first call with a usable context, under the class lock so
     * concurrent first calls cannot create two. A null context falls back to the SDK's application
     * context, which requires the SDK to be initialized. Returns null only when no context is
     * available.
     */
    public static AppEventsLogger getEventsLogger(Context context) {
        AppEventsLogger logger;
        synchronized (AppUtils.class) {
            if (context == null) {
                Validate.sdkInitialized();
                context = FacebookSdk.getApplicationContext();
            }
            if (context == null) {
                logger = null;
            } else {
                if (eventsLogger == null) {
                    Validate.sdkInitialized();
                    String applicationId = FacebookSdk.getApplicationId();
                    eventsLogger = AppEventsLogger.newLogger(context, applicationId);
                }
                logger = eventsLogger;
            }
        }
        return logger;
    }

    public static void markRateDialogShown(Context context) {
        // Mode 0 is MODE_PRIVATE. apply() writes to disk asynchronously, but reads through the
        // same SharedPreferences instance see the new value at once.
        context.getSharedPreferences("android_rate_pref_file", 0).edit()
                .putBoolean("android_rate_dialog_has_been_shown", true).apply();
    }

    /**
     * Must be paired with endTraceSection on the same thread. Both calls skip tracing below API
     * 18, so the pair stays balanced either way.
     */
    public static void beginTraceSection(String sectionName) {
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName);
        }
    }

    /**
     * Truncates toward zero: 3 dp at density 2.625 gives 7.875 and returns 7.
     */
    public static int dpToPx(int dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    public static void endTraceSection() {
        if (Util.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    /**
     * Rounds to the nearest whole megabyte, so 1572864 bytes is 1.5 MB and returns 2.
     */
    public static int bytesToMegabytes(long bytes) {
        return (int) Math.round(bytes / 1024.0 / 1024.0);
    }

    /**
     * A status that has a resolution gives ResolvableApiException; otherwise a plain ApiException.
     */
    public static ApiException toApiException(Status status) {
        if (status.getResolution() != null) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }

    /**
     * Returns the SHA-1 of each signing certificate in Base64, joined with colons, or an empty
     * string when the package or digest lookup fails. digest() resets the MessageDigest, so each
     * signature is hashed on its own. Flag 64 is PackageManager.GET_SIGNATURES, and Base64 flag 0
     * ends each hash with a line break that stays in the joined string.
     */
    public static String getSignatureHashes(Context context) {
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures;
            StringBuilder builder = new StringBuilder();
            MessageDigest instance = MessageDigest.getInstance("SHA1");
            for (Signature signature : signatures) {
                instance.update(signature.toByteArray());
                builder.append(Base64.encodeToString(instance.digest(), 0));
                builder.append(":");
            }
            if (builder.length() > 0) {
                // Drops the colon added after the last hash.
                builder.setLength(builder.length() - 1);
            }
            return builder.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    // Removes "." and ".." segments from the path between offset and limit.
    public static String removeDotSegments(StringBuilder builder, int offset, int limit) {
        // Works in place on builder between offset and limit, and limit shrinks as text is
        // deleted. A leading / is stepped over so it is kept. A . segment is removed with its
        // slash, and a .. segment is removed together with the segment before it, never reaching
        // back past offset. Example: /a/b/../c with offset 0 and limit 9 becomes /a/c, and /a/./b
        // becomes /a/b.
        if (offset >= limit) {
            return builder.toString();
        }
        if (builder.charAt(offset) == '/') {
            offset++;
        }
        int index = offset;
        int segmentStart = index;
        while (index <= limit) {
            int nextSegmentStart;
            if (index == limit) {
                nextSegmentStart = index;
            } else {
                if (builder.charAt(index) != '/') {
                    index++;
                    continue;
                }
                nextSegmentStart = index + 1;
            }
            int afterSegmentStart = segmentStart + 1;
            // A one-character . segment is deleted with its trailing slash, and scanning restarts
            // at the same segmentStart.
            if (index == afterSegmentStart && builder.charAt(segmentStart) == '.') {
                builder.delete(segmentStart, nextSegmentStart);
                limit -= nextSegmentStart - segmentStart;
            } else {
                if (index == segmentStart + 2 && builder.charAt(segmentStart) == '.' && builder.charAt(afterSegmentStart) == '.') {
                    // Moves back over the preceding slash to find where the previous segment
                    // starts; lastIndexOf gives -1 when there is none, so index becomes 0, which
                    // the offset clamp then raises.
                    segmentStart -= 2;
                    index = builder.lastIndexOf("/", segmentStart) + 1;
                    int removeFrom;
                    if (index > offset) {
                        removeFrom = index;
                    } else {
                        removeFrom = offset;
                    }
                    builder.delete(removeFrom, nextSegmentStart);
                    limit -= nextSegmentStart - removeFrom;
                } else {
                    index++;
                }
                segmentStart = index;
            }
            index = segmentStart;
        }
        return builder.toString();
    }

    /**
     * Half-open range: start is allowed and end is not. The index is returned unchanged so the
     * call can be used inline.
     */
    public static int checkIndex(int index, int start, int end) {
        if (index < start || index >= end) {
            throw new IndexOutOfBoundsException();
        }
        return index;
    }

    /**
     * Compares Looper identity, so a background thread without a Looper, whose myLooper() is null,
     * also fails.
     */
    public static void checkMainThread(@RecentlyNonNull String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    // Appends episodes whose source matches sources[index], recursing over up to three sources and capping at 30.
    public static ArrayList<CydarioEntity> mergeBySource(ArrayList<CydarioEntity> episodes, ArrayList<CydarioEntity> result,
            ArrayList<String> sources, int index) {
        // sources must hold at least three entries unless the cap is reached first, since
        // sources.get is called for indices 0 to 2. Matching ignores case and keeps the order of
        // episodes. Example: an empty result with 25 matches for the first source and 10 for the
        // second ends with those 25 plus the first 5 of the 10, and the third source is never
        // read.
        if (index > 2) {
            return result;
        }
        int size = result.size();
        String source = sources.get(index);
        ArrayList<CydarioEntity> matching = new ArrayList<>();
        for (CydarioEntity entity : episodes) {
            if (source.equalsIgnoreCase(entity.getSource())) {
                matching.add(entity);
            }
        }
        // A total of exactly 30 does not enter this branch. The recursion then continues with no
        // room left, and a later non-empty source pushes the sum past 30 and adds zero items.
        if (matching.size() + size > 30) {
            int remaining = 30 - size;
            result.addAll(matching.subList(0, remaining));
            return result;
        }
        result.addAll(matching);
        return mergeBySource(episodes, result, sources, index + 1);
    }

    @RecentlyNonNull
    public static String getWakeLockKey(@RecentlyNonNull PowerManager.WakeLock lock, @RecentlyNonNull String suffix) {
        // The process id fills the upper 32 bits and the lock's identity hash is ORed into the
        // lower bits. The result is printed in decimal, with suffix appended when it is not empty.
        // Example: pid 2 and hash 5 give 8589934597 followed by the suffix.
        long pid = (long) android.os.Process.myPid() << 32;
        String key = String.valueOf(String.valueOf(System.identityHashCode(lock) | pid));
        String extra = String.valueOf(true == TextUtils.isEmpty(suffix) ? "" : suffix);
        return extra.length() != 0 ? key.concat(extra) : new String(key);
    }

    public static String resolveUrl(String baseUri, String referenceUri) {
        StringBuilder builder = new StringBuilder();
        if (baseUri == null) {
            baseUri = "";
        }
        if (referenceUri == null) {
            referenceUri = "";
        }
        int[] refIndices = parseUriParts(referenceUri);
        if (refIndices[0] != -1) {
            builder.append(referenceUri);
            removeDotSegments(builder, refIndices[1], refIndices[2]);
            return builder.toString();
        }
        int[] baseIndices = parseUriParts(baseUri);
        if (refIndices[3] == 0) {
            return builder.append(baseUri, 0, baseIndices[3]).append(referenceUri).toString();
        }
        if (refIndices[2] == 0) {
            return builder.append(baseUri, 0, baseIndices[2]).append(referenceUri).toString();
        }
        if (refIndices[1] != 0) {
            int baseLimit = baseIndices[0] + 1;
            return removeDotSegments(builder.append(baseUri, 0, baseLimit).append(referenceUri), refIndices[1] + baseLimit, baseLimit + refIndices[2]);
        }
        if (referenceUri.charAt(refIndices[1]) == '/') {
            return removeDotSegments(builder.append(baseUri, 0, baseIndices[1]).append(referenceUri), baseIndices[1], baseIndices[1] + refIndices[2]);
        }
        if (baseIndices[0] + 2 < baseIndices[1] && baseIndices[1] == baseIndices[2]) {
            return removeDotSegments(builder.append(baseUri, 0, baseIndices[1]).append('/').append(referenceUri), baseIndices[1], baseIndices[1] + refIndices[2] + 1);
        }
        // Otherwise everything after the last / before the base query is replaced; when the base
        // has no slash, the reference starts at the base path position.
        int lastSlash = baseUri.lastIndexOf(47, baseIndices[2] - 1);
        int baseLimit;
        if (lastSlash == -1) {
            baseLimit = baseIndices[1];
        } else {
            baseLimit = lastSlash + 1;
        }
        return removeDotSegments(builder.append(baseUri, 0, baseLimit).append(referenceUri), baseIndices[1], baseLimit + refIndices[2]);
    }

    /**
     * Uri.parse does not validate its input, so a malformed result still gives a Uri.
     */
    public static Uri resolveUri(String baseUri, String referenceUri) {
        return Uri.parse(resolveUrl(baseUri, referenceUri));
    }

    /**
     * Throws when called on the main thread; threads without a Looper pass.
     */
    public static void checkNotMainThread(@RecentlyNonNull String message) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Throws NullPointerException with String.valueOf(message) for a null reference, and otherwise
     * returns the reference.
     */
    @EnsuresNonNull("#1")
    public static <T> T checkNotNull(@RecentlyNonNull T reference, @RecentlyNonNull Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /**
     * Calls function, then lets retryStrategy return the next input, or null to stop. attempts
     * below 1 still allows one call; otherwise at most attempts calls are made. Example: attempts
     * 3 with a strategy that never returns null makes three calls and returns the third result.
     * The last result is returned even when the strategy asked for another try.
     */
    public static <TInput, TResult, TException extends Throwable> TResult retryWithRedirects(int attempts, TInput input,
            Function<TInput, TResult, TException> function, RetryStrategy<TInput, TResult> retryStrategy) throws TException {
        if (attempts < 1) {
            return function.apply(input);
        }
        Object result;
        do {
            result = function.apply(input);
            input = retryStrategy.shouldRetry(input, (TResult) result);
        } while (input != null && --attempts >= 1);
        return (TResult) result;
    }

    /**
     * Creates, but does not show, an empty-text snackbar with duration 0 (LENGTH_LONG); returns
     * null when it cannot be created.
     */
    public static Snackbar showAlert(View view) {
        return makeSnackbarSafely(view, "", 0);
    }

    /**
     * Posts array, serialized to a string under key, to <application id>/instruments
     * asynchronously with a null access token, and callback receives the response. An empty array
     * or a JSON error sends nothing.
     */
    public static void sendInstrumentReport(String key, JSONArray array, GraphRequest.Callback callback) {
        if (array.length() == 0) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put(key, array.toString());
        } catch (JSONException e) {
            return;
        }
        Object[] args = new Object[1];
        Validate.sdkInitialized();
        args[0] = FacebookSdk.getApplicationId();
        GraphRequest.newPostRequest(null, String.format("%s/instruments", args), object, callback).executeAsync();
    }

    /**
     * Requires strictly minZoom < midZoom < maxZoom, so equal values throw as well.
     */
    public static void checkZoomLevels(float minZoom, float midZoom, float maxZoom) {
        if (minZoom >= midZoom) {
            throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        }
        if (midZoom >= maxZoom) {
            throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
        }
    }

    /**
     * Keys are numbered from 0 in list order (csd-0, csd-1 and so on). ByteBuffer.wrap shares the
     * arrays, so changing them afterwards changes the buffers.
     */
    public static void setCsdBuffers(MediaFormat format, List<byte[]> csdBuffers) {
        for (int i = 0; i < csdBuffers.size(); i++) {
            format.setByteBuffer("csd-" + i, ByteBuffer.wrap(csdBuffers.get(i)));
        }
    }

    public static String cleanHtml(String html, Whitelist whitelist) {
        try {
            // "&amp;" is turned back into "&" after cleaning. null or empty input gives "". On any
            // Throwable, the input is returned unchanged and the locale is recorded with the
            // exception.
            return (isNullOrEmpty(html) ? "" : Jsoup.clean(html, whitelist)).replace("&amp;", "&");
        } catch (Throwable e) {
            StringBuffer buffer = new StringBuffer("Country: ").append(((DeviceInfo) ServiceLocator.getSettings()).getCountry2()).append('\n')
                    .append("Language: ").append(((DeviceInfo) ServiceLocator.getSettings()).getLanguage2());
            FirebaseCrashlytics instance = FirebaseCrashlytics.getInstance();
            instance.log(buffer.toString());
            instance.recordException(e);
            return html;
        }
    }

    // Deletes downloaded episode folders that are no longer in the given list.
    public static void cleanUpDownloads(ArrayList<CydarioEntity> episodes, File folder) {
        // Names to keep are md5Hex of each episode id, the same naming deleteDownloadDirectory
        // uses for episode folders.
        ArrayList<String> downloadedNames = new ArrayList<>();
        for (CydarioEntity entity : episodes) {
            downloadedNames.add(md5Hex(entity.getId()));
        }
        // folder must be a readable directory, since list() returns null otherwise and the loop
        // then throws NullPointerException. Plain files at this level are skipped.
        for (String name : folder.list()) {
            Timber.i("CleanUp: %s", new Object[]{name});
            File channelFolder = new File(folder, name);
            if (channelFolder.isDirectory()) {
                for (String childName : channelFolder.list()) {
                    Timber.i("check: %s", new Object[]{childName});
                    // Inside a channel folder, ads, .nomedia and any child named after a listed
                    // episode are kept; every other child is deleted recursively.
                    if (!"ads".equals(childName) && !".nomedia".equals(childName) && !downloadedNames.contains(childName)) {
                        deleteRecursively(new File(channelFolder, childName));
                        Timber.i("folder name: " + childName + " is NOT downloaded");
                    }
                }
                String[] remaining = channelFolder.list();
                // The channel folder itself is deleted only when its listing is exactly .nomedia
                // followed by ads; any other order or extra entry keeps it.
                if (remaining.length == 2 && ".nomedia".equals(remaining[0]) && "ads".equals(remaining[1])) {
                    Timber.i("2nd round: only noMedia and ads-folder delete folder: %s", new Object[]{channelFolder.getAbsolutePath()});
                    deleteRecursively(channelFolder);
                }
            }
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name, giving 0 when the identifier is
     * not found.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        return identifier > 0 ? resources.getDimensionPixelSize(identifier) : 0;
    }

    /**
     * Both arguments are checked for null before the drawable is passed to setSrcDrawable.
     */
    public static final void setIconDrawable(CydarioIconText view, Drawable image) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(image, "image");
        view.setSrcDrawable(image);
    }

    /**
     * Streams the file through MD5 in 1024-byte reads and returns the digest as lowercase hex.
     * BigInteger.toString drops leading zeros, so a digest that starts with a zero byte gives
     * fewer than 32 characters. try-with-resources closes the stream, and a missing file throws
     * FileNotFoundException.
     */
    public static final String md5OfFile(String path) throws Exception {
        File file = new File(path);
        try (InputStream stream = new BufferedInputStream(new FileInputStream(file), 1024)) {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int read;
            do {
                // The loop ends only when read returns -1, and zero-length reads simply repeat.
                read = stream.read(buffer);
                if (read > 0) {
                    instance.update(buffer, 0, read);
                }
            } while (read != -1);
            return new BigInteger(1, instance.digest()).toString(16);
        }
    }

}
