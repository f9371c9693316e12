// Stand-in for the state the filters in app.filter receive: the scope it points at, and that scope's expression.
package scope;

public class ScopeState {
    public Scope scope;

    public static class Scope {
        public Object expression;
    }
}
