// Stand-in for AgentWeb's com.just.agentweb.DefaultWebClient (AgentWeb is served by no registry here).
package com.just.agentweb;

/**
 * The client AgentWeb uses when the app passes none, and the choices for addresses other apps open.
 */
public class DefaultWebClient extends WebViewClient {

    /** What happens to an address that is not http(s): open the app for it, or keep it out. */
    public enum OpenOtherPageWays {
        /**
         * Unlike AgentWeb's enum, this one has no ASK choice, which asks the user before opening
         * another app.
         */
        DERECT, DISALLOW
    }
}
