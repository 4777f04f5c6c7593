/*
 * Builds a CatalogApi whose calls run through the provider's default call factory.
 */
package app.catalog.di

import app.network2.CallFactoryProvider
import by.zalrezo.catalog.backend.CatalogApi

object CatalogApiProvider {

    fun createCatalogApi(networkApi: CallFactoryProvider): CatalogApi {
        return CatalogApi.create(networkApi.defaultCallFactory)
    }
}
