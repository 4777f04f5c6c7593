package com.fenlelia.trust.common.repository.datasource

/**
 * The basic DataSource. All the DataSources must inherit this interface
 * */
internal interface DataSource {
    /**
     * Cancels a running request
     * @param requestId The ID of the request to be cancelled. It comes from the result of a get() or put()
     * */
    fun cancel(requestId: String)
}
