// Stand-in for the monitoring agent's class marker annotation (com.networkbench agent); it marks a
// class as instrumented and carries no behaviour.
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NBSInstrumented {
}
