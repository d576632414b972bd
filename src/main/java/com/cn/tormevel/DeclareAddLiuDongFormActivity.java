/*
 * Collects a person's name, ID-card number and phone number, plus an optional ID-card photo, and
 * hands them back to the calling screen. Submit checks the fields one at a time and shows the
 * first problem in a dialog. Only when every check passes does it put the values in the result
 * intent and finish. The photo button offers camera or gallery, and onActivityResult turns either
 * result into a bitmap, rotates landscape camera shots, resizes it and writes it through
 * saveBitmap. The file it writes is recorded in idcard_pic for the next submit, while the field
 * file carries the camera's target path from startCamera to onActivityResult.
 */
package com.cn.tormevel;

import android.app.AlertDialog;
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
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.cn.tormevel.common.Common;
import com.cn.tormevel.decorator.ComponentFactory;
import com.cn.tormevel.decorator.TopMenuHeader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeclareAddLiuDongFormActivity extends MyActivity {

	private EditText liudong_name,liudong_idcard,liudong_tel;
	private Button btn_confirm_liudong;
	private ImageButton take_photo_btn_1;
	/**
	 * file is the path handed to the camera as its output target; uploadFile is the last JPEG
	 * written by saveBitmap, or null after a failed write.
	 */
	private File file = null,uploadFile;
	/**
	 * Request codes that tell onActivityResult which of the two photo sources is answering.
	 */
	private static final int PHOTO_IDCARD_BY_CAMERA = 1;
	private static final int PHOTO_IDCARD_BY_GALLERY = 2;
	AlertDialog.Builder builder;
	/**
	 * Photo reported to the caller; stays null until a bitmap has been saved, and a later failed
	 * save sets it back to null.
	 */
	private File idcard_pic;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.declare_add_liudong_form_activity);
		
		// 公共菜单初始化
		ComponentFactory cf=new ComponentFactory(this);
		
		TopMenuHeader topMenu=cf.getTopMenuHeader();
		topMenu.topMenuTitle.setText(R.string.declare_liudong);
		
		topMenu.topMenuLeft.setVisibility(View.VISIBLE);
		topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				DeclareAddLiuDongFormActivity.this.finish();
			}
			
		});
		
		topMenu.topMenuRight.setVisibility(View.VISIBLE);
		topMenu.topMenuRight.setBackgroundResource(R.drawable.btn_submit);
		
		topMenu.topMenuRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
			   // A fresh builder per click, so each dialog carries only the message of the first
			   // failed check.
			   builder = new AlertDialog.Builder(DeclareAddLiuDongFormActivity.this);
			   // Checks run in order (name, ID-card present, ID-card format, phone) and only the
			   // first failure is reported; clearing the field also wipes input that was only
			   // whitespace.
			   if(liudong_name.getText().toString().trim().length() == 0)
			   {
				   liudong_name.setText("");
				   builder.setMessage("请填写姓名!!");
				   builder.create().show();
			   }
			   else if(liudong_idcard.getText().toString().trim().length() == 0)
			   {
				   liudong_idcard.setText("");
				   builder.setMessage("请填写正确的身份证号!!");
				   builder.create().show();
			   }
			   else
			   {
				    // Accepts exactly 15 digits, exactly 18 digits, or 17 digits followed by a
				    // digit, X or x; matches() tests the whole trimmed text, so 16 digits, or 17
				    // digits followed by Y, are rejected.
				    Pattern idNumPattern = Pattern.compile("^(\\d{15}$|^\\d{18}$|^\\d{17}(\\d|X|x))$");
		            //通过Pattern获得Matcher
		            Matcher idNumMatcher = idNumPattern.matcher(liudong_idcard.getText().toString().trim());
		            //判断用户输入是否为身份证号
		            if(!idNumMatcher.matches())
		            {
		               builder.setMessage("请填写正确的身份证号!!");
					   builder.create().show();
		            }
		            else if(liudong_tel.getText().toString().trim().length() == 0)
					   {
						   liudong_tel.setText("");
						   builder.setMessage("请填写联系电话!!");
						   builder.create().show();
					   }
		            else
		            {
				
			   
			        Intent intent = new Intent();
				    Bundle bundle = new Bundle();
					bundle.putString("name", liudong_name.getText().toString().trim());
					bundle.putString("idcard", liudong_idcard.getText().toString().trim());
					bundle.putString("tel", liudong_tel.getText().toString().trim());
					// Without a saved photo the literal text "null" is sent instead of leaving the
					// key out.
					bundle.putString("idcard_pic", idcard_pic!=null? idcard_pic.getPath():"null");
					intent.putExtras(bundle);
					
					// The caller reads name, idcard, tel and idcard_pic from the extras.
					DeclareAddLiuDongFormActivity.this.setResult(RESULT_OK, intent);
				    DeclareAddLiuDongFormActivity.this.finish();
		            }
			   }
			}
		});
		    
		// These lookups run after the submit listener is registered but before any click can
		// arrive, so the handler always sees the fields set.
		liudong_name = (EditText)findViewById(R.id.liudong_name);
		liudong_idcard = (EditText)findViewById(R.id.liudong_idcard);
		liudong_tel = (EditText)findViewById(R.id.liudong_tel);
		liudong_name.requestFocus();
		
		take_photo_btn_1 = (ImageButton)findViewById(R.id.take_photo_btn_1);
		take_photo_btn_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				getPhoto();
			}
		});
		
	}
	
	void getPhoto()
	{
		AlertDialog.Builder b = new AlertDialog.Builder(this);

		// The item index picks the source: 0 starts the camera, 1 opens the gallery.
		b.setItems(new String[] { "拍照", "从相册选择" },
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							startCamera();
							break;
						case 1:

							startGallery();
							break;
						}
					}
				});
		// This button has no listener, so choosing it only dismisses the dialog.
		b.setPositiveButton("取消", null);

		b.create().show();
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Stays null on a cancelled result, an unreadable file, a missing gallery path or an
		// out-of-memory failure, and then only the log line at the end runs.
		Bitmap tmpBitMap = null;
		if (PHOTO_IDCARD_BY_CAMERA == requestCode) {
			// A cancelled camera returns here without touching file.
			if (resultCode != RESULT_OK)
				return;
			if (file != null) {
				try {
					// The camera has written its image to the path chosen in startCamera, and that
					// file is decoded here.
					Drawable drawable = Drawable.createFromPath(file.toString());
					tmpBitMap = drawable == null ? null : ((BitmapDrawable) drawable).getBitmap();

					// 横向照片旋转为竖向
					if (tmpBitMap != null && tmpBitMap.getWidth() > tmpBitMap.getHeight()) {
						Matrix matrix = new Matrix();
						matrix.setRotate(90);
						tmpBitMap = Bitmap.createBitmap(tmpBitMap, 0, 0,
								tmpBitMap.getWidth(), tmpBitMap.getHeight(),
								matrix, true);
					}
				} catch (OutOfMemoryError e) {
					showToast("内存不足!!");
					// On out-of-memory the captured file is deleted and the field cleared, so no
					// stale path is left for a later result.
					file.delete();
					file = null;
				}
			}
		}
		else if (requestCode == PHOTO_IDCARD_BY_GALLERY) {
			if (resultCode == RESULT_OK) {				
				if (data != null) {					
					// get picture path
					Uri selectedImage = data.getData();
					// Resolves the picked content URI to a file path through the MediaStore DATA
					// column.
					String[] filePathColumn = { MediaStore.Images.Media.DATA };
					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					// A null cursor, an absent column or an empty result all give a null path,
					// which ends in the toast below; the cursor is closed on both paths.
					int columnIndex = cursor == null ? -1 : cursor.getColumnIndex(filePathColumn[0]);
					String picturePath = columnIndex >= 0 && cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
					if (picturePath == null || picturePath.equals("")) {
						if (cursor != null) cursor.close();
						showToast("您选择的图片不存在，请换个相册试试!!");
						return;
					}
					cursor.close();
					// 获取相册图片
					try {
						// decodeFile loads the full-size image; an out-of-memory failure leaves
						// tmpBitMap null.
						tmpBitMap = BitmapFactory.decodeFile(picturePath);
					} catch (OutOfMemoryError e) {
						showToast("内存不足!!");
					}
				}
			}
		}
		if (tmpBitMap != null) {	
            // Both sources share this tail: the bitmap goes through Common.resizeBitmap with 640,
            // is written to a new file and is shown on the photo button.
            tmpBitMap = Common.resizeBitmap(tmpBitMap, 640);
            saveBitmap(tmpBitMap);
            // Because saveBitmap sets uploadFile to null when it fails, a failed write also drops
            // any earlier photo.
            idcard_pic = uploadFile;
			take_photo_btn_1.setImageBitmap(tmpBitMap);
		}
		else
		{
			Log.d("business", "bitMap不存在");
		}
	}
	
	/**
	 * Encodes the bitmap as JPEG at quality 100 in memory, then writes the bytes to the
	 * /tormevel/tmp/ directory under a name built from the current time as yyMMddHHmmss plus .jpg.
	 * The name only changes once per second, so two saves in the same second write to the same
	 * file. On success uploadFile points at the new file; on either exception it becomes null and
	 * a toast is shown.
	 */
	void saveBitmap(Bitmap bitmap)
	{
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();  
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte [] photoBytes = baos.toByteArray();

			SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");//设置日期格式
			String dateSfx  = df.format(new Date());
			uploadFile = new File(Common.getsdCardPath("/tormevel/tmp/").toString() + File.separator + dateSfx + ".jpg");

			// try-with-resources closes the stream even when write throws.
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

	void startGallery() {
		// Picks from external image content; the answer comes back to onActivityResult under
		// PHOTO_IDCARD_BY_GALLERY, and a device with no handler only gets a toast.
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		try {
			startActivityForResult(intent, PHOTO_IDCARD_BY_GALLERY);
		} catch (ActivityNotFoundException ex) {
			showToast("相册不可用!!");
		}
	}

	void startCamera() {
		this.KeyBoardCancle();
		// The camera starts only when external storage is mounted, since its output path is built
		// from the SD-card directory.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			Log.d("business", " File.separator "+ File.separator);
			SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");//设置日期格式
			String dateSfx  = df.format(new Date());
			// Kept in the field so onActivityResult can read the picture the camera writes here
			// through EXTRA_OUTPUT.
			file = new File(Common.getsdCardPath("/tormevel/tmp/").toString()+ File.separator + dateSfx + ".jpg");

			Log.d("business", "file is : "+ file.toString());
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
			try {
				startActivityForResult(intent, PHOTO_IDCARD_BY_CAMERA);
			} catch (Exception e) {
				// Any failure to start the camera only shows a toast; file keeps the new path, but
				// nothing has been written to it.
				showToast("相机打开失败，请确认相机可用!");
			}
		}
		else
		{
			showToast("请插入SD卡");
		}
	}

	/**
	 * Every close here, whether from the back button or a successful submit, passes through this
	 * override, which calls KeyBoardCancle before the base finish.
	 */
	public void finish() {
		this.KeyBoardCancle();
        super.finish();
    }
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.e("nimei", "onConfigurationChanged");
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			Log.e("nimei", "当前为横屏");
			showToast("当前为横屏");
		} else {
			Log.e("nimei", "当前为竖屏");
			showToast("当前为竖屏");
		}
	}
}
