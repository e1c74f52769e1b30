package com.caldelia.location.host;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.AlarmManager;
import android.bluetooth.BluetoothAdapter;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as Android would play it: starts the app's activities (the launcher, a named activity
 * with string extras, or a fragment inside a plain host activity), follows the activities they start and hands
 * their results back, plays user steps and gestures on what is in front, answers for the other apps (permission
 * screen, picker, camera, QR camera), sets the device's network, position and clock, and describes the screen.
 * Used by {@link AppStart} and the tests.
 */
public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities covered by the one in front: paused and stopped, as Android does. */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    /** Activities started for a result: the activity that asked and its request, which gets the result back. */
    private final Map<Activity, Object[]> resultTo = new HashMap<>();
    /** Requests for a result that another app takes (a picker, the camera, the permission screen): {asker, intent}. */
    private final List<Object[]> asked = new ArrayList<>();
    private int toastsSeen;

    public Host() {
        // Process-wide statics outlive a test: ButterKnife's one "clicks enabled" flag (a test that ended between
        // a click and its re-enabling must not swallow the next test's taps) and the event bus's subscribers.
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            // Screens of an earlier test were never destroyed: they must not stay subscribed to the event bus.
            java.lang.reflect.Field subscribers = org.simple.eventbus.EventBus.class.getDeclaredField("subscribers");
            subscribers.setAccessible(true);
            ((java.util.List<?>) subscribers.get(org.simple.eventbus.EventBus.getDefault())).clear();
            Gallery.pictures.clear();
            HostRunner.DeviceClock.moved = 0; // each start's device clock begins at this machine's time
            stubserver.BackendServer.reachable(true);
            // The file provider keeps the roots of the first test's app folders.
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain activity that hosts one fragment, as the activity that would host it. */
    public static class FragmentHost extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(android.R.id.content + 1);
            setContentView(content);
            try {
                Fragment fragment = (Fragment) Class.forName(getIntent().getStringExtra("fragment")).newInstance();
                fragment.setArguments(getIntent().getExtras());
                getSupportFragmentManager().beginTransaction().replace(content.getId(), fragment).commitNow();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        List<ResolveInfo> found = app().getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        ResolveInfo info = found.get(0);
        return start(main.setComponent(new ComponentName(app(), info.activityInfo.name)));
    }

    /** Starts an activity by class name with extras given as key=value: a string, or an int written int:N. */
    public Activity startActivity(String className, String... extras) {
        Intent intent = new Intent().setComponent(new ComponentName(app(), className));
        putExtras(intent, extras);
        return start(intent);
    }

    /**
     * Hosts a fragment, named by class, with arguments given as key=value: a whole number goes in as an int,
     * {@code @type/name} as that resource's id, anything else as a string.
     */
    public Activity startFragment(String className, String... args) {
        Intent intent = new Intent(app(), FragmentHost.class).putExtra("fragment", className);
        for (String arg : args) {
            String key = arg.substring(0, arg.indexOf('=')), value = arg.substring(arg.indexOf('=') + 1);
            if (value.matches("-?\\d+")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.startsWith("@")) intent.putExtra(key, app().getResources().getIdentifier(
                    value.substring(value.indexOf('/') + 1), value.substring(1, value.indexOf('/')), app().getPackageName()));
            else intent.putExtra(key, value);
        }
        return start(intent);
    }

    private static void putExtras(Intent intent, String... extras) {
        for (String extra : extras) {
            int eq = extra.indexOf('=');
            String key = extra.substring(0, eq), value = extra.substring(eq + 1);
            if (value.startsWith("int:")) intent.putExtra(key, Integer.parseInt(value.substring(4)));
            else intent.putExtra(key, value);
        }
    }

    public Activity start(Intent intent) {
        return start(intent, null);
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent, Activity requester) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null && !stopped.contains(below)) below.pause();
            stack.add(controller);
            if (requester != null) resultTo.put(controller.get(), new Object[]{requester, intent});
            controller.setup();
            if (below != null && stopped.add(below)) below.stop();
            settle();
            return front();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The activity in front, or null when all have finished. */
    public Activity front() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the main looper, starts what was started (what another app takes waits for its answer), drops what
     * finished and hands its result to the activity that asked for it.
     */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                Activity requester = front() != null && requestCode(next) >= 0 ? front() : null;
                if (next.getComponent() != null) start(next, requester);
                else if (requester != null) asked.add(new Object[]{requester, next});
                continue;
            }
            boolean removed = false;
            List<Object[]> results = new ArrayList<>();
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    if (!stopped.remove(c)) c.pause().stop();
                    c.destroy();
                    removed = true;
                    Object[] to = resultTo.remove(c.get());
                    if (to != null) results.add(new Object[]{to[0], to[1], shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent()});
                }
            }
            if (!removed) break;
            // The activity under the finished ones comes back to the front, getting its result before it resumes.
            ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            boolean back = top != null && stopped.remove(top);
            if (back) top.restart();
            for (Object[] r : results)
                if (!((Activity) r[0]).isDestroyed()) shadowOf((Activity) r[0]).receiveResult((Intent) r[1], (int) r[2], (Intent) r[3]);
            if (back) top.resume();
        }
    }

    /** The request code an intent was started with (-1: not for a result), as the system keeps it. */
    private static int requestCode(Intent intent) {
        try {
            Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
            Method find = ShadowInstrumentation.class.getDeclaredMethod("getTargetAndRequestCodeForIntent", Intent.class);
            find.setAccessible(true);
            Object target = find.invoke(instrumentation, intent);
            java.lang.reflect.Field code = target.getClass().getDeclaredField("requestCode");
            code.setAccessible(true);
            return code.getInt(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The front screen's latest request for a result that another app takes, one of whose offers has one of these
     * actions: {asker, request, offer}. (The other app shows over the screen that asked.)
     */
    private Object[] asked(String... actions) {
        for (int i = asked.size() - 1; i >= 0; i--) {
            if (asked.get(i)[0] != front()) continue;
            Intent request = (Intent) asked.get(i)[1];
            List<Intent> offers = new ArrayList<>(List.of(request));
            if (Intent.ACTION_CHOOSER.equals(request.getAction())) {
                offers.add(request.getParcelableExtra(Intent.EXTRA_INTENT));
                Parcelable[] initial = request.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
                for (Parcelable p : initial == null ? new Parcelable[0] : initial) offers.add((Intent) p);
            }
            for (Intent offer : offers)
                if (offer != null && Arrays.asList(actions).contains(offer.getAction())) return new Object[]{asked.remove(i)[0], request, offer};
        }
        throw new IllegalStateException("nothing asks for " + Arrays.toString(actions) + " on " + describe());
    }

    private void answer(Object[] request, Intent data) {
        shadowOf((Activity) request[0]).receiveResult((Intent) request[1], Activity.RESULT_OK, data);
        settle();
    }

    /**
     * Taps Allow on the permission request in front: the permissions are granted and the app told so. The system's
     * dialog pauses the screen that asked, which gets the answer before it resumes.
     */
    public void allow() {
        Object[] request = asked(PackageManager.ACTION_REQUEST_PERMISSIONS);
        ActivityController<? extends Activity> asker = stack.get(stack.size() - 1);
        asker.pause();
        String[] names = ((Intent) request[1]).getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(app()).grantPermissions(names);
        int[] granted = new int[names.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        answer(request, new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));
        asker.resume();
        settle();
    }

    /** Answers the picker (gallery or files) that the app started with this image file, as the picker app would. */
    public void pick(File image) {
        answer(asked(Intent.ACTION_GET_CONTENT, Intent.ACTION_PICK, Intent.ACTION_OPEN_DOCUMENT), new Intent().setData(Uri.fromFile(image)));
    }

    /**
     * Answers the camera that the app started (or offered beside a picker) with this image file, as the camera app
     * would: written where the app asked for it, else handed back as the small picture in the result.
     */
    public void shoot(File image) throws IOException {
        Object[] request = asked(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri output = ((Intent) request[2]).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output == null) {
            answer(request, new Intent().putExtra("data", BitmapFactory.decodeFile(image.getPath())));
            return;
        }
        try (OutputStream out = app().getContentResolver().openOutputStream(output)) {
            Files.copy(image.toPath(), out);
        }
        answer(request, new Intent());
    }

    /** The device's media store: the pictures put into the gallery with {@link #gallery}, each in its folder. */
    public static class Gallery extends ContentProvider {
        static final List<File> pictures = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File f : pictures) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) {
                    if (projection[i].equals(MediaStore.Images.Media.DATA)) row[i] = f.getPath();
                    else if (projection[i].equals(MediaStore.Images.Media.BUCKET_ID)) row[i] = f.getParentFile().getName().hashCode();
                    else if (projection[i].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) row[i] = f.getParentFile().getName();
                }
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Puts an image file into the device's gallery (its folder is its album). */
    public void gallery(File image) {
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        Gallery.pictures.add(image);
    }

    /** The QR camera (the scan screen in front) reads this text: the screen finishes with it, as the scanner does. */
    public void scan(String text) {
        front().setResult(Activity.RESULT_OK, new Intent().putExtra("result", text));
        front().finish();
        settle();
    }

    /** Waits in real time (background threads run) while the main looper keeps going. */
    public void waitFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            settle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Dialogs shown over the activity in front: a covered (or finished) activity's dialogs are hidden with it. */
    public List<Dialog> dialogs() {
        List<Dialog> out = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context owner = d.getContext();
            while (!(owner instanceof Activity) && owner instanceof ContextWrapper) owner = ((ContextWrapper) owner).getBaseContext();
            if (d.isShowing() && (!(owner instanceof Activity) || owner == front())) out.add(d);
        }
        return out;
    }

    /** Root views, the top dialog first, laid out on the screen as {@link #png} draws them. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) roots.add(layOut(dialogs.get(i).getWindow().getDecorView(), true));
        if (front() != null) roots.add(layOut(front().getWindow().getDecorView(), false));
        return roots;
    }

    public View find(String idOrText) {
        for (View root : roots()) {
            View v = find(root, idOrText);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view '" + idOrText + "' on " + describe());
    }

    /** A view inside this one with the id or the text, or null: one outside the rows of lists first. */
    private static View find(View in, String idOrText) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idOrText, "id", RuntimeEnvironment.getApplication().getPackageName());
        View v = id != 0 ? first(in, t -> t.getId() == id, false) : null;
        return v != null ? v : first(in, t -> t instanceof TextView && idOrText.equals(String.valueOf(((TextView) t).getText()).trim()), true);
    }

    /** The first wanted view in this one's tree, the rows of lists searched only when nothing outside them is wanted. */
    private static View first(View in, java.util.function.Predicate<View> wanted, boolean shownOnly) {
        View v = walk(in, wanted, shownOnly, false);
        return v != null ? v : walk(in, wanted, shownOnly, true);
    }

    private static View walk(View v, java.util.function.Predicate<View> wanted, boolean shownOnly, boolean intoLists) {
        if (shownOnly && !v.isShown()) return null;
        if (wanted.test(v)) return v;
        if (v instanceof ViewGroup && (intoLists || !(v instanceof AdapterView || v instanceof RecyclerView))) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = walk(g.getChildAt(i), wanted, shownOnly, intoLists);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps a view: its clickable part, a list's row, or (in a list that reacts to touches alone) the touch itself;
     * else the item of the action bar's menu with that id or title.
     */
    public void tap(String idOrText) {
        if (tapMenuItem(idOrText)) return;
        View v = find(idOrText), found = v;
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) v.getParent();
            int position = a.getPositionForView(v);
            a.performItemClick(v, position, a.getItemIdAtPosition(position));
        } else if (v.isClickable()) v.performClick();
        else touch(found);
        // A tap takes a moment: posted work such as ButterKnife's re-enabling of clicks runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        settle();
    }

    /** Taps the item of the front activity's action bar (its toolbar's menu) with this id or title, when no view has them. */
    private boolean tapMenuItem(String idOrText) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); // the bar fills its menu on the next frame
        for (View root : roots()) if (find(root, idOrText) != null) return false;
        View bar = front() == null ? null : first(front().getWindow().getDecorView(), t -> t instanceof Toolbar, true);
        if (bar == null) return false;
        int id = app().getResources().getIdentifier(idOrText, "id", app().getPackageName());
        Menu menu = ((Toolbar) bar).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && (item.getItemId() == id || idOrText.equals(String.valueOf(item.getTitle())))) {
                menu.performIdentifierAction(item.getItemId(), 0);
                settle();
                return true;
            }
        }
        return false;
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle();
    }

    /** Picks row {@code index} of a list, grid or recycler view. */
    public void row(String id, int index) {
        row(id, index, null);
    }

    /** Taps a view inside row {@code index} of a list, grid or recycler view: by id or text, or its check box ("check"). */
    public void row(String id, int index, String inside) {
        View list = "dialog".equals(id) ? dialogList() : find(id), row;
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            row = a.getChildAt(index - a.getFirstVisiblePosition());
            if (inside == null) a.performItemClick(row, index, a.getItemIdAtPosition(index));
        } else {
            RecyclerView r = laidOut((RecyclerView) list);
            r.scrollToPosition(index); // a finger brings the row into view first
            row = laidOut(r).findViewHolderForAdapterPosition(index).itemView;
        }
        if (list instanceof RecyclerView || inside != null) {
            View v = inside == null ? row : "check".equals(inside) ? first(row, t -> t instanceof CompoundButton, true) : find(row, inside);
            if (v == null) throw new IllegalArgumentException("no view '" + inside + "' in row " + index + " on " + describe());
            while (v != row && !v.isClickable()) v = (View) v.getParent();
            if (v.isClickable()) v.performClick();
            else touch(v);
        }
        settle();
    }

    /** The list of the list dialog on top (a framework or support AlertDialog's rows). */
    private View dialogList() {
        Dialog top = dialogs().get(dialogs().size() - 1);
        try {
            return (View) top.getClass().getMethod("getListView").invoke(top);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no list dialog on " + describe(), e);
        }
    }

    private static RecyclerView laidOut(RecyclerView r) {
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        r.layout(0, 0, 1080, 1920);
        return r;
    }

    /** Where a view is inside its list (or the screen): the finger's path is given from there. */
    private static View within(View v, Rect at) {
        View list = v;
        while (!(list instanceof RecyclerView) && list.getParent() instanceof View) list = (View) list.getParent();
        if (list instanceof RecyclerView) laidOut((RecyclerView) list);
        v.getDrawingRect(at);
        ((ViewGroup) list).offsetDescendantRectToMyCoords(v, at);
        return list;
    }

    /** A finger's tap on a view that reacts to touches (its list's touch listener), not to clicks. */
    private void touch(View v) {
        Rect at = new Rect();
        View list = within(v, at);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            list.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, at.centerX(), at.centerY(), 0));
    }

    /** A long press on a view (by id or text): its long-clickable part reacts. */
    public void longPress(String idOrText) {
        View v = find(idOrText);
        while (!v.isLongClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performLongClick();
        settle();
    }

    /** Drags row {@code index} of a list from right to left, as a finger would, so that its swipe menu opens. */
    public void swipe(String listId, int index) {
        View row = laidOut((RecyclerView) find(listId)).findViewHolderForAdapterPosition(index).itemView;
        Rect at = new Rect();
        View list = within(row, at);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at.right - 80, at.centerY(), 0));
        for (int x = at.right - 130; x >= at.centerX() - 40; x -= 50)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, at.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, at.centerX() - 40, at.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        row.computeScroll();
        settle();
    }

    /** Pulls a list down from its top, as a finger would: the refresh layout around it refreshes. */
    public void pull(String id) {
        View layout = find(id);
        while (!layout.getClass().getSimpleName().endsWith("RefreshLayout")) layout = (View) layout.getParent();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 60; y <= 900; y += 60) layout.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 900, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        // The spinner has moved into place: the frame that ends its animation (which Robolectric does not draw) tells
        // it so, and the layout then refreshes.
        for (int i = 0; layout instanceof ViewGroup && i < ((ViewGroup) layout).getChildCount(); i++) {
            try {
                Method end = View.class.getDeclaredMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(((ViewGroup) layout).getChildAt(i));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        settle();
    }

    /** The keyboard's action key (search, send, done: as the field asks) in a text field. */
    public void action(String id) {
        EditText field = (EditText) find(id);
        field.onEditorAction(field.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        settle();
    }

    /** Scrolls a list to its end, as a finger would: a list that loads more as its end shows does so. */
    public void scrollToEnd(String id) {
        View list = find(id);
        if (list instanceof RecyclerView) {
            RecyclerView r = laidOut((RecyclerView) list);
            r.smoothScrollToPosition(r.getAdapter().getItemCount() - 1);
            settle();
            r.scrollToPosition(r.getAdapter().getItemCount() - 1); // the end, with what it loaded, stays in view
        } else ((AbsListView) list).setSelection(((AbsListView) list).getCount() - 1);
        settle();
    }

    /** Turns the device's network off or on: the app's connections to the servers fail while it is off; apps that listen are told. */
    public void network(boolean on) {
        stubserver.BackendServer.reachable(on);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(on ? wifi : null);
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, !on));
        settle();
    }

    /** Switches the device's Bluetooth on or off (as the user does in the system settings). */
    public void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on);
        settle();
    }

    /** The device's position fix (GPS on): what the platform's location service then reports. */
    public void location(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(10);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = app().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf(manager).simulateLocation(fix);
        settle();
    }

    /**
     * Moves the device clock forward: the main looper's time, and the wall clock that the app and the alarm service
     * read; the alarms that fall due go off, in their order.
     */
    public void clock(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        HostRunner.DeviceClock.moved += millis;
        ShadowAlarmManager alarms = shadowOf(app().getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm a; (a = alarms.peekNextScheduledAlarm()) != null && a.triggerAtTime
                <= (a.type == AlarmManager.RTC || a.type == AlarmManager.RTC_WAKEUP ? HostRunner.DeviceClock.currentTimeMillis() : SystemClock.elapsedRealtime()); ) {
            alarms.fireAlarm(a);
            settle();
        }
        settle();
    }

    public void back() {
        List<Dialog> dialogs = dialogs();
        if (!dialogs.isEmpty()) dialogs.get(dialogs.size() - 1).onBackPressed();
        else front().onBackPressed();
        settle();
    }

    /** Texts shown on the screen, the top dialog first. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View root : roots()) collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            String t = String.valueOf(((TextView) v).getText()).trim();
            if (!t.isEmpty()) out.add(t);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public String describe() {
        StringBuilder sb = new StringBuilder();
        sb.append("activity: ").append(front() == null ? "(none: all finished)" : front().getClass().getName());
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            sb.append("\ntoast: ").append(lastToast());
        }
        sb.append("\ndialogs: ").append(dialogs().size());
        for (Object[] request : asked)
            if (request[0] == front()) sb.append("\nasks another app: ").append(((Intent) request[1]).getAction());
        sb.append("\ntexts: ").append(texts());
        return sb.toString();
    }

    /** The screen's size in pixels. */
    private static final int W = 720, H = 1280;

    /** Writes a PNG of the screen (the activity, then each dialog over it). Needs native graphics. */
    public void png(String path) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (front() != null) draw(front().getWindow().getDecorView(), canvas, false);
        for (Dialog d : dialogs()) {
            canvas.drawColor(0x80000000);
            draw(d.getWindow().getDecorView(), canvas, true);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Lays a window out on the screen: the activity's fills it, a dialog's (centred) takes the height it needs. */
    private static View layOut(View v, boolean centred) {
        v.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(H, centred ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    private static void draw(View v, Canvas canvas, boolean centred) {
        layOut(v, centred);
        int save = canvas.save();
        if (centred) canvas.translate(0, (H - v.getMeasuredHeight()) / 2f);
        v.draw(canvas);
        canvas.restoreToCount(save);
    }
}
