/*
 * Stand-in for the Matisse picker's shared selection settings (the Matisse library is not served by any
 * registry here). The fields carry the names the app's callers write: a the accepted types, b one media
 * kind only, c the theme, d the orientation, e the most items picked, f the filters, g numbered picks,
 * h the selection listener, i the grid's columns, j the thumbnail scale, k the image engine, l, m and n
 * the further flags and limit the callers set. MatisseActivity reads a, c, e and f.
 */
package com.zhihu.matisse.internal.entity;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import java.util.List;
import java.util.Set;

public final class SelectionSpec {
    private static final SelectionSpec INSTANCE = new SelectionSpec();

    public Set<MimeType> a;
    public boolean b;
    public int c;
    public int d;
    public int e = 1;
    public List<Filter> f;
    public boolean g;
    public Object h;
    public int i;
    public float j;
    public Object k;
    public boolean l;
    public int m;
    public boolean n;

    public static SelectionSpec getInstance() {
        return INSTANCE;
    }
}
