/*
 * Packs one Parcelable or Serializable payload into an android.os.Message bundle under the key
 * "IPC" and reads it back. Reading sets this class's loader on the bundle first, so app-defined
 * payload classes can be unmarshalled.
 */
package unnamed;

import android.os.Bundle;
import android.os.Message;
import android.os.Parcelable;

import java.io.Serializable;

public class IpcMessages {

	public static Message wrapInMessage(int what, Object data) {

		Message msg = Message.obtain(null, what);

		if (data != null) {
			Bundle bundle = new Bundle();

			// Parcelable is tested first, so an object that is both is stored as Parcelable; any
			// other type leaves the bundle empty but still attached.
			if (data instanceof Parcelable) {
				bundle.putParcelable("IPC", (Parcelable) data);
			} else if (data instanceof Serializable) {
				bundle.putSerializable("IPC", (Serializable) data);
			}

			msg.setData(bundle);
		}

		return msg;
	}

	public static <T extends Parcelable> T extractParcelable(Message msg) {
		msg.getData().setClassLoader(IpcMessages.class.getClassLoader());
		return msg.getData().getParcelable("IPC");
	}

	public static Serializable extractSerializable(Message msg) {
		msg.getData().setClassLoader(IpcMessages.class.getClassLoader());
		return msg.getData().getSerializable("IPC");
	}

}
