/*
 * Wraps the complaint API so callers get a small sealed result instead of a raw Result. Each call
 * runs the request on the IO dispatcher. A success becomes Success, and a backend error with one
 * specific code becomes its own case. Any other error becomes a failure that carries the
 * underlying cause.
 */
package by.zalrezo.complaint.data

import by.zalrezo.complaint.backend.Comment
import by.zalrezo.complaint.backend.ComplaintApi
import by.zalrezo.complaint.backend.Requester
import by.zalrezo.complaint.backend.Ticket
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class ComplainRepository @Inject constructor(
  private val dispatchers: DispatcherProvider,
  private val api: ComplaintApi
) {

  suspend fun checkLimits(adId: Long): CheckLimitResult {
    val response = withContext(dispatchers.io) {
      api.checkLimits(adId)
    }
    if (response.isSuccess) {
      return CheckLimitResult.Success
    }
    val throwable = response.exceptionOrNull()
    if (throwable is ZalrezoBackendException) {
      // The backend code CRA0003 is the only one reported as AlreadyCreated. For other backend
      // errors, the failure holds the exception's cause when there is one, and otherwise the
      // exception itself.
      if (throwable.code == "CRA0003")
        return CheckLimitResult.AlreadyCreated
      else
        return CheckLimitResult.CheckLimitFailure(throwable.cause ?: throwable)
    } else {
      // The fallback Exception covers a null throwable, so CheckLimitFailure always holds a
      // non-null error.
      return CheckLimitResult.CheckLimitFailure(throwable ?: Exception("Something went wrong"))
    }
  }

  suspend fun sendComplain(
    email: String,
    userName: String?,
    description: String,
    adId: Long,
    adLink: String,
    subject: String,
    isBooking: Boolean
  ): SendResult {
    // The body is the fixed line "Android app", a blank line, the description, then the ad link on
    // its own line. For example, description "Broken" and link L give "Android app\n\nBroken\nL".
    // A null userName is sent as an empty string. customLabels contains WALLET_ID only for
    // bookings and is null otherwise.
    val ticket = Ticket(
        adId = adId,
        comment = Comment(body = "Android app\n\n$description\n$adLink"),
        requester = Requester(email, userName.orEmpty()),
        subject = subject,
        customLabels = if (isBooking) listOf(WALLET_ID) else null
    )
    val response = withContext(dispatchers.io) {
      api.sendComplaint(ticket)
    }
    if (response.isSuccess) {
      return SendResult.Success
    }
    val throwable = response.exceptionOrNull()
    if (throwable is ZalrezoBackendException) {
      // CRA0002 is the only code mapped to LimitError. Other errors are handled the same way as in
      // checkLimits.
      if (throwable.code == "CRA0002")
        return SendResult.LimitError
      else
        return SendResult.SendFailure(throwable.cause ?: throwable)
    } else {
      return SendResult.SendFailure(throwable ?: Exception("Something went wrong"))
    }
  }

  /**
   * Only the failure case carries data, namely the error to report. The other cases are data
   * objects with no fields.
   */
  sealed class CheckLimitResult {
    data object Success : CheckLimitResult()
    class CheckLimitFailure(val error: Throwable) : CheckLimitResult()
    data object AlreadyCreated : CheckLimitResult()
  }

  sealed class SendResult {
    data object Success : SendResult()
    class SendFailure(val error: Throwable) : SendResult()
    data object LimitError : SendResult()
  }

  companion object {
    private const val WALLET_ID = 116849
  }
}
