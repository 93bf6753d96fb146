// Stand-in for Google Mobile Ads' AdError.
package j3;

public class a_2 {
}
