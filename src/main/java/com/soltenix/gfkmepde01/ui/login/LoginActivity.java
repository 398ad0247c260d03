/*
 * Creates one static Tracker when the class loads, and getTracker always returns that same
 * instance.
 */
package com.soltenix.gfkmepde01.ui.login;

import com.wakoopa.pokey.Tracker;

/**
 * Holds the app's one Tracker. The login screen itself is not part of this project.
 */
public class LoginActivity {

    private static final Tracker tracker = new Tracker();

    public static Tracker getTracker() {
        return tracker;
    }
}
