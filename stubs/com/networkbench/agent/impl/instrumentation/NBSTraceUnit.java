// Stand-in for the monitoring agent's trace handle type (com.networkbench agent); the app only
// declares fields of this type, and this stand-in records nothing.
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
