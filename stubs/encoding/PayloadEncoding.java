// Stand-in for transport-api's Encoding under another name; the same thing as transport.PayloadEncoding.
package encoding;

public class PayloadEncoding extends transport.PayloadEncoding {
}
