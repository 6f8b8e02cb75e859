/*
 * Drives MainActivity under Robolectric against a fresh backend with a logged-in user, covering
 * tab switching, the message badge, the drawer entries, the scan result routes, the update dialog
 * and the stored server clock. Launches are checked through the activity shadow's started-activity
 * queue, which is cleared before each action so it returns only what that action started. The
 * scan(), onScreen() and visibleFragment() helpers hold the Robolectric plumbing that these checks
 * share.
 */
package com.qn.millennium.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.HelpCenterActivity;
import com.qn.millennium.activity.IntegralActivity;
import com.qn.millennium.activity.MyWalletHomepageActivity;
import com.qn.millennium.activity.center.personal.BasicInfoActivity;
import com.qn.millennium.activity.center.personal.MyCodeActivity;
import com.qn.millennium.activity.center.personal.zxing.ScannerActivity;
import com.qn.millennium.activity.home.MainActivity;
import com.qn.millennium.activity.login.ScanConfirmLoginActivity;
import com.qn.millennium.activity.login.ScanWrongCodeActivity;
import com.qn.millennium.activity.setting.SettingActivity;
import com.qn.millennium.fragment.ConsultantNewFragment;
import com.qn.millennium.fragment.InformationFragment;
import com.qn.millennium.fragment.LibraryFragment;
import com.qn.millennium.fragment.SubjectNewFragment;
import com.qn.millennium.fragment.WorkClipNewFragment;
import com.qn.millennium.utils.BasisQNSPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import backend.BackendServer;

