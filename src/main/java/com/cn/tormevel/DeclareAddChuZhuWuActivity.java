/*
 * Collects a declaration form: a village picked on another screen, an address, a name, an ID
 * number, a phone number and two photos (ID card and house). Each photo comes from the camera or
 * the gallery. It is resized, saved as a JPEG, and previewed on its button. Submitting checks the
 * fields in a fixed order and then runs postThread on a new thread, which sends a multipart POST.
 * postThread hands the reply to the main thread through postTip and a handler message, and the
 * handler shows the outcome. photoType must be set before getPhoto, and the photo files are held
 * in fields between onActivityResult and the upload.
 */
package com.cn.tormevel;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.cn.tormevel.beans.FormFile;
import com.cn.tormevel.beans.PostData;
import com.cn.tormevel.common.Common;
import com.cn.tormevel.common.SimplePost;
import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeclareAddChuZhuWuActivity extends MyActivity {
	/**
	 * Request codes for startActivityForResult. Together with FINISH_SELECT_VILLAGE_CZW (5) all
	 * five values differ, which lets onActivityResult route each result by its code alone.
	 */
	private static final int PHOTO_IDCARD_BY_CAMERA = 1;
	private static final int PHOTO_IDCARD_BY_GALLERY = 2;
	private static final int PHOTO_RENTAL_BY_CAMERA = 3;
	private static final int PHOTO_RENTAL_BY_GALLERY = 4;
	/**
	 * PHOTO_IDCARD and PHOTO_RENTAL are values of photoType, not request codes. photoType picks
	 * which camera or gallery code to launch with.
	 */
	private static final int PHOTO_IDCARD = 1;
	private static final int PHOTO_RENTAL = 2;
	private static final int FINISH_SELECT_VILLAGE_CZW = 5;
	
	/**
	 * Path the camera is told to write its full-size shot to. onActivityResult reads the shot back
	 * from here. It is deleted after a successful submit.
	 */
	private File file = null;
	/**
	 * Most recent resized JPEG written by saveBitmap, or null if that save failed. It is also
	 * uploaded as "photo".
	 */
	private File uploadFile;
	/**
	 * Each photo field is copied from uploadFile right after a save. A failed save therefore
	 * resets the matching photo to null, and the form asks for that picture again.
	 */
	private File idcard_pic;
	private File rental_pic;
	
	private EditText czw_address;
	private EditText czw_name;
	private EditText czw_id;
	private EditText czw_phone;
	private ImageButton take_photo_btn_1;
	private ImageButton take_photo_btn_2;
	private Button btn_select_village_czw;
	
	private int photoType;
	
	AlertDialog.Builder builder;
	String postTip;
	
	/**
	 * Runs off the main thread. It records the server message in postTip before sending the
	 * handler code 1 (status "1"), 2 (any other reply, or one that stringToMap turns into null) or
	 * -1 (IOException).
	 */
	Runnable postThread = new Runnable(){
		@Override
		public void run() {
			List<FormFile> fileList = new ArrayList<FormFile>();
			if(uploadFile != null) fileList.add(new FormFile(uploadFile.toString(), "photo"));
			
			// The two photos are attached together or not at all. Validation already rejects a
			// submit that is missing either one.
			if(idcard_pic != null && rental_pic != null){
				fileList.add(new FormFile(idcard_pic.toString(), "idcard_pic"));
				fileList.add(new FormFile(rental_pic.toString(), "rental_pic"));
			}
			
			PostData postData = new PostData()
				.add("ukey", "YOUR_UKEY")
				.add("device_id", Common.getOpenUDID(DeclareAddChuZhuWuActivity.this))
				.add("address", "广东省佛山市顺德区杏坛镇" + btn_select_village_czw.getText().toString() + czw_address.getText().toString().trim())
				.add("name", czw_name.getText().toString().trim())
				.add("idcard", czw_id.getText().toString().trim())
				.add("cunju", btn_select_village_czw.getText().toString())
				.add("tel", czw_phone.getText().toString().trim());
			try{
				String result = SimplePost.post(Common.getHostName() + "Declare/insert/type/addChuZhuWu/", postData.getMap(), fileList);
				Log.d("business", "结果: " + result);
				
				Map<String, Object> map = Common.stringToMap(result);
				
				if(map != null){
					postTip = map.get("info") != null ? map.get("info").toString() : "出错了!";
					if(map.get("status") != null && map.get("status").toString().equals("1"))
						handler.sendEmptyMessage(1);
					else
						handler.sendEmptyMessage(2);
				}else{
					handler.sendEmptyMessage(2);
				}
			}catch(IOException e){
				Log.d("business", "噢，出错了!!");
				postTip = "出错了..";
				handler.sendEmptyMessage(-1);
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * Runs on the main thread for every code postThread sends. Only code 1 gets a non-cancelable
	 * dialog whose OK button returns result 100 and closes the form. Every other code gets a plain
	 * OK button, so the user can fix the form and submit again.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(progressDialog.isShowing()) progressDialog.dismiss();
				
			AlertDialog.Builder bl = new AlertDialog.Builder(DeclareAddChuZhuWuActivity.this);
			bl.setMessage(postTip != null ? postTip : "出错了..");
			
			if(msg.what == 1){
				if(file != null){
					file.delete();
					file = null;
				}
				uploadFile = null;
			
				bl.setCancelable(false);
				bl.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = getIntent();
						setResult(100, intent);
						DeclareAddChuZhuWuActivity.this.finish();	
					}
				});
			}
			else {
				bl.setPositiveButton("确定", null);
			}
			// Clearing postTip means a later reply with no "info" falls back to the default
			// message instead of showing this one again.
			postTip = null;
			// Any exception from showing the dialog is swallowed, so it never propagates out of
			// handleMessage.
			try{
				bl.show();
			}catch(Exception e){
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.declare_add_chuzhuwu_activity);

		ComponentFactory cf = new ComponentFactory(this);
		TopMenuHeader topMenu = cf.getTopMenuHeader();
		
		topMenu.topMenuTitle.setText(R.string.declare_czw);
		topMenu.topMenuLeft.setVisibility(View.VISIBLE);
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeclareAddChuZhuWuActivity.this.finish();
			}
		});
		
		topMenu.topMenuRight.setVisibility(View.VISIBLE);
		topMenu.topMenuRight.setBackgroundResource(R.drawable.btn_submit);
		topMenu.topMenuRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick( View v) {
				// A rapid second tap only shows a toast and returns. No second upload thread is
				// started.
				if(MyActivity.isFastDoubleClick()){
					showToast("数据发送中..", Toast.LENGTH_SHORT);
					return;
				}
				builder = new AlertDialog.Builder(DeclareAddChuZhuWuActivity.this);
				// Checks run in this order and stop at the first failure: village still showing
				// its placeholder text, empty address, name, ID, ID format, phone, ID-card photo,
				// house photo, network.
				if(btn_select_village_czw.getText().toString().equals("请点击选择村居委")){
					builder.setMessage("请点击选择村居委!!");
					builder.create().show();
				}
				else if(czw_address.getText().toString().trim().length() == 0){
					// A field holding only whitespace is reset to empty, so the user does not have
					// to delete the stray spaces.
					czw_address.setText("");
					builder.setMessage("请填写房屋地址!!");
					builder.create().show();
				}
				else if(czw_name.getText().toString().trim().length() == 0){
					czw_name.setText("");
					builder.setMessage("请填写屋主姓名!!");
					builder.create().show();
				}
				else if(czw_id.getText().toString().trim().length() == 0){
					czw_id.setText("");
					builder.setMessage("请填写正确的身份证号!!");
					builder.create().show();
				}
				else {
					// Accepts 15 digits, 18 digits, or 17 digits followed by X or x. For example,
					// 17 digits plus "X" passes through the third branch, while 16 digits matches
					// no branch and is rejected.
					Pattern pattern = Pattern.compile("^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$");		
					Matcher matcher = pattern.matcher(czw_id.getText().toString().trim());
					if(!matcher.matches()){
						builder.setMessage("请填写正确的身份证号!!");
						builder.create().show();
					}
					else if(czw_phone.getText().toString().trim().length() == 0){
						czw_phone.setText("");
						builder.setMessage("请填写联系电话!!");
						builder.create().show();
					}
					else if(idcard_pic == null){
						builder.setMessage("请上传身份证图片!!");
						builder.create().show();
					}
					else if(rental_pic == null){
						builder.setMessage("请上传房屋证图片!!");
						builder.create().show();
					}
					else if(DeclareAddChuZhuWuActivity.this.checkNetworkState()){
						progressDialog.setMessage("数据提交中..");
						progressDialog.show();
						Thread thread = new Thread(postThread);
						thread.start();
					}
					else {
						showToast(R.string.network_error);
					}
				}
			}
		});
		
		czw_address = (EditText) findViewById(R.id.czw_address);
		czw_name = (EditText) findViewById(R.id.czw_name);
		czw_id = (EditText) findViewById(R.id.czw_id);
		czw_phone = (EditText) findViewById(R.id.czw_phone);
		
		take_photo_btn_1 = (ImageButton) findViewById(R.id.take_photo_btn_1);
		take_photo_btn_2 = (ImageButton) findViewById(R.id.take_photo_btn_2);
		
		btn_select_village_czw = (Button) findViewById(R.id.btn_select_village_czw);
		
		// The progress dialog must exist before any submit, because both the submit path and the
		// handler use it. It cannot be cancelled, so it stays up until the handler dismisses it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCancelable(false);
		
		btn_select_village_czw.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(DeclareAddChuZhuWuActivity.this, DeclareSelectVillageActivity.class);
				startActivityForResult(intent, FINISH_SELECT_VILLAGE_CZW);
			}
		});
				
		take_photo_btn_1.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// photoType must be set before getPhoto. The camera and gallery launchers read it
				// to choose the request code.
				photoType = PHOTO_IDCARD;
				getPhoto();
			}
		});
		
		take_photo_btn_2.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				photoType = PHOTO_RENTAL;
				getPhoto();
			}
		});
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.e("nimei","onConfigurationChanged");
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){  
			Log.e("nimei","当前为横屏");
			showToast("当前为横屏");
		} else {  
			Log.e("nimei","当前为竖屏");
			showToast("当前为竖屏");
		}  
	}
	
	/**
	 * Hides the keyboard through KeyBoardCancle before the base finish, on every path that closes
	 * this screen.
	 */
	@Override
	public void finish(){
		KeyBoardCancle();
		super.finish();
	}
	
	public void collapseSoftInputMethod(){
    	InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
    	if(imm.isActive()){
    		imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,InputMethodManager.HIDE_NOT_ALWAYS);
    	}
    }
	
	void startCamera(){
		KeyBoardCancle();
		
		// The capture target lives on external storage, so the camera is only launched when that
		// storage is mounted.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			Log.d("business", " File.separator " + File.separator);
			
			// File names are the current time as yyMMddHHmmss. For example, 3:04:05 PM on the 2nd
			// day of the 1st month of a year ending in 24 gives 240102150405.jpg.
			SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");
			String dateSfx = df.format(new Date());
		
			file = new File(Common.getsdCardPath("/tormevel/tmp/").toString() + File.separator + dateSfx + ".jpg");
			
			Log.d("business", "file is : " + file.toString());
			
			// With EXTRA_OUTPUT set, the camera writes to file and not into the result Intent, so
			// onActivityResult reads the image back from that path.
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			
			try{
				// If photoType matches neither constant, nothing is launched.
				if(photoType == PHOTO_IDCARD)
					startActivityForResult(intent, PHOTO_IDCARD_BY_CAMERA);
				else if(photoType == PHOTO_RENTAL)
					startActivityForResult(intent, PHOTO_RENTAL_BY_CAMERA);
			}catch(Exception e){
				showToast("相机打开失败，请确认相机可用!");
			}
		}else{
			showToast("请插入SD卡");
		}
	}
	
	void startGallery(){
		Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		try{
			if(photoType == PHOTO_IDCARD)
				startActivityForResult(i, PHOTO_IDCARD_BY_GALLERY);
			else if(photoType == PHOTO_RENTAL)
				startActivityForResult(i, PHOTO_RENTAL_BY_GALLERY);
		}catch(ActivityNotFoundException e){
			showToast("相册不可用!!");
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		
		Bitmap tmpBitMap = null;
		// A cancelled capture returns here before anything changes.
		if(PHOTO_IDCARD_BY_CAMERA == requestCode || PHOTO_RENTAL_BY_CAMERA == requestCode){
			if (resultCode != RESULT_OK) return;
			if(file != null){
				try{
					Drawable drawable = Drawable.createFromPath(file.toString());  
					tmpBitMap = drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();
					// Landscape shots are rotated to portrait
					if(tmpBitMap != null && tmpBitMap.getWidth() > tmpBitMap.getHeight()){
						Matrix m = new Matrix();  
						m.setRotate(90); 
						tmpBitMap = Bitmap.createBitmap(tmpBitMap,0, 0, tmpBitMap.getWidth(), tmpBitMap.getHeight(), m, true);
					}
				}catch(java.lang.OutOfMemoryError e){
					showToast("内存不足!!");
					file.delete();
					file = null;
				}
			}
		}
		else if((requestCode == PHOTO_IDCARD_BY_GALLERY || requestCode == PHOTO_RENTAL_BY_GALLERY) && resultCode == RESULT_OK && data != null){
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };

			// Looks up the file path of the picked image through its DATA column. A null cursor, a
			// missing column, an empty cursor or an empty path all end in a toast with no change
			// to the form.
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null,  null);

			int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
			String picturePath = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;

			if(picturePath == null || picturePath.equals("")){
				if(cursor != null) cursor.close();
				showToast("您选择的图片不存在，请换个相册试试!!");
				return;
			}

			cursor.close();
			try{
				tmpBitMap = BitmapFactory.decodeFile(picturePath);
			}catch(java.lang.OutOfMemoryError e){
				showToast("内存不足!!");
			}
		}
		else if(FINISH_SELECT_VILLAGE_CZW == requestCode){
			if (resultCode != RESULT_OK) return;
			btn_select_village_czw.setText(data.getExtras().get("village").toString());
		}
		
		// Resize (Common.resizeBitmap with 640), save, then pick the target by request code.
		// Camera and gallery results for the same photo share this path.
		if(tmpBitMap != null){
			tmpBitMap = Common.resizeBitmap(tmpBitMap, 640);
			saveBitmap(tmpBitMap);
			if(requestCode == PHOTO_IDCARD_BY_GALLERY || requestCode == PHOTO_IDCARD_BY_CAMERA){
				idcard_pic = uploadFile;
				take_photo_btn_1.setImageBitmap(tmpBitMap);
			}
			else if(PHOTO_RENTAL_BY_GALLERY == requestCode || PHOTO_RENTAL_BY_CAMERA == requestCode){
				rental_pic = uploadFile;
				take_photo_btn_2.setImageBitmap(tmpBitMap);
			}
		}else{
			Log.d("business", "bitMap不存在");
		}
	}

	/**
	 * Compresses to JPEG at quality 100 in memory, then writes the bytes to a new timestamped file
	 * in the same temp folder used for camera shots. On any file error uploadFile becomes null and
	 * a toast is shown.
	 */
	void saveBitmap(Bitmap bitmap) {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] photoBytes = baos.toByteArray();
			
			SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");
			String dateSfx = df.format(new Date());
		
			uploadFile = new File(Common.getsdCardPath("/tormevel/tmp/").toString() + File.separator + dateSfx + ".jpg");

			try (FileOutputStream fos = new FileOutputStream(uploadFile)) {
				fos.write(photoBytes);
			}
			Log.d("info", "onPictureTaken - wrote bytes: " + photoBytes.length);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			uploadFile = null;
			showToast("图片保存失败!!");
		} catch (IOException e) {
			e.printStackTrace();
			uploadFile = null;
			showToast("图片保存失败!!");
		}
	}
	
	/**
	 * Offers two choices: index 0 opens the camera and index 1 opens the gallery. "取消" only closes
	 * the dialog.
	 */
	void getPhoto(){
		AlertDialog.Builder b = new AlertDialog.Builder(this);
		b.setItems(new String[] { "拍照", "从相册选择" }, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						// Indexes 0 and 1 follow the item order above. photoType must already be
						// set before this dialog opens.
						switch (which) {
						case 0:
							startCamera();
							break;
						case 1:
							startGallery();
							break;
						default:
							break;
						}
					}
				});
		b.setPositiveButton("取消", null);
		b.create().show();
	}
}
