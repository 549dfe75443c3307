/*
 * Menu click handler that asks the owning SimpleJsListener to execute the callback named by its
 * WebMenuItem, then hides the soft keyboard on the owner's activity.
 */
package com.valtefen.xsoft.x6.listener;

import android.view.MenuItem;

import com.valtefen.xsoft.x6.entity.crm.WebMenuItem;
import com.valtefen.xsoft.x6.utils.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SubmitMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final SimpleJsListener outer;
    final WebMenuItem menu;

    SubmitMenuItemListener(SimpleJsListener listener, WebMenuItem webMenuItem) {
        outer = listener;
        menu = webMenuItem;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        NBSActionInstrumentation.onMenuItemClickEnter(menuItem, this);
        String submitCallback = menu.getCallback();
        // A null or empty callback name falls back to "onSubmit", so a menu item that names no
        // callback still triggers that default.
        if (StringUtils.isNullOrEmpty(submitCallback)){
            submitCallback = "onSubmit";
        }
        outer.onExecuteCallback(submitCallback);
        outer.getActivity().hideSoftInput();
        NBSActionInstrumentation.onMenuItemClickExit();
        // Returning true marks the click as consumed, after the NBS exit call closes the
        // instrumented span.
        return true;
    }
}
