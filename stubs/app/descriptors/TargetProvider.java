// Stand-in for a kotlin-reflect value that gives a source of targets (TargetSource).
package app.descriptors;

public interface TargetProvider {
    TargetSource getTargetSource();

    interface TargetSource {
        Iterable<Object> getTargets();
    }
}
