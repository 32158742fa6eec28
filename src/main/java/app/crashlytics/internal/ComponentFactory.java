/*
 * Creates Firebase component instances, with the behaviour chosen by kind. Kind 0 treats argument
 * as a VersionExtractor and builds a LibraryVersion named name, whose value is read from the app
 * Context that the injector supplies. Any other kind treats argument as a Component and runs its
 * own factory inside a trace section labelled name.
 */
package app.crashlytics.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.components.Component;

/**
 * Kind 0 builds a LibraryVersion from the app context. Any other kind delegates to a
 * Component's factory inside a trace section.
 */
public final class ComponentFactory implements com.google.firebase.components.ComponentFactory {

    /**
     * A Component when kind is non-zero, a VersionExtractor when kind is 0; create casts it
     * without checking.
     */
    public final Object argument;
    public final String name;
    public final int kind;

    public ComponentFactory(String str, Object obj, int kind) {
        this.kind = kind;
        this.name = str;
        this.argument = obj;
    }

    @Override
    public Object create(ComponentContainer injector) {
        if (this.kind != 0) {
            Component holder = (Component) this.argument;
            try {
                Trace.beginSection(this.name);
                // endSection in finally closes the trace section even when the factory throws.
                return holder.getFactory().create(injector);
            } finally {
                Trace.endSection();
            }
        }

        VersionExtractor extractor = (VersionExtractor) this.argument;
        Context applicationContext = (Context) injector.get(Context.class);
        // Stays empty when nothing matches, so the result is never null, which LibraryVersion
        // requires.
        String versionCode = "";

        switch (extractor.kind) {
            // Target SDK as text; for example, targetSdkVersion 33 gives version "33".
            case 18:
                ApplicationInfo applicationInfo = applicationContext.getApplicationInfo();
                if (applicationInfo != null) {
                    versionCode = String.valueOf(applicationInfo.targetSdkVersion);
                }
                break;
            case 19:
                ApplicationInfo applicationInfo2 = applicationContext.getApplicationInfo();
                if (applicationInfo2 != null) {
                    versionCode = String.valueOf(applicationInfo2.minSdkVersion);
                }
                break;
            // Checks are made in order and the first feature found wins, so a device reporting
            // both television and watch gives "tv"; a device with none of the four leaves "".
            case 20:
                if (applicationContext.getPackageManager().hasSystemFeature("android" +
                        ".hardware.type.television")) {
                    versionCode = "tv";
                } else if (applicationContext.getPackageManager().hasSystemFeature("android" +
                        ".hardware.type.watch")) {
                    versionCode = "watch";
                } else if (applicationContext.getPackageManager().hasSystemFeature("android" +
                        ".hardware.type.automotive")) {
                    versionCode = "auto";
                } else if (applicationContext.getPackageManager().hasSystemFeature("android" +
                        ".hardware.type.embedded")) {
                    versionCode = "embedded";
                }
                break;
            // Any other extractor kind reports the installer package of this app, passed through
            // safeValue; a null installer, such as for a sideloaded app, leaves "".
            default:
                String installer = applicationContext.getPackageManager().getInstallerPackageName(
                        applicationContext.getPackageName());
                if (installer != null) {
                    versionCode = VersionExtractor.safeValue(installer);
                }
                break;
        }

        return new LibraryVersion(this.name, versionCode);
    }
}
