// Stand-in for the state value a web page load event carries (app.callback.FragmentCallback hands it to web.AppWebView.loadPage).
package source;

public class PageState {
}
