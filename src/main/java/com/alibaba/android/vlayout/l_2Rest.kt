// Comparator modes of com.alibaba.android.vlayout.l_2 whose classes are not in the build yet (m_2, k_2,
// com.qmuiteam.qmui.link.c, com.google.gson.n_2, sortable.SortableItem, validation.ArgumentChecks,
// ActivityTransition's fields). Each moves back into l_2.kt when its classes build. Not compiled
// (sources-out.txt).
// Imports these modes use:
// import android.util.Pair
// import android.view.View
// import com.evdanor.itb.common.db.entities.User
// import com.evdanor.itb.common.entities.Post
// import com.qmuiteam.qmui.link.c
// import compare.CompareUtils
// import sortable.SortableItem
// import validation.ArgumentChecks
            0 -> {
                val b0 = p1!! as m_2
                val b1 = p2!! as m_2
                return b0.a.a.a.toInt() - b1.a.a.a.toInt()
            }
            1 -> {
                val pair0 = p1 as Pair<k_2, *>?
                val pair1 = p2 as Pair<k_2, *>?
                if (pair0 == null && pair1 == null)
                    return 0
                if (pair0 == null)
                    return -1
                else if (pair1 == null)
                    return 1
                return pair0.first.a.toInt() - pair1.first.a.toInt()
            }
            5 -> {
                // Ascending by b, then descending by c
                val c1 = p1!! as c
                val c2 = p2!! as c
                if (c1.b < c2.b || (c1.b == c2.b && c1.c > c2.c))
                    return -1
                else if (c1.b == c2.b && c1.c == c2.c)
                    return 0
                else return 1
            }
            9 -> {
                val p0 = p1!! as com.google.gson.n_2
                val p1 = p2!! as com.google.gson.n_2
                // Ascending by each element's "day" value.
                return CompareUtils.compareValues(p0.l("day").e(), p1.l("day").e())
            }
            10 -> {
                val c1 = p1!! as SortableItem
                val c2 = p2 as SortableItem
                return c1.sortOrder - c2.sortOrder
            }
            else -> {
                val a1 = p1!! as com.google.android.gms.location.ActivityTransition
                val a2 = p2!! as com.google.android.gms.location.ActivityTransition
                ArgumentChecks.checkNotNull(a1)
                ArgumentChecks.checkNotNull(a2)
                // Ascending by b, and then ascending by c.
                if (a1.b == a2.b) {
                    if (a1.c == a2.c)
                        return 0
                    else if (a1.c < a2.c)
                        return -1
                    else return 1
                } else {
                    return if (a1.b < a2.b) -1 else 1
                }
            }
