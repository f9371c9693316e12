// Stand-in for a literal expression of the Kotlin compiler model the filters in app.filter test.
package expression;

public class Literal {
}
