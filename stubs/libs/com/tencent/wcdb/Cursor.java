// Stand-in for WCDB (com.tencent.wcdb): a query result; the same members as android.database.Cursor.
package com.tencent.wcdb;

public interface Cursor extends android.database.Cursor {
}
