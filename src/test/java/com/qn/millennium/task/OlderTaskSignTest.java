/*
 * Covers two signing screens, both opened with a CommonRequestBean passed as a JSON string. The
 * preview loads the user's seals for a stored PDF file and keeps them both as a bean and as a
 * string in its request bean. The batch screen takes a start and end page, stays open when the
 * range is reversed and, for a valid range, finishes with RESULT_OK and returns the pages in the
 * same kind of bean.
 */
package com.qn.millennium.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.task.SelectBatchTaskSignActivity;
import com.qn.millennium.activity.task.TaskPreviewSignPdfVersion2Activity;
import com.qn.millennium.bean.CommonRequestBean;
import com.qn.millennium.config.Api;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import backend.BackendServer;
import backend.TaskModule;

/** Job 17, older screens: the preview lists the user's seals (selectAllSealNew); batch signing picks its pages. */
@RunWith(RobolectricTestRunner.class)
public class OlderTaskSignTest {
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

    /**
     * Serializes the request with fastjson under Api.commonRequestBean, the extra these screens
     * parse their input from.
     */
    private static Intent intent(Class<?> screen, CommonRequestBean request) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(Api.commonRequestBean, JSON.toJSONString(request));
    }

    @Test
    public void previewListsTheUsersSealsForSigning() {
        JSONObject user = TaskFixture.loginEnterprise(backend);
        JSONObject task = TaskFixture.addTask(backend, user, "综合楼施工图", "进行中");
        // The file's filePath, not its bytes, is what the preview gets; the content only has to
        // exist for the stored file.
        JSONObject file = TaskModule.addFile(backend, task.getLongValue("id"), user, "plan.pdf", "PDF".getBytes(StandardCharsets.UTF_8), 1);
        // One seal for this user, with a stored image and marked as the default.
        backend.store.table("seal").add(new JSONObject().fluentPut("id", backend.store.nextId()).fluentPut("userId", user.getLongValue("userId"))
                .fluentPut("sealName", "千年设计院章").fluentPut("sealPath", backend.store.keepFile("seal.png", new byte[]{1})).fluentPut("sealDefault", 1));
        CommonRequestBean request = new CommonRequestBean();
        request.filePath = file.getString("filePath");
        request.fileName = "plan.pdf";
        TaskPreviewSignPdfVersion2Activity preview = Robolectric.buildActivity(TaskPreviewSignPdfVersion2Activity.class,
                intent(TaskPreviewSignPdfVersion2Activity.class, request)).setup().get();
        // The seal list is loaded in the background; the field is null until the reply arrives.
        assertTrue(TestSupport.waitFor(() -> preview.selectAllSealBean != null));
        assertEquals(1, preview.selectAllSealBean.getData().size());
        // The loaded seals are also written into the request bean, so the seal name can be found
        // there.
        assertTrue(preview.mCommonRequestBean.selectAllSealBean.contains("千年设计院章"));
    }

    @Test
    public void batchSigningTakesAPageRangeAndRefusesAReversedOne() {
        CommonRequestBean request = new CommonRequestBean();
        // Ten pages is the document size that the typed range has to fit.
        request.totalPageNum = 10;
        SelectBatchTaskSignActivity batch = Robolectric.buildActivity(SelectBatchTaskSignActivity.class,
                intent(SelectBatchTaskSignActivity.class, request)).setup().get();
        ((TextView) batch.findViewById(R.id.tv_selectbatchtasksign_startpage)).setText("5");
        ((TextView) batch.findViewById(R.id.tv_selectbatchtasksign_endpage)).setText("2");
        // Start 5 is after end 2, so the save is refused and the screen stays open.
        batch.findViewById(R.id.tv_entry_save).performClick();
        assertTrue(!batch.isFinishing());
        TestSupport.idle(); // butterknife's debounce re-enables clicks on the next main-loop turn
        ((TextView) batch.findViewById(R.id.tv_selectbatchtasksign_startpage)).setText("2");
        ((TextView) batch.findViewById(R.id.tv_selectbatchtasksign_endpage)).setText("8");
        // 2 to 8 lies inside the ten pages and is in order, so the screen finishes.
        batch.findViewById(R.id.tv_entry_save).performClick();
        assertTrue(batch.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(batch).getResultCode());
        // The result comes back in the same JSON form it was sent in, with the pages kept as
        // strings.
        CommonRequestBean picked = JSON.parseObject(shadowOf(batch).getResultIntent().getStringExtra(Api.commonRequestBean), CommonRequestBean.class);
        assertEquals("2", picked.startPage);
        assertEquals("8", picked.endPage);
    }
}
