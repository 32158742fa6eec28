/*
 * Packs many small, unrelated helpers into one class. The int kind picks the role, and the two
 * Object slots value and extra hold that role's state, so each method works only for kinds whose
 * constructor put the matching types there. Kind 26 pairs a semaphore with a map of region
 * decoders marked in use; acquireDecoder lends them out and releaseDecoder takes them back. The
 * default int kind builds a grouped linked map: a sentinel GroupEntry in value and a key-to-entry
 * map in extra, shared by put2, removeKeyEntry, evictLast and the kind 7 toString. Other roles
 * cover a cross-process file lock, load callbacks, markup writing, ad setup and crash report
 * cleanup.
 */
package app.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapRegionDecoder;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;

import ads.AdController;
import ads.AdFormat;
import ads.AdHolder;
import ads.AdOptions;

import app.util.RolloutVariant;

import app.callbacks.FileActivity;
import app.callbacks.CallbackLambda;

import app.listeners.MultiActionClickListener;

import capture.FailureTrackingStream;

import kotlin.jvm.internal.Intrinsics;

import com.android.volley.VolleyError;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonIOException;
import com.simplemobiletools.commons.views.MyTextView;
import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.data.DataBase;
import com.utils.antivirustoolkit.data.models.SensorModel;

import crashreports.DataCollectionState;
import crashreports.ReportController;
import crashreports.ReportFileFilter;

import decoding.DecodeListener;
import decoding.PooledBufferedStream;

import engine.CacheKey;
import engine.CacheStrategy;
import engine.FetchCallback;
import engine.SourceLoader;

import filters.Filter;

import imageload.HeaderParser;
import imageload.OrientationSource;

import com.google.gson.internal.UnsafeAllocator;
import com.google.gson.internal.ObjectConstructor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import markup.MarkupNode;
import markup.WriteSettings;

import model.LoadRequest;

import org.jsoup.SerializationException;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import pool.ByteArrayPool;
import pool.GroupEntry;
import pool.PoolKey;

import reportstore.ReportFileStore;
import reportstore.ReportPersistence;

import tasks.ApplicationContextProvider;

import traversal.NodeWalker;

public final class ResourceHolder implements OrientationSource, com.bumptech.glide.load.data.DataFetcher.DataCallback, DecodeListener, SuccessContinuation, ObjectConstructor, NodeWalker {
  /**
   * Selects the role; the constructors set it, and construct and toString switch on it.
   */
  public int kind;
  /**
   * Primary state of the role; its runtime type depends on kind, e.g. the Semaphore for kind 26,
   * the sentinel GroupEntry for the grouped map or the LoadRequest for load callbacks.
   */
  public Object value;
  /**
   * Secondary state of the role, e.g. the decoder map for kind 26, the FileLock for kind 21 or the
   * SourceLoader for load callbacks.
   */
  public Object extra;
  /** The permission dialog of kind 25, stored by CallbackLambda kind 6 once it is shown. */
  public AlertDialog dialog;

  /**
   * The first argument goes to extra and the second to value, the reverse order of the (int,
   * Object, Object) constructor.
   */
  public ResourceHolder(Object filter, Object job, int kind) {
    this.kind = kind;
    this.extra = filter;
    this.value = job;
  }

  public ResourceHolder(int kind, Object value, Object extra) {
    this.kind = kind;
    this.value = value;
    this.extra = extra;
  }

  /**
   * Kind 12: value gets interstitial ad options that initConfig later fills from this holder's
   * config.
   */
  public ResourceHolder(AdHolder configHolder) {
    this.kind = 12;
    this.extra = configHolder;
    this.value = new AdOptions(AdFormat.INTERSTITIAL);
  }

