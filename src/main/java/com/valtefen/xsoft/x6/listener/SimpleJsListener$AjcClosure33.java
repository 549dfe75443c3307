/*
 * AspectJ closure whose run calls SimpleJsListener.onSendMessage_aroundBody32 with the listener, a
 * String, slot 2 unboxed to a long by Conversions.longValue, two more Strings and the JoinPoint
 * from slot 5.
 */
package com.valtefen.xsoft.x6.listener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SimpleJsListener$AjcClosure33 extends AroundClosure {

	public SimpleJsListener$AjcClosure33(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
Object[] state = this.state;
		SimpleJsListener.onSendMessage_aroundBody32((SimpleJsListener) state[0],(String)state[1],Conversions.longValue(state[2]),(String)state[3],(String)state[4],(JoinPoint)state[5]);
		return null;
	}
}
