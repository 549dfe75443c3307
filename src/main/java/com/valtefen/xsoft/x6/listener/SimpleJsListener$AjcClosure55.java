/*
 * AspectJ closure whose run calls SimpleJsListener.onCopyText_aroundBody54 with state slots 0, 1
 * and 2 cast to the listener, a String and the JoinPoint.
 */
package com.valtefen.xsoft.x6.listener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SimpleJsListener$AjcClosure55 extends AroundClosure {

	public SimpleJsListener$AjcClosure55(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
Object[] state = this.state;
		SimpleJsListener.onCopyText_aroundBody54((SimpleJsListener) state[0],(String)state[1],(JoinPoint)state[2]);
		return null;
	}
}
