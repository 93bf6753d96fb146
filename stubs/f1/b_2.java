// Stand-in for lifecycle 2.5's CreationExtras (lifecycle 2.3.1 is served, which has none).
package f1;

public abstract class b_2 {
}