  /**
   * Kind 25: builds the permission dialog content over the activity; the grant button routes to
   * MultiActionClickListener action 2 and cancel has no listener.
   */
  public ResourceHolder(FileActivity activity) {
    this.kind = 25;

    // Fails fast on a null activity before anything is inflated.
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.value = activity;

    final View view = activity.getLayoutInflater().inflate(R.layout.dialog_message, null);
    MyTextView message = view.findViewById(R.id.message);
    message.setText(((Activity) value).getString(R.string.allow_notifications_files));

    final AlertDialog.Builder builder = com.bumptech.glide.c_2.m((Activity) this.value)
            .setPositiveButton(R.string.grant_permission, new MultiActionClickListener(this, 2))
            .setNegativeButton(R.string.cancel, null);

    String title = ((Activity) this.value).getString(R.string.permission_required);
    Intrinsics.checkNotNullExpressionValue(title, "activity.getString(R.string.permission_required)");

    com.bumptech.glide.c_2.D((Activity) this.value, view, builder, 0, title, false, new CallbackLambda(
            this,
            6
    ), 20);
  }

  /**
   * Kinds 11, 26 and 19 get their own containers, kinds 13, 14, 15 and 20 leave both slots null,
   * and every other kind gets the grouped map: a sentinel GroupEntry with no key plus an empty
   * HashMap.
   */
  public ResourceHolder(int kind) {
    this.kind = kind;

    switch (this.kind) {
      case 11: {
        this.value = new AtomicReference<>();
        this.extra = new ArrayMap<>();
        return;
      }
      case 26: {
        // Fair semaphore starting with no permits, so acquireDecoder blocks until a permit is
        // released; the map records which decoders are lent out.
        this.value = new Semaphore(0, true);
        this.extra = new ConcurrentHashMap<>();
        return;
      }
      case 19: {
        this.value = new AtomicInteger();
        this.extra = new AtomicInteger();
        return;
      }
      case 20:
        break;
      case 13:
        break;
      case 14:
        break;
      case 15:
        break;
      default: {
        this.value = new GroupEntry(null);
        this.extra = new HashMap();
        return;
      }
    }
  }

  public ResourceHolder(Context context) {
    this.kind = 17;
    this.value = context;
    this.extra = null;
  }

  /**
   * Kind 0 sensor DAO: insert and insertAll use value as the database, and extra holds an
   * EntityInserter bound to this holder.
   */
  public ResourceHolder(DataBase database) {
    this.kind = 0;
    this.value = database;
    this.extra = new EntityInserter(this, database, 1);
  }

  public ResourceHolder(Filter filter) {
    this.kind = 22;
    this.extra = androidx.constraintlayout.core.a_2.s();
    this.value = filter;
  }

  /**
   * Kind 2: the message goes to value and the error to extra.
   */
  public ResourceHolder(String message, VolleyError throwable) {
    this(2, message, (Object) throwable);
  }

  /**
   * The no-argument form is the kind 26 decoder pool.
   */
  public ResourceHolder() {
    this(26);
  }

  /**
   * Kind 27 writer for markup walking; it prepares the settings once, before any node is written.
   */
  public ResourceHolder(StringBuilder stringBuilder, WriteSettings outputSettings) {
    this.kind = 27;
    this.value = stringBuilder;
    this.extra = outputSettings;
    outputSettings.prepare();
  }

  /**
   * Takes an exclusive lock on a file in the app's files directory; channel.lock() blocks until no
   * other process holds it. Returns a kind 21 holder (channel in value, lock in extra) to be freed
   * with release2, or null after logging if opening or locking fails, so callers must handle null.
   */
  public static ResourceHolder createCrossProcessLock(Context context) {
    FileChannel channel = null;
    FileLock lock = null;
    try {
      final File lockFile = new File(context.getFilesDir(), "generatefid.lock");
      final RandomAccessFile randomAccessFile = new RandomAccessFile(lockFile, "rw");
      channel = randomAccessFile.getChannel();
      lock = channel.lock();
      return new ResourceHolder(21, channel, lock);
    } catch (IOException | Error | OverlappingFileLockException exception) {
      Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", (Throwable) exception);
      // Partly acquired resources are released lock first, then channel; failures while closing
      // are ignored because null is returned anyway.
      if (lock != null) {
        try {
          lock.release();
        } catch (IOException ignored) {
        }
      }
      if (channel != null) {
        try {
          channel.close();
        } catch (IOException ignored) {
        }
      }
      return null;
    }
  }

