// Stand-in for Kotlin's KProperty as a delegate's getValue receives it (unread).
package reflection;

public class PropertyRef {
}
