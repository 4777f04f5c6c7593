package by.zalrezo.messaging.base.backend.rest

import by.zalrezo.messaging.base.backend.entity.Conversations
import by.zalrezo.messaging.base.moshi.AttachmentTypeAdapter
import by.zalrezo.messaging.base.moshi.ConversationTypeAdapter
import by.zalrezo.messaging.base.moshi.MessageTypeAdapter
import by.zalrezo.sharedmodels.moshi.ZonedDateTimeAdapter
import jj0.g0_2
import k7.e_2
import lj0.a_2
import okhttp3.Call
import retrofit2.http.GET
import retrofit2.http.Query
import u80.v_2

interface InboxApi {

    companion object InboxApiProvider {
        /**
         * Each call builds a new client around the given call factory, so the caller decides how
         * requests are executed.
         */
        fun createApi(callFactory: Call.Factory): InboxApi {
            return g0_2.b_2()
                .f(callFactory)
                .b(a_2.h(createMoshi()))
                .c(e_2.a_6.k())
                .e()
                .b(InboxApi::class.java)
        }

        /**
         * Adapter registration order sets lookup priority; later entries are consulted only for
         * types earlier ones do not handle.
         */
        fun createMoshi(): v_2 {
            return v_2.a_2()
                .a(ZonedDateTimeAdapter())
                .a(MessageTypeAdapter())
                .a(AttachmentTypeAdapter())
                .a(ConversationTypeAdapter())
                .c()
        }
    }

    /**
     * Pages are addressed by offset, so with limit 20 the second page uses offset 20.
     */
    @GET("v1/conversations")
    suspend fun getConversations(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): Conversations
}
