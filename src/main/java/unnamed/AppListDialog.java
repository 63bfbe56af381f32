/*
 * Shows a list of apps in a RecyclerView and, in confirm mode, a confirm button. appList, mode and
 * the confirm listener may be set before show; onCreate applies them once the views exist. setMode
 * and refreshList also work afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gmiles.base.bean.appinfo.AppInfoBean;
import com.gmiles.cleaner.R;
import com.gmiles.cleaner.module.home.appmanager.view.UninstallConfirmDialogAppAdapter;

import java.util.ArrayList;

/** Lists apps; in confirm mode it shows the confirm button. Tapping an app hands it to the adapter's itemClickListener. */
public class AppListDialog extends BaseDialog {
    public ArrayList<AppInfoBean> appList;
    public UninstallConfirmDialogAppAdapter adapter;
    public TextView confirmButton;
    public View.OnClickListener confirmClickListener;
    public boolean mode;

    public AppListDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_app_list_dialog);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        adapter = new UninstallConfirmDialogAppAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        confirmButton = findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(confirmClickListener);
        initDialogWindow();
        // Reapplies the mode set before creation, since setMode could not touch the button while
        // it was null.
        setMode(mode);
        // Loads any list assigned before creation into the new adapter.
        refreshList();
    }

    public void refreshList() {
        // Does nothing until both the adapter and a list exist, so an early call is left to
        // onCreate.
        if (adapter != null && appList != null) {
            adapter.setAppInfoList(appList);
        }
    }

    public void setMode(boolean mode) {
        this.mode = mode;
        if (confirmButton != null) {
            // GONE rather than INVISIBLE, so the button takes no space in list-only mode.
            confirmButton.setVisibility(mode ? View.VISIBLE : View.GONE);
        }
    }
}
