package app.ui.listeners;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.cydario.app.fragments.PlaylistFragment;
import com.cydario.nativeapp.R;
import com.cydario.playerapi.model.PlaylistSurveyInfo;
import com.cydario.playerphone2.widgets.CydarioTextView;

import java.util.Arrays;

import unnamed.ClickHandler;
import unnamed.DelegatingClickListener;

/**
 * Shows the playlist survey prompt as a dark banner sheet each time a survey is emitted.
 */
public final class PlaylistEventObserver<T> implements d2.p.u {
    public final PlaylistFragment fragment;

    public PlaylistEventObserver(PlaylistFragment playlistFragment) {
        this.fragment = playlistFragment;
    }

    @Override // d2.p.u
    public final void d(Object obj) {
        PlaylistSurveyInfo.PlaylistSurvey clickedSurvey = (PlaylistSurveyInfo.PlaylistSurvey) obj;
        Context requireContext = this.fragment.requireContext();
        i2.n.b.e.d(requireContext, "requireContext()");
        // This listener holds the clicked survey. The positive button wraps it together with the
        // sheet.
        DelegatingClickListener clickListener = new DelegatingClickListener(0, this, clickedSurvey);
        i2.n.b.e.e(requireContext, "context");
        i2.n.b.e.e(clickListener, "clickListener");
        e2.f.b.f.f.i sheet = new e2.f.b.f.f.i(requireContext, R.style.Theme_Cydario_Transparent);
        View sheetView = View.inflate(requireContext, R.layout.dialog_common_banner_dark, null);
        TextView title = (TextView) sheetView.findViewById(R.id.dialog_title);
        // Bold survey label followed by the pitch, e.g. "<b>Survey</b> pitch text", which
        // Html.fromHtml then renders.
        String format = String.format("<b>%s</b> %s", Arrays.copyOf(new Object[]{requireContext.getString(R.string.survey), requireContext.getString(R.string.playlist_survey_pitch)}, 2));
        i2.n.b.e.d(format, "java.lang.String.format(format, *args)");
        i2.n.b.e.d(title, "title");
        title.setText(Html.fromHtml(format));
        TextView positiveButton = (TextView) sheetView.findViewById(R.id.positiveButton);
        positiveButton.setText(R.string.informal_proceed_action);
        positiveButton.setOnClickListener(new DelegatingClickListener(3, clickListener, sheet));
        View findViewById = sheetView.findViewById(R.id.negativeButton);
        i2.n.b.e.d(findViewById, "sheetView.findViewById(R.id.negativeButton)");
        ((CydarioTextView) findViewById).setOnClickListener(new ClickHandler(2, sheet));
        i2.n.b.e.d(sheetView, "sheetView");
        // A clickable root consumes touches on the sheet body itself.
        sheetView.setClickable(true);
        sheet.setContentView(sheetView);
        // Any exception from show() is swallowed: the prompt just does not appear and nothing
        // crashes.
        try {
            sheet.show();
        } catch (Exception unused) {
        }
    }
}
