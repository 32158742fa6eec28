// Stand-in for androidx.biometric.auth.AuthPromptHost of androidx.biometric 1.2 (the registry serves
// biometric 1.1.0, which has no auth package): the activity or fragment that hosts a prompt.
package androidx.biometric.auth;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class AuthPromptHost {
    private final FragmentActivity activity;
    private final Fragment fragment;

    public AuthPromptHost(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public AuthPromptHost(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
