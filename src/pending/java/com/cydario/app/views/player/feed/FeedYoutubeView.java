/*
 * Shows a BlingYoutube item in the feed and opens its video URL when the image is tapped. setModel
 * fills the shared feed layout with the model's image, its description as plain text with
 * addresses linkified, and the video icon. onClick reads the URL from the stored model, so
 * setModel must run before any tap.
 */
package com.cydario.app.views.player.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.nativeapp.R;
import com.cydario.player.blings.BlingYoutube;
import com.cydario.player.model.Bling;
import com.cydario.playerapi.image.ImageLoader;
import com.crashlytics.android.Crashlytics;

@SuppressLint("ViewConstructor")
public class FeedYoutubeView extends BlingView2 {

    @BindView(R.id.image) ImageView imageView;
    @BindView(R.id.blingText) TextView blingTextView;
    @BindView(R.id.blingIcon) ImageView blingIcon;

    private BlingYoutube bling;

    public FeedYoutubeView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bling_feed_layout, this);
        ButterKnife.bind(this);
        imageView.setOnClickListener(this);
    }

    @Override public void setModel(Bling model) {
        // The model must be a non-null BlingYoutube, or the cast or image lookup throws.
        bling = (BlingYoutube) model;
        ImageLoader.load(context, bling.getImage(), imageView);

        // A null description becomes an empty string. Turning fromHtml's result into a String
        // drops the markup, and Linkify then makes bare web and e-mail addresses clickable.
        String text = bling.getDescription() != null ? bling.getDescription() : "";
        String textContent = Html.fromHtml(text).toString();
        blingTextView.setText(textContent);
        Linkify.addLinks(blingTextView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

        if (blingIcon != null) {
            blingIcon.setImageResource(R.drawable.bling_icon_video);
        }
    }

    @Override
    public BlingYoutube getBling() {
        return bling;
    }

    @Override public void onClick(View v) {
        String url = bling.getVideoUrl();
        // A null or empty video URL makes the tap do nothing. Any other URL is parsed as given,
        // without trimming.
        if (!TextUtils.isEmpty(url)) {
            Resources resources = context.getResources();
            int color = resources.getColor(R.color.bg_card);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));

            // A null binder goes under the inherited bundleKey and the card background color under
            // the inherited colorKey. The activity that handles the view intent receives both as
            // extras.
            Bundle bind = new Bundle();
            bind.putBinder(bundleKey, null);
            intent.putExtras(bind);

            intent.putExtra(colorKey, color);

            try {
                context.startActivity(intent);
            } catch (Exception e) {
                Crashlytics.log("error: " + e.toString());
                Crashlytics.log("url: " + url);
                Crashlytics.logException(new Exception("YoutubeView unable to open url"));
            }
        }
    }
}
