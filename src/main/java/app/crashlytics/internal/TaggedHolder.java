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
import android.support.v4.media.i_2;
import android.util.Log;

import app.util.AppUtils;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.data.k_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.ComponentDiscoveryService;
import com.google.gson.JsonIOException;
import com.utils.antivirustoolkit.R;

import source.ReadableSource;

import ui.BaseFragment;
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

import collections.ListExtensions;

import checks.ParameterChecks;

import support.DigestContainer;
import support.ObserverWrapper;

import model.AssetFactory;
import model.ByteConverter;
import model.ContextLoader;
import model.Decodable;
import model.FactoryProvider;
import model.InstanceFactory;
import model.LoaderRegistry;
import model.ReaderFactory;
import model.ResourceFactory;

import app.crashlytics.analytics.EventLogger;

import callbacks.Callback;

import app.storage2.LargeAppDbHelper;

import root.RootUtils;

import shell.ShellJob;

import files.FileItem;

import helpers.CollectionsUtils;

import injection.CalibrationStepFragmentInjector;

import measurement.AnalyticsProxy;

import network.NetworkRequest;
import network.RequestResult;
import network.UiRunnable;

import json.AdapterRegistryBuilder;
import json.JsonWriterWrapper;

import buffers.ByteArrayPool;

import pools.DigestProvider;

import encoding.DataEncoder;
import encoding.EncodeOptions;
import encoding.HeaderParser;

import animation.AnimationState;

import context.ApplicationContextProvider;

import loaders.DelegatingLoader;

import operations.CopyOperation;

/**
 * kind selects the role this instance plays and what type value must hold. Each method casts value
 * to the type its role needs, so calling it on a holder of another kind throws ClassCastException.
 */
public final class TaggedHolder implements DigestProvider, InstanceFactory, ByteConverter,
        Decodable, DataEncoder, FactoryProvider, NotificationType, ReadableSource,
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
        ParameterChecks.checkNotNull(activity, "activity");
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
    public ResourceFactory createFactory(LoaderRegistry registry) {
        // Kind 6 needs an AssetManager value and kind 8 a provider. Any kind other than 6, 8 and
        // 11 needs value to be another TaggedHolder.
        int kind = this.kind;
        if (kind == 6) {
            return new AssetFactory((AssetManager) this.value, this);
        } else if (kind == 8) {
            return new ContextLoader((ApplicationContextProvider) this.value, 1);
        } else if (kind == 11) {
            return new ReaderFactory(this);
        } else {
            return new DelegatingLoader((TaggedHolder) this.value);
        }
    }

    @Override
    public Class getType() {
        return InputStream.class;
    }

    /**
     * value must be a marked InputStream. The reset in finally rewinds it even when parsing
     * throws, so the next reader starts at the mark.
     */
    public final ImageHeaderParser$ImageType readImageType(HeaderParser parser) throws IOException {
        try {
            return parser.parseType((InputStream) this.value);
        } finally {
            ((InputStream) this.value).reset();
        }
    }

    /**
     * value must be an Executor. The request is marked delivered before the response is posted to
     * it.
     */
    public void deliverResponse(NetworkRequest request, RequestResult response, i_2 interceptor) {
        request.markDelivered();
        request.addMarker("post-response");
        ((Executor) this.value).execute(new h_2(request, response, interceptor));
    }

    @Override
    public Object toStream(byte[] bArr) {
        return new ByteArrayInputStream(bArr);
    }

    @Override
    public Object createDigest() {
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
    public com.bumptech.glide.load.data.e_2 openUriStream(Uri uri) {
        ContentResolver resolver = (ContentResolver) this.value;
        return new com.bumptech.glide.load.data.a_2(resolver, uri, 1);
    }

    /**
     * Requires root; otherwise it shows a toast and returns. value must be an Activity. Only the
     * first item builds the command, and the whole list goes to CopyOperation.
     */
    public void copyOrMoveFiles(ArrayList items, String destinationPath, boolean isCopyOperation,
                                int destinationManager, Callback callback) {
        ParameterChecks.checkNotNull(items, "fileDirItems");
        ParameterChecks.checkNotNull(destinationPath, "destination");
        ParameterChecks.checkNotNull(callback, "callback");

        if (!RootUtils.isRooted()) {
            CollectionsUtils.showToast(R.string.rooted_device_only, (Activity) value, 0);
            return;
        }
        FileItem item = (FileItem) ListExtensions.first(items);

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
    public boolean writeStreamToFile(Object data, File file, EncodeOptions options) {
        byte[] buffer;
        InputStream is;
        boolean success = false;
        // Borrows a 64 KiB buffer from the pool. The finally block returns it on every path.
        buffer = (byte[]) ((ByteArrayPool) this.value).get(byte[].class, 65536);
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
            ((ByteArrayPool) this.value).release(buffer);
        }

        return success;
    }

    @Override
    public k_2 openAsset(AssetManager assetManager, String s) {
        return new k_2(assetManager, s, 1);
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
                fileContent = CollectionsUtils.readStream(inputStream);
                settings = new JSONObject(fileContent);
            } else if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            CollectionsUtils.closeQuietly(inputStream, "Error while closing settings " +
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
            CollectionsUtils.showError((Activity) value, e);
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
            sb.append((BaseFragment) this.value);
            sb.append("}");
            return sb.toString();
        } else {
            return super.toString();
        }
    }
}
