/*
 * A RootShell Command that handles each line of command output as it arrives. The mode fixed at
 * construction decides where the line goes: modes 0 and 1 log it and add it to a list, and any
 * other mode passes it to a callback.
 */
package app.root;

import app.callbacks.CallbackAdapter;
import com.stericson.RootShell.execution.Command;
import app.util.AppUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LineCollector extends Command {

    public final Object target;
    public final int mode;

    /**
     * This constructor fixes mode 2, so every output line reaches the default branch, which casts
     * the adapter to Function1.
     */
    public LineCollector(CallbackAdapter callbackAdapter, String[] strArr) {
        super(0, strArr);
        this.mode = 2;
        this.target = callbackAdapter;
    }

    public LineCollector(String[] strArr, ArrayList arrayList, int i) {
        super(0, strArr);
        this.mode = i;
        this.target = arrayList;
    }

    @Override
    public final void commandOutput(int buffer, String str) {
        int i = this.mode;
        Object o = this.target;
        switch (i) {
            case 0:
                AppUtils.logMessage(str);
                ((List) o).add(str);
                break;
            case 1:
                AppUtils.logMessage(str);
                ((List) o).add(str);
                break;
            default:
                // The parameter check throws for a null line before the callback is called.
                Intrinsics.checkNotNullParameter(str, "line");
                ((Function1) o).invoke(str);
                break;
        }
        // Passing the line on afterwards keeps the base Command's own output handling.
        super.commandOutput(buffer, str);
    }
}
