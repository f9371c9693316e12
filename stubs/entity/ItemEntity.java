// Stand-in for the library value type app.callback.UpdateUiTask's apply casts its input to (cast only).
package entity;

public class ItemEntity {
}
