/*
 * Adds nothing to BaseTeamsBean; it only gives that data a separate type.
 */
package com.qn.millennium.bean;

public class MeetingTeamsBean extends BaseTeamsBean {
}
