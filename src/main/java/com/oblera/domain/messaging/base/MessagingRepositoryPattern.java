package com.oblera.domain.messaging.base;

import com.oblera.domain.messaging.exceptions.NoValidDataSourceAvailableException;
import com.oblera.domain.messaging.utils.ObjectsUtilsKt;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import static com.oblera.domain.messaging.utils.MessagingExtensionsKt.isNotEmpty;
import static io.reactivex.Observable.concat;
import static io.reactivex.Observable.error;
import static io.reactivex.Observable.fromIterable;

/**
 * A provider of generic logic to be reused in DataSources.
 */
public class MessagingRepositoryPattern {

    public static MessagingRepositoryPattern create() {
        return new MessagingRepositoryPattern();
    }

    /**
     * Try to fetch an element from the data sources in the order provided, stopping as soon as we
     * find the first valid data source containing the data we are looking for. If none contains it,
     * return an error.
     * If we find an valid element in a data source before another (avoiding to hit the DS) we
     * will propagate this data to all the previous ones, providing a caching mechanism.
     *
     * @param dataSources the lis of available DataSources, ordered by preference
     * @param queryExecutor an object responsible to query the data elements
     * @param queryPopulator an object responsible to manage/store the data
     */
    public <DATA_SOURCE, RETURN_TYPE> Observable<RETURN_TYPE> executeQuery(
            List<DATA_SOURCE> dataSources,
            QueryExecutor<DATA_SOURCE, RETURN_TYPE> queryExecutor,
            QueryPopulator<DATA_SOURCE, RETURN_TYPE> queryPopulator) {

        // Every element counts as valid, so the first element emitted by any source ends the
        // query.
        return executeQuery(dataSources, queryExecutor, queryPopulator, a -> true);
    }

    /**
     * Try to fetch an element from the data sources in the order provided, stopping as soon as we
     * find the first valid data source containing the data we are looking for. If none contains it,
     * return an error.
     * If we find an valid element in a data source before another (avoiding to hit the DS) we
     * will propagate this data to all the previous ones, providing a caching mechanism.
     *
     * @param dataSources the lis of available DataSources, ordered by preference
     * @param queryExecutor an object responsible to query the data elements
     */
    public <DATA_SOURCE, RETURN_TYPE> Observable<RETURN_TYPE> executeQuery(
            List<DATA_SOURCE> dataSources, QueryExecutor<DATA_SOURCE, RETURN_TYPE> queryExecutor) {
        // No caching: values found in later sources are not written back to earlier ones.
        return executeQuery(dataSources, queryExecutor, (a, b) -> ObjectsUtilsKt.noOp(a, b), a -> true);
    }

    /**
     * Try to fetch an element from the data sources in the order provided, stopping as soon as we
     * find the first valid data source containing the data we are looking for. If none contains it,
     * return an error.
     * If we find an valid element in a data source before another (avoiding to hit the DS) we
     * will propagate this data to all the previous ones, providing a caching mechanism.
     *
     * @param dataSources the lis of available DataSources, ordered by preference
     * @param queryExecutor an object responsible to query the data elements
     * @param queryPopulator an object responsible to manage/store the data
     * @param isValidElement a function that tells, just arrived from one DS, if the element is valid to complete the Query or it should continue looking for it.
     */
    public <DATA_SOURCE, RETURN_TYPE> Observable<RETURN_TYPE> executeQuery(
            List<DATA_SOURCE> dataSources,
            QueryExecutor<DATA_SOURCE, RETURN_TYPE> queryExecutor,
            QueryPopulator<DATA_SOURCE, RETURN_TYPE> queryPopulator,
            io.reactivex.functions.Predicate<RETURN_TYPE> isValidElement) {

        // A null or empty source list fails with IllegalArgumentException rather than
        // NoValidDataSourceAvailableException.
        if (isNotEmpty(dataSources)) {

            Observable<Observable<RETURN_TYPE>> mapDataSourceObservable =
                    fromIterable(dataSources)
                            .map(ds -> {
                                Observable<RETURN_TYPE> getConversationObservable =
                                        queryExecutor.query(ds);
                                // indexOf returns the first match, so if a source appears twice,
                                // the later copy gets the earlier index and populates fewer
                                // sources.
                                final int index =
                                        dataSources.indexOf(ds);
                                // The first source has no earlier sources to populate, so its
                                // stream is returned unchanged.
                                if (index > 0) {
                                    return getConversationObservable
                                            .doOnNext(v -> {
                                                if (isValidElement.test(v)) {
                                                    // propagate the obtained value to previous DSs.
                                                    for (int i = index-1; i>=0;i--) {
                                                        queryPopulator.populate(dataSources.get(i), v);
                                                    }
                                                }
                                            });
                                } else {
                                    return getConversationObservable;
                                }
                            });

            // concat subscribes to the sources one after another, so later sources are queried
            // only if earlier ones complete without a valid element. takeUntil passes the first
            // valid element through and then stops. If everything is empty, the result is
            // NoValidDataSourceAvailableException. Invalid elements emitted before it are passed
            // on as well.
            return concat(mapDataSourceObservable)
                    .takeUntil(isValidElement)
                    .switchIfEmpty(error(new NoValidDataSourceAvailableException()));
        }
        return error(new IllegalArgumentException());
    }

