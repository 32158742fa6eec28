/*
 * Runs one of two background jobs on its own thread, chosen by the mode given at construction.
 * Mode 0 is a watchdog: it waits up to 20 seconds on the ShellCommand passed as argument and, if
 * that command has not completed, closes the standard and root shells and terminates the owner
 * command. Any other mode treats owner as a TlJobService and argument as its JobParameters. It
 * uploads each pending app's APK when the client says an upload is needed, and otherwise drops the
 * entry from the stored interest list. It then writes each pending app's upload value into
 * table_appinfo in one transaction and reports the job finished.
 */
package app.elnotor;

import android.app.job.JobParameters;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import app.data.AppDataManager;
import app.storage2.ScanResultDb;
import app.scan.AppInfo;
import app.storage2.TrustlookDbHelper;
import app.upload.UploadClient;
import app.util.AppUtils;

import com.trustlook.sdk.job.TlJobService;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class BackgroundTask extends Thread {
   /**
    * 0 selects the shell-timeout watchdog; any other value selects the upload job.
    */
   public final int mode;
   /**
    * Cast according to mode: in mode 0 this is the ShellCommand to terminate, and otherwise it is
    * the TlJobService.
    */
   public final Object owner;
   /**
    * In mode 0 this is the ShellCommand being waited on, and otherwise it is the JobParameters
    * passed to jobFinished.
    */
   public final Object argument;

   public BackgroundTask(int mode, Object owner, Object argument) {
      super();
      this.mode = mode;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch(this.mode) {
      case 0:
         // waits for the command and closes all shells if it has not finished in time
         synchronized(this.argument) {
            // wait() must be called while holding the command's monitor, which the synchronized
            // block supplies; it returns when notified or after 20000 ms.
            try {
               int commandId = ((ShellCommand)this.argument).id;
               AppUtils.logMessage("Command " + commandId + " is waiting for: " + 20000);
               ((ShellCommand)this.argument).wait(20000L);
            } catch (InterruptedException e) {
               // An interrupt is only logged, and the completion check below still runs.
               AppUtils.logMessage("Exception: " + e);
            }

            // The wait can end by timeout or interrupt without the command finishing, so
            // completion is checked again here.
            if (!((ShellCommand)this.argument).isCompleted()) {
               AppUtils.logMessage("Timeout Exception has occurred for command: " + ((ShellCommand)this.argument).id + ".");
               // The owner is the command that gets terminated, while argument is the one that was
               // waited on.
               ShellCommand command = (ShellCommand)this.owner;

               try {
                  AppUtils.logMessage("Request to close all shells!");
                  AppUtils.logMessage("Request to close normal shell!");
                  // Each shell is closed only if it exists; an IOException from closing skips the
                  // remaining steps, including terminate, and is swallowed.
                  if (Shell.getStandardShell() != null) {
                     Shell.getStandardShell().close();
                  }

                  AppUtils.log("Request to close root shell!");
                  if (Shell.getRootShell() != null) {
                     Shell.getRootShell().close();
                  }

                  AppUtils.logMessage("Request to close custom shell!");
                  AppUtils.logMessage("Terminating all shells.");
                  command.terminate("Timeout Exception");
               } catch (IOException e) {
               }
            }
         }
         break;
      default:
         TlJobService service = (TlJobService)this.owner;
         // An empty list skips both the uploads and the database update, but the job is still
         // reported finished below.
         ArrayList pending = app.prompt.AppUtils.loadInterestList(service.b);
         if (pending.size() > 0) {
            UploadClient client = new UploadClient(service.b, 30000, 50000);
            Iterator iterator = pending.iterator();

            while(iterator.hasNext()) {
               AppInfo appInfo = (AppInfo)iterator.next();

               try {
                  File file;
                  // needsUpload is asked with the app's md5 appended to service.c.
                  if (client.needsUpload(service.c + appInfo.md5)) {
                     file = new File(appInfo.apkPath);
                     // Apps whose APK no longer exists on disk are skipped and stay in the stored
                     // list.
                     if (!file.exists()) {
                        continue;
                     }

                     HashMap params = new HashMap();
                     params.put("md5", appInfo.md5);
                     HashMap files = new HashMap();
                     files.put("file", file);
                     file.getName();
                     // Sends the md5 parameter map together with the APK file and its name.
                     client.uploadFile(params, file.getName(), file, service.d);
                  } else {
                     // no upload needed: drop the entry from the stored list
                     TlJobService context = service.b;
                     String md5 = appInfo.md5;
                     // The list is reloaded from storage instead of editing pending, so pending
                     // still holds this entry for the database update below.
                     ArrayList remaining = app.prompt.AppUtils.loadInterestList(context);
                     Iterator entries = remaining.iterator();

                     while(entries.hasNext()) {
                        AppInfo entry = (AppInfo)entries.next();
                        // The md5 match ignores case and removes only the first match; breaking
                        // right after removal stops iterating a list that was just modified.
                        if (entry.md5.equalsIgnoreCase(md5)) {
                           remaining.remove(entry);
                           break;
                        }
                     }

                     app.prompt.AppUtils.saveInterestList(context, remaining);
                  }
               } catch (Exception e) {
                  // A failure for one app is discarded, and the loop moves on to the next app.
                  e.getMessage();
               }
            }

            ScanResultDb dbAccess = (ScanResultDb)AppDataManager.getInstance(service.b).appInfoDb;
            SQLiteStatement statement = null;

            try {
               // The database is opened on first use and cached on dbAccess for later calls.
               if ((SQLiteDatabase)dbAccess.database == null) {
                  dbAccess.database = ((TrustlookDbHelper)dbAccess.dbHelper).getWritableDatabase();
               }

               ((SQLiteDatabase)dbAccess.database).beginTransaction();
               // One compiled statement is reused for every app, with its bindings cleared after
               // each execute, and all updates run inside a single transaction.
               statement = ((SQLiteDatabase)dbAccess.database).compileStatement("UPDATE table_appinfo SET upload = ? WHERE md5 = ?;");
               Iterator appInfos = pending.iterator();

               while(appInfos.hasNext()) {
                  AppInfo appInfo = (AppInfo)appInfos.next();
                  if (!StringsKt.isBlank(appInfo.md5)) {
                     statement.bindLong(1, appInfo.upload);
                     statement.bindString(2, appInfo.md5);
                  }

                  statement.execute();
                  statement.clearBindings();
               }

               ((SQLiteDatabase)dbAccess.database).setTransactionSuccessful();
            } catch (Exception e) {
               // On any exception setTransactionSuccessful is never reached, so the transaction is
               // ended without being marked successful.
               Log.e("TL", "updateUploadResult Exception: " + e.getMessage());
            } finally {
               if (statement != null) {
                  statement.close();
               }
               dbAccess.endTransaction((SQLiteDatabase)dbAccess.database);
            }
         }

         // Passing false means the job is not rescheduled; this runs in the default branch whether
         // or not anything was pending.
         service.jobFinished((JobParameters)this.argument, false);
      }

   }
}
