// Stand-in for the jxd QR scanner library (not served here): the scan screen; the camera is the host's, which finishes this screen with RESULT_OK and the decoded text as the "result" extra (back cancels).
package com.syxrobot.jxdqrcodelib;

import android.app.Activity;

public class CaptureActivity extends Activity {
}
