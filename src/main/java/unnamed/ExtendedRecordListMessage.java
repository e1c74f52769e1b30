/*
 * Reuses RecordListMessage's count-prefixed record-list decoding, tagged group 8, code 23.
 */
package unnamed;

@Command(
        group = 8,
        codes = {"23"}
)
public class ExtendedRecordListMessage extends RecordListMessage {

}
