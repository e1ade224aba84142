/*
 * Builds a query result screen at runtime. onCreate reads the object code, function key and
 * history flag from the intent and starts a QueryTask; when its result map arrives, showResult
 * walks the area list and, by each area's style, adds an image-and-caption block, a collapsible
 * table or a collapsible label/value list to the container. Thumbnail and full image are fetched
 * on plain threads that store bitmaps in fields here and then post codes to handler, so views
 * change only on the main thread. Dialog id 0 is the progress dialog and id -1 the full image
 * popup.
 */
package com.galdetia.android.pub.cert;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.galdetia.android.pub.AppUtils;
import com.galdetia.android.pub.R;
import com.galdetia.query.dao.model2.AreaInfoBean;

import java.util.List;
import java.util.Map;

public class TestResultActivity extends Activity {
	
	//上下文
	Context context;
	//绑定的图片
	ImageView imageView;
	//系统资源的引用
	Resources resources;

	//分辨率
	float density = 0.0f;
	
	//缩略图
	Bitmap thumbnail = null;
	//大图
	Bitmap fullImage = null;
	//全息异步加载图片
	String imageId = "";
	
	//全息查询功能类型
	private String[] functionKeys = new String[]{"action_djzs","inform_cjqk","inform_ms","feedback_cl",
			"feedback_fk","busslink_jlwh","busslink_jlll","publicreview_dp","publicreview_pz","Equip_JYJC","Equip_WXJL",
			"action_yhbg","action_wzdj","action_aqdh","action_gzxj"};
	//传递产品代码
	private String productCode = null;
	//传递对象代码
	private String objectCode = "";
	//功能唯一标识
	String functionKey = "";
	//是否记录查询
	boolean recordHistory = true;
	
	private Activity activity;
	/**
	 * An AsyncTask instance runs only once, so a new one is made in each onCreate.
	 */
	private QueryTask queryTask = null;
			
	//弹出页面
	private BitmapDrawable dialogDrawable;
	
	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that
	 * constructs the activity; loader threads post codes 2, 3 and 4 here instead of touching
	 * views.
	 */
	Handler handler = new ResultHandler(this);
	
	//把图片字节流转换成图片，空数据返回null
	static Bitmap decodeBitmap(byte[] bs) {
		// Also returns null when BitmapFactory cannot decode the bytes, so callers test the result
		// before posting a message.
		return bs != null && bs.length != 0 ? BitmapFactory.decodeByteArray(bs, 0, bs.length) : null;
	}
	
	/**
	 * Builds the clickable title bar of a collapsible section: a horizontal bar holding a weighted
	 * title that takes the spare width and an arrow at the right end. Both bar and arrow get a
	 * toggle listener on bodyView. Callers add the returned bar and bodyView to the same parent,
	 * bar first.
	 */
	final View createItemHeader(String headerTitle, View bodyView, boolean isOpen) {
		//按钮属性
		LinearLayout.LayoutParams headViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		//标题属性
		LinearLayout.LayoutParams titleViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Sizes are dp scaled by density, e.g. 4 dp at density 1.5 gives 6 px; the int cast drops
		// fractions.
		titleViewParams.leftMargin = (int)(4f * density);  //左边距
		titleViewParams.weight = 1.0f;
		titleViewParams.gravity = Gravity.CENTER_VERTICAL;
		//按钮图片属性
		LinearLayout.LayoutParams bodyViewButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
		ImageView arrowButton = new ImageView(context);
		LinearLayout bodyButton = new LinearLayout(context);
		
		//按钮属性
		bodyButton.setLayoutParams(headViewParams);
		bodyButton.setOrientation(LinearLayout.HORIZONTAL);
		bodyButton.setBackgroundResource(R.drawable.query_result_item_top);
		bodyButton.setGravity(Gravity.CENTER_VERTICAL);
		bodyButton.setOnClickListener(new  HeaderClickListener(this,bodyView,bodyButton,arrowButton));
		
		//标题属性
		TextView bodyTitle = new TextView(context);
		bodyTitle.setLayoutParams(titleViewParams);
		bodyTitle.setTextColor(resources.getColor(R.color.result_content_text));
		bodyTitle.setTextSize(16f);
		bodyTitle.setSingleLine(true);
		bodyTitle.setEllipsize(TextUtils.TruncateAt.END);
		bodyTitle.setText(headerTitle);
		
		arrowButton.setLayoutParams(bodyViewButtonParams);
		arrowButton.setImageResource(R.drawable.arrow_down);
		arrowButton.setOnClickListener(new ArrowClickListener(this,bodyView,bodyButton,arrowButton));
		
		// isOpen sets the starting state, overwriting the background and arrow chosen above; these
		// are the same pairs the click listeners switch between.
		if(!isOpen){
			bodyView.setVisibility(View.GONE);
			bodyButton.setBackgroundResource(R.drawable.query_result_item_top_1);
			arrowButton.setImageResource(R.drawable.arrow_up);
		}else{
			bodyView.setVisibility(View.VISIBLE);
			bodyButton.setBackgroundResource(R.drawable.query_result_item_top);
			arrowButton.setImageResource(R.drawable.arrow_down);
		}

		// Title goes in before the arrow so the arrow sits at the right end.
		bodyButton.addView(bodyTitle);
		bodyButton.addView(arrowButton);
		
		return bodyButton;
	}

