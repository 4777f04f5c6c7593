/*
 * Builds the page-view analytics event sent when an advert's detail page is opened. Every field of
 * the PageViewEvent parent is filled at construction from the advert, an optional search context
 * and an optional origin. All data flows through the super constructor, and the class adds no
 * behaviour of its own.
 */
package by.zalrezo.adview.analytics

import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.analytics.rudder.events.entity.RudderObject
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import analytics.events2.PageViewEvent
import analytics.mapping.toAdType
import rudder.RudderOrigin
import rudder.RudderSearch

class AdDetailViewedEvent(analyticsAdvert: AnalyticsAdvert,
                          private val searchId: String?,
                          private val rank: Int?,
                          private val totalRank: Int?,
                          private val blockName: String?,
                          private val pageNumber: Int?,
                          origin: RudderOrigin?) :
        PageViewEvent(
                eventName = "Ad detail viewed",
                rudderObject = RudderObject(
                        id = analyticsAdvert.id.toString(),
                        type = RudderObject.Type.CLASSIFIED_AD,
                        category = analyticsAdvert.getCategoryPath(),
                        adId = analyticsAdvert.id,
                        adType = analyticsAdvert.type.toAdType(),
                        generation = analyticsAdvert.personalRecommendationsGenerationDate?.toIntOrNull()
                ),
                page = RudderPage(
                        pageName = RudderPage.Name.ADVIEW,
                        pageType = RudderPage.Type.ADVIEW),
                search = if (searchId != null) {
                    RudderSearch(
                            id = searchId,
                            rank = rank,
                            blockName = blockName,
                            totalRank = totalRank,
                            pageNumber = pageNumber
                    )
                } else {
                    null
                },
                origin = origin
        )
