/*
 * Applies view operations to views found under one root view. Every public setter sends its
 * varargs through forEach. forEach accepts view ids, View objects, int[] and nested Object[], and
 * skips anything else and any id not found under the root. The visibility setters read an optional
 * trailing Boolean to choose between the requested state and its opposite. getView also attaches
 * the shared click listener, so views fetched that way report to the listener given to the
 * constructor.
 */
package com.cymerix.basislibrary.Base;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * View helpers over one root view (a screen, a fragment's view, a popup's content).
 * Targets are given as view ids (int), views, int[] or View[]; a trailing boolean applies the
 * state when true and the opposite one when false (setGone(id, cond)).
 */
public class BasisBaseViewUtils {

    /**
     * Every id lookup searches under this view; when it is null, all lookups return null and every
     * action does nothing.
     */
    public View mRootView;
    /**
     * May be null, in which case getView only looks the view up.
     */
    public View.OnClickListener mClickListener;

    public BasisBaseViewUtils(View rootView) {
        this(rootView, null);
    }

    public BasisBaseViewUtils(View rootView, View.OnClickListener clickListener) {
        mRootView = rootView;
        mClickListener = clickListener;
    }

    /** finds the view and makes it report clicks to the click listener */
    public <T extends View> T getView(int id) {
        T view = getViewNoClickable(id);
        // Each call sets the listener again, replacing it with the same one.
        if (view != null && mClickListener != null) {
            view.setOnClickListener(mClickListener);
        }
        return view;
    }

    public <T extends View> T getViewNoClickable(int id) {
        // The cast is unchecked: a wrong T fails with ClassCastException at the caller's
        // assignment, not here.
        return mRootView == null ? null : (T) mRootView.findViewById(id);
    }

    private View toView(Object target) {
        if (target instanceof View) return (View) target;
        // Integer also covers autoboxed int varargs such as setGone(R.id.a, R.id.b).
        if (target instanceof Integer) return getViewNoClickable((Integer) target);
        return null;
    }

    private void forEach(Object[] targets, ViewAction action) {
        if (targets == null) return;
        for (Object target : targets) {
            if (target instanceof int[]) {
                // Each id is boxed and passed through forEach again, so it takes the same path as
                // a loose id.
                for (int id : (int[]) target) forEach(new Object[]{id}, action);
            } else if (target instanceof Object[]) {
                // Nested arrays, including a View[], are walked recursively; a Boolean inside them
                // reaches toView, returns null and is ignored.
                forEach((Object[]) target, action);
            } else {
                View view = toView(target);
                // Targets of other types, such as the Boolean flag, a String or an id not found
                // under the root, are skipped without error.
                if (view != null) action.apply(view);
            }
        }
    }

    private interface ViewAction {
        void apply(View view);
    }

    private void setVisibility(Object[] targets, int state, int otherState) {
        final int applied;
        // Only the last element counts as the flag. setGone(R.id.a, false) makes view a VISIBLE,
        // while setGone(R.id.a) makes it GONE. The Boolean itself still goes to forEach, where it
        // is skipped.
        if (targets != null && targets.length > 0 && targets[targets.length - 1] instanceof Boolean) {
            applied = (Boolean) targets[targets.length - 1] ? state : otherState;
        } else {
            applied = state;
        }
        forEach(targets, new ViewAction() {
            @Override
            public void apply(View view) {
                view.setVisibility(applied);
            }
        });
    }

    public void setVisible(Object... targets) {
        setVisibility(targets, View.VISIBLE, View.GONE);
    }

    public void setGone(Object... targets) {
        setVisibility(targets, View.GONE, View.VISIBLE);
    }

    public void setInVisible(Object... targets) {
        setVisibility(targets, View.INVISIBLE, View.VISIBLE);
    }

    /** gone when isGone, otherwise visible */
    public void setGoneState(boolean isGone, Object... targets) {
        // The isGone choice is made here, but a trailing Boolean in targets still picks between it
        // and VISIBLE, so setGoneState(true, id, false) shows the view.
        setVisibility(targets, isGone ? View.GONE : View.VISIBLE, View.VISIBLE);
    }

    public void setTVText(Object text, Object... targets) {
        final String str = BasisBaseUtils.showStr(text);
        forEach(targets, new ViewAction() {
            @Override
            public void apply(View view) {
                // Targets that are not TextViews are skipped; EditText and Button are TextViews
                // and get the text as well.
                if (view instanceof TextView) ((TextView) view).setText(str);
            }
        });
    }

    /** trimmed text of a TextView/EditText (by id or view), "" when missing */
    public String getTvText(Object target) {
        View view = toView(target);
        if (view instanceof TextView) {
            // The text is trimmed, so blank input reads as "". An id that is not found, or a view
            // that is not a TextView, also gives "".
            return ((TextView) view).getText().toString().trim();
        }
        return "";
    }

    public void setTVTextColor(final int colorRes, Object... targets) {
        forEach(targets, new ViewAction() {
            @Override
            public void apply(View view) {
                // colorRes is a color resource id resolved against each view's own context; an
                // unknown id makes ContextCompat.getColor throw.
                if (view instanceof TextView) {
                    ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
                }
            }
        });
    }

    public void setBGColor(final int colorRes, Object... targets) {
        forEach(targets, new ViewAction() {
            @Override
            public void apply(View view) {
                // Resolves the color resource for every view in turn, using each view's own
                // context.
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), colorRes));
            }
        });
    }

    public void setBGResource(final int resId, Object... targets) {
        forEach(targets, new ViewAction() {
            @Override
            public void apply(View view) {
                view.setBackgroundResource(resId);
            }
        });
    }

    public void setEnabledTrue(Object... targets) {
        setEnabled(true, targets);
    }

    public void setEnabledFalse(Object... targets) {
        setEnabled(false, targets);
    }

    /**
     * Shared by setEnabledTrue and setEnabledFalse. Unlike the visibility setters, a trailing
     * Boolean here is not read and is simply skipped.
     */
    private void setEnabled(final boolean enabled, Object... targets) {
        forEach(targets, new ViewAction() {
            @Override
            public void apply(View view) {
                view.setEnabled(enabled);
            }
        });
    }
}
