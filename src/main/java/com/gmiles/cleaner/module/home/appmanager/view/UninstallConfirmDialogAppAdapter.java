/*
 * RecyclerView adapter that shows a list of apps, each row with the app's icon and name, and
 * reports a tapped row's app to an optional Consumer. The adapter owns its list: setAppInfoList
 * copies the given apps into it and redraws every row, so later changes to the caller's list are
 * not seen.
 */
package com.gmiles.cleaner.module.home.appmanager.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gmiles.base.bean.appinfo.AppInfoBean;
import com.gmiles.cleaner.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Lists apps with their icon and name; a tapped app goes to itemClickListener, if set. */
public class UninstallConfirmDialogAppAdapter extends RecyclerView.Adapter<UninstallConfirmDialogAppAdapter.AppViewHolder> {
    public final Context context;
    public final List<AppInfoBean> appInfoList = new ArrayList<>();
    public Consumer<AppInfoBean> itemClickListener;

    public UninstallConfirmDialogAppAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so each call replaces the list rather than appending; an empty list
     * empties the view. notifyDataSetChanged redraws all rows, since no finer change is known.
     */
    public void setAppInfoList(List<AppInfoBean> apps) {
        appInfoList.clear();
        appInfoList.addAll(apps);
        notifyDataSetChanged();
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.app_manage_uninstall_confirm_dialog_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfoBean app = appInfoList.get(position);
        holder.iconView.setImageDrawable(app.getIcon());
        holder.nameView.setText(app.getAppName());
        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // after binding still gets the tap; with none set, the tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.accept(app);
            }
        });
    }

    @Override
    public int getItemCount() {
        return appInfoList.size();
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;

        public AppViewHolder(View itemView) {
            super(itemView);
            // The row layout must hold views with these ids, or the fields are null and binding
            // fails.
            iconView = itemView.findViewById(R.id.app_icon);
            nameView = itemView.findViewById(R.id.app_name);
        }
    }
}
