/*
 * Menu click handler that opens a further popup menu, anchored on the activity's toolbar, listing
 * the sub-items of the WebMenuItem it was built with.
 */
package com.valtefen.xsoft.x6.listener;

import android.view.MenuItem;

import com.valtefen.xsoft.x6.entity.crm.WebMenuItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PopupMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final SimpleJsListener outer;
    final WebMenuItem menu;

    PopupMenuItemListener(SimpleJsListener listener, WebMenuItem webMenuItem) {
        outer = listener;
        menu = webMenuItem;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        NBSActionInstrumentation.onMenuItemClickEnter(menuItem, this);
        outer.showPopupMenu(outer.getActivity().getToolbar(), menu.getSub());
        NBSActionInstrumentation.onMenuItemClickExit();
        // Returning true marks the click as consumed; the NBS enter and exit calls bracket the
        // work for instrumentation.
        return true;
    }
}
