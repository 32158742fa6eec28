package app.root;

import app.callbacks.CallbackAdapter;
import app.elnotor.LineReaderBase;
import app.util.CollectionUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import runtime.KotlinSupport;

public final class LineCollector extends LineReaderBase {

    public final Object target;
    public final int mode;

    /**
     * Mode 2 hands each line to the callback instead of storing it.
     */
    public LineCollector(CallbackAdapter callbackAdapter, String[] strArr) {
        super(strArr);
        this.mode = 2;
        this.target = callbackAdapter;
    }

    /**
     * Modes 0 and 1 both log the line and append it to the given list.
     */
    public LineCollector(String[] strArr, ArrayList arrayList, int i) {
        super(strArr, 0);
        this.mode = i;
        this.target = arrayList;
    }

    @Override
    public final void onLine(int buffer, String str) {
        int i = this.mode;
        Object o = this.target;
        switch (i) {
            case 0:
                CollectionUtils.logMessage(str);
                ((List) o).add(str);
                break;
            case 1:
                CollectionUtils.logMessage(str);
                ((List) o).add(str);
                break;
            default:
                // The line is checked before it reaches the callback.
                KotlinSupport.checkParameter(str, "line");
                ((Function1) o).invoke(str);
                break;
        }
        // The base handler runs only after the line has been stored or forwarded.
        super.onLine(buffer, str);
    }
}
