/*
 * Builds the per-user message store: the file "msg.db" inside the given user directory, with ten
 * tables and their column definitions, all handed together with schema version 15 to the inherited
 * open call on the supplied backing database.
 */
package unnamed;

import android.content.Context;

public final class MessageDatabase extends DatabaseDelegate {

	public MessageDatabase(Context context, String userDir,
			String password, CacheDatabase database) {
		super(database);
		// For example, a userDir of "u1" gives the name "u1/msg.db".
		String dbName = String.format("%s/%s", userDir, "msg.db");
		// The trailing 15 is the schema version; compare PlainDatabase.open, which upgrades a file
		// whose stored version is lower, so a changed table list needs a higher number to reach
		// existing files.
		this.open(context, dbName, password, new TableConfig[]{
				new TableConfig("msghistory")
		        .addItem(new ColumnAttach())
		        .addItem(new ColumnBody())
		        .addItem(new ColumnDirection())
		        .addItem(new ColumnFromAccId())
		        .addItem(new ColumnId())
		        .addItem(new ColumnMsgId())
		        .addItem(new ColumnStatus())
		        .addItem(new ColumnTime()),
		        new TableConfig("lastMsg")
		        .addItem(new ColumnSessionId())
		        .addItem(new ColumnSessionType())
				.addItem(new ColumnAccountIcon()),
				new TableConfig("system_msg")
				.addItem(new ColumnSystemMsgAttach())
				.addItem(new ColumnSystemMsgId()),
				new TableConfig("avchat")
				.addItem(new ColumnAvchatId()),
				new TableConfig("message_receipt")
				.addItem(new ColumnMsgReceiptId()),
				new TableConfig("send_receipt_record")
				.addItem(new ColumnSendReceiptRecordId()),
				new TableConfig("session_read_record")
				.addItem(new ColumnSessionReadRecordId()),
				new TableConfig("sender_nick")
				.addItem(new ColumnSenderId()),
				new TableConfig("revoke_message")
				.addItem(new ColumnRevokeUid()),
				new TableConfig("team_msg_ack")
				.addItem(new ColumnTeamMsgId())}, 15);
	}
}