  /**
   * Returns a decoder lent by acquireDecoder: under the holder's monitor it flips the matching
   * in-use entry to false, then adds one permit. A decoder that is unknown or already marked free
   * changes nothing and releases no permit.
   */
  public static void releaseDecoder(ResourceHolder holder, final BitmapRegionDecoder decoder) {
    boolean released = false;
    synchronized (holder) {
      for (Map.Entry<BitmapRegionDecoder, Boolean> entry : ((Map<BitmapRegionDecoder, Boolean>) holder.extra).entrySet()) {
        // Compares by identity, so only the exact instance handed out matches.
        if (decoder == entry.getKey() && entry.getValue()) {
          entry.setValue(false);
          released = true;
          break;
        }
      }
    }
    // The permit is released after leaving the monitor.
    if (released) {
      ((Semaphore) holder.value).release();
    }
  }

  /**
   * Kind 0 (the sensor DAO): writes one sensor row through DatabaseTask kind 3, in a transaction.
   */
  public final void insert(SensorModel sensorModel) {
    ((DataBase) this.value).assertNotSuspendingTransaction();
    new DatabaseTask(3, this, sensorModel).call();
  }

  /**
   * Kind 0 (the sensor DAO): writes a list of sensor rows through DatabaseTask kind 4, in one
   * transaction.
   */
  public final void insertAll(List sensors) {
    ((DataBase) this.value).assertNotSuspendingTransaction();
    new DatabaseTask(4, this, sensors).call();
  }

  /**
   * Blocks for a permit without reacting to interrupts, then, under the same monitor as
   * releaseDecoder, lends out the first entry marked false. Returns null only if a permit was
   * granted but no entry was marked free.
   */
  public final BitmapRegionDecoder acquireDecoder() {
    ((Semaphore) value).acquireUninterruptibly();
    synchronized (this) {
      // hand out the first decoder that is not in use and mark it as taken
      for (Map.Entry<BitmapRegionDecoder, Boolean> entry : ((Map<BitmapRegionDecoder, Boolean>) extra).entrySet()) {
        if (!entry.getValue()) {
          entry.setValue(true);
          return entry.getKey();
        }
      }
    }
    return null;
  }

  @Override
  public final void onLoadFailed(final Exception ex) {
    // The failure is forwarded only while this request is still the loader's active load, so
    // results of superseded loads are dropped.
    SourceLoader loader = (SourceLoader) extra;
    LoadRequest request = (LoadRequest) value;
    boolean isCurrent = loader.activeLoad != null && loader.activeLoad == request;
    if (isCurrent) {
      SourceLoader currentLoader = (SourceLoader) extra;
      LoadRequest currentRequest = (LoadRequest) value;
      FetchCallback callback = currentLoader.callback;
      CacheKey cacheKey = currentLoader.cacheKey;
      com.bumptech.glide.load.data.DataFetcher fetcher = currentRequest.fetcher;
      callback.onFetchFailed(cacheKey, ex, fetcher, fetcher.getDataSource());
    }
  }

  @Override
  public final Object construct() {
    switch (kind) {
      // Kind 23 allocates the class in value without running any constructor and wraps allocation
      // failures in a RuntimeException.
      case 23: {
        try {
          return UnsafeAllocator.INSTANCE.newInstance((Class) value);
        } catch (Exception ex) {
          throw new RuntimeException(
                  "Unable to create instance of " + (Class) value + ". Registering an InstanceCreator" + " or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", ex);
        }
      }
      // Every other kind treats value as an error message and always throws.
      default: {
        throw new JsonIOException((String) value);
      }
    }
  }

