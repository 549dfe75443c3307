/*
 * Carries the fragment and the join point for the edit execution check; run calls editBody, which
 * opens the edit screen, and returns null.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SeaCustomerInfoFragment$AjcClosure9 extends AroundClosure {

    public SeaCustomerInfoFragment$AjcClosure9(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SeaCustomerInfoFragment.editBody((SeaCustomerInfoFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
