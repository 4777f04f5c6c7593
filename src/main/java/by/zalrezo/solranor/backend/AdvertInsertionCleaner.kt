/*
 * Acts as an account observer: when the account id changes, it drops the cached form UI repository
 * and clears stored advert drafts, so the new account starts without the previous account's state.
 */
package by.zalrezo.solranor.backend

import account2.AccountObserver
import by.zalrezo.solranor.ui.adinsertion.data.AdvertInsertionFormUiRepository
import solranor.draft.AdvertDraftStorage

class AdvertInsertionCleaner(private val adInsertionStorage: AdvertDraftStorage) : AccountObserver {

    override fun onAccountIdChanged(id: Long) {
        AdvertInsertionFormUiRepository.clearCachedInstance()
        adInsertionStorage.clear()
    }
}
