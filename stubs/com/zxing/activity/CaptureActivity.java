// Stand-in for the camera QR code scanner activity (com.zxing.activity). There is no camera here:
// the scanned text comes from the system property "x6.scan.result" and is returned in the
// "result_data" extra; with no such property the scan is cancelled.
package com.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class CaptureActivity extends Activity {

    private static final String PROPERTY_SCAN_RESULT = "x6.scan.result";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = System.getProperty(PROPERTY_SCAN_RESULT);
        if (TextUtils.isEmpty(result)) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result_data", result));
        }
        finish();
    }
}
