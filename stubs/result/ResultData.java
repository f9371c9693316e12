// Stand-in for the result a library loader reports (com.app.main.ResultRunnable passes it on unread).
package result;

public class ResultData {
}
