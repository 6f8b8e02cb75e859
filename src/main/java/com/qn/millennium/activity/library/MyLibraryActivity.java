package com.qn.millennium.activity.library;

/**
 * "My library" of the work folder: the same list as the library management screen, whose title,
 * cache key and calls it keeps.
 */
public class MyLibraryActivity extends LibraryManageActivity {
}
