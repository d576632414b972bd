/*
 * Shows a paged news list for the category passed in the intent. onCreate builds the request
 * parameters, the header, the Model with this activity as its observer, and a SearchAdapter over
 * the inherited result list. It then calls init to fetch the first page. Tapping a row opens
 * WebActivity on a detail URL built from that row's id.
 */
package com.cn.tormevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cn.tormevel.adapter.SearchAdapter;
import com.cn.tormevel.common.Common;
import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;
import com.cn.tormevel.model.Model;

public class NewsActivity extends MyListActivity  {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			
		setContentView(R.layout.news_acitivy);
		
		Intent intent = getIntent();
		String cat_id = intent.getStringExtra("cat_id");
		postData.add("m", "News");
		// A null or empty cat_id leaves the request without a category filter.
		if (cat_id != null && !cat_id.equals("")){
			postData.add("cat_id", cat_id);
		}	
		String cat_name = intent.getStringExtra("cat_name");
		
		ComponentFactory cf=new ComponentFactory(this);
		TopMenuHeader topMenu=cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText(cat_name);
		topMenu.topMenuRight.setVisibility(View.GONE);
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
			
		});
		mModel = new Model(this,networkState);
		mModel.addObserver(this);
		// Each map key fills the view id at the same position, so "hits" goes into R.id.hit.
		mAdapter = new SearchAdapter(this,result,R.layout.news_adapter,
				new String[] { "title","label","hits","create_time" }, 
				new int[] { R.id.title,R.id.label,R.id.hit,R.id.created });
	    init();	
	}
	
	@Override
	public  void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this,WebActivity.class);
		String url;
		// position indexes result directly, and the URL ends with getNetworkType(), which is
		// either "wifi" or "23g".
		url =  Common.getHostName()+"News/show3/?ukey=YOUR_UKEY&publish="+Common.PUBLISH
				+"&id="+result.get(position).get("id").toString()
				+"&networktype="+getNetworkType();	
		intent.putExtra("url", url);
		intent.putExtra("title", "资讯详情");
		startActivity(intent);
    }
	
	

}
