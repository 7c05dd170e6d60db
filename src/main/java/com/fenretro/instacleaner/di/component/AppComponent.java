package com.fenretro.instacleaner.di.component;

import com.fenretro.instacleaner.model.AppDataManager;

/**
 * App-wide component: one data manager, with its preferences helper and API client, for every
 * screen.
 */
public interface AppComponent {
    AppDataManager dataManager();
}
