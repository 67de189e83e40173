package com.callano.dragon.dokhttp;

/**
 * Progress callback for response bodies being downloaded.
 */
public interface ProgressResponseListener {
    /**
     *
     * @param bytesRead  当前读取了多少字节
     * @param contentLength  总共需要下载字节
     * @param done 是否下载完毕
     */
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
