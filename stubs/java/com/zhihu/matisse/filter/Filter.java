/*
 * Stand-in for the Matisse picker's filter type (the Matisse library is not served by any registry
 * here): MatisseActivity offers only the files every filter of the selection spec accepts.
 */
package com.zhihu.matisse.filter;

public abstract class Filter {
    public abstract boolean accept(String path);
}
