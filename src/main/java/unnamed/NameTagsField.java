/*
 * Type-8, code-6 request whose body is name as a long string then tags as a string list. Unlike
 * most requests here, both values come through setters, and encode writes whatever the fields hold
 * at the time it is called.
 */
package unnamed;

import java.util.List;

public final class NameTagsField extends Request2 {
  private String name;
  private List<String> tags;

  @Override
  public final byte type() {
    return 8;
  }

  @Override
  public final byte code() {
    return 6;
  }

  @Override
  public final PackWriter encode() {
    PackWriter writer = new PackWriter();
    writer.writeLongString(this.name);
    MarshalUtils.writeStringList(writer, this.tags);
    return writer;
  }

  public final String getName() {
    return this.name;
  }

  public final void setName(String name) {
    this.name = name;
  }

  public final List<String> getTags() {
    return this.tags;
  }

  public final void setTags(List<String> tags) {
    this.tags = tags;
  }
}
