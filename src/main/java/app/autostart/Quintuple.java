/*
 * Holds five values as an immutable value object whose equality, hash and string form depend on
 * all five fields.
 */
package app.autostart;

import kotlin.jvm.internal.Intrinsics;

public final class Quintuple {
    public final Object first;
    public final Object fifth;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Takes four Strings and an Integer, though the fields are typed Object, so any of them may be
     * null.
     */
    public Quintuple(String first, String second, String third, String fourth, Integer fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Compares field by field with null-safe equality, so two instances with the same five values,
     * nulls included, are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Quintuple)) {
            return false;
        }
        Quintuple quintuple = (Quintuple) obj;
        if (!Intrinsics.areEqual(this.first, quintuple.first) || !Intrinsics.areEqual(this.second, quintuple.second) || !Intrinsics.areEqual(this.third, quintuple.third) || !Intrinsics.areEqual(this.fourth, quintuple.fourth) || !Intrinsics.areEqual(this.fifth, quintuple.fifth)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields with multiplier 31, counting null as 0. For example, first="a" (hash 97)
     * and the rest null gives 97*31^4 = 89,581,537. A larger hash wraps around on int overflow.
     */
    @Override
    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        Object obj2 = this.second;
        int hashCode2 = (hashCode + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Object obj3 = this.third;
        int hashCode3 = (hashCode2 + (obj3 == null ? 0 : obj3.hashCode())) * 31;
        Object obj4 = this.fourth;
        int hashCode4 = (hashCode3 + (obj4 == null ? 0 : obj4.hashCode())) * 31;
        Object obj5 = this.fifth;
        if (obj5 != null) {
            i = obj5.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        return "Quintuple(first=" + this.first + ", second=" + this.second + ", third=" + this.third + ", fourth=" + this.fourth + ", fifth=" + this.fifth + ')';
    }
}
