/*
 * Abstract data binding holding a video PlayerView and a CircularProgressBar as public final
 * fields, with no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class VideoProgressBinding extends ViewDataBinding {

    public final CircularProgressBar progressBar;
    public final PlayerView playerView;

    public VideoProgressBinding(Object obj, View view, CircularProgressBar circularProgressBar, PlayerView playerView) {
        super(obj, view, 0);
        this.progressBar = circularProgressBar;
        this.playerView = playerView;
    }
}
