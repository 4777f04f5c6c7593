/*
 * Shows a list of tips over a colored background with one action button, all driven by the state
 * from InsertSuccessVM. After Dagger injection, onViewCreated sets a default finish action,
 * creates the view model and observes its state, then attaches the TipsController adapter to the
 * list. Each state update recolors the content view, resets the button's text and click target,
 * and passes the items to the controller. Arguments come from newInstance.
 */
package by.zalrezo.solranor.ui.success

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.success.adapter.TipsController
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R as ResR
import di.AdvertInsertionDependencies
import di.DaggerAdvertInsertionComponent
import javax.inject.Inject
import dependencies.findDependencies

class InsertSuccessFragment : BaseFragment() {
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private val button by bindView<TextView>(R.id.g)
    private val recyclerView by bindView<RecyclerView>(R.id.h0)
    private val content by bindView<View>(R.id.o)

    /**
     * Missing arguments fall back to false, matching the Activity's default.
     */
    private val isEdit by lazy { arguments?.getBoolean(KEY_IS_EDIT) ?: false }
    private val subject: String by lazy {
        arguments?.getString(KEY_SUBJECT)
            ?: throw IllegalArgumentException("Subject must be set when start InsertSuccessFragment")
    }

    private lateinit var controller: TipsController
    private lateinit var viewModel: InsertSuccessVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.j, container, false)

    /**
     * Looks up the component's dependencies by class key in the map from findDependencies, then
     * injects viewModelProvider into this fragment.
     */
    override fun onInject() {
        super.onInject()
        DaggerAdvertInsertionComponent.factory()
            .create(findDependencies()[AdvertInsertionDependencies::class.java] as AdvertInsertionDependencies)
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpActions()
        setUpViewModel()
        setUpRecyclerView()
    }

    private fun setUpActions() {
        // This is a placeholder action until the first state arrives, and setUpButton replaces
        // this listener.
        button.setOnClickListener {
            activity?.finish()
        }
    }

    private fun setUpButton(buttonText: String?, buttonLink: String?) {
        // A null text falls back to the string resource and a null link keeps the finish
        // behaviour. The edit state sets neither, so it shows the default button, which closes the
        // Activity.
        button.text = buttonText ?: getString(ResR.string.Vj)
        button.setOnClickListener {
            if (buttonLink == null) activity?.finish() else openLink(buttonLink)
        }
    }

    private fun openLink(link: String) {
        val context = context ?: return
        val intent = WebViewActivity.createIntent(context, link)
        context.startActivity(intent)
    }

    private fun setUpRecyclerView() {
        val context = context ?: return
        controller = TipsController()
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = controller.adapter
    }

    private fun setUpViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelProvider).get(InsertSuccessVM::class.java)
        // LiveData delivers to this observer only once the view lifecycle is STARTED, which is
        // after onViewCreated returns, so setUpRecyclerView has already run when controller is
        // used here.
        viewModel.state.observe(viewLifecycleOwner) {
            // A color string such as "#FFAA00" is parsed by Color.parseColor, and a null color
            // falls back to the UiR.color.t resource.
            val backgroundColor = it.color?.let(Color::parseColor)
                ?: ContextCompat.getColor(requireContext(), UiR.color.t)
            content.setBackgroundColor(backgroundColor)
            setUpButton(it.buttonText, it.buttonLink)
            controller.setItems(it.items)
        }
        // This runs on every view creation, so after recreation the view model posts a fresh state
        // again.
        viewModel.init(isEdit)
    }

    companion object {
        private const val KEY_SUBJECT = "KEY_SUBJECT"
        private const val KEY_IS_EDIT = "KEY_IS_EDIT"

        fun newInstance(
            subject: String,
            isEdit: Boolean
        ): Fragment = InsertSuccessFragment().apply {
            arguments = bundleOf(
                KEY_IS_EDIT to isEdit,
                KEY_SUBJECT to subject
            )
        }
    }
}
