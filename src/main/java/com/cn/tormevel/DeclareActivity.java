/*
 * Shows a menu screen with two buttons that open DeclareAddChuZhuWuActivity and
 * DeclareAddLiuDongActivity. It titles the shared top header from ComponentFactory, hides the
 * header's right button, and makes the left button close the screen.
 */
package com.cn.tormevel;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;

public class DeclareActivity extends MyActivity {
	
	private Button declare_btn_1, declare_btn_2;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.declare_activity);
		
		ComponentFactory cf = new ComponentFactory(this);
		TopMenuHeader topMenu = cf.getTopMenuHeader();
		
		topMenu.topMenuTitle.setText(R.string.declare);
		
		topMenu.topMenuRight.setVisibility(View.GONE);
		
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeclareActivity.this.finish();
			}
		});
		
		declare_btn_1 = (Button) findViewById(R.id.declare_btn_1);
		declare_btn_2 = (Button) findViewById(R.id.declare_btn_2);
		
		// Both forms are started with plain startActivity and no result is read back, so this menu
		// stays underneath and shows again when a form finishes.
		declare_btn_1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeclareActivity.this.startActivity(new Intent(DeclareActivity.this, DeclareAddChuZhuWuActivity.class));
			}
		});
		
		declare_btn_2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeclareActivity.this.startActivity(new Intent(DeclareActivity.this, DeclareAddLiuDongActivity.class));			
			}
		});
	}
}
