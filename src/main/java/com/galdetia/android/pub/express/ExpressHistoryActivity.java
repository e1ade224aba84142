/*
 * Shows saved tracking records as rows built in code and hosts the dialogs for deleting one record
 * or clearing all of them. onCreate opens an ExpressHistoryDatabase that stays open until
 * onDestroy closes it. Each onResume reloads every record through queryAll, empties the list
 * container and rebuilds it with populateList, so the rows match the database each time the page
 * is shown. Each row gets a click listener holding its record and a long-click listener; dialog
 * ids 0, 1 and 2 are the long-press chooser and its two confirmation steps, whose listeners
 * receive this activity.
 */
package com.galdetia.android.pub.express;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdetia.android.pub.R;
import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.database.ExpressHistoryDatabase;
import com.galdetia.android.pub.model.ExpressHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 快递查询历史Activity
 */
public class ExpressHistoryActivity extends Activity {
    Context context;
    Resources resources;
    /**
     * Opened in onCreate and used by onResume, so it must be open before the first resume.
     */
    ExpressHistoryDatabase database = null;
    private Activity activity;
    /**
     * Holds the result of the last queryAll; populateList reads rows from it by index, matching
     * each row's view id.
     */
    List records = new ArrayList();
    /**
     * Screen density, used to turn dp-style sizes into pixels in populateList.
     */
    private float density = 0;
    LinearLayout listLayout;

