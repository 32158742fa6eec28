/*
 * Click handler for a single breadcrumb at a fixed index. With kind 0 it passes the index to the
 * breadcrumbs' listener whenever a child exists at that index. With any other kind it acts only
 * when the clicked view is that child. It then compares the clicked item's path with the current
 * path, and a match calls onCurrentPathClicked instead of the listener.
 */
package z4;

import android.view.View;

import com.alnero.filemanager.views.Breadcrumbs;

import ja.l_2;

import u4.CopyJob;

import kotlin.jvm.internal.Intrinsics;

import app.model.FileItem;

public final class BreadcrumbClickListener implements View.OnClickListener {

    public final int kind;
    public final Breadcrumbs breadcrumbs;
    public final int index;

    public BreadcrumbClickListener(Breadcrumbs breadcrumbs, int index, int kind) {
        this.kind = kind;
        this.breadcrumbs = breadcrumbs;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        String clickedPath;
        final int index = this.index;
        final Breadcrumbs breadcrumbs = this.breadcrumbs;
    	switch (kind) {
    	    case 0:
                Intrinsics.checkNotNullParameter(breadcrumbs, "this$0");
                // An index with no child view, for example after the crumbs were rebuilt with
                // fewer items, ends the click without any action.
                if (breadcrumbs.itemsLayout.getChildAt(index) == null) {
                    return;
                }

                // The listener is optional; when set, it is cast to CopyJob, so any other
                // implementation fails with ClassCastException.
                BreadcrumbsListener listener = breadcrumbs.listener;
                if (listener == null) {
                    return;
                }

                ((CopyJob) listener).onBreadcrumbClick(index);
                return;
    	    default:
                Intrinsics.checkNotNullParameter(breadcrumbs, "this$0");
                // A click from a view that no longer sits at this index is ignored.
                if (breadcrumbs.itemsLayout.getChildAt(index) == null || !Intrinsics.areEqual(breadcrumbs.itemsLayout.getChildAt(index), view)) {
                    return;
                }

                // A null or non-FileItem tag, or a FileItem with a null path, leaves clickedPath
                // null.
                Object tag = view.getTag();
                FileItem fileItem = null;
                if (tag instanceof FileItem) {
                    fileItem = (FileItem) tag;
                }

                if (fileItem != null) {
                    String itemPath = fileItem.path;
                    if (itemPath != null) {
                        clickedPath = l_2.Q1(itemPath, '/');
                    } else {
                        clickedPath = null;
                    }
                } else {
                    clickedPath = null;
                }

                // Both paths go through the same l_2.Q1 call with '/', so they are compared in the
                // same form.
                String currentPath = l_2.Q1(breadcrumbs.currentPath, '/');

                // Clicking the crumb of the current folder is handled by the view itself
                if (Intrinsics.areEqual(clickedPath, currentPath)) {
                    breadcrumbs.onCurrentPathClicked();
                    return;
                }

                BreadcrumbsListener clickListener = breadcrumbs.listener;
                if (clickListener == null) {
                    return;
                }

                ((CopyJob) clickListener).onBreadcrumbClick(index);
    	}
    }
}
