/*
 * Lets the user edit three integers handed over by the launching activity: a start and a beyond
 * distance shown in 公里 and an add amount shown in 元, each picked from a list of 0 to 120. The
 * values arrive as Intent extras in onCreate and change in the picker callbacks in onClick. On
 * submit they are returned together with the caller's position through MyQuit, which also closes
 * the activity.
 */
package com.velnotor.util;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnotor.R;
import com.velnotor.view.SingleOptionsPicker;

import java.util.ArrayList;
import java.util.List;

public class ModelDistance extends Activity implements View.OnClickListener {

	private int start;
	private int beyond;
	private int add;
	private TextView tv_start;
	private TextView tv_beyond;
	private TextView tv_add;
	private TextView tv_submit;
	/**
	 * Picker entries "0" to "120", filled in onCreate, so the entry at position i reads as the
	 * number i.
	 */
	private List<String> mList = new ArrayList<String>();
	private Bundle mBundle;
	private ImageView img_back;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_model_distance);
		tv_start = findViewById(R.id.model_dialog_start);
		tv_beyond = findViewById(R.id.model_dialog_beyond);
		tv_add = findViewById(R.id.model_dialog_add);
		tv_submit = findViewById(R.id.model_dialog_submit);
		img_back = findViewById(R.id.model_dialog_img);
		tv_start.setOnClickListener(this);
		tv_beyond.setOnClickListener(this);
		tv_add.setOnClickListener(this);
		tv_submit.setOnClickListener(this);
		img_back.setOnClickListener(this);
		// The launching intent must carry extras; any key it lacks reads as 0 through getInt.
		mBundle = getIntent().getExtras(); 
		start = mBundle.getInt("start");
		beyond = mBundle.getInt("beyond");
		add = mBundle.getInt("add");
		tv_start.setText(start+"公里");
		tv_beyond.setText(beyond+"公里");
		tv_add.setText(add+"元");
		
		for (int i = 0; i < 121; i++) {
			mList.add(i+"");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.model_dialog_img:
			this.finish();
			break;
		case R.id.model_dialog_start:
			new SingleOptionsPicker<String>(this, "", "0", mList, new SingleOptionsPicker.OnPickerOptionsClickListener() {
				
				@Override
				public void onOptionsSelect(int options1, int option2, int options3,
						View v) {
					// options1 is stored as the value itself, which matches the chosen entry
					// because mList puts the number i at position i.
					start = options1;
					tv_start.setText(options1+"公里");	
				}
			}).show();
			break;
		case R.id.model_dialog_beyond:
			new SingleOptionsPicker<String>(this, "", "0", mList, new SingleOptionsPicker.OnPickerOptionsClickListener() {
				
				@Override
				public void onOptionsSelect(int options1, int option2, int options3,
						View v) {
					beyond  = options1;
					tv_beyond.setText(options1+"公里");						
				}
			}).show();
			break;
		case R.id.model_dialog_add:
			new SingleOptionsPicker<String>(this, "", "0", mList, new SingleOptionsPicker.OnPickerOptionsClickListener() {
				
				@Override
				public void onOptionsSelect(int options1, int option2, int options3,
						View v) {
					add  = options1;
					tv_add.setText(options1+"元");									
				}
			}).show();
			break;
		case R.id.model_dialog_submit:
			// MyQuit below calls setResult(2, intent) afterwards and the later call replaces this
			// code, so the caller receives 2 together with the extras.
			setResult(1);
			Bundle extras = new Bundle();          
			extras.putInt("start", start);   
			extras.putInt("beyond", beyond); 
			extras.putInt("add", add);
			// position is passed back exactly as received; nothing here edits it.
			extras.putInt("position", mBundle.getInt("position"));
			new MyQuit(this, 2, extras);
			break;
		default:
			break;
		}
	}
}
