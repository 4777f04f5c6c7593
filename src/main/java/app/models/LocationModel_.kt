/*
 * Fills a SelectView from one location form item. bind passes the item and listener to the holder,
 * which sets the title, the item text, a chevron icon and the error, and sends a tap to
 * listener.onItemClick with that item.
 */
package app.models

import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.ui.widget.select.SelectView
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder
import settings.contact.form.FormItem

/**
 * The region/area row of the contact settings form; tapping it opens the location picker.
 */
abstract class LocationModel_ : EpoxyModelWithHolder<LocationModel_.LocationHolder>() {

    /**
     * location is hashed and listener is not, so a changed item makes Epoxy rebind the row while a
     * fresh listener instance alone does not.
     */
    @EpoxyAttribute
    lateinit var location: FormItem.Location

    @EpoxyAttribute(DoNotHash)
    lateinit var listener: LocationListener

    override fun getDefaultLayout(): Int = R.layout.settings_view_contact_settings_location

    override fun bind(holder: LocationHolder) {
        super.bind(holder)
        holder.bind(location, listener)
    }

    interface LocationListener {
        fun onItemClick(item: FormItem.Location)
    }

    class LocationHolder : EditTextEpoxyHolder() {

        private val select by bindViewById<SelectView>(R.id.select)

        fun bind(item: FormItem.Location, listener: LocationListener) = select.run {
            setTitle(context.getString(by.zalrezo.resources.R.string.settings_contact_setting_location))
            setText(item.title)
            setRightIcon(by.zalrezo.compose.ui.R.drawable.basic_ic_chevron_bold_right)
            setError(item.error)
            // setOnClickListener replaces the earlier handler, so a recycled view reports the item
            // from its latest bind.
            setOnClickListener { listener.onItemClick(item) }
        }
    }
}
