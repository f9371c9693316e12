// Stand-in for the library value type app.callback.StatelessCallbacks's apply casts its input to (cast only).
package entity;

public class ItemEntity {
}
