/*
 * Collects a new baby's name, birthday, gender and relation, then asks the presenter to create the
 * baby. The text watcher, grid clicks, sex dialog clicks and birthday listener each update a
 * selection field, and most of them then call isAllowToSave. That method enables the add button
 * only once all four values are set. Submitting blocks clicks on the button until the presenter
 * reports success or failure. On success the avatar screen opens with the QR code extra and the
 * created data.
 */
package com.raltazo.robot.ui.baby.add;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.ToastUtils;
import com.raltazo.robot.bzcomponent.entity.CreateBabyInfo;
import com.raltazo.robot.common.UI;
import com.raltazo.robot.common.view.DialogHelper;
import com.raltazo.robot.common.view.TimePicker;
import com.raltazo.robot.entity.QrCode;
import com.raltazo.robot.entity.RefreshUserEvent;
import com.raltazo.robot.entity.Relation;
import com.raltazo.robot.entity.RelationEvent;
import com.raltazo.robot.ui.baby.avatar.BabyAvatarActivity;
import com.raltazo.robot.ui.baby.relation.RelationActivity;
import com.raltazo.robot.ui.baby.relation.RelationAdapter;
import com.raltazo.robot.utils.NameValidator;
import com.raltazo.robot.view.CanlenderView;
import com.raltazo.robot.view.MyGridView;

