/*
 * Robolectric test that starts KilledActivity through create, start and resume. It checks that the
 * uninstall text view shows the whole sentence with the app label filled in.
 */
package com.soltenix.gfkmepde01.ui.killswitch;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.soltenix.gfkmepde01.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KilledActivityTest {

    @Test
    public void showsUninstallTextWithAppLabel() {
        KilledActivity activity = Robolectric.buildActivity(KilledActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.uninstallTextView);
        assertEquals("Panel Meter is no longer needed on this device. Please uninstall it.", text.getText().toString());
    }
}
