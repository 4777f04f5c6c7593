/*
 * Shows a single image with delete and make-main buttons, reading the image URL and its list
 * position from the arguments that newInstance builds. If the host activity implements
 * ImageViewerCallback, it receives the button clicks; otherwise the clicks do nothing. Once the
 * view exists, the buttons get their listeners and the image loads through Glide. Depending on the
 * URL, the progress view is hidden either when the image arrives or right after the load starts.
 */
package by.zalrezo.solranor.ui.imageviewer

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import by.zalrezo.solranor.R
import by.zalrezo.core.android.fragment.BaseFragment
import com.bumptech.glide.Glide
import gw.f_2
import gw.g
import hw.e_2
import hw.i_2
import rv.q_2

class ImageViewerFragment : BaseFragment() {

    companion object {
        private const val KEY_IMAGE_URL = "KEY_IMAGE_URL"
        private const val KEY_LIST_ITEM_POSITION = "KEY_LIST_ITEM_POSITION"

        fun newInstance(imageUrl: String, position: Int) = ImageViewerFragment().apply {
            arguments = Bundle().apply {
                putString(KEY_IMAGE_URL, imageUrl)
                putInt(KEY_LIST_ITEM_POSITION, position)
            }
        }
    }

    private val image: ImageView by bindView(R.id.C)

    private val buttonDelete: Button by bindView(R.id.h)
    private val buttonMakeMain: Button by bindView(R.id.i)

    private val progress: View by bindView(by.zalrezo.solranor.R.id.O)

    private val imageUrl by lazy {
        // error throws IllegalStateException when the URL was not passed.
        arguments?.getString(KEY_IMAGE_URL) ?: error("Must be passed imageUrl")
    }

    private val itemPosition by lazy {
        // getInt yields 0 for an absent key on a non-null bundle, so this error fires only when
        // arguments is null; a missing position reads as 0.
        arguments?.getInt(KEY_LIST_ITEM_POSITION) ?: error("Must be passed itemPosition")
    }

    private var callback: ImageViewerCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // callback stays null for hosts that do not implement the interface, and the button
        // listeners then call nothing.
        if (activity is ImageViewerCallback) {
            callback = activity as ImageViewerCallback
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.i, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        loadImage()
    }

    private fun loadImage() {
        // The item at position 0 gets no make-main button.
        if (itemPosition == 0) {
            buttonMakeMain.visibility = View.GONE
        }
        // Only URLs containing "drawable" or "http" take the listener path, where progress stays
        // visible until the resource arrives.
        if (imageUrl.contains("drawable") || imageUrl.contains("http")) {
            Glide.with(requireActivity())
                .load(imageUrl)
                .a(g().l())
                .F0(object : f_2<Drawable> {
                    // Returns false and leaves the progress view showing.
                    override fun b(e: q_2?, model: Any, target: i_2<Drawable>, isFirstResource: Boolean): Boolean =
                        false

                    override fun a(
                        resource: Drawable?,
                        model: Any,
                        target: i_2<Drawable>,
                        dataSource: pv.a_2,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Hides progress and sets the drawable directly, then returns true.
                        progress.visibility = View.GONE
                        image.setImageDrawable(resource)
                        return true
                    }
                })
                .Q0(e_2(image))
        } else {
            // This branch hides the progress view once the load is handed to Glide.
            Glide.with(requireActivity())
                .load(imageUrl)
                .a(g().l())
                .into(image)
            progress.visibility = View.GONE
        }
    }

    private fun setUpViews() {
        buttonDelete.setOnClickListener {
            callback?.delete()
        }

        buttonMakeMain.setOnClickListener {
            callback?.makeGeneral()
        }
    }
}
