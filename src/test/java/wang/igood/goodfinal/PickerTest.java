package wang.igood.goodfinal;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import wang.igood.goodfinal.activity.GoodFinalActivity;
import wang.igood.goodfinal.activity.GoodPhotoInfoActivity;
import wang.igood.goodfinal.example.PickerExampleActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The photo picker, opened from its example on a device with photos in two folders. */
@RunWith(HostRunner.class)
public class PickerTest {
    private final Host host = new Host();

    /** The media store: rows (path, bucket id, bucket name), as the device's media provider answers them. */
    public static class MediaRows extends ContentProvider {
        static final List<String[]> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private String photo(String folder, String name) throws Exception {
        File file = new File(host.app().getExternalFilesDir(null), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MediaRows.rows.add(new String[]{file.getPath(), String.valueOf(folder.hashCode()), folder});
        return file.getPath();
    }

    /** Opens the folder list from the bottom bar and taps one folder's row. */
    private void pickFolder(Activity picker, int row) throws Exception {
        host.tap("activity_good_final_thumb_title");
        Field f = GoodFinalActivity.class.getDeclaredField("goodListPopupWindows");
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(picker);
        assertTrue(popup.isShowing());
        ListView list = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        list.getChildAt(row).performClick();
        host.settle();
    }

    /** Ticks the check box of one grid cell. */
    private void tick(Activity picker, int cell) {
        GridView grid = picker.findViewById(R.id.activity_good_final_gridview);
        ((ViewGroup) grid.getChildAt(cell)).getChildAt(1).performClick();
        host.settle();
    }

    private String text(int id) {
        return ((TextView) host.front().findViewById(id)).getText().toString();
    }

    @Test
    public void examplePicksTwoPhotosFromTwoFolders() throws Exception {
        MediaRows.rows.clear();
        String cam1 = photo("Camera", "IMG_0001.png");
        photo("Camera", "IMG_0002.png");
        photo("Screenshots", "S_0001.png");
        String shot2 = photo("Screenshots", "S_0002.png");
        Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
        shadowOf(host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity picker = host.startActivity(PickerExampleActivity.class.getName());
        assertTrue(picker instanceof GoodFinalActivity);
        assertEquals(4, ((GridView) picker.findViewById(R.id.activity_good_final_gridview)).getAdapter().getCount());

        pickFolder(picker, 2);
        assertEquals("Screenshots", text(R.id.activity_good_final_thumb_title));
        assertEquals(2, ((GridView) picker.findViewById(R.id.activity_good_final_gridview)).getAdapter().getCount());
        tick(picker, 1);
        pickFolder(picker, 1);
        assertEquals("Camera", text(R.id.activity_good_final_thumb_title));
        tick(picker, 0);
        assertEquals("预览(2)", text(R.id.activity_good_final_perview));

        host.tap("activity_good_final_perview");
        Activity preview = host.front();
        assertTrue(preview instanceof GoodPhotoInfoActivity);
        assertEquals("2/10", ((GoodPhotoInfoActivity) preview).getSupportActionBar().getTitle().toString());
        shadowOf(preview).clickMenuItem(R.id.menu_goodfinal_send);
        host.settle();
        // Android hands the preview's result back to the picker, which sends it on and closes.
        shadowOf(picker).callOnActivityResult(0, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        host.settle();

        assertTrue(host.front() instanceof PickerExampleActivity);
        assertEquals("[" + cam1 + "\n" + shot2 + "]", host.texts().toString());
    }

    @Test
    public void pickerRefusesToOpenWithoutImageLoader() {
        GoodFinalManager.init(new GoodFinalConfig());
        GoodFinalManager.startGoodFinal(host.app());
        assertNull(shadowOf(host.app()).getNextStartedActivity());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "please init the GoodFinalManager".equals(l.msg)));
    }
}
