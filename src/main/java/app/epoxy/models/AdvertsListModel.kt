/*
 * Epoxy model for a horizontal list of adverts nested in the profile list. bind hands the adverts
 * and listener to the holder, which creates one AdvertsController per holder and pushes the new
 * data into it on every bind. The layout manager, spacing and scroll settings are applied when the
 * view attaches to the window. They are applied only if no layout manager exists yet, so
 * reattaching the view does not add a second spacing decoration.
 */
package app.epoxy.models

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.favorites.subscriptions.R
import by.zalrezo.favorites.subscriptions.ui.adapter.AdvertsController
import by.zalrezo.favorites.subscriptions.ui.adapter.AdvertsController.AdvertsControllerListener
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import adverts.listing.LinearSpacingDecoration
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import profile.items.ProfileListItem

@EpoxyModelClass
abstract class AdvertsListModel : EpoxyModelWithHolder<AdvertsListModel.AdvertsHolder>() {

    override fun getDefaultLayout(): Int {
        return R.layout.fs_adverts_view
    }

    lateinit var adverts: ProfileListItem.Adverts
    lateinit var listener: AdvertsListener

    override fun bind(holder: AdvertsHolder) {
        super.bind(holder)
        holder.bindAdverts(adverts, listener)
    }

    override fun onViewAttachedToWindow(holder: AdvertsHolder) {
        super.onViewAttachedToWindow(holder)
        holder.setupRecyclerView()
    }

    interface AdvertsListener : AdvertsControllerListener

    class AdvertsHolder : BaseEpoxyHolder() {

        private val recyclerView: RecyclerView by bindView(R.id.adverts)
        private var controller: AdvertsController? = null

        fun bindAdverts(adverts: ProfileListItem.Adverts, listener: AdvertsListener) {
            // The controller and adapter are created on the first bind only. Later binds reuse
            // them, so the listener from the first bind stays in use even if a different one is
            // passed.
            if (controller == null) {
                controller = AdvertsController(listener);
                recyclerView.adapter = controller?.adapter;
            }
            // Runs on every bind and replaces the ads, the profile-action flag and the user id
            // shown by the controller.
            controller?.setAdverts(adverts.ads, adverts.shouldShowProfileAction, adverts.userId)
        }

        fun setupRecyclerView() {
            if (recyclerView.layoutManager == null) {
                recyclerView.layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                recyclerView.isNestedScrollingEnabled = false
                // A null animator turns off item change animations in the nested list.
                recyclerView.itemAnimator = null;

                // Converts 8 dp to pixels, truncating the result. For example, a density of 2.75
                // gives 22 px.
                val spacing = (spacingDp * itemView.resources.displayMetrics.density).toInt()
                recyclerView.addItemDecoration(LinearSpacingDecoration(spacing))
            }
        }


        companion object {
            private const val spacingDp = 8
        }
    }
}
