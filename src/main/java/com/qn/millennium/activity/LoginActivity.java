/*
 * Exposes LoginNew2Activity under the LoginActivity name, adding no behaviour of its own.
 */
package com.qn.millennium.activity;

import com.qn.millennium.activity.login.LoginNew2Activity;

public class LoginActivity extends LoginNew2Activity {
}
