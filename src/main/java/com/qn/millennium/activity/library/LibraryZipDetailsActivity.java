package com.qn.millennium.activity.library;

/**
 * Older detail screen of an archive or other file item: the document screen (header, brief,
 * download), which serves every downloadable file.
 */
public class LibraryZipDetailsActivity extends LibraryDocumentDetailsActivity {
}
