package com.braleno.taxidriver.mvp.information;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.braleno.common.model.store.AuthInfoStore;
import com.braleno.taxidriver.R;
import com.braleno.taxidriver.mvp.main.ui.activity.MainActivity;
import com.braleno.taxidriver.support.Backend;
import com.braleno.taxidriver.utils.ToastUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The start of the profile jobs: a logged-in driver's main screen and its left drawer. */
final class Drawer {

    private static ActivityController<MainActivity> lastMain;

    private Drawer() {
    }

    /** Opens the main screen and waits until the driver's registration info has come from the server. */
    static MainActivity openMain(String name) {
        ToastUtils.init(RuntimeEnvironment.getApplication());   // as App's start with consent given
        lastMain = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = lastMain.get();
        Backend.waitFor(() -> name.equals(AuthInfoStore.INSTANCE.getAuthInfo().getDriver_info().getName()));
        return main;
    }

    /** Closes the main screen at the end of a test: the app has one at a time, and its fragments are singletons. */
    static void closeMain() {
        shadowOf(android.os.Looper.getMainLooper()).idle();   // lets ButterKnife take taps again
        if (lastMain != null && !lastMain.get().isDestroyed()) lastMain.pause().stop().destroy();
        lastMain = null;
    }

    /** Taps the drawer menu item with this text; returns what it starts. */
    static Intent tapMenu(MainActivity main, String text) {
        RecyclerView menu = main.findViewById(R.id.rvFmLeft);
        menu.scrollBy(0, -menu.computeVerticalScrollOffset());   // the drawer is one for the app: from its top
        View item = find(menu, text);
        for (int i = 0; item == null && i < 5; i++) {   // further down the menu
            menu.scrollBy(0, menu.getHeight());
            item = find(menu, text);
        }
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        item.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The view showing exactly this text, searched depth-first. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap as the user makes it: after the frame before it (ButterKnife ignores taps within one frame). */
    static void tap(android.app.Activity a, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(android.app.Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
