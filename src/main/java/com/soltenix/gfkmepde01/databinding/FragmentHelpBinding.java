/*
 * Inflates the help fragment layout and keeps its root LinearLayout, the contact button and the
 * two text views in fields, so callers use the fields instead of repeated findViewById calls.
 * inflate is the only way to build one, because the constructor is private.
 */
package com.soltenix.gfkmepde01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltenix.gfkmepde01.R;

/**
 * View binding for R.layout.fragment_help, written by hand as Android's view binding generates it.
 */
public final class FragmentHelpBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button contactUsButton;

    @NonNull
    public final TextView helpText;

    @NonNull
    public final TextView helpTitle;

    private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull Button contactUsButton,
                                @NonNull TextView helpText, @NonNull TextView helpTitle) {
        this.rootView = rootView;
        this.contactUsButton = contactUsButton;
        this.helpText = helpText;
        this.helpTitle = helpTitle;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // the LinearLayout cast below relies on. Attaching is done by hand afterwards.
        View root = inflater.inflate(R.layout.fragment_help, parent, false);
        if (attachToParent) {
            // Adds the root as the parent's last child; this needs a parent whenever
            // attachToParent is true.
            parent.addView(root);
        }
        // Each view is looked up once here by id under the root, and the fields keep those
        // references for the binding's lifetime.
        return new FragmentHelpBinding((LinearLayout) root, root.findViewById(R.id.contactUsButton),
                root.findViewById(R.id.helpText), root.findViewById(R.id.helpTitle));
    }
}
