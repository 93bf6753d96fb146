// Stand-in for transport-api's Encoding.
package transport;

public class PayloadEncoding {
}
