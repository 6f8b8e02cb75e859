/*
 * Helpers shared by the app's Robolectric tests. startBackend and loginAs prepare each test: a
 * fresh backend that the server settings point at, process-wide singletons cleared the way a new
 * app process has them, and optionally a stored login. idle runs queued main-looper work, and
 * waitFor keeps running it while answers from network threads arrive. The readers walk view trees
 * in layout order. Started screens are caught through the activity's shadow, and the captcha and
 * pickers are worked through the latest dialog shown.
 */
package com.qn.millennium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qn.millennium.config.Api;
import com.qn.millennium.view.swipecaptchalib.SwipeCaptchaView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Shared test helpers: the backend stand-in, waiting for network answers, reading and photographing screens. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend stand-in and points the app's server settings at it. */
    public static BackendServer startBackend() throws Exception {
        BackendServer backend = BackendServer.start();
        // This is set before any screen is built, so screens built afterwards talk to this test's
        // backend.
        Api.setServer(backend.url(), backend.url(), backend.wsUrl());
        // ButterKnife re-enables clicks through a post on the main looper; a post a past test left unrun must not
        // swallow this test's first click
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Screens and chat services of past tests stay registered on the app's one EventBus, and the chat client is a
        // static: each test starts with a bus and a connection of its own, as a fresh app process would
        org.robolectric.util.ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // the stored settings are held in a static too: each test starts with its fresh app's (a past test's login is gone)
        org.robolectric.util.ReflectionHelpers.setStaticField(com.qn.millennium.utils.SharedPreferencesUtils.class, "preferences", null);
        // Clearing the field leaves no instance; this call builds a new one on the current test's
        // application.
        com.qn.millennium.utils.SharedPreferencesUtils.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        // so is the image loader: a past test's loads end here, and this test's app gets its own loader
        com.bumptech.glide.Glide.tearDown();
        // Closing before dropping the reference ends the old connection rather than leaving it
        // open behind the new one.
        if (com.qn.millennium.im.JWebSocketClientService.client != null) {
            com.qn.millennium.im.JWebSocketClientService.client.close();
            com.qn.millennium.im.JWebSocketClientService.client = null;
        }
        return backend;
    }

    /** Stores a login the way LoginNewActivity.recordLoginResult does, so screens start as that user. */
    public static void loginAs(BackendServer backend, com.alibaba.fastjson.JSONObject user) {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        com.qn.millennium.utils.SharedPreferencesUtils prefs = com.qn.millennium.utils.SharedPreferencesUtils.getInstance(context);
        // The token comes from the backend's store for this user, so it is one that backend knows.
        prefs.setStringValue(Api.TOKEN, backend.store.login(user));
        prefs.setStringValue(Api.USERACCOUNT, user.getString("account"));
        // fastjson's getLongValue and getIntValue give 0 for a missing key, so a record without
        // these keys stores 0.
        prefs.setLongValue(Api.USERID, user.getLongValue("userId"));
        prefs.setIntValue(Api.USERTYPE, user.getIntValue("userType"));
        prefs.setStringValue(Api.NICKNAME, user.getString("nickName"));
        prefs.setStringValue(Api.PHONENUM, user.getString("phoneNumber"));
        if (user.getIntValue("userType") == 2) prefs.setStringValue("enterPhoneNum", user.getString("phoneNumber")); // as the login screen keeps an enterprise's
        com.qn.millennium.utils.BasisQNSPUtils.setStringPreferences(context, "GuideActivity", "252");
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets network answers arrive (they are posted to the main looper) until the condition holds or 10 s pass. */
    public static boolean waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time because the answers come from real threads, not from the
        // main looper's own clock.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) return true;
            try {
                // The 20 ms sleep gives network threads time to post; with nothing arriving, the
                // loop makes about 500 passes before the deadline.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait ends as failed.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // One last run and check after the deadline, so an answer posted during the final sleep
        // still counts.
        idle();
        return condition.getAsBoolean();
    }

    /** The rows a list holds: a BaseQuickAdapter's data (its empty view, 加载中... until the answer comes, is no row). */
    public static int rows(androidx.recyclerview.widget.RecyclerView list) {
        androidx.recyclerview.widget.RecyclerView.Adapter<?> adapter = list.getAdapter();
        // The adapter's item count would include its extra views such as the empty view, so only
        // the data list is counted.
        if (adapter instanceof com.chad.library.adapter.base.BaseQuickAdapter) return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) adapter).getData().size();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** The texts of the shown text views of the screen, in layout order. */
    public static List<String> screenText(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with its whole subtree; a group's own text comes
        // before its children's.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Only text is read, never hints, so an empty field adds nothing.
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** Draws the screen into target/<name>.png (needs @GraphicsMode(NATIVE) on the test). */
    public static void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // These are the same 720 x 1280 px as OnPhone's phone, so the picture matches what those
        // checks see.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the directory the tests run in, and the quality argument does
        // not change a PNG.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The next screen the activity starts (waits for it). */
    public static Intent next(Activity activity) {
        // Peeking does not consume the intent, so the wait leaves it for getNextStartedActivity,
        // which takes it; each call uses up one started screen.
        assertTrue(waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Drags the slider of the swipe captcha onto the hole, as a person does. */
    public static void passCaptcha() throws Exception {
        // 200 ms of looper time lets the captcha dialog appear before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog dialog = ShadowDialog.getLatestDialog();
        SwipeCaptchaView captcha = dialog.findViewById(R.id.scv_dialog_swipecaptcha);
        // The hole's x position is private, so it is read by reflection; renaming that field makes
        // this throw NoSuchFieldException.
        Field target = SwipeCaptchaView.class.getDeclaredField("targetX");
        target.setAccessible(true);
        int hole = target.getInt(captcha);
        View handle = dialog.findViewById(R.id.iv_dialog_swipecaptcha_start);
        long now = SystemClock.uptimeMillis();
        // The gesture is a press at x 0, a move to the hole 50 ms later, and a release there at
        // 100 ms, all in the handle's own coordinates.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, hole, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, hole, 0, 0));
        // the check closes its dialog a second after the match; until then the next test would reuse it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        idle();
    }

    /** Chooses a region in the region picker on top, a row of each level by its shown name, and confirms it. */
    public static void chooseRegion(String... names) {
        for (String name : names) {
            // The dialog's views are gathered again for each name, so each name is looked up in
            // the dialog as it stands after the previous click.
            for (View view : dialogViews()) {
                if (!(view instanceof android.widget.ListView)) continue;
                android.widget.ListView level = (android.widget.ListView) view;
                for (int i = 0; i < level.getCount(); i++) {
                    // Every row in every list whose text matches is clicked, with its position as
                    // the id. A name found nowhere clicks nothing, and the picker is still
                    // confirmed.
                    if (name.equals(String.valueOf(level.getItemAtPosition(i)))) level.performItemClick(null, i, i);
                }
            }
        }
        confirmPicker();
    }

    /** Presses 确定 in the picker dialog on top. */
    public static void confirmPicker() {
        for (View view : dialogViews()) {
            // Every TextView showing exactly 确定 is clicked; buttons count too, being TextViews.
            if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) view.performClick();
        }
        idle();
    }

    /** The views of the dialog on top, in layout order. */
    public static List<View> dialogViews() {
        List<View> out = new ArrayList<>();
        // The content root comes first, then its descendants depth-first.
        all(ShadowDialog.getLatestDialog().findViewById(android.R.id.content), out);
        return out;
    }

    private static void all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The screen the activity started last, built from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Unlike next(Activity), this does not wait: the start must already be recorded, or
        // started is null and the assertion line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        // setup takes the screen through create, start and resume, so its views are ready to use.
        return Robolectric.buildActivity(cls, started).setup().get();
    }
}
