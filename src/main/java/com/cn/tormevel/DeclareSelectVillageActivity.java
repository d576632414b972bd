/*
 * Lists the village names from the village array resource and returns the one the user taps to the
 * calling screen. Picking a row is the only way a result is set.
 */
package com.cn.tormevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;

public class DeclareSelectVillageActivity extends MyActivity {

	private ListView listView;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.declare_select_village);
		// 公共菜单初始化
		ComponentFactory cf=new ComponentFactory(this);
		
		TopMenuHeader topMenu=cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText(R.string.declare);
		// There is no submit action on this screen; a choice is made by tapping a row.
		topMenu.topMenuRight.setVisibility(View.GONE);
		// Back finishes without calling setResult, so the caller receives no village.
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				DeclareSelectVillageActivity.this.finish();
			}
			
		});

		// Final so the item listener can read the tapped entry by position; each row is drawn with
		// the village_adapter layout.
		final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(DeclareSelectVillageActivity.this, R.array.village, R.layout.village_adapter);
		
		listView = (ListView)findViewById(R.id.listVillage);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			    Intent intent = new Intent();
		        Bundle bundle = new Bundle();
			    // The tapped village's text goes back under "village" with RESULT_OK, and the
			    // screen closes.
			    bundle.putString("village", adapter.getItem(position).toString());
			    intent.putExtras(bundle); 
				
				DeclareSelectVillageActivity.this.setResult(RESULT_OK, intent);
			    DeclareSelectVillageActivity.this.finish();
			}
		});
		
	}
}
