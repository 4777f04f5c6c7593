package app.filter.items

import android.widget.TextView
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.filter.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.google.android.material.card.MaterialCardView

/**
 * Класс для заголовков секций. Используется для отображения названий разделов фильтра.
 */
@EpoxyModelClass
abstract class TitleModel : EpoxyModelWithHolder<TitleModel.TitleHolder>(){
    /**
     * The title layout root must be a MaterialCardView with an R.id.title TextView, because the
     * holder binds both by id.
     */
    override fun getDefaultLayout() = R.layout.filter_item_title

    /**
     * This is lateinit, so Epoxy must set data before bind, or bind throws.
     */
    @EpoxyAttribute
    lateinit var data: Data

    override fun bind(holder: TitleHolder) {
        super.bind(holder)
        holder.bindData(data)
    }

    /**
     * Данные для заголовка: текст и ресурс фона.
     */
    data class Data(val title: String, val background: Int)
    
    /**
     * ViewHolder для заголовка. Управляет отображением текста и фона.
     */
    class TitleHolder : EditTextEpoxyHolder() {
        /**
         * The view is resolved lazily by id from the bound itemView.
         */
        val tvTitle by bindViewById<TextView>(R.id.title)

        val root by bindViewById<MaterialCardView>(R.id.root)

        /**
         * Метод для привязки данных к view. Устанавливает текст заголовка и фон.
         */
        fun bindData(data: Data) {
            tvTitle.text = data.title
            // The background is a resource id passed to setBackgroundResource, so it must name a
            // drawable or color resource.
            root.setBackgroundResource(data.background)
        }
    }
}
