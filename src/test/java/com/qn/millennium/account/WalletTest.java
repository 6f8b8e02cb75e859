package com.qn.millennium.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.BindingAlipayActivity;
import com.qn.millennium.activity.IntegralActivity;
import com.qn.millennium.activity.MyWalletHomepageActivity;
import com.qn.millennium.activity.TransactionDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

/** Wallet: binding an Alipay account, the transaction history, points. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private BackendServer backend;
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        user = SignedIn.as(backend, "13800000021", "13800000021", 1, "Wang");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void bindingAnAlipayAccountReturnsToTheWallet() {
        BindingAlipayActivity bind = Robolectric.buildActivity(BindingAlipayActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.etAlipayAcc)).setText("wang@alipay.example");
        bind.findViewById(R.id.tvBindings).performClick();

        assertTrue(TestSupport.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null));
        assertEquals(MyWalletHomepageActivity.class.getName(),
                shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals("wang@alipay.example", user.getString("paymentNum"));
    }

    @Test
    public void historyListsTheUsersOrders() {
        order("文库文章《桥梁设计》", "30", 1, "2026-12-01 10:00:00");
        order("项目尾款", "100", 2, "2026-12-02 10:00:00");

        TransactionDetailsActivity history = Robolectric.buildActivity(TransactionDetailsActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.taskList);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        assertTrue(TestSupport.screenText(history).contains("收入：100.0"));
        assertTrue(TestSupport.screenText(history).contains("支出：30.0"));
    }

    @Test
    public void pointsShowTheTotalOfAllSources() {
        points("project", 10);
        points("library", 5);
        points("register", 2.5f);

        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        TextView total = points.findViewById(R.id.tvIntegralMy);
        assertTrue(TestSupport.waitFor(() -> "17.5".equals(total.getText().toString())));
    }

    private void order(String name, String money, int inexType, String time) {
        JSONObject order = new JSONObject();
        order.put("id", backend.store.nextId());
        order.put("orderNo", "NO" + order.getLongValue("id"));
        order.put("orderName", name);
        order.put("orderMoney", money);
        order.put("inexType", inexType);
        order.put("orderState", 1);
        order.put("createtime", time);
        order.put("ordererId", user.getLongValue("userId"));
        backend.store.table("orders").add(order);
    }

    private void points(String source, float amount) {
        JSONObject row = new JSONObject();
        row.put("userId", user.getLongValue("userId"));
        row.put("source", source);
        row.put("amount", amount);
        backend.store.table("points").add(row);
    }
}
