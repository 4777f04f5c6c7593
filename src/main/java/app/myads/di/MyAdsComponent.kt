/*
 * Exposes three repositories and the localized-config API as properties, so a component
 * implementing this interface can hand them to other code.
 */
package app.myads.di

import by.zalrezo.myadsapi.backend.LocalizedConfigsApi
import by.zalrezo.myadsapi.repository.advertmodification.AdvertModificationRepository
import by.zalrezo.myadsapi.repository.config.LocalizedConfigRepository
import by.zalrezo.myadsapi.repository.myads.MyAdsRepository

interface MyAdsComponent {

    val myAdsRepository: MyAdsRepository

    val configRepository: LocalizedConfigRepository

    val advertModificationRepository: AdvertModificationRepository

    val localizedConfigsApi: LocalizedConfigsApi
}
