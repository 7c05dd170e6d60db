/*
 * Splash screen that the presenter routes to either the auth screen or the main screen. Both
 * routes go through startNextScreen, which waits 2000 ms on the main looper, then starts the
 * chosen activity and finishes this one so that back navigation from the next screen does not
 * return here. The presenter reaches this activity through injectComponent.
 */
package com.fenretro.instacleaner.ui.activities.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.base.BaseActivity;
import com.fenretro.instacleaner.di.component.ActivityComponent;
import com.fenretro.instacleaner.ui.activities.auth.AuthActivity;
import com.fenretro.instacleaner.ui.activities.main.MainActivity;

public class SplashActivity extends BaseActivity<SplashContract.SplashPresenter, SplashPresenterImpl> implements SplashContract.SplashView {

    @Override
    protected void injectComponent( ActivityComponent activityComponent ) {
        // Hands this activity to the component for member injection, which is how the presenter
        // gets set.
        activityComponent.inject( this );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initViews() {
        // let the window extend outside the screen bounds
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ) {
            getWindow().setFlags( WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS );
        }
    }

    @Override
    public void navigateToAuth() {
        Intent intent = new Intent( this, AuthActivity.class );
        startNextScreen( intent );
    }

    @Override
    public void navigateToMain() {
        Intent intent = new Intent( this, MainActivity.class );
        startNextScreen( intent );
    }

    /**
     * Starts the next activity after a delay and finishes this one
     *
     * @param intent intent of the next activity
     */
    private void startNextScreen(Intent intent){
        // The handler posts to the main looper, so startActivity and finish run on the UI thread
        // after the 2000 ms delay.
        new Handler( Looper.getMainLooper() ).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        startActivity( intent );
                        // Finishing after startActivity takes the splash off the back stack.
                        finish();
                    }
                }, 2000 );
    }
}
