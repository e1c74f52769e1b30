/*
 * Reuses PrimaryRecordMessage's single-record decoding, tagged group 8, code 2.
 */
package unnamed;

@Command(
        group = 8,
        codes = {"2"}
)
public class LegacyRecordMessage extends PrimaryRecordMessage {

}
