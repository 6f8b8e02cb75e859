/*
 * Tests the two base screens that other screens build on. BaseBindingPaymentActivity fetches
 * whether an Alipay account is bound and refuses with a dialog when it is not.
 * BaseCertificationActivity's checkCertification shows a dialog whose confirm button opens the
 * screen for the user's certification state. Each test signs a user in, seeds the backend, builds
 * the gate and follows its dialog to the Intent it starts. The certify helper returns that Intent
 * and message reads the latest dialog's text, so both need a dialog to be showing.
 */
package com.qn.millennium.account;

import static com.qn.millennium.TestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.UnboundAlipayActivity;
import com.qn.millennium.activity.center.enterprise.EnterCerResultActivity;
import com.qn.millennium.activity.center.personal.CertificationInfoActivity;
import com.qn.millennium.activity.center.personal.CertificationNameActivity;
import com.qn.millennium.activity.util.BaseBindingPaymentActivity;
import com.qn.millennium.activity.util.BaseCertificationActivity;
import com.qn.millennium.config.Api;
import com.qn.millennium.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

/** The gates task and subject screens rest on: an Alipay account bound, real-name certification done. */
@RunWith(RobolectricTestRunner.class)
public class GateTest {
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
    public void unboundAlipayLeadsToBinding() {
        SignedIn.as(backend, "13800000081", "13800000081", 1, "Ma");
        SharedPreferencesUtils prefs = SharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication());
        // Clearing the stored binding value makes the gate fetch it, and after the fetch the
        // stored value contains the user's phone.
        prefs.setStringValue(Api.IS_BINDING_PAYMENT, "");
        BaseBindingPaymentActivity gate = Robolectric.buildActivity(BaseBindingPaymentActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> gate.bindingBean != null));
        assertTrue(prefs.getStringValue(Api.IS_BINDING_PAYMENT).contains("13800000081"));

        // In the unbound case the check returns false and leaves a dialog open, which message
        // reads and the next line confirms.
        assertTrue(!gate.checkBindingPaymentState());
        assertEquals("你还没绑定支付宝", message());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_confirm).performClick();
        Intent bind = next(gate);
        assertEquals(UnboundAlipayActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("未绑定", bind.getStringExtra("bindingState"));
        assertEquals("13800000081", bind.getStringExtra("mobPhone"));
    }

    @Test
    public void boundAlipayPasses() {
        // Giving the record a payment account makes the fetched bindingBean report result 1, which
        // is the bound case.
        SignedIn.as(backend, "13800000082", "13800000082", 1, "Ma").put("paymentNum", "ma@alipay.example");
        BaseBindingPaymentActivity gate = Robolectric.buildActivity(BaseBindingPaymentActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> gate.bindingBean != null && gate.bindingBean.getResult() == 1));
        assertTrue(gate.checkBindingPaymentState());
    }

    @Test
    public void uncertifiedPersonIsSentToTheCertificationForm() {
        SignedIn.as(backend, "13800000083", "13800000083", 1, "Ma");
        // With no certifications row for the user, the gate leads to the certification form.
        assertEquals(CertificationInfoActivity.class.getName(), certify().getComponent().getClassName());
    }

    @Test
    public void personWaitingForReviewSeesTheSubmittedState() {
        JSONObject user = SignedIn.as(backend, "13800000084", "13800000084", 1, "Ma");
        // State 3 on a personal submission opens the name screen with cerInfo set to submit.
        certification(user, "personal", 3, null);
        Intent next = certify();
        assertEquals(CertificationNameActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("submit", next.getStringExtra("cerInfo"));
    }

    @Test
    public void refusedEnterpriseSeesTheReason() {
        JSONObject firm = SignedIn.as(backend, "acme85", "13900000085", 2, "Acme");
        // State 5 on an enterprise submission reaches the result screen, with the state passed as
        // a string and the stored reason as failReason.
        certification(firm, "enterprise", 5, "营业执照不清晰");
        Intent next = certify();
        assertEquals(EnterCerResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", next.getStringExtra("certificationStatus"));
        assertEquals("营业执照不清晰", next.getStringExtra("failReason"));
    }

    /** A click on a guarded view of the gate screen; its dialog's "立即认证"; the screen that opens. */
    private Intent certify() {
        BaseCertificationActivity gate = Robolectric.buildActivity(BaseCertificationActivity.class).setup().get();
        TestSupport.idle();
        // The title's id is passed as the guarded view, and which screen opens depends on the
        // backend row, as the three certification tests show.
        gate.checkCertification(R.id.tvTitle);
        assertTrue(TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // Every certification state tested here shows a dialog with the same opening words, so the
        // prefix check covers all of them.
        assertTrue(message().startsWith("您的实名认证还"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_simple_confirm).performClick();
        return next(gate);
    }

    /** A submission the reviewer (outside the app) has handled, as CertifyModule keeps it. */
    private void certification(JSONObject user, String kind, int state, String reason) {
        JSONObject row = new JSONObject();
        row.put("userId", user.getLongValue("userId"));
        row.put("kind", kind);
        row.put("state", state);
        row.put("reason", reason);
        // The row goes straight into the store's certifications table, so no screen request is
        // needed, and a null reason is stored as null.
        backend.store.table("certifications").add(row);
    }

    private static String message() {
        // Throws a NullPointerException when no dialog has been shown yet.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(R.id.tv_dialog_simple_message)).getText().toString();
    }
}
