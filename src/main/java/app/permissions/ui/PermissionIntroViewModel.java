/*
 * An empty ViewModel with no state or methods of its own.
 */
package app.permissions.ui;

import androidx.lifecycle.ViewModel;

public final class PermissionIntroViewModel extends ViewModel {
}
