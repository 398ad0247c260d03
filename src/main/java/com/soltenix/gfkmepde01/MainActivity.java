/*
 * Inflates activity_main when created and keeps no state of its own, so all visible behaviour
 * comes from that layout.
 */
package com.soltenix.gfkmepde01;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher activity; its layout hosts the help screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
