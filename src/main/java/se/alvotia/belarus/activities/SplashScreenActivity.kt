/*
 * Shows a splash screen that asks the backend for version and settings data before sending the
 * user on into the app. Start-up runs from onResume into tryToCheckVersion and then checkVersion,
 * which queues a background Job. That job stores the server values in preferences, runs the
 * category and region jobs, and then either hands control to ZalrezoAppUpdateManager or calls
 * startMainActivity. The ViewSwitcher moves from the splash child to the next child when the
 * device is offline or the version fetch returns null. The isRunUpdate flag survives recreation
 * and stops onResume from starting the check again once an update result has come back.
 */
package se.alvotia.belarus.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.ViewSwitcher
import androidx.core.app.TaskStackBuilder
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.re.core.backend.BackendParams
import by.zalrezo.re.core.prefs.AppPreferences
import by.zalrezo.re.core.utils.Actions
import by.zalrezo.updatereminder.ZalrezoAppUpdateManager
import com.gemius.sdk.MobilePlugin
import by.zalrezo.main.ui.MainActivity
import se.alvotia.belarus.R
import se.alvotia.belarus.component.GeneralSwipeRefreshLayout
import se.alvotia.belarus.component.progress.SwipyRefreshLayoutDirection
import se.alvotia.belarus.connections.ACBlocketConnection
import se.alvotia.belarus.mediator.MediatorZalrezo
import se.alvotia.belarus.models.SCallback
import se.alvotia.belarus.models.enums.ListViewType
import se.alvotia.belarus.persistence.job.CategoryJob
import se.alvotia.belarus.persistence.job.Job
import se.alvotia.belarus.persistence.job.JobQueue
import se.alvotia.belarus.persistence.job.RegionJob
import se.alvotia.belarus.persistence.service.SyncService
import se.alvotia.belarus.utils.InternetUtils
import se.alvotia.belarus.utils.PreferencesUtils

class SplashScreenActivity : BaseActivity() {
    @JvmField
    @BindView(R.id.switcher)
    var mSwitcherView: ViewSwitcher? = null

    @JvmField
    @BindView(R.id.swipeRefreshLayout)
    var mSwipeRefreshLayout: GeneralSwipeRefreshLayout? = null

