/*
 * Drives both declaration forms from menu to server: the agreement, the village picker, the tenant
 * sub-form, photo picking by camera or gallery, and checks before posting. Photo results are faked
 * by writing a PNG where the form asked for it and then delivering RESULT_OK. Each success is
 * checked on the stub server's first "declare" record, so these tests assume a server that starts
 * empty.
 */
package com.cn.tormevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore.Images.Media;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The declarations: menu, agreement, village picker, both forms against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class DeclareTest extends AppTestSupport {

	/**
	 * The forms keep photos and their resized copies under external storage (see the tormevel/tmp
	 * folder below), so each test reports it as mounted.
	 */
	@Before
	public void mountSdCard() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Sets the text directly, with no key events.
	 */
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Taps a photo button, picks camera or gallery, and hands back a w x h PNG as that app would. */
	private static void photo(Activity a, int button, boolean camera, int w, int h) throws Exception {
		// Item 0 of the chooser dialog is the camera and item 1 is the gallery.
		a.findViewById(button).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(camera ? 0 : 1);
		Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
		Intent data = null;
		File file;
		if (camera) {
			// For the camera the form names its target file in the "output" extra, and the result
			// carries no data intent.
			file = new File(((Uri) asked.getParcelableExtra("output")).getPath());
		} else {
			ContentValues v = new ContentValues();
			v.put(Media.DISPLAY_NAME, "p.png");
			// For the gallery the test adds a row to the media store at the URI the form asked to
			// pick from, looks up that row's file path, writes the image there and returns the
			// row's URI.
			Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(asked.getData(), v);
			Cursor c = a.getContentResolver().query(uri, new String[] { Media.DATA }, null, null, null);
			c.moveToFirst();
			file = new File(c.getString(0));
			c.close();
			file.getParentFile().mkdirs();
			data = new Intent().setData(uri);
		}
		// A blank RGB image of exactly w by h pixels, so sizes seen later on the server show only
		// the form's rotating and scaling.
		ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", file);
		// This reaches the form's onActivityResult as if the other app had answered.
		shadowOf(a).receiveResult(asked, Activity.RESULT_OK, data);
	}

	private static String size(Object jpeg) throws Exception {
		// The stub server records each uploaded file as a byte array, which is decoded here to
		// read its size.
		BufferedImage img = ImageIO.read(new ByteArrayInputStream((byte[]) jpeg));
		return img.getWidth() + "x" + img.getHeight();
	}

	private static void submit(Activity a) {
		// Clears the one-second double-click guard, because a previous tap in the same test would
		// make this tap be ignored.
		allowClick();
		// The top bar's right button submits the form.
		a.findViewById(R.id.top_menu_right).performClick();
	}

	/** The server's answer is shown; on success its OK closes the form with result 100. */
	private static void closesOnOk(Activity a) {
		// Posting runs off the UI thread, so this waits for the server's success message. The form
		// must not close before OK is pressed.
		waitFor(() -> "申报成功".equals(dialogMessage()));
		assertFalse(a.isFinishing());
		// Activity.RESULT_OK is -1, the same value as DialogInterface.BUTTON_POSITIVE, so this
		// gets the dialog's positive button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(Activity.RESULT_OK).performClick();
		waitFor(a::isFinishing);
		assertEquals(100, shadowOf(a).getResultCode());
	}

	/**
	 * Skips the picker screen by answering the form's request with just the "village" extra.
	 */
	private static <T extends Activity> T village(T form, int button, String name) {
		form.findViewById(button).performClick();
		Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
		shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("village", name));
		return form;
	}

	@Test
	public void rentalFormReachesServer() throws Exception {
		DeclareTreatyActivity treaty = start(DeclareTreatyActivity.class);
		// Accepting the agreement closes it and starts the rental form, whose intent is used to
		// build the form.
		treaty.findViewById(R.id.treaty_btn_yes).performClick();
		assertTrue(treaty.isFinishing());
		DeclareAddChuZhuWuActivity form = start(DeclareAddChuZhuWuActivity.class, shadowOf(treaty).getNextStartedActivity());

		form.findViewById(R.id.btn_select_village_czw).performClick();
		Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
		DeclareSelectVillageActivity picker = start(DeclareSelectVillageActivity.class, asked);
		ListView list = picker.findViewById(R.id.listVillage);
		// Taps the picker's second row, which is expected to be the village checked on the record
		// below.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(picker.isFinishing());
		// Relays the picker's result to the form, as the system would.
		shadowOf(form).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

		type(form, R.id.czw_address, "一巷3号");
		type(form, R.id.czw_name, "张三");
		type(form, R.id.czw_id, "44060619800101123x");
		type(form, R.id.czw_phone, "13800000000");
		photo(form, R.id.take_photo_btn_1, true, 800, 600);
		Thread.sleep(1000); // saved photos are named by the second
		photo(form, R.id.take_photo_btn_2, false, 300, 200);
		submit(form);
		closesOnOk(form);

		Map<String, Object> r = server.records("declare").get(0);
		assertEquals("addChuZhuWu", r.get("type"));
		assertEquals("龙潭村", r.get("cunju"));
		// The form puts a fixed region before the picked village and the typed street.
		assertEquals("广东省佛山市顺德区杏坛镇龙潭村一巷3号", r.get("address"));
		assertEquals("张三 44060619800101123x 13800000000", r.get("name") + " " + r.get("idcard") + " " + r.get("tel"));
		// The 800x600 camera shot is landscape, so it is turned to 600x800 and then scaled by
		// 640/800 = 0.8 to 480x640. The 300x200 gallery picture is below 640 and stays as it is.
		Map<?, ?> files = (Map<?, ?>) r.get("files");
		// landscape camera shots are turned upright, and both are cut down to 640 at most
		assertEquals("480x640", size(files.get("idcard_pic")));
		assertEquals("300x200", size(files.get("rental_pic")));
	}

	@Test
	public void floatingFormReachesServer() throws Exception {
		DeclareActivity menu = start(DeclareActivity.class);
		// The first menu button opens the rental form and the second opens the floating-population
		// form.
		menu.findViewById(R.id.declare_btn_1).performClick();
		assertEquals(DeclareAddChuZhuWuActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		menu.findViewById(R.id.declare_btn_2).performClick();
		DeclareAddLiuDongActivity form = village(start(DeclareAddLiuDongActivity.class, shadowOf(menu).getNextStartedActivity()),
				R.id.btn_select_village_liudong, "昌教村");
		type(form, R.id.liudong_address, "二巷5号");
		type(form, R.id.liudong_room, "201");

		form.findViewById(R.id.btn_add_tenant).performClick();
		Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
		DeclareAddLiuDongFormActivity tenant = start(DeclareAddLiuDongFormActivity.class, asked);
		type(tenant, R.id.liudong_name, "李四");
		type(tenant, R.id.liudong_idcard, "440606198001011234");
		type(tenant, R.id.liudong_tel, "13900000000");
		// A gallery picture is not turned, so 1280x960 is halved to 640x480, the size expected on
		// the server.
		photo(tenant, R.id.take_photo_btn_1, false, 1280, 960);
		submit(tenant);
		// A valid tenant form closes at once without posting, and hands its fields back to the
		// floating form.
		assertTrue(tenant.isFinishing());
		shadowOf(form).receiveResult(asked, shadowOf(tenant).getResultCode(), shadowOf(tenant).getResultIntent());
		// The floating form lists each tenant as name, id number and phone, separated by two
		// spaces.
		assertTrue(texts(form.findViewById(R.id.layout_tenant)).contains("李四  440606198001011234  13900000000"));

		submit(form);
		closesOnOk(form);
		Map<String, Object> r = server.records("declare").get(0);
		assertEquals("addLiuDong 昌教村 201 广东省佛山市顺德区杏坛镇昌教村二巷5号", r.get("type") + " " + r.get("cunju") + " " + r.get("room") + " " + r.get("address"));
		Map<?, ?> t = (Map<?, ?>) ((List<?>) r.get("tenants")).get(0);
		assertEquals("李四 440606198001011234 13900000000", t.get("name") + " " + t.get("idcard") + " " + t.get("tel"));
		assertEquals("640x480", size(t.get("idcard_pic")));
	}

	@Test
	public void mistakesCaughtBeforePosting() throws Exception {
		DeclareAddChuZhuWuActivity rental = village(start(DeclareAddChuZhuWuActivity.class), R.id.btn_select_village_czw, "马东村");
		type(rental, R.id.czw_address, "三巷1号");
		type(rental, R.id.czw_name, "王五");
		// This id number has 16 characters, while the accepted ones elsewhere have 18.
		type(rental, R.id.czw_id, "4406061980010112");
		type(rental, R.id.czw_phone, "13700000000");
		submit(rental);
		assertEquals("请填写正确的身份证号!!", dialogMessage());

		DeclareAddLiuDongActivity floating = village(start(DeclareAddLiuDongActivity.class), R.id.btn_select_village_liudong, "马东村");
		type(floating, R.id.liudong_address, "三巷1号");
		type(floating, R.id.liudong_room, "101");
		submit(floating);
		// A floating form with no tenant is refused.
		assertEquals("请添加租户!!", dialogMessage());

		DeclareAddLiuDongFormActivity tenant = start(DeclareAddLiuDongFormActivity.class);
		// A name of only a space counts as missing.
		type(tenant, R.id.liudong_name, " ");
		type(tenant, R.id.liudong_idcard, "440606198001011234");
		submit(tenant);
		assertEquals("请填写姓名!!", dialogMessage());
		assertFalse(tenant.isFinishing());
		// Every refusal shows a dialog, and no record reaches the server.
		assertTrue(server.records("declare").isEmpty());
	}

	/** An unreachable server keeps the form open for another try; a tenant without photo goes without file. */
	@Test
	public void failedPostKeepsFloatingFormOpen() throws Exception {
		DeclareAddLiuDongActivity form = village(start(DeclareAddLiuDongActivity.class), R.id.btn_select_village_liudong, "龙潭村");
		type(form, R.id.liudong_address, "四巷2号");
		type(form, R.id.liudong_room, "301");
		form.findViewById(R.id.btn_add_tenant).performClick();
		Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
		// Answers the tenant request directly, with "null" as the photo, the value the tenant form
		// returns when it has no photo.
		shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("name", "赵六")
				.putExtra("idcard", "440606198001011234").putExtra("tel", "13600000000").putExtra("idcard_pic", "null"));
		server.stop();
		submit(form);
		waitFor(() -> "出错了..".equals(dialogMessage()));
		assertFalse(form.isFinishing());
		// A fresh server with no records, so record 0 below is the retried post.
		server = site.StubServer.start();
		submit(form);
		closesOnOk(form);
		Map<String, Object> r = server.records("declare").get(0);
		// Without any photo the files map is empty, and the tenant's name arrives under its
		// indexed field name.
		assertEquals("赵六 {}", r.get("tenant[0][name]") + " " + r.get("files"));
	}

	/** Turning the phone, as the camera app may, keeps both photo forms and the paths held in their fields. */
	@Test
	public void photoFormsKeepTheirFieldsOnRotation() {
		for (Class<? extends Activity> cls : Arrays.asList(DeclareAddChuZhuWuActivity.class, DeclareAddLiuDongFormActivity.class)) {
			// Starts in portrait, then switches to landscape and sends a configuration change.
			RuntimeEnvironment.setQualifiers("port");
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls).setup();
			Activity form = controller.get();
			RuntimeEnvironment.setQualifiers("+land");
			controller.configurationChange();
			// The same instance is kept, so the form handles the turn itself instead of being
			// recreated, and its fields survive. It shows a landscape notice.
			assertSame(form, controller.get());
			assertEquals("当前为横屏", ShadowToast.getTextOfLatestToast());
		}
	}

	/** A photo that can't be read or saved is not attached, and either form says so. */
	@Test
	public void unreadableOrUnsavedPhotoIsNotAttached() throws Exception {
		DeclareAddLiuDongFormActivity tenant = start(DeclareAddLiuDongFormActivity.class);
		// Both photo forms are checked the same way, and the tenant form is reused below.
		for (Activity form : Arrays.asList(start(DeclareAddChuZhuWuActivity.class), tenant)) {
			form.findViewById(R.id.take_photo_btn_1).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
			// the camera app answers OK without writing its file
			shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
			form.findViewById(R.id.take_photo_btn_1).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
			shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
					new Intent().setData(Uri.parse("content://nowhere/images/1")));
			assertEquals("您选择的图片不存在，请换个相册试试!!", ShadowToast.getTextOfLatestToast());
		}

		// a plain file stands where the resized copies' folder goes
		File folder = new File(Environment.getExternalStorageDirectory(), "tormevel/tmp");
		// The folder exists by now and is empty, so delete succeeds. A plain file of the same name
		// then blocks saving.
		assertTrue(folder.delete() && folder.createNewFile());
		photo(tenant, R.id.take_photo_btn_1, false, 300, 200);
		assertEquals("图片保存失败!!", ShadowToast.getTextOfLatestToast());
		type(tenant, R.id.liudong_name, "李四");
		type(tenant, R.id.liudong_idcard, "440606198001011234");
		type(tenant, R.id.liudong_tel, "13900000000");
		submit(tenant);
		// A photo that failed to save is sent back as the string "null", the same as no photo at
		// all.
		assertEquals("null", shadowOf(tenant).getResultIntent().getStringExtra("idcard_pic"));
	}
}
