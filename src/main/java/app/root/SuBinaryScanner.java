/*
 * A RootShell Command that reads the output of a command run for one path. Each line is logged and
 * passed to the base Command, and the path is recorded whenever a line names a file containing
 * "su".
 */
package app.root;

import com.stericson.RootShell.execution.Command;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public final class SuBinaryScanner extends Command {

    public final String binaryName;
    public final String path;
    public final List matches;

    public SuBinaryScanner(String[] strArr, ArrayList arrayList, String str) {
        super(0, strArr);
        this.binaryName = "su";
        this.matches = arrayList;
        this.path = str;
    }

    @Override
    public final void commandOutput(int buffer, String str) {
        // Both substrings must appear on the same line; each matching line adds the path again.
        if (str.contains("File: ") && str.contains(this.binaryName)) {
            this.matches.add(this.path);
            AppUtils.log(this.binaryName + " was found here: " + this.path);
        }
        AppUtils.log(str);
        super.commandOutput(buffer, str);
    }
}
