package se.alvotia.belarus.mediator

import android.content.Context
import android.content.Intent
import android.os.Parcelable

import by.zalrezo.re.mediator.api.PhotoSelectionFeatureApi

import se.alvotia.belarus.activities.AdditionalActivity
import se.alvotia.belarus.enums.ModuleType

class PhotoSelectionFeatureApiAndroid : PhotoSelectionFeatureApi {

    /**
     * Собирает интент для выбора фотографий
     * @param context Контекст для вызова интента
     * @param count Максимальное количество изображений
     * @param imagesKey Значение, передаваемое по ключу KEY_IMAGES_INTENT
     * @return интент на выбор фотографий
     */
    override fun photoChooser(context: Context, count: Int, imagesKey: String)
            : Intent = Intent(context, AdditionalActivity::class.java).also {
        // The receiver reads these three extras by their literal keys, so any key change must
        // match AdditionalActivity.
        it.putExtra("key_module_type", ModuleType.PHOTO_CHOOSER as Parcelable)
        // The count is passed on as given, with no check on zero or negative values.
        it.putExtra("max_images", count)
        it.putExtra("KEY_IMAGES_INTENT", imagesKey)
    }
}
