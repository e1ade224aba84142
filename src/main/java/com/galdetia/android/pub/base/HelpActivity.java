/*
 * Shows a swipeable guide made of four full-screen image pages and a final inflated page, and
 * closes when either entry handler is called. onCreate builds every page view into the pages list
 * before setting the pager adapter. The inner adapter serves those same view objects by position,
 * so its count must match the list size. A page-change listener records the selected position in
 * currentPage.
 */
package com.galdetia.android.pub.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galdetia.android.pub.R;

import java.util.ArrayList;

/**
 * 帮助页面
 *
 */
public class HelpActivity extends Activity {
	private Context context;
	/**
	 * Each drawable becomes the background of one page, in this order, and adding an entry adds a
	 * page and raises the adapter count.
	 */
	private int[] guideImages = new int[]{ R.drawable.help_1, R.drawable.help_2,
			R.drawable.help_3, R.drawable.help_4};
		
	private ViewGroup root;
	private ViewPager pager;
	/**
	 * Holds the page views built once in onCreate; the adapter adds and removes these same
	 * objects.
	 */
	ArrayList pages;  	
	/**
	 * Set on every page selection.
	 */
	int currentPage;    // 跟踪page的显示	
	
	/**
	 * 立即体验
	 */
	public void helpEnter (View view) {
		// Takes a View so it can serve as a click handler, and only closes the guide.
		this.finish();
	}

	/**
	 * 立即体验
	 */
	public void helpStartUsed (View view) {
		// Behaves exactly like helpEnter.
		this.finish();
	}	
	
	@Override
    protected void onCreate (Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		
		this.context = this;
		LayoutInflater inflater = getLayoutInflater();		
		
		pages = new ArrayList();
		// Makes one LinearLayout per image, filling its parent, with the image as its background.
		for (int guideImage : guideImages) {
      	  LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams (
      			  								LinearLayout.LayoutParams.FILL_PARENT,
      			  								LinearLayout.LayoutParams.FILL_PARENT);
          LinearLayout linearLayout = new LinearLayout (context);
          linearLayout.setLayoutParams(lp);
          linearLayout.setBackgroundResource(guideImage);  		// Определить пейджинг ресурса       
          pages.add(linearLayout);
		}
		
		// The last page comes from a layout, so there is one page more than guideImages.length.
		View vw = inflater.inflate (R.layout.help_5, null);
      	pages.add(vw);
 
		// Используйте ViewPager для просмотра разных страниц гида
        root = (ViewGroup)inflater.inflate (R.layout.help, null);
        pager = (ViewPager)root.findViewById(R.id.guidePages);
        // The pager lives inside root, so root becomes the content view.
        this.setContentView (root);

        // Установка адаптера страницы
        pager.setAdapter(new com.galdetia.android.pub.base.HelpPagerAdapter(this));

        // Установить обработчик событий для ViewPager        
        pager.setOnPageChangeListener(new com.galdetia.android.pub.base.HelpPageChangeListener(this));  
	}
	
   //////////////////////////////////////////////////////////////////////////////////////////////
   /**-----------------------------------------------------------------------------------------
	 * Класс: помощь PagerAdapter
	 */
	private class HelpPagerAdapter extends PagerAdapter {
		
		@Override
		public int getCount() {
			// Four image pages plus the final layout page give 5, which must equal pages.size() or
			// the get calls go out of range.
			return guideImages.length + 1;
		}
	
		@Override
		public void destroyItem(View v, int position, Object obj) {
			ViewPager viewPager = (ViewPager) v;
			View view = (View) obj;
			// Removes the view from the pager; the object stays in pages so it can be added again.
			viewPager.removeView(view);
		}
		
		@Override
		public void finishUpdate(View arg0) {
			
		}
	
		@Override
		public Object instantiateItem (View v, int position) {
			ViewPager viewPager = (ViewPager)v;
			// Adds the stored view at child index 0 and returns the view itself as the key, which
			// isViewFromObject matches by identity.
			viewPager.addView((View)pages.get(position), 0);
			return pages.get(position);
		}
	
		@Override
		public boolean isViewFromObject(View v, Object obj) {
			return v == obj;
		}
	
		@Override
		public int getItemPosition (Object object) {
			// Treats every item as changed, so a data-set change rebuilds all pages.
			return POSITION_NONE;
		}
	
		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
			
		}
	
		@Override
		public Parcelable saveState() {
			// No state is saved, so restoreState has nothing to read.
			return null;
		}
	
		@Override
		public void startUpdate(View arg0) {
			
		}
	}
	/*Класс конца: руководство PagerAdapter
---------------------------------------------------------------*/
   //////////////////////////////////////////////////////////////////////////////////////////////
   /**-----------------------------------------------------------------------------------------
	 * Класс: страница руководства ChangeListener
	 */
	private class HelpPageChangeListener implements ViewPager.OnPageChangeListener {		
		@Override
		public void onPageSelected(int position) {
			currentPage = position;
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {					
			 
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}
	/*Класс конца: руководство ViewPager.OnPageChangeListener
---------------------------------------------------------------*/
   //////////////////////////////////////////////////////////////////////////////////////////////
}
