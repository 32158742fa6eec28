/*
 * View model with no state, adding nothing to ViewModel.
 */
package ui.apps_monitoring.details;

import androidx.lifecycle.ViewModel;

public final class DetailsViewModel extends ViewModel {
   public DetailsViewModel() {
   }
}
