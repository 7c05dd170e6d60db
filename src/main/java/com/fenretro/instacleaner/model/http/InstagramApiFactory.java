package com.fenretro.instacleaner.model.http;

/**
 * The single enum constant serves as the factory. create() returns a new InstagramApiImpl on every
 * call, with no caching.
 */
public enum InstagramApiFactory implements a.a.b_2 {
    INSTANCE;

    public static a.a.b_2<InstagramApiImpl> getInstance() {
        return INSTANCE;
    }

    public InstagramApiImpl create() {
        return new InstagramApiImpl();
    }

    @Override
    public Object b() {
        return create();
    }
}
