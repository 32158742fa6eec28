package crashreports;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts the crash report files under a report store's root directory. */
public final class ReportFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".ae");
    }
}
