/*
 * Closure the permission aspect runs to continue the guarded onCreate.
 */
package com.valtefen.xsoft.x6.features.crm.ui.activity;

import android.os.Bundle;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OnCreateClosure extends AroundClosure {
    public OnCreateClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor's state array (activity, Bundle, JoinPoint), not run's args.
        Object[] state = this.state;
        CustomerSeaRecordActivity.onCreateBody((CustomerSeaRecordActivity) state[0], (Bundle) state[1], (JoinPoint) state[2]);
        return null;
    }
}
