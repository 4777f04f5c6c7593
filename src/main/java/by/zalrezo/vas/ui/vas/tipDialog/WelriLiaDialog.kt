/*
 * Shows a dialog listing tips for a VAS type and subcategory read from its arguments. newInstance
 * packs both values into the argument bundle, and on first access lazy properties read them back
 * and build a TipsRepository over a DorsaNixApi made from the context. onCreateView must run first
 * to bind the button, toolbar and list. onViewCreated then attaches the controller's adapter,
 * fetches the tips into the controller, and makes both the button and the toolbar's navigation pop
 * the parent back stack.
 */
package by.zalrezo.vas.ui.vas.tipDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.bump.base.VasBaseDialog
import by.zalrezo.vas.ui.vas.tipDialog.adapter.WelriLiaController
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.re.core.kotlin.extensions.getLongOrNull
import ss.TipsRepository
import x6.DorsaNixApi

@StabilityInferred(parameters = 0)
class WelriLiaDialog : VasBaseDialog() {

	/**
	 * Throws IllegalArgumentException when there are no arguments or no VasType under this key.
	 * NONE mode skips locking, so the first read must not race another thread.
	 */
	private val vasType: VasType by lazy(LazyThreadSafetyMode.NONE) {
		arguments?.getSerializable(VAS_TYPE) as? VasType
			?: throw IllegalArgumentException("vasType should be not null")
	}

	private val subCategory: Long by lazy(LazyThreadSafetyMode.NONE) {
		arguments?.getLongOrNull(SUB_CATEGORY)
			?: throw IllegalArgumentException("subCategory should be not null")
	}

	private val form: TipsRepository by lazy(LazyThreadSafetyMode.NONE) {
		val api = DorsaNixApi(requireContext())
		TipsRepository(api)
	}

	private lateinit var bUnderstand: ProgressButton
	private lateinit var toolbar: Toolbar
	private lateinit var rv: RecyclerView

	private val controller: WelriLiaController by lazy(LazyThreadSafetyMode.NONE) { WelriLiaController() }

	companion object {
		/**
		 * The value is the string "CATEGORY", so any bundle built without newInstance must use
		 * that key for the subcategory.
		 */
		private const val SUB_CATEGORY = "CATEGORY"
		private const val VAS_TYPE = "VAS_TYPE"

		fun newInstance(subcategory: Long, vasType: VasType): WelriLiaDialog {
			return WelriLiaDialog().apply {
				arguments = bundleOf(
					SUB_CATEGORY to subcategory,
					VAS_TYPE to vasType
				)
			}
		}
	}

	private fun load() {
		// getTips is called directly rather than in a coroutine, so it returns its list on the
		// calling thread. Setting items makes the controller rebuild its models.
		val items = form.getTips(vasType, subCategory)
		controller.items = items
	}

	private fun setupRecyclerView() = rv.apply {
		adapter = controller.adapter
		setHasFixedSize(true)
		layoutManager = LinearLayoutManager(requireContext())
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val view = inflater.inflate(R.layout.dialog_welrilia, container, false)
		bUnderstand = view.findViewById(R.id.understand)
		toolbar = view.findViewById(R.id.tipToolbar)
		rv = view.findViewById(R.id.recycler)
		return view
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setupRecyclerView()
		load()
		bUnderstand.setOnClickListener { parentFragmentManager.popBackStack() }
		toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
	}
}
