// Stand-in for the CCT backend's CCTDestination (endpoint, API key, supported encodings).
package backend;

import java.util.Set;

import encoding.Encoding;

public class Backend {
    public static Set<Encoding> SUPPORTED_ENCODINGS;
    public String endpoint;
    public String token;
}
