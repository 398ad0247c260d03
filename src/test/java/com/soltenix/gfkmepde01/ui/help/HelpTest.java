/*
 * Robolectric tests that start MainActivity and check the help screen it hosts. They cover the
 * help text and contact button, the email chooser the button builds from installed mail apps, the
 * toasts shown when no mail app or no support email is available, and the custom help text key.
 * Two tests replace UiUtils' three help settings with ShadowUiUtils' static fields. That needs
 * instrumentedPackages, so that the app's own class can be shadowed.
 */
package com.soltenix.gfkmepde01.ui.help;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.soltenix.gfkmepde01.MainActivity;
import com.soltenix.gfkmepde01.R;
import com.soltenix.gfkmepde01.UiUtils;
import com.soltenix.gfkmepde01.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /** Replaces the shipped help settings, so that the other branches can be reached. */
    @Implements(UiUtils.class)
    public static class ShadowUiUtils {
        /**
         * Static so that the shadow's static methods can read them. They are shared by every test
         * in the class and keep their values between tests.
         */
        static String supportEmail;
        static String customHelpTextKey;
        static String customHelpContact;

        @Implementation
        protected static String getSupportEmail(Context context) {
            return supportEmail;
        }

        @Implementation
        protected static String getCustomHelpTextKey(Context context) {
            return customHelpTextKey;
        }

        @Implementation
        protected static String getCustomHelpContact(Context context) {
            return customHelpContact;
        }
    }

    private static ActivityController<MainActivity> start() {
        // setup runs create through resume, so the help screen is built and its resume work is
        // done before any assertion.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static String helpText(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.helpText)).getText().toString();
    }

    /**
     * Sets all three settings before starting a new activity, because the help text is read while
     * the activity starts. It is only meaningful under the ShadowUiUtils config.
     */
    private static String helpTextWith(String supportEmail, String customHelpTextKey, String customHelpContact) {
        ShadowUiUtils.supportEmail = supportEmail;
        ShadowUiUtils.customHelpTextKey = customHelpTextKey;
        ShadowUiUtils.customHelpContact = customHelpContact;
        return helpText(start().get());
    }

    /**
     * Builds a fake resolve result so the package manager reports a mail app. The class name is
     * derived from the package, so com.example.mail gives com.example.mail.ComposeActivity.
     */
    private static ResolveInfo mailApp(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".ComposeActivity";
        return info;
    }

    @Test
    public void showsHelpTextAndContactButtonOnEveryResume() {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        TextView helpText = activity.findViewById(R.id.helpText);
        // Clearing the text and then pausing and resuming proves the text is written again on
        // resume, not only at creation.
        helpText.setText("");
        controller.pause().resume();
        assertEquals(activity.getString(R.string.ui_tracker_help_text), helpText.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contactUsButton).getVisibility());
    }

    @Test
    public void contactOffersOnePinnedEmailPerMailAppWithoutPaypal() {
        Intent mailto = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // Both packages answer the same mailto intent, and the assertion of a single offered
        // intent expects the second one to be left out.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(mailto, mailApp("com.example.mail"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(mailto, mailApp("com.paypal.android"));
        MainActivity activity = start().get();
        activity.findViewById(R.id.contactUsButton).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Send email", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser's main intent carries no action, so the pinned per-app intents are what it
        // offers.
        assertEquals(null, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Intent[] offered = (Intent[]) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, offered.length);
        Intent email = offered[0];
        // Each offered intent is pinned to one app by both component and package.
        assertEquals("com.example.mail.ComposeActivity", email.getComponent().getClassName());
        assertEquals("com.example.mail", email.getPackage());
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertArrayEquals(new String[]{"support@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // Uses the app's own shared Tracker, whose id is created on the first request and then
        // stays fixed, so the subject and body match it.
        String participantId = LoginActivity.getTracker().getParticipantId();
        assertEquals("Support request - " + participantId + " - Android", email.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = email.getStringExtra(Intent.EXTRA_TEXT);
        // Uses contains rather than equals because the body has other text around this device
        // block.
        assertTrue(body, body.contains("\nAppVersion: 1.0\nParticipantId: " + participantId
                + "\nOSVersion: " + Build.VERSION.RELEASE + "\nModel: " + Build.MODEL + "\n"));
    }

    @Test
    public void contactWithoutChooserActivityShowsToast() {
        // With checkActivities(true), startActivity throws when no activity matches, so the
        // chooser cannot start and the toast path runs.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        start().get().findViewById(R.id.contactUsButton).performClick();
        assertEquals("No email app is installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(shadows = ShadowUiUtils.class, instrumentedPackages = "com.soltenix.gfkmepde01")
    public void withoutSupportEmailShowsOtherTextHidesButtonAndClickToasts() {
        // Only supportEmail is set here; the other two fields keep their current static values.
        ShadowUiUtils.supportEmail = "";
        MainActivity activity = start().get();
        View button = activity.findViewById(R.id.contactUsButton);
        assertEquals(activity.getString(R.string.ui_tracker_no_support_email_help_text), helpText(activity));
        assertEquals(View.GONE, button.getVisibility());
        button.performClick();
        assertEquals("No support email is set.", ShadowToast.getTextOfLatestToast());
        // Nothing was started, so the click stops at the toast instead of building a chooser.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    @Config(shadows = ShadowUiUtils.class, instrumentedPackages = "com.soltenix.gfkmepde01")
    public void customHelpTextKeyReplacesTextOnlyWhenItCanBeFilled() {
        String defaultText = RuntimeEnvironment.getApplication().getString(R.string.ui_tracker_help_text);
        // A key that names an existing string is shown as that string even with a null contact;
        // for example, ui_tracker_help_title gives Help.
        assertEquals("Help", helpTextWith("a@b.c", "ui_tracker_help_title", null));
        // A key whose string takes the contact gets it filled in at the start of the sentence.
        assertEquals("Panel Meter is no longer needed on this device. Please uninstall it.",
                helpTextWith("a@b.c", "ui_killed_uninstall_text", "Panel Meter"));
        // The default text stays for an empty contact, for a key that names no string, and for the
        // custom_help_contact key itself.
        assertEquals(defaultText, helpTextWith("a@b.c", "ui_killed_uninstall_text", ""));
        assertEquals(defaultText, helpTextWith("a@b.c", "no_such_string", "x"));
        assertEquals(defaultText, helpTextWith("a@b.c", "custom_help_contact", "x"));
    }
}
