/*
 * Around-closure for the permission-checked onCreate; run reads the inherited state array in the
 * order fragment, Bundle, JoinPoint and calls onCreate_aroundBody0 when the aspect proceeds.
 */
package com.valtefen.xsoft.x6.features.crm.ui.fragment;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CrmEscapeApprovalFragment$AjcClosure1 extends AroundClosure {
    public CrmEscapeApprovalFragment$AjcClosure1(Object[] state) {
        super(state);
    }

    public Object run(Object[] state) {
        CrmEscapeApprovalFragment.onCreate_aroundBody0((CrmEscapeApprovalFragment) this.state[0], (Bundle) this.state[1], (JoinPoint) this.state[2]);
        return null;
    }
}
