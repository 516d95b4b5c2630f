/*
 * Callback that receives a block of raw bytes through its single method.
 */
package app.tv.callback;

public interface ByteCallback {
    void onBytes(byte[] data);
}
