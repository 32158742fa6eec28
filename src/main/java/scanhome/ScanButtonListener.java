package scanhome;

import com.utils.antivirustoolkit.ui.antivirus.AntivirusFragment;

/**
 * The antivirus screen's buttons: kind 0 is the toolbar's back button (back to the dashboard), 1 the
 * content container (the layout's deepScan card) and 2 the footer container (its fastScan card). The deep-scan card starts
 * the deep scan, the fast-scan card the quick one; the progress screen tells them apart by the type
 * "deep".
 */
public final class ScanButtonListener implements android.view.View.OnClickListener {

    public final AntivirusFragment fragment;
    public final int kind;

    public ScanButtonListener(AntivirusFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(android.view.View view) {
        if (kind == 0) {
            // Pops only back to the dashboard; from anywhere else (or if the pop fails) the activity opens it.
            androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
            androidx.navigation.NavBackStackEntry previous = navController.getPreviousBackStackEntry();
            if (previous == null || previous.getDestination().getId() != com.utils.antivirustoolkit.R.id.dashboardFragment
                    || !navController.popBackStack()) {
                ((com.utils.antivirustoolkit.ui.MainActivity) fragment.requireActivity()).navigateToDashboard();
            }
            return;
        }
        fragment.navigateToProgress(kind == 1 ? "deep" : "quick");
    }
}
