/*
 * Makes MapDataSource objects, which need no inputs. create always returns the one factory held in
 * SingletonHolder, which is created when that class is first used. get still builds a new
 * MapDataSource on each call.
 */
package by.zalrezo.map.data;

import dagger.internal.Factory;

public final class MapDataFactory implements Factory<MapDataSource> {
    public static MapDataFactory create() {
        return SingletonHolder.INSTANCE;
    }

    public static MapDataSource newInstance() {
        return new MapDataSource();
    }

    @Override
    public MapDataSource get() {
        return newInstance();
    }

    public static final class SingletonHolder {
        public static final MapDataFactory INSTANCE = new MapDataFactory();
    }
}
