package com.fenretro.instacleaner.base;

import java.util.HashSet;

public interface MvpView<T extends Presenter> {
    void setPresenter(T presenter);
    void showConnectionError();
    /**
     * BasePresenter passes the error message as url, with the error's cookies.
     */
    void showCheckpoint(String url, HashSet<String> cookies);
    void showDefaultError();
}
