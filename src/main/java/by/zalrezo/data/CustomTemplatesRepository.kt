/*
 * Wraps CustomTemplatesApi so each template operation runs on the injected IO dispatcher. Callers
 * pass plain values or a CustomTemplate, and the repository builds the matching request object.
 * Failures from the API come back inside the returned Result.
 */
package by.zalrezo.data

import by.zalrezo.core.common.coroutines.DispatcherProvider
import by.zalrezo.customtemplates.CustomTemplatesApi
import by.zalrezo.entity.customtemplates.CreateCustomTemplateRequest
import by.zalrezo.entity.customtemplates.CustomTemplate
import by.zalrezo.entity.customtemplates.CustomTemplates
import by.zalrezo.entity.customtemplates.DeleteCustomTemplateRequest
import by.zalrezo.entity.customtemplates.UpdateCustomTemplateRequest
import kotlinx.coroutines.withContext

class CustomTemplatesRepository(
    private val customTemplatesApi: CustomTemplatesApi,
    private val dispatchers: DispatcherProvider,

    ) {
    suspend fun getTemplates(): Result<CustomTemplates> =
        withContext(dispatchers.io) {
            // mapCatching keeps a failed fetch as it is; on success the templates are copied into
            // a new list via toList, and any exception thrown while mapping becomes a failed
            // Result.
            customTemplatesApi.getCustomTemplates().mapCatching { response ->
                response.copy(
                    templates = response.templates.toList()
                )
            }
        }

    suspend fun createTemplate(newTemplate: String): Result<Unit> =
        withContext(dispatchers.io) {
            customTemplatesApi.createNewCustomTemplate(CreateCustomTemplateRequest(newTemplate))
        }

    suspend fun updateTemplate(template: CustomTemplate): Result<Unit> =
        withContext(dispatchers.io) {
            // Only the template's id and text are sent; other fields of CustomTemplate are not
            // part of the update request.
            customTemplatesApi.updateCustomTemplate(UpdateCustomTemplateRequest(template.id, template.text))
        }

    suspend fun deleteTemplate(templateId: Int): Result<Unit> =
        withContext(dispatchers.io) {
            customTemplatesApi.deleteCustomTemplate(DeleteCustomTemplateRequest(templateId))
        }

    private companion object
}
