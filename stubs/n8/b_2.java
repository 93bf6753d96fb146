// Compile-only stand-in for FastAdapter's DefaultItemListImpl (library not served; R8-renamed).
package n8;

public class b_2 {
    public h8.e_2 a;
}
