/*
 * Listener for upload progress and for the final result with its id.
 */
package com.calrino.factory.net.helper;

public interface Uploadprogress {
    void uploadBack(boolean isCallback,String url,int nowid );
    void progressUpload(long currentSize, long totalSize);

}
