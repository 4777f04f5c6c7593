/*
 * Pairs a file with a flag telling whether it was uploaded.
 */
package com.oblera.domain.messaging.attachment.upload

import java.io.File

class UploadFileDTO(val isUploaded: Boolean, val file: File)
