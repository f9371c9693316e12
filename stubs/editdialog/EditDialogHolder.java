// Stand-in for a Material dialog holder that a click closes (com.app.main.ClickDispatcher).
package editdialog;

public interface EditDialogHolder {
    void close();
}
