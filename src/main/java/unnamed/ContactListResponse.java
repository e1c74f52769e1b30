/*
 * Decodes a contact list reply in three parts. A header map seeds the state object, then an
 * optional counted list of record maps follows. An optional trailer map then adds two more values
 * to that same state.
 */
package unnamed;

import java.util.ArrayList;

@Command(service = 2, commands = "2")
public class ContactListResponse extends BaseResponse {

    private IntStringMap header;
    private ArrayList<com.netease.nimlib.d.b> contacts;
    private ContactState state;

    @Override
    public final PackReader decode(PackReader reader) {
        header = MarshalUtils.readSparseArray(reader);
        state = ContactState.fromMap(header);
        // Each optional part is read only while bytes remain, so a reply holding just the header
        // leaves contacts null.
        if (reader.remaining() > 0) {
            int count = reader.readVarint();
            // With a count of 0 the list is never created, so getContacts returns null rather than
            // an empty list.
            if (count > 0) {
                contacts = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    IntStringMap map = MarshalUtils.readSparseArray(reader);
                    contacts.add(com.netease.nimlib.d.b.a(map));
                }
            }
            if (reader.remaining() > 0) {
                IntStringMap trailer = MarshalUtils.readSparseArray(reader);
                // Keys 110 and 111 of the trailer overwrite the matching values in the state built
                // from the header.
                state.setValue110(trailer.getInt(110));
                state.setValue111(trailer.getInt(111));
            }
        }
        return null;
    }

    public final ArrayList<com.netease.nimlib.d.b> getContacts() {
        return contacts;
    }

    public final ContactState getState() {
        return state;
    }
}
