/*
 * Turns a list of Complain values into Epoxy models. setComplains stores the list and requests a
 * rebuild, and buildModels then adds one ComplainModel_ per entry, all wired to the same listener.
 */
package by.zalrezo.userpofile.ui.complain.adapter

import com.airbnb.epoxy.EpoxyController
import complains.Complain
import complainviews.ComplainModel
import complainviews.ComplainModel_

class ComplainsController(private val listener: ComplainsListener) : EpoxyController() {
    private var complains: List<Complain> = emptyList()

    override fun buildModels() {
        complains.forEachIndexed { idx, complain ->
            add(ComplainModel_().apply {
                // Ids are list positions, so after a reorder the same id can point at a different
                // complaint.
                id(idx)
                complain(complain)
                listener(this@ComplainsController.listener)
            })
        }
    }

    fun setComplains(complains: List<Complain>) {
        this.complains = complains
        requestModelBuild()
    }

    interface ComplainsListener : ComplainModel.Listener

}
