package e2;

import java.util.Comparator;

/** Natural ordering (Comparable.compareTo); b is the shared instance. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class z1_2 implements Comparator<Comparable> {
    public static final z1_2 b = new z1_2();

    @Override
    public int compare(Comparable left, Comparable right) {
        return left.compareTo(right);
    }
}
