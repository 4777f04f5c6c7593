package app.storage2

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import app.storage.FileSizeChecker

class DbSizeChecker(private val dbFile: File) : FileSizeChecker {
    private var initialSize: Long? = null

    /**
     * Throws when the file is missing; the first call records the starting size.
     */
    override val isTooLarge: Boolean
        get() {
            // проверка существование файла
            if (!dbFile.exists()) {
                // не логируем, а пробрасываем исключение
                throw java.lang.Exception("${dbFile.absolutePath} doesn't exist")
            }

            val fileSize = dbFile.length()

            // проинициализируем при первом запросе
            if (initialSize == null) {
                initialSize = fileSize
            }

            // While the shared flag is set, the check reports false until the size changes or
            // drops below the limit.
            if (largeFileFlag.get()) {
                // проверка размера файла. Если файл достаточно большой и его размер не изменился
                // с прошлого раза, возвращаем false, не сбрасывая флаги.
                if (fileSize >= DB_LIMIT_10MB && initialSize == fileSize) {
                    return false
                } else {
                    // сбрасываем флаги
                    largeFileFlag.set(false)
                    largeFileReset.set(false)

                    initialSize = fileSize
                    return false
                }
            }

            return fileSize >= DB_LIMIT_10MB
        }

    companion object {
        /**
         * 10 * 1024 * 1024 = 10485760 bytes.
         */
        private const val DB_LIMIT_10MB = 10L * 1024L * 1024L
        /**
         * Shared by every instance, so one flag affects all checked files.
         */
        val largeFileFlag = AtomicBoolean(false)
        val largeFileReset = AtomicBoolean(false)
    }
}
