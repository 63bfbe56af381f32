package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gmiles.base.bean.appinfo.AppInfoBean;
import com.gmiles.base.view.CommonCleanButton;

import java.util.ArrayList;

public class CleanResultDialog {
    public AppListDialog resultDialog;
    public AppInfoDialog appInfoDialog;

    public UninstallConfirmDialog cleanDialog;
    public View maskView;
    public TextView messageView;
    public View hintView;
    public TextView subtitleView;
    public View closeView;
    public RecyclerView listView;
    public LinearLayout buttonRow;
    public TextView titleView;
    public CommonCleanButton cleanButton;
    public View badgeView;
    public static View getMaskView(CleanResultDialog cleanResultDialog) {
        View view = cleanResultDialog.maskView;
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return view;
    }

    public void hideHintView() {
        View view = this.hintView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void hideCloseView() {
        View view = this.closeView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void dismissCleanDialog() {
        Dialog dialog = this.cleanDialog;
        if (dialog != null && dialog.isShowing()) {
            this.cleanDialog.dismiss();
            this.cleanDialog = null;
        }
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    public void showAppInfoDialog(AppInfoBean appInfoBean, Activity activity, View.OnClickListener onClickListener, View.OnClickListener onClickListener2, View.OnClickListener onClickListener3) {
        this.appInfoDialog = new AppInfoDialog(activity);
        this.appInfoDialog.setAppInfo(appInfoBean);
        this.appInfoDialog.firstButtonListener = onClickListener;
        TextView textView = this.appInfoDialog.firstButton;
        if (textView != null) {
            textView.setOnClickListener(onClickListener);
        }
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        this.appInfoDialog.secondButtonListener = onClickListener2;
        TextView textView2 = this.appInfoDialog.secondButton;
        if (textView2 != null) {
            textView2.setOnClickListener(onClickListener2);
        }
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        this.appInfoDialog.thirdButtonListener = onClickListener3;
        TextView textView3 = this.appInfoDialog.thirdButton;
        if (textView3 != null) {
            textView3.setOnClickListener(onClickListener3);
        }
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        this.appInfoDialog.show();
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * 重置对话框
     */
    public void reset() {
        this.maskView = null;
        this.messageView = null;
        this.subtitleView = null;
        FrameLayout commonCleanButton = this.cleanButton;
        if (commonCleanButton != null) {
            commonCleanButton.setOnClickListener(null);
            this.cleanButton = null;
        }
        dismissAppInfoDialog();
        dismissCleanDialog();
        dismissResultDialog();
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void hideBadgeView() {
        View view = this.badgeView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void dismissResultDialog() {
        Dialog dialog = this.resultDialog;
        if (dialog != null && dialog.isShowing()) {
            this.resultDialog.dismiss();
            this.resultDialog = null;
        }
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void dismissAppInfoDialog() {
        Dialog dialog = this.appInfoDialog;
        if (dialog != null && dialog.isShowing()) {
            this.appInfoDialog.dismiss();
            this.appInfoDialog = null;
        }
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void showResultDialog(ArrayList<AppInfoBean> arrayList, Activity activity, View.OnClickListener onClickListener, boolean mode) {
        this.resultDialog = new AppListDialog(activity);
        this.resultDialog.appList = arrayList;
        this.resultDialog.refreshList();
        if(Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        this.resultDialog.setMode(mode);
        this.resultDialog.confirmClickListener = onClickListener;
        TextView textView = this.resultDialog.confirmButton;
        if (textView != null) {
            textView.setOnClickListener(onClickListener);
        }
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        this.resultDialog.show();
        if(Math.floorDiv(12,10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public RecyclerView getListView() {
        RecyclerView recyclerView = this.listView;
        if(67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return recyclerView;
    }
}
