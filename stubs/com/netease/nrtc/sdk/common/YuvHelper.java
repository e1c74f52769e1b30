// Stand-in for the NetEase RTC SDK (com.netease.nrtc, not served): I420 helpers; I420Rotate copies the three planes into one packed buffer, rotated by 0, 90,
// 180 or 270 degrees.
package com.netease.nrtc.sdk.common;

import java.nio.ByteBuffer;

public final class YuvHelper {

    public static void I420Rotate(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU, ByteBuffer srcV,
                                  int srcStrideV, ByteBuffer dst, int width, int height, int rotation) {
        int chromaWidth = (width + 1) / 2;
        int chromaHeight = (height + 1) / 2;
        int offset = rotatePlane(srcY, srcStrideY, width, height, dst, 0, rotation);
        offset = rotatePlane(srcU, srcStrideU, chromaWidth, chromaHeight, dst, offset, rotation);
        rotatePlane(srcV, srcStrideV, chromaWidth, chromaHeight, dst, offset, rotation);
    }

    /**
     * Writes the rotated plane at offset and returns the offset after it.
     */
    private static int rotatePlane(ByteBuffer src, int stride, int width, int height, ByteBuffer dst, int offset, int rotation) {
        boolean swap = rotation % 180 != 0;
        int dstWidth = swap ? height : width;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int dx;
                int dy;
                switch (rotation) {
                    case 90:
                        dx = height - 1 - y;
                        dy = x;
                        break;
                    case 180:
                        dx = width - 1 - x;
                        dy = height - 1 - y;
                        break;
                    case 270:
                        dx = y;
                        dy = width - 1 - x;
                        break;
                    default:
                        dx = x;
                        dy = y;
                        break;
                }
                dst.put(offset + dy * dstWidth + dx, src.get(src.position() + y * stride + x));
            }
        }
        return offset + width * height;
    }
}
