package com.bigkoo.pickerview.a;

import java.util.List;

/**
 * List-backed picker adapter. Without a given size, max visible is 4.
 */
public class a_2<T> implements c_2 {

    public final static int a = 4;

    private List<T> b; // items list
    private int c;

    public a_2(List<T> items) {
        this(items, a);
    }

    public a_2(List<T> items, int maxVisible) {
        this.b = items;
        this.c = maxVisible;
    }

    @Override
    public int a() {
        return b.size();
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < b.size()) {
            return b.get(index);
        }
        // An out-of-range index returns "" instead of throwing, e.g. index 5 on a 3-item list.
        return "";
    }

    @Override
    public int indexOf(final Object o) {
        return b.indexOf(o);
    }
}
