package com.qn.millennium.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.cloud.MyCloudDiskActivity;
import com.qn.millennium.activity.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** The work-folder tab shows the user's folders in their saved order; a folder opens its area. */
@RunWith(RobolectricTestRunner.class)
public class WorkFolderTabTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void foldersShowInTheSavedOrderAndTheCloudDiskOpens() {
        HomeSession.logIn(backend, "13800000031", 1, "Han Mei").put("jobFolderOrder", "2,1,3,4,5,6,7,8");
        MainActivity main = HomeSession.openMain();
        HomeSession.openTab(main, R.id.item_tab3);

        assertTrue(HomeSession.waitForText(main, "我的云盘"));
        RecyclerView grid = main.findViewById(R.id.rv_fg_workclip);
        // no module permissions: the personnel folder is hidden
        assertTrue(TestSupport.waitFor(() -> grid.getAdapter().getItemCount() == 7));
        HomeSession.layout(main);
        assertTrue(!TestSupport.screenText(main).contains("人事管理"));
        shadowOf(main).clearNextStartedActivities();
        grid.getChildAt(0).findViewById(R.id.rl_item_fg_workclip).performClick();
        TestSupport.idle();
        assertEquals(MyCloudDiskActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
