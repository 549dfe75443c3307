/*
 * AspectJ closure whose run calls SimpleJsListener.onAppCancel_aroundBody42 with state slots 0 and
 * 1 both cast to SimpleJsListener and slot 2 as the JoinPoint.
 */
package com.valtefen.xsoft.x6.listener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleJsListener$AjcClosure43 extends AroundClosure {

	public SimpleJsListener$AjcClosure43(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
Object[] state = this.state;
		SimpleJsListener.onAppCancel_aroundBody42((SimpleJsListener) state[0],(SimpleJsListener) state[1],(JoinPoint)state[2]);
		return null;
	}
}
