/*
 * Shows the team contact picker already filled with every friend by firing request 38 once the
 * parent's setup has run.
 */
package com.qn.millennium.activity.mail;

import com.qn.millennium.config.Api;

/**
 * "Create a team" from the top-right menu: the contact picker of TeamSearchActivity, listing all
 * friends at once (a search with empty text, request 38) instead of waiting for a search.
 */
public class SelectContactsActivity extends TeamSearchActivity {

    @Override
    protected void initData() {
        super.initData();
        getRequest(38, Api.URL_BASE);
    }
}
