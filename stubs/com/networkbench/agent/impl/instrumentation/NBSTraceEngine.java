// Stand-in for the monitoring agent's trace engine (com.networkbench agent): tracing records
// nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceEngine {

    public static void startTracing(String name) {
    }

    public static void startTracingInFragment(String name) {
    }
}
