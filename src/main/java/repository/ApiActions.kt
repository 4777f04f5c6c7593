package repository

import app.model.ModelListService

/**
 * Holds the service that lists a user's models; modelListGetLambda runs it through
 * ApiRequest.execute (as ModelApi holds the one-model service).
 */
internal class ApiActions(val modelListService: ModelListService)
