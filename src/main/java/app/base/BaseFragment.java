package app.base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Abstract base whose constructor stores nothing, so subclasses inherit no state.
 */
public abstract class BaseFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;

    public BaseFragment() {
        // The collections are created but never kept
        new HashMap<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
