/*
 * Around-closure for getApplyDetail; run reads state as fragment then JoinPoint and calls
 * getApplyDetail_aroundBody2 when the permission aspect proceeds.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CrmEscapeApprovalFragment$AjcClosure3 extends AroundClosure {
    public CrmEscapeApprovalFragment$AjcClosure3(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        CrmEscapeApprovalFragment.getApplyDetail_aroundBody2((CrmEscapeApprovalFragment) this.state[0], (JoinPoint) this.state[1]);
        return null;
    }
}
