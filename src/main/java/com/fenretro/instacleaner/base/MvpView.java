package com.fenretro.instacleaner.base;

import java.util.HashSet;

public interface MvpView<T extends Presenter> {
    void setPresenter(T presenter);
    void showConnectionError();
    /**
     * BasePresenter passes the error message as url and the error's cookies as headers.
     */
    void showCheckpoint(String url, HashSet<String> headers);
    void showDefaultError();
}
