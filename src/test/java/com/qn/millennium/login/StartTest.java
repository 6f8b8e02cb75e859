/*
 * Launches the app through the package manager's launcher intent, as the home screen would, and
 * follows the activities it starts. The launcher activity's started intents are collected until
 * the login screen appears. The guide intent collected along the way is then built, paged to its
 * last page and skipped. Finally the login intent is built, its screen text is printed and a
 * screenshot is taken. setUp starts the backend before each test, and tearDown drains pending work
 * before stopping it, so work the app queued still reaches a running server.
 */
package com.qn.millennium.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.GuideActivity;
import com.qn.millennium.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.BackendServer;

/**
 * The start (README's start command): the app launched as Android's launcher does, against the backend stand-in.
 * On a fresh install it shows the guide; with no token tipsFirstLogin answers "login invalid" and the login screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A fresh backend is started for every test, so each launch sees an empty store and no
        // logged-in user.
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Idling first lets looper tasks the app queued run while the backend still answers them.
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void launcherShowsGuideThenLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no MAIN/LAUNCHER activity in the manifest", launch);
        // The class is loaded reflectively from the launcher intent's component, so the test
        // follows whatever the manifest declares as the entry point.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

        Map<String, Intent> started = new HashMap<>();
        // The launcher may start the guide and the login screen in either order and over several
        // loop turns. Every started intent is therefore drained into the map, keyed by class name,
        // until login appears. A later start of the same class overwrites the earlier entry.
        TestSupport.waitFor(() -> {
            for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) started.put(i.getComponent().getClassName(), i);
            return started.containsKey(LoginActivity.class.getName());
        });
        assertTrue("the guide opens on a fresh install", started.containsKey(GuideActivity.class.getName()));
        Activity guide = Robolectric.buildActivity(GuideActivity.class, started.get(GuideActivity.class.getName())).setup().get();
        androidx.viewpager.widget.ViewPager pages = guide.findViewById(com.qn.millennium.R.id.vp_guide);
        assertEquals(5, pages.getAdapter().getCount());
        pages.setCurrentItem(4, false); // swiped to the last page: its 企业登录 shows on screen
        TestSupport.idle();
        android.view.View enterprise = null;
        // The pager keeps several page views as children at once, and only the last page shows the
        // enterprise login view. The loop keeps whichever child has it visible.
        for (int i = 0; i < pages.getChildCount(); i++) {
            android.view.View login = pages.getChildAt(i).findViewById(com.qn.millennium.R.id.tv_guide_enterprise_login);
            if (login.getVisibility() == android.view.View.VISIBLE) enterprise = login;
        }
        com.qn.millennium.OnPhone.onScreen(enterprise);
        // The login intent checked below was captured from the launcher's starts, not from this
        // click. The click itself is only required to finish the guide.
        guide.findViewById(com.qn.millennium.R.id.tv_guide_tg).performClick(); // skip
        assertTrue(guide.isFinishing());
        Intent login = started.get(LoginActivity.class.getName());
        assertNotNull("no token: tipsFirstLogin answers login invalid and the login screen opens", login);

        Activity shown = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        System.out.println("Screen " + shown.getClass().getSimpleName() + ": " + TestSupport.screenText(shown));
        TestSupport.shot(shown, "start");
    }
}
