/*
 * Wraps a non-cancelable horizontal ProgressDialog that reports deletion progress. The Builder
 * sets the maximum and an initial message formatted with two zero counts, and the wrapper then
 * forwards show, progress, message and dismiss calls to it.
 */
package com.fenretro.instacleaner.ui.widgets;

import android.app.ProgressDialog;
import android.content.Context;

import com.app.instacleaner.R;

public class DeleteProgressDialog {

    /**
     * Set only by Builder.build; an instance created any other way keeps null here, and every
     * method then throws.
     */
    private ProgressDialog dialog;

    public void dismiss() {
        dialog.dismiss();
    }

    public void setProgress(int progress) {
        dialog.setProgress(progress);
    }

    public void setMessage(String message) {
        dialog.setMessage(message);
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {

        private Context context;
        /**
         * Stays 0 if setMax is never called.
         */
        private int max;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMax(int max) {
            this.max = max;
            return this;
        }

        public DeleteProgressDialog build() {
            DeleteProgressDialog result = new DeleteProgressDialog();
            result.dialog = new ProgressDialog(context);
            result.dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            result.dialog.setCancelable(false);
            result.dialog.setMessage(context.getResources().getString(R.string.deleting_following, 0, 0));
            result.dialog.setMax(max);
            result.dialog.setProgress(0);
            return result;
        }
    }
}