	/**
	 * Builds a table whose first row holds bold column names, then a thin divider, then one row
	 * per non-null entry of rows, each a String[] of cells, with dividers between entries.
	 */
	final View createTable(String[] columns, List rows) {
		TableLayout.LayoutParams params = new TableLayout.LayoutParams(
				TableLayout.LayoutParams.FILL_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
		TableLayout table = new TableLayout(context);
		table.setLayoutParams(params);
		table.setBackgroundResource(R.drawable.query_result_item_bottom);
		// Padding is 5 dp at the sides and 6 dp top and bottom; at density 2 that is 10, 12, 10,
		// 12 px.
		int pl = (int)(5f * density), pt = (int)(6f * density), pr = (int)(5f * density), pb = (int)(6f * density);
		table.setPadding(pl, pt, pr, pb);
		
		//加入列名 开始
		TableRow row = new TableRow(context);
		pt = (int)(3f * density); pb = (int)(3f * density);
		row.setPadding(0, pt, 0, pb);
		
		TableRow.LayoutParams rowParams0 = new TableRow.LayoutParams(
				TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
		rowParams0.weight = 1.0f;
		
		// Null column names are skipped, so the header row can have fewer cells than
		// columns.length.
		for (String columnText : columns) {
			//表头单列属性
			if (columnText == null)
				continue;
			TextView headerTextTextView = new TextView(context);
			headerTextTextView.setLayoutParams(rowParams0);
			headerTextTextView.setTextColor(resources.getColor(R.color.result_content_text));
			headerTextTextView.setTextSize(14f);
			headerTextTextView.setTypeface(Typeface.DEFAULT_BOLD);
			headerTextTextView.setGravity(Gravity.CENTER_HORIZONTAL);
			headerTextTextView.setText(columnText);
			row.addView(headerTextTextView);
		}
		
		table.addView(row);
		//加入列名 结束

		//横线 开始
	    TableRow.LayoutParams rowParams1 = new TableRow.LayoutParams(TableRow.LayoutParams.FILL_PARENT, Math.max(1, (int)(0.5 * density))); //第二个参数为间隔线高度
	    // Divider height is at least 1 px: at density 1.0, 0.5 * density truncates to 0 and
	    // Math.max raises it to 1. span counts all of columns.length, nulls included, and these
	    // params are reused for every divider below.
	    rowParams1.weight = 1.0f;
	    rowParams1.span = columns.length; // 跨越所有列
	    row = new TableRow(context);
	    TextView divider = new TextView(context);
	    divider.setLayoutParams(rowParams1);
	    divider.setBackgroundColor(resources.getColor(R.color.result_line));
	    row.addView(divider);
	    table.addView(row);
	    //横线 结束
		
		//表格内容 开始
	    int rowCount = rows.size();
	    for (int i = 0; i < rowCount; i++) {
	    	// A null entry adds no row of its own.
	    	String[] _row = (String[])rows.get(i);
	    	if (_row != null) {
		    	row = new TableRow(context);
				pt = (int)(3f * density); pb = (int)(3f * density);
				row.setPadding(0, pt, 0, pb);
				
				//表格单列项
				TableRow.LayoutParams rowParams2 = new TableRow.LayoutParams(
						TableRow.LayoutParams.FILL_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
				rowParams2.weight = 1.0f;
				
				// Null cells are skipped, so later cells in that row shift one column left.
				for (String cellText : _row) {
					if (cellText == null)
						continue;
					TextView cellTextTextView = new TextView(context);
					cellTextTextView.setLayoutParams(rowParams2);
					cellTextTextView.setTextColor(resources.getColor(R.color.result_content_text));
					cellTextTextView.setTextSize(12f);
					cellTextTextView.setGravity(Gravity.CENTER_HORIZONTAL);
					cellTextTextView.setText(cellText);
					row.addView(cellTextTextView);
				}
				
		    	table.addView(row);
	    	}

	    	//横线 开始
	    	if (i != rowCount - 1) {
			    // A divider follows every entry except the last, even a null one; with three rows,
			    // dividers follow indexes 0 and 1.
			    row = new TableRow(context);
			    divider = new TextView(context);
			    divider.setLayoutParams(rowParams1);
			    divider.setBackgroundColor(resources.getColor(R.color.result_line));
			    row.addView(divider);
			    table.addView(row);
	    	}
		    //横线 结束
	    }
	    //表格内容 结束
	    
		return table;
	}

	
	/**
	 * Returns an empty vertical section with 10 dp side margins and 5 dp top and bottom margins;
	 * image, table and simple sections all start from one of these.
	 */
	final LinearLayout createSectionLayout() {
		//item属性
		LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		sectionParams.leftMargin = (int)(10f * density);
		sectionParams.topMargin = (int)(5f * density);
		sectionParams.rightMargin = (int)(10f * density);
		sectionParams.bottomMargin = (int)(5f * density);
		LinearLayout section = new LinearLayout(context);
		section.setLayoutParams(sectionParams);
		section.setOrientation(LinearLayout.VERTICAL);
		return section;
	}

	//根据查询结果生成页面内容
	static void showResult(TestResultActivity activity, Map map) {
		// Reads AREAKEYLIST as a list of AreaInfoBean and handles each non-null bean by its style,
		// QUERY_RESULT, TABLE_LAYOUT or SIMPLE_LAYOUT; any other style adds nothing. Sections are
		// appended in list order, except the image block, which is inserted at index 0.
		if (map != null) {
			List key;
			String keyStyle;
			String[] keyListValue;
			String _keyListValue;
			String PROP_AREAKEYLIST = "AREAKEYLIST";
			String VALUE_QUERY_RESULT = "QUERY_RESULT";
			String VALUE_TABLE_LAYOUT = "TABLE_LAYOUT";
			String VALUE_SIMPLE_LAYOUT = "SIMPLE_LAYOUT";
			
			List areaList = (List) map.get(PROP_AREAKEYLIST);
			// An empty list leaves the container empty.
			if (areaList.isEmpty()) 
				return;
			for (AreaInfoBean itemVO : (List<AreaInfoBean>) areaList) {
				if(itemVO != null){
				
				keyStyle = itemVO.getStyle();
				if (keyStyle.equals(VALUE_QUERY_RESULT)) {
					//图片可点击样式
					key = itemVO.getItemList();
					//判断list集合是否为空
					if (key != null && !key.isEmpty()) {
						// Only the first entry of the item list is used; it must be a two-element
						// array of image id and caption, or this bean is skipped.
						keyListValue = (String[])key.get(0);
						
						//判断key是否包含2个元素
						if (keyListValue == null || keyListValue.length != 2) continue;
						
						//图片的ID
						activity.imageId = keyListValue[0];
						
						//图片说明
						_keyListValue = keyListValue[1];
						// imageId is stored before this check, so it stays set even when a null
						// caption skips the block.
						if (_keyListValue == null) continue;
						
						//图片说明文字：填充weight
						LinearLayout.LayoutParams myLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						myLayoutParams.weight = 1.0f;
						
						//图片属性
						int wt = activity.resources.getDimensionPixelSize(R.dimen.image_width);
						// The image view uses the same image_width and image_hight dimensions that
						// ThumbnailLoader requests from the service.
						int hg = activity.resources.getDimensionPixelOffset(R.dimen.image_hight);
						LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(wt, hg);
						imageViewParams.rightMargin = (int)(5f * activity.density);
						
						//item属性
						LinearLayout.LayoutParams sectionParams = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.FILL_PARENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						sectionParams.topMargin = (int)(10f * activity.density);
						sectionParams.bottomMargin = (int)(10f * activity.density);
						sectionParams.leftMargin = (int)(10f * activity.density);
						sectionParams.rightMargin = (int)(10f * activity.density);
						
						//图片说明item属性
						LinearLayout section = new LinearLayout(activity.context);
						section.setLayoutParams(sectionParams);
						section.setOrientation(LinearLayout.HORIZONTAL);
						section.setGravity(Gravity.CENTER_VERTICAL);
						
						//图片框属性
						activity.imageView = new ImageView(activity.context);
						activity.imageView.setLayoutParams(imageViewParams);
						// Starts on the unload placeholder; ImageClickListener compares against
						// this drawable to decide whether a thumbnail has arrived.
						activity.imageView.setImageResource(R.drawable.unload);
						activity.imageView.setOnClickListener(new ImageClickListener(activity));
						
						//文件标题参数
						TextView infoTextView = new TextView(activity.context);
						infoTextView.setLayoutParams(myLayoutParams);
						infoTextView.setTextColor(activity.resources.getColor(R.color.result_content_text));
						infoTextView.setTextSize(16f);
						infoTextView.setSingleLine(false);
						infoTextView.setText(_keyListValue);
						
						section.addView(activity.imageView);
						section.addView(infoTextView);

						//图片说明行对象属性
						LinearLayout section2 = activity.createSectionLayout();
						section2.setBackgroundResource(R.drawable.query_result_item_top_1);
						section2.addView(section);
						
						//图片说明加入总的显示对象
						activity.container.addView(section2, 0);

						// A non-empty imageId starts ThumbnailLoader, which posts code 2 on
						// success; a null or empty id posts code 4 to keep the placeholder.
						if (activity.imageId != null) {
							if (!activity.imageId.equals("")) {
								//开启线程,根据图片ID查询并显示图片
								new Thread(new ThumbnailLoader(activity)).start();
							} else {
								//没有加载图片
								activity.handler.sendEmptyMessage(4);
							}
						} else {
							//没有加载图片
							activity.handler.sendEmptyMessage(4);
						}
					}
				} else if (keyStyle.equals(VALUE_TABLE_LAYOUT)) {
					String keyTitle = itemVO.getTitle();
					String[] keyHeads = itemVO.getHeads();
					List itemList = itemVO.getItemList();
					boolean isOpen = itemVO.isOpen();
					// The inner length and size calls run only after all three values are known
					// non-null; a table needs a non-empty title, at least one head and at least
					// one row.
					if (itemList != null & keyTitle != null & keyHeads != null) {
						if (!keyTitle.equals("") & keyHeads.length > 0
								& itemList.size() > 0){
							//itemListData
							LinearLayout sectionLinearLayout = activity.createSectionLayout();
							// The table is built first because the header needs it as the body to
							// toggle; the header is then added above it.
							View tableView = activity.createTable(keyHeads, itemList);
							//itemHead
							sectionLinearLayout.addView(activity.createItemHeader(keyTitle, tableView, isOpen));
							sectionLinearLayout.addView(tableView);
							activity.container.addView(sectionLinearLayout);
						}
					}
				} else if (keyStyle.equals(VALUE_SIMPLE_LAYOUT)){
						// Arguments go through unchecked; addSection returns early on null or
						// empty input.
						activity.addSection(itemVO.getTitle(),itemVO.getHeads(),itemVO.getItemList(),itemVO.isOpen());
					}
				}
			}
		}
	}

	/**
	 * Adds a section listing each row as label: value lines, one line per column, with column
	 * names as labels. An empty title gives no header, so the body stays shown and cannot be
	 * collapsed. Each element of rows must be a String[] with at least cols.length entries, since
	 * cells are read by column index.
	 */
	final void addSection(String title, String[] cols, List rows, boolean isOpen) {
		if (title == null | rows == null | cols == null)
			return;
		int columnCount = cols.length;
		int rowCount = rows.size();
		if (columnCount == 0 | rowCount == 0)
			return;
		
		LinearLayout section = createSectionLayout();
		//label属性
		LinearLayout.LayoutParams rowParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
			//外部item
			LinearLayout tableRow = new LinearLayout(context);
			if (!title.equals(""))
				//标题栏 开始
				section.addView(createItemHeader(title, tableRow, isOpen));

			int pl = (int)(10f * density), pt = (int)(10f * density), pr = (int)(10f * density), pb = (int)(10f * density);
			tableRow.setLayoutParams(rowParams2);
			tableRow.setOrientation(LinearLayout.VERTICAL);
			tableRow.setBackgroundResource(R.drawable.query_result_item_bottom);
			tableRow.setPadding(pl, pt, pr, pb);
			for (int i = 0; i < rowCount; i++) {
				for (int j = 0; j < columnCount; j++) {
					
					String label = cols[j];
					String value = ((String[])rows.get(i))[j];
					
					LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					LinearLayout itemLinearLayout = new LinearLayout(context);
					itemLinearLayout.setLayoutParams(rowParams);
					itemLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
					
					//标签参数
					LinearLayout.LayoutParams textview1Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					textview1Params.weight = 3.0f;
					//内容参数
					LinearLayout.LayoutParams textview2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
					textview2Params.weight = 1.0f;
					
					TextView textview1 = new TextView(context);
					
					//正文属性
					textview1.setLayoutParams(textview1Params);
					textview1.setTextColor(resources.getColor(R.color.result_content_text));
					textview1.setTextSize(14f);
					textview1.setSingleLine(true);
					textview1.setEllipsize(TextUtils.TruncateAt.END);
					textview1.setText(label+":");
					
					//正文属性
					TextView textview2 = new TextView(context);
					textview2.setLayoutParams(textview2Params);
					textview2.setTextColor(resources.getColor(R.color.result_content_text));
					textview2.setTextSize(14f);
					textview2.setSingleLine(false);
					textview2.setText(value);
					
					itemLinearLayout.addView(textview1);
					itemLinearLayout.addView(textview2);
					
					// The first line of every row after the first gets a 10 dp top gap to separate
					// records; with 2 rows and 3 columns that is the fourth line.
					if (i > 0 & j == 0) {
						//设置LayoutParams属性
						LinearLayout.LayoutParams itemSectionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
						itemSectionParams.topMargin = (int)(10f * density);
						itemLinearLayout.setLayoutParams(itemSectionParams);
					}

					tableRow.addView(itemLinearLayout);
				}
			}
			section.addView(tableRow);
		
		container.addView(section);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, as the platform requires.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.test_result);
		
		activity = this;
		context = this;
		resources = getResources();
		
		//自定义标题栏
		AppUtils.setTitleBarValue(this, R.id.test_result_titlebar ,R.string.titlebar_text_cert_query);
		
		container = (LinearLayout) findViewById(R.id.test_result_lin);
		
		// Read before the query starts because every section builder multiplies its dp sizes by
		// it.
		density = AppUtils.getScreenDensity(activity);
		
		// The history flag defaults to true when the extra is absent; functionKey and
		// recordHistory are later read by QueryTask, and the six strings passed to execute are the
		// verify arguments in order, objectCode third and productCode fifth.
		Intent intent = getIntent();
		objectCode = intent.getStringExtra("objectCode");
		functionKey = intent.getStringExtra("functionKey");
		recordHistory = intent.getBooleanExtra("ISRECORDHISTORY", true);
		
		container.removeAllViews();
		
		//查询数据加载
		queryTask = new QueryTask(this);
		
		//参数设置
		queryTask.execute(new String[]{"0000","PRODUCTCODE",objectCode,null,productCode,null});
		
	}

	/**
	 * Result root, found in onCreate and filled by showResult and addSection.
	 */
	LinearLayout container;

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		// Id -1 builds the popup from fullImage, which FullImageLoader sets before posting code 3;
		// id 0 is the progress dialog that QueryTask shows and dismisses; any other id returns
		// null.
		switch (id) {
		case -1:
			dialogDrawable = new BitmapDrawable(fullImage);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			ImageView iv = new ImageView(context);
			iv.setLayoutParams(params);
			iv.setImageDrawable(dialogDrawable);
			dialog  = new AlertDialog.Builder(context).setView(iv).create();
			break;
		case 0:
			dialog = AppUtils.createProgressDialog(context,resources);
			break;
		}
		return dialog;
	}
}
