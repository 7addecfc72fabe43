/*
 * The game's one random generator, shared through static methods. init replaces it with a fresh
 * one, and setSeed makes the following numbers repeatable.
 */
package dormerix.core;

import java.util.Random;

public final class RandomGen {
    private static Random random = new Random();

    public static void init() {
        random = new Random();
    }

    public static void setSeed(int seed) {
        random.setSeed(seed);
    }

    // A number from 0 up to bound - 1.
    public static int nextInt(int bound) {
        return random.nextInt(bound);
    }
}
