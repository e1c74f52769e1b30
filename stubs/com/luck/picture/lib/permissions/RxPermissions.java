// Stand-in for the RxPermissions bundled in PictureSelector (not served here): asks for runtime permissions through a headless fragment and emits the answers.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** One emission: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).all(granted -> granted).toObservable();
    }

    /** One emission per permission, in order: whether it is granted. */
    public Observable<Boolean> requestEach(String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emit(emitter, permissions, new String[0], new int[0]);
                return;
            }
            PermissionsFragment fragment = new PermissionsFragment();
            fragment.emitter = emitter;
            fragment.asked = permissions;
            activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
            fragment.requestPermissions(missing.toArray(new String[0]), 42);
        });
    }

    static void emit(ObservableEmitter<Boolean> emitter, String[] asked, String[] answered, int[] results) {
        for (String permission : asked) {
            boolean granted = true;
            for (int i = 0; i < answered.length; i++) {
                if (answered[i].equals(permission)) {
                    granted = results[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            emitter.onNext(granted);
        }
        emitter.onComplete();
    }

    /** Receives the system's answer and removes itself. */
    public static class PermissionsFragment extends Fragment {

        ObservableEmitter<Boolean> emitter;
        String[] asked;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (emitter != null) {
                emit(emitter, asked, permissions, grantResults);
            }
        }
    }
}
