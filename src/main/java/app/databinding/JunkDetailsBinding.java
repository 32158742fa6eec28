/*
 * Declares the views of the junk details screen and a nullable JunkType slot, whose label the
 * subclass shows in junkTypeText.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model.JunkType;

public abstract class JunkDetailsBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView junkList;
    public final AppCompatButton clearButton;
    public final TextView selectAll;
    public final TextView junkTypeText;
    /**
     * Written only through setJunkType in the subclass, which also marks it dirty.
     */
    @Nullable
    public JunkType junkType;

    /**
     * Unlike the other bindings here, the root comes first and the binding component last. The 0
     * passed to ViewDataBinding reserves no observed fields, since junkType is a plain value.
     */
    public JunkDetailsBinding(View _root, ImageButton backButton, TextView selectAll,
                                 TextView junkTypeText, AppCompatButton clearButton,
                                 RecyclerView junkList, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.junkList = junkList;
        this.selectAll = selectAll;
        this.junkTypeText = junkTypeText;
    }

    /**
     * @param junkType The junkType
     */
    public abstract void setJunkType(@Nullable JunkType junkType);
}
