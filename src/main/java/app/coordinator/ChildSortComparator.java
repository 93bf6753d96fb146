/*
 * Orders objects by a mode fixed at construction: floats read from views, view layout-param
 * fields, view top edges, an int field, message delivery times, natural order, or a nullable long
 * key. compare() casts both arguments to the type its mode expects, so passing another type in a
 * mode throws ClassCastException.
 */
package app.coordinator;

import android.os.Message;
import android.view.View;

import java.util.Comparator;
import java.util.WeakHashMap;

import app.model.SortableEntry;

import n0.j0_2;
import n0.v0_2;

public final class ChildSortComparator implements Comparator {

    public final int type;

    /**
     * Serves compare() modes 0, 2 and 3 by switching on the same type field, so mode 3 falls into
     * the default branch.
     */
    public final int compareViews(View view, View view2) {
        int type = this.type;
        switch (type) {
            case 0:
                WeakHashMap viewMap = v0_2.a;
                float z1 = j0_2.m(view);
                float z2 = j0_2.m(view2);
                // Larger values sort first: 4f against 2f returns -1.
                if (z1 > z2) {
                    return -1;
                }
                return z1 < z2 ? 1 : 0;
            case 2:
                d2.d_2 layoutParams = (d2.d_2) view.getLayoutParams();
                d2.d_2 layoutParams2 = (d2.d_2) view2.getLayoutParams();
                boolean flag = layoutParams.a;
                boolean flag2 = layoutParams2.a;
                // A true a flag sorts after a false one; only when the flags are equal does e
                // decide, ascending.
                if (flag != flag2) {
                    return flag ? 1 : -1;
                }
                return layoutParams.e - layoutParams2.e;
            default:
                // A top of 10 against 30 gives -20, so the higher view comes first.
                return view.getTop() - view2.getTop();
        }
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int type = this.type;
        int result = 1;
        switch (type) {
            case 0:
                return compareViews((View) obj, (View) obj2);
            case 1:
                return ((d2.c_2) obj).b - ((d2.c_2) obj2).b;
            case 2:
                return compareViews((View) obj, (View) obj2);
            case 3:
                return compareViews((View) obj, (View) obj2);
            case 4:
                // Boxing makes == a reference check; equal times held by different objects still
                // reach compareTo, which returns 0.
                Long when = Long.valueOf(((Message) obj).getWhen());
                Long when2 = Long.valueOf(((Message) obj2).getWhen());
                if (when == when2) {
                    result = 0;
                } else if (when == null) {
                    result = -1;
                } else if (when2 != null) {
                    result = when.compareTo(when2);
                }
                return result;
            case 5:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            default:
                // Two null keys compare equal, a null first key sorts before a non-null one, and a
                // non-null first key against a null second keeps the initial 1.
                Long key = ((SortableEntry) obj).sortKey;
                Long key2 = ((SortableEntry) obj2).sortKey;
                if (key == key2) {
                    result = 0;
                } else if (key == null) {
                    result = -1;
                } else if (key2 != null) {
                    result = key.compareTo(key2);
                }
                return result;
        }
    }

    public ChildSortComparator(int type) {
        this.type = type;
    }
}
