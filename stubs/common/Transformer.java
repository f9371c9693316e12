// Stand-in for a library function interface (Guava's Function shape: apply one value, get one back) that app.callback.StatelessCallbacks implements.
package common;

public interface Transformer {
    Object apply(Object input);
}
