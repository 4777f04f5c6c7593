/*
 * RecyclerView adapter that shows integration providers as image buttons, with each holder
 * initialised from the provider at its position. syncIntegrations diffs the current list against
 * the new one, dispatches the changes and then replaces the backing list. Every created holder's
 * presenter is registered with a lifecycle binder, and onDestroy terminates that binder.
 */
package com.oblera.domain.messaging.ui.integration

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.PresenterLifeCycleBinder
import com.oblera.domain.messaging.ui.conversation.AdapterDiffCallback
import com.oblera.domain.messaging.ui.presenters.IntegrationItemPresenter

internal class IntegrationAdapter(
  private val integrationHighlight: IntegrationItemPresenter.IntegrationHighlight,
  private val clickUi: IntegrationClickUi
) :
  RecyclerView.Adapter<IntegrationViewHolder>() {

  private val integrationProviderList = ArrayList<IntegrationProvider>()
  private val presenterLifeCycleBinder = PresenterLifeCycleBinder.create()

  override fun getItemCount(): Int {
    return integrationProviderList.size
  }

  fun syncIntegrations(newIntegrationProviderList: List<IntegrationProvider>) {
    // The diff is computed while integrationProviderList still holds the old entries, which is why
    // the clear and addAll come after the dispatch.
    DiffUtil.calculateDiff(
      AdapterDiffCallback(
        integrationProviderList,
        newIntegrationProviderList
      )
    ).dispatchUpdatesTo(this)
    integrationProviderList.clear()
    integrationProviderList.addAll(newIntegrationProviderList)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntegrationViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(
        R.layout.mc_conversation_integration_item,
        parent,
        false
      ) as IntegrationImageButton
    val holder = IntegrationViewHolder(view, integrationHighlight, clickUi)
    // Presenters are added once per created holder, not once per bind, so the binder grows only
    // with the number of holders RecyclerView creates.
    presenterLifeCycleBinder.add(holder.presenter())
    return holder
  }

  fun onDestroy() = presenterLifeCycleBinder.terminate()

  override fun onBindViewHolder(holder: IntegrationViewHolder, position: Int) {
    holder.initialise(integrationProviderList[position])
  }
}
