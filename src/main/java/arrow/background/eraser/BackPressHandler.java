package arrow.background.eraser;

/**
 * Back on the home screen, the task's root: it closes the app by ending its process.
 */
public class BackPressHandler {
    public static void handle() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
