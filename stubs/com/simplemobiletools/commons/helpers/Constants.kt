// Stand-in for the MIME type lists of Simple Mobile Tools commons
// (com.simplemobiletools.commons.helpers, not served by the registry). Called members only.
package com.simplemobiletools.commons.helpers

/** Document types beyond the text ones. */
val extraDocumentMimeTypes = arrayListOf(
    "application/pdf",
    "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/javascript"
)

/** Archive types. */
val archiveMimeTypes = arrayListOf(
    "application/zip",
    "application/octet-stream",
    "application/json",
    "application/x-tar",
    "application/x-rar-compressed",
    "application/x-zip-compressed",
    "application/x-7z-compressed",
    "application/x-compressed",
    "application/x-gzip",
    "application/java-archive",
    "multipart/x-zip"
)

/** Audio types beyond the audio ones. */
val extraAudioMimeTypes = arrayListOf("application/ogg")
