package com.callano.dragon.dokhttp;

/**
 * Progress callback for request bodies being uploaded.
 */
public interface ProgressRequestListener {
    /**
     * 上传进度
     * @param bytesWrite   当前上传了多少字节
     * @param contentLength  总共需要上传字节
     * @param done   是否上传完毕
     */
    void onRequestProgress(long bytesWrite, long contentLength, boolean done);
}
