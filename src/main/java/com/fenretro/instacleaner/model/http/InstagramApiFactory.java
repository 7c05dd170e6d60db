package com.fenretro.instacleaner.model.http;

/**
 * The single enum constant serves as the factory. create() returns a new InstagramApiImpl on every
 * call, with no caching.
 */
public enum InstagramApiFactory implements dagger.internal.Factory {
    INSTANCE;

    public static dagger.internal.Factory<InstagramApiImpl> getInstance() {
        return INSTANCE;
    }

    public InstagramApiImpl create() {
        return new InstagramApiImpl();
    }

    @Override
    public Object get() {
        return create();
    }
}
