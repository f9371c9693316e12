// Stand-in for a call expression of the Kotlin compiler model the filters in app.filter test: the call and what it is called on (target).
package expression;

public class Invocation {
    public Object target;
}
