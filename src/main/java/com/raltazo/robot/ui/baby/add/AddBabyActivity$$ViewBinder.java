/*
 * Connects AddBabyActivity's layout to its fields and click handlers. bind finds each view by id
 * in source, casts it to the field's declared type, stores it on the target and attaches debounced
 * click listeners that call the activity's handler methods. unbind clears the stored fields again.
 * bind must run after the layout exists, since every lookup is required and fails when the id is
 * absent.
 */
package com.raltazo.robot.ui.baby.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.robot.view.MyGridView;

public class AddBabyActivity$$ViewBinder<T extends AddBabyActivity> implements ButterKnife.ViewBinder<T> {

	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// The quoted descriptions only feed the error message raised when the view is missing or
		// has the wrong type.
		target.etBabyName = finder.castView((View) finder.findRequiredView(source, R.id.et_baby_name, "field 'etBabyName'"), R.id.et_baby_name, "field 'etBabyName'");
		target.tvBabyBrithday = finder.castView((View) finder.findRequiredView(source, R.id.tv_baby_brithday, "field 'tvBabyBrithday'"), R.id.tv_baby_brithday, "field 'tvBabyBrithday'");
		target.tvBabysex = finder.castView((View) finder.findRequiredView(source, R.id.tv_baby_sex, "field 'tvBabysex'"), R.id.tv_baby_sex, "field 'tvBabysex'");
		target.relationGv = finder.castView((View) finder.findRequiredView(source, R.id.relation_gv, "field 'relationGv'"), R.id.relation_gv, "field 'relationGv'");
		View view;
		// The button is looked up once and serves both its field and its click handler.
		view = finder.findRequiredView(source, R.id.btn_add_baby, "field 'btnAddBaby' and method 'onAddBayOnclick'");
		target.btnAddBaby = finder.castView(view, R.id.btn_add_baby, "field 'btnAddBaby'");
		// DebouncingOnClickListener suppresses clicks that follow one another too quickly, so a
		// fast double tap does not submit twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onAddBayOnclick();
			}
		});
		target.addActivityLl = finder.castView((View) finder.findRequiredView(source, R.id.ll_activity_add, "field 'addActivityLl'"), R.id.ll_activity_add, "field 'addActivityLl'");
		target.focusTv = finder.castView((View) finder.findRequiredView(source, R.id.focus_tv, "field 'focusTv'"), R.id.focus_tv, "field 'focusTv'");
		target.tvBabyOld = finder.castView((View) finder.findRequiredView(source, R.id.tv_baby_old, "field 'tvBabyOld'"), R.id.tv_baby_old, "field 'tvBabyOld'");
		// The sex and birthday rows get only a listener and no field, so unbind has nothing to
		// clear for them.
		view = finder.findRequiredView(source, R.id.ll_baby_sex, "method 'onSexOnclick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onSexOnclick();
			}
		});
		view = finder.findRequiredView(source, R.id.ll_baby_brithday, "method 'onBirthDayClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onBirthDayClick();
			}
		});
	}

	/**
	 * Only fields are nulled; the listeners set in bind stay attached to their views.
	 */
	@Override
	public void unbind(T target) {
		target.etBabyName = null;
		target.tvBabyBrithday = null;
		target.tvBabysex = null;
		target.relationGv = null;
		target.btnAddBaby = null;
		target.addActivityLl = null;
		target.focusTv = null;
		target.tvBabyOld = null;
	}
}
