/*
 * Exercises the wallet screens against a freshly started backend, with a personal user signed in
 * before every test. The order and points helpers write rows straight into the backend's tables,
 * each tied to the user's id. The screens are then checked for the rows and totals they load. The
 * bind, unbind and points-details flows chain activities through the Intents each one starts. The
 * date filter is driven through the screen's picker by pickDate.
 */
package com.qn.millennium.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.BindingAlipayActivity;
import com.qn.millennium.activity.IntegralActivity;
import com.qn.millennium.activity.MyWalletActivity;
import com.qn.millennium.activity.MyWalletHomepageActivity;
import com.qn.millennium.activity.PointsDetailsActivity;
import com.qn.millennium.activity.TransactionDetailsActivity;
import com.qn.millennium.activity.UnboundAlipayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** Wallet: binding and unbinding an Alipay account, the transaction history, points. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private BackendServer backend;
    /**
     * The signed-in user's JSON record, as returned by the store; assertions on paymentNum read
     * the effect of binding and unbinding from it.
     */
    private JSONObject user;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
        // Every test starts signed in as a personal user whose account and phone are the same
        // number.
        user = SignedIn.as(backend, "13800000021", "13800000021", 1, "Wang");
    }

    @After
    public void tearDown() {
        TestSupport.idle();
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the account field and 绑定 on the screen
    public void bindingAnAlipayAccountReturnsToTheWallet() {
        BindingAlipayActivity bind = Robolectric.buildActivity(BindingAlipayActivity.class).setup().get();
        OnPhone.type(bind, R.id.etAlipayAcc, "wang@alipay.example");
        OnPhone.tap(bind, R.id.tvBindings);

        // The wallet page is started only after the bind request returns, so the test waits with
        // peek, which leaves the Intent for getNextStartedActivity to take.
        assertTrue(TestSupport.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null));
        assertEquals(MyWalletHomepageActivity.class.getName(),
                shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // The typed account ends up as the user's paymentNum.
        assertEquals("wang@alipay.example", user.getString("paymentNum"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the wallet's rows, 解除绑定 and the SMS check on the screen
    public void unbindingAfterAnSmsCheckShowsTheWalletUnbound() {
        // A paymentNum on the record is what makes the wallet report the account as bound.
        user.put("paymentNum", "wang@alipay.example");
        MyWalletHomepageActivity wallet = Robolectric.buildActivity(MyWalletHomepageActivity.class).setup().get();
        TextView state = wallet.findViewById(R.id.tvBindOrNot);
        assertTrue(TestSupport.waitFor(() -> "已绑定".equals(state.getText().toString())));
        OnPhone.tap(wallet, R.id.rlBindOrNot);
        MyWalletActivity account = Robolectric.buildActivity(MyWalletActivity.class, TestSupport.next(wallet)).setup().get();
        assertTrue(TestSupport.screenText(account).contains("wang@alipay.example"));
        OnPhone.tap(account, R.id.tvUnBindings);

        UnboundAlipayActivity unbind = Robolectric.buildActivity(UnboundAlipayActivity.class, TestSupport.next(account)).setup().get();
        OnPhone.tap(unbind, R.id.tvChangeVeriCode);
        // The unbind code goes to the user's bound phone.
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13800000021")));
        OnPhone.type(unbind, R.id.etChangeVeriCode, backend.store.smsCodes.get("13800000021"));
        assertTrue(TestSupport.waitFor(() -> unbind.findViewById(R.id.tvNext).isEnabled()));
        OnPhone.tap(unbind, R.id.tvNext);

        assertEquals(MyWalletHomepageActivity.class.getName(), TestSupport.next(unbind).getComponent().getClassName());
        // After unbinding, paymentNum reads null on the record.
        assertEquals(null, user.getString("paymentNum"));
        // A newly built wallet page must load the unbound state again, not keep the earlier one.
        MyWalletHomepageActivity after = Robolectric.buildActivity(MyWalletHomepageActivity.class).setup().get();
        TextView stateAfter = after.findViewById(R.id.tvBindOrNot);
        assertTrue(TestSupport.waitFor(() -> "未绑定".equals(stateAfter.getText().toString())));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: 支出 on the wallet's screen
    public void historyAndWalletTotalsShowTheUsersOrders() {
        // inexType 1 is spending and 2 is income, as the assertions below show: the 30 order
        // counts as spending and the 100 order as income.
        order("文库文章《桥梁设计》", "30", 1, "2026-12-01 10:00:00");
        order("项目尾款", "100", 2, "2026-12-02 10:00:00");

        TransactionDetailsActivity history = Robolectric.buildActivity(TransactionDetailsActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.taskList);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // Amounts are stored as strings and shown as decimals, so 100 is shown as 100.0.
        assertTrue(TestSupport.screenText(history).contains("收入：100.0"));
        assertTrue(TestSupport.screenText(history).contains("支出：30.0"));

        // the wallet's total shows the income, and 支出 switches it to the spending
        MyWalletHomepageActivity wallet = Robolectric.buildActivity(MyWalletHomepageActivity.class).setup().get();
        TextView total = wallet.findViewById(R.id.tvTotalIncome);
        // Compared by prefix only, since the total may carry decimals after the number.
        assertTrue(TestSupport.waitFor(() -> total.getText().toString().startsWith("100")));
        OnPhone.tap(wallet, R.id.tvExpenditure);
        assertTrue(TestSupport.waitFor(() -> total.getText().toString().startsWith("30")));
    }

    @Test
    public void historyLoadsTheNextPageAtTheBottom() {
        // Ten income orders of 10 each on consecutive days, more than fit on the first page.
        for (int day = 1; day <= 10; day++) order("项目款" + day, "10", 2, String.format("2026-12-%02d 10:00:00", day));
        TransactionDetailsActivity history = Robolectric.buildActivity(TransactionDetailsActivity.class).setup().get();
        RecyclerView list = history.findViewById(R.id.taskList);
        // The first page holds 8 of the 10 orders.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 8));
        // A measured and laid-out size gives the list something to scroll; without it, scrollBy
        // would move nothing.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(300, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 300);
        // Scrolling far past the end brings the last row into view, which makes the screen fetch
        // the remaining 2 orders.
        list.scrollBy(0, 100000);
        assertTrue(TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 10));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the filter menu, the time filter and the list on the screen
    public void historyIsFilteredByDate() {
        TransactionDetailsActivity history = Robolectric.buildActivity(TransactionDetailsActivity.class).setup().get();
        OnPhone.tap(history, R.id.ll_library_select_menu_time);
        String day = pickDate(history, R.id.tv_library_selecttime_starttime);
        // Both ends of the range get the day the picker offers, so the filter covers a single day.
        assertEquals(day, pickDate(history, R.id.tv_library_selecttime_endtime));
        // The orders are added only after the day is known: one falls on it and one is years
        // earlier, so only the first should pass the filter.
        order("项目尾款", "100", 2, day + " 10:00:00");
        order("文库文章《桥梁设计》", "30", 1, "2020-01-01 10:00:00");
        // The two new rows and any work from the pickers settle before the confirm tap.
        TestSupport.idle();
        OnPhone.tap(history, R.id.tv_library_selecttime_confirm);

        RecyclerView list = history.findViewById(R.id.taskList);
        // Only the order on the picked day is left.
        assertTrue(TestSupport.waitFor(() -> TestSupport.rows(list) == 1));
        // Brings the list onto the screen so that its row text is part of the screen text.
        OnPhone.reach(history, R.id.taskList);
        assertTrue(TestSupport.screenText(history).contains("收入：100.0"));
    }

    /** Taps a date label and confirms the picker on the day it offers (today); returns the label's new text. */
    private static String pickDate(android.app.Activity activity, int label) {
        TestSupport.idle(); // ButterKnife takes one click per looper turn
        OnPhone.reach(activity, label).performClick();
        // Confirms whatever day the picker opened on, without changing it.
        TestSupport.confirmPicker();
        return text(activity, label);
    }

    @Test
    public void pointsShowTheTotalOfAllSources() {
        // The total is the sum of all rows: 10 + 5 + 2.5 = 17.5.
        points("project", 10);
        points("library", 5);
        points("register", 2.5f);

        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        TextView total = points.findViewById(R.id.tvIntegralMy);
        assertTrue(TestSupport.waitFor(() -> "17.5".equals(total.getText().toString())));
    }

    @Test
    public void pointsDetailsShowEachSource() {
        // Five rows with sources and kinds: 10 + 4 + 3 + 2 + 1 = 20.0 overall.
        points("project", "demand", 10);
        points("project", "service", 4);
        points("library", "article", 3);
        points("consultation", "professional", 2);
        points("register", null, 1);

        IntegralActivity integral = Robolectric.buildActivity(IntegralActivity.class).setup().get();
        TextView total = integral.findViewById(R.id.tvIntegralMy);
        assertTrue(TestSupport.waitFor(() -> "20.0".equals(total.getText().toString())));
        integral.findViewById(R.id.rlPointsDetails).performClick();
        PointsDetailsActivity details = Robolectric.buildActivity(PointsDetailsActivity.class, TestSupport.next(integral)).setup().get();

        assertEquals("20.0", text(details, R.id.tvIntegratedIntegral));
        // The register row, which has no kind, gives the registration points of 1.0.
        assertEquals("1.0", text(details, R.id.tvRegistrationPoints));
        // The project total adds the demand and service rows, 10 + 4 = 14.0, and it loads
        // asynchronously.
        assertTrue(TestSupport.waitFor(() -> "14.0".equals(text(details, R.id.tvTotalProjectPoints))));
        // Shows the demand row's 10.0.
        assertEquals("10.0", text(details, R.id.tvCreditScoreRequired));
        // Shown as 1 with no decimal, unlike the point amounts around it.
        assertEquals("1", text(details, R.id.tvReleaseDemandPoints));
        // Only the article row, 3.0, counts toward the library total.
        assertTrue(TestSupport.waitFor(() -> "3.0".equals(text(details, R.id.tvTotalLibraryPoints))));
        assertEquals("1", text(details, R.id.tvPublishArticle));
        // The professional consultation row shows 2.0.
        assertTrue(TestSupport.waitFor(() -> "2.0".equals(text(details, R.id.tvProfessionalLevel))));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds an order row for the signed-in user. The id comes from the store's nextId, and
     * orderNo is NO followed by that id. Every order has orderState 1, and the money and time are
     * kept as strings, as the screens read them.
     */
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

    /**
     * A points row with no kind, as used for the plain totals.
     */
    private void points(String source, float amount) {
        points(source, null, amount);
    }

    /**
     * The amount is stored as a float, so 2.5 is kept and whole amounts are shown with one
     * decimal, as in 17.5 and 20.0.
     */
    private void points(String source, String kind, float amount) {
        JSONObject row = new JSONObject();
        row.put("userId", user.getLongValue("userId"));
        row.put("source", source);
        row.put("kind", kind);
        row.put("amount", amount);
        backend.store.table("points").add(row);
    }
}
