/*
 * Supplies the calling thread's ThreadLocalRandom as a Random.
 */
package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import rng.RandomSourceBase;

import app.battery.util.BatteryUtils;

public final class ThreadLocalRandomSource extends RandomSourceBase {
    @Override
    public final Random newRandom() {
        // Each thread gets its own instance, so two threads calling this receive different
        // generators.
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        BatteryUtils.checkNotNullExpressionValue(threadLocalRandomCurrent, "current(...)");
        return threadLocalRandomCurrent;
    }
}
