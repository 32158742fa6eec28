package e2;

/** A collection kept sorted by a comparator (the comparator is i1_2.f). */
public interface q2_2 {
}
