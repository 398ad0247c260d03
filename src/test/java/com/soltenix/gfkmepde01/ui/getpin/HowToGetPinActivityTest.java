/*
 * Robolectric tests for HowToGetPinActivity. One checks the title and description texts and the
 * description's font. The other checks that both the OK button and back finish the activity with
 * the nothing/bottom_down close transition. Each case starts a fresh activity, because a finishing
 * one can't be reused.
 */
package com.soltenix.gfkmepde01.ui.getpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.soltenix.gfkmepde01.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HowToGetPinActivityTest {

    private static HowToGetPinActivity start() {
        // setup drives the activity through create, start and resume, so its views exist before
        // any lookup.
        return Robolectric.buildActivity(HowToGetPinActivity.class).setup().get();
    }

    private static void assertClosedSlidingDown(HowToGetPinActivity activity) {
        assertTrue(activity.isFinishing());
        // Reads the close transition the activity registered with overrideActivityTransition,
        // which Robolectric records per transition type.
        ShadowActivity.OverriddenActivityTransition transition = shadowOf(activity).getOverriddenActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE);
        assertEquals(R.anim.nothing, transition.enterAnim);
        assertEquals(R.anim.bottom_down, transition.exitAnim);
    }

    @Test
    public void showsHtmlTextsWithAppLabelInFont() {
        HowToGetPinActivity activity = start();
        TextView title = activity.findViewById(R.id.howtogetpinTitle);
        TextView description = activity.findViewById(R.id.howtogetpinDescription);
        assertEquals("How to get your PIN", title.getText().toString());
        // toString gives the text without markup, so the expected value is plain text that
        // includes its newline.
        assertEquals("Your PIN is in the invitation email from your panel.\nEnter it in Panel Meter to sign in.", description.getText().toString());
        // assertSame holds because ResourcesCompat caches loaded fonts, so this lookup returns the
        // Typeface the activity got.
        assertSame(ResourcesCompat.getFont(activity, R.font.pptelegraf), description.getTypeface());
    }

    @Test
    public void okAndBackCloseWithSlideDown() {
        HowToGetPinActivity activity = start();
        activity.findViewById(R.id.okButton).performClick();
        assertClosedSlidingDown(activity);

        // A second activity is started because the first one is already finishing.
        activity = start();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertClosedSlidingDown(activity);
    }
}
