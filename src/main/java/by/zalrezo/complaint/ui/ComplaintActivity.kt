/*
 * Hosts the complaint screen. It reads the ad link and ad id from intent extras, which
 * createIntent sets, shows the toolbar and adds ComplaintFragment. Both extras are read lazily, so
 * a missing one throws at its first use, in setUpFragment.
 */
package by.zalrezo.complaint.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import bindview.BindViewHelper
import by.zalrezo.complaint.R
import by.zalrezo.core.android.activity.BaseActivity

class ComplaintActivity : BaseActivity() {

	private val adLink: String by lazy {
		intent.getStringExtra(KEY_AD_LINK)
				?: throw IllegalArgumentException("Ad link must be setted when start Complaint Activity")
	}

	/**
	 * The key is checked first because getLongExtra would silently return -1 for an absent key.
	 */
	private val adId: Long by lazy {
		if (intent.extras?.containsKey(KEY_AD_ID) == true) {
			intent.getLongExtra(KEY_AD_ID, -1)
		} else {
			throw IllegalArgumentException("Ad link must be setted when start Complaint Activity")
		}
	}

	companion object {
		const val KEY_AD_LINK = "ad_link"
		const val KEY_AD_ID = "ad_id"

		fun createIntent(context: Context, adLink: String, adId: Long): Intent {
			return Intent(context, ComplaintActivity::class.java).also {
				it.putExtra(KEY_AD_LINK, adLink)
				it.putExtra(KEY_AD_ID, adId)
			}
		}
	}

	private val toolbar: Toolbar by BindViewHelper.bindView(this, R.id.toolbar)

	override fun onCreate(savedInstanceState: Bundle?) {
		// The layout is set first because the toolbar delegate and setUpToolbar look views up in
		// it.
		setContentView(R.layout.activity_complaint)
		super.onCreate(savedInstanceState)
		setUpToolbar()
		// After recreation the fragment manager restores the existing fragment, so a new one is
		// added only on a fresh start.
		if (savedInstanceState == null) {
			setUpFragment()
		}
	}

	private fun setUpFragment() {
		supportFragmentManager.beginTransaction()
				.replace(R.id.container, ComplaintFragment.newInstance(adLink, adId))
				.commit()
	}

	private fun setUpToolbar() {
		setSupportActionBar(toolbar)
		supportActionBar?.setTitle(R.string.complaint_title)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The toolbar's home button acts like the back button.
		if (item.itemId == android.R.id.home) {
			onBackPressed()
			return true
		}
		return super.onOptionsItemSelected(item)
	}
}
