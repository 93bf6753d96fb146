// Stand-in for a second AbstractFuture copy's internal type named in app.wake.AppHelpers's CAS hooks.
package records;

public class RecordNode {
}
