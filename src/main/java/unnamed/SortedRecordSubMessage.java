/*
 * Reuses SortedRecordMessage's decode-and-sort by key 7, tagged group 8, code 4.
 */
package unnamed;

@Command(
        group = 8,
        codes = {"4"}
)
public class SortedRecordSubMessage extends SortedRecordMessage {

}
