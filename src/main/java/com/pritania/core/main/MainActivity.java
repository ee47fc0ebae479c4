/*
 * Main screen that hands its score and active TextViews to MyApplication and then asks for both to
 * be filled.
 */
package com.pritania.core.main;

import android.widget.TextView;

import butterknife.BindView;

import com.pritania.BaseActivity;
import com.pritania.MyApplication;
import com.pritania.R;

/**
 * The main screen: the user's score and active, kept current by MyApplication.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.tvScore)
    TextView tvScore;

    @BindView(R.id.tvActive)
    TextView tvActive;

    @Override
    protected int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void initLayout() {
        // BaseActivity binds the views before calling initLayout, so both fields are already set
        // here; they are handed over before the two update calls.
        MyApplication.setMineScoreTv(tvScore);
        MyApplication.setTvActiveMine(tvActive);
        MyApplication.updateScore();
        MyApplication.updateActive();
    }
}
