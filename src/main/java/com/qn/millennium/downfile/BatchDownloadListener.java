/*
 * Two parameterless callbacks, so finish and progress notices carry no path, size or error.
 */
package com.qn.millennium.downfile;

public interface BatchDownloadListener {
    void downFinish();

    void progress();
}
