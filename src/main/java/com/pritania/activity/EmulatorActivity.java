/*
 * A static screen: only its layout is shown, and initLayout has nothing to bind or set up.
 */
package com.pritania.activity;

import com.pritania.BaseActivity;
import com.pritania.R;

/**
 * Shown instead of the main screen on an emulator.
 */
public class EmulatorActivity extends BaseActivity {

    @Override
    protected int getLayout() {
        return R.layout.activity_emulator;
    }

    @Override
    protected void initLayout() {
    }
}
