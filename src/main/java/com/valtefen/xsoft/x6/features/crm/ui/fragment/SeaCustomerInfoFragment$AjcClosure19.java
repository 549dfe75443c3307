/*
 * Carries the fragment and the join point; run calls delBody, which shows the delete confirmation
 * dialog, and returns null without reading args.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SeaCustomerInfoFragment$AjcClosure19 extends AroundClosure {

    public SeaCustomerInfoFragment$AjcClosure19(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SeaCustomerInfoFragment.delBody((SeaCustomerInfoFragment)state[0], (JoinPoint)state[1]);
        return null;
    }
}
