package com.qn.millennium.activity.print;

/**
 * The approver picker that the "invite" cell of the approver grid opens (for result 110 with
 * "signList"): the print contact list, which returns the picked people as "signList" with result
 * 108.
 */
public class SelectPrintContactsActivity extends PrintMailListActivity {
}
