package payst;

import java.util.Random;

/** Stand-in for the ad SDK's shared source of random numbers. */
public class RandomHolder {
    private static Random random = new Random();

    public static Random get() {
        return random;
    }

    public static void set(Random random) {
        RandomHolder.random = random;
    }
}
