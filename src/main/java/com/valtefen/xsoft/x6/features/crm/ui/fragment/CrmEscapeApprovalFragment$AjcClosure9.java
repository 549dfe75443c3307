/*
 * Around-closure for clickAdd; run reads state as fragment then JoinPoint and calls
 * clickAdd_aroundBody8 when the permission aspect proceeds.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CrmEscapeApprovalFragment$AjcClosure9 extends AroundClosure {
    public CrmEscapeApprovalFragment$AjcClosure9(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        CrmEscapeApprovalFragment.clickAdd_aroundBody8((CrmEscapeApprovalFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
