/*
 * Shows one tracking result: the company, the mail number, an editable remark and a list of
 * tracking steps. Its data comes from the static MyExpressActivity.query_data, which must be
 * filled before this activity starts. The remark is read from ExpressHistoryDatabase, which is
 * opened in onCreate and closed in onDestroy. Tapping the remark field opens dialog 0, which lets
 * the user edit the remark and passes the EditText to ResultSubmitClickListener.
 */
package com.galdetia.android.pub.express;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdetia.android.pub.R;
import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.components.TextAndText;
import com.galdetia.android.pub.database.ExpressHistoryDatabase;

import java.util.List;
import java.util.Map;

/**
 * 快递查询结果Activity
 */
public class ExpressResultActivity extends Activity
{
    private Context context;
    private Resources resources;
    private Activity activity;
    private TextAndText companyField;
    private TextAndText numberField;
    TextAndText remarkField;
    private LinearLayout listLayout;
    private TextView supportView;
    private float density = 0;
    /**
     * Stays open for the whole life of the activity so the remark dialog's listener can use it.
     */
    ExpressHistoryDatabase database = null;
    String mailNo = "";
    String companyName = "";
    /**
     * Remark loaded at creation; onCreateDialog uses it to prefill the edit box.
     */
    String remark = "";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.express_result);
        context = this;
        resources = this.getResources();
        activity = this;
        AppUtils.setTitleBarValue(this, R.id.express_result_titlebar,
                R.string.titlebar_text_express_result);
        density = AppUtils.getScreenDensity(activity);
        // 打开数据库
        database = new ExpressHistoryDatabase(context);
        database.open();
        // 初始化控件，设置自定义的说明文字
        supportView = (TextView) findViewById(R.id.express_result_support);
        // A link movement method makes links in the support text clickable.
        supportView.setMovementMethod(LinkMovementMethod.getInstance());
        companyField = (TextAndText) findViewById(R.id.express_result_11);
        numberField = (TextAndText) findViewById(R.id.express_result_12);
        remarkField = (TextAndText) findViewById(R.id.express_result_13);
        companyField.setLabel(resources.getString(R.string.express_result_text_1));
        numberField.setLabel(resources.getString(R.string.express_result_text_2));
        remarkField.setLabel(resources.getString(R.string.express_result_text_3));
        remarkField.showEditButton(); // 显示编辑备注按钮
        // 设置备注按钮的点击监听器
        remarkField.setOnClickListener(new ResultDialogClickListener(this));
        // 设置控件上下左右的内边距
        int hSpacing = (int) (density * 3);
        int topPadding = (int) (density * 5);
        int bottomPadding = (int) (density * 5);
        companyField.setPaddings(hSpacing, topPadding, bottomPadding);
        numberField.setPaddings(hSpacing, topPadding, bottomPadding);
        remarkField.setPaddings(hSpacing, topPadding, bottomPadding);

        listLayout = (LinearLayout) findViewById(R.id.express_result_root);
        // 从查询结果中取出数据准备填充到界面上
        mailNo = MyExpressActivity.query_data.getTime();
        companyName = MyExpressActivity.query_data.getStatus();
        // The remark is keyed by the mail number and company pair.
        remark = database.getRemark(mailNo, companyName); // 取出该条记录的备注

        // 为各个text动态封装内容
        companyField.setValue(AppUtils.nullToEmpty(companyName));
        numberField.setValue(AppUtils.nullToEmpty(mailNo));
        companyField.setValueColor(resources.getColor(R.color.express_result_text_color));
        numberField.setValueColor(resources.getColor(R.color.express_result_text_color));
        String remarkValue = AppUtils.nullToEmpty(remark);
        // A stored literal "null" is shown as an empty remark.
        remarkField.setValue(remarkValue.equals("null") ? "" : remarkValue);
        // 通过数据封装、展现信息
        @SuppressWarnings("unchecked")
        List<Map<String, String>> traces = MyExpressActivity.query_data
                .getTraces();
        // With null or empty traces, only the three header fields are shown.
        if (traces != null) {
            // 控件参数对象
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT,
                    1);
            int size = traces.size();
            if (size != 0) {
                for (int i = 0; i < size; i++) {
                    TextView text = new TextView(context);
                    text.setLayoutParams(textParams);
                    text.setPadding((int) (density * 3), (int) (density * 5), 0,
                            (int) (density * 5));
                    text.setSingleLine(false);
                    text.setTextColor(resources
                            .getColor(R.color.edittext_input));
                    text.setTextSize(16);
                    // Each trace map is read by its "time" and "context" keys and shown as
                    // "【time】context"; a missing key shows as the text null.
                    text.setText("【" + traces.get(i).get("time") + "】"
                            + traces.get(i).get("context"));
                    listLayout.addView(text);
                    // 最后一条数据的下面不需要分割线
                    if (i != size - 1) {
                        TextView splitLine = new TextView(context);
                        splitLine.setLayoutParams(lineParams);
                        splitLine
                                .setBackgroundResource(R.drawable.express_result_list_line);
                        listLayout.addView(splitLine);
                    }
                }
            }
        }
    }

    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog result = null;
        // 点击按钮后出现的[备注编辑框]
        if (id == 0) {
            LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);

            // The edit box is created in code and prefilled with the current remark, with input
            // cut off at 20 characters.
            EditText remarkText = new EditText(context);
            remarkText.setLayoutParams(editTextParams);
            remarkText.setInputType(InputType.TYPE_CLASS_TEXT);// 将输入类型设置为普通文本
            remarkText.setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(20)
            }); // 设置最长输入量为20个字符
            remarkText.setHint(resources.getString(R.string.express_result_remark_hint));
            String remarkValue = AppUtils.nullToEmpty(remark);
            remarkText.setText(remarkValue.equals("null") ? "" : remarkValue);

            result = new AlertDialog.Builder(context)
                    .setTitle("备注")
                    .setView(remarkText)
                    .setPositiveButton("确定",
                            new ResultSubmitClickListener(this, remarkText))
                    .setNegativeButton("取消", null).create();
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 关闭数据库
        if (database != null) {
            // This closes the database without checking isOpened, unlike the other activities.
            database.close();
        }
    }
}
