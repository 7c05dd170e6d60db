/*
 * Holds the typed view and data source that presenters share, and turns an Error's type into the
 * matching view callback.
 */
package com.fenretro.instacleaner.base;

import com.fenretro.instacleaner.model.AppDataManager;
import com.fenretro.instacleaner.model.DataManager;
import com.fenretro.instacleaner.model.http.entities.Error;

public abstract class BasePresenter<V extends MvpView> implements Presenter {
    protected DataManager mDataSource;
    protected V view;

    public BasePresenter(MvpView view, AppDataManager dataManager) {
        // Unchecked cast: a view of the wrong type is not caught here, only later where a subclass
        // uses it as V.
        this.view = (V) view;
        this.mDataSource = dataManager;
    }

    protected void handleError(Error error) {
        // Any other error type matches no case, so the view gets no call.
        switch (error.getType()) {
            case DEFAULT_ERROR:
                view.showDefaultError();
                break;
            case CONNECTION_ERROR:
                view.showConnectionError();
                break;
            case CHECKPOINT_ERROR:
                view.showCheckpoint(error.getMessage(), error.getCookies());
                break;
        }
    }

    /**
     * Package-private; BasePresenterInjector calls it so the view receives its presenter after
     * construction.
     */
    void attach() {
        view.setPresenter(this);
    }

}
