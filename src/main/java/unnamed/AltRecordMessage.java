/*
 * Reuses RecordMessage's single-record decoding unchanged, tagged by @Command with group 8 and
 * codes 3 and 102.
 */
package unnamed;

@Command(
        group = 8,
        codes = {"3", "102"}
)
public class AltRecordMessage extends RecordMessage {

}
