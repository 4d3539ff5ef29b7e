// Stand-in for com.just.agentweb.WebLifeCycle (AgentWeb): forwards the page's lifecycle to its
// WebView.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
