// Stand-in for a library factory of empty collections (newCollection).
package app.factory;

public interface CollectionFactory<T> {
    T newCollection();
}
