/*
 * Shows a terminal screen whose text view uses its layout text as a format string, with the app's
 * label filling the placeholder.
 */
package com.soltenix.gfkmepde01.ui.killswitch;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.soltenix.gfkmepde01.R;

public class KilledActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.killed_activity);

        TextView uninstallTextView = findViewById(R.id.uninstallTextView);
        // The text already set in the layout is the format string, so the label replaces its %s.
        String uninstallTextWithApplicationName = String.format(uninstallTextView.getText().toString(), getApplicationName());
        uninstallTextView.setText(uninstallTextWithApplicationName);
    }

    public String getApplicationName() {
        // The label is loaded from ApplicationInfo through the PackageManager.
        return getApplicationInfo().loadLabel(getPackageManager()).toString();
    }
}
