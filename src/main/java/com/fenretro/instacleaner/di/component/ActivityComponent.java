/*
 * Declares the injection points for the three activities; DaggerActivityComponentBuilder
 * implements each by filling in that activity's presenter.
 */
package com.fenretro.instacleaner.di.component;

import com.fenretro.instacleaner.ui.activities.auth.AuthActivity;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;
import com.fenretro.instacleaner.ui.activities.splash.SplashActivity;

public interface ActivityComponent {
    void inject(SplashActivity activity);

    void inject(AuthActivity activity);

    void inject(MainActivity activity);
}
