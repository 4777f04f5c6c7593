package repository

import app.model.ModelService

/**
 * Holds the service that fetches one model's info; the fetch lambdas run it through
 * ApiRequest.execute.
 */
internal class ModelApi(val modelService: ModelService)
