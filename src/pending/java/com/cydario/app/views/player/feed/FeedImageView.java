/*
 * Shows an image bling in the feed. The constructor inflates the shared feed layout, binds its
 * views and listens for taps on the image. setModel loads the model's image and shows its
 * description as plain text, with web and e-mail addresses made clickable. It sets the image icon
 * only when the layout provides one.
 */
package com.cydario.app.views.player.feed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.nativeapp.R;
import com.cydario.player.blings.BlingImage;
import com.cydario.player.model.Bling;
import com.cydario.playerapi.image.ImageLoader;

@SuppressLint("ViewConstructor")
public class FeedImageView extends BlingView2 {

    @BindView(R.id.image) ImageView imageView;
    @BindView(R.id.blingText) TextView blingTextView;
    @BindView(R.id.blingIcon) ImageView blingIcon;

    private BlingImage bling;

    public FeedImageView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bling_feed_layout, this);
        ButterKnife.bind(this);
        imageView.setOnClickListener(this);
    }

    @Override public void setModel(Bling model) {
        // The model must be a non-null BlingImage, or the cast or image lookup throws.
        bling = (BlingImage) model;
        ImageLoader.load(context, bling.getImage(), imageView);

        // A null description becomes an empty string, so the text view is cleared rather than
        // passing null to fromHtml.
        String text = bling.getDescription() != null ? bling.getDescription() : "";
        // Turning the result into a String drops HTML markup and link spans; Linkify then makes
        // bare web and e-mail addresses clickable again.
        String textContent = Html.fromHtml(text).toString();
        blingTextView.setText(textContent);
        Linkify.addLinks(blingTextView, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);

        if (blingIcon != null) {
            blingIcon.setImageResource(R.drawable.bling_icon_image);
        }
    }

    @Override
    public BlingImage getBling() {
        return bling;
    }
}
