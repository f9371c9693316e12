// Stand-in for Kotlin's Function1 as the filters in app.filter implement it: one argument in, one value out.
package function;

public interface UnaryFunction<P, R> {
    R invoke(P p);
}
