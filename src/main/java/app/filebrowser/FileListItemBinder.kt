/*
 * Binds one file row and always sets the name. Folders get the folder icon and a pluralised child
 * count. Files get a formatted size and a Glide-loaded thumbnail, whose source is the path, an
 * APK's own app icon, a content URI for restricted paths, or a hand-built document-tree URI. If
 * loading fails, the extension's icon is shown.
 */
package app.filebrowser

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.FileHelpers
import app.model.FileItem
import app.util.DocumentFileUtils
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey
import com.utils.antivirustoolkit.R
import java.util.Locale

class FileListItemBinder(
    private val fileBrowser: app.filebrowser.FileListAdapter,
    private val listFile: FileItem,
): (View, Int) -> Unit {
    override fun invoke(itemView: View, pos: Int): Unit {
        itemView.findViewById<TextView>(R.id.list_item_name).text = listFile.name
        val activity = fileBrowser.activity
        if (listFile.isDir) {
            (itemView.findViewById<ImageView>(R.id.list_item_icon)).setImageDrawable(fileBrowser.folderDrawable)
            itemView.findViewById<TextView>(R.id.list_item_details).text =
                activity.getResources().getQuantityString(
                    R.plurals.items,
                    listFile.childCount,
                    listFile.childCount
                )
        } else {
            itemView.findViewById<TextView>(R.id.list_item_details).text =
                AppUtils.formatBytes(listFile.size)
            val key = listFile.name
            var extension = key
            // The extension is the text after the last dot, lowercased: "Photo.JPG" gives "jpg". A
            // name with no dot, such as "README", is used whole as "readme".
            var dotIndex: Int = extension.lastIndexOf(".")
            extension =
                if (dotIndex == -1)
                    extension
                else
                    extension.substring((dotIndex + 1), extension.length)
            extension =
                extension.lowercase(Locale.getDefault())
            val icon: Drawable =
                fileBrowser.iconMap.get(extension) as Drawable? ?: fileBrowser.fileDrawable
            // The signature ties cached images to getKey(), so a changed key forces a reload. On
            // error, the extension icon is shown, or the generic file icon if there is none.
            val options: RequestOptions =
                RequestOptions().signature(ObjectKey(listFile.getKey())).diskCacheStrategy(DiskCacheStrategy.DATA).transform(CenterCrop()).error(icon)
            var model: Any? = listFile.path
            if (listFile.name.endsWith(".apk", true)) {
                var info = (itemView.context.getPackageManager()).getPackageArchiveInfo(
                    listFile.path,
                    PackageManager.GET_ACTIVITIES
                )
                if (info != null) {
                    val appInfo: ApplicationInfo = info.applicationInfo
                    // Setting both source paths lets loadIcon read the icon from inside the
                    // archive. If the archive can't be parsed, the path stays the model.
                    appInfo.sourceDir = listFile.path
                    appInfo.publicSourceDir = listFile.path
                    model = appInfo.loadIcon(itemView.context.getPackageManager())
                }
            }
            // Glide.with rejects a destroyed activity, so loading stops here, with the name and
            // size already set.
            if (activity.isDestroyed || activity.isFinishing)
                return
            if (DocumentFileUtils.isRestrictedPath(activity, listFile.path))
                model = (DocumentFileUtils.getContentUri(activity, listFile.path))
            else if (fileBrowser.usesDocumentTree && model is String) {
                val simplePath = model as String
                // Builds a document URI from the config. With base path "/sd" and file
                // "/sd/a/b.png", rootPath is "/a/b.png", and the model becomes treeUri +
                // "/document/" + rootId + "%3A%2Fa%2Fb.png", with slashes percent-encoded.
                if (DocumentFileUtils.isDocumentTreePath(activity, simplePath)) {
                    val authority = FileHelpers.getConfig(activity).getTreeUri()
                    val documentId = FileHelpers.getConfig(activity).getRootId()
                    val rootPath =
                        simplePath.substring(FileHelpers.getConfig(activity).getBasePath().length)
                    model = ((((((authority + "/document/") + documentId) + "%3A")) + rootPath.replace(
                        "/",
                        "%2F"
                    )))
                }
            }
            // GIFs load as a bitmap, so only a still frame shows, and they skip the cross-fade and
            // rounded corners used below.
            if (model.toString().endsWith(".gif", true)) {
                val requestManager = Glide.with(activity)
                requestManager.asBitmap()
                    .load(model).apply(options)
                    .into(itemView.findViewById(R.id.list_item_icon) as ImageView)
            } else {
                val requestManager = Glide.with(activity)
                val reqBuilder = requestManager.asDrawable()
                    .load(model).transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options)
                // This transform replaces the CenterCrop from options with CenterCrop plus
                // RoundedCorners at the adapter's radius.
                reqBuilder.transform(CenterCrop(), RoundedCorners(fileBrowser.roundRadius))
                    .into(itemView.findViewById(R.id.list_item_icon) as ImageView)
            }
        }
    }

}
