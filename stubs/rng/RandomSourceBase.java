// Stand-in for kotlin's internal AbstractPlatformRandom (newRandom = getImpl).
package rng;

import java.util.Random;

public abstract class RandomSourceBase {
    public abstract Random newRandom();
}
