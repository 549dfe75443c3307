package com.valtefen.xsoft.x6.features.crm.adapter;

import android.view.View;

import com.valtefen.xsoft.x6.features.crm.ui.activity.CustomerSeaActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

/**
 * Proceed closure for PermissionAspect. run() unpacks the six state slots in the order
 * CustomerSeaItemClickListener fills them, then calls onItemClickAroundBody.
 */
public class CustomerSeaItemClickListener$AjcClosure1 extends AroundClosure {public CustomerSeaItemClickListener$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CustomerSeaItemClickListener.onItemClickAroundBody((CustomerSeaItemClickListener)state[0],(CustomerSeaActivity) state[1], (View) state[2], Conversions.intValue(state[3]), Conversions.intValue(state[4]), (JoinPoint) state[5]); return null;
    }
}
