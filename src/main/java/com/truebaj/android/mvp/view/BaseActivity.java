/*
 * onCreate runs in a fixed order: subclass injection first, then the layout from getLayoutId, then
 * ButterKnife binding. The toolbar helpers change the support action bar only if one exists.
 */
package com.truebaj.android.mvp.view;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Injects its dependencies, sets the layout from getLayoutId and binds its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void initializeInjector();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeInjector();
        setContentView(getLayoutId());
        // Binding comes after setContentView because the views it binds exist only once the layout
        // is set.
        ButterKnife.bind(this);
    }

    public void setHomeAsUpEnabled(boolean enabled) {
        ActionBar actionBar = getSupportActionBar();
        // Without an action bar, these helpers do nothing.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public void setToolbarTitle(int titleResId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleResId);
        }
    }
}
