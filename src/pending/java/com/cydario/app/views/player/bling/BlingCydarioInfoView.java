/*
 * Shows a CydarioInfo description as formatted, clickable text. The constructor inflates the
 * layout, binds the description TextView, sets its text through TextFormatter and enables taps on
 * links.
 */
package com.cydario.app.views.player.bling;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydario.app.util.TextFormatter;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.entities.CydarioInfo;

@SuppressLint("ViewConstructor")
public class BlingCydarioInfoView extends BlingView2 {
    @BindView(R.id.description)
    TextView description;

    public BlingCydarioInfoView(final Context context, final CydarioInfo cydarioInfo) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.player_bling_acastinfo, this);

        ButterKnife.bind(this);

        String desc = cydarioInfo.getDescription();
        // A null or empty description is never passed to TextFormatter; the view gets empty text
        // instead.
        if (!TextUtils.isEmpty(desc)) {
            description.setText(TextFormatter.format(desc));
        } else {
            description.setText("");
        }
        // LinkMovementMethod lets taps on link spans in the formatted text be handled, and
        // together with setLinksClickable it keeps those links active.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        description.setLinksClickable(true);
    }
}
