// Stand-in for com.just.agentweb.WebViewClient (AgentWeb): the client an app hands to AgentWeb;
// AgentWeb's own client passes the page events on to it.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
