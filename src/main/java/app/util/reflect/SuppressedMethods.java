/*
 * Looks up Throwable's addSuppressed and getSuppressed once, in the static initializer, through
 * reflection, and exposes the first as addSuppressedMethod.
 */
package app.util.reflect;

import app.battery.util.BatteryUtils;

import java.lang.reflect.Method;

public abstract class SuppressedMethods {

    public static final Method addSuppressedMethod;

    static {
        Method addSuppressed = null;
        Method getSuppressed = null;
        // getMethods lists public methods, inherited ones included.
        Method[] methods = Throwable.class.getMethods();
        BatteryUtils.checkNotNull(methods);
        int length = methods.length;
        int i = 0;
        while (true) {
            if (i < length) {
                Method it = methods[i];
                if (BatteryUtils.areEqual(it.getName(), "addSuppressed")) {
                    Class[] parameterTypes = it.getParameterTypes();
                    BatteryUtils.checkNotNullExpressionValue(parameterTypes, "getParameterTypes(...)");
                    // Only an addSuppressed overload with exactly one Throwable parameter is
                    // accepted; the scan stops at the first match.
                    if (BatteryUtils.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
                        addSuppressed = it;
                        break;
                    }
                }
                i++;
            } else {
                break;
            }
        }
        // Stays null when no such method exists, so callers must check before invoking it.
        addSuppressedMethod = addSuppressed;
        int length2 = methods.length;
        int i2 = 0;
        while (true) {
            if (i2 < length2) {
                Method it2 = methods[i2];
                // getSuppressed is matched by name alone, whatever its parameters, and the first
                // hit ends the scan.
                if (BatteryUtils.areEqual(it2.getName(), "getSuppressed")) {
                    getSuppressed = it2;
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
    }
}
