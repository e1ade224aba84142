/*
 * Hosts two tabs, one running MyExpressActivity and one running ExpressHistoryActivity, and
 * switches between them from a RadioGroup at the bottom of the page. onCreate registers the radio
 * listener, then adds both tabs with fixed tags. onCheckedChanged maps each radio button id to one
 * of those tags, so the tag strings in both places must match.
 */
package com.galdetia.android.pub.express;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.galdetia.android.pub.R;

/**
 * 快递查询主Activity的tab页面，主要切换【我的快递】页面和【查询记录】页面
 */
public class ExpressTabActivity extends TabActivity implements
        RadioGroup.OnCheckedChangeListener
{
    private Context context;
    private Intent myExpressIntent;
    private Intent historyIntent;
    private TabHost tabHost;
    private RadioGroup tabRadioGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.express_tab);
        context = this;

        // 实例化RadioGroup单选按钮组
        tabRadioGroup = (RadioGroup) findViewById(R.id.express_tab);
        tabRadioGroup.setOnCheckedChangeListener(this);
        // 初始化Intent
        myExpressIntent = new Intent(context, MyExpressActivity.class);
        historyIntent = new Intent(context, ExpressHistoryActivity.class);

        // getTabHost requires the layout set above to contain a TabHost with the id the framework
        // expects.
        tabHost = this.getTabHost();// 获得当前标签页的实例准备操作

        // 为TabHost添加标签
        tabHost.addTab(createTabSpec("tab_tag_myexpress", R.string.express_radio_button0, myExpressIntent));
        tabHost.addTab(createTabSpec("tab_tag_histroyrecord", R.string.express_radio_button1, historyIntent));
    }

    /**
     * 封装创建TabSpec的工具方法 
     * @param tag   TabSpec的Tag
     * @param resId indicator标题的文字字符串资源id
     * @param intent 标签页内容的Intent
     */
    private TabHost.TabSpec createTabSpec(String tag, int resId, Intent intent) {
        // Both tabs use the same indicator drawable; only the label differs, and it is taken from
        // resId.
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(tag)
                .setIndicator(getString(resId), getResources().getDrawable(R.drawable.radio_button_home))
                .setContent(intent);
        return tabSpec;
    }

    /**
     * 为页面底部的Tab单选按钮组设置单选事件时的逻辑处理
     * @param group     RadioGroup控件
     * @param checkedId 被选中的radioButton组件的id
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id matches no case and leaves the current tab unchanged.
        switch (checkedId) {
            case R.id.express_radio_button0:
                tabHost.setCurrentTabByTag("tab_tag_myexpress");
                break;
            case R.id.express_radio_button1:
                tabHost.setCurrentTabByTag("tab_tag_histroyrecord");
                break;
        }
    }
}
