/*
 * Shows the personal data settings as a tab row with a private data tab and a self-employed tab,
 * with the selected tab's form below it. Which tab is selected comes only from
 * personalDataSettingsType, so this composable holds no tab state of its own. A tab click is sent
 * to handleAction as a PersonalDataEvent. The tab changes only when the caller passes a new type
 * back in. The content below is picked from the same index.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.settings.ui.personaldata.compose.data.PersonalDataSettingsType
import app.personaldata.settings.PersonalDataEvent
import app.personaldata.settings.PersonalSettingsPrivateData
import personaldata.PersonalSettingsSelfEmployedData as SelfEmployedData
import app.mediator.FeatureProvider
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toTextStyle

/**
 * Every flag is passed through from the caller to the block that uses it. Each UI change is
 * reported through handleAction, not applied here.
 */
@Composable
fun PersonalDataTabContent(
  privateSettingsData: PersonalSettingsPrivateData,
  selfEmployedData: SelfEmployedData,
  isAvatarEditable: Boolean,
  personalDataSettingsType: PersonalDataSettingsType,
  genderEnabled: Boolean,
  dateEnabled: Boolean,
  isSelfEmployedNameEditable: Boolean,
  isSelfEmployedSurnameEditable: Boolean,
  isSelfEmployedAddressChecked: Boolean,
  saveEnabled: Boolean,
  salesChecked: Boolean,
  recommendationsChecked: Boolean,
  isSelfEmployedMiddleNameEditable: Boolean,
  isSelfEmployedAddressEditable: Boolean,
  handleAction: (PersonalDataEvent) -> Unit,
  mediatorFunc: () -> FeatureProvider?,
) {
  // The code relies on this list being in the same order as the enum's ordinals, because a tab's
  // index is turned back into a type with fromOrdinal.
  val tabs = PersonalDataSettingsType.getResIds()
  // The indicator reads tabPositions at this index, so the ordinal must be lower than the number
  // of tab titles.
  val selectedTabIndex = personalDataSettingsType.ordinal

  Column(
    modifier = Modifier
      .padding(horizontal = 16.dp)
      .padding(top = 16.dp),
  ) {
    // ignoreParentsHorizontalPadding(16.dp) lets the row span the Column's 16.dp side padding,
    // while the tab content below stays inset.
    TabRow(
      selectedTabIndex = selectedTabIndex,
      modifier = Modifier.ignoreParentsHorizontalPadding(16.dp),
      containerColor = KufarTheme.colors.background.primary,
      indicator = { tabPositions ->
        TabRowDefaults.SecondaryIndicator(
          modifier = Modifier
            .tabIndicatorOffset(tabPositions[selectedTabIndex])
            .padding(horizontal = 16.dp),
          height = 2.dp,
          color = KufarTheme.colors.background.accent.green.base,
        )
      },
      tabs = {
        tabs.forEachIndexed { index, tab ->
          Tab(
            selected = selectedTabIndex == index,
            onClick = remember(
              isSelfEmployedAddressChecked,
              personalDataSettingsType.ordinal,
              isSelfEmployedNameEditable,
              isSelfEmployedSurnameEditable,
              handleAction,
              index,
            ) {
              {
                // This guard holds when the self-employed tab is active, the address is checked,
                // and both name and surname are locked. In that case any tab click, even on the
                // current tab, asks for the exit bottom sheet instead of switching.
                if (isSelfEmployedAddressChecked && personalDataSettingsType == PersonalDataSettingsType.SELF_EMPLOYED &&
                  isSelfEmployedNameEditable.not() && isSelfEmployedSurnameEditable.not()
                ) {
                  handleAction(PersonalDataEvent.ShowSelfEmployedExitBottomSheet)
                } else {
                  // This runs in every other case. For example, clicking index 1 sends
                  // UpdateType(fromOrdinal(1)), and clicking the already selected tab still sends
                  // an event.
                  handleAction(PersonalDataEvent.UpdateType(PersonalDataSettingsType.fromOrdinal(index)))
                }
              }
            },
            text = {
              zalrezoText(
                text = stringResource(tab),
                color = if (selectedTabIndex == index) {
                  // Only the selected tab's label uses the primary text colour. The other labels
                  // use the secondary colour.
                  KufarTheme.colors.text.neutral.primary
                } else {
                  KufarTheme.colors.text.neutral.secondary
                },
                style = KufarTheme.typography.label,
              )
            },
            selectedContentColor = KufarTheme.colors.text.accent.green.base,
          )
        }
      },
    )

    // Content of the selected tab: 0 is the private data, 1 is the self-employed data.
    when (selectedTabIndex) {
      0 -> {
        // The avatar block is drawn above the private fields and gets the same handleAction.
        PersonalDataAvatarBlock(isAvatarEditable, privateSettingsData, handleAction)
        PersonalDataPrivateBlock(
          privateSettingsData,
          genderEnabled,
          dateEnabled,
          saveEnabled,
          salesChecked,
          recommendationsChecked,
          handleAction,
        )
      }
      1 -> {
        // mediatorFunc is passed as a function and may return null, so the block asks for a
        // FeatureProvider only when it needs one.
        PersonalDataSelfEmployedBlock(
          selfEmployedData,
          isSelfEmployedNameEditable,
          isSelfEmployedAddressEditable,
          isSelfEmployedSurnameEditable,
          isSelfEmployedMiddleNameEditable,
          handleAction,
          mediatorFunc,
        )
      }
      else -> Unit
    }
  }
}
