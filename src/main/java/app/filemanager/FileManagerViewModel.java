/*
 * Declares an empty ViewModel with no state or methods of its own.
 */
package app.filemanager;

import androidx.lifecycle.ViewModel;

public final class FileManagerViewModel extends ViewModel {
}
