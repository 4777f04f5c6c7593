/*
 * Builds one AdvantageModel row per string, and each string also serves as its row's id. Assigning
 * strings schedules a rebuild.
 */
package by.zalrezo.vas.ui.base.adapter

import com.airbnb.epoxy.EpoxyController

import advantage.AdvantageModel

class AdvantagesController : EpoxyController() {
    var strings: Array<String> = emptyArray()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        strings.forEach {
            val model = AdvantageModel()
            model.id(it)
            model.text(it)
            add(model)
        }
    }


}
