/*
 * Shows the disclaimer as a non-cancelable DialogFragment whose two buttons decide whether the app
 * goes on.
 */
package com.pritania.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.pritania.MyApplication;
import com.pritania.R;
import com.pritania.cache.first.SpFirst;

public class DialogUtil {

    /**
     * The tag the dialog is added under, so the FragmentManager can find it.
     */
    public static final String DISCLAIMER_TAG = "disclaimer";

    /**
     * The disclaimer, which can't be dismissed otherwise: agree records it in SpFirst and runs
     * onAgree; disagree closes the app.
     */
    public static void showDisclaimerDialog(FragmentManager fragmentManager, Runnable onAgree) {
        DisclaimerDialog dialog = new DisclaimerDialog();
        // The callback is set on the instance before show, because the fragment keeps it in a
        // plain field.
        dialog.onAgree = onAgree;
        // Neither the back button nor a tap outside closes it, which leaves only the two buttons.
        dialog.setCancelable(false);
        dialog.show(fragmentManager, DISCLAIMER_TAG);
    }

    public static class DisclaimerDialog extends DialogFragment {

        private Runnable onAgree;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.dialog_disclaimer, container, false);
            view.findViewById(R.id.btnAgree).setOnClickListener(v -> {
                // Acceptance is saved first, the dialog closes next, and onAgree runs last, when
                // SpFirst.isKnow already returns true.
                SpFirst.saveKnow();
                dismiss();
                onAgree.run();
            });
            view.findViewById(R.id.btnDisagree).setOnClickListener(v -> {
                dismiss();
                MyApplication.exitApp();
            });
            return view;
        }
    }
}
