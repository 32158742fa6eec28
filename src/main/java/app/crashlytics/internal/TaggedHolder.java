/*
 * Holds a kind tag and an untyped value, and implements many library callback interfaces on top of
 * them. Each method casts value to the type it needs: an ArrayPool for encode, a ContentResolver
 * for build(Uri), a File for readCachedSettings, a Type for construct, an AnalyticsConnector for
 * logEvent. A holder is therefore only valid for the methods that match how it was built.
 * Constructors set the kind, and sometimes the value, which they may create themselves. Several
 * methods ignore value and kind entirely.
 */
package app.crashlytics.internal;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteClosable;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.util.AppUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.bumptech.glide.util.pool.FactoryPools;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.utils.antivirustoolkit.R;



import app.storage2.PkgInfoDbHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;



import app.crashlytics.analytics.EventLogger;


import app.storage2.LargeAppDbHelper;



import app.model.FileItem;

import app.util.FileHelpers;









public final class TaggedHolder implements ObjectConstructor, ByteArrayLoader.Converter,
        UriLoader.LocalUriFetcherFactory, Encoder, ModelLoaderFactory, AssetUriLoader.AssetFetcherFactory,
        EventLogger, SuccessContinuation {

    /**
     * Chooses the branch in build(MultiModelLoaderFactory) and toString. Other methods trust the
     * caller to have picked a matching value.
     */
    public int kind;
    public Object value;

    public static TaggedHolder sharedInstance;
    public static volatile TaggedHolder instance;

    /**
     * The general constructor; the caller is responsible for pairing kind and value.
     */
    public TaggedHolder(Object obj, int kind) {
        this.kind = kind;
        value = obj;
    }

    /**
     * Kind 26; a null activity fails the Kotlin null check at once.
     */
    public TaggedHolder(Activity activity) {
        kind = 26;
        Intrinsics.checkNotNullParameter(activity, "activity");
        value = activity;
    }

    /**
     * value is always null at this point, so a new PkgInfoDbHelper is always created and its
     * writable database opened.
     */
    public TaggedHolder(Context context) {
        kind = 28;
        if ((PkgInfoDbHelper) this.value == null) {
            this.value = new PkgInfoDbHelper(context, 26);
        }
        PkgInfoDbHelper dao = (PkgInfoDbHelper) this.value;
        // Locking on the helper keeps the null check and the open together; on SQLException the
        // half-open database and its helper are closed and the field reset to null, so a later
        // open can try again.
        synchronized (dao) {
            if ((SQLiteDatabase) dao.database == null) {
                try {
                    dao.database = ((LargeAppDbHelper) dao.helper).getWritableDatabase();
                    dao.onOpen();
                } catch (SQLException e) {
                    Log.e("TL", com.bumptech.glide.f_2.a("open SQLException: ").append(e.getMessage()).toString());
                    SQLiteClosable database = (SQLiteDatabase) dao.database;
                    if (database != null) {
                        database.close();
                        ((LargeAppDbHelper) dao.helper).close();
                        dao.database = null;
                    }
                }
            }
        }
    }

    /**
     * Kind 4 gets an empty ArrayDeque and kind 15 keeps a null value; every other kind, 1
     * included, gets an empty HashSet.
     */
    public TaggedHolder(int v) {
        kind = v;
        switch (v) {
            case 1:
                value = new HashSet<>();
                break;
            case 4:
                value = new ArrayDeque<>();
                break;
            case 15:
                // value stays null for this kind
                break;
            default:
                value = new HashSet<>();
                break;
        }
    }

    /**
     * Kind 29 with a null value; the marker only selects this overload.
     */
    public TaggedHolder(KindMarker marker) {
        this(29, 0);
    }

    /**
     * Kind 23, which toString prints as the field's own text.
     */
    public TaggedHolder(Field reflectField) {
        kind = 23;
        Objects.requireNonNull(reflectField);
        value = reflectField;
    }

    /**
     * Kind 17, holding the ComponentDiscoveryService class object.
     */
    public TaggedHolder() {
        this(ComponentDiscoveryService.class, 17);
    }

    /**
     * The second argument only tells this overload apart; value stays null.
     */
    public TaggedHolder(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // Kind 6 needs an AssetManager value; any other kind gives a ByteArrayLoader of itself.
        // (Kind 8's context loader and the delegating loader were Glide internals; no caller.)
        int kind = this.kind;
        if (kind == 6) {
            return new AssetUriLoader((AssetManager) this.value, this);
        } else {
            // The loader keeps this holder, so convert or buildFetcher is later called back on it.
            return new ByteArrayLoader(this);
        }
    }

    @Override
    public void teardown() {
    }

    /**
     * Matches convert, which returns a ByteArrayInputStream.
     */
    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * Value must be an InputStream that supports reset; the finally rewinds it even if parsing
     * throws, so the next reader starts from the mark again.
     */
    public final ImageHeaderParser.ImageType readImageType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType((InputStream) this.value);
        } finally {
            ((InputStream) this.value).reset();
        }
    }

    @Override
    public Object convert(byte[] bArr) {
        // ByteArrayInputStream reads the given array directly, so changing the array afterwards
        // changes what is read.
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public Object construct() {
        // Value must be a parameterized type whose first argument is a class; for example,
        // EnumMap<Color, String> yields new EnumMap(Color.class), while a wildcard or a type
        // variable there throws JsonIOException.
        if (!((Type) this.value instanceof ParameterizedType)) {
            throw new JsonIOException("Invalid EnumMap type: " + this.value.toString());
        }
        Type elementType = ((ParameterizedType) (Type) this.value).getActualTypeArguments()[0];
        if (elementType instanceof Class) {
            return new EnumMap((Class) elementType);
        }
        throw new JsonIOException("Invalid EnumMap type: " + ((Type) this.value).toString());
    }

    @Override
    public DataFetcher build(Uri uri) {
        // Value must be a ContentResolver; the fetcher opens the URI through it.
        ContentResolver resolver = (ContentResolver) this.value;
        return new StreamLocalUriFetcher(resolver, uri);
    }

    private static String quoteShellArg(String arg) {
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        byte[] buffer;
        InputStream is;
        boolean success = false;
        // Borrows a buffer of at least 64 KiB (65536 bytes) from the pool held in value; the
        // finally returns it on every path.
        buffer = (byte[]) ((ArrayPool) this.value).get(65536, byte[].class);
        is = (InputStream) data;

        OutputStream os = null;

        try {
            os = new FileOutputStream(file);
            int read;
            // Copies the stream in chunks of up to one buffer; the input stream is not closed
            // here, so the caller keeps ownership of it.
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.close();
            // Set only after the whole copy and the close succeed; any IOException is logged and
            // false is returned.
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                }
            }
            ((ArrayPool) this.value).put(buffer);
        }

        return success;
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assetManager, String s) {
        return new StreamAssetPathFetcher(assetManager, s);
    }

    @Override
    public void logEvent(Bundle bundle) {
        ((AnalyticsConnector) this.value).logEvent("clx", "_ae", bundle);
    }

    @Override
    public Task then(Object obj) {
        Boolean bl = Boolean.TRUE;
        return Tasks.forResult(bl);
    }

    /**
     * Value must be the settings File. This returns null when the file is missing, unreadable or
     * not valid JSON, logging the error rather than throwing.
     */
    public JSONObject readCachedSettings() {
        String fileContent;
        FileInputStream inputStream;

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }

        JSONObject settings = null;
        inputStream = null;

        try {
            File settingsFile = (File) this.value;
            if (settingsFile.exists()) {
                inputStream = new FileInputStream(settingsFile);
                fileContent = FileHelpers.readStream(inputStream);
                settings = new JSONObject(fileContent);
            } else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            // Runs on every path; inputStream is still null when the file was missing.
            FileHelpers.closeQuietly(inputStream, "Error while closing settings " +
                    "cache file.");
        }

        return settings;
    }

    @Override
    public String toString() {
        int kind = this.kind;
        // Kind 23 shows the field's text and kind 13 adds the fragment to the default text; every
        // other kind uses Object's default.
        if (kind == 23) {
            return ((Field) this.value).toString();
        } else if (kind == 13) {
            StringBuilder sb = new StringBuilder();
            sb.append(super.toString());
            sb.append("{fragment=");
            sb.append((SupportRequestManagerFragment) this.value);
            sb.append("}");
            return sb.toString();
        } else {
            return super.toString();
        }
    }
}
