package history.api

import by.zalrezo.vashistoryapi.data.FenvaTiaRepository

/**
 * [HistoryProvider] can be used to have access to history methods.
 */
interface HistoryProvider {
    /**
     * Repository exposed to callers that need history access.
     */
    val history: FenvaTiaRepository
}
