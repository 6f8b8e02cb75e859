/*
 * Drives the person and enterprise registration flows through Robolectric activities against a
 * backend started fresh for each test. Instead of receiving a real message, each test reads the
 * SMS code the backend recorded. Each screen is built from the Intent the previous screen started,
 * obtained with next, so the activities run in the order the app opens them. Each flow ends by
 * checking the saved user record in the backend's store. The wrong-code test stays on the first
 * screen and checks only its error state.
 */
package com.qn.millennium.account;

import static com.qn.millennium.TestSupport.next;
import static com.qn.millennium.account.SignedIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.qn.millennium.OnPhone;
import com.qn.millennium.R;
import com.qn.millennium.TestSupport;
import com.qn.millennium.activity.CompanyRegisterActivity;
import com.qn.millennium.activity.ContactsActivity;
import com.qn.millennium.activity.LoginActivity;
import com.qn.millennium.activity.PersonalRegisterActivity;
import com.qn.millennium.activity.RegSetPwdActivity;
import com.qn.millennium.activity.RegisterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.BackendServer;

/** The older registration screens (nothing in the app starts them now): a person, and an enterprise with its contact, register with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Replaced by a newly started backend before every test and stopped after it. Tests read its
     * store directly, both to get the SMS code that was sent and to check the user that was saved.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Pending work from the test is run before the backend is stopped, so any late responses
        // still reach a live server.
        TestSupport.idle();
        backend.stop();
    }

    @Test
    public void personRegistersWithAnSmsCode() {
        // setup() takes the activity through create, start and resume, so its views exist and
        // their listeners are attached before the click.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.btnPerRegister).performClick();
        // next(register) is the Intent the click started; building the personal step from it hands
        // over whatever extras the first screen put there.
        PersonalRegisterActivity phone = Robolectric.buildActivity(PersonalRegisterActivity.class, next(register)).setup().get();
        type(phone, R.id.etPerRegPhone, "13700000091");
        // Runs pending looper work so whatever typing the number triggers has happened before the
        // code link is clicked.
        TestSupport.idle();
        phone.findViewById(R.id.tvPerRegVeriCode).performClick();
        // The code is requested asynchronously, so the test polls until the backend has stored one
        // for this number and then types that exact code.
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13700000091")));
        type(phone, R.id.etPerRegVeriCode, backend.store.smsCodes.get("13700000091"));
        // Next is enabled only after the typed code has been accepted, which also happens
        // asynchronously, so this polls rather than asserting at once.
        assertTrue(TestSupport.waitFor(() -> phone.findViewById(R.id.btnPerRegNext).isEnabled()));
        ((CheckBox) phone.findViewById(R.id.cb_confirm_privacy)).setChecked(true);
        phone.findViewById(R.id.btnPerRegNext).performClick();

        // The password step gets the Intent the phone step started, which carries what that step
        // passed along.
        RegSetPwdActivity password = Robolectric.buildActivity(RegSetPwdActivity.class, next(phone)).setup().get();
        type(password, R.id.etNowPwd, "newpass91");
        type(password, R.id.etNowRePwd, "newpass91");
        password.findViewById(R.id.btnRegNow).performClick();

        // A finished registration leads to the login screen; the new user is not signed in.
        assertEquals(LoginActivity.class.getName(), next(password).getComponent().getClassName());
        JSONObject user = backend.store.findUser(u -> "13700000091".equals(u.getString("phoneNumber")));
        assertEquals("newpass91", user.getString("password"));
        // userType 1 is a personal account, and the enterprise test below expects 2.
        assertEquals(1, user.getIntValue("userType"));
    }

    @Test
    public void wrongSmsCodeIsShownUnderTheCode() {
        // Built with no Intent, because only this screen's handling of a bad code is exercised.
        PersonalRegisterActivity phone = Robolectric.buildActivity(PersonalRegisterActivity.class).setup().get();
        type(phone, R.id.etPerRegPhone, "13700000093");
        TestSupport.idle();
        phone.findViewById(R.id.tvPerRegVeriCode).performClick();
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13700000093")));
        // Chooses a code certain to differ from the one sent: 000000 normally, or 111111 if the
        // backend happened to send 000000.
        type(phone, R.id.etPerRegVeriCode, "000000".equals(backend.store.smsCodes.get("13700000093")) ? "111111" : "000000");

        TextView prompt = phone.findViewById(R.id.tvPerRegCodePrompt);
        // A wrong code puts this text in the prompt, and it arrives asynchronously.
        assertTrue(TestSupport.waitFor(() -> "验证码错误".equals(prompt.getText().toString())));
        assertEquals(View.VISIBLE, phone.findViewById(R.id.llPerRegCodePrompt).getVisibility());
        // Besides the text, the prompt's container must be visible and Next must stay disabled.
        assertFalse(phone.findViewById(R.id.btnPerRegNext).isEnabled());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone: the contact step's fields and controls on the screen
    public void enterpriseRegistersWithItsContactsPhone() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.btnComRegister).performClick();
        CompanyRegisterActivity company = Robolectric.buildActivity(CompanyRegisterActivity.class, next(register)).setup().get();
        type(company, R.id.etSetCompanyName, "Acme Works");
        type(company, R.id.etCompanyAccount, "acme92");
        // Next turns on only after both the company name and the account are filled in, so the
        // test waits for it.
        assertTrue(TestSupport.waitFor(() -> company.findViewById(R.id.btnCompanyAccountNext).isEnabled()));
        ((CheckBox) company.findViewById(R.id.cb_confirm_privacy)).setChecked(true);
        company.findViewById(R.id.btnCompanyAccountNext).performClick();

        // From this step on, the fields are set and tapped through OnPhone rather than by calling
        // the views directly.
        ContactsActivity contact = Robolectric.buildActivity(ContactsActivity.class, next(company)).setup().get();
        OnPhone.type(contact, R.id.et_contacts_name, "Zhao");
        OnPhone.type(contact, R.id.et_contacts_phone, "13700000092");
        OnPhone.tap(contact, R.id.tv_contacts_code);
        // The SMS code goes to the contact's phone, not to any company number.
        assertTrue(TestSupport.waitFor(() -> backend.store.smsCodes.containsKey("13700000092")));
        OnPhone.type(contact, R.id.et_contacts_code, backend.store.smsCodes.get("13700000092"));
        OnPhone.tap(contact, R.id.btn_contacts_next);

        RegSetPwdActivity password = Robolectric.buildActivity(RegSetPwdActivity.class, next(contact)).setup().get();
        type(password, R.id.etNowPwd, "newpass92");
        type(password, R.id.etNowRePwd, "newpass92");
        password.findViewById(R.id.btnRegNow).performClick();

        assertEquals(LoginActivity.class.getName(), next(password).getComponent().getClassName());
        // The enterprise record is found by its account name; the contact's phone becomes the
        // record's phoneNumber and the contact's name its contact field.
        JSONObject firm = backend.store.findUser(u -> "acme92".equals(u.getString("account")));
        assertEquals("13700000092", firm.getString("phoneNumber"));
        assertEquals("Zhao", firm.getString("contact"));
        // 2 marks an enterprise account, as opposed to the personal 1 above.
        assertEquals(2, firm.getIntValue("userType"));
    }
}
