/*
 * Shows a screen explaining how to get a PIN. The title and description come from HTML string
 * resources and use a custom font, and the app's label is put into the description. The OK button
 * and the back gesture close the screen the same way: they finish the activity and play a
 * slide-down exit animation, picking the transition API by platform level. On API 30 and above the
 * status bar is hidden while the screen is shown.
 */
package com.soltenix.gfkmepde01.ui.getpin;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.HtmlCompat;

import com.soltenix.gfkmepde01.R;
import com.soltenix.gfkmepde01.UiUtils;

public class HowToGetPinActivity extends AppCompatActivity {

    /**
     * Created enabled and registered in onCreate, so it takes over every back press while the
     * activity is alive. It replaces the default back handling so the slide-down exit animation
     * plays instead of the system one.
     */
    private final OnBackPressedCallback mOnBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            finish();
            // overrideActivityTransition exists only from API 34. Older levels use
            // overridePendingTransition, which must come right after finish() to apply to this
            // close.
            if (Build.VERSION.SDK_INT >= 34) {
                overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.nothing, R.anim.bottom_down);
            } else {
                //noinspection deprecation
                overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.howtogetpin_activity);

        // WindowInsetsController exists only from API 30 (R), so below that level the status bar
        // stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //noinspection DataFlowIssue
            getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.statusBars());
        }

        // One typeface is shared by both text views: bold for the title and the plain style for
        // the description.
        Typeface typeface = ResourcesCompat.getFont(this, R.font.pptelegraf);

        String htmlHowToGetPinTitle = getString(R.string.ui_tracker_howtogetpin_title);
        TextView titleTextView = findViewById(R.id.howtogetpinTitle);
        titleTextView.setText(HtmlCompat.fromHtml(htmlHowToGetPinTitle, HtmlCompat.FROM_HTML_MODE_LEGACY));
        titleTextView.setTypeface(typeface, Typeface.BOLD);

        // The description resource is a format string whose placeholder receives the app label.
        // Formatting happens before HTML parsing, so the label becomes part of the markup that
        // fromHtml parses.
        String htmlHowToGetPinTextWithApplicationName = String.format(getString(R.string.ui_tracker_howtogetpin_description), UiUtils.getApplicationName(this));
        TextView descriptionTextView = findViewById(R.id.howtogetpinDescription);
        descriptionTextView.setText(HtmlCompat.fromHtml(htmlHowToGetPinTextWithApplicationName, HtmlCompat.FROM_HTML_MODE_LEGACY));
        descriptionTextView.setTypeface(typeface);

        Button okButton = findViewById(R.id.okButton);
        // Same close path as the back callback: finish, then the version-dependent slide-down
        // animation.
        okButton.setOnClickListener(v -> {
            finish();
            if (Build.VERSION.SDK_INT >= 34) {
                overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, R.anim.nothing, R.anim.bottom_down);
            } else {
                //noinspection deprecation
                overridePendingTransition(R.anim.nothing, R.anim.bottom_down);
            }
        });

        // Binding the callback to this activity's lifecycle removes it when the activity is
        // destroyed.
        getOnBackPressedDispatcher().addCallback(this, mOnBackPressedCallback);
    }
}
