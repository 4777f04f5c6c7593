/*
 * Hosts a horizontal RecyclerView of ad listings, inflated from layout_ad_listing_carousel. Each
 * constructor does the same setup: it finds the list, makes it scroll horizontally, adds
 * SpaceItemDecoration and starts with the no-op EmptyImageLoader. Callers should call
 * setImageLoader before setContent, because setContent hands the loader that is current at that
 * moment to a new NorthstarCarouselAdapter. A loader set afterwards only reaches adapters made by
 * later setContent calls.
 */
package com.oblera.android.rocket.northstarui.components.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblera.android.rocket.northstarui.ImageLoader
import com.oblera.android.rocket.northstarui.R

class NorthstarAdListingCarousel : LinearLayout {

    private val emptyImageLoader: ImageLoader.Client = EmptyImageLoader
    private var recyclerView: RecyclerView
    private var imageLoader: ImageLoader.Client

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_ad_listing_carousel, this)

        recyclerView = findViewById(R.id.northstar_ad_listing_carousel_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(SpaceItemDecoration())

        imageLoader = emptyImageLoader
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_ad_listing_carousel, this)

        recyclerView = findViewById(R.id.northstar_ad_listing_carousel_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(SpaceItemDecoration())

        imageLoader = emptyImageLoader
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int):
        super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_ad_listing_carousel, this)

        recyclerView = findViewById(R.id.northstar_ad_listing_carousel_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(SpaceItemDecoration())

        imageLoader = emptyImageLoader
    }

    /**
     * Replaces the loader used by the next setContent call; an adapter that is already attached
     * keeps the old one.
     */
    fun setImageLoader(imageLoader: ImageLoader.Client) {
        this.imageLoader = imageLoader
    }

    fun setContent(content: List<AdListingItemInterface>, onItemClickListener: (AdListingItemInterface, Int) -> Unit) {
        // Each call swaps in a fresh adapter, so every row is created and bound again with the
        // given list, listener and current loader.
        recyclerView.adapter = NorthstarCarouselAdapter(content, onItemClickListener, imageLoader)
    }
}
