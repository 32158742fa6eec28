/*
 * Static one-line wrappers around newer Android framework types: foreground-service start
 * exceptions, OutcomeReceiver, ContentInfo builders, RemoteViews colour lists and media-metrics
 * track events. Each method does a single type check, cast, constructor call or setter call and
 * adds no checks of its own. The ContentInfo setters change the builder passed in and return
 * nothing, so callers go on with the same builder. The methods share no state and can be called in
 * any order.
 */
package app.widget;

import android.app.ForegroundServiceStartNotAllowedException;
import android.content.ClipData;
import android.content.res.ColorStateList;
import android.media.metrics.TrackChangeEvent;
import android.net.Uri;
import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.view.ContentInfo;
import android.widget.RemoteViews;

public abstract class ApiCompat {

    public static boolean isForegroundException(Object object) {
        // Returns false for null, as instanceof does.
        return object instanceof ForegroundServiceStartNotAllowedException;
    }

    public static ForegroundServiceStartNotAllowedException asForegroundException(Object object) {
        // Throws ClassCastException for any other non-null type; test with isForegroundException
        // first.
        return (ForegroundServiceStartNotAllowedException) object;
    }

    public static OutcomeReceiver asOutcomeReceiver(Object object) {
        return (OutcomeReceiver) object;
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static ContentInfo.Builder newContentInfoBuilderFrom(ContentInfo contentInfo) {
        return new ContentInfo.Builder(contentInfo);
    }

    public static String getExceptionMessage(ForegroundServiceStartNotAllowedException foregroundServiceStartNotAllowedException) {
        return foregroundServiceStartNotAllowedException.getMessage();
    }

    public static void noOp() {
    }

    public static void setContentClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }

    public static void setContentExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static void setContentFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setContentLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentSource(ContentInfo.Builder builder, int source) {
        builder.setSource(source);
    }

    public static void setProgressTintList(RemoteViews remoteViews, int viewId, ColorStateList colorStateList) {
        // RemoteViews calls setProgressTintList by name on the target view when the views are
        // applied, so viewId must refer to a view that has that method.
        remoteViews.setColorStateList(viewId, "setProgressTintList", colorStateList);
    }

    public static void setTrackStateDefault(TrackChangeEvent.Builder builder) {
        // Always sets track state 0, whatever the caller wants.
        builder.setTrackState(0);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }
}
