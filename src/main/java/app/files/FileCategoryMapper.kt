/*
 * Filters MediaStore file rows into a caller-supplied list by category, and runs once per cursor
 * row so it can serve as a row callback. Rows with no MIME type or zero size are dropped, and
 * hidden names are dropped unless includeHidden is set. The category string picks one matching
 * rule, and an unknown category adds nothing. Any exception while reading a row, including a null
 * forced with !!, is caught and ignored, so that row is simply skipped.
 */
package app.files

import android.database.Cursor
import android.provider.MediaStore
import com.simplemobiletools.commons.extensions.getLongValue
import com.simplemobiletools.commons.extensions.getStringValue
import com.simplemobiletools.commons.helpers.archiveMimeTypes
import com.simplemobiletools.commons.helpers.extraAudioMimeTypes
import com.simplemobiletools.commons.helpers.extraDocumentMimeTypes
import app.model.FileItem
import java.util.ArrayList
import java.util.Locale

/**
 * Cursor mapper for category files
 */
class FileCategoryMapper(
    private val category: String,
    private val results: ArrayList<FileItem>,
    private val includeHidden: Boolean
) : Function1<Cursor, Unit> {

    override fun invoke(cursor: Cursor) {
        try {
            val mimeType = cursor.getStringValue(MediaStore.Files.FileColumns.MIME_TYPE) ?: return
            val mType = mimeType.lowercase(Locale.getDefault())

            val fileName = cursor.getStringValue(MediaStore.Files.FileColumns.DISPLAY_NAME)

            // Skip hidden files unless they were requested
            if (!includeHidden && fileName!!.startsWith(".")) return

            // Prevent Zero-Byte files
            val size = cursor.getLongValue(MediaStore.Files.FileColumns.SIZE)
            if (size == 0L) return

            val fileAbsPath = cursor.getStringValue(MediaStore.Files.FileColumns.DATA)
            // MediaStore stores DATE_MODIFIED in seconds, so multiplying by 1000 gives
            // milliseconds; for example, 1700000000 becomes 1700000000000.
            val dateModified = cursor.getLongValue(MediaStore.Files.FileColumns.DATE_MODIFIED) * 1000

            // For "image/jpeg" this gives "image"; a type with no slash, such as "unknown", is
            // returned whole and then matches no top-level check.
            val mt1 = mType.substringBefore("/")

            // Logic branching by passed target category
            when (category) {
                "downloads" -> {
                    // This matches on the path rather than the MIME type and ignores case, so any
                    // file whose path contains "Download" or "downloads" is kept, whatever its
                    // type.
                    if (fileAbsPath!!.contains("download", true)) {
                        results.add(FileItem(fileAbsPath, fileName!!, false, 0, size, dateModified))
                    }
                }

                "images" -> {
                    if (mt1 == "image") {
                        results.add(FileItem(fileAbsPath!!, fileName!!, false, 0, size, dateModified))
                    }
                }

                "videos" -> {
                    if (mt1 == "video") {
                        results.add(FileItem(fileAbsPath!!, fileName!!, false, 0, size, dateModified))
                    }
                }

                "audio" -> {
                    if (mt1 == "audio" || mType in extraAudioMimeTypes) {
                        results.add(FileItem(fileAbsPath!!, fileName!!, false, 0, size, dateModified))
                    }
                }

                "documents" -> {
                    if (mt1 == "text" || mType in extraDocumentMimeTypes) {
                        results.add(FileItem(fileAbsPath!!, fileName!!, false, 0, size, dateModified))
                    }
                }

                "archives" -> {
                    if (mType in archiveMimeTypes) {
                        results.add(FileItem(fileAbsPath!!, fileName!!, false, 0, size, dateModified))
                    }
                }

                "others" -> {
                    // Only image, video and audio types are excluded here, so text, document and
                    // archive types also fall into this category.
                    if (mt1 != "image" &&
                        mt1 != "video" &&
                        mt1 != "audio" &&
                        !(mType in extraAudioMimeTypes)
                    ) {
                        results.add(FileItem(fileAbsPath!!, fileName!!, false, 0, size, dateModified))
                    }
                }
            }

        } catch (ex: Exception) {
        }
    }
}
