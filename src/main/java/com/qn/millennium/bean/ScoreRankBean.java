/*
 * Declares an empty class with no fields or methods, so its instances carry no data.
 */
package com.qn.millennium.bean;

public class ScoreRankBean {
}
