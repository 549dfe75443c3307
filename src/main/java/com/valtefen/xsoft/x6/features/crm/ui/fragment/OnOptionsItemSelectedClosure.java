/*
 * Closure handed to PermissionAspect. Running it calls
 * CustomerInfoFragment.onOptionsItemSelectedBody with the fragment, menu item and join point
 * stored in its state array, ignores the args passed to run, and boxes the boolean result.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.view.MenuItem;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OnOptionsItemSelectedClosure extends AroundClosure {
    public OnOptionsItemSelectedClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Conversions.booleanObject(CustomerInfoFragment.onOptionsItemSelectedBody((CustomerInfoFragment) state[0], (MenuItem) state[1], (JoinPoint) state[2]));
    }
}
