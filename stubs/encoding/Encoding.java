// Stand-in for transport-api's Encoding under the name ServiceRuntime uses; the same thing as transport.PayloadEncoding.
package encoding;

public class Encoding extends transport.PayloadEncoding {
    public Encoding(String name) {
    }
}
