// Stand-in for the monitoring agent's WebViewClient base class (com.networkbench agent): a plain
// WebViewClient that records nothing.
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebViewClient;

public class NBSWebViewClient extends WebViewClient {
}
