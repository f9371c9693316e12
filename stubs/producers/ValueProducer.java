// Stand-in for kotlin-reflect's ReflectProperties.Val: a value computed on demand by invoke().
package producers;

public interface ValueProducer {
    Object invoke();
}
