package app.brarora;

import com.utils.antivirustoolkit.ui.apps_monitoring.BraroRaFragment;

/**
 * Entry point of the fragment component that injects BraroRaFragment (Hilt's
 * BraroRaFragment_GeneratedInjector). The fragment has no injected fields.
 */
public interface BraroRaFragmentInjector {
    void injectBraroRaFragment(BraroRaFragment fragment);
}
