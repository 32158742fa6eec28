package splash;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentKt;

import com.utils.antivirustoolkit.R;
import com.utils.antivirustoolkit.ui.MainViewModel;
import com.utils.antivirustoolkit.ui.splash.SplashFragment;
import com.utils.antivirustoolkit.ui.splash.SplashViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The splash screen's callbacks. Kinds 0 and 2 are the interstitial's result (shown or not, the
 * splash then routes). Kind 5 observes the ad loading flag while the ad SDK starts: once the SDK is
 * up, the splash goes on through the ads.
 */
public final class SplashCallback implements Function1<Object, Unit> {
   public final SplashFragment fragment;
   public final int kind;

   public SplashCallback(SplashFragment fragment, int kind) {
      this.fragment = fragment;
      this.kind = kind;
   }

   @Override
   public Unit invoke(Object value) {
      switch (kind) {
         case 5: {
            MainViewModel mainViewModel = fragment.mainViewModel;
            SplashViewModel viewModel = fragment.viewModel;
            if (mainViewModel != null && viewModel != null && mainViewModel.adsInitialized
                  && !viewModel.navigated && onSplash()) {
               fragment.navigateWithAds();
            }
            break;
         }
         default:
            fragment.navigateToDestination();
            break;
      }
      return Unit.INSTANCE;
   }

   private boolean onSplash() {
      try {
         NavDestination destination = FragmentKt.findNavController(fragment).getCurrentDestination();
         return destination != null && destination.getId() == R.id.splashFragment;
      } catch (Exception e) {
         return false;
      }
   }
}
