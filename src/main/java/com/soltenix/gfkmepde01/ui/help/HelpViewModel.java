/*
 * Holds the help screen's LiveData and handles the contact-us click by composing a support email.
 * The subject and body mix string resources with the participant id, app version, OS version and
 * device model, taken from the tracker and UiUtils. The click handler lists the activities that
 * accept a mailto intent and builds an explicit copy of the intent for each one. It skips packages
 * whose name contains "paypal" and offers the rest through a chooser. Toasts report a missing
 * support email, or a chooser that cannot be started.
 */
package com.soltenix.gfkmepde01.ui.help;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.soltenix.gfkmepde01.R;
import com.soltenix.gfkmepde01.UiUtils;
import com.soltenix.gfkmepde01.ui.login.LoginActivity;
import com.wakoopa.pokey.Tracker;

import java.util.ArrayList;
import java.util.List;

public class HelpViewModel extends AndroidViewModel {

    /**
     * Fetched once, when the view model is created, from LoginActivity's static accessor. It
     * supplies the participant id for the subject and body.
     */
    private final Tracker tracker = LoginActivity.getTracker();
    /**
     * Holds View visibility constants, passed to Button.setVisibility by the fragment's observer.
     */
    private final MutableLiveData<Integer> mContactUsButtonVisibility;
    /**
     * Holds an int that the fragment's observer passes to TextView.setText, which treats it as a
     * string resource id.
     */
    private final MutableLiveData<Integer> mSupportDescriptionText;

    public HelpViewModel(Application application) {
        super(application);

        mContactUsButtonVisibility = new MutableLiveData<>();
        mSupportDescriptionText = new MutableLiveData<>();
    }

    public LiveData<Integer> getContactUsButtonVisibility() {
        return mContactUsButtonVisibility;
    }

    public LiveData<Integer> getSupportDescriptionText() {
        return mSupportDescriptionText;
    }

    public void onContactUsButtonClicked(View v) {
        String supportEmail = UiUtils.getSupportEmail(v.getContext());
        if (supportEmail != null && !supportEmail.isEmpty()) {
            // ACTION_SENDTO with a bare mailto: URI matches only apps that handle email links. The
            // recipient goes in EXTRA_EMAIL instead of the URI.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
            // Subject is part one, " - ", the participant id, " - ", part two. For example, parts
            // "Help" and "App" with id 42 give "Help - 42 - App".
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, v.getContext().getString(R.string.ui_tracker_support_email_subject) + " - " + tracker.getParticipantId() + " - " + v.getContext().getString(R.string.ui_tracker_support_email_subject_part_2));
            // Body lines are joined with "\n". Two resource lines come first, then key: value
            // diagnostic lines, then a blank line, the closing resource line and a trailing blank
            // line.
            emailIntent.putExtra(Intent.EXTRA_TEXT,
                    v.getContext().getString(R.string.ui_tracker_support_email_body_part_1)
                            + "\n"
                            + v.getContext().getString(R.string.ui_tracker_support_email_body_part_2)
                            + "\n"
                            + "AppVersion: "
                            + UiUtils.getApplicationVersion()
                            + "\n"
                            + "ParticipantId: "
                            + UiUtils.getExternalMemberId(tracker)
                            + "\n"
                            + "OSVersion: "
                            + UiUtils.getAndroidVersion()
                            + "\n"
                            + "Model: "
                            + UiUtils.getDeviceModel()
                            + "\n"
                            + "\n"
                            + v.getContext().getString(R.string.ui_tracker_support_email_body_part_3)
                            + "\n"
                            + "\n"
            );
            List<Intent> apps = new ArrayList<>();
            List<ResolveInfo> activities;
            // The ResolveInfoFlags overload exists from API 33 (TIRAMISU); older levels take the
            // int flag.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activities = v.getContext().getPackageManager().queryIntentActivities(emailIntent, PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY));
            } else {
                activities = v.getContext().getPackageManager().queryIntentActivities(emailIntent, PackageManager.MATCH_DEFAULT_ONLY);
            }
            String activityPackage;
            // Each matching activity becomes an explicit copy of the email intent, with its
            // component and package set. With three matches where one package contains "paypal",
            // two intents are kept.
            for (ResolveInfo info : activities) {
                activityPackage = info.activityInfo.packageName;
                if (!activityPackage.contains("paypal")) {
                    Intent targetedIntent = new Intent(emailIntent);
                    targetedIntent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
                    targetedIntent.setPackage(activityPackage);
                    apps.add(targetedIntent);
                }
            }

            try {
                // The chooser wraps an empty intent, so the targeted intents in
                // EXTRA_INITIAL_INTENTS supply its entries.
                Intent openInChooser = Intent.createChooser(new Intent(), v.getContext().getString(R.string.ui_send_email_intent_name));
                Intent[] extraIntents = apps.toArray(new Intent[0]);
                openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
                v.getContext().startActivity(openInChooser);
            } catch (ActivityNotFoundException exception) {
                // Reached only when starting the chooser throws ActivityNotFoundException.
                Toast.makeText(v.getContext(), v.getContext().getString(R.string.ui_no_email_clients_installed_toast), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without a non-empty support email, no intent is built and the user sees a toast
            // instead.
            Toast.makeText(v.getContext(), v.getContext().getString(R.string.ui_no_support_email_defined_toast), Toast.LENGTH_SHORT).show();
        }
    }
}
