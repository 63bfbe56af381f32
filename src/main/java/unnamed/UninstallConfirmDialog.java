/*
 * Confirmation dialog that lists the apps to uninstall in a horizontal, paged RecyclerView, with
 * count and size texts, a residual-files checkbox and cancel and confirm buttons. onCreate
 * inflates the layout, wires the views and listeners, sets isViewReady, then calls
 * refreshUninstallCount. That method does nothing until appInfoList is set and the views exist, so
 * it works whether called before or after the dialog is created. The count is written at once, and
 * the rest of the summary is worked out by UninstallSummaryTask on a background thread.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gmiles.base.bean.appinfo.AppInfoBean;
import com.gmiles.cleaner.R;
import com.gmiles.cleaner.module.home.appmanager.view.UninstallConfirmDialogAppAdapter;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

public class UninstallConfirmDialog extends BaseDialog {
    public RecyclerView recyclerView;
    public UninstallConfirmDialogAppAdapter adapter;
    public LinearLayoutManager layoutManager;
    /**
     * Apps to summarise; refreshUninstallCount does nothing while this is null.
     */
    public ArrayList<AppInfoBean> appInfoList;
    public TextView totalCountText;
    public TextView totalSizeText;
    public View prePageView;
    public View nextPageView;
    public CheckBox residualCheckBox;
    public TextView cancelButton;
    public TextView confirmButton;
    /**
     * Kept in fields so that listeners supplied before the views exist can be attached in
     * onCreate.
     */
    public View.OnClickListener cancelClickListener;
    public View.OnClickListener confirmClickListener;
    /**
     * Set in onCreate once the content view is inflated, which keeps refreshUninstallCount from
     * touching views that are still null.
     */
    public boolean isViewReady;

    public LinearLayout iconLayout;

    public UninstallConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_manage_uninstall_confirm_dialog);
        isViewReady = true;
        Context context = getContext().getApplicationContext();
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new UninstallConfirmDialogAppAdapter(context);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new SlideInLeftAnimator());

        totalCountText = findViewById(R.id.total_uninstall_count);
        totalSizeText = findViewById(R.id.total_uninstall_size);
        prePageView = findViewById(R.id.pre_page);
        prePageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page, counting a page as four items, and clamps at 0; for
                // example, a first visible position of 2 gives -2, which becomes 0.
                int position = layoutManager.findFirstVisibleItemPosition() - 4;

                position = position < 0 ? 0 : position;
                recyclerView.scrollToPosition(position);
                // An offset of 0 puts the target at the start edge, which scrollToPosition alone
                // only brings into view.
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        nextPageView = findViewById(R.id.next_page);
        nextPageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The next page starts after the last fully visible item, clamped to the last
                // index; for example, a last fully visible 7 in 8 items gives 8, clamped to 7.
                // With no fully visible item, NO_POSITION (-1) gives 0.
                int position = layoutManager.findLastCompletelyVisibleItemPosition() + 1;

                position = position >= adapter.getItemCount() ? adapter.getItemCount() - 1 : position;
                recyclerView.scrollToPosition(position);
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        });
        residualCheckBox = findViewById(R.id.clean_residual_select);
        // Residual cleanup starts selected.
        residualCheckBox.setChecked(true);
        cancelButton = findViewById(R.id.button_cancel);
        // The listener is null here if none was set before onCreate; setCancelClickListener
        // attaches a later one.
        cancelButton.setOnClickListener(cancelClickListener);
        confirmButton = findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(confirmClickListener);
        iconLayout = findViewById(R.id.icon_layout);
        initDialogWindow();
        // Runs after isViewReady is set, so a list supplied before the dialog was created gets
        // summarised now.
        refreshUninstallCount();
    }

    public final void refreshUninstallCount() {
        if (appInfoList == null || !isViewReady) {
            return;
        }
        Context context = getContext();
        // This view is updated on the calling thread, and Android allows view updates only from
        // the thread that created the views, normally the main thread.
        totalCountText.setText(String.format(context.getString(R.string.app_manage_uninstall_confirm_dialog_uninstall_total_count_format), appInfoList.size()));

        // The rest of the summary is worked out off the main thread
        ExecutorService pool = Executors.newSingleThreadExecutor();
        // Each call creates its own single-thread executor, so summaries from separate calls run
        // on separate threads.
        pool.execute(new UninstallSummaryTask(this,
                context));
        // The thread ends once the summary task is done.
        pool.shutdown();
    }

    /**
     * Stores the listener for onCreate and, if the button already exists, attaches it at once.
     */
    public void setCancelClickListener(View.OnClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
        if (cancelButton != null) {
            cancelButton.setOnClickListener(cancelClickListener);
        }
    }
}
