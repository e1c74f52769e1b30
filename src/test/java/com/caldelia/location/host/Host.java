package com.caldelia.location.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, as Android would play it: starts the app's activities (the launcher, a named activity
 * with string extras, or a fragment inside a plain host activity), follows the activities they start,
 * plays user steps on what is in front and describes the screen. Used by {@link AppStart} and the tests.
 */
public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Activities covered by the one in front: paused and stopped, as Android does. */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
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

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null && !stopped.contains(below)) below.pause();
            stack.add(controller);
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

    /** Runs the main looper, starts what was started, drops what finished. */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            boolean removed = false;
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing()) {
                    stack.remove(i);
                    if (!stopped.remove(c)) c.pause().stop();
                    c.destroy();
                    removed = true;
                }
            }
            if (!removed) break;
            // The activity under the finished ones comes back to the front.
            if (!stack.isEmpty() && stopped.remove(stack.get(stack.size() - 1))) stack.get(stack.size() - 1).restart().resume();
        }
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

    /** Root views, the top dialog first. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) roots.add(dialogs.get(i).getWindow().getDecorView());
        if (front() != null) roots.add(front().getWindow().getDecorView());
        return roots;
    }

    public View find(String idOrText) {
        int id = app().getResources().getIdentifier(idOrText, "id", app().getPackageName());
        for (View root : roots()) {
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) v = findText(root, idOrText);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view '" + idOrText + "' on " + describe());
    }

    private static View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()).trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = findText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void tap(String idOrText) {
        View v = find(idOrText);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // A tap takes a moment: posted work such as ButterKnife's re-enabling of clicks runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        settle();
    }

    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
        settle();
    }

    /** Picks row {@code index} of a list or recycler view. */
    public void row(String id, int index) {
        View list = find(id);
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            a.performItemClick(a.getChildAt(index - a.getFirstVisiblePosition()), index, a.getItemIdAtPosition(index));
        } else {
            RecyclerView r = (RecyclerView) list;
            r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            r.layout(0, 0, 1080, 1920);
            r.findViewHolderForAdapterPosition(index).itemView.performClick();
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
        sb.append("\ntexts: ").append(texts());
        return sb.toString();
    }

    /** Writes a PNG of the screen (the activity, then each dialog over it). Needs native graphics. */
    public void png(String path) throws Exception {
        int w = 720, h = 1280;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        if (front() != null) draw(front().getWindow().getDecorView(), canvas, w, h, false);
        for (Dialog d : dialogs()) {
            canvas.drawColor(0x80000000);
            draw(d.getWindow().getDecorView(), canvas, w, h, true);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void draw(View v, Canvas canvas, int w, int h, boolean centred) {
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                centred ? View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST)
                        : View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        int save = canvas.save();
        if (centred) canvas.translate(0, (h - v.getMeasuredHeight()) / 2f);
        v.draw(canvas);
        canvas.restoreToCount(save);
    }
}
