/*
 * Carries the fragment and the join point; run calls claimBody, which asks the presenter for the
 * login user's departments, and returns null without reading args.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SeaCustomerInfoFragment$AjcClosure15 extends AroundClosure {

    public SeaCustomerInfoFragment$AjcClosure15(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SeaCustomerInfoFragment.claimBody((SeaCustomerInfoFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
