/*
 * Base for action mode callbacks that adds a mutable confirmed flag for subclasses.
 */
package app.prompt;

import android.view.ActionMode;

public abstract class BaseActionModeCallback implements ActionMode.Callback {
    public boolean confirmed;
}
