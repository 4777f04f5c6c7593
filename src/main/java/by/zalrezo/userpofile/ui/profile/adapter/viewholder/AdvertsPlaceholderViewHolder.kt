/*
 * Epoxy model that only inflates the adverts placeholder layout and binds no data.
 */
package by.zalrezo.userpofile.ui.profile.adapter.viewholder

import by.zalrezo.userpofile.R

import com.airbnb.epoxy.SimpleEpoxyModel

open class AdvertsPlaceholderViewHolder : SimpleEpoxyModel(R.layout.up_adverts_placeholder)
