/*
 * Wraps the listener, menu item and join point so that PermissionAspect can run
 * MenuItemClickListener.onMenuItemClickBody later and get its boolean back boxed.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.view.MenuItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MenuItemClickListenerAjcClosure1 extends AroundClosure {
    public MenuItemClickListenerAjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Ignores the args parameter and reads the state array fixed at construction, in the order
        // MenuItemClickListener packed it.
        return Conversions.booleanObject(MenuItemClickListener.onMenuItemClickBody((MenuItemClickListener) state[0],
                (MenuItem) state[1], (JoinPoint) state[2]));
    }
}
