/*
 * Robolectric test that calls four static helpers of NetworkApi24ExternalSyntheticApiModelOutline0
 * in one method and checks that each result carries the arguments it was given. A helper that
 * drops or swaps an argument fails here.
 */
package androidx.work.impl.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.job.JobInfo;
import android.net.Uri;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetworkApi24ExternalSyntheticApiModelOutline0Test {

    @Test
    public void helpersGiveWhatTheyAreAskedFor() {
        Uri uri = Uri.parse("content://media/external");
        JobInfo.TriggerContentUri trigger = NetworkApi24ExternalSyntheticApiModelOutline0.createTriggerContentUri(uri, JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS);
        // Both the URI and the flag must come back from the trigger unchanged.
        assertEquals(uri, trigger.getUri());
        assertEquals(JobInfo.TriggerContentUri.FLAG_NOTIFY_FOR_DESCENDANTS, trigger.getFlags());

        // Only checks that the builder can build; no tracing settings are compared.
        assertNotNull(NetworkApi24ExternalSyntheticApiModelOutline0.createTracingConfigBuilder().build());

        ClassLoader loader = getClass().getClassLoader();
        // An empty dex path is enough because only the parent is checked. assertSame requires the
        // given loader itself to be the parent.
        assertSame(loader, NetworkApi24ExternalSyntheticApiModelOutline0.createDelegateLastClassLoader("", loader).getParent());

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The helper changes the params object it is given, so this same object is read back.
        NetworkApi24ExternalSyntheticApiModelOutline0.setLayoutInDisplayCutoutMode(params, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, params.layoutInDisplayCutoutMode);
    }
}
