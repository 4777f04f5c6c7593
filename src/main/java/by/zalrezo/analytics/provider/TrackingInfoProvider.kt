/*
 * Supplies the area and region names that analytics tracking reads.
 */
package by.zalrezo.analytics.provider

interface TrackingInfoProvider {
    val areaName: String
    val regionName: String
}