    /**
     * Stays true until an update result reaches onActivityResult. While it is true, every onResume
     * starts a new version check.
     */
    private var isRunUpdate: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("VERSION", "SPLASH")
        setContentView(R.layout.screen_splash)
        ButterKnife.bind(this)
        initGemius()
        // These colours are the ones the progress indicator cycles through while a check runs.
        mSwipeRefreshLayout?.setColorSchemeResources(
            R.color.dark_gray,
            R.color.dark_green,
            R.color.dark_orange,
            R.color.dark_red,
            R.color.fb_blue_dark
        )
        // Pulling the layout in either direction runs checkVersion again. This is the retry path
        // that does not go through the button.
        mSwipeRefreshLayout?.setOnRefreshListener(object : GeneralSwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh(direction: SwipyRefreshLayoutDirection) {
                checkVersion()
            }
        })
        // Writes SMALL on every creation, so any list view type stored earlier is overwritten each
        // time the splash opens.
        PreferencesUtils.saveObjectToSharedPreferences("key_list_view_type", ListViewType.SMALL.type)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeping the flag across recreation stops a rotated or restored activity from checking
        // the version again after an update flow has already finished.
        outState.putBoolean(KEY_IS_RUN_UPDATE, isRunUpdate)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        isRunUpdate = savedInstanceState.getBoolean(KEY_IS_RUN_UPDATE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 100 only comes from the app's own soft-update screen. Returning from that
        // screen always continues into the app, whatever its result code.
        if (requestCode == REQUEST_UPDATE_SOFT) {
            isRunUpdate = false
            startMainActivity()
        } else {
            // Any other request code is passed to the update manager, which owns the rest of its
            // flow. The flag is then cleared so that the coming onResume does not start another
            // check.
            ZalrezoAppUpdateManager.getInstance(this@SplashScreenActivity)
                .onActivityResult(this@SplashScreenActivity, requestCode, resultCode)
            isRunUpdate = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Ends any update flow started for this activity, so the manager is not left driving a
        // destroyed screen.
        ZalrezoAppUpdateManager.getInstance(this@SplashScreenActivity).cancelUpdateFlow()
    }

    @OnClick(R.id.actionNotNow)
    fun tryToCheckVersion() {
        // The spinner is turned on before the connectivity check, so the user sees activity even
        // when the device is offline.
        mSwipeRefreshLayout?.setRefreshing(true)
        if (InternetUtils.isOnline()) {
            checkVersion()
        } else {
            // When offline, the spinner stays visible for SPLASH_TIME (2000 ms). After that, the
            // switcher leaves the splash child only if it is still showing. If it has already
            // moved on, the switcher is left where it is.
            mSwitcherView?.postDelayed({
                mSwipeRefreshLayout?.setRefreshing(false)
                if (mSwitcherView != null) {
                    val currentView = mSwitcherView?.currentView
                    if (currentView != null && currentView.id == R.id.splash) {
                        mSwitcherView?.showNext()
                    }
                }
            }, SPLASH_TIME.toLong())
        }
    }

    /**
     * Stores the server prefix in the Gemius preferences before the MobilePlugin service is
     * started with the identifier and hit type extras.
     */
    private fun initGemius() {
        val prefs = getSharedPreferences("GemiusSharedPrefs", Context.MODE_PRIVATE)
        prefs.edit().putString("GemiusServerPrefix", "gaby.hit.gemius.pl").apply()

        val startServiceIntent = Intent(this, MobilePlugin::class.java)
        startServiceIntent.putExtra("GemiusIdentifier", "YOUR_GEMIUS_IDENTIFIER")
        startServiceIntent.putExtra("GemiusHitType", 1)
        startService(startServiceIntent)
    }

    private fun checkVersion() {
        Log.e("VERSION", "Checking version")
        // Connectivity is checked again here because the pull-to-refresh path reaches this method
        // without going through tryToCheckVersion.
        if (InternetUtils.isOnline()) {
            mSwipeRefreshLayout?.setRefreshing(true)
            // The callback's only job is to stop the spinner on the UI thread once the queue
            // reports the job as finished.
            val job = object : Job(null,
                object : SCallback<Any> {
                    override fun run(obj: Any?) {
                        updateUIPost {
                            mSwipeRefreshLayout?.setRefreshing(false)
                        }
                    }
                }) {
                override fun execute() {
                    // A null version means the fetch failed. The code then skips every preference
                    // write and drops to the branch that leaves the splash view.
                    val version = ACBlocketConnection.getVersion()
                    if (version != null) {
                        if (version.activateAdAllowedBefore != null) {
                            PreferencesUtils.saveObjectToSharedPreferences(
                                "key_activate_ad_allowed_before", version.activateAdAllowedBefore
                            )
                        }

                        if (version.deleteAdAllowedAfter != null) {
                            PreferencesUtils.saveObjectToSharedPreferences(
                                "key_delete_ad_allowed_after",
                                version.deleteAdAllowedAfter
                            )
                        }

                        if (version.isMCActive != null) {
                            PreferencesUtils.saveObjectToSharedPreferences(
                                "is_mc_active",
                                version.isMCActive
                            )
                        }

                        // Missing fields fall back to fixed defaults. For example, a response
                        // without maxImages stores 6, and one without adxCount stores 70.
                        PreferencesUtils.saveObjectToSharedPreferences("max_images", version.maxImages ?: 6L)
                        PreferencesUtils.saveObjectToSharedPreferences("adx_count", version.adxCount ?: 70)
                        PreferencesUtils.saveObjectToSharedPreferences("adx_time", version.adxTime ?: 15)
                        PreferencesUtils.saveObjectToSharedPreferences(
                            "is_slice_price",
                            version.isSlicePrice ?: false
                        )
                        PreferencesUtils.saveObjectToSharedPreferences(
                            "suggestion_geocoding",
                            version.suggestionGeocoding ?: true
                        )
                        PreferencesUtils.saveObjectToSharedPreferences(
                            "key_mc_live_typing",
                            version.isLiveTypingEnabled ?: false
                        )
                        PreferencesUtils.saveObjectToSharedPreferences(
                            "key_mc_live_message_status",
                            version.isLiveTypingMessageStatus ?: false
                        )
                        PreferencesUtils.saveObjectToSharedPreferences(
                            "key_mc_live_presence",
                            version.isLiveUserPrecence ?: false
                        )
                        // Unlike the fields above, this value is written even when it is null.
                        PreferencesUtils.saveObjectToSharedPreferences("yandex_geocoder_url", version.yandexGeocoderUrl)

                        BackendParams.setIsYamsUploader(AppPreferences.getInstance(this@SplashScreenActivity),
                            version.yamsUploader)
                        BackendParams.setDeliveryDataFetchUrl(AppPreferences.getInstance(this@SplashScreenActivity),
                            version.deliveryScreenFetchUrl)

                        // Both jobs receive the tree versions reported by the server, together
                        // with the current language. They run inside this job's execute, so they
                        // finish before the update decision below.
                        CategoryJob(PreferencesUtils.getLang(), version.categoriesTreeVersion).execute()
                        RegionJob(PreferencesUtils.getLang(), version.areasTreeVersion).execute()

                        // The update manager decides from the server version whether an update is
                        // needed. A null update type, or a response with no version, leads
                        // straight to startMainActivity.
                        version.version?.let {
                            val zalrezoAppUpdateManager = ZalrezoAppUpdateManager.getInstance(this@SplashScreenActivity)
                            val updateType = zalrezoAppUpdateManager.updateInfo(it)
                            if (updateType != null) {
                                zalrezoAppUpdateManager.startUpdateFlow(
                                    this@SplashScreenActivity,
                                    updateType,
                                    ZalrezoUpdateManagerListener()
                                )
                            } else {
                                startMainActivity()
                            }
                        } ?: startMainActivity()
                    } else {
                        // The switcher only advances if it is still on the splash child. The
                        // spinner is stopped inside that same check, so a failure seen while
                        // another child is showing leaves the spinner alone.
                        mSwitcherView?.let { switcher ->
                            if (switcher.currentView?.id == R.id.splash) {
                                updateUIPost {
                                    mSwipeRefreshLayout?.setRefreshing(false)

                                    switcher.showNext()
                                }
                            }
                        }
                    }
                }
            }

            // The job is only queued here, and SyncService is started right after queuing.
            JobQueue.getInstance().addNewJob(job)
            val intent = Intent(this, SyncService::class.java)
            startService(intent)
        } else {
            // When offline and still on the splash, the method returns straight after switching.
            // Otherwise only the spinner is stopped.
            mSwitcherView?.let { switcher ->
                if (switcher.currentView?.id == R.id.splash) {
                    mSwipeRefreshLayout?.setRefreshing(false)
                    switcher.showNext()
                    return
                }
            }

            mSwipeRefreshLayout?.setRefreshing(false)
        }
    }

    private fun showVersionControllActivity(isMandatory: Boolean) {
        // A soft update opens the screen for a result, and onActivityResult then continues into
        // the app. A mandatory update sets the flag extra and finishes the splash, so there is no
        // path back into the app from there.
        if (!isMandatory) {
            startActivityForResult(MediatorZalrezo.updateReminder().screen(this), REQUEST_UPDATE_SOFT)
        } else {
            // The program's update screen (VersionControlActivity is given nowhere).
            val intent = MediatorZalrezo.updateReminder().screen(this)
            intent.putExtra("key_version_control_is_mandatory", true)
            startActivity(intent)
            finish()
        }
    }

    private fun getActionIntent(): Intent? {
        val extraActionData = intent.extras
        // Returns null when the launching intent has no action extra, when parsing fails, or when
        // the parsed action gives no intent.
        val actionData = if (extraActionData != null && extraActionData.containsKey(KEY_ACTION_DATA)) {
            intent.getStringExtra(KEY_ACTION_DATA)
        } else {
            null
        }

        return actionData?.let {
            MediatorZalrezo.actions()
                .parse(it)
                ?.let { actionData ->
                    MediatorZalrezo.actions().intent(actionData, this)
                }
        }
    }

    private fun startAction(actionIntent: Intent) {
        actionIntent.flags = routingFlags
        // The screen name is the last dot-separated part of the short class name. For example,
        // ".main.ui.MainActivity" gives "MainActivity".
        val screenName = actionIntent.component?.shortClassName?.split(".")?.last()
        if (screenName == "MainActivity") {
            startActivity(actionIntent)
        } else {
            // For any other target, a back stack is built with the listing underneath the action
            // screen, so Back from the action lands on the listing. The legacy listing also takes
            // the splash intent's extras.
            TaskStackBuilder.create(this)
                .addNextIntent(
                    if (FeatureToggles.BOTTOM_MENU.isEnabled) {
                        MediatorZalrezo.main().listing(this)
                    } else {
                        MediatorZalrezo.legacyFeatureApi().openListing(this, null).putExtras(intent)
                    }
                )
                .addNextIntent(actionIntent)
                .startActivities()
        }
    }

    override fun onResume() {
        super.onResume()

        // The version check is posted 500 ms later. If the switcher is showing another child, it
        // goes back to the splash first; the early return only skips that step.
        if (isRunUpdate) {
            Actions.postUi(500, Runnable { tryToCheckVersion() })

            if (mSwitcherView != null) {
                val currentView = mSwitcherView?.currentView
                if (currentView != null && currentView.id == R.id.splash) {
                    return
                }
            }

            if (mSwitcherView != null) {
                mSwitcherView!!.showPrevious()
            }
        }
    }

    private val routingFlags: Int
        get() {
            // Every routed action intent gets NEW_TASK and CLEAR_TOP. On API 21 and above,
            // NEW_DOCUMENT is added as well.
            var flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                flags = flags or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
            }

            return flags
        }

    internal fun startMainActivity() {
        // Posting to the UI thread lets this method be called from the background job and from
        // update callbacks. In every case it ends by finishing the splash.
        Actions.postUi(Runnable {
            val actionIntent = getActionIntent()
            if (actionIntent != null) {
                startAction(actionIntent)
            } else {
                val intent = if (FeatureToggles.BOTTOM_MENU.isEnabled) {
                    MediatorZalrezo.main().listing(this)
                } else {
                    MainActivity.intent(this)
                }

                // The splash's own launch extras are copied onto the main screen intent, so data
                // passed to the launcher reaches the next screen.
                intent.putExtras(getIntent())
                startActivity(intent)
            }

            finish()
        })
    }

    inner class ZalrezoUpdateManagerListener : ZalrezoAppUpdateManager.UpdateFlowListener {
        override fun onDownloadingUpdate(updateType: ZalrezoAppUpdateManager.UpdateType) {
            // During a soft update download the user is let into the app. For other update types,
            // the manager's later callbacks decide what happens.
            if (updateType == ZalrezoAppUpdateManager.UpdateType.SOFT) {
                startMainActivity()
            }
        }

        override fun onInstallUpdate(updateType: ZalrezoAppUpdateManager.UpdateType) {
            //do nothing
        }

        override fun onLaterInstallUpdate(updateType: ZalrezoAppUpdateManager.UpdateType) {
            startMainActivity()
        }

        override fun onAcceptSoftUpdateDownload() {
            startMainActivity()
        }

        override fun onCancel(updateType: ZalrezoAppUpdateManager.UpdateType) {
            when (updateType) {
                // Cancelling a forced update closes the splash without opening the app. Cancelling
                // any other type continues as normal.
                ZalrezoAppUpdateManager.UpdateType.FORCE -> finish()
                else -> startMainActivity()
            }
        }

        override fun onError(updateType: ZalrezoAppUpdateManager.UpdateType) {
            startMainActivity()
        }

        /**
         * The manager hands over to the app's own screen here, which is mandatory only when the
         * type is FORCE.
         */
        override fun onBackwardUpdateFlowStart(updateType: ZalrezoAppUpdateManager.UpdateType) {
            showVersionControllActivity(updateType == ZalrezoAppUpdateManager.UpdateType.FORCE)
        }
    }

    companion object {
        const val KEY_ACTION_DATA = "action_data"

        /**
         * Offline delay in milliseconds before the splash switches to the next child.
         */
        private val SPLASH_TIME = 2000

        /**
         * Only the soft-update screen started in showVersionControllActivity uses this code. Any
         * other code in onActivityResult is passed on to the update manager.
         */
        private val REQUEST_UPDATE_SOFT = 100
        private val KEY_IS_RUN_UPDATE = "KEY_IS_RUN_UPDATE"
    }
}
