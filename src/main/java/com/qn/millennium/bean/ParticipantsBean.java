package com.qn.millennium.bean;

/**
 * Has no fields; it exists only as a type.
 */
public class ParticipantsBean {
}
