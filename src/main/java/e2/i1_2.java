package e2;

import java.util.Comparator;

/** A sorted collection: f is the comparator that orders it. */
public abstract class i1_2 implements q2_2 {
    public Comparator f;
}
