// Stand-in for an AbstractFuture copy's internal type (waiter/listener/future) named in app.wake.AppHelpers's CAS hooks.
package futures;

public class Node {
}
