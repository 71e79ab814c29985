/*
 * Base for screens with a toolbar: on creation it finds the toolbar view, installs it as the
 * support action bar and caches it for subclasses.
 */
package com.zenravik.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.zenravik.R;
import com.truebaj.android.mvp.view.BaseActivity;

public abstract class ToolbarActivity extends BaseActivity {

    private Toolbar toolbar;

    protected Toolbar getToolbar() {
        // A missing toolbar view leaves the field null, so later calls look it up again.
        if (toolbar == null) {
            toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) {
                setSupportActionBar(toolbar);
            }
        }

        return toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getToolbar();
    }
}
