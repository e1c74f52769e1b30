/*
 * Supplies a list of label strings and a label for any given object.
 */
package unnamed;

import java.util.List;

public interface LabelProvider {
    List<String> labels();
    String label(Object obj);
}
