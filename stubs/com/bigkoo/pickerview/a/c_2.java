package com.bigkoo.pickerview.a;

/**
 * Stand-in for the picker library's wheel adapter type, under its obfuscated name: a() is the item
 * count.
 */
public interface c_2 {
    int a();

    Object getItem(int index);

    int indexOf(Object o);
}
