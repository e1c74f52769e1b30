package com.caldelia.activity;

import android.accessibilityservice.AccessibilityService;
import android.util.Log;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

/**
 * Accessibility service that logs its start and volume key presses.
 */
public class PowerSaveMonitorService extends AccessibilityService {

    private static final String TAG = PowerSaveMonitorService.class.getSimpleName();

    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        Log.i(TAG, "onKeyEvent");
        int keyCode = event.getKeyCode() ;
        switch (keyCode){
            case KeyEvent.KEYCODE_VOLUME_UP:
                Log.i(TAG, "KEYCODE_VOLUME_UP");
                break ;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                Log.i("音量-","KEYCODE_VOLUME_DOWN") ;
                break ;
        }
        // The superclass result is returned, so the key event is passed on rather than consumed.
        return super.onKeyEvent(event);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("音量-","进入服务") ;
    }

    /**
     * Public no-argument constructor lets the system create the service.
     */
    public PowerSaveMonitorService() {

    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        String pkgName = event.getPackageName().toString();
        String className = event.getClassName().toString();
        int eventType = event.getEventType();
    }

    @Override
    public void onInterrupt() {

    }

}