/** The main screen: tabs and badge, drawer, scan routes, the update offer and the server clock. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private BackendServer backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // The user is kept so the scan test can check which userId was written onto the login
        // code.
        user = HomeSession.logIn(backend, "13800000011", 1, "Li Lei");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void bottomTabsSwitchAndBadgeShowsUnreadCount() {
        MainActivity main = HomeSession.openMain();
        // tabs and shown are paired by index. The loop ends on item_tab1, whose icon the badge
        // position is later compared with.
        int[] tabs = {R.id.item_tab2, R.id.item_tab3, R.id.item_tab4, R.id.item_tab5, R.id.item_tab1};
        Class<?>[] shown = {ConsultantNewFragment.class, WorkClipNewFragment.class, SubjectNewFragment.class,
                LibraryFragment.class, InformationFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(R.id.bottomNavigationView).findViewById(tabs[i]).performClick();
            TestSupport.idle();
            assertEquals(shown[i], visibleFragment(main).getClass());
        }
        TextView badge = main.findViewById(R.id.msg);
        HomeSession.layout(main);
        assertFalse(badge.isShown()); // no conversations, no count yet: no mark on 消息's item
        // The content's top is recorded with a zero count, so the later check can show that a
        // visible badge doesn't push the content down.
        main.setValue(0);
        HomeSession.layout(main);
        int contentTop = onScreen(main.findViewById(R.id.ll_main_content)).top;
        main.setValue(7);
        assertTrue(badge.isShown());
        assertEquals("7", badge.getText().toString());
        HomeSession.layout(main);
        assertEquals(contentTop, onScreen(main.findViewById(R.id.ll_main_content)).top); // the top bar's count takes no line
        Rect box = onScreen(badge);
        Rect icon = onScreen(main.findViewById(R.id.item_tab1).findViewById(R.id.navigation_bar_item_icon_view));
        // The badge must overlap the icon and start right of its centre. For example, an icon
        // spanning x 100 to 148 has centre 124, so the badge's left edge must be above 124.
        assertTrue(Rect.intersects(box, icon) && box.left > icon.centerX());
        // Counts above 99 are capped, so 150 shows as "99+".
        main.setValue(150);
        assertEquals("99+", badge.getText().toString());
    }

    @Test
    public void drawerShowsTheUserAndOpensEachScreen() {
        MainActivity main = HomeSession.openMain();
        assertEquals("Li Lei", ((TextView) main.findViewById(R.id.tvMPetName)).getText().toString());
        // items and screens are paired by index.
        int[] items = {R.id.ll_left_menu_myinfo, R.id.rlMyWallet, R.id.llSetUp, R.id.llMyCode,
                R.id.llAccumulatePoints, R.id.llHelpCenter};
        Class<?>[] screens = {BasicInfoActivity.class, MyWalletHomepageActivity.class, SettingActivity.class,
                MyCodeActivity.class, IntegralActivity.class, HelpCenterActivity.class};
        // Cleared once, so each loop step's getNextStartedActivity yields exactly the launch from
        // that item's click.
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            TestSupport.idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void scannedLoginCodeOpensTheConfirmationAndOtherTextTheWrongCodePage() {
        // An unused login code (state 0) with key "web-1". The scan below refers to it by
        // qrCodeKey.
        backend.store.table("loginQrCodes").add(new JSONObject().fluentPut("key", "web-1").fluentPut("state", 0));
        MainActivity main = HomeSession.openMain();

        scan(main, "{\"qrCodeKey\":\"web-1\"}");
        // The JSON scan goes through the backend before anything opens, so the test polls for the
        // launch.
        assertTrue(TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(ScanConfirmLoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        JSONObject code = backend.store.table("loginQrCodes").get(0);
        // Scanning moves the code to state 1 and records the scanning user's id on it.
        assertEquals(1, code.getIntValue("state"));
        assertEquals(user.getLongValue("userId"), code.getLongValue("userId"));

        scan(main, "not a code of ours");
        // Text that isn't a code is routed with no wait, because no server reply is needed.
        assertEquals(ScanWrongCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndNotInstalledWithoutTheAppsSignature() throws Exception {
        // Marks external storage as mounted, so the download can be written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The served bytes aren't a real APK. The test checks that they arrive byte for byte and
        // that no activity is started afterwards.
        byte[] apk = "not a signed apk".getBytes("UTF-8");
        backend.store.table("appVersions").add(new JSONObject().fluentPut("apkVersion", "2.6.0")
                .fluentPut("apkPath", backend.store.keepFile("millennium.apk", apk))
                .fluentPut("optimization", "更快").fluentPut("upgrade", "新功能").fluentPut("repair", "修复"));
        MainActivity main = HomeSession.openMain();

        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Version 2.6.0", ((TextView) offer.findViewById(R.id.tvVersionName)).getText().toString());
        shadowOf(main).clearNextStartedActivities();
        offer.findViewById(R.id.tvUpgradeNow).performClick();

        // The download is expected under the oil folder of external storage with this exact file
        // name.
        File saved = new File(Environment.getExternalStorageDirectory() + "/oil", "2.5.16");
        assertTrue(TestSupport.waitFor(() -> saved.exists() && saved.length() == apk.length));
        // After the full length appears, waits and idles so any step that runs after the download
        // can happen before nothing is asserted to have started.
        Thread.sleep(300);
        TestSupport.idle();
        assertTrue(Arrays.equals(apk, Files.readAllBytes(saved.toPath())));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void serverClockIsKept() {
        HomeSession.openMain();
        android.content.Context app = RuntimeEnvironment.getApplication();
        // serverTime is written at some point after the main screen opens, so the test polls for
        // it.
        assertTrue(TestSupport.waitFor(() -> !BasisQNSPUtils.getStringPreferences(app, "serverTime", "").isEmpty()));
        long server = com.qn.millennium.utils.Utils.getIdLongTime(BasisQNSPUtils.getStringPreferences(app, "serverTime", ""));
        // The parsed server time must lie within 60 seconds of the device clock.
        assertTrue(Math.abs(server - System.currentTimeMillis()) < 60000L);
        assertFalse(BasisQNSPUtils.getStringPreferences(app, "deviceTime", "").isEmpty());
        // The default passed is true, so a false result proves that useServerTime was written as
        // false.
        assertFalse(BasisQNSPUtils.getBooleanPreferences(app, "useServerTime", true));
    }

    /** The "+" menu's scan entry, the scanner's answer handed back as the scanner screen does. */
    private void scan(MainActivity main, String text) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main.findViewById(R.id.imgAddEntry).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rlScan).performClick();
        TestSupport.idle();
        // The scanner is started for a result, so it is taken from the for-result queue. That is
        // the same intent receiveResult must be given.
        Intent scanner = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ScannerActivity.class.getName(), scanner.getComponent().getClassName());
        // Cleared so that after the result only the launch it triggers is queued.
        shadowOf(main).clearNextStartedActivities();
        shadowOf(main).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result_content", text));
        TestSupport.idle();
    }

    /**
     * Builds the view's bounds in screen coordinates from its on-screen location and its size. For
     * example, location (10, 20) with size 30x40 gives (10, 20, 40, 60).
     */
    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Returns the first shown fragment whose class is in the app's package, skipping fragments
     * from other packages. Returns null if none is shown.
     */
    private static Fragment visibleFragment(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getClass().getName().startsWith("com.qn.millennium")) return fragment;
        }
        return null;
    }
}
