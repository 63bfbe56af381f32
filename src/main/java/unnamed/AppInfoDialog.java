/*
 * Shows one app's icon, name, package and formatted size with three buttons. setAppInfo and the
 * three listeners must be set before the dialog is created, because onCreate reads them once. A
 * later change to a listener field does not reach the buttons.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gmiles.base.bean.appinfo.AppInfoBean;
import com.gmiles.cleaner.R;

/** Shows one app (icon, name, package and size) with three buttons: uninstall, details, close. */
public class AppInfoDialog extends BaseDialog {
    public AppInfoBean appInfo;
    public TextView firstButton;
    public TextView secondButton;
    public TextView thirdButton;
    public View.OnClickListener firstButtonListener;
    public View.OnClickListener secondButtonListener;
    public View.OnClickListener thirdButtonListener;

    public AppInfoDialog(Context context) {
        super(context);
    }

    /**
     * Binds the views from appInfo, so appInfo must be set before creation. Formatter turns the
     * byte size into readable text such as 1.5 MB.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_app_info_dialog);
        ((ImageView) findViewById(R.id.app_icon)).setImageDrawable(appInfo.getIcon());
        ((TextView) findViewById(R.id.app_name)).setText(appInfo.getAppName());
        ((TextView) findViewById(R.id.app_detail)).setText(getContext().getString(R.string.app_manage_app_info_detail_format,
                appInfo.getPackageName(), Formatter.formatFileSize(getContext(), appInfo.getSize())));
        // The listeners are copied onto the buttons now; a null listener leaves its button with no
        // click action.
        firstButton = findViewById(R.id.button_first);
        firstButton.setOnClickListener(firstButtonListener);
        secondButton = findViewById(R.id.button_second);
        secondButton.setOnClickListener(secondButtonListener);
        thirdButton = findViewById(R.id.button_third);
        thirdButton.setOnClickListener(thirdButtonListener);
        // Runs after setContentView, so the window exists and can be widened.
        initDialogWindow();
    }

    public void setAppInfo(AppInfoBean appInfo) {
        this.appInfo = appInfo;
    }
}
