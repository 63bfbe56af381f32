/*
 * A dialog base whose initDialogWindow makes the window full width; subclasses call it after
 * setting their content.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/** The app's dialog base: its window spans the screen's width. */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    public void initDialogWindow() {
        // getWindow can return null, and the layout change is then skipped.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
