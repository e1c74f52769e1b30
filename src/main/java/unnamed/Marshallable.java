/*
 * Contract for objects that write themselves to a PackWriter and read themselves back from a
 * PackReader in the same field order.
 */
package unnamed;

public interface Marshallable {
    void marshal(PackWriter writer);

    void unmarshal(PackReader reader);
}
