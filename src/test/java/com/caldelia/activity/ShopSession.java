package com.caldelia.activity;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.caldelia.location.host.Host;
import com.caldelia.location.mvp.activity.MainActivity;


import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import stubserver.BackendApi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the shop tests share: a merchant signed up and logged in through the app's own screens, and user steps. */
class ShopSession {
    final Host host = new Host();
    final String phone;
    private int toastsWaited;

    ShopSession(String phone) {
        this.phone = phone;
    }

    /** Waits while the app talks to the backend stand-in (real threads) until the condition holds. */
    void until(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) host.waitFor(20);
        assertTrue(host.describe(), done.getAsBoolean());
    }

    /**
     * Waits for a toast with this text after the one waited for before: the screen under a closing one may toast
     * its own reply at once, so the latest toast is not enough.
     */
    void untilToast(String text) {
        until(() -> toastAfterWaited(text) >= 0);
        toastsWaited = toastAfterWaited(text) + 1;
    }

    private int toastAfterWaited(String text) {
        List<Toast> shown = shadowOf(host.app()).getShownToasts();
        for (int i = toastsWaited; i < shown.size(); i++)
            if (text.equals(ReflectionHelpers.getField(Shadow.extract(shown.get(i)), "text"))) return i;
        return -1;
    }

    String text(String id) {
        return String.valueOf(((TextView) host.find(id)).getText());
    }

    /** Rows of the shown list with this id (a hidden tab may hold one with the same id). */
    int rows(String id) {
        View list = shown(host.front().getWindow().getDecorView(),
                host.app().getResources().getIdentifier(id, "id", host.app().getPackageName()));
        return list == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
    }

    private static View shown(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = shown(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** Signs up (code from the SMS inbox), sets up the shop or leaves that screen, and logs in with the code. */
    ShopSession signUpAndLogIn(Runnable shopSetup) {
        host.startActivity(LoginCodeActivity.class.getName());
        host.tap("tv_register");
        host.type("edit_phone", phone);
        host.tap("tv_code");
        until(() -> BackendApi.lastSms(phone) != null);
        host.type("edit_code", BackendApi.lastSms(phone));
        host.tap("btn_register");
        until(() -> host.front() instanceof AddShopActivity);
        if (shopSetup != null) shopSetup.run();
        else host.tap("iv_back");
        until(() -> host.front() instanceof LoginCodeActivity);
        host.type("edit_phone", phone);
        host.type("edit_code", BackendApi.lastSms(phone));
        host.tap("btn_login");
        until(() -> host.front() instanceof MainActivity);
        return this;
    }

    ShopSession signUpAndLogIn() {
        return signUpAndLogIn(null);
    }

    /**
     * Opens the service type list as a user does: the types load in the background when the screen opens, and a
     * tap before they are in only asks to try again.
     */
    void openServiceTypes() {
        until(() -> {
            if (host.dialogs().isEmpty()) host.tap("c_type");
            return !host.dialogs().isEmpty();
        });
    }

    /** Taps a picture slot and answers the system picker it starts with a picture file made here. */
    void pickPicture(String slot, String fileName) {
        shadowOf(host.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.find(slot).performClick();
        host.settle();
        File picture = new File(host.app().getCacheDir(), fileName);
        try {
            Files.write(picture.toPath(), ("picture " + fileName).getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        host.pick(picture);
    }
}
