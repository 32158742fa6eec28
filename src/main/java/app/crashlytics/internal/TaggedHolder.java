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
import android.support.v4.media.h_2;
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
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;
import com.utils.antivirustoolkit.R;

import ui.NotificationType;

import monitoring.AppsMonitoringViewModel;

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

import support.DigestContainer;
import support.ObserverWrapper;

import model.ContextLoader;

import app.crashlytics.analytics.EventLogger;

import callbacks.Callback;

import app.storage2.LargeAppDbHelper;

import root.RootUtils;

import shell.ShellJob;

import app.model.FileItem;

import app.util.FileHelpers;

import injection.CalibrationStepFragmentInjector;

import measurement.AnalyticsProxy;

import network.UiRunnable;

import json.AdapterRegistryBuilder;
import json.JsonWriterWrapper;

import animation.AnimationState;

import context.ApplicationContextProvider;

import loaders.DelegatingLoader;

import operations.CopyOperation;

/**
 * kind selects the role this instance plays and what type value must hold. Each method casts value
 * to the type its role needs, so calling it on a holder of another kind throws ClassCastException.
 */
public final class TaggedHolder implements FactoryPools.Factory, ObjectConstructor, ByteArrayLoader.Converter,
        UriLoader.LocalUriFetcherFactory, Encoder, ModelLoaderFactory, NotificationType, AssetUriLoader.AssetFetcherFactory,
        EventLogger, SuccessContinuation, AppsMonitoringViewModel {

    public int kind;
    public Object value;

    public static TaggedHolder sharedInstance;
    public static volatile TaggedHolder instance;

    /**
     * The caller must pass a value whose type matches what the methods for that kind expect.
     */
    public TaggedHolder(Object obj, int kind) {
        this.kind = kind;
        value = obj;
    }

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
        synchronized (dao) {
            if ((SQLiteDatabase) dao.database == null) {
                try {
                    dao.database = ((LargeAppDbHelper) dao.helper).getWritableDatabase();
                    dao.onOpen();
                } catch (SQLException e) {
                    Log.e("TL", com.bumptech.glide.f_2.a("open SQLException: ").append(e.getMessage()).toString());
                    // Closes a database left half-open if onOpen throws, then nulls the field so a
                    // later open starts fresh.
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
     * Kinds 1 and unknown kinds get a HashSet, 4 an ArrayDeque, 8 a context provider, 12 a nested
     * kind-9 holder, and 15 null.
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
            case 8:
                value = new ApplicationContextProvider(this, 6);
                break;
            case 12:
                value = new TaggedHolder((AnimationState) null);
                break;
            case 15:
                // value stays null for this kind
                break;
            default:
                value = new HashSet<>();
                break;
        }
    }

    public TaggedHolder(AnimationState animationState) {
        this.kind = 9;
        this.value = new ObserverWrapper(this);
    }

    /**
     * The marker is ignored. This gives kind 29 with a null value.
     */
    public TaggedHolder(KindMarker marker) {
        this(29, 0);
    }

    public TaggedHolder(Handler handler) {
        this.kind = 2;
        this.value = new UiRunnable(handler);
    }

    public TaggedHolder(Field reflectField) {
        kind = 23;
        Objects.requireNonNull(reflectField);
        value = reflectField;
    }

    /**
     * kind 17, with the ComponentDiscoveryService class as value.
     */
    public TaggedHolder() {
        this(ComponentDiscoveryService.class, 17);
    }

    public TaggedHolder(CalibrationStepFragmentInjector injector) {
        this.kind = 21;
        // kind 21. The value is the settings file that readCachedSettings reads.
        this.value = new File((File) injector.directory, "com.crashlytics.settings.json");
    }

    /**
     * The second argument is ignored and value stays null.
     */
    public TaggedHolder(int kind, int unused) {
        this.kind = kind;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // Kind 6 needs an AssetManager value and kind 8 a provider. Any kind other than 6, 8 and
        // 11 needs value to be another TaggedHolder.
        int kind = this.kind;
        if (kind == 6) {
            return new AssetUriLoader((AssetManager) this.value, this);
        } else if (kind == 8) {
            return new ContextLoader((ApplicationContextProvider) this.value, 1);
        } else if (kind == 11) {
            return new ByteArrayLoader(this);
        } else {
            return new DelegatingLoader((TaggedHolder) this.value);
        }
    }

    @Override
    public Class getDataClass() {
        return InputStream.class;
    }

    /**
     * value must be a marked InputStream. The reset in finally rewinds it even when parsing
     * throws, so the next reader starts at the mark.
     */
    public final ImageHeaderParser.ImageType readImageType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType((InputStream) this.value);
        } finally {
            ((InputStream) this.value).reset();
        }
    }

    /**
     * value must be an Executor. The request is marked delivered before the response is posted to
     * it.
     */
    public void deliverResponse(Request request, Response response, Runnable interceptor) {
        request.markDelivered();
        request.addMarker("post-response");
        ((Executor) this.value).execute(new h_2(request, response, interceptor));
    }

    @Override
    public Object convert(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public Object create() {
        try {
            return new DigestContainer(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * value must be a parameterized type whose first argument is a Class. For example,
     * EnumMap<Color, String> yields new EnumMap(Color.class). Anything else throws
     * JsonIOException.
     */
    @Override
    public Object construct() {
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
        ContentResolver resolver = (ContentResolver) this.value;
        return new StreamLocalUriFetcher(resolver, uri);
    }

    /**
     * Requires root; otherwise it shows a toast and returns. value must be an Activity. Only the
     * first item builds the command, and the whole list goes to CopyOperation.
     */
    public void copyOrMoveFiles(ArrayList items, String destinationPath, boolean isCopyOperation,
                                int destinationManager, Callback callback) {
        Intrinsics.checkNotNullParameter(items, "fileDirItems");
        Intrinsics.checkNotNullParameter(destinationPath, "destination");
        Intrinsics.checkNotNullParameter(callback, "callback");

        if (!RootUtils.isRooted()) {
            FileHelpers.showToast(R.string.rooted_device_only, (Activity) value, 0);
            return;
        }
        FileItem item = (FileItem) CollectionsKt.first(items);

        String command = isCopyOperation ? "cp" : "mv";
        // Only a copy of a directory needs -R; mv moves directories as they are.
        if (isCopyOperation && item.isDirectory) {
            command += " -R";
        }
        command += " " + quoteShellArg(item.path) + " " + quoteShellArg(destinationPath);

        String[] commands = new String[1];
        commands[0] = command;
        submitTask(new CopyOperation(destinationManager, items, callback, this, destinationPath,
                isCopyOperation, commands));
    }

    private static String quoteShellArg(String arg) {
        // Single-quotes the argument so the shell does not expand it. Each embedded quote becomes
        // '\'' so it closes, escapes and reopens. For example, it's becomes 'it'\''s'.
        return "'" + arg.replace("'", "'\\''") + "'";
    }

    /**
     * IOExceptions are swallowed, returning whatever was written before the failure.
     */
    public String toJson(Object obj) {
        StringWriter writer = new StringWriter();
        try {
            writeJson(obj, writer);
        } catch (IOException unused) {
        }
        return writer.toString();
    }

    /**
     * value must be an AdapterRegistryBuilder. finish runs before flush so buffered output reaches
     * writer.
     */
    public void writeJson(Object obj, Writer writer) throws IOException {
        AdapterRegistryBuilder builder = (AdapterRegistryBuilder) this.value;
        JsonWriterWrapper jsonWriter = new JsonWriterWrapper(writer, builder.objectEncoders,
                builder.valueEncoders, builder.fallbackEncoder, builder.ignoreNullValues);
        jsonWriter.writeValue(obj);
        jsonWriter.finish();
        jsonWriter.out.flush();
    }

    @Override
    public boolean encode(Object data, File file, Options options) {
        byte[] buffer;
        InputStream is;
        boolean success = false;
        // Borrows a 64 KiB buffer from the pool. The finally block returns it on every path.
        buffer = (byte[]) ((ArrayPool) this.value).get(65536, byte[].class);
        is = (InputStream) data;

        OutputStream os = null;

        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = is.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            // Closed inside the try so a close failure counts as failure. The repeat close in
            // finally then does nothing.
            os.close();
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

    /**
     * Sends origin "clx" and event "_ae", the name CrashlyticsAnalyticsListener waits for.
     */
    @Override
    public void logEvent(Bundle bundle) {
        ((AnalyticsProxy) this.value).logEvent("clx", "_ae", bundle);
    }

    /**
     * Ignores its input and always resolves to true.
     */
    @Override
    public Task then(Object obj) {
        Boolean bl = Boolean.TRUE;
        return Tasks.forResult(bl);
    }

    /**
     * Returns null when the file is missing, unreadable or not valid JSON. Errors are only logged.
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
            FileHelpers.closeQuietly(inputStream, "Error while closing settings " +
                    "cache file.");
        }

        return settings;
    }

    /**
     * Shell failures are shown on the Activity held in value rather than thrown.
     */
    public void submitTask(ShellJob job) {
        try {
            AppUtils.getRootShell(true).submit(job);
        } catch (Exception e) {
            FileHelpers.showError((Activity) value, e);
        }
    }

    /**
     * Kind 23 prints the field and kind 13 appends the fragment. Other kinds use the default.
     */
    @Override
    public String toString() {
        int kind = this.kind;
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
