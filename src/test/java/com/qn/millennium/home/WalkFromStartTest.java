/*
 * Drives the app under Robolectric the way a person would, starting from the launcher. It starts
 * the launch activity and gathers the activities it starts, then shows each guide page and taps
 * the last page's personal-login entry. It signs in with a code the test backend records, visits
 * every bottom tab and opens the drawer. Every tap and typed field goes through reach, which lays
 * the screen out at the fixed phone size and asserts the target is shown, wholly on screen, at
 * least 80px each way and shows text, a picture or a hint. After each screen, wired walks the view
 * tree and checks every shown clickable or editable view.
 */
package com.qn.millennium.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.GuideActivity;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.activity.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

/** From the launcher, through the guide, signing in by touch, to each tab and the drawer, as a hand meets them on a 360x740dp phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class WalkFromStartTest {
    private static final int W = 720, H = 1480, TOUCHABLE = 80; // px at xhdpi: 360x740dp, 40dp
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh backend, whose store the test uses to add the user and to read
        // the SMS code.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Pending main-looper work runs first, so callbacks queued by the test finish while the
        // backend is still up.
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void personWalksFromTheLauncherToEachTabAndTheDrawer() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the package manager, so the walk starts at whatever
        // activity the manifest declares as the launcher.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The component's class name is loaded by reflection, and setup() takes the activity
        // through create, start and resume.
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Map<String, Intent> started = new HashMap<>();
        assertTrue(TestSupport.waitFor(() -> {
            for (Intent i; (i = shadowOf(start).getNextStartedActivity()) != null; ) started.put(i.getComponent().getClassName(), i);
            return started.containsKey(LoginActivity.class.getName());
        }));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, started.get(GuideActivity.class.getName())).setup().get();
        ViewPager pages = guide.findViewById(R.id.vp_guide);
        // Each page is selected without animation, idled and laid out so wired sees that page's
        // controls in place.
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            pages.setCurrentItem(page, false); // swiped on
            TestSupport.idle();
            wired(layout(guide.getWindow().getDecorView()));
        }
        View personLogin = null; // the last page's 个人登录
        // A ViewPager keeps neighbouring pages as children, so each child holds its own copy of
        // the view; only the copy on the current, last page is shown. If none is shown,
        // personLogin stays null and reach fails on it.
        for (int i = 0; i < pages.getChildCount(); i++) if (pages.getChildAt(i).findViewById(R.id.tv_guide_person_login).isShown()) personLogin = pages.getChildAt(i).findViewById(R.id.tv_guide_person_login);
        tap(guide.getWindow().getDecorView(), personLogin);
        // Tapping the entry must finish the guide.
        assertTrue(guide.isFinishing());

        String phone = "13800000021";
        // The user is stored before LoginActivity starts, with the phone used both as the account
        // and as the login number.
        backend.store.addUser(phone, phone, "secret", 1, "Walker");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.get(LoginActivity.class.getName())).setup().get();
        View screen = wired(layout(login.getWindow().getDecorView()));
        type(screen, R.id.et_login_new_phone, phone);
        tap(screen, screen.findViewById(R.id.tv_login_new_getcode));
        // Lets 200ms of main-looper time pass before the latest dialog is taken to be the captcha.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The dialog's own decor view is checked, not the activity's, since the dialog draws in a
        // separate window.
        View captcha = wired(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        reach(captcha, captcha.findViewById(R.id.iv_dialog_swipecaptcha_start));
        TestSupport.passCaptcha(); // drags that handle onto the hole
        // The backend holds a code for the phone only after the captcha passes and the app asks
        // for one; the code is then typed into the password field.
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey(phone)));
        type(screen, R.id.et_login_new_password, backend.store.smsCodes.get(phone));
        tap(screen, screen.findViewById(R.id.ll_login_new_agree)); // a fresh install: not agreed yet
        tap(screen, screen.findViewById(R.id.tv_login_new_login));

        // The intent started after login must name MainActivity, and it is then used to build the
        // main screen.
        Intent next = TestSupport.next(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        View main = Robolectric.buildActivity(MainActivity.class, next).setup().get().getWindow().getDecorView();
        // Tab 1 is visited last, so it is checked again after switching away, and the walk leaves
        // the first tab selected before the avatar tap.
        for (int tab : new int[] {R.id.item_tab2, R.id.item_tab3, R.id.item_tab4, R.id.item_tab5, R.id.item_tab1}) {
            tap(main, main.findViewById(R.id.bottomNavigationView).findViewById(tab));
            wired(layout(main));
        }
        tap(main, main.findViewById(R.id.cirImg));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // An offscreen bitmap the size of the phone gives the drawer something to draw frames
        // into.
        Canvas frame = new Canvas(Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888));
        assertTrue("the drawer opens", TestSupport.waitFor(() -> { // it slides in as frames are drawn
            // Each round advances 16ms, about one 60Hz frame, and draws, so the drawer's slide
            // animation moves on until it reports open.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            layout(main).draw(frame);
            return drawer.isDrawerOpen(Gravity.LEFT);
        }));
        // Children with a non-zero gravity are the drawer panes; now that one is open, wired no
        // longer skips it.
        for (int i = 0; i < drawer.getChildCount(); i++) if (((DrawerLayout.LayoutParams) drawer.getChildAt(i).getLayoutParams()).gravity != 0) wired(drawer.getChildAt(i));
    }

    /** Lays a screen out at 720x1480, the phone's size. */
    private static View layout(View root) {
        // EXACTLY specs force the root to the phone's pixel size, whatever the emulated display
        // reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(H, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, W, H);
        return root;
    }

    /**
     * A true across or down skips that axis, since a scrolling ancestor can bring the view in. For
     * example, x=-10 with across false gives false.
     */
    private static boolean within(View v, boolean across, boolean down) { // on the screen, or only beyond where it scrolls
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return (across || at[0] >= 0 && at[0] + v.getWidth() <= W) && (down || at[1] >= 0 && at[1] + v.getHeight() <= H);
    }

    /** As a hand meets it: scrolled into sight, wholly on the screen, 40dp at least, showing a word or a picture. */
    private static View reach(View root, View v) {
        // Only activity roots are laid out again; a dialog's root keeps the size of its own
        // window.
        if (root.getContext() instanceof Activity) layout(root);
        // With immediate true, scrolling parents bring the view's whole rectangle into sight
        // before its screen position is measured.
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        // The view must have an id, since getResourceEntryName throws for NO_ID; the name labels
        // the failures below.
        String name = v.getResources().getResourceEntryName(v.getId());
        assertTrue(name + " lies wholly on the screen", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && within(v, false, false));
        // For example, a 78x96 view fails because its width is under 80.
        assertTrue(name + " is touchable: " + v.getWidth() + "x" + v.getHeight(), v.getWidth() >= TOUCHABLE && v.getHeight() >= TOUCHABLE);
        // An EditText passes on its hint alone, so an empty field still counts as showing
        // something.
        assertTrue(name + " shows a word or a picture", v instanceof EditText ? ((EditText) v).getHint() != null : shows(v));
        return v;
    }

    private static boolean shows(View v) {
        // A hidden view and its subtree show nothing, even when they hold text.
        if (!v.isShown()) return false;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0 || v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        // A group shows something when any shown descendant has non-empty text or a drawable.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    private static void tap(View root, View v) {
        // All of reach's checks run before the click, and idling then runs the work the click
        // posted.
        reach(root, v).performClick();
        TestSupport.idle();
    }

    /**
     * The text is set directly, with no key events, after reach has checked the field like any
     * other target.
     */
    private static void type(View root, int id, String text) {
        ((EditText) reach(root, root.findViewById(id))).setText(text);
    }

    /** Every shown control the code wires is non-zero, and on the screen or in something that scrolls (a closed drawer is not shown). */
    private static View wired(View v) {
        // Invisible or gone views are skipped with their whole subtree, and so is a drawer pane
        // whose drawer is closed.
        if (v.getVisibility() != View.VISIBLE || v.getParent() instanceof DrawerLayout && ((DrawerLayout.LayoutParams) v.getLayoutParams()).gravity != 0 && !((DrawerLayout) v.getParent()).isDrawerOpen(v)) return v;
        // An empty TextView with no background can neither be seen nor read, so it is not held to
        // the size and bounds rules, though its children still are.
        boolean unworded = v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() == 0 && v.getBackground() == null;
        if ((v.hasOnClickListeners() || v instanceof EditText) && !unworded) {
            // Views without an id are named by toString, so the failure message still points at
            // them.
            String name = v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId());
            boolean across = false, down = false;
            // Every ancestor is scanned. RecyclerView counts for both axes because its orientation
            // is not known here.
            for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
                across |= p instanceof android.widget.HorizontalScrollView || p instanceof ViewPager || p instanceof androidx.recyclerview.widget.RecyclerView;
                down |= p instanceof android.widget.ScrollView || p instanceof androidx.core.widget.NestedScrollView || p instanceof android.widget.AbsListView || p instanceof androidx.recyclerview.widget.RecyclerView;
            }
            assertTrue(name + " is " + v.getWidth() + "x" + v.getHeight(), v.getWidth() > 0 && v.getHeight() > 0);
            assertTrue(name + " lies off the screen", within(v, across, down));
        }
        // Recursion goes on below clickable views, so nested controls are checked too.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) wired(((ViewGroup) v).getChildAt(i));
        return v;
    }
}