import app.net.config.ItemInfo;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class AddBabyActivity extends UI implements AddBabyContract.View2, AdapterView.OnItemClickListener, View.OnClickListener, View.OnTouchListener {

	public static final String QRCODE = "qrcode";

	@Bind(R.id.et_baby_name)
	EditText etBabyName;
	@Bind(R.id.tv_baby_brithday)
	TextView tvBabyBrithday;
	@Bind(R.id.tv_baby_sex)
	TextView tvBabysex;
	@Bind(R.id.relation_gv)
	MyGridView relationGv;
	@Bind(R.id.btn_add_baby)
	Button btnAddBaby;
	@Bind(R.id.ll_activity_add)
	ScrollView addActivityLl;
	@Bind(R.id.focus_tv)
	TextView focusTv;
	@Bind(R.id.tv_baby_old)
	TextView tvBabyOld;

	AlertDialog mBirthdayDialog;
	AlertDialog mSexAlertDialog;

	TimePicker timePicker;

	/**
	 * Parts of the last chosen birthday as split by BirthdaySelectListener; null until a birthday
	 * is chosen.
	 */
	String[] birth;

	CanlenderView canlenderView;

	BabyAddPresenter babyPresenter;

	/**
	 * Holds "male" or "female", while the label shows a separate display text.
	 */
	String mSelectGender;
	String mSelectBirthday;
	String mSelectRelation;

	QrCode qrCode;

	List<Relation> relationList;
	RelationAdapter relationAdapter;

	@Override
	protected int getLayoutView() {
		return R.layout.activity_baby_add;
	}

	@Override
	protected void initView() {
		ItemInfo itemInfo = new ItemInfo();
		itemInfo.title = "宝贝信息";
		setToolBar(R.id.toolbar, itemInfo);
		// Starts disabled; isAllowToSave is the only place that turns it on.
		btnAddBaby.setEnabled(false);
		babyPresenter = new BabyAddPresenter(this);
		relationList = RelationAdapter.getDefaultData();
		relationAdapter = new RelationAdapter(this, R.layout.gridview_item_relation, relationList);
		relationGv.setAdapter(relationAdapter);
		relationGv.setOnItemClickListener(this);
		// Only passed on to the avatar screen after creation; null if the launching intent had no
		// such extra.
		qrCode = (QrCode) getIntent().getSerializableExtra(QRCODE);

		etBabyName.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				isAllowToSave();
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});

		etBabyName.setOnClickListener(this);

		addActivityLl.setOnTouchListener(this);
	}

	/**
	 * Needs a non-empty name plus non-empty birthday, gender and relation. Any missing value
	 * disables the button again.
	 */
	private void isAllowToSave() {
		if (etBabyName.getText().length() > 0 && !TextUtils.isEmpty(mSelectBirthday)
				&& !TextUtils.isEmpty(mSelectGender) && !TextUtils.isEmpty(mSelectRelation)) {
			btnAddBaby.setEnabled(true);
		} else {
			btnAddBaby.setEnabled(false);
		}
	}

	/**
	 * Hides the cursor and moves focus to focusTv so the name field loses it, then calls
	 * showKeyboard(false). Runs before the birthday picker, the sex dialog, grid selection and
	 * scroll touches.
	 */
	public void clearEditFocus() {
		etBabyName.setCursorVisible(false);
		focusTv.requestFocus();
		showKeyboard(false);
	}

	@Override
	public EditText getBabyEditext() {
		return etBabyName;
	}

	@Override
	public String getBirthDay() {
		// Returns null while the label still shows the literal "生日" text, so the presenter treats
		// the birthday as unset.
		if (tvBabyBrithday.getText().equals("生日")) {
			return null;
		}
		return mSelectBirthday;
	}

	@Override
	public String getGender() {
		return mSelectGender;
	}

	@Override
	public String getRelation() {
		return mSelectRelation;
	}

	@Override
	public void createBabySuccess(CreateBabyInfo data) {
		Intent intent = new Intent(this, BabyAvatarActivity.class);
		intent.putExtra(QRCODE, qrCode);
		intent.putExtra("baby", data);
		startActivity(intent);
		EventBus.getDefault().post(new RefreshUserEvent());
		btnAddBaby.setClickable(true);
	}

	@Override
	public void createBabyFail() {
		btnAddBaby.setClickable(true);
	}

	@OnClick(R.id.btn_add_baby)
	/**创建宝贝**/
	public void onAddBayOnclick() {
		// Rejects names over 8 characters, e.g. 9. Neither check blocks the button, so the user
		// can edit the name and retry.
		if (getBabyEditext().getText().length() > 8) {
			ToastUtils.show("宝贝昵称超长");
			return;
		}
		if (!NameValidator.isValid(getBabyEditext().getText().toString())){
			ToastUtils.show("宝贝昵称不能包含标点或空格");
			return;
		}
		babyPresenter.createBaby();
		// Blocks repeat submits until createBabySuccess or createBabyFail restores clickability.
		btnAddBaby.setClickable(false);
	}

	@OnClick(R.id.ll_baby_brithday)
	/**选择生日**/
	public void onBirthDayClick() {
		clearEditFocus();
		timePicker = new TimePicker(this);
		// With no earlier choice, the picker opens at year 2014, month index 0 and date 1, which
		// is 1 January 2014.
		Calendar month = new GregorianCalendar();
		int year = 2014;
		int date = 1;
		int day = 0;
		if (birth != null) {
			year = Integer.parseInt(birth[0]);
			date = Integer.parseInt(birth[2]);
			// The value kept in day is passed as Calendar's zero-based month. For example,
			// "2015-06-20" gives month index 5, which is June.
			day = Integer.parseInt(birth[1]) - 1;
		}
		month.set(year, day, date); // 设置默认时间
		timePicker.showPicker(month, new BirthdaySelectListener(this));
	}

	@OnClick(R.id.ll_baby_sex)
	/**选着性别**/
	public void onSexOnclick() {
		clearEditFocus();
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_select_sex, null);
		Button bt_boy = (Button) view.findViewById(R.id.bt_boy);
		Button bt_girl = (Button) view.findViewById(R.id.bt_girl);
		Button bt_cancel = (Button) view.findViewById(R.id.bt_cancel);
		bt_boy.setOnClickListener(this);
		bt_girl.setOnClickListener(this);
		bt_cancel.setOnClickListener(this);
		// The three buttons route to onClick, which tells them apart by id.
		mSexAlertDialog = DialogHelper.showDialog(this, view, Gravity.BOTTOM);

	}

	/**
	 * Receives the relation entered on RelationActivity. It renames the last grid item and makes
	 * that name the selected relation. Unlike onItemClick, it does not call isAllowToSave.
	 */
	public void onEvent(RelationEvent event) {
		int size = relationList.size();
		Relation relation = relationList.get(size - 1);
		relation.name = event.relation;
		relationAdapter.notifyDataSetChanged();
		mSelectRelation = event.relation;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		clearEditFocus();
		// Every item's flag is cleared first so that only the tapped item stays selected.
		for (Relation relation : relationList) {
			relation.setSelect(false);
		}
		mSelectRelation = relationList.get(position).getName();
		relationList.get(position).setSelect(true);
		relationAdapter.notifyDataSetChanged();
		// The last item opens RelationActivity with its current name; the chosen text comes back
		// through onEvent.
		if (position == relationList.size() - 1) {
			Intent intent = new Intent(this, RelationActivity.class);
			intent.putExtra("relation", relationList.get(position).getName());
			startActivity(intent);
		}
		isAllowToSave();
	}

	/**
	 * Shared by the sex dialog buttons and the name field. A gender button sets both the stored
	 * value and the label, while cancel only dismisses the dialog.
	 */
	@Override
	public void onClick(View v) {
		String sex;
		switch (v.getId()) {
			case R.id.bt_boy:
				sex = "男孩";
				mSelectGender = "male";
				tvBabysex.setText(sex);
				tvBabysex.setTextColor(getResources().getColor(R.color.app_front_333));
				mSexAlertDialog.dismiss();
				break;
			case R.id.bt_girl:
				sex = "女孩";
				mSelectGender = "female";
				tvBabysex.setText(sex);
				tvBabysex.setTextColor(getResources().getColor(R.color.app_front_333));
				mSexAlertDialog.dismiss();
				break;
			case R.id.bt_cancel:
				mSexAlertDialog.dismiss();
				break;
			case R.id.et_baby_name:
				etBabyName.setCursorVisible(true);
				break;
			default:
				break;
		}
		// Runs after every click, including cancel and the name field, so the button state is
		// re-synced each time.
		isAllowToSave();

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false leaves the event unconsumed. The scroll view therefore still scrolls,
		// while any down or move takes focus from the name field.
		switch (event.getAction()){
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				clearEditFocus();
				break;
		}
		return false;
	}
}
