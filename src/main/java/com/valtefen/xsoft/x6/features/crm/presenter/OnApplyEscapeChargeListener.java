/*
 * Success and failure callbacks for submitting an escape and loading its types, which arrive as
 * strings.
 */
package com.valtefen.xsoft.x6.features.crm.presenter;

import java.util.ArrayList;

/**
 * Results of the escape application calls.
 */
public interface OnApplyEscapeChargeListener {
    void getSubmitApplySuccess(String msg);

    void getSubmitApplyFailed(String msg);

    void getApplyTypeSuccess(ArrayList<String> types);

    void getApplyTypeFailed(String msg);
}
