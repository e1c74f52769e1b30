/*
 * Decodes a code 4, key 13 reply as a sparse array followed by a long, kept as snapshot and
 * version; both fields are package-visible.
 */
package unnamed;

@Command(
    code = 4,
    keys = {"13"}
)
public class SnapshotResponse extends BaseResponse {
  IntStringMap snapshot;
  long version;

  @Override
  public final PackReader decode(PackReader buf) {
    snapshot = MarshalUtils.readSparseArray(buf);
    version = buf.readLong();
    return null;
  }

  public final IntStringMap getSnapshot() {
    return snapshot;
  }

  public final long getVersion() {
    return version;
  }
}
