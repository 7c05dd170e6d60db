/*
 * Builds the app-wide component once, when the application is created, over a ContextModule
 * holding this application, and hands it out to screens.
 */
package com.fenretro.instacleaner;

import android.app.Application;

import com.fenretro.instacleaner.di.component.AppComponent;
import com.fenretro.instacleaner.di.component.DaggerAppComponent;
import com.fenretro.instacleaner.di.providers.ContextModule;

/**
 * Holds the app-wide component, so every screen shares one data manager.
 */
public class MainApplication extends Application {
    /**
     * Null until onCreate runs; Android creates the Application before any activity, so screens
     * can read it.
     */
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        appComponent = DaggerAppComponent.builder().contextModule(new ContextModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
