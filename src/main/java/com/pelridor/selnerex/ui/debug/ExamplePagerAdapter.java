/*
 * Builds a pager with one centered, black, size-24 TextView for each string, using the same string
 * as the page title. Each page object is its view. getItemPosition finds a page by its text, so
 * after notifyDataSetChanged a page whose text is still in the list moves to that text's index,
 * and any other page is removed.
 */
package com.pelridor.selnerex.ui.debug;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {

  private List<String> items;

  public ExamplePagerAdapter(List<String> items) {
    this.items = items;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView(((View) object));
  }

  @Override
  public int getCount() {
    // A null list gives zero pages.
    return items == null ? 0 : items.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // This cast holds because instantiateItem returns only TextViews.
    TextView textView= (TextView) object;
    String str=textView.getText().toString();
    // With duplicate strings, indexOf returns the first match, so every page with that text
    // reports the same index.
    int index=items.indexOf(str);
    if (index >= 0) {
      return index;
    }
    return POSITION_NONE;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return items.get(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    TextView textView=new TextView(container.getContext());
    textView.setText(items.get(position));
    textView.setGravity(Gravity.CENTER);
    textView.setTextColor(Color.BLACK);
    textView.setTextSize(24F);
    container.addView(textView);
    return textView;
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    // A page matches its object only when they are the same view instance, as instantiateItem
    // returns.
    return view == o;
  }
}
