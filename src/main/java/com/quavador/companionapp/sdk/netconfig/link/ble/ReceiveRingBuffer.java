package com.quavador.companionapp.sdk.netconfig.link.ble;

/**
 * Fixed-size byte ring buffer for data received over BLE. When full, the oldest bytes are
 * overwritten.
 */
public class ReceiveRingBuffer {
    private final byte[] data;
    private int head;
    private int size;

    public ReceiveRingBuffer(int capacity) {
        data = new byte[capacity];
    }

    public int size() {
        return size;
    }

    public void put(byte[] bytes) {
        for (byte b : bytes) {
            data[(head + size) % data.length] = b;
            if (size < data.length) {
                size++;
            } else {
                head = (head + 1) % data.length;
            }
        }
    }

    /**
     * Moves up to count bytes into buff and returns how many were moved.
     */
    public int get(byte[] buff, int count) {
        int n = Math.min(count, Math.min(size, buff.length));
        for (int i = 0; i < n; i++) {
            buff[i] = data[head];
            head = (head + 1) % data.length;
        }
        size -= n;
        return n;
    }

    public void clear() {
        head = 0;
        size = 0;
    }
}
