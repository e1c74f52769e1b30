// Stand-in for the jxd QR scanner library (not served here): scanner look-and-feel settings, which the stand-in scan screen does not draw.
package com.syxrobot.jxdqrcodelib;

public class JxdQRUtil {

    private static final JxdQRUtil INSTANCE = new JxdQRUtil();

    public static JxdQRUtil getInstance() {
        return INSTANCE;
    }

    public void setBeep(boolean beep) {
    }

    public void setShowPoint(boolean showPoint) {
    }

    public void setScanSpeed(int speed) {
    }

    public void setQrLineWidth(float width) {
    }

    public void setScanLineColor(int color) {
    }

    public void setQrStrokeWidth(float width) {
    }
}
