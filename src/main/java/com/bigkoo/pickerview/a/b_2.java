package com.bigkoo.pickerview.a;

public class b_2 implements c_2 {
    public final static int a = 9;
    private final static int b = 0;

    private int c; // min value
    private int d; // max value

    public b_2() {
        this(b, a);
    }

    public b_2(int minValue, int maxValue) {
        this.c = minValue;
        this.d = maxValue;
    }

    @Override
    public int a() {
        // The range is inclusive: the defaults 0..9 give 10 items.
        return d - c + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < a()) {
            // Items are consecutive integers, e.g. min 5 and index 3 give 8.
            return c + index;
        }
        return 0;
    }

    @Override
    public int indexOf(final Object o) {
        try {
            // A null or non-Integer gives -1. Integers outside the range still give an
            // out-of-range index, not -1.
            return (Integer) o - c;
        } catch (Exception e) {
            return -1;
        }
    }

}
