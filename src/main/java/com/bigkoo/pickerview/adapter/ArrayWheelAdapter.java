/*
 * Shows the items of a list on a picker wheel, one per row, in list order.
 */
package com.bigkoo.pickerview.adapter;

import java.util.List;

public class ArrayWheelAdapter<T> implements WheelAdapter {

    public final static int DEFAULT_LENGTH = 4;

    private List<T> items;
    private int length;

    public ArrayWheelAdapter(List<T> items) {
        this(items, DEFAULT_LENGTH);
    }

    public ArrayWheelAdapter(List<T> items, int maxVisible) {
        this.items = items;
        this.length = maxVisible;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // An index outside 0..size-1, such as -1 or size, gives an empty string instead of
        // throwing.
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        }
        return "";
    }

    @Override
    public int indexOf(final Object o) {
        // Matches with equals and gives -1 when the item is not in the list.
        return items.indexOf(o);
    }
}
