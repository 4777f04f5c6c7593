/*
 * Wraps the card backend API in cold flows that the card-issue screens collect: checking for an
 * existing card, starting an issue, identifying the user, registering and signing the order, and
 * polling status. Each public method returns a new flow, and the API is called only when that flow
 * is collected. Two polling loops wait for the backend to reach a final state: one uses a timeout
 * and a server-given retry interval, and the other polls every half second with no limit.
 * registerOrder reads the raw HTTP response itself and turns a 422 body into a validation result,
 * using a private Moshi instance.
 */
package by.zalrezo.card.data

import by.zalrezo.card.backend.api.ZalrezoCardApi
import by.zalrezo.card.backend.entity.AuthorizationStatus
import by.zalrezo.card.backend.entity.CardIssueStatus
import by.zalrezo.card.backend.entity.CardStatus
import by.zalrezo.card.backend.entity.IdentifyRequest
import by.zalrezo.card.backend.entity.IdentifyType
import by.zalrezo.card.backend.entity.InitializeResponse
import by.zalrezo.card.backend.entity.RegisterOrderError
import by.zalrezo.card.backend.entity.RegisterOrderRequest
import by.zalrezo.card.backend.entity.SignOrderRequest
import by.zalrezo.card.backend.entity.UserInfo
import by.zalrezo.card.backend.entity.Validation
import by.zalrezo.card.backend.entity.ValidationInfo
import by.zalrezo.card.backend.entity.Validations
import by.zalrezo.card.ui.issue.ZalrezoIssueCardForm.AdditionalInfo
import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.core.ktx.nullIfEmpty
import by.zalrezo.core.network.exceptions.BackendException
import by.zalrezo.core.network.ktx.networkResult
import app.card.CheckCard
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.ToJson
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withTimeout
import app.network2.BackendErrorParser
import result.Result2
import result.getOrThrow