  @Override
  public final int decode(final HeaderParser parser) throws IOException {
    try {
      return parser.readOrientation((InputStream) value, (ByteArrayPool) extra);
    } finally {
      ((InputStream) value).reset();
    }
  }

  @Override
  public final void onDataReady(final Object o) {
    // Same active-load check as onLoadFailed.
    SourceLoader loader = (SourceLoader) extra;
    LoadRequest request = (LoadRequest) value;
    boolean isCurrent = loader.activeLoad != null && loader.activeLoad == request;
    if (isCurrent) {
      SourceLoader currentLoader = (SourceLoader) extra;
      LoadRequest currentRequest = (LoadRequest) value;
      CacheStrategy diskCacheStrategy = currentLoader.helper.cacheStrategy;
      // Non-null data from a source the disk cache strategy accepts is parked in pendingData and
      // the job is rescheduled; null data or an uncacheable source goes straight to onFetchReady.
      if (o != null && diskCacheStrategy.isCacheable(currentRequest.fetcher.getDataSource())) {
        currentLoader.pendingData = o;
        currentLoader.callback.reschedule();
      } else {
        currentLoader.callback.onFetchReady(currentRequest.key, o, currentRequest.fetcher, currentRequest.fetcher.getDataSource(), currentLoader.cacheKey);
      }
    }
  }

  /**
   * Kind 12: copies the holder's config into the options, builds an AdController from them, stores
   * it on the holder and returns the holder. Calling it again replaces the controller.
   */
  public final AdHolder initConfig(final Context context) {
    final AdOptions value = (AdOptions) this.value;
    final AdHolder extra = (AdHolder) this.extra;
    value.config = extra.config;
    final AdController controller = new AdController(context, value);
    extra.controller = controller;
    return (AdHolder) this.extra;
  }

  /**
   * Needs both ids as strings; if either is null it throws IllegalStateException built from the
   * missing names, e.g. both null collects " rolloutId variantId".
   */
  public final RolloutVariant build() {
    String value = (String) this.value;
    if (value != null) {
      String extra = (String) this.extra;
      if (extra != null) {
        return new RolloutVariant(value, extra);
      }
    }
    StringBuilder missing = new StringBuilder();
    if ((String) this.value == null) {
      missing.append(" rolloutId");
    }
    if ((String) this.extra == null) {
      missing.append(" variantId");
    }
    throw new IllegalStateException(com.explorestack.protobuf.adcom.a_2.k("Missing required properties:", missing));
  }

  @Override
  public final void reset2() {
    // Sets the mark limit to the current buffer length while holding the stream's own monitor.
    PooledBufferedStream bufferedInputStream = (PooledBufferedStream) value;
    synchronized (bufferedInputStream) {
      bufferedInputStream.markLimit = bufferedInputStream.buffer.length;
    }
  }

  /**
   * Grouped map lookup: finds or creates the entry for key, moves it right after the sentinel
   * head, and pops the newest value stored under it, or returns null when it has none. When an
   * entry already exists, the passed key is recycled because the map keeps its own equal key.
   * Example: after put2(a, x) and put2(b, y) the order is head, a, b; removeKeyEntry(b) returns y
   * and leaves head, b, a.
   */
  public final Object removeKeyEntry(PoolKey key) {
    GroupEntry entry = (GroupEntry) ((Map) extra).get(key);
    if (entry == null) {
      entry = new GroupEntry(key);
      ((Map) this.extra).put(key, entry);
    } else {
      key.recycle();
    }
    // move the entry right behind the head of the list
    GroupEntry previous = entry.previous;
    // Unlinking needs entry.previous and entry.next to be non-null, including for a freshly
    // created entry.
    previous.next = entry.next;
    entry.next.previous = previous;
    GroupEntry head = (GroupEntry) this.value;
    entry.previous = head;
    entry.next = head.next;
    entry.next.previous = entry;
    entry.previous.next = entry;
    ArrayList values = entry.values;
    int n;
    if (values != null) {
      n = values.size();
    } else {
      n = 0;
    }
    Object o;
    // Values are taken from the end of the list, so the last one put2 added comes out first.
    if (n > 0) {
      n -= 1;
      o = entry.values.remove(n);
    } else {
      o = null;
    }
    return o;
  }

