/*
 * Runs the account-deletion screen. The view comes from the base class's onCreateView, and
 * onCreateView then finds its widgets, fills the warning text and builds two texts with clickable
 * spans. It wires the delete and try-again buttons, attaches three observers to the inherited
 * viewModel and calls viewModel.loadData(). Results come back through two overrides:
 * hideLoading(int) hides the progress layout and shows a failure alert, while hideLoader() shows a
 * success snackbar and moves to the profile screen. onDestroyView dismisses that snackbar, and a
 * back-press callback registered in onCreate navigates up.
 */
package com.cydario.app.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.cydario.nativeapp.R;
import com.cydario.playerphone2.widgets.CydarioTextView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.navigation.Navigation;
import app.util.AppHelpers;

import app.ui.listeners.BaseToolbarFragment;
import app.ui.listeners.DeleteAccountClickListener;
import app.main.ui.listeners.TryAgainClickListener;
import app.ui.listeners.DeleteAccountLinkSpan;
import app.ui.listeners.DeleteAccountStateObserver;
import app.ui.listeners.DeleteAccountVisibilityObserver;
import app.ui.listeners.PlusLinkSpan;
import app.ui.listeners.RequestErrorObserver;
import app.dialogs.DialogUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeleteAccountFragment extends BaseToolbarFragment {

    public static final int NO_VALUE = 0;

    @Override
    public void setupViews() {
    }
    /**
     * The three view fields are set in onCreateView, so they are null before the first view
     * exists.
     */
    public TextInputEditText confirmationCodeInput;
    public TextInputLayout confirmationCodeLayout;
    /**
     * Stays null until hideLoader runs, so onDestroyView may hand null to
     * AppHelpers.dismissSnackbar.
     */
    public Snackbar deleteSnackbar;
    public ConstraintLayout rootLayout;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned for the caller to place rather than being
        // added to container here.
        return inflater.inflate(R.layout.fragment_delete_account, container, false);
    }

    @Override
    public void hideLoading(int error) {
        // The error argument is never read, so every failure shows the same alert.
        progressLayout.setVisibility(View.GONE);
        DialogUtils.showAlertDialog(activity, R.string.delete_account_failed_message, false);
    }

    @Override
    public void hideLoader() {
        super.hideLoader();
        // The snackbar is anchored on rootLayout, so hideLoader needs onCreateView to have run
        // first.
        deleteSnackbar = Snackbar.make(rootLayout, R.string.delete_account_success_message, Snackbar.LENGTH_LONG);
        deleteSnackbar.show();
        Bundle bundle = new Bundle();
        // The profile screen receives "delete_triggered" = true in its arguments and can tell it
        // was reached by a finished deletion.
        bundle.putBoolean("delete_triggered", true);
        Navigation.findNavController(activity, R.id.root_nav_host_fragment).navigate(R.id.action_deleteAccountFragment_to_profileFragment, bundle, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled from the start, so back always navigates up on the root nav host instead of
        // using the default back handling.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(activity, R.id.root_nav_host_fragment).navigateUp();
            }
        };
        // The fragment itself is the lifecycle owner, so the callback is added once per fragment
        // instance and works while the fragment is at least started.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        confirmationCodeInput = view.findViewById(R.id.inputName);
        toolbar = view.findViewById(R.id.toolbar);
        // The fragment's own toolbar is hidden, and the title goes on the activity's action bar
        // further down.
        toolbar.setVisibility(View.GONE);
        confirmationCodeLayout = view.findViewById(R.id.input_layout_confirmation);
        rootLayout = view.findViewById(R.id.rootView);

        view.findViewById(R.id.delete_account_button).setOnClickListener(new DeleteAccountClickListener(this));
        CydarioTextView warningDescription = view.findViewById(R.id.delete_account_warning_description);
        String deleteLabel = getString(R.string.delete);
        // The delete label is lowercased before it is formatted in; for example, a label "Delete"
        // appears in the sentence as "delete".
        warningDescription.setText(String.format(getString(R.string.delete_account_description), deleteLabel.toLowerCase()));

        final ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.page_delete_account_title);
        }
        final Group verifyDeleteError = view.findViewById(R.id.verify_delete_error);
        final Group verifyDeleteSuccess = view.findViewById(R.id.verify_delete_success);
        final Group verifyDeletePremiumSuccess = view.findViewById(R.id.verify_delete_has_subscriptions);

        TextView subscriptionsDescription = (CydarioTextView) view.findViewById(R.id.account_has_subscriptions_description);
        TextView subscriptionsRecovery = (CydarioTextView) view.findViewById(R.id.account_has_subscriptions_recovery);
        // The same literal is both the format argument and the text searched for, so the span
        // covers exactly the inserted text. The resource must use the argument, or index is -1.
        String description = getString(R.string.delete_account_paid_subscriptions_error, "member.example");
        int index = description.indexOf("member.example");
        SpannableString descriptionSpannableString = new SpannableString(description);
        // Example: for "Visit member.example", index is 6 and the span covers 6 to 20, since the
        // literal is 14 characters long.
        descriptionSpannableString.setSpan(new PlusLinkSpan(this),
                index, index + "member.example".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        subscriptionsDescription.setText(descriptionSpannableString);
        // LinkMovementMethod routes touches to the clickable span, and a transparent highlight
        // hides the pressed-state colour.
        subscriptionsDescription.setMovementMethod(LinkMovementMethod.getInstance());
        subscriptionsDescription.setHighlightColor(Color.TRANSPARENT);

        // Each {{cs_link_begin}}...{{cs_link_end}} section becomes a clickable span without its markers.
        String recovery = getString(R.string.delete_account_paid_subscriptions_recovery);
        StringBuffer sb = new StringBuffer();
        // Collects the plain text and the link text in order, carrying the spans that are added as
        // each match is processed.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // The reluctant .*? ends each match at the nearest end marker, so two links in one string
        // become two separate spans.
        String regex = "\\{\\{cs_link_begin\\}\\}(?<customerSupport>.*?)\\{\\{cs_link_end\\}\\}";
        Matcher matcher = Pattern.compile(regex).matcher(recovery);
        while (matcher.find()) {
            // appendReplacement() appends to the buffer, so it is cleared for each match.
            sb.setLength(0);
            // group() returns the whole match, markers included.
            String csLink = matcher.group();
            // 17 and 15 are the lengths of the begin and end markers.
            String linkText = csLink.substring(17, csLink.length() - 15);
            // Appends the text between the previous match and this one, followed by linkText in
            // place of the marked section.
            matcher.appendReplacement(sb, linkText);
            ssb.append(sb.toString());
            // The link text is now at the end of ssb, so its start is the new length minus its
            // length. Example: "Call {{cs_link_begin}}help{{cs_link_end}} now" gives ssb "Call
            // help", length 9, so the span is 5 to 9.
            int start = ssb.length() - linkText.length();
            ssb.setSpan(new DeleteAccountLinkSpan(this),
                    start, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // sb still holds the last match's text, so it is cleared before appendTail adds whatever
        // follows the last match; with no match at all, the whole string is appended without
        // spans.
        sb.setLength(0);
        matcher.appendTail(sb);
        ssb.append(sb.toString());

        subscriptionsRecovery.setText(ssb);
        subscriptionsRecovery.setMovementMethod(LinkMovementMethod.getInstance());
        subscriptionsRecovery.setHighlightColor(Color.TRANSPARENT);

        final CydarioTextView accountsTextView = view.findViewById(R.id.account_subscriptions);


        Button tryAgain = view.findViewById(R.id.try_again);
        tryAgain.setOnClickListener(new TryAgainClickListener(this));

        viewModel.events.observe(getViewLifecycleOwner(), new RequestErrorObserver(this));
        viewModel.loading.observe(getViewLifecycleOwner(), new DeleteAccountVisibilityObserver(this));
        // The three groups and the accounts text go to the state observer, which decides what the
        // subscriptions result shows.
        viewModel.subscriptions.observe(getViewLifecycleOwner(), new DeleteAccountStateObserver(this, verifyDeleteSuccess, accountsTextView, verifyDeletePremiumSuccess, verifyDeleteError));
        // The data load starts only after all three observers are attached to the view lifecycle,
        // and those observers are removed when the view is destroyed.
        viewModel.loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppHelpers.dismissSnackbar(deleteSnackbar);
    }

    public void onRequestStarted() {
    }
}
