// Stand-in for a library task that a listener-set event runs (com.app.main.RefreshListener.invoke).
package task;

public interface PendingTask {
    void execute();
}
