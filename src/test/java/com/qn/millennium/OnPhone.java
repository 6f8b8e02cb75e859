/*
 * Acts on an activity as a person would on a small phone. reach lays the window out at the phone's
 * pixel size and scrolls a view into sight. onScreen asserts the view is wholly visible and large
 * enough to touch. type and tap go through reach before typing or clicking, then run the main
 * looper. Every check fails the test with the view's resource name.
 */
package com.qn.millennium;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A person's hand on a phone of 360x640dp (tests run with {@code @Config(qualifiers = "w360dp-h640dp-xhdpi")}):
 * a control or field is reached by scrolling to it, and must then lie on the screen at a touchable size.
 */
public final class OnPhone {
    private static final int WIDTH = 720, HEIGHT = 1280, TOUCHABLE = 80; // px at xhdpi: 360x640dp, 40dp

    private OnPhone() {
    }

    /** Scrolls the view into sight and checks that it shows wholly on the screen, at a touchable size. */
    public static View reach(Activity activity, int id) {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at the phone's size gives each view its size and place, which
        // the scroll request below needs.
        root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, WIDTH, HEIGHT);
        View view = activity.findViewById(id);
        // Passing true asks scrolling ancestors to jump rather than animate, so the view is
        // already in place when checked.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        return onScreen(view);
    }

    /** Checks that the view, as its window lies now, shows wholly on the screen at a touchable size. */
    public static View onScreen(View view) {
        // The view must have a resource id, since its entry name labels the failures.
        String name = view.getResources().getResourceEntryName(view.getId());
        Rect seen = new Rect();
        assertTrue(name + " is shown", view.isShown() && view.getGlobalVisibleRect(seen));
        // The visible rect equals the view's size only when no ancestor clips it. A 100 px button
        // with its top at 1230 shows 50 px and fails.
        assertTrue(name + " lies on the screen: " + seen, seen.width() == view.getWidth() && seen.height() == view.getHeight()
                && seen.right <= WIDTH && seen.bottom <= HEIGHT);
        assertTrue(name + " is touchable: " + seen, seen.width() >= TOUCHABLE && seen.height() >= TOUCHABLE);
        return view;
    }

    /** Types into the field: an EditText that says with its hint what it wants. */
    public static void type(Activity activity, int id, String text) {
        View view = reach(activity, id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " can be typed into", view instanceof EditText && ((EditText) view).getHint() != null);
        view.requestFocus();
        ((EditText) view).setText(text);
        TestSupport.idle();
    }

    /** Taps the control where a person sees it: it shows a word or a picture. */
    public static void tap(Activity activity, int id) {
        View view = reach(activity, id);
        assertTrue(activity.getResources().getResourceEntryName(id) + " shows a word or a picture", shows(view));
        view.performClick();
        TestSupport.idle();
    }

    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        // A view counts if it, or any visible descendant, has non-empty text or a drawable; a view
        // that is not VISIBLE hides its whole subtree.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
