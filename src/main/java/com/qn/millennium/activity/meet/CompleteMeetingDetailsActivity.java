/*
 * Reuses the meeting details screen for a meeting that has ended.
 */
package com.qn.millennium.activity.meet;

/**
 * A finished meeting ("meetingId"): the meeting details and files, without entering or
 * cancelling.
 */
public class CompleteMeetingDetailsActivity extends NotStartMeetingDetailsActivity {

    @Override
    protected boolean isComplete() {
        // Makes the parent hide its action row.
        return true;
    }
}
