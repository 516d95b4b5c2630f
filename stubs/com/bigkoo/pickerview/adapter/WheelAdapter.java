package com.bigkoo.pickerview.adapter;

/**
 * Stand-in for the picker library's wheel adapter type.
 */
public interface WheelAdapter {
    int getItemsCount();

    Object getItem(int index);

    int indexOf(Object o);
}
