/*
 * Declares no members of its own beyond the PatternLockViewListener type.
 */
package z5;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

public final class PatternListener implements PatternLockViewListener {
}
