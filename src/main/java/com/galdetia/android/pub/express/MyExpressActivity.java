/*
 * Takes a company name and a mail number and starts a tracking query. The company name is turned
 * into a code through CompanyDatabase, and both inputs autocomplete through adapters. onClick
 * checks the inputs, builds the query URL, records whether the pair already exists in
 * ExpressHistoryDatabase, then runs QueryTask. The static query_data holds the last result for
 * ExpressResultActivity to read. Both databases are opened in onCreate and closed in onDestroy.
 */
package com.galdetia.android.pub.express;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.galdetia.android.pub.R;
import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.database.CompanyDatabase;
import com.galdetia.android.pub.database.ExpressHistoryDatabase;
import com.galdetia.android.pub.model.ExpressDetail;

/**
 * 【我的快递】Activity
 */
public class MyExpressActivity extends Activity implements View.OnClickListener {
    /**
     * Static and shared between activities; it stays null until a query result is stored in it.
     */
    public static ExpressDetail query_data = null;

    Context context;
    private Resources resources;
    AutoCompleteTextView companyInput;
    AutoCompleteTextView numberInput;
    private Button queryButton;
    CompanyDatabase companyDatabase;
    String company_code = "";
    private String number = "";
    String company_input = "";
    /**
     * Set by myexpressQuick; onClick still looks the code up again from the input text.
     */
    boolean quickSelected = false; // 是否使用快速选择方式选中
    boolean pendingQuery = false; // 是否准备查询
    ExpressHistoryDatabase expressDatabase = null;
    /**
     * Whether the number and company pair was already in the history when the query started.
     */
    boolean recordSaved = false;
    String resultJsonStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myexpress);
        context = this;
        resources = this.getResources();
        // 设置Activity标题栏
        AppUtils.setTitleBarValue(this, R.id.myexpress_titlebar, R.string.titlebar_text_myexpress);
        companyInput = (AutoCompleteTextView) findViewById(R.id.myexpress_company);
        numberInput = (AutoCompleteTextView) findViewById(R.id.myexpress_number);
        queryButton = (Button) findViewById(R.id.myexpress_query);
        // 初始化对应的数据库 并为AutoCompleteTextView绑定对应的数据集合
        queryButton.setOnClickListener(this);
        companyDatabase = new CompanyDatabase(context);
        companyDatabase.open();
        ExpressNameAdapter nameAdapter = new ExpressNameAdapter(this, context);
        companyInput.setAdapter(nameAdapter);
        expressDatabase = new ExpressHistoryDatabase(context);
        expressDatabase.open();
        MailNoAdapter mailNoAdapter = new MailNoAdapter(this, context);
        numberInput.setAdapter(mailNoAdapter);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog result = null;
        // 查询时弹出的进度条圈
        if (id == 0) {
            // Dialog id 0 is the progress spinner; any other id returns null.
            result = AppUtils.createProgressDialog(context, resources);
        }

        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 关闭数据库
        if (companyDatabase != null && companyDatabase.isOpened()) {
            companyDatabase.close();
        }
        if (expressDatabase != null && expressDatabase.isOpened()) {
            expressDatabase.close();
        }
    }

    /**
     * 通过查询专用数据库,将输入的快递名称准确的转化为对应的快递code
     * @param name 输入的快递名称
     * @return  对应快递的code 如果没有找到返回一个空值（""）
     */
    private String lookupCompanyCode(String name) {
        String companyCode = "";
        Cursor cursor = companyDatabase.queryCompanies(name, "single");
        if (cursor != null) {
            // 尝试移动到第一个索引位置
            boolean flag = cursor.moveToFirst();
            // A code is returned only when exactly one company matches; zero or several matches
            // give "", which onClick treats as a missing company.
            flag &= cursor.getCount() == 1;
            if (flag) {
                // 如果只有一个结果，对应列的第一个值就为要找的值
                companyCode = cursor.getString(cursor.getColumnIndex("_code"));
            }
            // The cursor is closed on both paths so no query resources leak.
            cursor.close();
        }
        // 返回code
        return companyCode;
    }

    /**
     *   当使用【快速选择】选中公司时，将选择与名称填充到输入框中
     *   @param v 点击的自快递公司控件
     */
    public void myexpressQuick(View v)
    {
        // Public with a single View parameter so a layout's onClick attribute can call it.
        quickSelected = true;
        if (v instanceof Button) {
            String _name = ((Button) v).getText().toString().trim();
            company_code = lookupCompanyCode(_name);
            companyInput.setText(_name);
            // Moves the cursor to the end of the filled-in name.
            companyInput.setSelection(companyInput.length());
        }
    }

    /**
     *   重写的点击事件监听器
     *   @param v 被点击的View
     */
    @Override
    public void onClick(View v) {
        // Clicks are handled only when AppUtils.isClickAllowed agrees and the source is the query
        // button.
        if (AppUtils.isClickAllowed() && v == queryButton) {
            // 获取要查询的单号
            number = numberInput.getText().toString().trim();
            // 获得快递对应的code
            company_code = lookupCompanyCode(companyInput.getText().toString().trim());
            // 当输入公司的code为空时，提示输入公司
            if (company_code.equals("")) {
                Toast.makeText(context, "请输入快递公司", Toast.LENGTH_SHORT)
                        .show();
            }
            // 当输入单号为空时
            else if (number.equals("")) {
                Toast.makeText(context, "请输入快递单号", Toast.LENGTH_SHORT)
                        .show();
            }
            // 执行查询
            else {
                // Uri.encode escapes the typed number so spaces or symbols cannot break the query
                // string; the company code is added as it is.
                String url = "http://api.ickd.cn/?com=" + company_code + "&nu="
                        + Uri.encode(number) + "&id=YOUR_ICKD_APP_ID&ord=desc";
                // Checked before QueryTask starts, using the same trimmed company text that was
                // shown to the user.
                recordSaved = expressDatabase.exists(number,
                        companyInput.getText().toString().trim()); // 判断是不是已经存在
                new QueryTask(this).execute(url);
            }
        }
    }
}
