package splash;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.splash.SplashFragment;
import com.utils.antivirustoolkit.ui.splash.SplashViewModel;

import app.prompt.AppUtils;

/**
 * The splash screen's two timers. Kind 0 (adTimer) fills the progress circle over 3 s, then marks
 * the splash initialized and routes: directly on the first start, otherwise through the ads
 * (navigateWithAds), starting the fallback timer. Kind 1 (fallbackTimer) routes directly after 5 s
 * more if the ads have not taken over by then (no interstitial on its way).
 */
public final class SplashTimer extends CountDownTimer {
   public static final long PROGRESS_MILLIS = 3000L;
   public static final long FALLBACK_MILLIS = 5000L;
   public final SplashFragment fragment;
   public final int kind;

   public SplashTimer(SplashFragment fragment, int kind) {
      super(kind == 0 ? PROGRESS_MILLIS : FALLBACK_MILLIS, kind == 0 ? 30L : 1000L);
      this.fragment = fragment;
      this.kind = kind;
   }

   @Override
   public void onTick(long millisUntilFinished) {
      if (kind == 0 && fragment.binding != null) {
         fragment.binding.progressBar.setProgress((PROGRESS_MILLIS - millisUntilFinished) * 100.0F / PROGRESS_MILLIS);
      }
   }

   @Override
   public void onFinish() {
      SplashViewModel viewModel = fragment.viewModel;
      if (viewModel == null || viewModel.navigated || !onSplash()) {
         return;
      }
      if (kind == 0) {
         if (fragment.binding != null) {
            fragment.binding.progressBar.setProgress(100.0F);
         }
         viewModel.initialized = true;
         Context context = fragment.getContext();
         if (context != null && AppUtils.getSettingBoolean(context, "FIRST_START", true)) {
            fragment.navigateToDestination();
         } else {
            fragment.navigateWithAds();
            if (fragment.fallbackTimer != null && !viewModel.navigated) {
               fragment.fallbackTimer.start();
            }
         }
      } else {
         fragment.navigateToDestination();
      }
   }

   /** True while the splash is the current destination (it has not routed yet). */
   private boolean onSplash() {
      try {
         NavDestination destination = FragmentKt.findNavController(fragment).getCurrentDestination();
         return destination != null && destination.getId() == R.id.splashFragment;
      } catch (Exception e) {
         return false;
      }
   }
}
