/*
 * Shows an agreement with yes and no buttons. Yes opens DeclareAddChuZhuWuActivity and closes this
 * screen, while no or back simply close it. Because it finishes right after starting the next
 * screen, the agreement is not left on the back stack.
 */
package com.cn.tormevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;

public class DeclareTreatyActivity extends MyActivity {

	private Button treaty_btn_yes,treaty_btn_no;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.declare_treaty_activity);
		// 公共菜单初始化
		ComponentFactory cf=new ComponentFactory(this);
		
		TopMenuHeader topMenu=cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText(R.string.declare);
		topMenu.topMenuRight.setVisibility(View.GONE);
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				DeclareTreatyActivity.this.finish();
			}
			
		});
		
		treaty_btn_yes = (Button)findViewById(R.id.treaty_btn_yes);
		treaty_btn_no = (Button)findViewById(R.id.treaty_btn_no);
		treaty_btn_yes.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				 // A plain startActivity, so no result comes back here from the next screen.
				 DeclareTreatyActivity.this.startActivity(new Intent(DeclareTreatyActivity.this,DeclareAddChuZhuWuActivity.class));
				 DeclareTreatyActivity.this.finish();
			}
		});
		
		
		treaty_btn_no.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				 DeclareTreatyActivity.this.finish();
			}
		});
		
	}
}
