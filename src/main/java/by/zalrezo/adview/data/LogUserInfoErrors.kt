/*
 * Logs upstream errors of a nullable user-info flow through ErrorLogger; null values pass through
 * untouched, because only exceptions are intercepted.
 */
package by.zalrezo.adview.data

import by.zalrezo.userinfo.backend.UserInfoRepository
import logging.ErrorLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

internal fun Flow<UserInfoRepository.UserInfoModel?>.logUserInfoErrors(): Flow<UserInfoRepository.UserInfoModel?> {
    return catch { ErrorLogger.logError(it) }
}
