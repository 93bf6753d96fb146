// Stand-in for kotlin.time.DurationUnit, whose timeUnit property is internal to the stdlib.
package time;

import java.util.concurrent.TimeUnit;

public class TimeUnitHolder {
    public TimeUnit timeUnit;
}
