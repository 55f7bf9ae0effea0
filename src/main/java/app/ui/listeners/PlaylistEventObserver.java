/*
 * Shows a survey prompt in a bottom sheet when a PlaylistSurvey is emitted on the playlist screen.
 * The title combines a bold survey label with a pitch text. The positive button is routed through
 * a DelegatingClickListener that carries this observer and the clicked survey, and the negative
 * button gets a ClickHandler holding the sheet.
 */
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
import kotlin.jvm.internal.Intrinsics;

import unnamed.ClickHandler;
import unnamed.DelegatingClickListener;
import androidx.lifecycle.Observer;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class PlaylistEventObserver<T> implements Observer {
    public final PlaylistFragment fragment;

    public PlaylistEventObserver(PlaylistFragment playlistFragment) {
        this.fragment = playlistFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PlaylistSurveyInfo.PlaylistSurvey clickedSurvey = (PlaylistSurveyInfo.PlaylistSurvey) obj;
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // This listener captures the clicked survey, so the positive button acts on the survey
        // that triggered this sheet.
        DelegatingClickListener clickListener = new DelegatingClickListener(0, this, clickedSurvey);
        Intrinsics.checkNotNullParameter(requireContext, "context");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        BottomSheetDialog sheet = new BottomSheetDialog(requireContext, R.style.Theme_Cydario_Transparent);
        View sheetView = View.inflate(requireContext, R.layout.dialog_common_banner_dark, null);
        TextView title = (TextView) sheetView.findViewById(R.id.dialog_title);
        // The title is built as HTML so the first string renders bold. For example, "Survey" and
        // "Tell us more" become "<b>Survey</b> Tell us more".
        String format = String.format("<b>%s</b> %s", Arrays.copyOf(new Object[]{requireContext.getString(R.string.survey), requireContext.getString(R.string.playlist_survey_pitch)}, 2));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        Intrinsics.checkNotNullExpressionValue(title, "title");
        title.setText(Html.fromHtml(format));
        TextView positiveButton = (TextView) sheetView.findViewById(R.id.positiveButton);
        positiveButton.setText(R.string.informal_proceed_action);
        // The positive button gets a second DelegatingClickListener that wraps the first one
        // together with the sheet.
        positiveButton.setOnClickListener(new DelegatingClickListener(3, clickListener, sheet));
        View findViewById = sheetView.findViewById(R.id.negativeButton);
        Intrinsics.checkNotNullExpressionValue(findViewById, "sheetView.findViewById(R.id.negativeButton)");
        ((CydarioTextView) findViewById).setOnClickListener(new ClickHandler(2, sheet));
        Intrinsics.checkNotNullExpressionValue(sheetView, "sheetView");
        // A clickable root consumes taps on empty parts of the sheet itself.
        sheetView.setClickable(true);
        sheet.setContentView(sheetView);
        // Any exception thrown by show() is caught and dropped, so a failed display leaves the
        // screen as it was.
        try {
            sheet.show();
        } catch (Exception unused) {
        }
    }
}
