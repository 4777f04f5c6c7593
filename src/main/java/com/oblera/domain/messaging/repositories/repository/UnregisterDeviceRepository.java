/*
 * Unregisters a device by handing a request to a shared repository pattern together with an
 * ordered list of unregistration data sources. The pattern receives the data sources, a function
 * that asks one source to unregister, and a callback that lets a source record the response.
 * Sources are collected one at a time through the builder, and the list is fixed when build is
 * called.
 */
package com.oblera.domain.messaging.repositories.repository;

import com.google.auto.value.AutoValue;
import com.oblera.domain.messaging.base.MessagingRepositoryPattern;
import com.oblera.domain.messaging.repositories.source.push.UnregisterDeviceDTO;
import com.oblera.domain.messaging.repositories.source.push.UnregisterDeviceDataSource;
import com.oblera.domain.messaging.repositories.source.push.UnregisterDeviceRequest;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class UnregisterDeviceRepository {

    abstract MessagingRepositoryPattern repositoryPattern();

    /**
     * Holds the data sources in the order addDataSource received them; the repository pattern
     * receives them in that order.
     */
    abstract List<UnregisterDeviceDataSource> dataSources();

    /**
     * Emits a single result; the query lambda and the populate callback both capture the same
     * request.
     */
    public Single<UnregisterDeviceDTO> unregisterDevice(UnregisterDeviceRequest request) {
        return repositoryPattern().executeSingleQuery(dataSources(),
                dataSource -> dataSource.unregisterDevice(request),
                (dataSource, response) -> dataSource.populateUnregistration(request, response)
        );
    }

    public static UnregisterDeviceRepository.Builder builder() {
        return new AutoValue_UnregisterDeviceRepository.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Starts empty and gathers sources before build; calling build with no sources passes an
         * empty list on.
         */
        private final List<UnregisterDeviceDataSource> dataSources = new ArrayList<>();

        public Builder addDataSource(UnregisterDeviceDataSource dataSource) {
            this.dataSources.add(dataSource);
            return this;
        }

        public abstract Builder repositoryPattern(MessagingRepositoryPattern repositoryPattern);

        abstract UnregisterDeviceRepository.Builder dataSources(
                List<UnregisterDeviceDataSource> value);

        abstract UnregisterDeviceRepository autoBuild();

        /**
         * Hands the gathered list to the value builder, so build must be used rather than
         * autoBuild directly.
         */
        public UnregisterDeviceRepository build() {
            return dataSources(dataSources).autoBuild();
        }
    }
}
