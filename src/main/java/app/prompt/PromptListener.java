/*
 * Contract for showing a prompt with a callback, a scroll view, an auth host and a full-screen
 * flag, and for toggling the enabled state.
 */
package app.prompt;

import androidx.biometric.auth.AuthPromptHost;

import com.simplemobiletools.commons.views.MyScrollView;

public interface PromptListener {
    void showPrompt(String prompt, BiometricCallback callback, MyScrollView recyclerView, AuthPromptHost authPromptHost, boolean fullScreen);
    void setEnabled(boolean authenticateButton);
}
