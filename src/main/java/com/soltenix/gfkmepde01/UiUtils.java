/*
 * Static getters that each read one value from the given Context, its resources, BuildConfig,
 * Build or a given Tracker. Nothing is cached, so every call reads its source again.
 */
package com.soltenix.gfkmepde01;

import android.content.Context;
import android.os.Build;

import com.wakoopa.pokey.Tracker;

/**
 * App facts and the help screen's settings, which ship as string resources.
 */
public final class UiUtils {

    /**
     * The private constructor keeps the class from being instantiated, since it has only static
     * methods.
     */
    private UiUtils() {
    }

    /**
     * The app label as the package manager reports it.
     */
    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getSupportEmail(Context context) {
        // The help screen's tests replace this method and the two below through a Robolectric
        // shadow to reach its other branches.
        return context.getString(R.string.support_email);
    }

    public static String getCustomHelpTextKey(Context context) {
        return context.getString(R.string.custom_help_text_key);
    }

    public static String getCustomHelpContact(Context context) {
        return context.getString(R.string.custom_help_contact);
    }

    public static String getApplicationVersion() {
        return BuildConfig.VERSION_NAME;
    }

    public static String getExternalMemberId(Tracker tracker) {
        // Delegates to whichever Tracker the caller passes, so the id is whatever that instance
        // hands out.
        return tracker.getParticipantId();
    }

    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
