/*
 * Reuses RecordMessage's single-record decoding unchanged, tagged group 7, code 3.
 */
package unnamed;

@Command(
        group = 7,
        codes = {"3"}
)
public class ExtendedRecordMessage extends RecordMessage {

}
