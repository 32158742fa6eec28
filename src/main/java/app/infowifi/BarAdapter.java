/*
 * Renders RecyclerView bar rows from a list of kotlin Pairs. Each Pair's first element is the
 * label text and its second is a Number. onCreateViewHolder inflates the item_bar layout through
 * data binding and wraps it in a BarViewHolder. onBindViewHolder then fills that holder's date and
 * bar views. Each bind rescans the whole list for its largest value, so every row's width is
 * measured against the same maximum and nothing is cached between binds.
 */
package app.infowifi;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AbstractDateBarBinding;

import kotlin.jvm.internal.Intrinsics;

import com.utils.antivirustoolkit.R;

import kotlin.Pair;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * One bar row per (label, value) Pair; each row's width is scaled against the largest value in the whole
 * list.
 */
public final class BarAdapter extends RecyclerView.Adapter {
    /**
     * Raw list of Pairs, held by reference to the caller's ArrayList; getItemCount and every bind
     * read it directly.
     */
    public final List dataSet;

    public BarAdapter(ArrayList arraylist) {
        super();
        this.dataSet = arraylist;
    }

    @Override
    public final int getItemCount() {
        return dataSet.size();
    }

    @Override
    public final void onBindViewHolder (RecyclerView.ViewHolder viewHolder, int index) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        BarViewHolder viewHolderCustom = (BarViewHolder) viewHolder;
        List localList = this.dataSet;
        Intrinsics.checkNotNullParameter(localList, "dataSet");
        Pair localBarEntry = (Pair) localList.get(index);
        float f = ((Number) localBarEntry.getSecond()).floatValue();
        // Finds the largest second value with a linear scan. An empty list would throw
        // NoSuchElementException, but RecyclerView binds no position while getItemCount is 0.
        Iterator iterator = ((Iterable) localList).iterator();
        float f4;
        if (!iterator.hasNext())
            throw new NoSuchElementException();
        f4 = ((Number) ((Pair) iterator.next()).getSecond()).floatValue();
        while (iterator.hasNext()){
            f4 = Math.max(f4, ((Number) ((Pair) iterator.next()).getSecond()).floatValue());
        }
        AbstractDateBarBinding binding = viewHolderCustom.binding;
        binding.date.setText((CharSequence) localBarEntry.getFirst());
        // The pattern #.# keeps at most one decimal and drops a trailing zero, so 12.34 shows as
        // 12.3 GB and 5.0 as 5 GB.
        String strFormat = new DecimalFormat("#.#").format(localBarEntry.getSecond());
        binding.bar.setText(strFormat + " GB");
        ViewGroup.LayoutParams params = binding.bar.getLayoutParams();
        // Bar width: a 40dp base plus up to 60dp, scaled against the largest value
        int i = (int) (Resources.getSystem().getDisplayMetrics().density * 40);
        int i2 = (int) (Resources.getSystem().getDisplayMetrics().density * 60);
        // With density 2 the base is 80 px and the span 120 px. A value of 5 against a maximum of
        // 10 gives 0.5 * 120 + 80 = 140 px. A maximum of 0 leaves every bar at the 80 px base.
        params.width = (int) ((f4 == 0f ? 0f : f / f4) * ((float) i2) + i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int index) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        int i = AbstractDateBarBinding.DEFAULT_VALUE;
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        AbstractDateBarBinding binding = (AbstractDateBarBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_bar, viewGroup, false, bindingComponent);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new BarViewHolder(binding);
    }
}
