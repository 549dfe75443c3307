/*
 * Dialog click handler that, whichever button was pressed, opens the permission settings page
 * through a PermissionPageUtils built on the owner's activity.
 */
package com.valtefen.xsoft.x6.listener;

import android.content.DialogInterface;

import com.valtefen.xsoft.x6.utils.PermissionPageUtils;

class PermissionDialogListener implements DialogInterface.OnClickListener {
    final SimpleJsListener outer;

    PermissionDialogListener(SimpleJsListener listener) {
        outer = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        PermissionPageUtils permissionPageUtils = new PermissionPageUtils(outer.getActivity());
        permissionPageUtils.jumpPermissionPage();
    }
}
