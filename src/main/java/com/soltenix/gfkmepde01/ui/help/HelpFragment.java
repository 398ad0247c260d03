/*
 * Shows the help screen: a title, the help text and a contact-us button, styled with two fonts
 * loaded from the attached context. onCreateView wires observers on HelpViewModel's LiveData and
 * sends button clicks to the view model. onResume then sets the text and the button visibility
 * directly on each resume. It decides them from whether a support email is configured and whether
 * a custom help-text resource key is configured. The context stored in onAttach serves the font
 * loading and these configuration lookups.
 */
package com.soltenix.gfkmepde01.ui.help;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.soltenix.gfkmepde01.R;
import com.soltenix.gfkmepde01.UiUtils;
import com.soltenix.gfkmepde01.databinding.FragmentHelpBinding;

public class HelpFragment extends Fragment {

    /**
     * Non-null only from onCreateView until onDestroyView, and onResume reads it in that window.
     */
    private FragmentHelpBinding binding;
    /**
     * Set in onAttach, which runs before onCreateView, so it is already available when the fonts
     * load there.
     */
    private Context activityContext;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        HelpViewModel helpViewModel = new ViewModelProvider(this).get(HelpViewModel.class);

        binding = FragmentHelpBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        final Button contactUsButton = binding.contactUsButton;
        // Observers are scoped to the view lifecycle owner, so they stop delivering values once
        // the view is destroyed.
        helpViewModel.getContactUsButtonVisibility().observe(getViewLifecycleOwner(), contactUsButton::setVisibility);

        final TextView helpText = binding.helpText;
        helpViewModel.getSupportDescriptionText().observe(getViewLifecycleOwner(), helpText::setText);

        Typeface typefaceHw = ResourcesCompat.getFont(activityContext, R.font.pptelegraf);
        Typeface typefaceText = ResourcesCompat.getFont(activityContext, R.font.pptelegraf_regular);
        binding.helpTitle.setTypeface(typefaceHw, Typeface.BOLD);
        helpText.setTypeface(typefaceText, Typeface.NORMAL);
        contactUsButton.setTypeface(typefaceHw, Typeface.BOLD);
        // The click is handled by the view model, which composes the support email.
        contactUsButton.setOnClickListener(helpViewModel::onContactUsButtonClicked);

        return root;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        activityContext = context;
    }

    @Override
    public void onResume() {
        super.onResume();

        final Button contactUsButton = binding.contactUsButton;
        final TextView helpText = binding.helpText;

        String helpTextString;
        // The default text depends on whether a non-empty support email exists. The button is
        // hidden when there is none, because the view model would only show a toast for it.
        String supportEmail = UiUtils.getSupportEmail(activityContext);
        if (supportEmail != null && !supportEmail.isEmpty()) {
            helpTextString = getResources().getString(R.string.ui_tracker_help_text);
            contactUsButton.setVisibility(View.VISIBLE);
        } else {
            helpTextString = getResources().getString(R.string.ui_tracker_no_support_email_help_text);
            contactUsButton.setVisibility(View.GONE);
        }

        String customTextKey = UiUtils.getCustomHelpTextKey(activityContext);
        if (customTextKey != null && !customTextKey.isEmpty()) {
            // Resolves the configured key name to a string resource of this package at runtime.
            // The result is 0 when no such resource exists, and the default text then stays.
            int textResId = activityContext.getResources().getIdentifier(customTextKey, "string", activityContext.getPackageName());
            if (textResId != 0) {
                String customTextString = getResources().getString(textResId);
                if (!customTextString.isEmpty()) {
                    // Text containing %s is used only when a non-empty custom contact can fill it;
                    // otherwise the default chosen above stays. For example, "Contact %s" with
                    // contact "the panel team" gives "Contact the panel team".
                    if (customTextString.contains("%s")) {
                        String customContactString = UiUtils.getCustomHelpContact(activityContext);
                        if (customContactString != null && !customContactString.isEmpty()) {
                            helpTextString = String.format(customTextString, customContactString);
                        }
                    } else {
                        helpTextString = customTextString;
                    }
                }
            }
        }

        helpText.setText(helpTextString);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding keeps the fragment from holding views that no longer exist.
        binding = null;
    }

}
