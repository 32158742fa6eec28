package app.root;

import app.elnotor.LineReaderBase;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public final class SuBinaryScanner extends LineReaderBase {

    public final String binaryName;
    public final String path;
    public final List matches;

    public SuBinaryScanner(String[] strArr, ArrayList arrayList, String str) {
        super(strArr, 0);
        // The name is fixed, so only "su" is looked for.
        this.binaryName = "su";
        this.matches = arrayList;
        this.path = str;
    }

    @Override
    public final void onLine(int buffer, String str) {
        // A hit needs both the "File: " marker and the name on one line. Every hit adds path
        // again, so the list can hold duplicates.
        if (str.contains("File: ") && str.contains(this.binaryName)) {
            this.matches.add(this.path);
            CollectionUtils.log(this.binaryName + " was found here: " + this.path);
        }
        CollectionUtils.log(str);
        super.onLine(buffer, str);
    }
}
