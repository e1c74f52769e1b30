/*
 * Builds a type-8 request whose code and body both follow enabled. True gives code 21 and a body
 * of key as a long string then label; false gives code 22 with the same two values followed by
 * extra. All four values are fixed by the constructor.
 */
package unnamed;

public final class ConditionalLabelAltField extends Request2 {
  private String key;
  private String label;
  private String extra;
  private boolean enabled;

  public ConditionalLabelAltField(String key, String label, String extra, boolean enabled) {
    this.key = key;
    this.label = label;
    this.extra = extra;
    this.enabled = enabled;
  }

  @Override
  public final byte code() {
    return this.enabled ? (byte) 21 : (byte) 22;
  }

  @Override
  public final byte type() {
    return 8;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    writer.writeLongString(this.key);
    writer.writeString(this.label);
    // the extra value is only sent when not enabled
    if (!this.enabled) {
      writer.writeString(this.extra);
    }
    return writer;
  }
}