    /**
     * Starts at -1 and an empty key, meaning no row is chosen yet.
     */
    int selectedPosition = -1;// 长按点击的位置
    String selectedKey = "";// 长按点击的条目的key

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.express_histroy);
        context = this;
        resources = getResources();
        activity = this;
        AppUtils.setTitleBarValue(this, R.id.express_histroy_titlebar,
                R.string.titlebar_text_express_histroy);
        density = AppUtils.getScreenDensity(activity);

        // 打开数据库
        database = new ExpressHistoryDatabase(context);
        database.open();

        listLayout = (LinearLayout) findViewById(R.id.express_histroy_list);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Stays null for any id other than 0, 1 or 2.
        Dialog result = null;
        // 长按某条记录后出现的选择对话框
        if (id == 0) {
            String[] items = new String[] {
                    "删除记录",
                    "清空全部记录"
            };
            // The -1 passed with the items means no entry starts checked; the listener decides
            // what each choice opens.
            result = new AlertDialog.Builder(context)
                    .setSingleChoiceItems(items, -1,
                            new ItemActionDialogListener(this))
                    .create();
        }
        // 删除某条记录(长按选择对话框的下一步)
        else if (id == 1) {
            // Negative buttons have no listener, so cancelling only dismisses the dialog.
            result = new AlertDialog.Builder(context)
                    .setTitle(R.string.progress_dialog_title)
                    .setMessage("确定要删除该条记录吗?")
                    .setPositiveButton("确定", new DeleteOneClickListener(this))
                    .setNegativeButton("取消", null)
                    .create();
        }
        // 清空所有记录(长按选择对话框的下一步)
        else if (id == 2) {
            result = new AlertDialog.Builder(context)
                    .setTitle(R.string.progress_dialog_title)
                    .setMessage("确定要清空全部记录吗?")
                    .setPositiveButton("确定", new DeleteAllClickListener(this))
                    .setNegativeButton("取消", null)
                    .create();
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 关闭数据库
        if (database != null && database.isOpened()) {
            // The isOpened check skips closing when the database was never opened or is already
            // closed.
            database.close();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        /**
         * 跳转至此页面时，执行查询操作
         * 
         */
        if (records != null) {
            // Clears the old list before replacing it with a fresh query, so deleted or added
            // records show up after returning to this page.
            records.clear();
            records = database.queryAll();
            // Old rows are removed first; without this, every resume would add a second copy of
            // each row.
            listLayout.removeAllViews();
            // 填充数据
            populateList();
        }
    }

    /**
     * 将查询的快递历史记录填充到界面上。
     */
    final void populateList() {
        // With no records the container stays empty because onResume has already removed the old
        // rows.
        if (records == null || records.isEmpty()) {
            return;
        }
        // 参数准备
        int margin = (int) (density * 10);
        // Integer half of the margin; at density 1.5 the margin is 15 px and the padding is 7 px.
        int padding = margin / 2;
        int size = records.size();
        // 表结构最外层LinearLayout的params
        LinearLayout.LayoutParams LLParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // 第一个纵向LinearLayout(展示快递名称以及订单编号)的params
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // 第二个TextView(展示快递当前状态)的params
        LinearLayout.LayoutParams textParams2 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // 分割线的params
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                1);
        // 中间层LinearLayout及各TextView(包括快递备注信息)的params
        LinearLayout.LayoutParams textParams3 = new LinearLayout.LayoutParams(
                LayoutParams.FILL_PARENT,
                LayoutParams.WRAP_CONTENT);
        // 动态填充数据
        for (int i = 0; i < size; i++) {
            // Each row is a vertical box holding a horizontal line (name and number on the left,
            // status on the right), a divider and a remark line.
            ExpressHistory historyEntity = (ExpressHistory) records.get(i);
            // 最外层的纵向LinearLayout
            LinearLayout layoutBox = new LinearLayout(context);
            // The view id equals the record's index in records, so the row's position can be read
            // back from the view.
            layoutBox.setId(i);
            // LLParams is one object shared by all rows, so setting the same margin on each pass
            // changes nothing between rows.
            LLParams.bottomMargin = margin;
            layoutBox.setLayoutParams(LLParams);
            layoutBox.setOrientation(LinearLayout.VERTICAL);
            layoutBox.setBackgroundResource(R.drawable.express_history_bg_48);
            layoutBox.setPadding(margin, padding, margin, padding);

            // 添加点击事件监听器
            layoutBox.setOnClickListener(new QueryClickListener(
                    this, historyEntity));
            // 添加长按事件监听器
            layoutBox.setOnLongClickListener(new HistoryLongClickListener(this));

            // 中间层横向LinearLayout
            LinearLayout layoutBox2 = new LinearLayout(context);
            layoutBox2.setLayoutParams(textParams3);
            layoutBox2.setOrientation(LinearLayout.HORIZONTAL);
            layoutBox2.setGravity(Gravity.CENTER_VERTICAL);

            // 第一个纵向LinearLayout及其中两个text
            LinearLayout layoutBoxIn1 = new LinearLayout(context);
            // Weight 1 lets the name and number column take the space left over after the status
            // text is placed beside it.
            textParams.weight = 1;
            layoutBoxIn1.setLayoutParams(textParams);
            layoutBoxIn1.setOrientation(LinearLayout.VERTICAL);
            layoutBoxIn1.setPadding(0, 0, 0, padding);

            TextView textIn11 = new TextView(context);
            textIn11.setLayoutParams(textParams3);
            textIn11.setTextColor(resources.getColor(R.color.edittext_input));
            textIn11.setTextSize(16);
            textIn11.setText(AppUtils.nullToEmpty(historyEntity.getExpTextName()));

            TextView textIn12 = new TextView(context);
            textIn12.setLayoutParams(textParams3);
            textIn12.setTextColor(resources
                    .getColor(R.color.express_result_text_color));
            textIn12.setTextSize(16);
            textIn12.setText(AppUtils.nullToEmpty(historyEntity.getMailNo()));

            layoutBoxIn1.addView(textIn11);
            layoutBoxIn1.addView(textIn12);

            // 第二个文本TextView 快递当前状态
            TextView textIn2 = new TextView(context);
            textIn2.setLayoutParams(textParams2);
            textIn2.setTextColor(resources
                    .getColor(R.color.express_histroy_status_color));
            String status = AppUtils.nullToEmpty(historyEntity.getStatus());
            // Codes "1" to "4" map to string resources; any other value, such as "5" or an empty
            // string, shows the fallback label.
            if (status.equals("1")) {
                status = resources.getString(R.string.express_history_status_1);
            } else if (status.equals("2")) {
                status = resources.getString(R.string.express_history_status_2);
            } else if (status.equals("3")) {
                status = resources.getString(R.string.express_history_status_3);
            } else if (status.equals("4")) {
                status = resources.getString(R.string.express_history_status_4);
            } else {
                status = "未知";
            }

            textIn2.setText(status);
            textIn2.setTextSize(16);

            layoutBox2.addView(layoutBoxIn1);
            layoutBox2.addView(textIn2);

            // 分割线
            TextView splitLine = new TextView(context);
            splitLine.setLayoutParams(lineParams);
            splitLine.setBackgroundResource(R.drawable.express_result_list_line);

            // 第三个文本TextView
            TextView textIn3 = new TextView(context);
            textIn3.setLayoutParams(textParams3);
            String remark = AppUtils.nullToEmpty(historyEntity.getRemark());
            textIn3.setText(new StringBuilder()
                    .append(resources
                            .getString(R.string.express_history_text_1))
                    .append(remark.equals("null") ? "" : remark)
                    .toString());
            textIn3.setTextColor(resources.getColor(R.color.edittext_input));
            textIn3.setTextSize(16);
            textIn3.setPadding(0, (int) (density * 5), 0, (int) (density * 5));
            // One line with an ellipsis at the end, so long remarks do not change the row height.
            textIn3.setSingleLine(true);
            textIn3.setEllipsize(TextUtils.TruncateAt.END);

            // 填充最外层LinearLayout
            layoutBox.addView(layoutBox2);
            layoutBox.addView(splitLine);
            layoutBox.addView(textIn3);

            // 填充至列表的LinearLayout
            listLayout.addView(layoutBox);
        }
    }
}
