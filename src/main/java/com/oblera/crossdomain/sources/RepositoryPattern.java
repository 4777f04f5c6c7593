/*
 * Queries an ordered list of sources one after another and passes their results on until one emits
 * a fresh value. concat subscribes to each source only after the previous one completes, so
 * sources are tried in list order. A fresh value from a later source is written back into every
 * earlier source through the populator. If no source emits anything, the caller receives
 * NoValidDataSourceAvailableException.
 */
package com.oblera.crossdomain.sources;

import com.oblera.crossdomain.exceptions.NoValidDataSourceAvailableException;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;

public class RepositoryPattern {

    static public <DATASOURCE, RETURNTYPE extends DataSourceDTO> Observable<RETURNTYPE> executeQuery(List<DATASOURCE> sources, QueryExecutor<DATASOURCE, RETURNTYPE> queryExecutor, QueryPopulator<DATASOURCE, RETURNTYPE> queryPopulator) {
        if (sources == null || sources.isEmpty()) {
            // A null or empty list is reported as an error on the returned stream instead of being
            // thrown.
            return Observable.error(new IllegalArgumentException());
        }

        // sequence the data sources
        final Observable<Observable<RETURNTYPE>> sequence = Observable.fromIterable(sources)
                .map(new Function<DATASOURCE, Observable<RETURNTYPE>>() {
                    @Override
                    public Observable<RETURNTYPE> apply(final DATASOURCE dataSource) {
                        final Observable<RETURNTYPE> observable = queryExecutor.query(dataSource);
                        // indexOf returns the first equal element, so a source listed twice is
                        // given its earlier position.
                        final int currentDS = sources.indexOf(dataSource);
                        // The first source, at index 0, has nothing before it to refill, so its
                        // stream is returned as is.
                        if (currentDS > 0) {
                            return observable.doOnNext(new Consumer<RETURNTYPE>() {
                                @Override
                                public void accept(RETURNTYPE element) throws Exception {
                                    if (element.isFresh()) {
                                        // If the data is fresh, push this data down
                                        // to the data sources higher in the hierarchy.
                                        for (int i = currentDS - 1; i >= 0; i--) {
                                            // Example: with sources [cache, disk, network], a
                                            // fresh value from network (index 2) populates disk
                                            // (index 1) and then cache (index 0).
                                            queryPopulator.populate(sources.get(i), element);
                                        }
                                    }
                                }
                            });
                        }
                        return observable;
                    }
                });

        // concat all data sources, make sure we do this sequential
        return Observable.concat(sequence)
                .takeUntil(new Predicate<RETURNTYPE>() {
                    @Override
                    public boolean test(RETURNTYPE session) throws Exception {
                        // takeUntil emits the fresh value itself and then stops. Stale values that
                        // came before it still reach the caller, and the remaining sources are
                        // never subscribed to.
                        return session.isFresh();
                    }
                })
                .switchIfEmpty(Observable.<RETURNTYPE>error(new NoValidDataSourceAvailableException()));
    }

    public interface QueryExecutor<DATASOURCE, RETURNTYPE> {
        Observable<RETURNTYPE> query(DATASOURCE source);

    }

    public static interface QueryPopulator<DATASOURCE, RETURNTYPE> {

        void populate(DATASOURCE source, RETURNTYPE dto);

    }
}
