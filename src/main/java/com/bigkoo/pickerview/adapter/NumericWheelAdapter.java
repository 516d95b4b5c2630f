/*
 * Shows the whole numbers from minValue to maxValue, both ends included, on a picker wheel.
 */
package com.bigkoo.pickerview.adapter;

public class NumericWheelAdapter implements WheelAdapter {
    public final static int DEFAULT_MAX_VALUE = 9;
    private final static int DEFAULT_MIN_VALUE = 0;

    private int minValue;
    private int maxValue;

    public NumericWheelAdapter() {
        this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both ends count, so the default range 0..9 gives 10 rows.
        return maxValue - minValue + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // With minValue 5, row 3 shows 8; a row out of range shows 0.
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int indexOf(final Object o) {
        try {
            // Reverses getItem: 8 with minValue 5 gives 3. A non-Integer or null argument throws
            // here and gives -1.
            return (Integer) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }

}
