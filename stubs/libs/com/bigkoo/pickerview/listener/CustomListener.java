// Stand-in for Android-PickerView (com.bigkoo.pickerview): hands the inflated custom picker layout to the caller.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
