/*
 * Animator update callback for PermissionIntroFragment that writes the current animated value into
 * one of two storage labels in the fragment's binding. Type 0 formats free storage as a
 * two-decimal figure in Gb. Every other type writes used storage as a percentage. The fragment's
 * binding must be set before the animator starts, because each frame reads it.
 */
package app.permissions.ui;

import android.animation.ValueAnimator;

import app.databinding.PermissionIntroBinding;

import com.utils.antivirustoolkit.ui.permissions.PermissionIntroFragment;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressTextUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 updates freeStorage; any other value updates usedStorage.
     */
    public final int updateType;
    public final PermissionIntroFragment fragment;

    public ProgressTextUpdateListener(PermissionIntroFragment fragment, int i) {
        this.updateType = i;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.updateType) {
            case 0:
                int i = PermissionIntroFragment.defaultIndex;
                PermissionIntroFragment this$0 = this.fragment;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(valueAnimator, "animation");
                PermissionIntroBinding fragmentPermissionIntroBinding = this$0.binding;
                if (fragmentPermissionIntroBinding != null) {
                    // %.2f needs the animated value to be a Float or Double, so this suits a float
                    // animator. A value of 12.345 becomes "12.35 Gb", and the decimal separator
                    // follows the default locale.
                    fragmentPermissionIntroBinding.freeStorage.setText(String.format("%.2f Gb", Arrays.copyOf(new Object[]{valueAnimator.getAnimatedValue()}, 1)));
                    return;
                } else {
                    // An unset binding makes the frame throw instead of being skipped.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

            default:
                int i2 = PermissionIntroFragment.defaultIndex;
                PermissionIntroFragment this$02 = this.fragment;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(valueAnimator, "animation");
                PermissionIntroBinding fragmentPermissionIntroBinding2 = this$02.binding;
                if (fragmentPermissionIntroBinding2 != null) {
                    // The value is joined through its string form, so an int animator at 42 shows
                    // "42 %" and a float at 42.5 shows "42.5 %".
                    fragmentPermissionIntroBinding2.usedStorage.setText(((Object) valueAnimator.getAnimatedValue()) + " %");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