class ZalrezoCardRepository(
    private val cardApi: ZalrezoCardApi,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Moshi instance used only to parse the 422 error body in registerOrder; its adapter reads
     * Validation enums by their value string rather than their constant name.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(object : JsonAdapter<Validation>() {
            @FromJson
            override fun fromJson(reader: JsonReader): Validation? {
                // A JSON null must be consumed with nextNull, otherwise the reader would be left
                // on that token.
                return if (reader.peek() != JsonReader.Token.NULL) {
                    val value = reader.nextString()
                    // A string matching no constant's value gives null rather than an exception.
                    Validation.values().find { it.value == value }
                } else {
                    reader.nextNull()
                }
            }

            @ToJson
            override fun toJson(writer: JsonWriter, value: Validation?) {
                // A null Validation is written as JSON null.
                writer.value(value?.value)
            }
        })
        .build()

    /**
     * Emits exactly one CheckCard, true only when initialize reports CardStatus.EXISTS.
     */
    fun check(): Flow<CheckCard> = flow {
        val initializeData = cardApi.initialize()
        if (initializeData.status == CardStatus.EXISTS) {
            emit(CheckCard(true))
        } else {
            emit(CheckCard(false))
        }
    }

    /**
     * The default timeout is 5 minutes, i.e. 300000 ms; when it runs out, withTimeout cancels the
     * loop with a timeout exception instead of emitting a result.
     */
    fun checkCardPolling(
        cardFlowId: String,
        timeoutDelay: Long = TimeUnit.MINUTES.toMillis(5),
    ): Flow<CheckCard> {
        return flow {
            withTimeout(timeoutDelay) {
                while (true) {
                    val response = networkResult { cardApi.checkCardIssueStatus(card = cardFlowId) }.getOrThrow()
                    // FINISHED ends polling with true, and CANCELLED or FAILED end it with false;
                    // any other status emits false and polls again, so collectors may see several
                    // false values before the last one.
                    when (response.status) {
                        CardIssueStatus.FINISHED -> {
                            emit(CheckCard(true))
                            break
                        }
                        CardIssueStatus.CANCELLED, CardIssueStatus.FAILED -> {
                            emit(CheckCard(false))
                            break
                        }
                        else -> emit(CheckCard(false))
                    }
                    // The server sets the wait: retryAfterInSeconds of 3 gives a 3000 ms delay,
                    // and 0 makes it poll again at once.
                    delay(response.retryAfterInSeconds * 1000)
                }
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Polls every 500 ms until the status is AUTHORIZED or CANCELLED and emits only that final
     * status; there is no timeout, so the loop runs until then or until the collector is
     * cancelled.
     */
    fun checkStatus(cardFlowId: String): Flow<AuthorizationStatus> {
        return flow {
            do {
                // A failed call is turned into null here, so a network error just leads to another
                // poll after the delay.
                val authStatus = runCatching {
                    cardApi.checkStatus(cardFlowId = cardFlowId).status
                }.getOrNull()
                if (authStatus == AuthorizationStatus.AUTHORIZED || authStatus == AuthorizationStatus.CANCELLED) {
                    emit(authStatus)
                    break
                }
                delay(500)
            } while (true)
        }
    }

    /**
     * Sends an MSI-type identify request and emits the msiUrl from the reply once.
     */
    fun getMsiUrl(cardFlowId: String, userInfo: UserInfo): Flow<String> {
        return flow {
            val request = IdentifyRequest(userInfo, IdentifyType.MSI, cardFlowId)
            val response = cardApi.identify(request)
            emit(response.userIdentify.msiUrl)
        }
    }

    /**
     * A 422 from the backend becomes ValidationError, with the failed validations and the
     * processId from the error body, as a successful Result2, not as a failure.
     */
    sealed class RegisterResult {
        data class Success(val signTimeOut: Long) : RegisterResult()
        data class ValidationError(val validations: List<Validation>, val processId: String) : RegisterResult()
    }

    /**
     * Returns null when there is no additional info, so the request is then sent without
     * validations.
     */
    private fun buildValidations(
        processId: String,
        additionalInfo: AdditionalInfo?,
    ): Validations? {
        return additionalInfo?.let {
            // For place, the selected city's name comes first, then the raw typed text, which goes
            // through nullIfEmpty; the street and address fields are always null for the
            // birthplace.
            val birthPlace = additionalInfo.birthPlaceInfo?.let {
                ValidationInfo(
                    countryCode = additionalInfo.birthPlaceInfo.country.code,
                    areaCode = additionalInfo.birthPlaceInfo.city?.areaCode,
                    place = additionalInfo.birthPlaceInfo.city?.cityName
                        ?: additionalInfo.birthPlaceInfo.cityRawInput.nullIfEmpty(),
                    street = null,
                    streetType = null,
                    house = null,
                    building = null,
                    flat = null,
                )
            }
            // Registration uses the same city fallback and applies it to the street as well, using
            // the chosen street's name and type code or else the raw street text.
            val registration = additionalInfo.registrationInfo?.let {
                ValidationInfo(
                    countryCode = additionalInfo.registrationInfo.country.code,
                    areaCode = additionalInfo.registrationInfo.city?.areaCode,
                    place = additionalInfo.registrationInfo.city?.cityName
                        ?: additionalInfo.registrationInfo.cityRawInput.nullIfEmpty(),
                    street = additionalInfo.registrationInfo.street?.streetName
                        ?: additionalInfo.registrationInfo.streetRawInput.nullIfEmpty(),
                    streetType = additionalInfo.registrationInfo.street?.streetTypeCode,
                    house = additionalInfo.registrationInfo.house.nullIfEmpty(),
                    building = additionalInfo.registrationInfo.buildingNumber.nullIfEmpty(),
                    flat = additionalInfo.registrationInfo.apartmentsNumber.nullIfEmpty(),
                )
            }
            Validations(
                processId = processId,
                birthplaceInfo = birthPlace,
                registrationInfo = registration,
            )
        }
    }

    /**
     * Emits the raw initialize response once, unlike check, which reduces it to a boolean.
     */
    fun initializeCardIssue(): Flow<InitializeResponse> {
        return flow {
            emit(cardApi.initialize())
        }
    }

    fun registerOrder(
        processId: String,
        cardFlowId: String,
        additionalInfo: AdditionalInfo?,
    ): Flow<Result2<RegisterResult>> {
        return flow {
            val validations = buildValidations(processId, additionalInfo)
            val request = RegisterOrderRequest(
                cardFlowId = cardFlowId,
                validations = validations,
            )
            val r = cardApi.registerOrder(request)
            // A success with no body still gives Success, with a signTimeout of 0.
            if (r.isSuccessful) {
                val response = r.body()
                val signTimeout = response?.signTimeout ?: 0L
                emit(Result2.success(RegisterResult.Success(signTimeout)))
            } else {
                // 422 is the only code whose body is read as a RegisterOrderError; that body
                // carries the rejected fields and the processId.
                if (r.code() == 422) {
                    // The error body carries the fields that failed validation
                    val error = runCatching {
                        moshi.adapter<RegisterOrderError>(RegisterOrderError::class.java).fromJson(
                            r.errorBody()?.string() ?: ""
                        )
                    }.getOrThrow()
                    if (error != null) {
                        emit(Result2.success(RegisterResult.ValidationError(error.validations, error.processId)))
                    } else {
                        // A 422 body that parses to null is raised as an IOException, not emitted
                        // as a Result2 failure.
                        throw IOException(r.errorBody()?.string() ?: "")
                    }
                } else {
                    // Any other error code is emitted as a failure: a BackendException with the
                    // parsed code and message, or a plain IOException when the body cannot be
                    // parsed.
                    val backendError = BackendErrorParser.parseError(r.errorBody()?.string())
                    if (backendError != null) {
                        emit(
                            Result2.failure(
                                BackendException(
                                    backendError.code,
                                    backendError.message
                                )
                            )
                        )
                    } else {
                        emit(Result2.failure(IOException()))
                    }
                }
            }
        }
    }

    /**
     * Emits Unit once, only after the sign call has returned and its result has been unwrapped
     * with getOrThrow.
     */
    fun signOrder(
        cardFlowId: String,
    ): Flow<Unit> {
        return flow {
            networkResult { cardApi.signOrder(SignOrderRequest(cardFlowId = cardFlowId)) }.getOrThrow()
            emit(Unit)
        }
    }
}
