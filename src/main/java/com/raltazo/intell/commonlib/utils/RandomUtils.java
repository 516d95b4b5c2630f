package com.raltazo.intell.commonlib.utils;

import java.util.Random;

public class RandomUtils {
    private static final Random RANDOM = new Random();

    /**
     * A number from 0 to max, both included.
     */
    public static int randomInt(int max) {
        // max 3 passes 4, giving 0 to 3. A negative max throws.
        return RANDOM.nextInt(max + 1);
    }
}
