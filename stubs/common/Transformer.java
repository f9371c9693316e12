// Stand-in for a library function interface (Guava's Function shape: apply one value, get one back) that app.callback.UpdateUiTask implements.
package common;

public interface Transformer {
    Object apply(Object input);
}
