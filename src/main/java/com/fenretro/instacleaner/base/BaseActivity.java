/*
 * Base activity for the app's MVP screens. onCreate sets the subclass layout, binds views, then
 * builds an ActivityComponent from the application's AppComponent and a ViewModule wrapping this
 * activity, and hands it to the subclass through injectComponent. After that it calls initViews
 * and starts the presenter. The activity's onStop and onDestroy are forwarded to the same
 * presenter. Error methods show short toasts.
 */
package com.fenretro.instacleaner.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.app.instacleaner.R;
import com.fenretro.instacleaner.MainApplication;
import com.fenretro.instacleaner.di.component.ActivityComponent;
import com.fenretro.instacleaner.di.component.DaggerActivityComponentBuilder;
import com.fenretro.instacleaner.di.providers.ViewModule;

import java.util.HashSet;

public abstract class BaseActivity<P extends Presenter, PI extends BasePresenter>
        extends android.support.v7.app.AppCompatActivity
        implements MvpView<P> {

    /**
     * Filled by BaseActivity_MembersInjector from its provider; it is package-private so that
     * injector can assign it directly.
     */
    PI presenterComponent;
    protected P presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding comes before injection and initViews so bound view fields are ready when the
        // subclass uses them.
        ButterKnife.bind(this);
        injectComponent(
                DaggerActivityComponentBuilder.builder()
                        .appComponent(((MainApplication) this.getApplication()).getAppComponent())
                        .viewModule(new ViewModule(this))
                        .build()
        );
        initViews();
        // presenter must be non-null by here, so injectComponent or initViews has to set it, for
        // example through setPresenter.
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void injectComponent(ActivityComponent component);

    protected abstract void initViews();

    @Override
    public void setPresenter(P presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDefaultError() {
        Toast.makeText(this, getString(R.string.error_default_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showConnectionError() {
        Toast.makeText(this, getString(R.string.error_internet_connection), Toast.LENGTH_SHORT).show();
    }


    protected void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusView = this.getCurrentFocus();
        // With no focused view, a new View is used so there is still a view to take a window token
        // from.
        if (focusView == null) {
            focusView = new View(this);
        }
        inputMethodManager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty here, so an activity shows nothing for a checkpoint unless it overrides this.
     */
    @Override
    public void showCheckpoint(String url, HashSet<String> cookies) {
    }
}
