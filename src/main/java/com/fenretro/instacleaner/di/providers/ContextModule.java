/*
 * Holds the context passed in and a fixed preferences name, for the factories that provide them.
 */
package com.fenretro.instacleaner.di.providers;

import android.content.Context;

public class ContextModule {
    private Context context;

    public ContextModule(Context app) {
        this.context = app;
    }

    Context getContext() {
        return context;
    }

    String getPreferencesName() {
        return "inPreferences";
    }
}
