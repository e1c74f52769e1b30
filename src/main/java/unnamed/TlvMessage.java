/*
 * Fills inherited fields from map keys 1, 105, 102 and 2; a missing key leaves its field at
 * whatever value it already had.
 */
package unnamed;

public final class TlvMessage extends Item {

	public TlvMessage(IntStringMap stringMap) {

		if (stringMap.containsKey(1)) {
			this.appId = stringMap.getInt(1);
		}

		if (stringMap.containsKey(105)) {
			this.seqNo = stringMap.getLong(105);
		}

		if (stringMap.containsKey(102)) {
			this.body = stringMap.getString(102);
		}

		if (stringMap.containsKey(2)) {
			this.command = stringMap.getLong(2);
		}

	}
}
