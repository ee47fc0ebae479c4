/*
 * Template for screens: a subclass supplies a layout id and a setup step.
 */
package com.pritania;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout from getLayout, binds its views, then hands over to initLayout.
 */
public abstract class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it; initLayout comes last so that those fields are already filled.
        setContentView(getLayout());
        ButterKnife.bind(this);
        initLayout();
    }

    protected abstract int getLayout();

    protected abstract void initLayout();
}