  @Override
  public final void writeNode(final MarkupNode node, final int n) {
    // Called as the walk leaves a node: writes its closing part, and text nodes get none. An
    // IOException becomes an unchecked SerializationException.
    if (!node.nodeName().equals("#text")) {
      try {
        node.writeTail((Appendable) this.value, n, (WriteSettings) this.extra);
      } catch (IOException ex) {
        throw new SerializationException(ex);
      }
    }
  }

  @Override
  public final void writeChildren(final MarkupNode node, final int n) {
    try {
      // Called as the walk enters a node: writes its opening part into the appendable in value
      // using the settings in extra.
      node.writeHead((Appendable) this.value, n, (WriteSettings) this.extra);
    } catch (IOException ex) {
      throw new SerializationException(ex);
    }
  }

  @Override
  public final void checkAndTransform(Bitmap bitmap, BitmapPool callback) {
    try {
      // If the stream in extra recorded a read failure, the decoded bitmap is given back to the
      // pool and that IOException is rethrown unchecked; without a failure the method returns and
      // the bitmap is kept.
      final FailureTrackingStream stream = (FailureTrackingStream) extra;
      final IOException failure = stream.failure;
      if (failure == null) {
        return;
      }
      if (bitmap != null) {
        callback.put(bitmap);
      }
      throw failure;
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  /**
   * Rewinds the file descriptor, reads the image type through a pooled buffered stream, then
   * closes the stream and rewinds again in finally, so later readers start at the beginning even
   * if reading failed.
   */
  public final ImageHeaderParser.ImageType getImageType(final HeaderParser parser) throws IOException {
    PooledBufferedStream stream = null;
    final com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) value;
    try {
      stream = new PooledBufferedStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), (ByteArrayPool) extra);
      return parser.readType(stream);
    } finally {
      if (stream != null) {
        try {
          stream.close();
        } catch (IOException ignored) {
        }
      }
      rewinder.rewindAndGet();
    }
  }

  /**
   * Without a pool, a new array of exactly n bytes is allocated; otherwise one is requested from
   * the pool for size n.
   */
  public final byte[] getByteArray(final int n) {
    if ((ByteArrayPool) extra == null) {
      return new byte[n];
    }
    return (byte[]) ((ByteArrayPool) extra).obtain(byte[].class, n);
  }

  /**
   * Grouped map insert: a new key gets an entry appended just before the sentinel, at the tail,
   * while an existing entry keeps its place and the passed key is recycled. The value goes at the
   * end of the entry's list, which is created on first use. Because removeKeyEntry moves the
   * groups it reads to the head, groups it has not touched lately sit toward the tail, where
   * evictLast starts.
   */
  public final void put2(PoolKey key, final Object o) {
    GroupEntry entry = (GroupEntry) ((Map) extra).get(key);
    if (entry == null) {
      entry = new GroupEntry(key);
      // append the new entry at the tail of the list
      GroupEntry previous = entry.previous;
      previous.next = entry.next;
      entry.next.previous = previous;
      GroupEntry head = (GroupEntry) this.value;
      entry.previous = head.previous;
      entry.next = head;
      head.previous = entry;
      entry.previous.next = entry;
      ((Map) extra).put(key, entry);
    } else {
      key.recycle();
    }
    if (entry.values == null) {
      entry.values = new ArrayList();
    }
    entry.values.add(o);
  }

  /**
   * Kind 21: releases the lock before closing its channel; an IOException from either is logged
   * and ignored, and a failed release skips the close.
   */
  public final void release2() {
    try {
      ((FileLock) extra).release();
      ((FileChannel) value).close();
    } catch (IOException ex) {
      Log.e("CrossProcessLock", "encountered error while releasing, ignoring", (Throwable) ex);
    }
  }

  /**
   * Walks from the tail toward the sentinel, then removes and returns the newest value of the
   * first entry that has one. Each empty entry passed on the way is unlinked, dropped from the map
   * and has its key recycled. Returns null when every group is empty, leaving only the sentinel.
   * Example: with head, a holding x, b holding nothing, b is removed and x is returned.
   */
  public final Object evictLast() {
    GroupEntry last = ((GroupEntry) value).previous;
    while (!last.equals((GroupEntry) this.value)) {
      int n;
      if (last.values != null) {
        n = last.values.size();
      } else {
        n = 0;
      }
      Object removed = null;
      if (n > 0) {
        n -= 1;
        removed = last.values.remove(n);
      }
      if (removed != null) {
        return removed;
      }
      // drop the empty entry and its key
      GroupEntry previous = last.previous;
      previous.next = last.next;
      last.next.previous = previous;
      ((Map) this.extra).remove(last.key);
      ((PoolKey) last.key).recycle();
      // last.previous is still set after unlinking, so the walk continues toward the head.
      last = last.previous;
    }
    return null;
  }

  @Override
  public final Task then(final Object o) {
    if (!(boolean) o) {
      if (Log.isLoggable("FirebaseCrashlytics", 2)) {
        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", (Throwable) null);
      }
      final ReportController controller = (ReportController) this.extra;
      ReportFileFilter filter = ReportController.reportFilter;
      for (File file : (List<File>) ReportFileStore.asList(((File) controller.fileStore.rootDir).listFiles(filter))) {
        file.delete();
      }
      final ReportFileStore store = ((ReportPersistence) ((ReportController) this.extra).reportingCoordinator.persistence).fileStore;
      ReportPersistence.deleteAll(ReportFileStore.asList(((File) store.sessionsDir).listFiles()));
      ReportPersistence.deleteAll(ReportFileStore.asList(((File) store.reportsDir).listFiles()));
      ReportPersistence.deleteAll(ReportFileStore.asList(((File) store.priorityReportsDir).listFiles()));
      ((ReportController) this.extra).unsentReportsHandled.trySetResult(null);
      return Tasks.forResult(null);
    }
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Sending cached crash reports...", (Throwable) null);
    }
    final ReportController controller = (ReportController) this.extra;
    final DataCollectionState dataCollection = controller.dataCollection;
    if ((boolean) o) {
      dataCollection.tokenTask.trySetResult(null);
      return ((Task) this.value).onSuccessTask(((ReportController) this.extra).worker.executor, new ApplicationContextProvider(this, 17));
    }
    dataCollection.getClass();
    throw new IllegalStateException("An invalid data collection token was used.");
  }

  @Override
  public final String toString() {
    // Kind 7 lists groups from head to tail as {key:count} and drops the trailing comma and space.
    // For example, two groups with 1 and 0 values print GroupedLinkedMap( {a:1}, {b:0} ), and an
    // empty map prints GroupedLinkedMap(  ) with two spaces. Other kinds use Object.toString.
    switch (kind) {
      case 7: {
        StringBuilder sb = new StringBuilder();
        sb.append("GroupedLinkedMap( ");
        boolean hasEntries = false;
        GroupEntry entry = ((GroupEntry) value).next;
        while (!entry.equals((GroupEntry) value)) {
          hasEntries = true;
          sb.append('{');
          sb.append((Object) entry.key);
          sb.append(':');
          sb.append(entry.values != null ? entry.values.size() : 0);
          sb.append("}, ");
          entry = entry.next;
        }
        if (hasEntries) {
          sb.delete(sb.length() - 2, sb.length());
        }
        sb.append(" )");
        return sb.toString();
      }
      default: {
        return super.toString();
      }
    }
  }

  // lets a checked exception pass through a method that does not declare it
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
