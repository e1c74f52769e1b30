package wang.igood.goodfinal;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.caldelia.location.host.Host;
import com.caldelia.location.host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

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

    private String photo(String folder, String name) throws Exception {
        File file = new File(host.app().getExternalFilesDir(null), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        host.gallery(file);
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

    private String text(int id) {
        return ((TextView) host.front().findViewById(id)).getText().toString();
    }

    @Test
    public void examplePicksTwoPhotosFromTwoFolders() throws Exception {
        String cam1 = photo("Camera", "IMG_0001.png");
        photo("Camera", "IMG_0002.png");
        photo("Screenshots", "S_0001.png");
        String shot2 = photo("Screenshots", "S_0002.png");
        shadowOf(host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        Activity picker = host.startActivity(PickerExampleActivity.class.getName());
        assertTrue(picker instanceof GoodFinalActivity);
        assertEquals(4, ((GridView) picker.findViewById(R.id.activity_good_final_gridview)).getAdapter().getCount());

        pickFolder(picker, 2);
        assertEquals("Screenshots", text(R.id.activity_good_final_thumb_title));
        assertEquals(2, ((GridView) picker.findViewById(R.id.activity_good_final_gridview)).getAdapter().getCount());
        host.row("activity_good_final_gridview", 1, "check");
        pickFolder(picker, 1);
        assertEquals("Camera", text(R.id.activity_good_final_thumb_title));
        host.row("activity_good_final_gridview", 0, "check");
        assertEquals("预览(2)", text(R.id.activity_good_final_perview));

        host.tap("activity_good_final_perview");
        Activity preview = host.front();
        assertTrue(preview instanceof GoodPhotoInfoActivity);
        assertEquals("2/10", ((GoodPhotoInfoActivity) preview).getSupportActionBar().getTitle().toString());
        host.tap("menu_goodfinal_send");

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