    /**
     * Try to fetch an element from the data sources in the order provided, stopping as soon as we
     * find the first valid data source containing the data we are looking for. If none contains it,
     * return an error.
     * If we find an valid element in a data source before another (avoiding to hit the DS) we
     * will propagate this data to all the previous ones, providing a caching mechanism.
     *
     * @param dataSources the lis of available DataSources, ordered by preference
     * @param queryExecutor an object responsible to query the data elements
     * @param queryPopulator an object responsible to manage/store the data
     */
    public <DATA_SOURCE, RETURN_TYPE> Single<RETURN_TYPE> executeSingleQuery(
            List<DATA_SOURCE> dataSources,
            QueryExecutor<DATA_SOURCE, RETURN_TYPE> queryExecutor,
            QueryPopulator<DATA_SOURCE, RETURN_TYPE> queryPopulator) {

        // Every element counts as valid, so the first element emitted ends the query.
        return executeSingleQuery(dataSources, queryExecutor, queryPopulator, a -> true);
    }

    /**
     * Try to fetch an element from the data sources in the order provided, stopping as soon as we
     * find the first valid data source containing the data we are looking for. If none contains it,
     * return an error.
     * If we find an valid element in a data source before another (avoiding to hit the DS) we
     * will propagate this data to all the previous ones, providing a caching mechanism.
     *
     * @param dataSources the lis of available DataSources, ordered by preference
     * @param queryExecutor an object responsible to query the data elements
     */
    public <DATA_SOURCE, RETURN_TYPE> Single<RETURN_TYPE> executeSingleQuery(
            List<DATA_SOURCE> dataSources,
            QueryExecutor<DATA_SOURCE, RETURN_TYPE> queryExecutor) {
        // Uses the no-op populator, so nothing is cached in earlier sources.
        return executeSingleQuery(dataSources, queryExecutor, (a, b) -> ObjectsUtilsKt.noOp(a, b));
    }

    /**
     * Try to fetch an element from the data sources in the order provided, stopping as soon as we
     * find the first valid data source containing the data we are looking for. If none contains it,
     * return an error.
     * If we find an valid element in a data source before another (avoiding to hit the DS) we
     * will propagate this data to all the previous ones, providing a caching mechanism.
     *
     * @param dataSources the lis of available DataSources, ordered by preference
     * @param queryExecutor an object responsible to query the data elements
     * @param queryPopulator an object responsible to manage/store the data
     * @param isValidElement a function that tells, just arrived from one DS, if the element is valid to complete the Query or it should continue looking for it.
     */
    public <DATA_SOURCE, RETURN_TYPE> Single<RETURN_TYPE> executeSingleQuery(
            List<DATA_SOURCE> dataSources,
            QueryExecutor<DATA_SOURCE, RETURN_TYPE> queryExecutor,
            QueryPopulator<DATA_SOURCE, RETURN_TYPE> queryPopulator,
            io.reactivex.functions.Predicate<RETURN_TYPE> isValidElement) {

        // A null or empty source list fails with IllegalArgumentException.
        if (isNotEmpty(dataSources)) {

            Observable<Observable<RETURN_TYPE>> mapDataSourceObservable =
                    fromIterable(dataSources)
                            .map(ds -> {
                                Observable<RETURN_TYPE> getConversationObservable =
                                        queryExecutor.query(ds);
                                final int index =
                                        dataSources.indexOf(ds);
                                if (index > 0) {
                                    return getConversationObservable
                                            .doOnNext(v -> {
                                                if (isValidElement.test(v)) {
                                                    // propagate the obtained value to previous DSs.
                                                    for (int i = index-1; i>=0;i--) {
                                                        queryPopulator.populate(dataSources.get(i), v);
                                                    }
                                                }
                                            });
                                } else {
                                    return getConversationObservable;
                                }
                            });

            // Invalid elements are dropped, so only the first valid element reaches
            // singleElement. An empty result fails with NoValidDataSourceAvailableException.
            return concat(mapDataSourceObservable)
                    .takeUntil(isValidElement)
                    .filter(isValidElement)
                    .switchIfEmpty(error(new NoValidDataSourceAvailableException()))
                    .singleElement().toSingle();
        }
        return Single.error(new IllegalArgumentException());
    }


