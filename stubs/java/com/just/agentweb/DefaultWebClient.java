// Stand-in for com.just.agentweb.DefaultWebClient (AgentWeb): only its OpenOtherPageWays setting is
// used (how a link that belongs to another app is opened).
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        /** open the other app directly */
        DERECT,
        /** ask the user first */
        ASK
    }

    private DefaultWebClient() {
    }
}
