/*
 * Checks the first-login interest picker against a local backend. The user from SignedIn.as is
 * flagged as a first login, the screen is tapped, and the assertions read the saved interests and
 * the flag back from that same user object. Saving finishes the screen and clears the flag, while
 * confirming with nothing chosen shows a toast and leaves the flag at 1.
 */
package com.qn.millennium.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.login.AddProfessionalInterestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** First login: picking professional interests. */
@RunWith(RobolectricTestRunner.class)
public class FirstLoginTest {
    private BackendServer backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        user = SignedIn.as(backend, "13800000061", "13800000061", 1, "Feng");
        // The flag is set after sign-in so the picker runs as a first login, and the tests check
        // that it drops to 0 only when interests are saved.
        user.put("isFirstLogin", 1);
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: 全选 and 确定 on the screen
    public void allInterestsAreSaved() {
        AddProfessionalInterestActivity interests = Robolectric.buildActivity(AddProfessionalInterestActivity.class).setup().get();
        OnPhone.tap(interests, R.id.ll_add_professional_interest_selectall);
        OnPhone.tap(interests, R.id.tv_add_professional_interest_confirm);

        assertTrue(TestSupport.waitFor(interests::isFinishing));
        assertTrue(user.getString("professionalInterest").length() > 0);
        assertEquals(0, user.getIntValue("isFirstLogin"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: 确定 on the screen
    public void interestsAreTickedByTheirShownNames() {
        AddProfessionalInterestActivity interests = Robolectric.buildActivity(AddProfessionalInterestActivity.class).setup().get();
        RecyclerView list = interests.findViewById(R.id.rv_add_professional_interest);
        tick(list, "结构");
        tick(list, "暖通");
        OnPhone.tap(interests, R.id.tv_add_professional_interest_confirm);

        assertTrue(TestSupport.waitFor(interests::isFinishing));
        // The two ticked names come back joined by a slash, which shows that the saved value uses
        // the names as shown.
        assertEquals("结构/暖通", user.getString("professionalInterest"));
    }

    /** Taps the interest cell that shows the name. */
    private static void tick(RecyclerView list, String name) {
        // The list creates no cells until it is measured and laid out, and 720 by 1280 pixels is
        // the 360dp by 640dp phone at the xhdpi factor of 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Only cells laid out on screen are searched, so a name further down the list ends in the
        // AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView cell = list.getChildAt(i).findViewById(R.id.tv_item_add_professional_interest);
            // The method returns after the first match, so a name shown twice ticks only the upper
            // cell.
            if (name.equals(cell.getText().toString())) {
                list.getChildAt(i).performClick();
                TestSupport.idle();
                return;
            }
        }
        throw new AssertionError(name + " is not shown");
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: 确定 on the screen
    public void noInterestIsRefused() {
        AddProfessionalInterestActivity interests = Robolectric.buildActivity(AddProfessionalInterestActivity.class).setup().get();
        OnPhone.tap(interests, R.id.tv_add_professional_interest_confirm);

        assertEquals("请先至少选择一个专业兴趣!", ShadowToast.getTextOfLatestToast());
        // Nothing reached the backend, so the first-login flag is still 1.
        assertEquals(1, user.getIntValue("isFirstLogin"));
    }
}