    /**
     * Try to fetch an element from the data sources in the order provided, stopping as soon as we
     * find the first valid data source containing the data we are looking for. If none contains it,
     * return an error.
     * If we find an valid element in a data source before another (avoiding to hit the DS) we
     * will propagate this data to all the previous ones, providing a caching mechanism.
     *
     * @param dataSources the lis of available DataSources, ordered by preference
     * @param queryExecutor an object responsible to query the data elements
     * @param queryPopulator an object responsible to manage/store the data
     * @param isValidDataSource a function that tells just from the data source if the element is valid to complete the Query or it should continue looking for it.
     */
    public <DATA_SOURCE, RETURN_TYPE> Observable<RETURN_TYPE> executeQueryD(
            List<DATA_SOURCE> dataSources,
            QueryExecutor<DATA_SOURCE, RETURN_TYPE> queryExecutor,
            QueryPopulator<DATA_SOURCE, RETURN_TYPE> queryPopulator,
            io.reactivex.functions.Predicate<DATA_SOURCE> isValidDataSource) {

        if (isNotEmpty(dataSources)) {

            // Each value is paired with the source it came from, so takeUntil can judge validity
            // by the source instead of by the value.
            Observable<Observable<Pair<DATA_SOURCE, RETURN_TYPE>>> mapDataSourceObservable =
                    fromIterable(dataSources)
                            .map(ds -> {
                                Observable<RETURN_TYPE> getConversationObservable =
                                        queryExecutor.query(ds);
                                final int index =
                                        dataSources.indexOf(ds);
                                if (index > 0) {
                                    return getConversationObservable
                                            .doOnNext(v -> {
                                                // Validity depends only on the source, so every
                                                // value from a valid source is written to all the
                                                // earlier sources.
                                                if (isValidDataSource.test(ds)) {
                                                    // propagate the obtained value to previous DSs.
                                                    for (int i = index-1; i>=0;i--) {
                                                        queryPopulator.populate(dataSources.get(i), v);
                                                    }
                                                }
                                            }).map(v -> new Pair<>(ds, v));
                                } else {
                                    return getConversationObservable.map(v -> new Pair<>(ds, v));
                                }
                            });

            // Stops after the first value that comes from a valid source. Values from invalid
            // sources that arrive earlier are still emitted.
            return Observable.<Pair<DATA_SOURCE, RETURN_TYPE>>concat(mapDataSourceObservable)
                    .takeUntil((io.reactivex.functions.Predicate<Pair<DATA_SOURCE, RETURN_TYPE>>) elem -> isValidDataSource.test(elem.first))
                    .map(elem -> elem.second)
                    .switchIfEmpty(error(new NoValidDataSourceAvailableException()));
        }

        // A null or empty source list fails with IllegalArgumentException.
        return error(new IllegalArgumentException());
    }

    public interface QueryExecutor<DATA_SOURCE, RETURN_TYPE> {
        Observable<RETURN_TYPE> query(final DATA_SOURCE dataSourceType);
    }

    public interface QueryPopulator<DATA_SOURCE, RETURN_TYPE> {
        void populate(final DATA_SOURCE dataSourceType, final RETURN_TYPE element);
    }

    /**
     * Private holder linking a value to the source that produced it.
     */
    private static class Pair<R, D> {
        public R first;
        public D second;

        Pair(R first, D second) {
            this.first = first;
            this.second = second;
        }
    }
}
