package se.alvotia.belarus.mediator

import android.content.Context
import android.content.Intent

import by.zalrezo.re.mediator.api.PhotoSelectionFeatureApi

import by.zalrezo.photopicker.ui.PhotoPickerActivity

class PhotoSelectionFeatureApiAndroid : PhotoSelectionFeatureApi {

    /**
     * Собирает интент для выбора фотографий
     * @param context Контекст для вызова интента
     * @param count Максимальное количество изображений
     * @param imagesKey Значение, передаваемое по ключу KEY_IMAGES_INTENT
     * @return интент на выбор фотографий
     */
    override fun photoChooser(context: Context, count: Int, imagesKey: String)
            : Intent = PhotoPickerActivity.createIntent(context, count).also {
        // The program's photo picker takes the maximum count; the key is passed along under
        // KEY_IMAGES_INTENT as before.
        it.putExtra("KEY_IMAGES_INTENT", imagesKey)
    }
}
