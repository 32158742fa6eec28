/*
 * Abstract holder for the splash screen's continue button, circular progress bar, progress text,
 * list and shield image, built with no local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class SplashBaseBinding extends ViewDataBinding {

    /**
     * Each parameter is stored in the field of the same name, so a subclass must pass the views in
     * exactly this order; their types are checked only by the subclass's casts.
     */
    public SplashBaseBinding(Object _bindingComponent, View _root
        , AppCompatButton continueButton, CircularProgressBar progressBar
        , TextView progressText, RecyclerView recyclerView
        , ImageView shield
    ) {
        super(_bindingComponent, _root, 0);
        this.continueButton = continueButton;
        this.progressBar = progressBar;
        this.progressText = progressText;
        this.recyclerView = recyclerView;
        this.shield = shield;
    }
    @NonNull
    public final AppCompatButton continueButton;
    @NonNull
    public final CircularProgressBar progressBar;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView shield;
}
