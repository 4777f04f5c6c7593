/*
 * Repository with two properties, the repository pattern and the list of register data sources,
 * both filled through its Builder. registerDevice hands both, plus a per-source query and a
 * per-source populate step, to executeQuery.
 */
package com.oblera.domain.messaging.repositories.repository;

import com.google.auto.value.AutoValue;
import com.oblera.domain.messaging.base.MessagingRepositoryPattern;
import com.oblera.domain.messaging.repositories.source.push.RegisterDeviceDTO;
import com.oblera.domain.messaging.repositories.source.push.RegisterDeviceDataSource;
import com.oblera.domain.messaging.repositories.source.push.RegisterDeviceRequest;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the device for messaging pushes through its data sources in order (the API first, then
 * the stored registration), as UnregisterDeviceRepository does for the unregistration.
 */
@AutoValue
public abstract class RegisterDeviceRepository {

    abstract MessagingRepositoryPattern repositoryPattern();

    abstract List<RegisterDeviceDataSource> dataSources();

    public Observable<RegisterDeviceDTO> registerDevice(RegisterDeviceRequest request) {
        // The second lambda receives a data source and the response, and passes both, together
        // with the original request, to populateRegistration.
        return repositoryPattern().executeQuery(dataSources(),
                dataSource -> dataSource.registerDevice(request),
                (dataSource, response) -> dataSource.populateRegistration(request, response)
        );
    }

    public static RegisterDeviceRepository.Builder builder() {
        return new AutoValue_RegisterDeviceRepository.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Sources accumulate here in the order dataSource() is called. The list starts empty and
         * is never null, so build() without any dataSource call still passes the null check and
         * yields an empty list.
         */
        private final List<RegisterDeviceDataSource> dataSources = new ArrayList<>();

        public Builder dataSource(RegisterDeviceDataSource dataSource) {
            this.dataSources.add(dataSource);
            return this;
        }

        public abstract Builder repositoryPattern(MessagingRepositoryPattern repositoryPattern);

        abstract RegisterDeviceRepository.Builder dataSources(List<RegisterDeviceDataSource> value);

        abstract RegisterDeviceRepository autoBuild();

        /**
         * Callers use this rather than autoBuild. It first hands the collected list to the
         * abstract setter; autoBuild then fails with IllegalStateException if repositoryPattern
         * was never set.
         */
        public RegisterDeviceRepository build() {
            return dataSources(dataSources).autoBuild();
        }
    }
}
