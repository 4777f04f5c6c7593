package repository

import app.model.ModelListRemoteSource

/**
 * Holds the remote source that fetches a model's preview image; fetchPreview calls it (as
 * ApiActions and ModelApi hold the list and one-model services).
 */
internal class ApiCommands(val modelList: ModelListRemoteSource)
