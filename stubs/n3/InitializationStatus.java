// Stand-in for Google Mobile Ads' InitializationStatus.
package n3;

public class InitializationStatus {
}
