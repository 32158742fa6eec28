/*
 * A ViewModel with no fields or methods; it holds no state.
 */
package app.storage;

import androidx.lifecycle.ViewModel;

public final class UsageViewModel extends ViewModel {
}
