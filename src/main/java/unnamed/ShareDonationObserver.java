/*
 * Reacts to values posted for a channel screen. Case 0 receives a share URL, opens the system
 * share chooser with it and records a share analytics event. Case 1 receives a donation link and
 * opens it, showing an error dialog if opening fails. Both cases reach the screen through the
 * stored fragment, which is cast to ChannelFragment on each change.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.cydario.app.fragments.ChannelFragment;
import com.cydario.data.database.entities.ChannelEntity;
import com.cydario.data.database.entities.base.Entity;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.R$string;

import analytics.events.EventBuilder;
import analytics.events.EventTracker;
import app.home.content.BaseActivity;
import app.dialogs.UrlOpener;

import java.util.Arrays;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import timber.log.Timber;

public final class ShareDonationObserver<T> implements Observer {
    /**
     * Branch selector; any id other than 0 or 1 makes onChanged throw.
     */
    public final int id;
    public final Object fragment;

    public ShareDonationObserver(int idUnset, Object obj) {
        this.id = idUnset;
        this.fragment = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0: {
                String str = (String) obj;
                // A null share URL fails here before any intent is built.
                Intrinsics.checkNotNullParameter(str, "shareUrl");
                ChannelFragment channelFragment = (ChannelFragment) this.fragment;
                Objects.requireNonNull(channelFragment);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The chosen share target opens as its own document in recents.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                String string = channelFragment.getString(R.string.listen_on_cydario_app_format);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.listen_on_cydario_app_format)");
                // The subject is the format string filled with one argument: the channel name, or
                // null when the fragment has no channel yet. The same text is used as the chooser
                // title.
                Object[] objArr = new Object[1];
                Entity channel = channelFragment.channelEntity;
                objArr[0] = channel != null ? channel.getName() : null;
                String str2 = String.format(string, Arrays.copyOf(objArr, 1));
                Intrinsics.checkNotNullExpressionValue(str2, "java.lang.String.format(format, *args)");
                intent.putExtra("android.intent.extra.SUBJECT", str2);
                intent.putExtra("android.intent.extra.TEXT", str);
                // The chooser starts before the analytics checks below, so a missing tracker or
                // channel throws only after the share sheet has been launched.
                channelFragment.startActivity(Intent.createChooser(intent, str2));
                EventTracker instance = EventTracker.instance;
                if (instance == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                    throw null;
                }
                ChannelEntity channelEntity = channelFragment.channelEntity;
                // The channel must be non-null here, although the subject above accepted a null
                // one; a null channel throws and no event is sent.
                Intrinsics.checkNotNull(channelEntity);
                Intrinsics.checkNotNullParameter(channelEntity, "entity");
                // Builds one event under the share and share-show names, adds the show id and show
                // name as string parameters, and hands it to the tracker's sink.
                EventBuilder eventBuilder = new EventBuilder(instance.resources, instance.preferences);
                eventBuilder.setEventNames(R$string.event_share, R$string.event_share_show);
                String showIdKey = instance.resources.getString(R$string.key_show_id);
                Intrinsics.checkNotNullExpressionValue(showIdKey, "res.getString(R.string.key_show_id)");
                String showId = channelEntity.getId();
                Intrinsics.checkNotNullExpressionValue(showId, "entity.id");
                eventBuilder.putString(showIdKey, showId);
                String showNameKey = instance.resources.getString(R$string.key_show_name);
                Intrinsics.checkNotNullExpressionValue(showNameKey, "res.getString(R.string.key_show_name)");
                String showName = channelEntity.getName();
                Intrinsics.checkNotNullExpressionValue(showName, "entity.name");
                eventBuilder.putString(showNameKey, showName);
                instance.eventSink.handleEvent(eventBuilder.build());
                return;
            }
            case 1: {
                String str3 = (String) obj;
                // A null link is ignored without any dialog or log.
                if (str3 != null) {
                    ChannelFragment channelFragment2 = (ChannelFragment) this.fragment;
                    try {
                        BaseActivity activity4 = channelFragment2.activity;
                        Intrinsics.checkNotNullExpressionValue(activity4, "activity");
                        // Any exception from opening the URL is caught, so the failure shows up as
                        // the alert below instead of propagating.
                        UrlOpener.openUrl(activity4, str3, false);
                    } catch (Exception e) {
                        // The failure is logged with its stack trace before the user is told.
                        Timber.e(e, "Could not open donation link", new Object[0]);
                        Context requireContext = ((ChannelFragment) this.fragment).requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        Intrinsics.checkNotNullParameter(requireContext, "context");
                        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext);
                        builder.setTitle(R.string.error);
                        builder.setMessage(R.string.channel_support_link_error);
                        String string2 = requireContext.getString(R.string.alert_ok);
                        Intrinsics.checkNotNullExpressionValue(string2, "context.getString(R.string.alert_ok)");
                        builder.setPositiveButton(string2, DialogDismissListener.variant13);
                        // The dialog offers only an OK button. It is built from the fragment's
                        // context, so the fragment must still be attached or requireContext
                        // throws.
                        Dialog create = builder.create();
                        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
                        create.show();
                    }
                }
                return;
            }
            default:
                throw null;
        }
    }
}
