/*
 * Empty marker interface with no members; none of the types here implement it.
 */
package by.zalrezo.newdesign.myads.ui.promote.domain

interface MyAdsItemMarker
